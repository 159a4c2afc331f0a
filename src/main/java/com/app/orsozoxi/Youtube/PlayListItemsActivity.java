/*
 * Shows the videos of one YouTube playlist, named by the playlistId intent extra, in a two-column
 * grid, loading them one page at a time. onCreate wires the header and side menu, and initView
 * starts the first fetch through getBBImages. getBBImages builds the request URL from max and the
 * saved page token, then runs GetRecordStateAsyncTask. That task downloads the body off the UI
 * thread and parses it on the UI thread, appending kept items to playlistItemsList and updating
 * start, total and token. The grid's load-more listener calls getBBImages again while start is
 * below total, so every later page takes the same path.
 */
package com.app.orsozoxi.Youtube;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.BaseActivity;
import com.app.orsozoxi.Others.Util;
import com.app.orsozoxi.R;
import com.app.orsozoxi.Slider;
import com.app.orsozoxi.Youtube.Adapters.PlaylistUltimateRecyclerViewAdapter;
import com.app.orsozoxi.Youtube.Beans.GetPlaylistItemsResponse;
import com.app.orsozoxi.Youtube.Beans.PageInfo;
import com.app.orsozoxi.Youtube.Beans.PlaylistItemDetails;
import com.app.orsozoxi.Youtube.Beans.PlaylistSnippetItemDetails;
import com.app.orsozoxi.Youtube.Beans.Resource;
import com.app.orsozoxi.Youtube.Beans.ThumbItem;
import com.app.orsozoxi.Youtube.Beans.Thumbnails;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.navdrawer.SimpleSideDrawer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayListItemsActivity extends BaseActivity {

    /**
     * Grid that shows playlistItemsList; it gets its adapter, its layout and its load-more
     * listener once, in setAdapter.
     */
    private UltimateRecyclerView mTonesUltimateRecyclerView;

    private TextView noContent_tv, noConent_tv;

    /**
     * Running count of raw items received across pages, compared with total by the load-more
     * listener; it stays 0 until the first page with a kept item, which is the only time the list
     * is cleared.
     */
    private int start = 0;
    /**
     * max is sent as maxResults, so each request asks for up to 50 items; total is 0 until a page
     * with a kept item stores pageInfo.totalResults.
     */
    private int max = 50, total;
    private ImageView reloadImageView;

    /**
     * url is written by getBBImages and read later by the background task; playlistId is only
     * logged, because getBBImages reads the intent extra directly.
     */
    private String url, playlistId = "";

    /**
     * The adapter is built over this same list object, so appending to it and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private ArrayList<PlaylistItemDetails> playlistItemsList;
    private PlaylistUltimateRecyclerViewAdapter playlistItemsAdapter;

    // token of the next result page
    private String token = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_items);

        // The task's result is posted to the UI thread, so it cannot be handled before onCreate
        // returns; the header and side menu set up below are ready by then.
        initView();

        // initializing slider
        final TextView tv_header_title = findViewById(R.id.tv_header_title);
        final Button btn_slide = findViewById(R.id.btn_slide);

        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        btn_slide.setVisibility(View.VISIBLE);
        // Fills Slider.listDataHeader and Slider.listDataChild, which the adapter below reads, so
        // it has to run before that adapter is built.
        Slider.prepareListData(this);
        // setting list adapter
        ExpandableListView expListView = findViewById(R.id.lvExp);
        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, this,
                Slider.listDataHeader, Slider.listDataChild);
        expListView.setAdapter(listAdapter);

        btn_slide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });

        tv_header_title.setText(getIntent().getStringExtra("title"));
        playlistId = getIntent().getStringExtra("playlistId");

        reloadImageView = findViewById(R.id.iv_reload);

        Log.d("val", "playlistId=" + playlistId);

        // A retry reuses the current token, so it asks again for the page that failed, or for the
        // first page if none has loaded yet.
        findViewById(R.id.iv_reload).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // One full turn around the icon's centre (pivot 0.5 of its own width and
                        // height) over 500 ms, shown while the request runs.
                        Animation rotateY = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateY.setDuration(500);
                        reloadImageView.startAnimation(rotateY);

                        getBBImages();
                    }
                });

    }

    private void initView() {

        mTonesUltimateRecyclerView = findViewById(R.id.v_recycler);

        playlistItemsList = new ArrayList<PlaylistItemDetails>();
        noContent_tv = findViewById(R.id.nocontent);
        total = 0;
        // Offline, getBBImages shows the reload icon at once, so it is looked up first.
        reloadImageView = findViewById(R.id.iv_reload);
        getBBImages();

    }

    private void getBBImages() {
        // Offline, nothing is requested and no state changes; the toast appears and the reload
        // icon is shown so the user can try again.
        if (!Util.hasConnection(PlayListItemsActivity.this)) {

            Util.showToast(PlayListItemsActivity.this,
                    R.string.no_connection);

            reloadImageView.setVisibility(View.VISIBLE);
            return;
        }

        // The reload icon stays hidden and the progress view shown until onPostExecute or the
        // parser decides the outcome.
        findViewById(R.id.iv_reload)
                .setVisibility(View.GONE);
        findViewById(R.id.progress)
                .setVisibility(View.VISIBLE);

        url = "http://www.googleapis.com/youtube/v3/playlistItems"
                + "?part=snippet&playlistId="
                + getIntent().getStringExtra("playlistId")
                + "&key=YOUR_API_KEY"
                + "&maxResults="
                + max;
        // This assignment replaces the URL built just above. The request asks for the snippet part
        // with maxResults=50, and the page token is appended only when an earlier page returned
        // nextPageToken.
        url = "https://www.googleapis.com/youtube/v3/playlistItems"
                + "?part=snippet&playlistId="
                + getIntent().getStringExtra("playlistId")
                + "&key=YOUR_API_KEY"
                + "&maxResults="
                + max;
        // token is null for the first request and again after a page with no nextPageToken.
        if (token != null) {
            url += "&pageToken=" + token;
        }
        new GetRecordStateAsyncTask().execute();
    }

    /**
     * No execute arguments are used; doInBackground reads the url field, so the task fetches
     * whatever URL getBBImages set last.
     */
    class GetRecordStateAsyncTask extends AsyncTask<String, Void, InputStream> {

        public GetRecordStateAsyncTask() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected InputStream doInBackground(String... params) {
            return getStatusServiceRequest();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(InputStream result) {
            // Runs on the UI thread. Parsing comes first, and the progress view is hidden
            // afterwards whether parsing succeeded or not.
            getStatusResponse(result);
            findViewById(R.id.progress).setVisibility(View.GONE);
        }

        /**
         * Blocking GET with 30-second connect and read timeouts. The whole body is copied into
         * memory in 8192-byte chunks and returned as a ByteArrayInputStream, so the stream stays
         * readable after the connection manager shuts down. Any ClientProtocolException or
         * IOException leaves the result null. A non-2xx status is not treated as an error here:
         * its body goes on to the parser like any other.
         */
        private InputStream getStatusServiceRequest() {

            // the API key is masked in the log
            Log.d("val", "URL=" + url.replaceAll("key=[^&]*", "key=***"));

            HttpResponse response;
            InputStream is = null;
            HttpGet httpget = new HttpGet(url);
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
            HttpConnectionParams.setSoTimeout(httpParameters, 30000);
            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            try {
                response = httpclient.execute(httpget);
                InputStream content = response.getEntity().getContent();
                try {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    int n;
                    while ((n = content.read(chunk)) != -1) {
                        buffer.write(chunk, 0, n);
                    }
                    is = new ByteArrayInputStream(buffer.toByteArray());
                } finally {
                    content.close();
                }

            } catch (ClientProtocolException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                // Runs on success and on failure; the body has already been copied out, so the
                // returned stream does not depend on this connection.
                httpclient.getConnectionManager().shutdown();
            }

            return is;
        }

        private void getStatusResponse(InputStream inputStream) {

            // request failed; offer reload on the UI thread
            if (inputStream == null) {
                reloadImageView.setVisibility(View.VISIBLE);
                return;
            }

            // Lines are joined with no separator, which leaves the JSON valid because newlines are
            // only whitespace there. A read error keeps the text read so far and lets the parser
            // reject it.
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream));
            StringBuilder responseStrBuilder = new StringBuilder();
            try {

                String inputStr;
                while ((inputStr = bufferedReader.readLine()) != null) {
                    responseStrBuilder.append(inputStr);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            Log.d("value", "val=" + responseStrBuilder.toString());

            JSONObject object;
            try {
                // Every field fetched with getJSONObject, getString or getInt is required, and a
                // missing one throws JSONException. Because the shared state is touched only after
                // the whole loop, a page that fails anywhere adds nothing and changes neither
                // start nor token.
                object = new JSONObject(responseStrBuilder.toString());

                GetPlaylistItemsResponse playlistItemsResponse = new GetPlaylistItemsResponse();

                //group 1 getting pageInfo details
                PageInfo pageInfo = new PageInfo();
                final JSONObject pageInfoJson = object.getJSONObject("pageInfo");
                pageInfo.setResultsPerPage(pageInfoJson.getInt("resultsPerPage"));
                pageInfo.setTotalResults(pageInfoJson.getInt("totalResults"));
                playlistItemsResponse.setPageInfo(pageInfo);

                playlistItemsResponse.setEtag(object.getString("etag"));
                playlistItemsResponse.setKind(object.getString("kind"));

                // getting next token result
                if (object.has("nextPageToken")) {
                    playlistItemsResponse.setNextPageToken(object.getString("nextPageToken"));
                }


                // Each kept item needs etag, kind, id, snippet title, channelId and description,
                // the default, medium and high thumbnails, and resourceId.videoId; one missing
                // field in any kept item rejects the whole page.
                final JSONArray itemsArray = object.getJSONArray("items");
                ArrayList<PlaylistItemDetails> playlistItems = new ArrayList<>();

                for (int i = 0; i < itemsArray.length(); i++) {

                    //group 1 Item
                    PlaylistItemDetails playlistItem = new PlaylistItemDetails();
                    final JSONObject itemsArrayJsonObject =itemsArray.getJSONObject(i);

                    playlistItem.setEtag(itemsArrayJsonObject.getString("etag"));
                    playlistItem.setKind(itemsArrayJsonObject.getString("kind"));
                    playlistItem.setId(itemsArrayJsonObject.getString("id"));

                    //group 1.1 Snippet Details
                    final JSONObject snippetJson = itemsArrayJsonObject.getJSONObject("snippet");
                    // Items with an empty title or the "Private video" or "Deleted video" title
                    // (these come without thumbnails) are dropped from the list but still counted
                    // in start.
                    if (TextUtils.isEmpty(snippetJson.getString("title")) || snippetJson.getString("title").equals("Private video")
                            || snippetJson.getString("title").equals("Deleted video")) {
                        continue;
                    }
                    PlaylistSnippetItemDetails playlistSnippetItemDetails = new PlaylistSnippetItemDetails();
                    playlistSnippetItemDetails.setChannelId(snippetJson.getString("channelId"));
                    playlistSnippetItemDetails.setTitle(snippetJson.getString("title"));
                    // The row shows channelTitle, so it holds the video's own title.
                    playlistSnippetItemDetails.setChannelTitle(snippetJson.getString("title"));
                    playlistSnippetItemDetails.setDescription(snippetJson.getString("description"));

                    //group 1.1.1 Thumbnails details
                    final JSONObject thumbnails = snippetJson.getJSONObject("thumbnails");
                    // All three sizes are copied; an item lacking any of them throws and ends
                    // parsing of the page.
                    final JSONObject thumbnailsDef = thumbnails.getJSONObject("default");
                    final JSONObject thumbnailsMedium = thumbnails.getJSONObject("medium");
                    Thumbnails thumbs = new Thumbnails();
                    ThumbItem defThumb = new ThumbItem();
                    defThumb.setUrl(thumbnailsDef.getString("url"));
                    thumbs.setDefaultItem(defThumb);
                    ThumbItem mediumThumb = new ThumbItem();
                    mediumThumb.setUrl(thumbnailsMedium.getString("url"));
                    thumbs.setMedium(mediumThumb);

                    final JSONObject thumbResHigh = thumbnails.getJSONObject("high");
                    ThumbItem highMediumThumb = new ThumbItem();
                    highMediumThumb.setUrl(thumbResHigh.getString("url"));
                    thumbs.setHigh(highMediumThumb);

                    // set to playlistSnippetItemDetails
                    playlistSnippetItemDetails.setThumbnails(thumbs);

                    // joining Id in resource
                    Resource resource = new Resource();
                    // The videoId stored here is the only field taken from resourceId.
                    resource.setVideoId(snippetJson.getJSONObject("resourceId").getString("videoId"));
                    playlistSnippetItemDetails.setResourceId(resource);

                    //now setting all child to parent
                    playlistItem.setSnippet(playlistSnippetItemDetails);

                    //Finally add item
                    playlistItems.add(playlistItem);
                }

                //setting all nested item to parent
                playlistItemsResponse.setItems(playlistItems);

                // Only a page with at least one kept item updates start, total, the token and the
                // list. A page where every item was skipped just shows reload.
                if (playlistItemsResponse.getItems() != null && playlistItemsResponse.getItems().size() > 0) {

                    // total is refreshed from every page with a kept item, so the load-more check
                    // uses the latest count the API reported.
                    total = playlistItemsResponse.getPageInfo().getTotalResults();

                    // Only before the first page with a kept item; later pages append to what is
                    // already shown.
                    if (start == 0)
                        playlistItemsList.clear();
                    // start counts every raw item the API returned, including ones skipped above.
                    // A page of 50 with 3 private videos moves start by 50 but adds only 47 rows.
                    start = start + itemsArray.length();

                    for (int i = 0; i < playlistItemsResponse.getItems().size(); i++) {
                        playlistItemsList.add(playlistItemsResponse.getItems().get(i));
                    }

                    // When there is no nextPageToken the token goes back to null; the load-more
                    // listener then stops once start reaches total.
                    if (playlistItemsResponse.getNextPageToken() != null) {
                        token = playlistItemsResponse.getNextPageToken();
                    } else {
                        token = null;
                    }
                    // The first successful page builds the adapter over the shared playlistItemsList
                    // and registers the load-more listener. The grid has 2 columns.
                    if (playlistItemsAdapter == null) {
                        setAdapter();
                    }

                    // Needed on every page because the list was changed in place; on the first
                    // page it follows the adapter set just above.
                    playlistItemsAdapter.notifyDataSetChanged();
                    reloadImageView.setVisibility(View.GONE);

                } else if (playlistItemsResponse.getItems().size() == 0) {

                    reloadImageView.setVisibility(View.VISIBLE);

                } else {
                    Util.showToast(PlayListItemsActivity.this,
                            R.string.fail_response);
                    reloadImageView.setVisibility(View.VISIBLE);
                }

                Log.d("value", object.getString("etag"));

            } catch (JSONException e) {
                // Parse failure: the reload icon is shown and start, total, token and the list
                // keep their earlier values.
                reloadImageView.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Called once, when the first page with a kept item arrives.
     */
    private void setAdapter() {
        playlistItemsAdapter = new PlaylistUltimateRecyclerViewAdapter(PlayListItemsActivity.this,
                playlistItemsList);
        mTonesUltimateRecyclerView.setAdapter(playlistItemsAdapter);
        // setHasFixedSize tells the grid that content changes do not resize the view itself.
        mTonesUltimateRecyclerView.setLayoutManager(new GridLayoutManager(PlayListItemsActivity.this, 2));
        mTonesUltimateRecyclerView.setHasFixedSize(true);

        // The listener compares the raw item count with total. For example, with total 120 and max
        // 50, loads bring start to 50, 100 and then 120, after which the next callback disables
        // load more. Skipped items still count, so they do not keep start below total.
        mTonesUltimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                if (start < total) {
                    getBBImages();
                } else {
                    mTonesUltimateRecyclerView.disableLoadmore();
                }
            }
        });
    }
}
