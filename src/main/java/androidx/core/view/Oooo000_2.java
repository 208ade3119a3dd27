package androidx.core.view;

import android.view.View;

import OoooO00.OooOOO_2;

/**
 * Selector 0 passes the object to Impl20.OooO00o as a View; any other value casts it to OooOOO_2
 * and calls ViewKt.OooO00o.
 */
public final class Oooo000_2 implements Runnable {
    public final int OooOO0;
    public final Object OooOO0O;

    public Oooo000_2(Object obj, int i) {
        this.OooOO0 = i;
        this.OooOO0O = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooOO0;
        Object obj = this.OooOO0O;
        switch (i) {
            case 0:
                WindowInsetsControllerCompat.Impl20.OooO00o((View) obj);
                return;
            default:
                ViewKt.OooO00o((OooOOO_2) obj);
                return;
        }
    }
}
