package kotlinx.coroutines.internal;

/** The processor count that system-property limits are read against. */
public final class o0ooOOo_2 {
    public static final int OooO00o = Runtime.getRuntime().availableProcessors();

    private o0ooOOo_2() {
    }
}
