package androidx.profileinstaller;

import android.content.Context;

/**
 * Runs a ProfileInstallerInitializer call on the captured Context. Selector 0 picks OooO0O0; every
 * other value picks OooO0OO.
 */
public final class OooO0O0_2 implements Runnable {
    public final int OooOO0;
    public final Context OooOO0O;

    public OooO0O0_2(Context context, int i) {
        this.OooOO0 = i;
        this.OooOO0O = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooOO0;
        Context context = this.OooOO0O;
        switch (i) {
            case 0:
                ProfileInstallerInitializer.OooO0O0(context);
                return;
            default:
                ProfileInstallerInitializer.OooO0OO(context);
                return;
        }
    }
}
