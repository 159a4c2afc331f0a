/*
 * Checks MainActivity_dallal, which offers days, prayers and titles in spinners and shows the
 * chosen file's lines on a ViewPager page, and checks that a font size saved from
 * DallalSettingsActivity reaches those lines. shownLines reads the current page's ll_lines, whose
 * children are one TextView per shown line.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_dallalTest {

    @Rule
    public final InlineIo inlineIo = new InlineIo();

    private static MainActivity_dallal open() {
        MainActivity_dallal activity = Robolectric.buildActivity(MainActivity_dallal.class).setup().get();
        InlineIo.drain();
        return activity;
    }

    /** The lines of the page the pager shows. */
    private static LinearLayout shownLines(MainActivity_dallal activity) {
        // The page is taken as the pager child at the index of the current item.
        ViewPager pager = activity.findViewById(R.id.pager_top_rated);
        View page = pager.getChildAt(pager.getCurrentItem());
        return page.findViewById(R.id.ll_lines);
    }

    @Test
    public void theGuideShowsTheChosenDaysFile() {
        MainActivity_dallal activity = open();
        Spinner days = activity.findViewById(R.id.sp_main_day);
        Spinner titles = activity.findViewById(R.id.sp_content_title);
        assertEquals(12, days.getCount());
        assertEquals(6, ((Spinner) activity.findViewById(R.id.sp_prays)).getCount());
        assertEquals(2, titles.getCount());
        assertEquals("باكر أحد الشعانين", titles.getItemAtPosition(0));
        LinearLayout lines = shownLines(activity);
        assertEquals(3, lines.getChildCount());                   // the "&" and "&&" lines are not shown
        assertEquals("Ousai `nte pouro", ((TextView) lines.getChildAt(1)).getText().toString());

        // Picking the second day reloads the prayers, 7 instead of 6, and the titles.
        days.setSelection(1);
        InlineIo.drain();
        assertEquals(7, ((Spinner) activity.findViewById(R.id.sp_prays)).getCount());
        assertEquals("الساعة الأولى من ليلة الإثنين", titles.getItemAtPosition(0));
    }

    @Test
    public void aSizeSavedInTheSettingsIsUsedByTheGuidesRows() {
        DallalSettingsActivity settings = Robolectric.buildActivity(DallalSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) settings.findViewById(R.id.sp_arabic_font_size)).setSelection(5);     // 40px
        shadowOf(Looper.getMainLooper()).idle();
        // Saving stores the size; a guide opened afterwards builds its rows with it, so its first
        // line's text size is 40 px.
        settings.findViewById(R.id.btn_save_settings).performClick();

        TextView arabic = (TextView) shownLines(open()).getChildAt(0);
        assertEquals(40f, arabic.getTextSize(), 0.01f);
    }
}
