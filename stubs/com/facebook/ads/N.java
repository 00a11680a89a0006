// Stand-in for the Audience Network SDK (an ad service, not rebuilt here): a native ad that loads
// at once; NativeAdView renders it as a plain view.
package com.facebook.ads;

import android.content.Context;

public class N implements Ad {
    private AdListener listener;

    public N(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void n() {
        listener.onAdLoaded(this);
    }
}
