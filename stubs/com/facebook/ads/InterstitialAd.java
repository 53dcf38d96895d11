// Stand-in for the ad network's SDK, which is not rebuilt here: it serves no ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always ends in onError with no fill, never in onAdLoaded as the SDK may.
     */
    public void loadAd() {
        AdError.reportNoFill(this, listener);
    }

    /** Nothing is ever loaded, so nothing is shown. */
    public void show() {
    }

    /** Nothing is loaded, so there is nothing to release. */
    public void destroy() {
    }
}
