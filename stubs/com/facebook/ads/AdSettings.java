// Stand-in for the ad network's SDK, which is not rebuilt here: it serves no ad.
package com.facebook.ads;

public class AdSettings {

    /** No ad is served, so a test device changes nothing. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
