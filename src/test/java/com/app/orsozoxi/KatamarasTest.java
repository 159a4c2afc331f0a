/*
 * Tests the Katamaras readings screen. pickGregorianDate goes through the DatePickerDialog, and a
 * Coptic date is set on SanksarCopticDataPickerActivity. rowTitles reads each row's main title
 * through getKatamarasNewItem. The tests check the readings list, the Coptic date and event
 * labels, the copy button, and the commentary screen opened for a Great Lent day.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.orsozoxi.Beans.Bible;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KatamarasTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets a newly set-up activity.
     */
    private final ActivityController<Katamaras> controller = Robolectric.buildActivity(Katamaras.class).setup();
    private final Katamaras activity = controller.get();

    /**
     * month is 1-based here and converted to DatePickerDialog's 0-based month. The idle lets the
     * reload run before the rows are read.
     */
    private void pickGregorianDate(int year, int month, int day) {
        activity.findViewById(R.id.dailyysea).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> rowTitles() {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.liss1)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((Bible) adapter.getItem(i)).getKatamarasNewItem().getMainTitle());
        }
        return titles;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPickedGregorianDateListsThatDaysReadingsInOrderAndCopiesThem() {
        // 20 October 2025 must list twelve readings in this order and show the Coptic date 10 بابه
        // 1742.
        pickGregorianDate(2025, 10, 20);
        assertEquals(Arrays.asList("مقدمة انجيل عشية", "مزمور عشية", "انجيل عشية",
                "مقدمة انجيل باكر", "مزمور باكر", "انجيل باكر", "البولس", "الكاثوليكون", "الابركسيس",
                "مقدمة انجيل القداس", "مزمور القداس", "انجيل القداس"), rowTitles());
        assertEquals("10 بابه 1742", text(R.id.tv_coptic));
        assertEquals(activity.getString(R.string.e_katamars_ayam), text(R.id.tv_event));

        // Copy puts the listed reading text on the clipboard.
        activity.findViewById(R.id.fb_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().contains("فِي الْبَدْءِ كَانَ الْكَلِمَةُ"));
    }

    @Test
    public void aPickedCopticDateReloadsTheList() {
        SanksarCopticDataPickerActivity picker = Robolectric.buildActivity(SanksarCopticDataPickerActivity.class).setup().get();
        ((NumberPicker) picker.findViewById(R.id.np_coptic_year)).setValue(1742);
        ((NumberPicker) picker.findViewById(R.id.np_coptic_month)).setValue(1);
        ((NumberPicker) picker.findViewById(R.id.np_coptic_day)).setValue(9);
        // Pressing OK with year 1742, month 1 and day 9 must finish the picker.
        picker.findViewById(R.id.btn_coptic_ok).performClick();
        assertTrue(picker.isFinishing());

        // The chosen Coptic date reaches Katamaras only when it resumes. This day lists four
        // readings and the a7ad event with week 2.
        controller.pause().resume();
        assertEquals(Arrays.asList("البولس", "مقدمة انجيل القداس", "مزمور القداس", "انجيل القداس"), rowTitles());
        assertEquals(activity.getString(R.string.e_katamars_a7ad) + " " + activity.getString(R.string.week2), text(R.id.tv_event));
    }

    @Test
    public void aGreatLentDayOpensItsCommentary() {
        // This date shows menu_options and starts with the prophecies row.
        pickGregorianDate(2026, 2, 23);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_options).getVisibility());
        assertEquals("النبوات", rowTitles().get(0));

        activity.findViewById(R.id.fb_tafser).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The commentary button sends day 8 in tafserDay, and KatamarasTafserActivity shows the
        // text for that day.
        assertEquals(8, intent.getIntExtra("tafserDay", -1));
        KatamarasTafserActivity tafser = Robolectric.buildActivity(KatamarasTafserActivity.class, intent).setup().get();
        assertTrue(((TextView) tafser.findViewById(R.id.tv_tafser)).getText().toString().contains("في البدء كان الكلمة"));
    }
}
