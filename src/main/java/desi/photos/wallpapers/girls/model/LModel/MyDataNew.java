package desi.photos.wallpapers.girls.model.LModel;

import android.support.annotation.Keep;

/**
 * A further page of the HD feed, as load more gets it.
 */
@Keep
public class MyDataNew extends desi.photos.wallpapers.girls.model.MyData {
}
