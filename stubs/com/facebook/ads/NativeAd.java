// Stand-in for the Audience Network SDK (an ad service, not rebuilt here): a native ad that loads
// at once; NativeAdView renders it as a plain view.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }
}
