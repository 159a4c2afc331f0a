/*
 * Robolectric tests cover the feed list screens and the details screens they open, all fed by
 * StandInWeb. The server is started once for the class and stopped after it, and every test first
 * sets it online. openSecond and firstRow build a list activity and poll until its adapter holds
 * exactly two items. openSecond then taps the second row and returns the recorded intent, while
 * firstRow returns the first row view. Tests build the details activity from that intent
 * themselves, because Robolectric records activity starts without launching them. Offline cases
 * switch StandInWeb off only after an online load, then check the cached rows and the no-internet
 * toast.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.app.orsozoxi.Others.PlayPauseView;

import dm.audiostreamer.AudioStreamingManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The online reading lists through the stand-in web server. */
@RunWith(RobolectricTestRunner.class)
public class MediaFeedsTest {
    /**
     * Address prefix shared by the tip's audio extra and the player's registered data source.
     */
    private static final String TIPS = "https://www.feeds.example/wp-content/uploads/";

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
        // The online flag lives in StandInWeb, not in the test, so it is reset here; offline tests
        // leave it off.
        StandInWeb.setOnline(true);
    }

    /** Starts the list, waits for its two feed items, taps the second; the details intent. */
    private static Intent openSecond(Class<? extends Activity> list, Intent start) throws Exception {
        // setClass keeps the caller's extras, such as "url", and points the intent at the list
        // class.
        Activity activity = Robolectric.buildActivity(list,
                start.setClass(RuntimeEnvironment.getApplication(), list)).setup().get();
        ListView rows = activity.findViewById(R.id.rss_list_view);
        // Feeds load asynchronously, so this polls until the adapter exists and holds exactly two
        // items.
        StandInWeb.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        shadowOf(rows).performItemClick(1);
        // Returns the intent the tap recorded, or null if the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsListOpensTheTappedCard() throws Exception {
        Intent details = openSecond(MainActivityCards.class, new Intent());
        assertEquals(CardsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("https://www.content-site.example/wp-content/uploads/card2.jpg", details.getStringExtra("guid"));
        CardsDetailsActivity card = Robolectric.buildActivity(CardsDetailsActivity.class, details).setup().get();
        assertEquals("عيد الميلاد المجيد", text(card, R.id.titlerow2));
    }

    @Test
    public void offlineTheCachedCardsShowWithTheOfflineMessage() throws Exception {
        // The online load here supplies the two cards that the offline screen below is expected to
        // show.
        openSecond(MainActivityCards.class, new Intent());
        StandInWeb.setOnline(false);
        MainActivityCards cards = Robolectric.buildActivity(MainActivityCards.class).setup().get();
        assertEquals(cards.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ListView) cards.findViewById(R.id.rss_list_view)).getAdapter().getCount());
    }

    @Test
    public void akwalListOpensTheSayingWithItsText() throws Exception {
        Intent details = openSecond(AkwalActivity.class, new Intent()
                .putExtra("url", "https://www.app-site.example/archives/category/konuz/akwaal/feed"));
        AkwalDetailsActivity saying = Robolectric.buildActivity(AkwalDetailsActivity.class, details).setup().get();
        assertEquals("القديس يوحنا ذهبى الفم", text(saying, R.id.titlerow2));
        assertTrue(text(saying, R.id.contentrow2).startsWith("الصلاة هى سلاح عظيم"));

        // offline, the sayings list shows what it cached, for the other caller's host too
        StandInWeb.setOnline(false);
        // No waitUntil is used: offline, the two cached rows must already be present right after
        // setup.
        AkwalActivity offline = Robolectric.buildActivity(AkwalActivity.class, new Intent(RuntimeEnvironment.getApplication(), AkwalActivity.class)
                .putExtra("url", "https://www.radio-site.example/archives/category/konuz/akwaal/feed")).setup().get();
        assertEquals(2, ((ListView) offline.findViewById(R.id.rss_list_view)).getAdapter().getCount());
    }

    @Test
    public void trueVerseListOpensTheVerse() throws Exception {
        Intent details = openSecond(MainActivitysite_aya3t.class, new Intent());
        AyatDetailsActivity verse = Robolectric.buildActivity(AyatDetailsActivity.class, details).setup().get();
        assertEquals("مزمور 23: 1", text(verse, R.id.titlerow2));
        assertEquals("https://www.feeds.example/archives/402", text(verse, R.id.TextView01));
    }

    /** The list's first row as its adapter builds it, once the feed's two items are in. */
    private static android.view.View firstRow(Class<? extends Activity> list) throws Exception {
        Activity activity = Robolectric.buildActivity(list).setup().get();
        ListView rows = activity.findViewById(R.id.rss_list_view);
        StandInWeb.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // A null convertView makes the adapter inflate and fill a new row.
        return rows.getAdapter().getView(0, null, rows);
    }

    @Test
    public void listRowsShowTheirDateAndAShortTextWhole() throws Exception {
        android.view.View tip = firstRow(TipInWordActivity.class);
        // The date is expected as weekday, day, month and year, with no time of day.
        assertEquals("Tue, 02 Apr 2024", ((TextView) tip.findViewById(R.id.datee)).getText().toString());
        android.view.View verse = firstRow(MainActivitysite_aya3t.class);
        assertEquals("Fri, 01 Mar 2024", ((TextView) verse.findViewById(R.id.datee)).getText().toString());
        // The short description is expected in full, not cut.
        assertEquals("لأنه هكذا أحب الله العالم حتى بذل ابنه الوحيد",
                ((TextView) verse.findViewById(R.id.desc10)).getText().toString());
    }

    @Test
    public void tipPlaysItsAudioAndTogglesToPause() throws Exception {
        Intent details = openSecond(TipInWordActivity.class, new Intent());
        assertEquals(TIPS + "tip2.mp3", details.getStringExtra("feedburner"));
        // The retriever's duration is registered under the http form of the address and the
        // player's media info under the https form; the shadows match data sources exactly, so
        // each is keyed as the test expects that part to request it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("http://www.feeds.example/wp-content/uploads/tip2.mp3"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TIPS + "tip2.mp3"),
                new ShadowMediaPlayer.MediaInfo(65000, 100));
        TipInWordDetailsActivity tip = Robolectric.buildActivity(TipInWordDetailsActivity.class, details).setup().get();
        assertEquals("طقوس", text(tip, R.id.contentrow2));
        // the duration is probed off the main thread
        StandInWeb.waitUntil(() -> "01:05".equals(text(tip, R.id.slidepanel_time_total)));

        PlayPauseView button = tip.findViewById(R.id.btn_play);
        button.performClick();
        // 200 ms is longer than the 100 ms preparation delay, so the player can finish preparing
        // and start before isPlaying is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(AudioStreamingManager.getInstance(tip).isPlaying());
        assertEquals(tip.getString(R.string.media_pause), button.getContentDescription());
        button.performClick();
        // No idling is needed before this check: the second click is expected to pause at once.
        assertFalse(AudioStreamingManager.getInstance(tip).isPlaying());
        assertEquals(tip.getString(R.string.media_play), button.getContentDescription());
    }
}
