/*
 * Fetches every playlist of one channel on an RxJava io thread, following nextPageToken, and shows
 * the result in a two-column grid. onCreate builds the side drawer and the request URL, then calls
 * loadPlaylists. loadPlaylists checks the connection, shows progress and subscribes. On success it
 * refills the shared playlists list on the main thread; on error it logs, shows a toast and
 * reveals the reload view. doFinally hides progress on both paths. onDestroy disposes the latest
 * subscription so its callbacks no longer run.
 */
package com.app.orsozoxi.Youtube;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.BaseActivity;
import com.app.orsozoxi.Others.Util;
import com.app.orsozoxi.R;
import com.app.orsozoxi.Slider;
import com.app.orsozoxi.Youtube.Adapters.PlaylistsUltimateRecyclerViewAdapter;
import com.app.orsozoxi.Youtube.Beans.PlaylistItem;
import com.app.orsozoxi.Youtube.Beans.PlaylistSnippetItemDetails;
import com.app.orsozoxi.Youtube.Beans.ThumbItem;
import com.app.orsozoxi.Youtube.Beans.Thumbnails;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.navdrawer.SimpleSideDrawer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The playlists of the YouTube channel (or, with the extra "isHistory", of the H120 history
 * programme) from the YouTube Data API, in a two-column grid. A playlist opens
 * PlayListItemsActivity. Offline, or when the request fails, the reload icon is shown.
 */
public class MainActivityYoutube extends BaseActivity {
    /**
     * The request uses HISTORY_CHANNEL when the isHistory extra is true and CHANNEL otherwise.
     */
    private static final String CHANNEL = "EXAMPLE_CHANNEL_2";
    private static final String HISTORY_CHANNEL = "EXAMPLE_CHANNEL_1";

    private UltimateRecyclerView recyclerView;
    private View reloadView;
    /**
     * Shared with the adapter; the success callback clears and refills this same list.
     */
    private final ArrayList<PlaylistItem> playlists = new ArrayList<>();
    private Disposable disposable;

    @Override
    protected void onDestroy() {
        // Null when no request was ever started, for example when the activity opened offline.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_items);
        boolean isHistory = getIntent().getBooleanExtra("isHistory", false);

        ((TextView) findViewById(R.id.tv_header_title))
                .setText(isHistory ? R.string.youtube_history : R.string.youtube_channel);
        final Button btnSlide = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slideMe = new SimpleSideDrawer(this);
        slideMe.setLeftBehindContentView(R.layout.left_menu_ex);
        btnSlide.setVisibility(View.VISIBLE);
        Slider.prepareListData(this);
        ((ExpandableListView) findViewById(R.id.lvExp)).setAdapter(
                new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild));
        btnSlide.setOnClickListener(v -> slideMe.toggleLeftDrawer());

        recyclerView = findViewById(R.id.v_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // An adapter over the still-empty list is set at once, so the grid exists before the first
        // answer arrives.
        recyclerView.setAdapter(new PlaylistsUltimateRecyclerViewAdapter(this, playlists));
        reloadView = findViewById(R.id.iv_reload);
        // maxResults=50 asks for up to 50 playlists per page; downloadAll appends pageToken to
        // fetch any further pages.
        final String url = "https://www.googleapis.com/youtube/v3/playlists?part=snippet&channelId="
                + (isHistory ? HISTORY_CHANNEL : CHANNEL) + "&key=YOUR_API_KEY&maxResults=50";
        // A retry reuses this URL, so it fetches the whole list again from the first page.
        reloadView.setOnClickListener(v -> loadPlaylists(url));
        loadPlaylists(url);
    }

    private void loadPlaylists(String url) {
        // Offline, no request is made, and disposable keeps whatever it held before.
        if (!Util.hasConnection(this)) {
            Util.showToast(this, R.string.no_connection);
            reloadView.setVisibility(View.VISIBLE);
            return;
        }
        // The reload view is hidden while a request runs, so it cannot be tapped to start another
        // one.
        reloadView.setVisibility(View.GONE);
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        // Any exception from the network, a page or parsing reaches the error consumer.
        // downloadAll returns only after the last page, so a partial list is never shown.
        disposable = Observable.fromCallable(() -> downloadAll(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> findViewById(R.id.progress).setVisibility(View.GONE))
                .subscribe(result -> {
                    // Clearing first keeps a reload from duplicating playlists that are already
                    // shown.
                    playlists.clear();
                    playlists.addAll(result);
                    recyclerView.setAdapter(new PlaylistsUltimateRecyclerViewAdapter(this, playlists));
                }, error -> {
                    Log.e("YOUTUBE", "playlists failed", error);
                    Util.showToast(this, R.string.fail_response);
                    reloadView.setVisibility(View.VISIBLE);
                });
    }

    /**
     * The first request has no pageToken. If its answer carries nextPageToken X, the next URL ends
     * with &pageToken=X. An answer without that key gives optString's empty string, which ends the
     * loop.
     */
    private static ArrayList<PlaylistItem> downloadAll(String url) throws Exception {
        ArrayList<PlaylistItem> list = new ArrayList<>();
        String pageToken = "";
        do {
            String json = download(pageToken.isEmpty() ? url : url + "&pageToken=" + pageToken);
            list.addAll(parse(json));
            pageToken = new JSONObject(json).optString("nextPageToken");
        } while (!pageToken.isEmpty());
        return list;
    }

    private static String download(String url) throws Exception {
        // getInputStream throws for an HTTP status of 400 or above, so an error answer fails the
        // whole load.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read with a non-empty buffer returns at least one byte or -1, so > 0 stops exactly
            // at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // Decoding only after every byte has arrived keeps multibyte characters that are split
            // across reads intact.
            return out.toString("UTF-8");
        } finally {
            // try-with-resources closes the stream before this runs, and the disconnect also
            // happens on failure.
            connection.disconnect();
        }
    }

    /**
     * Playlists answer: items[].id, snippet.title (kept as channelTitle, which the row shows, as
     * PlayListItemsActivity does) and the medium and high thumbnails.
     */
    private static ArrayList<PlaylistItem> parse(String json) throws Exception {
        ArrayList<PlaylistItem> list = new ArrayList<>();
        // getJSONArray throws when items is absent, which fails the load.
        JSONArray items = new JSONObject(json).getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject snippetJson = item.getJSONObject("snippet");
            JSONObject thumbsJson = snippetJson.getJSONObject("thumbnails");
            Thumbnails thumbs = new Thumbnails();
            // getJSONObject throws if any playlist lacks a medium or high thumbnail, which fails
            // the whole load, not just that entry.
            thumbs.setMedium(thumb(thumbsJson.getJSONObject("medium")));
            thumbs.setHigh(thumb(thumbsJson.getJSONObject("high")));
            PlaylistSnippetItemDetails snippet = new PlaylistSnippetItemDetails();
            // optString gives an empty string when channelId is missing, unlike the required id
            // and title, which throw.
            snippet.setChannelId(snippetJson.optString("channelId"));
            snippet.setChannelTitle(snippetJson.getString("title"));
            snippet.setThumbnails(thumbs);
            PlaylistItem playlist = new PlaylistItem();
            playlist.setId(item.getString("id"));
            playlist.setSnippet(snippet);
            list.add(playlist);
        }
        return list;
    }

    private static ThumbItem thumb(JSONObject json) throws Exception {
        ThumbItem item = new ThumbItem();
        // The url key is required; when it is missing, getString throws and the load fails.
        item.setUrl(json.getString("url"));
        return item;
    }
}
