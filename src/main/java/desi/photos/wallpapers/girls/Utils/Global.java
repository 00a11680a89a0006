/*
 * Shared static helpers for screen size, image URL width selection, building the Retrofit client
 * and spacing out interstitial ads. getUrl reads the screen width to rewrite a width marker in an
 * image URL. initRetrofit returns a RestApi backed by an OkHttp client limited to TLS 1.2. setAds
 * and setBackAds keep separate counters through PreferenceManager and call setfbads, which loads
 * and shows one interstitial, once a count passes a random threshold.
 */
package desi.photos.wallpapers.girls.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

import desi.photos.wallpapers.girls.Api.RestApi;
import okhttp3.CipherSuite;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

import java.util.Collections;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import krishana.sumedh.sumedhmudgalkar.photos.wallpappers.R;

public class Global {
    /**
     * Matches __w- followed by dash-separated integers and a closing __, capturing the integers.
     */
    public static final Pattern PATTERN = Pattern.compile("__w-((?:-?\\d+)+)__");
    public static final String TAG = "fbads";
    public static int getScreenHeight() {
        // System display metrics, so no Context is needed.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }


    // Picks the first width bucket that covers the screen width, or the last one if none does
    public static String getUrl(String url) {
        // Worked example: on a 720 px screen, x__w-320-640-1080__y becomes xw1080y, and on a 1200
        // px screen it becomes xw1080y too, since the last value is the fallback.
        Matcher matcher = PATTERN.matcher(url);
        if (matcher.find()) {
            String dim = matcher.group(1);
            String[] dims = dim.split("-");
            int selectedIndex = dims.length - 1;
            for (int index = 0; index < dims.length; index++) {
                // Integer.parseInt throws NumberFormatException out of this method for a piece too
                // large for an int.
                if (Integer.parseInt(dims[index]) >= Global.getScreenWidth()) {
                    selectedIndex = index;
                    break;
                }
            }
            int selectedDim = Integer.parseInt(dims[selectedIndex]);
            // A chosen width of zero or less leaves the URL unchanged.
            if (selectedDim > 0) {
                // Replaces the whole marker, underscores included, with w and the width.
                url = matcher.replaceFirst("w" + selectedDim);
            }
        }
        return url;
    }


    public static RestApi initRetrofit(Context context) {

        // Only TLS 1.2 and these three suites; as the client's single spec, it also makes the
        // client refuse plain http URLs.
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
                .build();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Logs full headers and bodies of every request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);


        // Each call builds a new client and Retrofit instance, with connect and write timeouts of
        // 10 seconds and a read timeout of 30 seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectionSpecs(Collections.singletonList(spec))
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RestApi.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit.create(RestApi.class);
    }


    public static void setAds(final Context context) {
        int count = PreferenceManager.GetCount();
        // Threshold is 5 to 9, drawn anew each call: counts 0 to 5 always just increment, and
        // count 10 always exceeds it, so ads fire on the 7th to 11th call after a reset.
        if (count > (new Random().nextInt(5) + 5)) {
            StartAppAd.showAd(context);
            setfbads(context);
            PreferenceManager.SetCount(0);
        } else {
            count++;
            PreferenceManager.SetCount(count);
        }
    }
    /**
     * Same scheme as setAds with its own counter, but it starts the interstitial load before
     * StartAppAd.onBackPressed.
     */
    public static void setBackAds(final Context context) {
        int count = PreferenceManager.GetBackCount();
        if (count > (new Random().nextInt(5) + 5)) {
            setfbads(context);
            StartAppAd.onBackPressed(context);
            PreferenceManager.SetBackCount(0);
        } else {
            count++;
            PreferenceManager.SetBackCount(count);
        }
    }
    public static void setfbads(Context context) {
        // A new interstitial each call, kept alive only through the listener below.
        final InterstitialAd interstitialAd = new InterstitialAd(context, context.getString(R.string.interstitial_placement));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Shows as soon as it loads, so the ad appears whenever loading finishes.
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is only logged, and nothing is retried.
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }
        });
        interstitialAd.loadAd();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }




}
