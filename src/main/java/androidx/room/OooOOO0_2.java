package androidx.room;

/**
 * Selector 0 runs RoomTrackingLiveData.OooO00o on the captured instance and every other value runs
 * OooO0O0. Nothing else is read.
 */
public final class OooOOO0_2 implements Runnable {
    public final int OooOO0;
    public final RoomTrackingLiveData OooOO0O;

    public OooOOO0_2(RoomTrackingLiveData roomTrackingLiveData, int i) {
        this.OooOO0 = i;
        this.OooOO0O = roomTrackingLiveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooOO0;
        RoomTrackingLiveData roomTrackingLiveData = this.OooOO0O;
        switch (i) {
            case 0:
                RoomTrackingLiveData.OooO00o(roomTrackingLiveData);
                return;
            default:
                RoomTrackingLiveData.OooO0O0(roomTrackingLiveData);
                return;
        }
    }
}
