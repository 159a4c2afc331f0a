/*
 * Shows the daily Katamaras readings for one day. It turns a Gregorian day into the matching
 * Coptic calendar date and passes both dates and the weekday to calculateEvents, working on the
 * same legendList that the list adapter displays. On start the day is today, or tomorrow from 5 pm
 * on, and the date picker repeats the same conversion for any picked day. Around this sit a
 * background music toggle, a side drawer menu, a preference-driven background or black-text theme,
 * and a floating menu whose buttons share or copy the visible text or open
 * KatamarasTafserActivity. Book names come from an asset read once in onCreate and are handed to
 * the adapter.
 */
package com.app.orsozoxi;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Adapters.bible_BibleListAdapter;
import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.KholgayBeans.KatamarasDay;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.Views.MenuDateView;
import com.app.orsozoxi.Views.NonScrollListView;
import com.github.clans.fab.FloatingActionMenu;
import com.hieupt.android.standalonescrollbar.StandaloneScrollBar;
import com.hieupt.android.standalonescrollbar.ViewExtensionsKt;
import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;
import com.ibm.icu.util.CopticCalendar;
import com.navdrawer.SimpleSideDrawer;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener, so the floating menu buttons routed to this activity all arrive
 * in onClick below.
 */
public class Katamaras extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {

    Spinner spinner2;
    Button dailysearch;
    Button search;
    /**
     * Request id passed to showDialog when the daily search button is tapped.
     */
    static final int DATE_DIALOG_ID = 999;
    /**
     * One list instance is shared with bibleAdapter, so it is cleared and refilled in place rather
     * than replaced. onClick also reads each item's nick to build the shared text.
     */
    List<Bible> legendList;
    ArrayList<String> levels;
    HashMap<String, ArrayList<String>> levelsMap;
    int book = 0;
    int chapter = 0;
    int pos = 0;

    //adapter
    bible_BibleListAdapter bibleAdapter;

    private Context ctx;

    private NonScrollListView listViewFootballLegend;

    private final int CONTEXT_MENU_ID = 1;
    int chaptersnumbers;
    String[] books;
    /**
     * Maps a line index of the book names asset to that line, filled in step with books.
     */
    Dictionary<Integer, String> d;
    TextView event, arabic, coptic;
    private View content;
    private GestureDetector gestureDetector;
    public KatamarasDay katamarasDay;

    //for date picker
    private int yearr;
    private int monthh;
    private int dayy;
    SimpleSideDrawer slide_me;

    //floating button
    private FloatingActionMenu mHomeFloatingActionMenu;
    private MenuDateView menuDateView;
    private MediaPlayer mp;
    Button playmusic;

    /**
     * Default labels only; onCreate replaces every one of them with a localized string resource
     * before any readings are computed.
     */
    String ma = "مزمور عشية";
    String ba = "إنجيل عشية";
    String mb = "مزمور باكر";
    String bb = "إنجيل باكر";
    String bo = "البولس";
    String ka = "الكاثوليكون";
    String ab = "الإبركسيس";
    String m = "مزمور الإنجيل";
    String mm = "مزمور المساء";
    String b = "الإنجيل";
    String n = "النبؤات";
    int def = 0;

