// Stand-in for the ad network's SDK, which is not rebuilt here: it serves no ad.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {

    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports no fill, where the SDK may load an ad instead.
     */
    public void loadAd() {
        AdError.reportNoFill(this, listener);
    }

    /** Nothing is loaded, so there is nothing to release. */
    public void destroy() {
    }
}
