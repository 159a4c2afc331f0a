/*
 * Tests the one-year and two-year daily reading screens. Rows are reduced to text strings: each
 * verse is its number followed by its text, and headings appear alone. Each screen is checked once
 * through loading() for a given day and once after a date is picked in the DatePickerDialog. The
 * last test checks that a long press saves a verse to highlightAyat through SavePrefs and redraws
 * it in red.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import android.widget.ListView;
import android.widget.TextView;

import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.highlightAyat;
import com.app.orsozoxi.Others.SavePrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyBibleTest {

    @Rule
    public final InlineIo inlineIo = new InlineIo();

    /**
     * First verse of the first reading, shared by several assertions.
     */
    static final String GEN_1_1 = "فِي الْبَدْءِ خَلَقَ اللهُ السَّمَاوَاتِ وَالأَرْضَ.";

    private static <T extends Activity> T open(Class<T> screen) {
        T a = Robolectric.buildActivity(screen).setup().get();
        InlineIo.drain();
        return a;
    }

    /** Rows as "<number> <text>", or the text alone for a heading. */
    private static List<String> text(List<Bible> bibles) {
        List<String> rows = new ArrayList<>();
        for (Bible b : bibles)
            rows.add(b.getId().isEmpty() ? b.getNick() : b.getId() + " " + b.getNick());
        return rows;
    }

    private static List<String> rows(Activity a) {
        ListView list = a.findViewById(R.id.liss1);
        List<Bible> shown = new ArrayList<>();
        // Reads the rows through the adapter, because the ListView is never laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            shown.add((Bible) list.getAdapter().getItem(i));
        return text(shown);
    }

    /**
     * month0 is zero-based like Calendar's month constants. The drain lets the screen's io-thread
     * reload post its list.
     */
    private static void pick(Activity a, int year, int month0, int day) {
        a.findViewById(R.id.dailyysea).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month0, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InlineIo.drain();
    }

    @Test
    public void oneYearShowsTheReadingsOfTodayAndOfAPickedDay() {
        Daily_bible a = open(Daily_bible.class);
        // loading is called directly for 1 January. The nine rows are a heading and verses from
        // the first book, then the gospel heading at row 6 and its verses.
        List<String> rows = text(a.loading(1, "jan"));
        assertEquals(9, rows.size());
        assertEquals("سفر التكوين1", rows.get(0));
        assertEquals("1 " + GEN_1_1, rows.get(1));
        assertEquals("إنجيل متى2-1:1", rows.get(6));
        assertTrue(rows.get(8).startsWith("2 إِبْرَاهِيمُ وَلَدَ إِسْحَاقَ"));

        // 2 January gives seven rows: the second day's books, with the gospel heading at row 4.
        pick(a, 2025, Calendar.JANUARY, 2);
        rows = rows(a);
        assertEquals(7, rows.size());
        assertEquals("سفر الخروج1", rows.get(0));
        assertEquals("إنجيل يوحنا3-2:1", rows.get(4));
        assertTrue(rows.get(5).startsWith("2 هذَا كَانَ فِي الْبَدْءِ"));
    }

    @Test
    public void twoYearsShowsTheOverviewThenTheTextForTodayAndForAPickedDay() {
        Daily_bible_twoyears a = open(Daily_bible_twoyears.class);
        // odd year: daily/jan1.xml, day 1: the overview, "+++", then the full text
        List<String> rows = text(a.loading(1, "jan", 2025));
        // Twenty-three rows: the overview entries, the +++ separator at row 6, then the full text
        // starting at row 13.
        assertEquals(23, rows.size());
        assertEquals("مقدمةسفر التكوين هو أول أسفار موسى الخمسة، ويروي خلق العالم وبدء تاريخ الخلاص.", rows.get(1));
        assertEquals("سفر التكوين1", rows.get(3));
        assertEquals("إنجيل متى1", rows.get(5));
        assertEquals("+++", rows.get(6));
        assertEquals("1 " + GEN_1_1, rows.get(13));
        assertTrue(rows.get(22).startsWith("3 وَيَهُوذَا وَلَدَ فَارِصَ"));

        // even year: daily/jan2.xml
        pick(a, 2026, Calendar.JANUARY, 1);
        rows = rows(a);
        // The even year uses another plan file, so the same date gives fifteen rows.
        assertEquals(15, rows.size());
        assertEquals("سفر الخروج2", rows.get(1));
        assertEquals("إنجيل يوحنا2", rows.get(3));
        assertEquals("+++", rows.get(4));
        assertTrue(rows.get(14).endsWith("«لَيْسَ لَهُمْ خَمْرٌ»."));
    }

    @Test
    public void aLongPressHighlightsTheVerse() {
        Daily_bible a = open(Daily_bible.class);
        pick(a, 2025, Calendar.JANUARY, 1);
        ListView list = a.findViewById(R.id.liss1);
        // Position 1 is the first verse, because row 0 is the book heading.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        highlightAyat saved = new SavePrefs<>(a, highlightAyat.class).load();
        assertEquals(GEN_1_1, saved.getAyat().get(0));
        TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.gcm_msg);
        // Rebuilding the row view must show the saved verse in red.
        assertEquals(Color.RED, row.getCurrentTextColor());
    }
}
