/*
 * Shows one of two paged photo feeds in a three-column grid, and loads the next page when the list
 * is scrolled to its bottom. onCreate picks the mode and the first page's address. load then sends
 * the request that fits the mode and, for HD, whether a page has already arrived. Each reply
 * reaches a Feed callback, which clears the loading flag and stores the next address. On the first
 * page it builds the adapter; on later pages it appends to it. The loading flag and next together
 * gate the scroll listener.
 */
package desi.photos.wallpapers.girls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import desi.photos.wallpapers.girls.Adapter.HDDpAdapter;
import desi.photos.wallpapers.girls.Adapter.PHDDAdapter;
import desi.photos.wallpapers.girls.Api.RestApi;
import desi.photos.wallpapers.girls.Utils.Global;
import desi.photos.wallpapers.girls.Utils.PreferenceManager;
import desi.photos.wallpapers.girls.model.MyData;

import krishana.sumedh.sumedhmudgalkar.photos.wallpappers.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the HD feed in a grid, or the Pinterest feed when started with EXTRA_PINTEREST. The
 * intent's data, where given, is the address of the feed's first page.
 */
public class MainActivity extends Activity {
    public static final String EXTRA_PINTEREST = "pinterest";
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android)";
    public static final String APP_VERSION = "1.0";
    public static final String APP_STATE = "active";
    public static final String REQUESTED_WITH = "XMLHttpRequest";
    /**
     * Number of grid columns; a full-width row spans all of them.
     */
    public static final int SPAN_COUNT = 3;

    private RestApi restApi;
    private RecyclerView recyclerView;
    private HDDpAdapter hdAdapter;
    private PHDDAdapter pAdapter;
    private boolean pinterest;
    /**
     * True from load until either callback of its Feed runs; while it is set the scroll listener
     * skips loading, so reaching the bottom twice does not request the same page twice.
     */
    private boolean loading;
    /**
     * Address of the page to fetch next, taken from the last page shown; null before the first
     * reply and after a page that has none, which stops further loads.
     */
    private String next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before anything that reads the ad counters, since PreferenceManager
        // dereferences these preferences on every call.
        PreferenceManager.setPreferences(getSharedPreferences(getPackageName(), MODE_PRIVATE));
        restApi = Global.initRetrofit(this);
        pinterest = getIntent().getBooleanExtra(EXTRA_PINTEREST, false);

        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In both modes, rows at multiples of HDDpAdapter.spancount take all three
                // columns, row 0 among them; every other row takes one.
                return position % HDDpAdapter.spancount == 0 ? SPAN_COUNT : 1;
            }
        });
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the grid is at its bottom, so this runs
                // when the user reaches the end of the loaded rows.
                if (!loading && next != null && !view.canScrollVertically(1)) {
                    load(next);
                }
            }
        });
        setContentView(recyclerView);

        String url = getIntent().getDataString();
        // Without intent data the feed starts at the mode's address from resources; the menu
        // starts pinterest mode this way.
        load(url != null ? url : getString(pinterest ? R.string.pinterest_url : R.string.hd_url));
    }

    private void load(String url) {
        loading = true;
        if (pinterest) {
            restApi.pgetVideo(APP_VERSION, APP_STATE, REQUESTED_WITH, url).enqueue(new Feed<desi.photos.wallpapers.girls.model.PModel.MyData>() {
                @Override
                void show(desi.photos.wallpapers.girls.model.PModel.MyData page) {
                    next = page.getNext();
                    if (pAdapter == null) {
                        recyclerView.setAdapter(pAdapter = new PHDDAdapter(MainActivity.this, page.getResults()));
                    } else {
                        pAdapter.add(page.getResults());
                    }
                }
            });
        } else if (hdAdapter == null) {
            // The first HD page goes through getVideo and later pages through getLoadVideo;
            // hdAdapter stays null until the first page arrives.
            loadHD(restApi.getVideo(null, USER_AGENT, url));
        } else {
            loadHD(restApi.getLoadVideo(null, USER_AGENT, url));
        }
    }

    /**
     * Takes any call whose page type extends MyData, so one callback body serves both HD requests.
     */
    private <T extends MyData> void loadHD(Call<T> call) {
        call.enqueue(new Feed<T>() {
            @Override
            void show(T page) {
                next = page.getNext();
                if (hdAdapter == null) {
                    recyclerView.setAdapter(hdAdapter = new HDDpAdapter(MainActivity.this, page.getData()));
                } else {
                    hdAdapter.add(page.getData());
                }
            }
        });
    }

    /**
     * Shows a page that came, or toasts why none did.
     */
    private abstract class Feed<T> implements Callback<T> {
        abstract void show(T page);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            loading = false;
            // A non-2xx reply, or one without a body, toasts code and message, for example "500
            // Server Error", instead of showing a page.
            if (response.isSuccessful() && response.body() != null) {
                show(response.body());
            } else {
                Global.showToast(MainActivity.this, response.code() + " " + response.message());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            loading = false;
            // String.valueOf turns a null message into the text "null" rather than handing null to
            // the toast.
            Global.showToast(MainActivity.this, String.valueOf(t.getMessage()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.pinterest);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu holds one item, so any selection opens a new instance in pinterest mode with no
        // data, that is, at its default address.
        startActivity(new Intent(this, MainActivity.class).putExtra(EXTRA_PINTEREST, true));
        return true;
    }

    @Override
    public void onBackPressed() {
        // Counts the back press toward an interstitial before the activity finishes.
        Global.setBackAds(this);
        super.onBackPressed();
    }
}
