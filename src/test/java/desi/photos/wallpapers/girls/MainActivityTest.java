/*
 * Runs MainActivity under Robolectric against a local HTTPS server that serves two-page feeds. The
 * tests check grid rows, request headers, paging, taps, the menu, error toasts and the back-press
 * counter. A class-wide setup makes the JVM trust the server's self-signed certificate. Each test
 * gets a fresh server whose dispatcher answers by path. waitFor drives the main looper until the
 * asynchronous replies have been applied.
 */
package desi.photos.wallpapers.girls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.ViewGroup;

import desi.photos.wallpapers.girls.Adapter.HDDpAdapter;
import desi.photos.wallpapers.girls.Adapter.PHDDAdapter;
import desi.photos.wallpapers.girls.Utils.PreferenceManager;
import krishana.sumedh.sumedhmudgalkar.photos.wallpappers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts MainActivity against a local HTTPS feed, as the app starts on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A JSON string literal, quotes included; its __w-1-100000__ marker lists two widths, and the
     * tests expect taps to open photow100000.jpg.
     */
    private static final String PHOTO = "\"http://localhost:9/photo__w-1-100000__.jpg\"";
    private static final String HD_ITEM = "{\"low_url\":" + PHOTO + "}";
    private static final String PIN_ITEM = "{\"images\":{\"lowImage\":{\"url\":" + PHOTO + "}}}";

    private static HandshakeCertificates serverCertificates;
    private MockWebServer server;

    /**
     * Builds a self-signed localhost certificate and stores it in a temporary PKCS12 trust store.
     * It then points the JVM's default trust settings at that store, so the app's HTTPS client
     * accepts the server. The settings must be in place before the default SSL context is first
     * built.
     */
    @BeforeClass
    public static void trustLocalhost() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        serverCertificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("localhost", certificate.certificate());
        File file = File.createTempFile("localhost", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trustStore.store(out, "secret".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        // serverCertificates is shared by all tests because trustLocalhost runs once per class.
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        // /hd and /pin return 20 items plus a next link to /hd2 or /pin2. Those return 3 or 2
        // items and no next, which ends paging. Any other path gets a 500.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/hd":
                        return page("data", HD_ITEM, 20, ",\"next\":\"" + server.url("/hd2") + "\"");
                    case "/hd2":
                        // Renaming the items lets a test tell second-page rows apart: they open
                        // lastw100000.jpg.
                        return page("data", HD_ITEM.replace("photo", "last"), 3, "");
                    case "/pin":
                        return page("results", PIN_ITEM, 20, ",\"next\":\"" + server.url("/pin2") + "\"");
                    case "/pin2":
                        return page("results", PIN_ITEM, 2, "");
                    default:
                        return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * For example, page("data", HD_ITEM, 2, "") yields {"data":[HD_ITEM,HD_ITEM]}; next, when
     * given, is a leading-comma JSON member.
     */
    private static MockResponse page(String key, String item, int count, String next) {
        return new MockResponse().setBody("{\"" + key + "\":[" + String.join(",", Collections.nCopies(count, item)) + "]" + next + "}");
    }

    private MainActivity start(Intent intent) {
        // setup runs the activity through create, start and resume, so the first page request is
        // already enqueued on return.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private MainActivity start(String path) {
        return start(new Intent(Intent.ACTION_MAIN, Uri.parse(server.url(path).toString())));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 400 times, 25 ms apart, about ten seconds. Each round idles the main looper
        // so posted Retrofit callbacks run. The final assert fails the test on timeout.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static RecyclerView grid(MainActivity activity) {
        // The content view's first child is the RecyclerView that onCreate passes to
        // setContentView.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void hdGridShowsAdsAndPhotosThenLoadsMore() throws Exception {
        MainActivity activity = start("/hd");
        RecyclerView grid = grid(activity);
        // Twenty photos give 24 adapter rows.
        waitFor(() -> grid.getAdapter() instanceof HDDpAdapter && grid.getAdapter().getItemCount() == 24);
        // The first recorded request is /hd, so its headers are those of the first-page HD call.
        RecordedRequest request = server.takeRequest();
        assertEquals(MainActivity.USER_AGENT, request.getHeader("user-agent"));
        assertNull(request.getHeader("x-instagram-gis"));

        HDDpAdapter.AdViewHolder ad = (HDDpAdapter.AdViewHolder) grid.findViewHolderForAdapterPosition(0);
        // The native ad loads as soon as it is requested, and PhotoAdListener replaces the
        // container's contents with one view.
        assertEquals(1, ad.getAdContainer().getChildCount());
        HDDpAdapter.PhotoViewHolder photo = (HDDpAdapter.PhotoViewHolder) grid.findViewHolderForAdapterPosition(1);
        assertEquals(R.drawable.placeholder, shadowOf(photo.photo.getDrawable()).getCreatedFromResId());

        // Showing the last row puts the grid at its bottom, so the scroll listener requests /hd2;
        // its three photos bring the count to 27.
        grid.scrollToPosition(23);
        waitFor(() -> grid.getAdapter().getItemCount() == 27);
        assertEquals("/hd2", server.takeRequest().getPath());
        grid.scrollToPosition(26);
        waitFor(() -> grid.findViewHolderForAdapterPosition(26) != null);
        // Row 26 comes from the second page, so its tap opens the renamed photo at the width that
        // covers the screen.
        grid.findViewHolderForAdapterPosition(26).itemView.performClick();
        assertEquals("http://localhost:9/lastw100000.jpg", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void tapOpensThePhotoAndCountsIt() throws Exception {
        MainActivity activity = start("/hd");
        RecyclerView grid = grid(activity);
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost:9/photow100000.jpg", view.getDataString());
        // One tap raises the tap counter from 0 to 1.
        assertEquals(1, PreferenceManager.GetCount());
    }

    @Test
    public void menuOpensThePinterestGrid() throws Exception {
        MainActivity activity = start("/hd");
        // An item added by title alone has id Menu.NONE, so this clicks the single menu item.
        shadowOf(activity).clickMenuItem(Menu.NONE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra(MainActivity.EXTRA_PINTEREST, false));

        // The started intent carries no data, so the test points it at the local /pin feed instead
        // of the resource default.
        intent.setData(Uri.parse(server.url("/pin").toString()));
        RecyclerView grid = grid(start(intent));
        waitFor(() -> grid.getAdapter() instanceof PHDDAdapter && grid.getAdapter().getItemCount() == 24);
        grid.scrollToPosition(23);
        // Twenty-two photos give 26 rows.
        waitFor(() -> grid.getAdapter().getItemCount() == 26);
        RecordedRequest request = server.takeRequest();
        // Requests from the first, HD activity come first in the queue and are skipped.
        while (!request.getPath().equals("/pin")) {
            request = server.takeRequest();
        }
        assertEquals(MainActivity.APP_VERSION, request.getHeader("X-APP-VERSION"));
        assertEquals(MainActivity.APP_STATE, request.getHeader("X-Pinterest-AppState"));
        assertEquals(MainActivity.REQUESTED_WITH, request.getHeader("X-Requested-With"));
    }

    @Test
    public void failingFeedsToastTheReason() throws Exception {
        // /missing falls through to the dispatcher's 500, and MockWebServer's message for it is
        // "Server Error".
        start("/missing");
        waitFor(() -> "500 Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // A plain-http address fails before any reply, so onFailure toasts the exception's
        // message, which is expected to mention CLEARTEXT.
        start(new Intent(Intent.ACTION_MAIN, Uri.parse("http://localhost:" + server.getPort() + "/hd")));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("CLEARTEXT"));
    }

    @Test
    public void backPressCountsTowardTheInterstitial() {
        // A single back press raises the back counter from 0 to 1.
        start("/hd").onBackPressed();
        assertEquals(1, PreferenceManager.GetBackCount());
    }
}
