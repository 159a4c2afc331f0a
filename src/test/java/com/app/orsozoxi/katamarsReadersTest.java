/*
 * Tests build katamarsReaders for a fixed moment through its three-argument constructor and check
 * the feast and season names it picks, its move to the next day after five in the evening, and the
 * readings it loads. at() builds the Calendar. assertDay fixes the hour at 10 and saveOldState at
 * false, so the evening rule cannot shift the day being checked. Dates are Gregorian; the trailing
 * comments name the feast or Coptic date each line checks.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class katamarsReadersTest {

    /**
     * The activity is only built, not set up, so none of its lifecycle methods run. It serves as
     * the Context passed to katamarsReaders.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    private katamarsReaders at(int year, int month, int day, int hour, boolean saveOldState) {
        Calendar now = Calendar.getInstance();
        // Calendar months start at zero, so at(2026, 4, 12, ...) sets April 12. Minutes and
        // seconds are zeroed; milliseconds keep the value from getInstance.
        now.set(year, month - 1, day, hour, 0, 0);
        return new katamarsReaders(activity, saveOldState, now);
    }

    private void assertDay(String eidName, String splashEid, int year, int month, int day) {
        katamarsReaders k = at(year, month, day, 10, false);
        // The date string is the assertion message, so a failure names the day that broke.
        assertEquals(year + "-" + month + "-" + day, eidName, k.eidName);
        assertEquals(year + "-" + month + "-" + day, splashEid, k.splashEid);
    }

    @Test
    public void feastsAndSeasonsHaveTheNamesTheCallersCompare() {
        assertDay("kyama", "kyama", 2026, 4, 12);                       // Easter
        assertDay("a7d_shaaneen", "a7d_shaaneen", 2026, 4, 5);          // Palm Sunday
        assertDay("gomaa_azema", "alam", 2026, 4, 10);                  // Good Friday
        // Days without a splash image expect an empty splashEid.
        assertDay("soom_kber_week2", "", 2026, 2, 23);                  // Great Lent, Monday of week 2
        assertDay("soom_kber_week1_sat_sun", "", 2026, 2, 21);          // Great Lent, Saturday of week 1
        assertDay("soom_Younah_Thu", "", 2026, 2, 5);                   // Jonah's Passover
        assertDay("eid_melad", "melad", 2026, 1, 7);                    // 29 Kiahk 1742
        assertDay("eid_melad", "melad", 2024, 1, 7);                    // 28 Kiahk 1740
        assertDay("barmoon_gotas_lastday_sun", "", 2026, 1, 18);        // 10 Toba on a Sunday
        assertDay("eid_gotas", "gotas", 2026, 1, 19);                   // Theophany
        assertDay("soud", "", 2026, 5, 21);                             // Ascension
        assertDay("sanwy_days2_fetar", "", 2025, 10, 20);               // 10 Baba, a Monday
        assertDay("sanwy_sun_2", "", 2025, 10, 19);                     // 9 Baba, a Sunday
    }

    @Test
    public void fromFivePmOnlySaveOldStateMovesToTheNextDay() {
        katamarsReaders today = at(2025, 10, 20, 18, false);
        assertFalse(today.after5);
        // Without saveOldState, 18:00 on 20 October 2025 stays on Coptic day 10 and after5 stays
        // false.
        assertEquals(10, today.copticDay);

        katamarsReaders tomorrow = at(2025, 10, 20, 18, true);
        assertTrue(tomorrow.after5);
        // The same moment with saveOldState moves to day 11, yet eidName is the same as day 10's.
        assertEquals(11, tomorrow.copticDay);
        assertEquals("sanwy_days2_fetar", tomorrow.eidName);

        // Good Friday evening reads Saturday of Joy; that Saturday's own evening stays its own.
        assertEquals("sabt_farah_Fri", at(2026, 4, 10, 18, true).eidName);
        katamarsReaders saturday = at(2026, 4, 11, 18, true);
        assertEquals("sabt_farah", saturday.eidName);
        // On Saturday of Joy, 18:00 with saveOldState neither sets after5 nor moves the name on.
        assertFalse(saturday.after5);
    }

    @Test
    public void theDaySheetFillsTheLiturgyReadings() {
        katamarsReaders k = at(2025, 10, 20, 10, false);
        // A Monday of the Nativity fast period goes through the day-sheet path, and both flags
        // must be set for it.
        assertTrue(k.isNewKatamarasFromExcel && k.isReadSoomKeber);
        assertEquals("مزمور القداس", k.katamarasDay.getKodasMzmor().getMainTitle());
        // The liturgy Gospel on this day has two content parts. The first starts with John 1:1.
        assertEquals(2, k.katamarasDay.getKodasBible().getContentParts().size());
        assertTrue(k.katamarasDay.getKodasBible().getContentParts().get(0).startsWith("فِي الْبَدْءِ كَانَ الْكَلِمَةُ"));
        assertEquals("البولس من رسالة معلمنا بولس الرسول", k.katamarasDay.getBoles().getIntro());
    }

    @Test
    public void holyMondayReadsItsTextLists() {
        katamarsReaders k = at(2026, 4, 6, 10, false);
        // Holy Monday does not use the sheet. Its readings come as string lists: index 0 is the
        // section title and index 1 the reference.
        assertFalse(k.isNewKatamarasFromExcel);
        assertEquals("النبؤات", k.nabwoatData.get(0));
        assertEquals("سفر التكوين 1 : 1 - 2", k.nabwoatData.get(1));
        assertTrue(k.mzmorBaker.get(1).startsWith("من مزامير أبينا داود النبي"));
        assertEquals(5, k.engelBaker.size());               // title, reference, John 1:1-3
        assertTrue(k.engelBaker.get(2).startsWith("(1) فِي الْبَدْءِ كَانَ الْكَلِمَةُ"));
    }
}
