package runtime;

/** The value a finished coroutine block of this app returns, and the start value it is given. */
public final class CoroutineSingletons {
    public static final CoroutineSingletons INSTANCE = new CoroutineSingletons();

    private CoroutineSingletons() {
    }
}
