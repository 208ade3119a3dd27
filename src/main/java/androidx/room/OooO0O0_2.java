package androidx.room;

/**
 * Wraps a MultiInstanceInvalidationClient call as a Runnable. Selector 0 calls OooO00o; any other
 * value, including negatives, falls to OooO0O0.
 */
public final class OooO0O0_2 implements Runnable {
    public final int OooOO0;
    public final MultiInstanceInvalidationClient OooOO0O;

    public OooO0O0_2(MultiInstanceInvalidationClient multiInstanceInvalidationClient, int i) {
        this.OooOO0 = i;
        this.OooOO0O = multiInstanceInvalidationClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooOO0;
        MultiInstanceInvalidationClient multiInstanceInvalidationClient = this.OooOO0O;
        switch (i) {
            case 0:
                MultiInstanceInvalidationClient.OooO00o(multiInstanceInvalidationClient);
                return;
            default:
                MultiInstanceInvalidationClient.OooO0O0(multiInstanceInvalidationClient);
                return;
        }
    }
}
