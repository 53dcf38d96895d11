// Stand-in for the ad network's SDK, which is not rebuilt here: it serves no ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {

    private final String errorMessage;

    /**
     * Holds only a message, unlike the SDK's AdError, which also carries an error code.
     */
    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Tells the listener, later on the main thread, that no ad was filled. */
    static void reportNoFill(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onError(ad, new AdError("No fill: the ad network has no ad to show"));
            }
        });
    }
}
