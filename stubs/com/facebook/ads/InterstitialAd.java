// Stand-in for the ad SDK's InterstitialAd (no ad service here): loadAd makes it loaded at once,
// and show displays and dismisses it straight away, leaving it to be loaded again.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded(this);
    }

    /** Drops the listener and the loaded ad. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
        loaded = false;
        listener.onInterstitialDismissed(this);
    }
}
