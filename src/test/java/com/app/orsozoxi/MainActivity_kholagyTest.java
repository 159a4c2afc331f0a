/*
 * Tests MainActivity_kholagy, the liturgy screen, with the Basil and Gregory texts and with feast
 * indexes reached from KholagyShamasMenuActivity. Before each test, RxJava errors are routed into
 * the errors list, and openToday fails if opening the screen for a type produced any. A section is
 * chosen on spinner11 and its rows are read from the liss1 adapter; the language boxes and the
 * salwat box change which rows and columns those views show. Language choices are kept statically
 * across screens, so the test that changes them restores them in a finally block.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_kholagyTest {

    @Rule
    public final InlineIo inlineIo = new InlineIo();

    /**
     * JUnit builds a new test instance per test, so this list starts empty every time and only
     * holds that test's errors.
     */
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void collectErrors() {
        // Without a handler, RxJava hands undeliverable errors to the thread's uncaught exception
        // handler; here they are kept for openToday to assert on.
        RxJavaPlugins.setErrorHandler(errors::add);
    }

    private MainActivity_kholagy open(Intent intent) {
        MainActivity_kholagy activity = Robolectric.buildActivity(MainActivity_kholagy.class, intent).setup().get();
        InlineIo.drain();
        return activity;
    }

    private MainActivity_kholagy openToday(String type) {
        MainActivity_kholagy activity = open(new Intent().putExtra("type", type));
        // Comparing with an empty ArrayList makes a failure print every collected throwable.
        assertEquals(new ArrayList<Throwable>(), errors);
        return activity;
    }

    private static Spinner spinner(MainActivity_kholagy a) {
        return a.findViewById(R.id.spinner11);
    }

    private static void select(MainActivity_kholagy a, int position) {
        spinner(a).setSelection(position);
        InlineIo.drain();
    }

    /** The row views the list shows now. */
    private static View row(MainActivity_kholagy a, int position) {
        ListView list = a.findViewById(R.id.liss1);
        ListAdapter adapter = list.getAdapter();
        // A newly built view reflects the check boxes as they are now, including changes made
        // after the list last drew.
        return adapter.getView(position, null, list);
    }

    @Test
    public void basilOfTodayListsItsSectionsAndShowsOne() {
        MainActivity_kholagy activity = openToday("basely");
        Spinner spinner = spinner(activity);
        assertEquals("صلاة الشكر", spinner.getItemAtPosition(0));
        assertEquals("صلاة الصلح", spinner.getItemAtPosition(1));
        assertEquals("الأنافورا", spinner.getItemAtPosition(2));

        ListView list = activity.findViewById(R.id.liss1);
        assertEquals(4, list.getAdapter().getCount());          // two titles, two four-language rows
        assertEquals("الكاهن:", ((TextView) row(activity, 0).findViewById(R.id.tv_one)).getText().toString());
        View text = row(activity, 1);
        assertEquals("فلنشكر صانع الخيرات الرحوم الله", ((TextView) text.findViewById(R.id.tv_one)).getText().toString());
        assertEquals("Let us give thanks to the beneficent and merciful God",
                ((TextView) text.findViewById(R.id.tv_four)).getText().toString());

        // the inaudible prayers of the reconciliation show only with their box ticked
        select(activity, 1);
        // Section 1 shows 2 rows with radio_salwat unticked and 4 with it ticked.
        assertEquals(2, list.getAdapter().getCount());
        ((CheckBox) activity.findViewById(R.id.radio_salwat)).setChecked(true);
        assertEquals(4, list.getAdapter().getCount());
        ((CheckBox) activity.findViewById(R.id.radio_salwat)).setChecked(false);
    }

    @Test
    public void untickingALanguageDropsItsColumnButNotTheLastOne() {
        MainActivity_kholagy activity = openToday("basely");
        CheckBox arabic = activity.findViewById(R.id.radio_arabic_kh);
        CheckBox coptic = activity.findViewById(R.id.radio_coptic_kh);
        CheckBox arabicCoptic = activity.findViewById(R.id.radio_ara_cop_kh);
        CheckBox english = activity.findViewById(R.id.radio_english_kh);
        try {
            // Unticking Arabic hides tv_one in a new row while tv_two stays visible.
            arabic.setChecked(false);
            View text = row(activity, 1);
            assertEquals(View.GONE, text.findViewById(R.id.tv_one).getVisibility());
            assertEquals(View.VISIBLE, text.findViewById(R.id.tv_two).getVisibility());

            coptic.setChecked(false);
            arabicCoptic.setChecked(false);
            // Unticking English while it is the only language left ticks it again and shows the
            // choose_lang toast, so one column always remains: tv_four visible, tv_two hidden.
            english.setChecked(false);
            assertTrue(english.isChecked());
            assertEquals(activity.getString(R.string.choose_lang), ShadowToast.getTextOfLatestToast());
            text = row(activity, 1);
            assertEquals(View.VISIBLE, text.findViewById(R.id.tv_four).getVisibility());
            assertEquals(View.GONE, text.findViewById(R.id.tv_two).getVisibility());

            // the next liturgy screen shows the kept choice on its boxes
            MainActivity_kholagy again = open(new Intent().putExtra("type", "basely"));
            assertFalse(((CheckBox) again.findViewById(R.id.radio_arabic_kh)).isChecked());
            assertTrue(((CheckBox) again.findViewById(R.id.radio_english_kh)).isChecked());
        } finally {
            // the choice is kept for the next screens (static), so give it back
            english.setChecked(true);
            arabicCoptic.setChecked(true);
            coptic.setChecked(true);
            arabic.setChecked(true);
        }
    }

    @Test
    public void switchReopensTheSameSectionInGregory() {
        MainActivity_kholagy basil = openToday("basely");
        Button convert = basil.findViewById(R.id.btn_gergory_basily);
        select(basil, 2);                                       // the Basil anaphora: no Gregory one
        assertFalse(convert.isEnabled());
        select(basil, 1);                                       // the reconciliation is in both books
        assertTrue(convert.isEnabled());

        // The switch starts the screen with type gergory and finishes the Basil one.
        convert.performClick();
        Intent next = shadowOf(basil).getNextStartedActivity();
        assertEquals("gergory", next.getStringExtra("type"));
        assertTrue(basil.isFinishing());

        // The Gregory screen opens on the same section with its own text, and
        // app.getKholagyConvert() is null once it has opened.
        MainActivity_kholagy gregory = open(next);
        assertEquals("صلاة الصلح", spinner(gregory).getSelectedItem());
        assertEquals("أيها الكائن الذي كان الدائم إلى الأبد",
                ((TextView) row(gregory, 1).findViewById(R.id.tv_one)).getText().toString());
        assertNull(app.getKholagyConvert());
    }

    @Test
    public void aFeastFromTheListOpensItsOwnIndex() {
        KholagyShamasMenuActivity feasts = Robolectric.buildActivity(KholagyShamasMenuActivity.class).setup().get();
        ListView list = feasts.findViewById(R.id.mainListView);
        // The menu lists 25 entries; position 3 sends type all and the Kiahk index file name as
        // extras.
        assertEquals(25, list.getAdapter().getCount());
        list.performItemClick(null, 3, 3);                      // Kiahk
        Intent next = shadowOf(feasts).getNextStartedActivity();
        assertEquals("all", next.getStringExtra("type"));
        assertEquals("mon_Kiak.xls", next.getStringExtra("eid_index_file_name"));

        // The liturgy opened from that intent offers 2 sections from that index, and section 1
        // starts with the checked row.
        MainActivity_kholagy liturgy = open(next);
        assertEquals(2, spinner(liturgy).getCount());
        select(liturgy, 1);
        assertEquals("السلام لمريم العذراء",
                ((TextView) row(liturgy, 0).findViewById(R.id.tv_one)).getText().toString());

        // Position 0 opens the annual days, whose third section title names the mon_sanawy index.
        list.performItemClick(null, 0, 0);                      // the annual days
        MainActivity_kholagy annual = open(shadowOf(feasts).getNextStartedActivity());
        assertEquals("فهرس mon_sanawy", spinner(annual).getItemAtPosition(2));
    }
}
