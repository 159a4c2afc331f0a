/*
 * Tests the alarm feature under Robolectric: alarms are written straight into Database or created
 * by starting MainActivity, then scheduled by invoking AlarmServiceBroadcastReciever. scheduled()
 * reads the result back from the shadow AlarmManager, and elevenOClock computes the trigger time
 * each test expects. Other tests feed the fired intent to AlarmAlertBroadcastReciever and check
 * the posted notification, or switch the alarm off on AlarmActivity and check that nothing stays
 * scheduled. Database.init is called with the test's application before each Database read or
 * write.
 */
package com.app.orsozoxi.Alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.app.orsozoxi.Alarm.Database.Database;
import com.app.orsozoxi.Alarm.Services.AlarmAlertBroadcastReciever;
import com.app.orsozoxi.Alarm.Services.AlarmServiceBroadcastReciever;
import com.app.orsozoxi.Beans.RandomDaily;
import com.app.orsozoxi.MainActivity;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.R;
import com.app.orsozoxi.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * Robolectric's application for the running test, whose alarm and notification services are
     * the shadows inspected below.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Only hour and minute are set, so the stored Calendar keeps today's date and the current
     * seconds. Database.init runs before Database.create so the write goes to this test's
     * application.
     */
    private Alarm storeElevenOClock(Alarm.Day... days) {
        Alarm alarm = new Alarm();
        alarm.setAlarmName("daily");
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 11);
        time.set(Calendar.MINUTE, 0);
        alarm.setAlarmTime(time);
        alarm.setDays(days);
        Database.init(context);
        Database.create(alarm);
        return alarm;
    }

    /**
     * Peeks at the earliest pending alarm without removing it, and returns null when none is
     * pending, which the last test relies on.
     */
    private ShadowAlarmManager.ScheduledAlarm scheduled() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    /** 11:00:00 on the first day from today (after now) plus the given days. */
    private static long elevenOClock(int laterDays) {
        // The clone starts from the same instant as now, so only the fields set below differ.
        Calendar now = Calendar.getInstance();
        Calendar at = (Calendar) now.clone();
        at.set(Calendar.HOUR_OF_DAY, 11);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        // The comparison is strict, so a run at exactly 11:00:00.000 counts as past. At 10:30 the
        // result is today at 11:00; at 12:00 it is tomorrow.
        if (!at.after(now))
            at.add(Calendar.DAY_OF_MONTH, 1);
        // Example: on Monday at 12:00 the step above gives Tuesday 11:00, and laterDays 3 moves it
        // to Friday 11:00.
        at.add(Calendar.DAY_OF_MONTH, laterDays);
        return at.getTimeInMillis();
    }

    @Test
    public void firstStartCreatesOneElevenOClockAlarmAndTheSecondReplacesIt() {
        // Reports the overlay permission as granted to the activity being built.
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work MainActivity posted to the main looper, so the alarm exists before the
        // database is read.
        shadowOf(Looper.getMainLooper()).idle();
        Database.init(context);
        List<Alarm> alarms = Database.getAll();
        assertEquals(1, alarms.size());
        assertEquals("11:00", alarms.get(0).getAlarmTimeString());
        assertEquals(context.getString(R.string.s_daily_msg), alarms.get(0).getAlarmName());
        // Seven days means the alarm repeats every day of the week.
        assertEquals(7, alarms.get(0).getDays().length);
        assertEquals(11, new SavePrefs<>(context, RandomDaily.class).load().getHours());
        assertEquals(elevenOClock(0), scheduled().triggerAtTime);

        // A second start of MainActivity must leave one alarm, with a new id and a saved hour
        // moved from 11 to 12.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<Alarm> again = Database.getAll();
        assertEquals(1, again.size());
        assertNotEquals(alarms.get(0).getId(), again.get(0).getId());
        assertEquals(12, new SavePrefs<>(context, RandomDaily.class).load().getHours());
    }

    @Test
    public void broadcastSchedulesTheNextElevenOClock() {
        storeElevenOClock(Alarm.Day.values());
        // sendBroadcast only queues delivery; the idle on the next line is what runs the receiver.
        context.sendBroadcast(new Intent(context, AlarmServiceBroadcastReciever.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(elevenOClock(0), scheduled().triggerAtTime);
    }

    @Test
    public void alarmWaitsForOneOfItsDays() {
        // Looks for the Day whose getCalendarDay matches the weekday three days ahead. The only
        // day stored is that one, so the two earlier 11:00 slots must be skipped.
        Calendar inThreeDays = Calendar.getInstance();
        inThreeDays.setTimeInMillis(elevenOClock(3));
        Alarm.Day day = null;
        for (Alarm.Day d : Alarm.Day.values())
            if (d.getCalendarDay() == inThreeDays.get(Calendar.DAY_OF_WEEK))
                day = d;
        storeElevenOClock(day);
        // Calling onReceive directly schedules synchronously, so no looper idle precedes the
        // check.
        new AlarmServiceBroadcastReciever().onReceive(context, new Intent());
        assertEquals(elevenOClock(3), scheduled().triggerAtTime);
    }

    @Test
    public void alarmTimePostsANotificationThatOpensTheApp() {
        storeElevenOClock(Alarm.Day.values());
        new AlarmServiceBroadcastReciever().onReceive(context, new Intent());
        // Takes the intent wrapped in the scheduled PendingIntent and passes it to the alert
        // receiver, as if the alarm had gone off.
        Intent fired = shadowOf(scheduled().operation).getSavedIntent();
        new AlarmAlertBroadcastReciever().onReceive(context, fired);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("daily", notification.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification must open SplashScreen.
        assertEquals(SplashScreen.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void alarmScreenListsTheAlarmAndSwitchingItOffStopsScheduling() {
        storeElevenOClock(Alarm.Day.values());
        // Schedules first, so the null check at the end shows that switching off removed a pending
        // alarm.
        new AlarmServiceBroadcastReciever().onReceive(context, new Intent());
        AlarmActivity screen = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.alarm_list);
        // Lays out the list rows so getChildAt returns a view.
        shadowOf(list).populateItems();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("daily", ((TextView) list.getChildAt(0).findViewById(R.id.alarm_name)).getText().toString());
        Switch active = list.getChildAt(0).findViewById(R.id.alarm_active);
        active.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Database.getAll().get(0).getAlarmActive());
        assertNull(scheduled());
    }
}
