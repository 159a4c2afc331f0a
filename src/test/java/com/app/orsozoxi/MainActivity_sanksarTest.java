/*
 * Robolectric tests drive the activity through its date button and the DatePickerDialog it shows.
 * They then check the spinner of entries for the chosen day and the text of the list adapter's
 * first item. All helpers work on one activity built for the test instance, and JUnit creates a
 * new instance for every test method. Swipes are raw touch events sent to the activity. Each
 * helper idles the main looper so that posted work has run before anything is asserted.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.DBAdapter_highlightAgpya;
import com.app.orsozoxi.Beans.Bible;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_sanksarTest {

    /**
     * setup() takes the activity through create, start and resume, so each test begins with a
     * freshly resumed screen.
     */
    private final MainActivity_sanksar activity = Robolectric.buildActivity(MainActivity_sanksar.class).setup().get();

    private void pickGregorianDate(int year, int month, int day) {
        // Advances the main looper by 400 ms, so anything the activity posted with a delay up to
        // that long runs before the date button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        activity.findViewById(R.id.dailyysea).performClick();
        // The click must have shown a DatePickerDialog as the latest dialog, or this cast fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so callers pass a calendar month and it is
        // shifted down, for example 10 becomes 9.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button's listener posted before the caller reads the spinner and
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Spinner spinner() {
        return activity.findViewById(R.id.spinner12);
    }

    private String shownEntry() {
        // Reads item 0 of the list's adapter as a Bible, so an empty adapter makes this throw.
        return ((Bible) ((ListView) activity.findViewById(R.id.liss1)).getAdapter().getItem(0)).getNick();
    }

    /**
     * Builds a three-event gesture at a fixed y of 300, with down at fromX, move at the midpoint
     * and up at toX, 10 ms apart; for example 100, 250 and 400.
     */
    private void swipe(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedDayShowsItsEntriesAndAFlingMovesBetweenThem() {
        pickGregorianDate(2025, 10, 20);
        assertEquals(2, spinner().getCount());
        assertEquals("استشهاد القديسين سرجيوس وواخس", spinner().getSelectedItem());
        assertTrue(shownEntry().startsWith("اليوم العاشر من شهر بابه المبارك\nفي مثل هذا اليوم استشهد القديس سرجيوس"));

        // A left-to-right swipe moves the spinner to the next entry, and the reverse swipe on the
        // following lines brings it back to 0.
        swipe(100, 400);
        assertEquals(1, spinner().getSelectedItemPosition());
        assertTrue(shownEntry().contains("القديسة البارة تاييس"));
        swipe(400, 100);
        assertEquals(0, spinner().getSelectedItemPosition());
    }

    @Test
    public void aHighlightIsStoredAndDrawnRed() {
        pickGregorianDate(2025, 10, 19);
        activity.findViewById(R.id.fb_highlight).performClick();

        DBAdapter_highlightAgpya db = new DBAdapter_highlightAgpya(activity).open();
        // Looking up the shown text returns that same text only after the highlight click has
        // stored it.
        assertEquals(shownEntry(), db.fetchOne(shownEntry()));
        db.close();
        ListView list = activity.findViewById(R.id.liss1);
        // getView with a null convertView builds the row fresh, so its colour reflects the
        // adapter's current state.
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.gcm_msg);
        assertEquals(Color.RED, row.getCurrentTextColor());
    }

    @Test
    public void easterReadsTheSpecialFile() {
        pickGregorianDate(2026, 4, 12);
        assertEquals(1, spinner().getCount());
        assertEquals("قيامة ربنا يسوع المسيح", spinner().getSelectedItem());
        assertTrue(shownEntry().startsWith("عيد القيامة المجيد"));
    }
}
