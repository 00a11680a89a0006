package desi.photos.wallpapers.girls.model.IModel;

import android.support.annotation.Keep;

/**
 * A page of the HD feed, as getIVideo gets it.
 */
@Keep
public class MyData extends desi.photos.wallpapers.girls.model.MyData {
}
