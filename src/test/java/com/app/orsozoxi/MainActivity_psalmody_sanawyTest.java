/*
 * Tests PsalmodySanawyReaders' key for fixed dates, and the list MainActivity_psalmody_sanawy
 * shows for today when opened from its menu. The second test derives what it expects from the
 * current key and clock, so it holds on any day: from 17:00 the expected theotokia is the next
 * day's, and the Adam psali appears exactly when the key is sanwy_sun_1.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_psalmody_sanawyTest {

    @Rule
    public final InlineIo inlineIo = new InlineIo();

    @Test
    public void sundaysTakeTheVariantOfTheirSeason() {
        PsalmodySanawyReaders readers = new PsalmodySanawyReaders(null, false);
        // Same argument order as calculateEvents in the baker test, both months from 0; Kiahk 11
        // 1743 is Sunday 20 December 2026 and gives sanwy_sun_2, while a Wednesday gives
        // sanwy_wed.
        readers.calculateEvents(23, 4, 1743, 31, 0, 2027, "Sun");      // Toba 23: between Christmas and Lent
        assertEquals("sanwy_sun_1", readers.eidName);
        readers.calculateEvents(11, 3, 1743, 20, 11, 2026, "Sun");     // Kiahk 11
        assertEquals("sanwy_sun_2", readers.eidName);
        readers.calculateEvents(7, 3, 1743, 16, 11, 2026, "Wed");      // Kiahk 7
        assertEquals("sanwy_wed", readers.eidName);
    }

    @Test
    public void todaysPsalmodyListsThePartsMarkedForTodaysKey() {
        MainActivity_psalmody_sanawy_menu menu = Robolectric.buildActivity(MainActivity_psalmody_sanawy_menu.class).setup().get();
        menu.findViewById(R.id.btn_today_psalmody).performClick();
        MainActivity_psalmody_sanawy activity = Robolectric.buildActivity(MainActivity_psalmody_sanawy.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        // Idling 500 ms of main-looper time lets the screen finish loading before its spinner is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        String key = new PsalmodySanawyReaders(activity, true).eidName;
        // the theotokia of the weekday the key is for: the next day's from 17:00
        Calendar day = Calendar.getInstance();
        if (day.get(Calendar.HOUR_OF_DAY) >= 17)
            day.add(Calendar.DAY_OF_YEAR, 1);
        String[] theotokias = {"الأحد", "الإثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت"};

        Spinner spinner = activity.findViewById(R.id.spinner11);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++)
            titles.add((String) spinner.getItemAtPosition(i));
        assertEquals("صلاة باكر من الأجبية", titles.get(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_go_to_agpya).getVisibility());
        assertEquals("الهوس الأول", titles.get(1));
        assertEquals("ذكصولوجية العذراء مريم", titles.get(2));          // the saints' row, from Saints_Doxology
        // DAY_OF_WEEK counts from 1 for Sunday, so subtracting 1 indexes the names, which start at
        // Sunday; a Tuesday, 3, gives index 2.
        String theotokia = "ثيؤطوكية " + theotokias[day.get(Calendar.DAY_OF_WEEK) - 1];
        assertTrue(titles.toString(), titles.contains(theotokia));
        // Only one theotokia, the one for the key's weekday, may be listed.
        assertEquals(titles.toString(), 1, titles.stream().filter(t -> t.startsWith("ثيؤطوكية")).count());
        assertEquals(key.equals("sanwy_sun_1"), titles.contains("إبصالية آدام للأحد"));

        // Selecting the expected theotokia reloads liss1 after another 500 ms idle.
        spinner.setSelection(titles.indexOf(theotokia));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // its text, not the one empty row shown when the part has no sheet
        assertTrue(((ListView) activity.findViewById(R.id.liss1)).getAdapter().getCount() > 1);
    }
}
