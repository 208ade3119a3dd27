package com.bumptech.glide;

import java.util.Arrays;
import java.util.List;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The Kotlin runtime checks and small helpers that the compiled code calls, under both of the
 * names it uses for them. Each member hands on to the Kotlin library. Intrinsics and KotlinChecks
 * are the same class under other names.
 */
public class KotlinIntrinsics {
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Rethrows when a coroutine was resumed with a failure. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Starts block in scope, as CoroutineScope.launch does. */
    public static Job launch(CoroutineScope scope, Function2 block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwIfFailure(Object result) {
        throwOnFailure(result);
    }

    public static Job launchBlock(CoroutineScope scope, Function2 block) {
        return launch(scope, block);
    }

    public static void checkNotNullValue(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static int compareInts(int first, int second) {
        return kotlin.jvm.internal.Intrinsics.compare(first, second);
    }

    public static String nullParameterMessage(String paramName) {
        return "Parameter specified as non-null is null: " + paramName;
    }

    /** Drops the stack frames of the named class from throwable. */
    public static Throwable sanitizeStackTrace(String className, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int start = 0;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                start = i + 1;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, start, trace.length));
        return throwable;
    }

    /** Glide's component registry, once Glide has built it. */
    public static RegistryHolder registryOf(GlideHandle glide, List modules) {
        return new RegistryHolder(glide.glide.getRegistry());
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    public static List arrayAsList(Object[] elements) {
        return Arrays.asList(elements);
    }
}
