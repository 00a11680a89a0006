/*
 * Opens a tapped pinterest-mode photo as PhotoClickListener does, from the adapter's context and
 * the given url.
 */
package desi.photos.wallpapers.girls;

import desi.photos.wallpapers.girls.Adapter.PHDDAdapter;
import desi.photos.wallpapers.girls.model.PModel.Results;

/**
 * PhotoClickListener for the Pinterest grid's photos.
 */
public class ResultClickListener extends PhotoClickListener {
    public ResultClickListener(PHDDAdapter adapter, String url, Results results) {
        super(adapter.mContext, url);
    }
}
