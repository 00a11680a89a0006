package desi.photos.wallpapers.girls;

import desi.photos.wallpapers.girls.Adapter.PHDDAdapter;

/**
 * PhotoAdListener for the Pinterest grid's ad rows.
 */
public class ResultAdListener extends PhotoAdListener {
    public ResultAdListener(PHDDAdapter adapter, PHDDAdapter.AdViewHolder holder) {
        super(adapter.mContext, holder.getAdContainer());
    }
}
