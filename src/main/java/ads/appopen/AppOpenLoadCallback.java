/*
 * Receives the result of an app-open ad load and hands a loaded ad to its AppOpenManager, together
 * with the time it arrived.
 */
package ads.appopen;

import com.bumptech.glide.KotlinChecks;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import me.caldedor.twinfinder.ads.AppOpenManager;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager this$0;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        super();
        this.this$0 = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        KotlinChecks.checkNotNullParameter(loadAdError, "loadAdError");
        // On failure no manager field is touched, so any earlier ad and load time stay as they
        // were.
        String logTag = this.this$0.tag;
        loadAdError.getCode();
        loadAdError.getMessage();
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        KotlinChecks.checkNotNullParameter(appOpenAd, "ad");
        AppOpenManager manager = this.this$0;
        manager.appOpenAd = appOpenAd;
        // The load time is in milliseconds since the epoch and is set only on success.
        manager.loadTime = new Date().getTime();
    }
}
