package desi.photos.wallpapers.girls.model;

import android.support.annotation.Keep;

/**
 * One photo of the HD feed.
 */
@Keep
public class HDitems {
    private String low_url;

    public String getLow_url() {
        return low_url;
    }
}
