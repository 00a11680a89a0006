/*
 * Maps one pinterest-mode result whose photo address is nested as images.lowImage.url, for example
 * {"images":{"lowImage":{"url":...}}} in the test feed.
 */
package desi.photos.wallpapers.girls.model.PModel;

import android.support.annotation.Keep;

/**
 * One Pinterest result; its photo lies at images.lowImage.url.
 */
@Keep
public class Results {
    private Images images;

    public Images getImages() {
        return images;
    }

    @Keep
    public static class Images {
        private Image lowImage;

        public Image getlowImage() {
            return lowImage;
        }
    }

    @Keep
    public static class Image {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
