/*
 * Walks every day of one Coptic year and checks that each reading source finds content for it. The
 * sources are the katamaras readings, the synaxarium, the one- and two-year Bible plans, the
 * liturgy screen once per distinct feast name, and the matins and psalmody feast names checked
 * against the keys of their year index sheets. DayOfTest shadows the katamarsReaders constructor,
 * so readers built inside activities compute the loop's day instead of the one they pass. The
 * Coptic and Gregorian calendars advance together, one day per turn.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.ibm.icu.util.CopticCalendar;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import io.reactivex.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SampleYearTest.DayOfTest.class)
public class SampleYearTest {

    @Rule
    public final InlineIo inlineIo = new InlineIo();

    /** While day is set, every katamarsReaders (the liturgy screen's too) computes that day. */
    @Implements(katamarsReaders.class)
    public static class DayOfTest {
        /**
         * Static so that the shadow of every new katamarsReaders sees it. Null keeps the Calendar
         * each caller passes.
         */
        static Calendar day;
        @RealObject
        katamarsReaders real;

        @Implementation
        protected void __constructor__(Activity activity, boolean saveOldState, Calendar now) {
            // Runs the real constructor with the same activity and flag. Only the Calendar
            // argument is replaced while day is set.
            Shadow.invokeConstructor(katamarsReaders.class, real, ClassParameter.from(Activity.class, activity),
                    ClassParameter.from(boolean.class, saveOldState),
                    ClassParameter.from(Calendar.class, day != null ? day : now));
        }
    }

    @Test
    public void everyDayOfACopticYearFindsItsSamples() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SanksarReaders synaxarium = new SanksarReaders(activity, false);
        // Built once before the loop and reused for every day. Only their loading and getmonth
        // methods are called below.
        Daily_bible oneYear = Robolectric.buildActivity(Daily_bible.class).setup().get();
        Daily_bible_twoyears twoYears = Robolectric.buildActivity(Daily_bible_twoyears.class).setup().get();
        InlineIo.drain();
        RxJavaPlugins.setErrorHandler(error -> { });                // a missing index leaves the spinner empty
        // the feast keys of the matins and the psalmody year indexes (their second row)
        List<Set<String>> columns = new ArrayList<>();
        // For each of the two index files, the cells of row 1 on the first sheet are decoded with
        // the same key and lower-cased. The eidName lookups below therefore ignore case; column 0
        // is matins and column 1 is psalmody.
        for (String index : new String[]{"kholagy/baker/the_year_all_index.xls",
                "psalmodySanawy/the_year_all_index.xls"}) {
            Set<String> keys = new HashSet<>();
            for (Cell cell : new HSSFWorkbook(activity.getAssets().open(index)).getSheetAt(0).getRow(1))
                keys.add(app.decodeText(activity, "orsozoxi".getBytes(), cell.toString()).toLowerCase());
            columns.add(keys);
        }
        BakeAshyarReaders matins = new BakeAshyarReaders(activity, false);
        PsalmodySanawyReaders psalmody = new PsalmodySanawyReaders(activity, false);
        Set<String> liturgies = new HashSet<>();
        // Months count from TOUT in CopticCalendar. The loop stops only when the Coptic YEAR
        // changes, so it also covers the short thirteenth month.
        CopticCalendar coptic = new CopticCalendar(1743, CopticCalendar.TOUT, 1);   // 11 September 2026
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(coptic.getTimeInMillis());
        // A fixed mid-morning hour keeps every day at the same time of day, whatever the wall
        // clock is when the test runs.
        day.set(Calendar.HOUR_OF_DAY, 10);
        for (; coptic.get(Calendar.YEAR) == 1743;
                coptic.add(Calendar.DAY_OF_YEAR, 1), day.add(Calendar.DAY_OF_YEAR, 1)) {
            katamarsReaders readings = new katamarsReaders(activity, true, day);
            String eid = readings.eidName;
            // Every assertion message starts with the ISO date and the feast name, so a failure
            // names the day. For example, a day with eid X yields "yyyy-mm-dd X ".
            String date = String.format(Locale.US, "%tF %s ", day, eid);
            // Katamaras taken from the Excel source must have a Kodas Bible reading. The other
            // path must have filled engelBaker instead.
            assertTrue(date, readings.isNewKatamarasFromExcel
                    ? readings.katamarasDay.getKodasBible() != null : !readings.engelBaker.isEmpty());

            // The synaxarium's own CopticCalendar is moved to the day before copticToString fills
            // sayer. The -1 is passed as it stands.
            synaxarium.copticCalendar.setTimeInMillis(day.getTimeInMillis());
            synaxarium.copticToString(-1);
            assertFalse(date, synaxarium.sayer.isEmpty());

            int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, so 1 is added before getmonth. January gives 1 and
            // December gives 12.
            int month = day.get(Calendar.MONTH) + 1;
            assertFalse(date, oneYear.loading(dayOfMonth, oneYear.getmonth(month)).isEmpty());
            // past the overview, the "+++" row, comes the day's text
            assertTrue(date, twoYears.loading(dayOfMonth, twoYears.getmonth(month), day.get(Calendar.YEAR)).size() > 1);

            // today's liturgy as its menu opens it, once for each day name
            if (liturgies.add(eid)) {
                // Set only around the liturgy screens and cleared in finally, so a failing screen
                // cannot leave it set for the remaining days.
                DayOfTest.day = day;
                try {
                    // Each of the three liturgy types is built with create only and then drained.
                    // A spinner with no entries fails the day and names the type.
                    for (String type : new String[]{"basely", "gergory", "hamal"}) {
                        MainActivity_kholagy liturgy = Robolectric.buildActivity(MainActivity_kholagy.class,
                                new Intent().putExtra("type", type)).create().get();
                        InlineIo.drain();
                        assertTrue(date + type, ((Spinner) liturgy.findViewById(R.id.spinner11)).getCount() > 0);
                    }
                } finally {
                    DayOfTest.day = null;
                }
            }
            // Locale.US fixes the weekday to English abbreviations such as "Sun", whatever the
            // JVM's default locale is.
            String dayName = new SimpleDateFormat("EEE", Locale.US).format(day.getTime());
            // The arguments are the Coptic day, the Coptic zero-based month, the Coptic year, then
            // the Gregorian day, the zero-based month and the year, plus the weekday. The
            // resulting eidName must be a key of the matins index.
            matins.calculateEvents(coptic.get(Calendar.DAY_OF_MONTH), coptic.get(Calendar.MONTH), 1743,
                    day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH), day.get(Calendar.YEAR), dayName);
            assertTrue(date + matins.eidName, columns.get(0).contains(matins.eidName.toLowerCase()));
            // Same call for the psalmody readers; their eidName is checked against the second
            // index's keys.
            psalmody.calculateEvents(coptic.get(Calendar.DAY_OF_MONTH), coptic.get(Calendar.MONTH), 1743,
                    day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH), day.get(Calendar.YEAR), dayName);
            assertTrue(date + psalmody.eidName, columns.get(1).contains(psalmody.eidName.toLowerCase()));
        }
    }
}
