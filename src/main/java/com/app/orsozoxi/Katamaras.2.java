/*
 * Chooses which readings and which event label to show for one date, from its Coptic day,
 * zero-based month and year and its Gregorian day, zero-based month, year and short weekday name.
 * calculateEvents styles the scroll view and fills the arabic and coptic date labels. It then
 * tests, in a fixed sequence, windows around the Calendar that getOrthodoxEaster returns, then
 * Coptic leap-year and weekday shifts, then Sunday and weekday feasts. The first test that matches
 * calls one of the load methods, writes the event label and returns a short text naming what was
 * read. For that date no later test runs, so the order of the tests is part of the logic.
 */
package com.app.orsozoxi;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Others.SavePrefs;
import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;
import com.ibm.icu.util.CopticCalendar;
import java.util.Calendar;

/**
 * Screen for the calculated readings; the three TextView fields are the shared output that
 * calculateEvents writes on every call.
 */
public class Katamaras extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {

    /**
     * Target for the Gregorian date line; calculateEvents calls setText on it with no null check,
     * so it must be bound before that method runs.
     */
    TextView arabic;
    /**
     * Target for the Coptic date line; the same binding precondition as arabic applies.
     */
    TextView coptic;
    /**
     * Receives the event label chosen by whichever branch of calculateEvents matches first; some
     * early-returning branches leave it unchanged.
     */
    TextView event;

