/*
 * Ad load callback that keeps the fragment's interstitialAd field in step with the latest load: a
 * failure clears it, and a success stores the ad and attaches a full-screen content callback bound
 * to the same fragment.
 */
package app.screens;

import ads.appopen.FullScreenCallback;

import com.bumptech.glide.Intrinsics;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ProcessDialogFragment fragment;

    public InterstitialLoadCallback(ProcessDialogFragment processDialogFragment) {
        this.fragment = processDialogFragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        adError.toString();
        // After a failed load the field reads null, whatever it held before.
        this.fragment.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd
                                         interstitialAd1) {
        Intrinsics.checkNotNullParameter(interstitialAd1, "interstitialAd");
        this.fragment.interstitialAd = interstitialAd1;
        interstitialAd1.setFullScreenContentCallback(new FullScreenCallback(this.fragment, 1));
    }
}
