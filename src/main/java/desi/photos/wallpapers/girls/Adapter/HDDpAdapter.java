/*
 * Feeds a RecyclerView a shuffled list of HDitems photos, with a native ad row placed before every
 * run of six photos. getItemCount and getItemViewType fix which positions are ads, and
 * onCreateViewHolder inflates a photo or ad row to match. onBindViewHolder maps a photo position
 * back to its list index, loads that item's low-resolution URL through Glide and attaches a
 * PhotoClickListener. Each ad-row bind starts a new NativeAd load and hands the holder to a
 * PhotoAdListener. dpList is the caller's own list, so both the shuffle and later add calls change
 * it.
 */
package desi.photos.wallpapers.girls.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAd;

import com.bumptech.glide.Glide;
import desi.photos.wallpapers.girls.PhotoAdListener;
import desi.photos.wallpapers.girls.PhotoClickListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import desi.photos.wallpapers.girls.model.HDitems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import krishana.sumedh.sumedhmudgalkar.photos.wallpappers.R;

@Keep
public class HDDpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Held by reference, so the shuffle in the constructor reorders the caller's list and add
     * appends to it.
     */
    public List<HDitems> dpList;

    /**
     * Holds only the NativeAd from the most recent ad-row bind, because each bind replaces it.
     */
    public NativeAd nativeAd;

    public HDDpAdapter(Context mContext, List<HDitems> dpList) {
        this.mContext = mContext;
        this.dpList = dpList;
        // The shuffle runs once, so items appended later by add stay in arrival order after the
        // shuffled ones.
        Collections.shuffle(this.dpList);
    }

    public void add(ArrayList<HDitems> imagesEndpointList) {
        dpList.addAll(imagesEndpointList);

        // Rebinds every visible row, and each visible ad row then starts another ad load.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One ad per six items, rounded up: 6 items give 6 + 11/6 = 7 rows (ad at 0, items at 1 to
        // 6), 7 items give 7 + 12/6 = 9 rows (ads at 0 and 7), and 0 items give 0 rows.
        return dpList.size() + (dpList.size() + spancount - 2) / (spancount - 1);
    }

    /**
     * Positions 0, 7, 14 and so on are ad rows. getItemCount adds one ad row for every six list
     * entries, and onBindViewHolder skips the ad rows before a position to find its entry.
     */
    public static final int spancount = 7;


    /**
     * Final and set from constant expressions, so these instance fields can serve as case labels
     * in the switches below.
     */
    public final int SET_GRID_ITEMS = 0;
    public final int SET_AD_POSITIONS = 1;

    // Every seventh position (starting at 0) shows a native ad
    @Override
    public int getItemViewType(int position) {
        if (position % spancount == 0) {
            return SET_AD_POSITIONS;
        } else {
            return SET_GRID_ITEMS;
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_photo);
        }
    }

    /**
     * findViewById leaves a field null when the inflated ad_item layout has no view with that id.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {



        public RelativeLayout relativeLayout;

        public LinearLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);

            adContainer = itemView.findViewById(R.id.native_ad_container);
            relativeLayout = itemView.findViewById(R.id.rl);

        }

        public RelativeLayout getRelativeLayout() {
            return relativeLayout;
        }

        public LinearLayout getAdContainer() {
            return adContainer;
        }

    }

    /**
     * Math.round makes both ends reachable but half as likely: for min 0 and max 2, the draws [0,
     * 0.5) give 0, [0.5, 1.5) give 1 and [1.5, 2) give 2.
     */
    public int getRandomIntInRange(int min, int max){
        return min + (int) Math.round(Math.random() * (max - min));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Any exception, such as a failed cast or an index outside dpList, is logged without its
        // details, and the recycled holder keeps whatever it showed before.
        try {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case SET_GRID_ITEMS:
//                SET GRID ITEMS
                    final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;

                    // Subtracts the ad rows at or before this position: position 1 gives index 0,
                    // position 6 gives 5, and position 8 gives 8 - 1 - 1 = 6.
                    final HDitems hDitems = dpList.get(position - position / spancount - 1);

                    //***Load bitmap
                    final String imageurl = hDitems.getLow_url();
                    // The placeholder drawable shows while the image loads and stays if the load
                    // fails.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(imageurl);
                    RequestOptions myoptions = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder);
                    requestBuilder.apply(myoptions);
                    requestBuilder.into(photoViewHolder.photo);

                    photoViewHolder.photo.setOnClickListener(new PhotoClickListener(this, imageurl, hDitems));

                    break;

                case SET_AD_POSITIONS:
//                SET AD ITEMS
                    final AdViewHolder adViewHolder = (AdViewHolder) holder;

                    // The placement id comes from a string resource, and scrolling an ad row back
                    // into view starts another load.
                    nativeAd = new NativeAd(mContext, mContext.getString(R.string.native_placement));
                    nativeAd.setAdListener(new PhotoAdListener(this, adViewHolder));
                    nativeAd.loadAd();


                    Log.d("postion2", "" + position);

                    break;

            }}
        catch (Exception e){
            Log.d("Exception","onBindViewHolder ");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SET_GRID_ITEMS:
                // With a null parent, the layout_ attributes on the root of recylerview_item are
                // not applied.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_item, null);
                return new PhotoViewHolder(view);
            // Covers every type other than SET_GRID_ITEMS, which in practice is the ad type.
            default:
                return new AdViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_item, parent, false));
        }
    }

}
