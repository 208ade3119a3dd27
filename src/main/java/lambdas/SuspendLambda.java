package lambdas;

import kotlin.coroutines.Continuation;

/**
 * The base of the app's coroutine blocks: a Kotlin suspend lambda of two parameters (scope and
 * continuation) that the subclasses build with just their completion.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(Continuation completion) {
        super(2, completion);
    }
}