    /**
     * hCopt is the Coptic day of month, mCopt the Coptic month counted from 0 (it is shown as
     * mCopt + 1), and yCopt the Coptic year. day, mon and year are the Gregorian date, with mon
     * counted from 0 as Calendar.MONTH expects. gmonth, despite its name, holds a three-letter
     * English weekday such as "Sun" or "Fri", as every comparison against it shows. The returned
     * string only describes the branch taken, and several branches return an empty string.
     */
    public String calculateEvents(int hCopt, int mCopt, int yCopt, int day, int mon, int year, String gmonth) {

        NestedScrollView2 nestedScrollView2 = findViewById(R.id.v_nested);
        // A missing saved preference is handled like a false flag, and both fall back to the
        // background drawable; only a saved true value gives plain white.
        WhiteBackgroundActivition whiteBackground = (WhiteBackgroundActivition) new SavePrefs<>(this, WhiteBackgroundActivition.class).load();
        if (whiteBackground != null) {
            if (!whiteBackground.isWhiteBackground()) {
                nestedScrollView2.setBackgroundResource(R.drawable.background);
            } else {
                nestedScrollView2.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        } else {
            nestedScrollView2.setBackgroundResource(R.drawable.background);
        }

        // dayOfWeekArabic receives gmonth, the weekday name, and both zero-based months are raised
        // by one for the month-name lookups.
        arabic.setText(dayOfWeekArabic(gmonth) + " " + day + " " + getmonthArabic(mon + 1) + " " + year);
        coptic.setText(hCopt + " " + getmonthCoptic(mCopt + 1) + " " + yCopt);


        // Starts from the current instant and overwrites only year, month and date, so the time of
        // day stays that of the call; the before/after tests below compare full instants through
        // compareTo, while the first match compares date fields only.
        Calendar c = Calendar.getInstance();


        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, mon);
        c.set(Calendar.DATE, day);

        // Debug output only; it does not affect which readings are chosen.
        Log.d("cal", "cal " + c.getTime().toString());
        Log.d("cal", "cal gmt " + c.getTime().toGMTString());

        // Anchor date for every window below; each window asks getOrthodoxEaster for a fresh
        // Calendar before shifting it, so shifting one never moves another.
        Calendar load = getOrthodoxEaster(year);
        int lday = load.get(Calendar.DATE);
        int lmon = load.get(Calendar.MONTH);


        //EID EL KYAMA
        if (year == load.get(Calendar.YEAR) && mon == lmon && day == lday) {
            // The anchor day itself is passed as "1" to load7maseenData; the window after the
            // anchor continues that numbering from 2.
            load7maseenData("1");
            event.setText(R.string.e_kyama);
            return "read eid kyama";
        }

        // Holds the weekday or week label built by later branches; it stays empty where a branch
        // sets the event from a resource directly.
        String arabicDay = "";


        //EL 69 YOM
        Calendar calc = getOrthodoxEaster(year);
        // DAY_OF_YEAR is set leniently, so subtracting from an early day of year rolls back into
        // the previous year instead of failing; calc ends up 69 days before the anchor and calc2
        // 66 days before it.
        calc.set(Calendar.DAY_OF_YEAR, calc.get(Calendar.DAY_OF_YEAR) - 69);
        Log.d("cal", "" + calc.getTime().toString());
        Calendar calc2 = getOrthodoxEaster(year);
        calc2.set(Calendar.DAY_OF_YEAR, calc2.get(Calendar.DAY_OF_YEAR) - 66);
        // Because && binds tighter than ||, this reads as (on or after calc and before calc2) or
        // exactly equal to calc2; isCalendarsEqual returning 0 or compareTo returning 1, which
        // Calendar.compareTo gives for a later instant, both count as on or after.
        if (((isCalendarsEqual(c, calc) == 0) || (c.compareTo(calc) == 1)) && (c.compareTo(calc2) == -1) || (c.compareTo(calc2) == 0)) {
            // Inside this window, Coptic day 8 of month index 5 takes precedence and reads
            // loadingAyam(8, 5) instead of the counted day.
            if (mCopt == 5 && hCopt == 8) {
                loadingAyam(8, 5);
                event.setText(R.string.e_jesus_inside_hykal);
                return "read d7'ol jesus el hykal from ayam katamars";

            }
            // Day number counted from calc, starting at 1: with calc on day-of-year 40 and c on
            // 42, mokdas2 is 3, sent as a string with the fixed "2".
            int mokdas2 = c.get(Calendar.DAY_OF_YEAR) - calc.get(Calendar.DAY_OF_YEAR) + 1;
            loadYounanData("" + mokdas2, "2");
            // A Thursday switches the label to e_fes7_younan; every other day of the window shows
            // e_soom_younan.
            if (gmonth.equals("Thu")) {
                event.setText(R.string.e_fes7_younan);
            } else {
                event.setText(R.string.e_soom_younan);
            }
            return "read yunan we are in day=" + mokdas2;
        }

        //EL 57 YOM
        Calendar calc3 = getOrthodoxEaster(year);
        calc3.set(Calendar.DAY_OF_YEAR, calc3.get(Calendar.DAY_OF_YEAR) - 57);
        Calendar calc4 = getOrthodoxEaster(year);
        calc4.set(Calendar.DAY_OF_YEAR, calc4.get(Calendar.DAY_OF_YEAR) - 9);
        // The window runs from calc3, 57 days before the anchor, inclusive, up to but excluding
        // the anchor, whose own date was already claimed above. So mokdas3 runs from 1 on calc3 to
        // 57 on the day before the anchor.
        if (((isCalendarsEqual(c, calc3) == 0) || (c.compareTo(calc3) == 1)) && ((c.compareTo(getOrthodoxEaster(year)) == -1))) {
            // Example: an anchor on day-of-year 110 puts calc3 on 53, and a date on 60 gives 60 -
            // 53 + 1 = 8.
            int mokdas3 = c.get(Calendar.DAY_OF_YEAR) - calc3.get(Calendar.DAY_OF_YEAR) + 1;
            // Two Coptic dates override the counted day while they fall early enough in the
            // window. Day 29 of month index 6 before day 50 loads soom entry "60", and day 10 of
            // month index 6 before day 49 loads "61"; both return before the day-number chain.
            if (mokdas3 < 50 && hCopt == 29 && mCopt == 6) {
                loadSoomData("60", "0");
                event.setText(R.string.e_beshara);
                return "read eid el beshara from katamars el ayam";
            }
            if (mokdas3 < 49 && hCopt == 10 && mCopt == 6) {
                loadSoomData("61", "0");
                event.setText(R.string.e_saleb);
                return "read eid el saleb";
            }
            // Named days are fixed counts from calc3: 2, 9, 16, 23, 30, 37 and 44 are seven apart,
            // and 49 to 57 are the consecutive days before the anchor, each with its own label.
            if (mokdas3 == 1) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_sabet_refa3_soom_kbier);
            } else if (mokdas3 == 2) {
                // On day 2, Coptic date 8 of month index 5 replaces the counted reading with
                // loadingAyam(8, 5), and the label joins both resource strings on two lines.
                if (mCopt == 5 && hCopt == 8) {
                    loadingAyam(8, 5);
                    Log.d("orso", "orsoعيد  دخول السيد المسيح الهيكل");
                    event.setText(getString(R.string.e_jesus_inside_hykal) + "\n" + getString(R.string.e_a7ad_refa3_soom_kbier));
                    return "read d7'ol jesus el hykal from ayam katamars";
                } else {
                    event.setText(R.string.e_a7ad_refa3_soom_kbier);
                    loadSoomData("" + mokdas3, "0");
                }
            } else if (mokdas3 == 9) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_a7ad_konoz);
            } else if (mokdas3 == 16) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_a7ad_tagroba);
            } else if (mokdas3 == 23) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_a7ad_ebn_dal);
            } else if (mokdas3 == 30) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_a7ad_samrya);
            } else if (mokdas3 == 37) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_a7ad_m7la3);
            } else if (mokdas3 == 44) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_a7ad_mwlood_3maa);
            } else if (mokdas3 == 49) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_gomat_7etam);
            } else if (mokdas3 == 50) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_sabt_laazer);
            } else if (mokdas3 == 51) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_a7ad_shaneen);
            } else if (mokdas3 == 52) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_mon_bas7a);
            } else if (mokdas3 == 53) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_tue_bas7a);
            } else if (mokdas3 == 54) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_wed_bas7a);
            } else if (mokdas3 == 55) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_khames_ahd);
            } else if (mokdas3 == 56) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_gomaa_azema);
            } else if (mokdas3 == 57) {
                loadSoomData("" + mokdas3, "0");
                event.setText(R.string.e_sabt_farah);
            } else {
                // Every remaining day still loads its own counted entry; only its label is built
                // from a weekday plus a week.
                loadSoomData("" + mokdas3, "0");
                // The weekday follows mokdas3 modulo 7: remainder 3 gives e_mon, 4 e_tue, 5 e_wed,
                // 6 e_thur, 0 e_fri and 1 e_sat. Days with remainder 2 were all taken by the named
                // branches above. For example, 24 % 7 = 3, so day 24 is labelled e_mon.
                if (mokdas3 == 3 || mokdas3 == 10 || mokdas3 == 17 || mokdas3 == 24 || mokdas3 == 31 || mokdas3 == 38 || mokdas3 == 45) {
                    arabicDay = getString(R.string.e_mon);
                } else if (mokdas3 == 4 || mokdas3 == 11 || mokdas3 == 18 || mokdas3 == 25 || mokdas3 == 32 || mokdas3 == 39 || mokdas3 == 46) {
                    arabicDay = getString(R.string.e_tue);
                } else if (mokdas3 == 5 || mokdas3 == 12 || mokdas3 == 19 || mokdas3 == 26 || mokdas3 == 33 || mokdas3 == 40 || mokdas3 == 47) {
                    arabicDay = getString(R.string.e_wed);
                } else if (mokdas3 == 6 || mokdas3 == 13 || mokdas3 == 20 || mokdas3 == 27 || mokdas3 == 34 || mokdas3 == 41 || mokdas3 == 48) {
                    arabicDay = getString(R.string.e_thur);
                } else if (mokdas3 == 7 || mokdas3 == 14 || mokdas3 == 21 || mokdas3 == 28 || mokdas3 == 35 || mokdas3 == 42) {
                    arabicDay = getString(R.string.e_fri);
                } else if (mokdas3 == 8 || mokdas3 == 15 || mokdas3 == 22 || mokdas3 == 29 || mokdas3 == 36 || mokdas3 == 43) {
                    arabicDay = getString(R.string.e_sat);
                }
                // Weeks are the six-day runs between the named days, so day 24 falls in 24..29 and
                // its label becomes e_mon plus e_week4; only days 45 to 48 reach the last branch,
                // because 49 and later are named.
                if ((mokdas3 >= 3 && mokdas3 <= 8)) {
                    arabicDay += " " + getString(R.string.e_week1);
                } else if ((mokdas3 >= 10 && mokdas3 <= 15)) {
                    arabicDay += " " + getString(R.string.e_week2);
                } else if ((mokdas3 >= 17 && mokdas3 <= 22)) {
                    arabicDay += " " + getString(R.string.e_week3);
                } else if ((mokdas3 >= 24 && mokdas3 <= 29)) {
                    arabicDay += " " + getString(R.string.e_week4);
                } else if ((mokdas3 >= 31 && mokdas3 <= 36)) {
                    arabicDay += " " + getString(R.string.e_week5);
                } else if ((mokdas3 >= 38 && mokdas3 <= 43)) {
                    arabicDay += " " + getString(R.string.e_week6);
                } else if (mokdas3 >= 45) {
                    arabicDay += " " + getString(R.string.e_week7);
                }
                event.setText(arabicDay);
            }
            return "read soom kyama we are in day=" + mokdas3;
        }

        //******* MOKDASS KAYAMA
        Calendar calc1 = getOrthodoxEaster(year);
        // calc1 is the day after the anchor and calc2Under is 49 days after it; the window covers
        // both ends.
        calc1.set(Calendar.DAY_OF_YEAR, calc1.get(Calendar.DAY_OF_YEAR) + 1);

        Calendar calc2Under = getOrthodoxEaster(year);
        calc2Under.set(Calendar.DAY_OF_YEAR, calc2Under.get(Calendar.DAY_OF_YEAR) + 49);


        // As in the first window, && binds tighter than ||, so exact equality with calc2Under
        // alone also matches.
        if (((isCalendarsEqual(c, calc1) == 0) || (c.compareTo(calc1) == 1)) && (c.compareTo(calc2Under) == -1) || isCalendarsEqual(c, calc2Under) == 0) {
            // Adding 2 makes the day after the anchor number 2, following the anchor's own "1":
            // anchor plus 39 days gives 40 and e_sood, and anchor plus 49 gives 50 and e_helol.
            int mokdas1 = c.get(Calendar.DAY_OF_YEAR) - calc1.get(Calendar.DAY_OF_YEAR) + 2;
            load7maseenData("" + mokdas1);

            if (mokdas1 == 40) {
                event.setText(R.string.e_sood);
            } else if (mokdas1 == 50) {
                event.setText(R.string.e_helol);
            } else {
                event.setText(R.string.e_7maseen);
            }
            if (mokdas1 != 51) {
                return "read from katmars el kamaseen we are in day=" + mokdas1;
            }
        }

        //Kiahk in Coptic leap years
        String g = String.valueOf(yCopt);
        // The last two digits of the Coptic year decide the leap test: 1740 gives "40", and 40 % 4
        // == 0, while 1739 gives 39 and fails. substring(2, 4) needs at least four digits, or it
        // throws StringIndexOutOfBoundsException.
        String nas = g.substring(2, 4);
        int ressting = Integer.valueOf(nas);
        // Branches are tried in order, so days 27, 28 and 29 of month index 3 are settled by the
        // first two tests whatever the weekday, and only days 25, 26 and 30 reach the
        // weekday-dependent branches. Day 27 loads the readings of day 28, and days 28 and 29 both
        // load day 29.
        if (((ressting % 4) == 0) && mCopt == 3) {
            if (hCopt == 27) {
                loadingAyam(28, 3);
                event.setText(R.string.e_barmoon_melad);
                return "read barmoon 28 kiahk instead of 27kiahk";
            } else if (hCopt == 28 || hCopt == 29) {
                loadingAyam(29, 3);
                event.setText(R.string.e_melad);
                return "read 29 kiahk";

            } else if ((hCopt == 27) && (gmonth.equals("Fri"))) {
                loadingAyam(28, 3);
                event.setText(R.string.e_barmoon_melad);
                return "read barmon melad 28 kiahk";
            } else if ((hCopt == 30) && (mCopt == 3) && (gmonth.equals("Sun"))) {
                loadingAyam(30, 3);
                event.setText(getString(R.string.e_melad_second_day));
                return "read 30 kiahk";
            } else if ((hCopt == 26) && (gmonth.equals("Fri"))) {
                loadingAyam(28, 3);
                event.setText(R.string.e_barmoon_melad);
                return "read barmon melad 28 kiahk";
            } else if ((hCopt == 27) && (gmonth.equals("Sat"))) {
                loadingAyam(28, 3);
                event.setText(R.string.e_barmoon_melad);
                return "read barmon melad 28 kiahk";
            } else if ((hCopt == 25) && (gmonth.equals("Fri"))) {
                loadingAyam(28, 3);
                event.setText(R.string.e_barmoon_melad);
                return "read barmon melad 28 kiahk";
            } else if ((hCopt == 26) && (gmonth.equals("Sat"))) {
                loadingAyam(28, 3);
                event.setText(R.string.e_barmoon_melad);
                return "read barmon melad 28 kiahk";
            } else if ((hCopt == 27) && (gmonth.equals("Sun"))) {
                loadingAyam(28, 3);
                event.setText(R.string.e_barmoon_melad);
                return "read barmon melad 28 kiahk";
            }

        }
        // Runs for every year, including leap years not caught above. A Friday on day 26, 27 or
        // 28, a Saturday on 27 or 28, or a Sunday on 28 all load day 28 of month index 3. A Sunday
        // on 29 loads day 29, and a Sunday on 30 loads day 30. Example: day 26 on a Friday shows
        // e_barmoon_melad and reads day 28.
        if ((mCopt == 3) && (hCopt == 28) && (gmonth.equals("Fri"))) {
            loadingAyam(28, 3);
            event.setText(R.string.e_barmoon_melad);
            return "read barmon melad 28 kiahk";
        } else if ((hCopt == 30) && (mCopt == 3) && (gmonth.equals("Sun"))) {
            loadingAyam(30, 3);
            event.setText(getString(R.string.e_melad_second_day));
            return "read 30 kiahk";
        } else if ((mCopt == 3) && (hCopt == 27) && (gmonth.equals("Fri"))) {
            loadingAyam(28, 3);
            event.setText(R.string.e_barmoon_melad);
            return "read barmon melad 28 kiahk";
        } else if ((mCopt == 3) && (hCopt == 28) && (gmonth.equals("Sat"))) {
            loadingAyam(28, 3);
            event.setText(R.string.e_barmoon_melad);
            return "read barmon melad 28 kiahk";
        } else if ((mCopt == 3) && (hCopt == 29) && (gmonth.equals("Sun"))) {
            loadingAyam(29, 3);
            event.setText(R.string.e_melad);
            return "read 29 kiahk";
        } else if ((mCopt == 3) && (hCopt == 26) && (gmonth.equals("Fri"))) {
            loadingAyam(28, 3);
            event.setText(R.string.e_barmoon_melad);
            return "read barmon melad 28 kiahk";
        } else if ((mCopt == 3) && (hCopt == 27) && (gmonth.equals("Sat"))) {
            loadingAyam(28, 3);
            event.setText(R.string.e_barmoon_melad);
            return "read barmon melad 28 kiahk";
        } else if ((mCopt == 3) && (hCopt == 28) && (gmonth.equals("Sun"))) {
            loadingAyam(28, 3);
            event.setText(R.string.e_barmoon_melad);
            return "read barmon melad 28 kiahk";
        }
        boolean monTime = false;
        boolean tueTime = false;
        // For dates in month index 2 or 3, looks up the weekday of day 1 of month index 3 in the
        // same Coptic year with ICU's CopticCalendar; monTime and tueTime later shift the Sunday
        // readings of that stretch.
        if (mCopt == 2 || mCopt == 3) {
            // A new CopticCalendar starts at the current instant; only day, month and year are
            // overwritten, which is all the weekday lookup uses.
            CopticCalendar cc = new CopticCalendar();
            cc.set(Calendar.DAY_OF_MONTH, 1);
            cc.set(Calendar.MONTH, 3);
            cc.set(Calendar.YEAR, yCopt);
            // dayOfWeek's result is compared with the same short English names used for gmonth.
            if (dayOfWeek(cc.get(Calendar.DAY_OF_WEEK)).equals("Mon")) {
                monTime = true;
            } else if (dayOfWeek(cc.get(Calendar.DAY_OF_WEEK)).equals("Tue")) {
                // A Tuesday start counts only in years whose last two digits divide by 4, the same
                // test the leap-year block uses.
                int year4divide = Integer.valueOf(String.valueOf(yCopt).substring(2, 4));
                if (year4divide % 4 == 0) {
                    tueTime = true;
                }
            }
        }
        //7'TAT
        if ((mCopt == 4) && (hCopt == 9) && (gmonth.equals("Fri"))) {
            loadingAyam(10, 4);
            event.setText(R.string.e_barmoon_gotas);
            return "read barmon eid 7'otas 10 tobak";
        } else if ((mCopt == 4) && (hCopt == 10) && (gmonth.equals("Sat"))) {
            event.setText(R.string.e_barmoon_gotas);
            loadingAyam(10, 4);
            return "read barmon eid 7'otas 10 toba";
        } else if ((mCopt == 4) && (hCopt == 8) && (gmonth.equals("Fri"))) {
            event.setText(R.string.e_barmoon_gotas);
            loadingAyam(10, 4);
            return "read barmon eid 7'otas 10 toba";
        } else if ((mCopt == 4) && (hCopt == 9) && (gmonth.equals("Sat"))) {
            event.setText(R.string.e_barmoon_gotas);
            loadingAyam(10, 4);
            return "read barmon eid 7'otas 10 toba";
        } else if ((mCopt == 4) && (hCopt == 10) && (gmonth.equals("Sun"))) {
            event.setText(R.string.e_barmoon_gotas);
            loadingAyam(10, 4);
            return "read barmon eid 7'otas 10 toba";
        }

        // Days 17, 18 and 19 of month index 0 read their own date whatever the weekday, and return
        // an empty string before the Sunday test.
        if (mCopt == 0 && hCopt > 16 && hCopt < 20) {
            event.setText(R.string.e_saleb);
            loadingAyam(hCopt, mCopt);
            return "";

        }

        //Sunday readings
        if (gmonth.equals("Sun")) {
            // Listed feast dates read their own date first; every other Sunday falls to the week
            // logic in the final else.
            if (hCopt == 6 && mCopt == 4) {
                event.setText(R.string.e_7etan);
                loadingAyam(6, 4);
                return "read 7'tan";

            } else if (hCopt == 11 && mCopt == 4) {
                event.setText(R.string.e_gotas);
                loadingAyam(11, 4);
                return "";
            } else if (hCopt == 12 && mCopt == 4) {
                event.setText(R.string.e_gotas_second_day);
                loadingAyam(12, 4);
                return "";
            } else if (hCopt == 13 && mCopt == 4) {
                event.setText(R.string.e_ors_kana_galel);
                loadingAyam(13, 4);
                return "";
            } else if (hCopt == 8 && mCopt == 5) {
                event.setText(R.string.e_jesus_inside_hykal);
                loadingAyam(8, 5);
                return "read 3id";
            } else if (hCopt == 10 && mCopt == 6) {
                event.setText(R.string.e_saleb_zohor);
                loadingAyam(10, 6);
                return "read 3id ";
            } else if (hCopt == 29 && mCopt != 3 && mCopt != 4) {
                event.setText(R.string.e_tzkar_beshara);
                loadSoomData("60", "0");
                if (mCopt == 6) {
                    event.setText(R.string.e_beshara);
                }
                return "read 3id ";
            } else if (hCopt == 24 && mCopt == 8) {
                event.setText(R.string.e_jesus_inside_masr);
                loadingAyam(24, 8);
                return "read 3id ";
            } else if (hCopt == 13 && mCopt == 11) {
                event.setText(R.string.e_tagaly);
                loadingAyam(13, 11);
                return "read 3id ";
            } else if (hCopt == 1 && mCopt == 0) {
                event.setText(R.string.e_nayrooz);
                loadingAyam(1, 0);
                return "read 3id ";
            } else if (hCopt == 17 && mCopt == 0) {
                event.setText(R.string.e_saleb);
                loadingAyam(17, 0);
                return "read 3id ";
            } else {
                int load7adWeek;
                // Week number from the day of month in steps of seven: 1-7 is week 1, 8-14 week 2,
                // 15-21 week 3, 22-28 week 4 and 29-30 week 5. Example: hCopt 23 gives week 4.
                if (hCopt < 8) {
                    arabicDay = getString(R.string.week1);
                    load7adWeek = 1;
                } else if (hCopt < 15) {
                    arabicDay = getString(R.string.week2);
                    load7adWeek = 2;
                } else if (hCopt < 22) {
                    arabicDay = getString(R.string.week3);
                    load7adWeek = 3;
                } else if (hCopt < 29) {
                    arabicDay = getString(R.string.week4);
                    load7adWeek = 4;
                } else {
                    arabicDay = getString(R.string.week5);
                    load7adWeek = 5;
                }


                // In month index 0, the Sundays on days 8, 15, 22 and 29 load one week lower than
                // load7adWeek would give (day 8 loads week 1, not 2), and these return without
                // touching the event label.
                if ((mCopt == 0) && (hCopt == 1) && (gmonth.equals("Sun"))) {
                    loadingAyam(1, 0);
                    return "";
                } else if ((mCopt == 0) && (hCopt == 8) && (gmonth.equals("Sun"))) {
                    loadingA7ad(1, 0);
                    return "";
                } else if ((mCopt == 0) && (hCopt == 15) && (gmonth.equals("Sun"))) {
                    loadingA7ad(2, 0);
                    return "";
                } else if ((mCopt == 0) && (hCopt == 22) && (gmonth.equals("Sun"))) {
                    loadingA7ad(3, 0);
                    return "";
                } else if ((mCopt == 0) && (hCopt == 29) && (gmonth.equals("Sun"))) {
                    loadingA7ad(4, 0);
                    return "";
                } else if (monTime) {
                    if (hCopt == 30 && mCopt == 2) {
                        loadingA7ad(1, 3);
                        event.setText(getString(R.string.e_katamars_a7ad) + " " + getString(R.string.week1));
                    } else if (hCopt == 7 && mCopt == 3) {
                        loadingA7ad(2, 3);
                        event.setText(getString(R.string.e_katamars_a7ad) + " " + getString(R.string.week2));
                    } else if (hCopt == 14 && mCopt == 3) {
                        loadingA7ad(3, 3);
                        event.setText(getString(R.string.e_katamars_a7ad) + " " + getString(R.string.week3));
                    } else if (hCopt == 21 && mCopt == 3) {
                        loadingA7ad(4, 3);
                        event.setText(getString(R.string.e_katamars_a7ad) + " " + getString(R.string.week4));

                    } else {
                        // Other Sundays in this case repeat the month index 0 checks and otherwise
                        // read the computed week of their own month.
                        if ((mCopt == 0) && (hCopt == 1) && (gmonth.equals("Sun"))) {
                            loadingAyam(1, 0);
                            return "";
                        } else if ((mCopt == 0) && (hCopt == 8) && (gmonth.equals("Sun"))) {
                            loadingA7ad(1, 0);
                            return "";
                        } else if ((mCopt == 0) && (hCopt == 15) && (gmonth.equals("Sun"))) {
                            loadingA7ad(2, 0);
                            return "";
                        } else if ((mCopt == 0) && (hCopt == 22) && (gmonth.equals("Sun"))) {
                            loadingA7ad(3, 0);
                            return "";
                        } else if ((mCopt == 0) && (hCopt == 29) && (gmonth.equals("Sun"))) {
                            loadingA7ad(4, 0);
                            return "";
                        }
                        if (load7adWeek==5){
                            loadingA7ad(5, mCopt);
                        }else{
                            loadingA7ad(load7adWeek, mCopt);
                        }
                        event.setText(getString(R.string.e_katamars_a7ad) + " " + arabicDay);
                    }
                } else if (tueTime) {
                    // With a Tuesday start, the Sunday before is day 29 of month index 2, and the
                    // next three Sundays fall on days 6, 13 and 20 of month index 3; these read
                    // weeks 1 to 4 of month index 3.
                    if (hCopt == 29 && mCopt == 2) {
                        loadingA7ad(1, 3);
                        event.setText(getString(R.string.e_katamars_a7ad) + " " + getString(R.string.week1));
                    } else if (hCopt == 6 && mCopt == 3) {
                        loadingA7ad(2, 3);
                        event.setText(getString(R.string.e_katamars_a7ad) + " " + getString(R.string.week2));
                    } else if (hCopt == 13 && mCopt == 3) {
                        loadingA7ad(3, 3);
                        event.setText(getString(R.string.e_katamars_a7ad) + " " + getString(R.string.week3));
                    } else if (hCopt == 20 && mCopt == 3) {
                        loadingA7ad(4, 3);
                        event.setText(getString(R.string.e_katamars_a7ad) + " " + getString(R.string.week4));

                    } else {
                        if ((mCopt == 0) && (hCopt == 1) && (gmonth.equals("Sun"))) {
                            loadingAyam(1, 0);
                            return "";
                        } else if ((mCopt == 0) && (hCopt == 8) && (gmonth.equals("Sun"))) {
                            loadingA7ad(1, 0);
                            return "";
                        } else if ((mCopt == 0) && (hCopt == 15) && (gmonth.equals("Sun"))) {
                            loadingA7ad(2, 0);
                            return "";
                        } else if ((mCopt == 0) && (hCopt == 22) && (gmonth.equals("Sun"))) {
                            loadingA7ad(3, 0);
                            return "";
                        } else if ((mCopt == 0) && (hCopt == 29) && (gmonth.equals("Sun"))) {
                            loadingA7ad(4, 0);
                            return "";
                        }

                        if (load7adWeek==5){
                            loadingA7ad(5, mCopt);
                        }else{
                            loadingA7ad(load7adWeek, mCopt);
                        }
                        event.setText(getString(R.string.e_katamars_a7ad) + " " + arabicDay);
                    }
                } else {
                    if ((mCopt == 0) && (hCopt == 1) && (gmonth.equals("Sun"))) {
                        loadingAyam(1, 0);
                        return "";
                    } else if ((mCopt == 0) && (hCopt == 8) && (gmonth.equals("Sun"))) {
                        loadingA7ad(1, 0);
                        return "";
                    } else if ((mCopt == 0) && (hCopt == 15) && (gmonth.equals("Sun"))) {
                        loadingA7ad(2, 0);
                        return "";
                    } else if ((mCopt == 0) && (hCopt == 22) && (gmonth.equals("Sun"))) {
                        loadingA7ad(3, 0);
                        return "";
                    } else if ((mCopt == 0) && (hCopt == 29) && (gmonth.equals("Sun"))) {
                        loadingA7ad(4, 0);
                        return "";
                    }
                    // Ordinary Sundays read the computed week of the current month, labelled
                    // e_katamars_a7ad followed by the week name.
                    if (load7adWeek==5){
                        loadingA7ad(5, mCopt);
                    }else{
                        loadingA7ad(load7adWeek, mCopt);
                    }

                    event.setText(getString(R.string.e_katamars_a7ad) + " " + arabicDay);
                }
                // Every Sunday that reaches the week logic returns here, the monTime and tueTime
                // cases included.
                return "read from katamars el a7ad";


            }
        } else {

            // On weekdays this chain picks only the label, and the first match wins. So days 28
            // and 29 of month index 3 get their own labels before the range test for that month
            // further down.
            if ((hCopt == 29) && (mCopt == 3)) {
                event.setText(R.string.e_melad);
            } else if ((hCopt == 28) && (mCopt == 3)) {
                event.setText(R.string.e_barmoon_melad);

            } else if ((hCopt == 6) && (mCopt == 4)) {
                event.setText(R.string.e_7etan);

            } else if ((hCopt == 10) && (mCopt == 4)) {
                event.setText(R.string.e_barmoon_gotas);

            } else if ((hCopt == 11) && (mCopt == 4)) {
                event.setText(R.string.e_gotas);

            } else if ((hCopt == 12) && (mCopt == 4)) {
                event.setText(R.string.e_gotas_second_day);

            } else if ((hCopt == 13) && (mCopt == 4)) {
                event.setText(R.string.e_ors_kana_galel);

            } else if ((hCopt == 21) && (mCopt == 4)) {
                event.setText(R.string.e_3dra_tzkar_ny7ah);

            } else if ((hCopt == 8) && (mCopt == 5)) {
                event.setText(R.string.e_jesus_inside_hykal);

            } else if ((hCopt == 10) && (mCopt == 6)) {
                event.setText(R.string.e_saleb_zohor);

            } else if ((hCopt == 29) && (mCopt == 6)) {
                event.setText(R.string.e_beshara);

            } else if ((hCopt == 24) && (mCopt == 8)) {
                event.setText(R.string.e_jesus_inside_masr);

            } else if ((hCopt == 1) && (mCopt == 11)) {
                event.setText(R.string.e_3dra_soom);

            } else if ((hCopt == 13) && (mCopt == 11)) {
                event.setText(R.string.e_tagaly);

            } else if ((hCopt == 16) && (mCopt == 11)) {
                event.setText(R.string.e_gasad_3dra_sood);

            } else if ((hCopt == 1) && (mCopt == 0)) {
                event.setText(R.string.e_nayrooz);

            } else if ((hCopt == 17) && (mCopt == 0)) {
                event.setText(R.string.e_saleb);

            } else if ((hCopt == 16) && (mCopt == 2)) {
                event.setText(R.string.e_soom_melad_start);

            } else if (((hCopt > 16) && (mCopt == 2)) || (hCopt < 28) && (mCopt == 3)) {
                event.setText(R.string.e_soom_melad);

            } else if ((hCopt == 30) && (mCopt == 3)){
                event.setText(getString(R.string.e_melad_second_day));

            } else {
                event.setText(R.string.e_katamars_ayam);
            }

            // Runs after whichever weekday label was chosen, so the loaded readings are always
            // those of the date itself.
            loadingAyam(hCopt, mCopt);
        }

        // Only weekdays reach this return, because every Sunday returned inside the block above.
        return "read from katamars ayam";
    }

}
