/*
 * Robolectric tests cover the YouTube screens: the channel's playlist grid, a playlist's videos
 * loaded in two pages, and the video page. grid() reaches the RecyclerView inside each screen's
 * UltimateRecyclerView. rows() counts only data rows, and the tests poll StandInWeb-backed loads
 * with waitUntil. A tap on a bound row view records an intent, which is then used to build the
 * next activity.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.orsozoxi.Youtube.FullscreenDemoActivity;
import com.app.orsozoxi.Youtube.MainActivityYoutube;
import com.app.orsozoxi.Youtube.PlayListItemsActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The YouTube channel: playlists, a playlist's videos over two pages, the video. */
@RunWith(RobolectricTestRunner.class)
public class MediaYoutubeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInWeb.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        StandInWeb.stop();
    }

    @Before
    public void online() {
        StandInWeb.setOnline(true);
    }

    private static RecyclerView grid(Activity activity) {
        // mRecyclerView is the inner RecyclerView that holds the adapter and the view holders.
        return ((UltimateRecyclerView) activity.findViewById(R.id.v_recycler)).mRecyclerView;
    }

    /** Data rows only: while more pages can load, the grid ends with a progress row. */
    private static int rows(RecyclerView grid) {
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        // A missing adapter counts as 0 rows, so polling can start before the first load finishes.
        return adapter == null ? 0 : ((UltimateViewAdapter<?>) adapter).getAdapterItemCount();
    }

    private static String rowTitle(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers wait for the holder before calling this.
        View row = grid.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void channelShowsItsPlaylistsAndOpensOne() throws Exception {
        MainActivityYoutube channel = Robolectric.buildActivity(MainActivityYoutube.class).setup().get();
        RecyclerView grid = grid(channel);
        // Also waits for row 1 to be bound, because the click below needs its view holder.
        StandInWeb.waitUntil(() -> rows(grid) == 2 && grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals("عظات", rowTitle(grid, 0));
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(channel).getNextStartedActivity();
        assertEquals(PlayListItemsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("PL_HYMNS", open.getStringExtra("playlistId"));

        Intent history = new Intent(RuntimeEnvironment.getApplication(), MainActivityYoutube.class).putExtra("isHistory", true);
        RecyclerView h120 = grid(Robolectric.buildActivity(MainActivityYoutube.class, history).setup().get());
        // With the isHistory extra the same activity is expected to show exactly one row.
        StandInWeb.waitUntil(() -> rows(h120) == 1);
    }

    @Test
    public void playlistListsItsVideosOverTwoPagesAndOpensTheVideo() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayListItemsActivity.class)
                .putExtra("playlistId", "PL_SERMONS").putExtra("title", "عظات");
        PlayListItemsActivity playlist = Robolectric.buildActivity(PlayListItemsActivity.class, open).setup().get();
        RecyclerView grid = grid(playlist);
        // 50 on the first page less one private and one deleted video; 3 more on the second
        StandInWeb.waitUntil(() -> rows(grid) == 48);
        // Position 48 is the progress row after the 48 data rows; the test scrolls it into view
        // and then expects 48 + 3 = 51 rows.
        grid.scrollToPosition(48);
        StandInWeb.waitUntil(() -> rows(grid) == 51);

        // Scrolls back so that row 1 is laid out again before it is clicked.
        grid.scrollToPosition(0);
        StandInWeb.waitUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent video = shadowOf(playlist).getNextStartedActivity();
        FullscreenDemoActivity player = Robolectric.buildActivity(FullscreenDemoActivity.class, video).setup().get();
        // The page address is EMBED, then the id of the second row's video, then autoplay=1.
        assertEquals(FullscreenDemoActivity.EMBED + "vSERMON02?autoplay=1",
                shadowOf((WebView) player.findViewById(R.id.wv_video)).getLastLoadedUrl());
    }

    @Test
    public void offlineThePlaylistOffersReload() {
        StandInWeb.setOnline(false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayListItemsActivity.class)
                .putExtra("playlistId", "PL_HYMNS").putExtra("title", "ألحان");
        PlayListItemsActivity playlist = Robolectric.buildActivity(PlayListItemsActivity.class, open).setup().get();
        // Offline, the reload image must be visible right after setup, with no waiting.
        assertEquals(View.VISIBLE, playlist.findViewById(R.id.iv_reload).getVisibility());
    }
}
