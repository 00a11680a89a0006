// Stand-in for the Audience Network SDK (an ad service, not rebuilt here): why an ad failed.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
