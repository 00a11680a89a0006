/*
 * Tests the static helpers Global uses for photo addresses, both ad counters and the login
 * request, under Robolectric with preferences set before each test. The counter tests detect the
 * interstitial by the log line Global writes when it is displayed.
 */
package desi.photos.wallpapers.girls.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import desi.photos.wallpapers.girls.Api.RestApi;

import okhttp3.Request;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class GlobalTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Must precede every test, since the counters read these preferences.
        PreferenceManager.setPreferences(context.getSharedPreferences("test", Context.MODE_PRIVATE));
    }

    @Test
    public void getUrlPicksTheWidthThatCoversTheScreen() {
        int width = Global.getScreenWidth();
        // With screen width w, the widths w-1, w and w+1 give w, the smallest that covers the
        // screen.
        assertEquals("a/w" + width + ".jpg",
                Global.getUrl("a/__w-" + (width - 1) + "-" + width + "-" + (width + 1) + "__.jpg"));
        // When no listed width covers the screen, the largest, w-1, is used. A marker holding only
        // 0, or a name with no marker, is left unchanged.
        assertEquals("a/w" + (width - 1) + ".jpg", Global.getUrl("a/__w-1-" + (width - 1) + "__.jpg"));
        assertEquals("a/__w-0__.jpg", Global.getUrl("a/__w-0__.jpg"));
        assertEquals("a/b.jpg", Global.getUrl("a/b.jpg"));
    }

    @Test
    public void setAdsCountsThenShowsTheInterstitial() {
        // From 4 the call only counts, to 5; at 10 it resets both counters to 0 and displays the
        // interstitial.
        PreferenceManager.SetCount(4);
        Global.setAds(context);
        assertEquals(5, PreferenceManager.GetCount());
        assertTrue(ShadowLog.getLogsForTag(Global.TAG).isEmpty());

        PreferenceManager.SetCount(10);
        Global.setAds(context);
        assertEquals(0, PreferenceManager.GetCount());
        assertEquals(0, PreferenceManager.GetBackCount());
        assertTrue(interstitialDisplayed());
    }

    @Test
    public void setBackAdsKeepsItsOwnCount() {
        PreferenceManager.SetBackCount(4);
        Global.setBackAds(context);
        assertEquals(5, PreferenceManager.GetBackCount());
        assertTrue(ShadowLog.getLogsForTag(Global.TAG).isEmpty());

        PreferenceManager.SetBackCount(10);
        Global.setBackAds(context);
        assertEquals(0, PreferenceManager.GetBackCount());
        assertEquals(0, PreferenceManager.GetCount());
        assertTrue(interstitialDisplayed());
    }

    @Test
    public void loginPostsTheStatusForm() throws Exception {
        // request() builds the call's HTTP request without sending it.
        Request request = Global.initRetrofit(context).login("x").request();
        assertEquals("POST", request.method());
        assertEquals(RestApi.BASE_URL + RestApi.PRAMOD_DATA, request.url().toString());
        Buffer body = new Buffer();
        request.body().writeTo(body);
        // The status argument is sent as a form field.
        assertEquals("status=x", body.readUtf8());
    }

    private static boolean interstitialDisplayed() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Global.TAG)) {
            // Matches the exact message Global logs when the interstitial's display callback
            // fires.
            if (item.msg.equals("Interstitial ad displayed.")) {
                return true;
            }
        }
        return false;
    }
}
