package desi.photos.wallpapers.girls.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

/**
 * A page of the HD feed: its photos and the address of the next page, null on the last.
 */
@Keep
public class MyData {
    private ArrayList<HDitems> data;
    private String next;

    public ArrayList<HDitems> getData() {
        return data;
    }

    public String getNext() {
        return next;
    }
}