    /**
     * Rebuilds the readings for the picked Gregorian day by finding its Coptic date, then resets
     * the list to its first row.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
            yearr = selectedYear;
            monthh = selectedMonth;
            dayy = selectedDay;
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, today.get(Calendar.HOUR_OF_DAY));
            Calendar thatDay = Calendar.getInstance();
            thatDay.set(Calendar.DAY_OF_MONTH, dayy);
            thatDay.set(Calendar.MONTH, monthh);
            thatDay.set(Calendar.YEAR, yearr);
            // thatDay takes today's time of day, so the gap is a whole number of days. A day
            // picked 3 days ahead gives 259200000 ms / 86400000 = 3, and past days give negative
            // counts.
            thatDay.set(Calendar.HOUR_OF_DAY, today.get(Calendar.HOUR_OF_DAY));
            thatDay.set(Calendar.MINUTE, today.get(Calendar.MINUTE));
            thatDay.set(Calendar.SECOND, today.get(Calendar.SECOND));
            // The day count is used only by the ParseException fallback below.
            int daysDiff = Integer.valueOf(""
                    + (thatDay.getTimeInMillis() - today.getTimeInMillis()) / 86400000L);
            CopticCalendar copticCalendar = new CopticCalendar();
            System.out.println("dayssdayy" + dayy);
            System.out.println("dayssthatDay" + thatDay.getTime().toLocaleString());
            System.out.println("daysstoday" + today.getTime().toLocaleString());
            // The pattern is meant to read back the string from toLocaleString. On a device whose
            // string does not match it, ParseException sends control to the day-shift fallback
            // instead.
            SimpleDateFormat format = new SimpleDateFormat("MMM dd , yyyy hh:mm:ss a", Locale.getDefault());
            try {
                copticCalendar.setTime(format.parse(thatDay.getTime().toLocaleString()));
            } catch (ParseException e) {
                // fall back to shifting today's coptic date by the day difference
                copticCalendar.set(CopticCalendar.DAY_OF_YEAR, copticCalendar.get(CopticCalendar.DAY_OF_YEAR) + daysDiff);
                copticCalendar.set(CopticCalendar.HOUR_OF_DAY, today.get(Calendar.HOUR_OF_DAY));
                copticCalendar.set(CopticCalendar.MINUTE, today.get(Calendar.MINUTE));
                copticCalendar.set(CopticCalendar.SECOND, today.get(Calendar.SECOND));
            }
            System.out.println("dayssthatDayCoptic" + copticCalendar.getTime().toLocaleString());
            System.out.println("dayssthatDayCopticDay" + copticCalendar.get(CopticCalendar.DAY_OF_MONTH));
            // If the Coptic instant still prints differently from the picked day, it is moved a
            // single day toward it: back one when later, forward one when earlier. Only one step
            // is taken.
            if (!copticCalendar.getTime().toLocaleString().equals(thatDay.getTime().toLocaleString())) {
                if (copticCalendar.getTime().after(thatDay.getTime())) {
                    copticCalendar.set(CopticCalendar.DAY_OF_YEAR, copticCalendar.get(CopticCalendar.DAY_OF_YEAR) - 1);
                } else {
                    copticCalendar.set(CopticCalendar.DAY_OF_YEAR, copticCalendar.get(CopticCalendar.DAY_OF_YEAR) + 1);
                }
                System.out.println("dayssthatDayCopticUpdated" + copticCalendar.getTime().toLocaleString());
                System.out.println("dayssthatDayCopticDayUpdated" + copticCalendar.get(CopticCalendar.DAY_OF_MONTH));
            }
            // Cleared first so readings of the previously shown day do not stay mixed in with the
            // new ones.
            legendList.clear();
            // Coptic day, month and year plus the Gregorian day, zero-based month and year go to
            // calculateEvents, with the weekday as a three-letter English abbreviation.
            calculateEvents(copticCalendar.get(CopticCalendar.DAY_OF_MONTH), copticCalendar.get(CopticCalendar.MONTH),
                    copticCalendar.get(CopticCalendar.YEAR), thatDay.get(Calendar.DAY_OF_MONTH),
                    thatDay.get(Calendar.MONTH), thatDay.get(Calendar.YEAR), dayOfWeek(thatDay.get(Calendar.DAY_OF_WEEK)));
            System.out.println("monthh" + monthh);
            listViewFootballLegend.setSelection(0);
        }
    };

    public boolean isNewKatamarasFromExcel = true;
    public boolean isReadSoomKeber = false;
    private int idAndFontColumn = 0;
    private int mainTitleColumn = 1;
    private int subTitleColumn = 2;
    private int arabicColumn = 3;
    boolean isSoomKeber = false;
    boolean is7amaseen = false;
    int soomKeberDayForTafser = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_katamars_main);
        // Resource strings replace the default labels here, before any calculateEvents call in
        // this method uses them.
        ma = getString(R.string.t_mzmor_ashya);
        ba = getString(R.string.t_engel_ashya);
        mb = getString(R.string.t_mzmor_baker);
        bb = getString(R.string.t_engel_baker);
        bo = getString(R.string.t_boules);
        ka = getString(R.string.t_kathlekon);
        ab = getString(R.string.t_apraksis);
        m = getString(R.string.t_mzmor_engel);
        mm = getString(R.string.t_mzmor_night);
        b = getString(R.string.t_the_bible);
        n = getString(R.string.t_predictions);

        playmusic = (Button) findViewById(R.id.btn_play_music);
        playmusic.setVisibility(View.VISIBLE);
        // The first player is built here so isPlaying can be checked on the first tap.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.music);

        playmusic.setBackgroundResource(R.drawable.btn_play);
        playmusic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When nothing is playing, a new player is built from the raw resource before
                // playSong. A paused track therefore restarts from the beginning instead of
                // resuming.
                if (!mp.isPlaying()) {
                    mp = mp = MediaPlayer.create(getApplicationContext(), R.raw.music);
                    playSong();
                    playmusic.setBackgroundResource(R.drawable.btn_pause);
                } else {
                    playmusic.setBackgroundResource(R.drawable.btn_play);
                    mp.pause();
                }
            }
        });
        ctx = this;
        // Keeps the screen awake while the readings are open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        new checksim();

        initFloating();
        arabic = (TextView) findViewById(R.id.tv_arabic);
        coptic = (TextView) findViewById(R.id.tv_coptic);
        event = (TextView) findViewById(R.id.tv_event);

        NestedScrollView2 nestedScrollView = (NestedScrollView2) findViewById(R.id.v_nested);
        StandaloneScrollBar scrollBar = (StandaloneScrollBar) findViewById(R.id.scrollbar);
        ViewExtensionsKt.attachTo(scrollBar, nestedScrollView);

        // With no saved preference, or with white background off, the drawable background is used.
        // White mode only turns the three header texts black.
        SavePrefs<WhiteBackgroundActivition> wbg = new SavePrefs<>(this, WhiteBackgroundActivition.class);
        WhiteBackgroundActivition whiteBackgroundActivition = (WhiteBackgroundActivition) wbg.load();
        if (whiteBackgroundActivition != null) {
            if (!whiteBackgroundActivition.isWhiteBackground()) {
                nestedScrollView.setBackgroundResource(R.drawable.background);
            } else {
                arabic.setTextColor(Color.parseColor("#000000"));
                coptic.setTextColor(Color.parseColor("#000000"));
                event.setTextColor(Color.parseColor("#000000"));
            }
        } else {
            nestedScrollView.setBackgroundResource(R.drawable.background);
        }

        //left menu
        Button btnslide = findViewById(R.id.btn_slide);
        slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);

        // preparing list data
        btnslide.setVisibility(View.VISIBLE);
        // Fills Slider's static header and child lists, which the drawer adapter below reads, so
        // it must run before that adapter is built.
        Slider.prepareListData(this);

        ExpandableListView expListView = (ExpandableListView) findViewById(R.id.lvExp);
        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this,
                this, Slider.listDataHeader, Slider.listDataChild);

        expListView.setAdapter(listAdapter);

        btnslide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });

        getResources();
        legendList = new ArrayList<>();
        dailysearch = (Button) findViewById(R.id.dailyysea);
        d = new Hashtable<>();

        books = new String[73];
        book = 0;
        chapter = 0;

        levelsMap = new HashMap<>();
        levels = new ArrayList<>();

        // The whole asset is read in one read sized by available() and split on newlines. Only the
        // first 73 lines are kept. A shorter file leaves trailing null entries, and an IOException
        // leaves books all null and d empty.
        try {
            InputStream stream = getAssets().open("biblenames.xml");
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            String str = new String(buffer);
            String[] ss = str.split("\n");
            books = new String[73];
            d = new Hashtable<>();
            for (int i = 0; i < ss.length; i++) {
                if (i < 73) {
                    d.put(i, ss[i]);
                    books[i] = ss[i];
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Transparent background and cache hint, with no divider, so rows sit directly on the
        // themed background.
        listViewFootballLegend = (NonScrollListView) findViewById(R.id.liss1);
        listViewFootballLegend.setBackgroundColor(0);
        listViewFootballLegend.setCacheColorHint(0);
        listViewFootballLegend.setDivider(null);

        // The adapter receives the same legendList instance that calculateEvents and the date
        // picker work on.
        bibleAdapter = new bible_BibleListAdapter(getApplicationContext(),
                R.layout.row_agpya_item, legendList, books, null, -1);
        listViewFootballLegend.setAdapter(bibleAdapter);

        final Calendar c = Calendar.getInstance();

        Date date = new Date(System.currentTimeMillis());
        String gmtDate = date.toGMTString();
        String[] spl = gmtDate.split(" ");

        yearr = c.get(Calendar.YEAR);
        monthh = c.get(Calendar.MONTH);
        dayy = c.get(Calendar.DAY_OF_MONTH);

        // Shows the 5 pm notice before the start-up readings are chosen by the same hour test
        // below.
        ShowAfter5Message();

        final Calendar today = Calendar.getInstance();
        Calendar thatDay = Calendar.getInstance();
        thatDay.set(Calendar.HOUR_OF_DAY, thatDay.get(Calendar.HOUR_OF_DAY));
        int thatTime = Integer.valueOf(thatDay.get(Calendar.HOUR_OF_DAY));

        // The hour is 0 to 23. At 18:10 the hour is 18, so tomorrow's readings are used; at 16:59
        // it is 16, so today's are used.
        if (thatTime >= 17) {
            Calendar today1 = Calendar.getInstance();
            today1.set(Calendar.HOUR_OF_DAY, today.get(Calendar.HOUR_OF_DAY));
            CopticCalendar copticCalendar = new CopticCalendar();

            // from 5 pm on, the readings of the next day apply
            today1.set(Calendar.DAY_OF_YEAR, today1.get(Calendar.DAY_OF_YEAR) + 1);

            // The Coptic date moves forward by the same single day. A day of year past the last
            // one rolls into the next Coptic year because the calendar normalizes out-of-range
            // fields.
            copticCalendar.set(CopticCalendar.DAY_OF_YEAR, copticCalendar.get(CopticCalendar.DAY_OF_YEAR) + 1);

            // MONTH, DAY_OF_MONTH and YEAR are static field ids reached through the instance, the
            // same as CopticCalendar.MONTH.
            int copticMonth = copticCalendar.get(copticCalendar.MONTH);
            int copticDay = copticCalendar.get(copticCalendar.DAY_OF_MONTH);
            int copticYear = copticCalendar.get(copticCalendar.YEAR);

            this.calculateEvents(copticDay, copticMonth, copticYear, today1.get(Calendar.DAY_OF_MONTH),
                    today1.get(Calendar.MONTH), today1.get(Calendar.YEAR), this.dayOfWeek(today1.get(Calendar.DAY_OF_WEEK)));

        } else {
            Calendar today2 = Calendar.getInstance();
            today2.set(Calendar.HOUR_OF_DAY, today2.get(Calendar.HOUR_OF_DAY));
            CopticCalendar copticCalendar = new CopticCalendar();

            int copticMonth = copticCalendar.get(copticCalendar.MONTH);
            int copticDay = copticCalendar.get(copticCalendar.DAY_OF_MONTH);
            int copticYear = copticCalendar.get(copticCalendar.YEAR);

            this.calculateEvents(copticDay, copticMonth, copticYear, today2.get(Calendar.DAY_OF_MONTH),
                    today2.get(Calendar.MONTH), today2.get(Calendar.YEAR), this.dayOfWeek(today2.get(Calendar.DAY_OF_WEEK)));
        }

        dailysearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        // Picking a day by its Coptic date is handled in SanksarCopticDataPickerActivity, not in
        // this screen.
        Button copticDate = (Button) findViewById(R.id.dailyyseaCoptic);
        copticDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Katamaras.this, SanksarCopticDataPickerActivity.class);
                Katamaras.this.startActivity(intent);
            }
        });

    }


    /**
     * Warns that evening readings belong to the next day. It is skipped before 17:00 and when
     * katamarsReaders reports one of the listed eidName values, or any name containing sabt_farah.
     */
    private void ShowAfter5Message() {
        katamarsReaders catamars = new katamarsReaders(Katamaras.this, false);
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 17 && !catamars.eidName.equals("kyama") && !catamars.eidName.equals("gomaa_azema") && !catamars.eidName.contains("sabt_farah")
                && !catamars.eidName.equals("barmoon_gotas_lastday") && !catamars.eidName.equals("barmoon_gotas_lastday_sun") && !catamars.eidName.equals("eid_gotas")
                && !catamars.eidName.equals("barmoon_melad_lastday") && !catamars.eidName.equals("eid_melad")) {
            new AlertDialog.Builder(Katamaras.this)
                    .setIcon(R.drawable.logo)
                    .setTitle(getString(R.string.alert_txt))
                    .setMessage(getString(R.string.alert_5_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        // The OK button only dismisses the dialog.
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Sets up the floating menu: no icon animation, and a touch outside closes it.
     */
    private void initFloating() {
        mHomeFloatingActionMenu = findViewById(R.id.menu_options);
        mHomeFloatingActionMenu.setIconAnimated(false);
        mHomeFloatingActionMenu.setClosedOnTouchOutside(true);

        mHomeFloatingActionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu stays visible only while isSoomKeber is true. Otherwise the first tap
                // hides the whole menu before toggling.
                if (isSoomKeber) findViewById(R.id.menu_options).setVisibility(View.VISIBLE);
                else findViewById(R.id.menu_options).setVisibility(View.GONE);
                mHomeFloatingActionMenu.toggle(true);
            }
        });
        // Only the tafser button is wired to this activity's onClick here.
        findViewById(R.id.fb_tafser).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open floating menu first and leaves the screen only when the menu is
        // already closed.
        if (mHomeFloatingActionMenu.isOpened())
            mHomeFloatingActionMenu.toggle(true);
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        listViewFootballLegend.getAdapter().getItemId(pos);
        // The text to share or copy is the event, Arabic and Coptic headers, then each reading's
        // nick, one per line, in list order.
        String msg = event.getText().toString() + "\n" + arabic.getText().toString() + "\n" + coptic.getText().toString();
        for (int i = 0; i < legendList.size(); i++) {
            msg += "\n" + legendList.get(i).getNick();
        }
        switch (view.getId()) {

            case R.id.fb_share:
                // The menu is closed without animation before the share or copy action runs.
                mHomeFloatingActionMenu.toggle(false);
                app.shareText(this, msg);
                break;

            case R.id.fb_copy:
                mHomeFloatingActionMenu.toggle(false);
                app.copyText(this, msg);
                break;
            case R.id.fb_tafser:
                mHomeFloatingActionMenu.toggle(false);
                // The commentary screen gets soomKeberDayForTafser, which starts at 1, under the
                // key tafserDay, plus a fixed title.
                Intent intent = new Intent(this, KatamarasTafserActivity.class);
                intent.putExtra("tafserDay", soomKeberDayForTafser);
                intent.putExtra("title", "تفسير قطمارس الصوم");

                startActivity(intent);
                break;
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to the English abbreviation
     * calculateEvents receives.
     */
    private String dayOfWeek(int daynumber) {
        if (daynumber == 1) {
            return "Sun";
        } else if (daynumber == 2) {
            return "Mon";
        } else if (daynumber == 3) {
            return "Tue";
        } else if (daynumber == 4) {
            return "Wed";
        } else if (daynumber == 5) {
            return "Thu";
        } else if (daynumber == 6) {
            return "Fri";
        } else {
            return "Sat";
        }
    }

    /**
     * Turns the abbreviation from dayOfWeek into a localized day name; any unknown text gives
     * Saturday.
     */
    private String dayOfWeekArabic(String englishDay) {
        if (englishDay.equals("Sun")) {
            return getString(R.string.sun);
        } else if (englishDay.equals("Mon")) {
            return getString(R.string.mon);
        } else if (englishDay.equals("Tue")) {
            return getString(R.string.tues);
        } else if (englishDay.equals("Wed")) {
            return getString(R.string.wed);
        } else if (englishDay.equals("Thu")) {
            return getString(R.string.thurs);
        } else if (englishDay.equals("Fri")) {
            return getString(R.string.fri);
        } else {
            return getString(R.string.satur);
        }
    }

    /**
     * Computes Orthodox Easter in the Gregorian calendar for the given year. The returned Calendar
     * keeps the current time of day, because only year, month and day are set.
     */
    public Calendar getOrthodoxEaster(int Year) {
        Calendar dt = Calendar.getInstance();
        int a = Year % 4;
        int b = Year % 7;
        int c = Year % 19;
        // d and e come from the year's remainders mod 4, 7 and 19. Adding 13 turns the result into
        // a count that the checks below split into March, April or May.
        int d = (19 * c + 15) % 30;
        int e = (2 * a + 4 * b - d + 34) % 7;
        int Day = d + e + 13;
        // Month indexes are zero-based (2 March, 3 April, 4 May). A Day of 44 gives May 5, a Day
        // of 30 gives April 21, and a Day of 8 gives March 30.
        if (Day > 39) {
            Day -= 39;
            dt.set(Year, 4, Day);
            return dt;
        }
        if (Day > 9) {
            Day -= 9;
            dt.set(Year, 3, Day);
            return dt;
        }
        Day += 22;
        dt.set(Year, 2, Day);
        return dt;
    }

}
