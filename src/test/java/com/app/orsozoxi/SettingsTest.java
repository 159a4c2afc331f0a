/*
 * Drives settings reached from the side drawer and the screens that read them: font size, white
 * background, news choice, the confession reminder alarm and the agenda year picker. Each test
 * builds screens with Robolectric and changes one control. It then checks the effect through a
 * saved preference, another screen's text view, the alarm and notification shadows, or the web
 * view's last loaded URL.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.app.orsozoxi.Beans.AlarmReceiver_afr;
import com.app.orsozoxi.Beans.NewsActivition;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Application context, used to read back what the screens saved and to build intents and
     * system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Clicks the drawer entry (group, child) of a screen's side menu. */
    private static void clickDrawer(android.app.Activity screen, int group, int child) {
        // getChildView builds a fresh row from the adapter without expanding the group. The click
        // only does something if the adapter put a listener on that row view.
        ExpandableListView list = screen.findViewById(R.id.lvExp);
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        row.performClick();
    }

    /**
     * Depth-first search of the view tree that returns the first SeekBar met. It returns null when
     * there is none, which makes the caller fail with a NullPointerException.
     */
    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) return (SeekBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar found = findSeekBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void drawerEntryOpensItsScreen() {
        Games screen = Robolectric.buildActivity(Games.class).setup().get();
        // Group 6, child 3 is the entry expected to open the news setting screen.
        clickDrawer(screen, 6, 3);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsActivationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fontSizeIsSavedKeptOnOkAndUsedByReadingScreens() {
        Games screen = Robolectric.buildActivity(Games.class).setup().get();
        // Group 6, child 0 opens the font-size dialog. The test finds its bar by search, since it
        // has no known id.
        clickDrawer(screen, 6, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Moving the bar to 34 must come back from checkfontsize as the string "34" once OK is
        // pressed.
        findSeekBar(dialog.getWindow().getDecorView()).setProgress(34);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the OK handler posted before the preference is read.
        ShadowLooper.idleMainLooper();
        assertEquals("34", new checksim().checkfontsize(context));

        // the dialog opened again and confirmed without moving the bar keeps the saved size
        clickDrawer(screen, 6, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("34", new checksim().checkfontsize(context));

        TafserActivity tafser = Robolectric.buildActivity(TafserActivity.class,
                new Intent(context, TafserActivity.class).putExtra("tafser", "نص").putExtra("title", "عنوان")).setup().get();
        TextView text = tafser.findViewById(R.id.tv_tafser);
        // The saved size is used in sp, while getTextSize returns pixels. For example, with a
        // scaledDensity of 2 the view must report 68, within 0.01.
        assertEquals(34 * context.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
    }

    @Test
    public void whiteBackgroundChoiceTurnsReadingTextBlack() {
        // Only the radio group changes, and no save button is pressed. The choice therefore has to
        // be stored by the group's change listener for the next screen to see it.
        BackgroundActivationActivity settings = Robolectric.buildActivity(BackgroundActivationActivity.class).setup().get();
        ((RadioGroup) settings.findViewById(R.id.radat)).check(R.id.yes);
        TafserActivity tafser = Robolectric.buildActivity(TafserActivity.class,
                new Intent(context, TafserActivity.class).putExtra("tafser", "نص").putExtra("title", "عنوان")).setup().get();
        // The reading screen built afterwards must pick up the saved white background when it is
        // created and set its text to black.
        assertEquals(Color.BLACK, ((TextView) tafser.findViewById(R.id.tv_tafser)).getCurrentTextColor());
    }

    @Test
    public void newsChoiceIsSaved() {
        NewsActivationActivity settings = Robolectric.buildActivity(NewsActivationActivity.class).setup().get();
        ((RadioGroup) settings.findViewById(R.id.radat)).check(R.id.yes);
        // As above, checking yes alone must store the flag read back through the NewsActivition
        // preference.
        assertTrue(new SavePrefs<>(context, NewsActivition.class).load().isNewsActivated());
    }

    @Test
    public void confessionReminderIsScheduledOnlyForAFutureTimeAndNotifies() {
        // The shadow records what the screen schedules, so the alarm can be inspected without time
        // passing.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        Atraf atraf = Robolectric.buildActivity(Atraf.class).setup().get();
        Calendar past = Calendar.getInstance();
        // Yesterday's date must be refused with the "Invalid Date/Time" toast and leave no alarm
        // scheduled.
        past.add(Calendar.DAY_OF_MONTH, -1);
        ((DatePicker) atraf.findViewById(R.id.daat)).updateDate(past.get(Calendar.YEAR), past.get(Calendar.MONTH), past.get(Calendar.DAY_OF_MONTH));
        atraf.findViewById(R.id.save3).performClick();
        assertEquals("Invalid Date/Time", ShadowToast.getTextOfLatestToast());
        assertNull(alarms.getNextScheduledAlarm());

        Calendar future = Calendar.getInstance();
        // Two days ahead at 9:30 must be accepted. The trigger time is then compared by day of
        // year and hour of day.
        future.add(Calendar.DAY_OF_MONTH, 2);
        ((DatePicker) atraf.findViewById(R.id.daat)).updateDate(future.get(Calendar.YEAR), future.get(Calendar.MONTH), future.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) atraf.findViewById(R.id.tiat)).setHour(9);
        ((TimePicker) atraf.findViewById(R.id.tiat)).setMinute(30);
        atraf.findViewById(R.id.save3).performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(future.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));

        // The PendingIntent's saved intent is handed straight to the receiver, in place of the
        // alarm firing.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver_afr().onReceive(context, fired);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must result, titled with the s_etraf string.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals(context.getString(R.string.s_etraf),
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void agendaShowsThePickedYearsPage() throws Exception {
        // The activity starts on the 2014 page. The type and title extras select the agenda mode
        // with its year spinner.
        zweilawebsite agenda = Robolectric.buildActivity(zweilawebsite.class, new Intent(context, zweilawebsite.class)
                .putExtra("url", "file:///android_asset/Agenda/2014.htm").putExtra("type", "agenda")
                .putExtra("preact", "أجندة الأعياد")).setup().get();
        Spinner years = agenda.findViewById(R.id.spinner12);
        // Position 3 is expected to map to 2019, so the year list starts at 2016 (2016 + 3 =
        // 2019).
        years.setSelection(2019 - 2016);
        // Delivers the selection callback, which loads the chosen year's page into the web view.
        ShadowLooper.idleMainLooper();
        String url = shadowOf((WebView) agenda.findViewById(R.id.webView122)).getLastLoadedUrl();
        assertEquals("file:///android_asset/Agenda/2019.htm", url);
        // Opens the asset behind the URL and requires the year in its title, so the file itself
        // matches the choice and not only the URL.
        try (InputStream page = agenda.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("أجندة الأعياد 2019"));
        }
    }
}
