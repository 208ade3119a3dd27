package androidx.room;

/**
 * Selector 0 runs AutoCloser.OooO00o on the captured instance; every other value runs OooO0O0.
 */
public final class OooO00o_2 implements Runnable {
    public final int OooOO0;
    public final AutoCloser OooOO0O;

    public OooO00o_2(AutoCloser autoCloser, int i) {
        this.OooOO0 = i;
        this.OooOO0O = autoCloser;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooOO0;
        AutoCloser autoCloser = this.OooOO0O;
        switch (i) {
            case 0:
                AutoCloser.OooO00o(autoCloser);
                return;
            default:
                AutoCloser.OooO0O0(autoCloser);
                return;
        }
    }
}
