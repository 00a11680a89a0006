package desi.photos.wallpapers.girls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import desi.photos.wallpapers.girls.Adapter.HDDpAdapter;
import desi.photos.wallpapers.girls.Utils.Global;
import desi.photos.wallpapers.girls.model.HDitems;

/**
 * Opens the tapped photo, at the width that covers the screen, and counts the tap toward an
 * interstitial.
 */
public class PhotoClickListener implements View.OnClickListener {
    private final Context context;
    private final String url;

    public PhotoClickListener(HDDpAdapter adapter, String url, HDitems item) {
        this(adapter.mContext, url);
    }

    protected PhotoClickListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Global.getUrl(url))));
        Global.setAds(context);
    }
}
