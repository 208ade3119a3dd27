package OoooO00;

/** Kotlin's two-argument function type, under the name the coroutine blocks implement. */
public interface o0Oo0oo_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
