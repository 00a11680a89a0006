package desi.photos.wallpapers.girls;

import android.support.annotation.Keep;

/**
 * The answer to RestApi.login3, which nothing reads.
 */
@Keep
public class LoginResponse {
}
