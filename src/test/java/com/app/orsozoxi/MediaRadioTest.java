/*
 * Robolectric tests of the radio activity, which is rebuilt before every test after StandInWeb is
 * set online; the server is started once for the class. Playing goes from the play button through
 * a confirmation dialog to a recorded service start. The test then feeds that intent to a
 * SongService it builds itself, since Robolectric only records service starts. A create listener
 * captures the ShadowMediaPlayer so its data source and state can be checked. Other tests cover
 * stop, play while offline, the bottom navigation tabs, and the chain from the options menu to the
 * track list.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.orsozoxi.Fragments.RadioHomeFragment;
import com.app.orsozoxi.Fragments.ScheduleFragment;
import com.app.orsozoxi.Fragments.SuggestFragment;
import com.app.orsozoxi.Radio.SongService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The radio: its tabs, the live stream through SongService, the now-playing title. */
@RunWith(RobolectricTestRunner.class)
public class MediaRadioTest {
    /**
     * The player shadow is given media info for this address, and SongService's player is expected
     * to use it.
     */
    private static final String STREAM = "https://radio.app.example:5024/live64.mp3";
    /**
     * Rebuilt in openRadio, so each test starts with a new activity.
     */
    private NewRadioActivity radio;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInWeb.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        StandInWeb.stop();
    }

    @Before
    public void openRadio() {
        StandInWeb.setOnline(true);
        radio = Robolectric.buildActivity(NewRadioActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) radio.findViewById(id)).getText().toString();
    }

    @Test
    public void playStreamsTheStationAndShowsWhatIsPlaying() throws Exception {
        assertTrue(radio.getSupportFragmentManager().findFragmentByTag(radio.getString(R.string.radio_orso))
                instanceof RadioHomeFragment);
        // A one-element array lets the lambda store the shadow, because a lambda can only capture
        // effectively final locals.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        // The media info gives a 600000 ms duration and a 100 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(600000, 100));

        radio.findViewById(R.id.btnPlay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(radio).getNextStartedService();
        assertEquals(SongService.class.getName(), start.getComponent().getClassName());
        // The start intent carries quality 64, matching the "64 kbps" in the now-playing text
        // checked below.
        assertEquals(64, start.getIntExtra("quality", 0));
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1 on the service built
        // from the recorded intent.
        Robolectric.buildService(SongService.class, start).create().startCommand(0, 1);
        // 200 ms covers the 100 ms preparation delay, so the player can reach STARTED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(DataSource.toDataSource(STREAM), player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());

        // The now-playing title arrives asynchronously, so the test waits for its ending before
        // comparing the whole text.
        StandInWeb.waitUntil(() -> text(R.id.textNowPlaying).endsWith("Choir of Saint Mark"));
        assertEquals("Radio Orsozoxi 64 kbps - Choir of Saint Mark", text(R.id.textNowPlaying));
    }

    @Test
    public void stopStopsTheServiceAndOfflinePlayOnlyWarns() {
        radio.findViewById(R.id.btnStop).performClick();
        assertEquals(SongService.class.getName(), shadowOf(radio).getNextStoppedService().getComponent().getClassName());

        StandInWeb.setOnline(false);
        radio.findViewById(R.id.btnPlay).performClick();
        assertEquals(radio.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        // Null means play started no service while offline, and only the toast appeared.
        assertNull(shadowOf(radio).getNextStartedService());
    }

    @Test
    public void suggestAndScheduleTabsOpen() {
        ViewGroup tabs = radio.findViewById(R.id.bottom_navigation);
        // Child 0 of the navigation view is taken as the suggestion tab and child 1 as the
        // schedule tab.
        tabs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(radio.getSupportFragmentManager().findFragmentByTag(radio.getString(R.string.tab_suggest))
                instanceof SuggestFragment);
        assertEquals(radio.getString(R.string.tab_suggest), text(R.id.tv_header_title));
        ((TextView) radio.findViewById(R.id.editTextMessage)).setText("Hymns at noon");
        radio.findViewById(R.id.buttonSend).performClick();
        // The started intent carries the mail intent in EXTRA_INTENT, the way a chooser wraps it.
        Intent mail = shadowOf(radio).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("radio@station.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hymns at noon", mail.getStringExtra(Intent.EXTRA_TEXT));

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(radio.getSupportFragmentManager().findFragmentByTag(radio.getString(R.string.tab_schedule))
                instanceof ScheduleFragment);
        WebView schedule = radio.findViewById(R.id.wv_schedule);
        // The schedule WebView's last loaded address must equal the fragment's SCHEDULE constant.
        assertEquals(ScheduleFragment.SCHEDULE, shadowOf(schedule).getLastLoadedUrl());
    }

    @Test
    public void radioOptionsAreReachableFromTheToolbar() {
        radio.findViewById(R.id.btn_radio_options).performClick();
        Intent options = shadowOf(radio).getNextStartedActivity();
        assertEquals(Radiooptions.class.getName(), options.getComponent().getClassName());
        Radiooptions menu = Robolectric.buildActivity(Radiooptions.class, options).setup().get();
        // Each screen's recorded intent is used to build the next one: options, then the track
        // list.
        menu.findViewById(R.id.btn_list).performClick();
        Intent list = shadowOf(menu).getNextStartedActivity();
        MainActivityRadio tracks = Robolectric.buildActivity(MainActivityRadio.class, list).setup().get();
        assertEquals(MainActivityRadio.TRACKS, shadowOf((WebView) tracks.findViewById(R.id.wv_radio)).getLastLoadedUrl());
    }
}
