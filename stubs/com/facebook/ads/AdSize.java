// Stand-in for the ad network's SDK, which is not rebuilt here: it serves no ad.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /**
     * Holds only a height, unlike the SDK's AdSize, which also has a width.
     */
    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
