// Stand-in for the ad network's SDK, which is not rebuilt here: it serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** An empty banner that keeps the height of its AdSize. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(adSize.heightDp * density)));
    }

    /**
     * Loads nothing and calls no listener, unlike the SDK, which requests a banner.
     */
    public void loadAd() {
    }

    /** Nothing is loaded, so there is nothing to release. */
    public void destroy() {
    }
}
