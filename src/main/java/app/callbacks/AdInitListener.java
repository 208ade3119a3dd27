/*
 * Handles the callback fired when mobile ads initialization completes; it reads the shared App
 * instance and does nothing with the status.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import me.caldedor.twinfinder.App;

public final class AdInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        App app = App.instance;
    }
}
