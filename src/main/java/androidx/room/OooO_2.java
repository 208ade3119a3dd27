package androidx.room;

import android.content.Context;

import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class OooO_2 implements Runnable {
    public final int OooOO0;
    public final Object OooOO0O;
    public final Object OooOO0o;
    public final Object OooOOO0;

    /**
     * The first object is stored as OooOO0O and becomes the target's first argument. obj2 and obj3
     * follow in that order, and the int is the selector.
     */
    public OooO_2(Object obj, int i, Object obj2, Object obj3) {
        this.OooOO0 = i;
        this.OooOO0O = obj;
        this.OooOO0o = obj2;
        this.OooOOO0 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooOO0;
        Object obj = this.OooOOO0;
        Object obj2 = this.OooOO0o;
        Object obj3 = this.OooOO0O;
        // Each case casts all three objects to its own types. A selector that does not match the
        // stored objects throws ClassCastException only when run, not at construction. Null
        // objects pass the casts and reach the target as null.
        switch (i) {
            case 0:
                QueryInterceptorDatabase.OooOo00((QueryInterceptorDatabase) obj3, (String) obj2, (Object[]) obj);
                return;
            case 1:
                QueryInterceptorDatabase.OooOo0((QueryInterceptorDatabase) obj3, (String) obj2, (List) obj);
                return;
            case 2:
                WorkerUpdater.OooO0OO((SettableFuture) obj3, (WorkManagerImpl) obj2, (WorkRequest) obj);
                return;
            case 3:
                Utils.OooO0o0((Callable) obj3, (Executor) obj2, (TaskCompletionSource) obj);
                return;
            case 4:
                SessionManager.OooO00o((SessionManager) obj3, (Context) obj2, (PerfSession) obj);
                return;
            case 5:
                TransportManager.OooO0o((TransportManager) obj3, (TraceMetric) obj2, (ApplicationProcessState) obj);
                return;
            case 6:
                TransportManager.OooO0o0((TransportManager) obj3, (NetworkRequestMetric) obj2, (ApplicationProcessState) obj);
                return;
            case 7:
                TransportManager.OooO00o((TransportManager) obj3, (GaugeMetric) obj2, (ApplicationProcessState) obj);
                return;
            // Selector 8 and any value outside 0 to 7 reach this branch, so an unknown selector
            // runs ConfigGetParameterHandler.OooO00o.
            default:
                ConfigGetParameterHandler.OooO00o((BiConsumer) obj3, (String) obj2, (ConfigContainer) obj);
                return;
        }
    }
}
