/*
 * Shows the readings for a Coptic date picked elsewhere in the app, and plays a looping audio
 * track while it is open. Each time the screen resumes with a pending date, onResume measures how
 * many days that date is from today, works out the matching Gregorian date, clears the list and
 * hands both dates to calculateEvents. loadinmapp regroups the strings from updatelistOld under
 * the single key "0". loadYounanData resets the fasting flags, swaps the menu for a progress
 * indicator and loads a spreadsheet from the katamars/younan asset path.
 */
package com.app.orsozoxi;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Views.NonScrollListView;
import com.ibm.icu.util.CopticCalendar;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Registered as its own media-completion and click listener, so one instance serves as both the
 * player callback and the click handler for its views.
 */
public class Katamaras extends BaseActivity implements
        MediaPlayer.OnCompletionListener, View.OnClickListener {
    /**
     * Started in looping mode by playSong and stopped in onDestroy.
     */
    private MediaPlayer mp;
    /**
     * Scrolled back to its first row after each date reload in onResume.
     */
    private NonScrollListView listViewFootballLegend;
    /**
     * Emptied in onResume just before calculateEvents runs for the new date.
     */
    List<Bible> legendList;
    /**
     * Replaced by loadinmapp with a new map that holds exactly one entry, under key "0".
     */
    HashMap<String, ArrayList<String>> levelsMap;
    ArrayList<String> levels;
    /**
     * Its background switches to btn_play once playback has started.
     */
    Button playmusic;
    /**
     * bb through bo are the values typeofslah returns; each one answers to the code with the same
     * letters, so "mb" or "Mb" returns mb.
     */
    String bb;
    String ma;
    String ba;
    String mb;
    /**
     * Reset to false whenever loadYounanData starts a new load.
     */
    boolean isSoomKeber;
    String ab;
    String m;
    String mm;
    String b;
    String n;
    String ka;
    String bo;


    /**
     * Maps 1 to 12 onto three-letter month names and any other number onto an empty string, so
     * getmonth(3) gives "Mar" and getmonth(0) gives "". Only the first two names start in lower
     * case: "jan" and "feb".
     */
    public String getmonth(int num) {

        if (num == 1)
            return "jan";
        else if (num == 2)
            return "feb";
        else if (num == 3)
            return "Mar";
        else if (num == 4)
            return "Apr";
        else if (num == 5)
            return "May";
        else if (num == 6)
            return "Jun";
        else if (num == 7)
            return "Jul";
        else if (num == 8)
            return "Aug";
        else if (num == 9)
            return "Sep";
        else if (num == 10)
            return "Oct";
        else if (num == 11)
            return "Nov";
        else if (num == 12)
            return "Dec";
        else
            return "";
    }

    /**
     * Stops the player before the activity is torn down.
     */
    @Override
    protected void onDestroy() {

        mp.stop();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        // Makes this activity the current one for the side slider before any reload happens.
        AppLeftSlider.setCurrentActivity(this);
        // Runs only while the app holds a pending date. The date is set to null further down, so
        // one selection triggers one reload.
        if (app.getCopticDate() != null) {
            CopticCalendar calendarToday = new CopticCalendar();
            // Setting the hour to its own value leaves the time unchanged, so calendarToday is
            // simply the current moment.
            calendarToday.set(Calendar.HOUR_OF_DAY,
                    calendarToday.get(Calendar.HOUR_OF_DAY));

            CopticCalendar calendarthatDay = new CopticCalendar();
            calendarthatDay.set(Calendar.DAY_OF_MONTH, app.getCopticDate()
                    .getDay());
            // The stored month is treated as one-based, which is why one is subtracted before it
            // goes into Calendar.MONTH, which counts from zero.
            calendarthatDay.set(Calendar.MONTH, app.getCopticDate().getMonth() - 1);
            calendarthatDay.set(Calendar.YEAR, app.getCopticDate().getYear());
            Calendar c = Calendar.getInstance();

            c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));

            // The target is placed one hour after the current hour, so a future date is always a
            // little more than a whole number of days away. The milliseconds are not copied, so
            // without that hour the difference could fall just short of N days and truncate to
            // N-1. From 23:00 on, adding an hour would roll the target into the next day, so the
            // hour is copied as it is.
            if (c.get(Calendar.HOUR_OF_DAY) < 23) {
                calendarthatDay.set(Calendar.HOUR_OF_DAY,
                        calendarToday.get(Calendar.HOUR_OF_DAY) + 1);
            } else {
                calendarthatDay.set(Calendar.HOUR_OF_DAY,
                        calendarToday.get(Calendar.HOUR_OF_DAY));
            }

            calendarthatDay.set(Calendar.MINUTE,
                    calendarToday.get(Calendar.MINUTE));
            calendarthatDay.set(Calendar.SECOND,
                    calendarToday.get(Calendar.SECOND));

            // Integer division truncates toward zero. For example, a target five days ahead at
            // 14:00 is 5 days and 1 hour away, which is 121 hours, and 121 / 24 gives 5.
            long copticdays = (calendarthatDay.getTimeInMillis() - calendarToday
                    .getTimeInMillis())
                    / (24 * 60 * 60 * 1000);
            System.out.println("dayss" + copticdays);

            int days = Integer.valueOf("" + (copticdays));

            Calendar newCalendar = Calendar.getInstance();

            System.out.println("dayss" + days);
            System.out.println("dayssthatDay"
                    + calendarthatDay.getTime().toLocaleString());
            System.out.println("daysstoday"
                    + calendarToday.getTime().toLocaleString());

            // The target's toLocaleString text is parsed back with this pattern in the default
            // locale. When it parses, newCalendar holds the same moment as the Gregorian date.
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "MMM dd, yyyy hh:mm:ss a", Locale.getDefault());
            try {
                newCalendar.setTime(dateFormat.parse(calendarthatDay.getTime()
                        .toLocaleString()));
            } catch (ParseException e) {
                newCalendar.set(Calendar.DAY_OF_YEAR,
                        newCalendar.get(Calendar.DAY_OF_YEAR) + days);

                newCalendar.set(Calendar.HOUR_OF_DAY,
                        calendarToday.get(Calendar.HOUR_OF_DAY));
                newCalendar.set(Calendar.MINUTE,
                        calendarToday.get(Calendar.MINUTE));
                newCalendar.set(Calendar.SECOND,
                        calendarToday.get(Calendar.SECOND));

            }
            System.out.println("dayssnewCalendar"
                    + newCalendar.getTime().toLocaleString());
            // Clears the pending date so that a later resume without a new selection skips this
            // whole block.
            app.setCopticDate(null);
            legendList.clear();

            // Passes the Coptic day, zero-based month and year first, then the Gregorian day,
            // zero-based month and year, then the weekday that dayOfWeek derives from the
            // Gregorian date.
            calculateEvents(calendarthatDay.get(Calendar.DAY_OF_MONTH),
                    calendarthatDay.get(Calendar.MONTH),
                    calendarthatDay.get(Calendar.YEAR),
                    newCalendar.get(Calendar.DAY_OF_MONTH),
                    newCalendar.get(Calendar.MONTH),
                    newCalendar.get(Calendar.YEAR),
                    dayOfWeek(newCalendar.get(Calendar.DAY_OF_WEEK)));
            listViewFootballLegend.setSelection(0);


        }
        super.onResume();

    }

    /**
     * Turns on looping before starting, so the track repeats until the activity is destroyed. If
     * start throws, the exception is printed and skipped along with the button change, so the
     * button keeps its old background.
     */
    public void playSong() {
        try {
            mp.setLooping(true);

            mp.start();
            playmusic.setBackgroundResource(R.drawable.btn_play);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "arabbible" followed by the number, for numbers 0 to 72 inclusive. For example, 12
     * gives "arabbible12", while 73 or -1 gives "".
     */
    public String choosebook(int rapt) {
        if (rapt == 0)
            return "arabbible0";
        else if (rapt == 1)
            return "arabbible1";
        else if (rapt == 2)
            return "arabbible2";
        else if (rapt == 3)
            return "arabbible3";
        else if (rapt == 4)
            return "arabbible4";
        else if (rapt == 5)
            return "arabbible5";
        else if (rapt == 6)
            return "arabbible6";
        else if (rapt == 7)
            return "arabbible7";
        else if (rapt == 8)
            return "arabbible8";
        else if (rapt == 9)
            return "arabbible9";
        else if (rapt == 10)
            return "arabbible10";
        else if (rapt == 11)
            return "arabbible11";
        else if (rapt == 12)
            return "arabbible12";
        else if (rapt == 13)
            return "arabbible13";
        else if (rapt == 14)
            return "arabbible14";
        else if (rapt == 15)
            return "arabbible15";
        else if (rapt == 16)
            return "arabbible16";
        else if (rapt == 17)
            return "arabbible17";
        else if (rapt == 18)
            return "arabbible18";
        else if (rapt == 19)
            return "arabbible19";
        else if (rapt == 20)
            return "arabbible20";
        else if (rapt == 21)
            return "arabbible21";
        else if (rapt == 22)
            return "arabbible22";
        else if (rapt == 23)
            return "arabbible23";
        else if (rapt == 24)
            return "arabbible24";
        else if (rapt == 25)
            return "arabbible25";
        else if (rapt == 26)
            return "arabbible26";
        else if (rapt == 27)
            return "arabbible27";
        else if (rapt == 28)
            return "arabbible28";
        else if (rapt == 29)
            return "arabbible29";
        else if (rapt == 30)
            return "arabbible30";
        else if (rapt == 31)
            return "arabbible31";
        else if (rapt == 32)
            return "arabbible32";
        else if (rapt == 33)
            return "arabbible33";
        else if (rapt == 34)
            return "arabbible34";
        else if (rapt == 35)
            return "arabbible35";
        else if (rapt == 36)
            return "arabbible36";
        else if (rapt == 37)
            return "arabbible37";
        else if (rapt == 38)
            return "arabbible38";
        else if (rapt == 39)
            return "arabbible39";
        else if (rapt == 40)
            return "arabbible40";
        else if (rapt == 41)
            return "arabbible41";
        else if (rapt == 42)
            return "arabbible42";
        else if (rapt == 43)
            return "arabbible43";
        else if (rapt == 44)
            return "arabbible44";
        else if (rapt == 45)
            return "arabbible45";
        else if (rapt == 46)
            return "arabbible46";
        else if (rapt == 47)
            return "arabbible47";
        else if (rapt == 48)
            return "arabbible48";
        else if (rapt == 49)
            return "arabbible49";
        else if (rapt == 50)
            return "arabbible50";
        else if (rapt == 51)
            return "arabbible51";
        else if (rapt == 52)
            return "arabbible52";
        else if (rapt == 53)
            return "arabbible53";
        else if (rapt == 54)
            return "arabbible54";
        else if (rapt == 55)
            return "arabbible55";
        else if (rapt == 56)
            return "arabbible56";
        else if (rapt == 57)
            return "arabbible57";
        else if (rapt == 58)
            return "arabbible58";
        else if (rapt == 59)
            return "arabbible59";
        else if (rapt == 60)
            return "arabbible60";
        else if (rapt == 61)
            return "arabbible61";
        else if (rapt == 62)
            return "arabbible62";
        else if (rapt == 63)
            return "arabbible63";
        else if (rapt == 64)
            return "arabbible64";
        else if (rapt == 65)
            return "arabbible65";
        else if (rapt == 66)
            return "arabbible66";
        else if (rapt == 67)
            return "arabbible67";
        else if (rapt == 68)
            return "arabbible68";
        else if (rapt == 69)
            return "arabbible69";
        else if (rapt == 70)
            return "arabbible70";
        else if (rapt == 71)
            return "arabbible71";
        else if (rapt == 72)
            return "arabbible72";
        return "";
    }

    /**
     * Matches each code only in all-lower case or with a capital first letter, so "ma" and "Ma"
     * both return ma, while "MA" falls through to "". slah must not be null, because equals is
     * called on it.
     */
    public String typeofslah(String slah) {
        if (slah.equals("ma") || slah.equals("Ma")) {
            return ma;
        } else if (slah.equals("ba") || slah.equals("Ba")) {
            return ba;
        } else if (slah.equals("mb") || slah.equals("Mb")) {
            return mb;
        } else if (slah.equals("bb") || slah.equals("Bb")) {
            return bb;
        } else if (slah.equals("bo") || slah.equals("Bo")) {
            return bo;
        } else if (slah.equals("ka") || slah.equals("Ka")) {
            return ka;
        } else if (slah.equals("ba") || slah.equals("Ba")) {
            return ba;
        } else if (slah.equals("ab") || slah.equals("Ab")) {
            return ab;
        } else if (slah.equals("m") || slah.equals("M")) {
            return m;
        } else if (slah.equals("Mm") || slah.equals("mm")) {
            return mm;
        } else if (slah.equals("b") || slah.equals("B")) {
            return b;
        } else if (slah.equals("n") || slah.equals("N")) {
            return n;
        }
        return "";
    }

    /**
     * Reset to false along with is7amaseen at the start of every loadYounanData call.
     */
    public boolean isReadSoomKeber;
    boolean is7amaseen;

    /**
     * X is only printed. The result depends on month and start, which go to updatelistOld. Both
     * levelsMap and levels must already be non-null, since they are cleared before being replaced.
     */
    public void loadinmapp(String X, int month, int start) {
        System.out.println("beshooooooooo" + X);

        // Clearing before replacing also empties the old objects, so any other holder of the
        // previous map or list sees it empty instead of stale.
        levelsMap.clear();
        levels.clear();


        levelsMap = new HashMap<String, ArrayList<String>>();
        levels = new ArrayList<String>();

        String[] katmars = updatelistOld(month, start);
        for (int i = 0; i < katmars.length; i++) {
            levels.add(katmars[i]);
        }
        // The map gets its own copy of levels, so clearing levels afterwards leaves group "0"
        // intact.
        levelsMap.put("0", new ArrayList<String>(levels));


        levels.clear();


    }

    /**
     * In order to load new Katemras.
     */
    private void loadYounanData(String current, String date) {
        // Clears all three fasting flags so that values from an earlier date do not carry into the
        // new load.
        isSoomKeber = false;
        isReadSoomKeber = false;
        is7amaseen = false;
        findViewById(R.id.menu_options).setVisibility(View.GONE);
        // Hides the menu and shows the progress indicator while the spreadsheet is read.
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        // Builds the asset path from current, so a current of "abc" gives
        // "katamars/younan/abc.xls".
        String fileName = "katamars/younan/" + current + ".xls";
        Log.d("fileName", "fileName= " + fileName);
        loadKatamarasFromExcel(fileName);
    }

}
