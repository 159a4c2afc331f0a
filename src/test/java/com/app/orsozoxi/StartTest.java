/*
 * Checks the start path and the home screen. The splash screen must hand over to MainActivity,
 * whose two labels show today's Gregorian and Coptic dates. A circle item opens its screen only on
 * a second click, the daily message stays the same across repeated opens, and back first closes
 * the floating menu, then asks before leaving.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;
import com.ibm.icu.util.CopticCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Pops the next intent from the application's shadow, so each call consumes one started
     * activity. It returns null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherReachesHomeWhichShowsBothDates() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent next = null;
        // Polls up to 100 times, running 100 ms of looper time and sleeping 100 ms each round,
        // until the splash screen starts its next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            next = nextStarted();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Calendar today = Calendar.getInstance();
        String melady = ((TextView) home.findViewById(R.id.tv_melady)).getText().toString();
        String[] months = {"m_1", "m_2", "m_3", "m_4", "m_5", "m_6", "m_7", "m_8", "m_9", "m_10", "m_11", "m_12"};
        // Month names are resources m_1 to m_12, looked up by name. Calendar.MONTH is zero-based,
        // so index 0 gives m_1.
        int month = home.getResources().getIdentifier(months[today.get(Calendar.MONTH)], "string", home.getPackageName());
        // contains rather than equals, since the label may hold more than the month and year.
        assertTrue(melady.contains(home.getString(month) + " " + today.get(Calendar.YEAR)));
        CopticCalendar coptic = new CopticCalendar();
        // Coptic month resources start at c_1 while CopticCalendar months start at 0. For example,
        // TOUT (0) gives c_1.
        int copticMonth = home.getResources().getIdentifier("c_" + (coptic.get(Calendar.MONTH) + 1), "string", home.getPackageName());
        // The Coptic label must be exactly day, month name and year, separated by single spaces.
        assertEquals(coptic.get(Calendar.DAY_OF_MONTH) + " " + home.getString(copticMonth) + " " + coptic.get(Calendar.YEAR),
                ((TextView) home.findViewById(R.id.tv_cop)).getText().toString());
    }

    @Test
    public void circleItemOpensItsScreenOnceSelected() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops any intent home may have started during setup, so the check below sees only the
        // click's result.
        nextStarted();
        home.findViewById(R.id.main_media).performClick();
        // The first click only selects the item and shows its name.
        assertEquals("وسائط", ((TextView) home.findViewById(R.id.main_selected_textView)).getText().toString());
        home.findViewById(R.id.main_media).performClick();
        // The second click opens the item's screen after a delay, and 600 ms of looper time lets
        // that run. Intents without a component are skipped below.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent next = nextStarted();
        while (next != null && next.getComponent() == null) next = nextStarted();
        assertEquals(Media_options.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void dailyMessageStaysTheSameWithinADay() {
        // Storage is marked mounted before home is built, so the screen sees it from creation.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.iv_daily_message).performClick();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = shadowOf(first).getMessage().toString();
        assertFalse(message.isEmpty());
        first.dismiss();
        // Five more opens must each show the same message text as the first.
        for (int i = 0; i < 5; i++) {
            home.findViewById(R.id.iv_daily_message).performClick();
            AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(message, shadowOf(again).getMessage().toString());
            again.dismiss();
        }
    }

    @Test
    public void backClosesTheFloatingMenuElseAsksBeforeLeaving() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        FloatingActionMenu menu = home.findViewById(R.id.menu_options);
        // Opens the closed menu without animation, so one second of looper time is enough for it
        // to report opened.
        menu.toggle(false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(menu.isOpened());
        // The first back press must only close the open menu and must not finish the activity.
        home.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(menu.isOpened());
        assertFalse(home.isFinishing());

        // With the menu closed, back shows a dialog asking to leave rather than finishing at once.
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(exit);
        assertEquals(home.getString(R.string.leave_app_question), shadowOf(exit).getMessage().toString());
    }
}
