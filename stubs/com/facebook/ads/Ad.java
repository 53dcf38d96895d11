// Stand-in for the ad network's SDK, which is not rebuilt here: it serves no ad.
package com.facebook.ads;

/**
 * Empty here, unlike the SDK's Ad, which declares loadAd and destroy.
 */
public interface Ad {
}
