/*
 * Reacts to full-screen ad events for one of two owners, chosen by mode. For an AppOpenManager it
 * tracks whether an ad is on screen and starts loading the next ad once one is dismissed. For a
 * ProcessDialogFragment it drops the held interstitial ad after it is dismissed or fails to show.
 * target is cast on each event, so it must match the mode given to the constructor.
 */
package ads.appopen;

import app.screens.ProcessDialogFragment;

import com.bumptech.glide.KotlinChecks;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import me.caldedor.twinfinder.ads.AppOpenManager;

public final class FullScreenCallback extends FullScreenContentCallback {
    // 0: the target is an AppOpenManager, any other mode: a ProcessDialogFragment
    public final int mode;
    public final Object target;

    public FullScreenCallback(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                {
                    AppOpenManager manager = (AppOpenManager) target;
                    // The used ad is cleared and the showing flag reset before loadAd, so the
                    // manager is in a no-ad state when the next load starts.
                    manager.appOpenAd = null;
                    manager.isAdShowing = false;
                    manager.loadAd();
                    return;
                }
            default:
                ((ProcessDialogFragment) target).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0:
                // For the manager, a show failure only checks the argument; isAdShowing and the ad
                // stay as they were.
                KotlinChecks.checkNotNullParameter(adError, "adError");
                return;
            default:
                KotlinChecks.checkNotNullParameter(adError, "p0");
                ((ProcessDialogFragment) target).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                ((AppOpenManager) target).isAdShowing = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            // Only mode 1 skips the superclass call here, while the other handlers treat every
            // nonzero mode alike.
            case 1:
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (mode) {
            case 1:
                break;
            default:
                super.onAdImpression();
                break;
        }
    }
}
