package functions;

/** Kotlin's two-argument function type, under the name the coroutine blocks implement. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
