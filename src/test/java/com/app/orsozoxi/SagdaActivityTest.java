/*
 * Clicks each type button on the Sagda menu and opens the SagdaActivity that the click starts. For
 * each type it checks that the section spinner has two entries with the right first title, and
 * that the first text row holds the shared opening prayer line.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SagdaActivityTest {

    @Rule
    public final InlineIo inlineIo = new InlineIo();

    @Test
    public void eachSagdaTypeShowsItsSectionsAndText() {
        // buttons and firstTitles are parallel arrays: index i pairs a menu button with the title
        // its first section must have, so both arrays must stay the same length and order.
        int[] buttons = {R.id.btn_tasbeha, R.id.btn_first, R.id.btn_second, R.id.btn_third};
        String[] firstTitles = {"سجدة التسبحة الأولى", "الصلاة الأولى للسجدة الأولى",
                "الصلاة الأولى للسجدة الثانية", "الصلاة الأولى للسجدة الثالثة"};
        Sagda_menu menu = Robolectric.buildActivity(Sagda_menu.class).setup().get();
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // The click only records the intent. Building the activity from getNextStartedActivity
            // starts it with the extras the menu put in that intent.
            SagdaActivity sagda = Robolectric.buildActivity(SagdaActivity.class,
                    shadowOf(menu).getNextStartedActivity()).setup().get();
            // Runs work the activity posted to the main looper during setup, so the spinner and
            // list are filled before they are read.
            shadowOf(Looper.getMainLooper()).idle();

            Spinner spinner = sagda.findViewById(R.id.spinner11);
            assertEquals(2, spinner.getCount());
            assertEquals(firstTitles[i], spinner.getItemAtPosition(0));
            ListView list = sagda.findViewById(R.id.liss1);
            // Row 1 is rendered straight through the list's adapter without scrolling. Each type
            // expects the same prayer line in its tv_one.
            TextView arabic = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_one);
            assertEquals("أيها الرب الإله ضابط الكل، نشكرك على كل حال.", arabic.getText().toString());
        }
    }
}
