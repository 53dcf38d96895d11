// Stand-in for the ad network's SDK, which is not rebuilt here: it serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {

    public enum Type {
        /**
         * The SDK's Type also has HEIGHT_50 and HEIGHT_120.
         */
        HEIGHT_100
    }

    /** Only a loaded ad is rendered, and none loads: an empty view. */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new View(context);
    }
}
