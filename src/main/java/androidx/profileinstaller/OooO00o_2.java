package androidx.profileinstaller;

public final class OooO00o_2 implements Runnable {
    public final int OooOO0;
    public final Object OooOO0O;
    public final int OooOO0o;
    public final Object OooOOO0;

    /**
     * The selector is the third argument, not the second. The first int is passed through
     * unchanged as the chosen target's middle argument.
     */
    public OooO00o_2(Object obj, int i, int i2, Object obj2) {
        this.OooOO0 = i2;
        this.OooOO0O = obj;
        this.OooOO0o = i;
        this.OooOOO0 = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooOO0;
        Object obj = this.OooOOO0;
        int i2 = this.OooOO0o;
        Object obj2 = this.OooOO0O;
        // Any selector other than 0 or 1 treats the first object as a DeviceProfileWriter.
        switch (i) {
            case 0:
                ProfileInstaller.OooO0O0((ProfileInstaller.DiagnosticsCallback) obj2, i2, obj);
                return;
            case 1:
                ProfileInstaller.OooO00o((ProfileInstaller.DiagnosticsCallback) obj2, i2, obj);
                return;
            default:
                DeviceProfileWriter.OooO00o((DeviceProfileWriter) obj2, i2, obj);
                return;
        }
    }
}
