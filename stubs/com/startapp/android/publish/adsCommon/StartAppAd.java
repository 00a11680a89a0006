// Stand-in for the StartApp SDK (an ad service, not rebuilt here): showing an ad only logs it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private static final String TAG = "StartAppAd";

    public static void showAd(Context context) {
        Log.d(TAG, "showAd");
    }

    public static void onBackPressed(Context context) {
        Log.d(TAG, "onBackPressed");
    }
}
