package desi.photos.wallpapers.girls.model.PModel;

import android.support.annotation.Keep;

import java.util.ArrayList;

/**
 * A page of the Pinterest feed: its results and the address of the next page, null on the last.
 */
@Keep
public class MyData {
    private ArrayList<Results> results;
    private String next;

    public ArrayList<Results> getResults() {
        return results;
    }

    public String getNext() {
        return next;
    }
}
