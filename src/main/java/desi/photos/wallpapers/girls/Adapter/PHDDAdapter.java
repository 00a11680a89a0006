/*
 * Shows a shuffled list of Results in a RecyclerView, with a native ad row at every seventh
 * position starting from 0. The row layout and index arithmetic match HDDpAdapter. A photo row
 * takes its URL from the images, low image and url chain of a Results, loads it with Glide and
 * attaches a ResultClickListener. An ad row starts a new NativeAd load with a ResultAdListener on
 * each bind. If a bind throws, the photo row is cleared instead of keeping its recycled content.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import desi.photos.wallpapers.girls.ResultAdListener;
import desi.photos.wallpapers.girls.ResultClickListener;
import desi.photos.wallpapers.girls.model.PModel.Results;

import java.util.ArrayList;
import java.util.Collections;

import krishana.sumedh.sumedhmudgalkar.photos.wallpappers.R;

@Keep
public class PHDDAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * The caller's list itself: the constructor shuffles it in place and add appends to it without
     * copying.
     */
    public ArrayList<Results> dpList;
    /**
     * Replaced on every ad-row bind, so only the most recent ad is held.
     */
    public NativeAd nativeAd;

    public PHDDAdapter(Context mContext, ArrayList<Results> dpList) {
        this.mContext = mContext;
        this.dpList = dpList;
        // Only the initial entries are shuffled, and results passed to add later keep their order
        // at the end.
        Collections.shuffle(this.dpList);
    }

    public void add(ArrayList<Results> resultList) {
        dpList.addAll(resultList);

        // Every visible row rebinds, which starts a new ad load for each visible ad row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For n results this is n + ceil(n / 6): 12 results give 12 + 17/6 = 14 rows with ads at 0
        // and 7, and an empty list gives no rows at all, not even an ad.
        return dpList.size() + (dpList.size() + spancount - 2) / (spancount - 1);
    }

    /**
     * Ad rows sit at 0, 7, 14 and so on. getItemCount adds them to dpList's size, and
     * onBindViewHolder skips the ad rows before a position to find its result.
     */
    public static final int spancount = 7;


    /**
     * The view-type ids that getItemViewType returns and both switches test.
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
     * Both container fields are null when ad_item has no view with the matching id, and the
     * getters return them as is.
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
     * Returns an integer from min to max inclusive, but min and max each come up half as often as
     * any value between them.
     */
    public int getRandomIntInRange(int min, int max){
        return min + (int) Math.round(Math.random() * (max - min));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Failures, such as a null anywhere in the image URL chain below, are logged and
        // swallowed. A photo row is then cleared so that it keeps no earlier result.
        try {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case SET_GRID_ITEMS:
//                SET GRID ITEMS
                    final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;

                    // Index is position minus the ads up to and including it: position 13 gives 13
                    // - 1 - 1 = 11, and position 15 gives 15 - 2 - 1 = 12.
                    final Results results = dpList.get(position - position / spancount - 1);

                    //***Load bitmap
                    final String imageurl = results.getImages().getlowImage().getUrl();
                    // Placeholder appears during the load and replaces the image on error.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(imageurl);
                    RequestOptions myoptions = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder);
                    requestBuilder.apply(myoptions);
                    requestBuilder.into(photoViewHolder.photo);

                    // The click listener receives this adapter, the low-resolution URL and the
                    // whole result.
                    photoViewHolder.photo.setOnClickListener(new ResultClickListener(this, imageurl, results));

                    break;

                case SET_AD_POSITIONS:
//                SET AD ITEMS
                    final AdViewHolder adViewHolder = (AdViewHolder) holder;

                    // Placement id is read from resources on each bind, and each bind makes a new
                    // request.
                    nativeAd = new NativeAd(mContext, mContext.getString(R.string.native_placement));
                    nativeAd.setAdListener(new ResultAdListener(this, adViewHolder));
                    nativeAd.loadAd();


                    Log.d("postion2", "" + position);

                    break;

            }}
        catch (Exception e){
            Log.d("Exception","onBindViewHolder ");
            if (holder instanceof PhotoViewHolder) {
                // Cancels any pending Glide load into this view, so a slow earlier request cannot
                // fill it later.
                Glide.with(mContext).clear(((PhotoViewHolder) holder).photo);
                ((PhotoViewHolder) holder).photo.setOnClickListener(null);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SET_GRID_ITEMS:
                // Inflated without a parent, so the root's layout_ attributes are dropped.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_item, null);
                return new PhotoViewHolder(view);
            // Reached for any view type except SET_GRID_ITEMS.
            default:
                return new AdViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_item, parent, false));
        }
    }

}
