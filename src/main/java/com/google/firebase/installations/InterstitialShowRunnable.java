package com.google.firebase.installations;

import app.screens.ProcessDialogFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Kind 2: once a result screen closes with searches already stored, shows the interstitial ad if
 * one has loaded.
 */
public final class InterstitialShowRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean flag;

    public InterstitialShowRunnable(int kind, Object owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                ProcessDialogFragment fragment = (ProcessDialogFragment) this.owner;
                InterstitialAd ad = fragment.interstitialAd;
                if (this.flag && ad != null) {
                    ad.show(fragment.requireActivity());
                }
                return;
        }
    }
}
