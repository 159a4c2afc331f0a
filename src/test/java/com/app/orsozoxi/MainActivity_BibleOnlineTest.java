/*
 * Tests MainActivity_Bible's network features against StandInWeb, which is set online before each
 * test and stopped after the class. The first test selects a verse, confirms the commentary
 * download, and checks the intent and the TafserActivity it opens. The second registers media info
 * for the chapter recitation and checks that the listen button starts and then stops the player.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** The reader's online jobs, against the stand-in web server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpinnerAsOnDevice.class)
public class MainActivity_BibleOnlineTest {

    /**
     * Runs RxJava io work inline, and lets InlineIo.drain run what it posts to the main looper.
     */
    @Rule
    public final InlineIo inlineIo = new InlineIo();

    @Before
    public void setUp() {
        StandInWeb.setOnline(true);
    }

    @AfterClass
    public static void stopServer() throws InterruptedException {
        StandInWeb.stop();
    }

    /**
     * isOld true opens the first testament at Genesis chapter 1.
     */
    private static MainActivity_Bible genesis() {
        MainActivity_Bible a = Robolectric.buildActivity(MainActivity_Bible.class,
                new Intent().putExtra("isOld", true)).setup().get();
        InlineIo.drain();
        return a;
    }

    @Test
    public void tafserOfASelectedVerseIsDownloadedThenShown() throws Exception {
        // Only this test starts the server; stopServer shuts it down after all tests.
        StandInWeb.start();
        MainActivity_Bible a = genesis();
        ListView list = a.findViewById(R.id.liss1);
        // Row 1 is verse 2, which the expected commentary text refers to.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        InlineIo.drain();
        a.findViewById(R.id.fb_tafser).performClick();
        InlineIo.drain();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until an activity has been started. peek leaves the intent in place for the
        // getNextStartedActivity call below.
        StandInWeb.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent shown = shadowOf(a).getNextStartedActivity();
        assertEquals(TafserActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("التفسير سفر التكوين 1", shown.getStringExtra("title"));
        assertEquals("تفسير سفر التكوين 1: 2\nشرح الآية 2 من الأصحاح 1.\n\n", shown.getStringExtra("tafser"));
        TafserActivity page = Robolectric.buildActivity(TafserActivity.class, shown).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.tv_tafser)).getText().toString().contains("شرح الآية 2"));
    }

    @Test
    public void listenStreamsTheChapterRecitation() throws Exception {
        String url = "https://www.bible-voice.example/bible_voice/01_genesis/genesis01.mp3";
        // Registers a 60-second duration with no preparation delay for the chapter's recitation
        // source, so the shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MainActivity_Bible a = genesis();
        a.findViewById(R.id.btn_listen).performClick();
        InlineIo.drain();
        // Reads the private mediaPlayer field to inspect the player the activity created.
        Field field = MainActivity_Bible.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(a);
        assertNotNull(player);
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());

        // A second press of the same button stops playback.
        a.findViewById(R.id.btn_listen).performClick();
        assertEquals(false, player.isPlaying());
    }
}
