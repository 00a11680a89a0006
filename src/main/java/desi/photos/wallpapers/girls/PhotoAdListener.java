/*
 * Fills an ad row's container with the rendered native ad once that ad loads, and only logs the
 * other ad events.
 */
package desi.photos.wallpapers.girls;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import desi.photos.wallpapers.girls.Adapter.HDDpAdapter;
import desi.photos.wallpapers.girls.Utils.Global;

/**
 * Puts a loaded native ad's view into its row's container, in place of what it held.
 */
public class PhotoAdListener implements AdListener {
    private final Context context;
    private final LinearLayout adContainer;

    public PhotoAdListener(HDDpAdapter adapter, HDDpAdapter.AdViewHolder holder) {
        this(adapter.mContext, holder.getAdContainer());
    }

    /**
     * Lets subclasses pass in the context and container taken from another adapter's holder.
     */
    protected PhotoAdListener(Context context, LinearLayout adContainer) {
        this.context = context;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Clearing first leaves the ad view as the container's only child, even when the row was
        // filled before.
        adContainer.removeAllViews();
        // The cast holds only when this listener is registered on a NativeAd.
        adContainer.addView(NativeAdView.render(context, (NativeAd) ad));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed ad leaves the container as it was.
        Log.e(Global.TAG, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(Global.TAG, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(Global.TAG, "Native ad impression logged!");
    }
}
