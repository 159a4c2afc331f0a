/*
 * Shows the daily Katamaras readings for one day. It turns a Gregorian day into the matching
 * Coptic calendar date and passes both dates and the weekday to calculateEvents, working on the
 * same bibleList that the list adapter displays. On start the day is today, or tomorrow from 5 pm
 * on, and the date picker repeats the same conversion for any picked day. Around this sit a
 * background music toggle, a side drawer menu, a preference-driven background or black-text theme,
 * and a floating menu whose buttons share or copy the visible text or open
 * KatamarasTafserActivity. Book names come from an asset read once in onCreate and are handed to
 * the adapter.
 */
package com.app.orsozoxi;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.app.orsozoxi.KholgayBeans.KatamarasNewItem;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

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
    List<Bible> bibleList;
    ArrayList<String> levels;
    HashMap<String, ArrayList<String>> levelsMap;
    int book = 0;
    int chapter = 0;
    int pos = 0;

    //adapter
    bible_BibleListAdapter bibleAdapter;

    private Context ctx;

    private NonScrollListView textListView;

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
    private Disposable soomDisposable;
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
            bibleList.clear();
            // Coptic day, month and year plus the Gregorian day, zero-based month and year go to
            // calculateEvents, with the weekday as a three-letter English abbreviation.
            calculateEvents(copticCalendar.get(CopticCalendar.DAY_OF_MONTH), copticCalendar.get(CopticCalendar.MONTH),
                    copticCalendar.get(CopticCalendar.YEAR), thatDay.get(Calendar.DAY_OF_MONTH),
                    thatDay.get(Calendar.MONTH), thatDay.get(Calendar.YEAR), dayOfWeek(thatDay.get(Calendar.DAY_OF_WEEK)));
            System.out.println("monthh" + monthh);
            textListView.setSelection(0);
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

        playmusic = findViewById(R.id.btn_play_music);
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
                    mp.release();
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.music);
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
        arabic = findViewById(R.id.tv_arabic);
        coptic = findViewById(R.id.tv_coptic);
        event = findViewById(R.id.tv_event);

        NestedScrollView2 nestedScrollView = findViewById(R.id.v_nested);
        StandaloneScrollBar scrollBar = findViewById(R.id.scrollbar);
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

        ExpandableListView expListView = findViewById(R.id.lvExp);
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
        bibleList = new ArrayList<>();
        dailysearch = findViewById(R.id.dailyysea);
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
            stream.close();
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
        textListView = findViewById(R.id.liss1);
        textListView.setBackgroundColor(0);
        textListView.setCacheColorHint(0);
        textListView.setDivider(null);

        // The adapter receives the same bibleList instance that calculateEvents and the date
        // picker work on.
        bibleAdapter = new bible_BibleListAdapter(getApplicationContext(),
                R.layout.row_agpya_item, bibleList, books, null, -1);
        textListView.setAdapter(bibleAdapter);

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
        Button copticDate = findViewById(R.id.dailyyseaCoptic);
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
        // The tafser, share and copy buttons are wired to this activity's onClick.
        findViewById(R.id.fb_tafser).setOnClickListener(this);
        findViewById(R.id.fb_share).setOnClickListener(this);
        findViewById(R.id.fb_copy).setOnClickListener(this);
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
        textListView.getAdapter().getItemId(pos);
        // The text to share or copy is the event, Arabic and Coptic headers, then each reading's
        // nick, or the title, intro, text and end of a reading read from a sheet, in list order.
        String msg = event.getText().toString() + "\n" + arabic.getText().toString() + "\n" + coptic.getText().toString();
        for (int i = 0; i < bibleList.size(); i++) {
            KatamarasNewItem item = bibleList.get(i).getKatamarasNewItem();
            if (item == null) {
                msg += "\n" + bibleList.get(i).getNick();
                continue;
            }
            for (String part : new String[]{item.getMainTitle(), item.getIntro(),
                    item.getContentParts() == null ? null : TextUtils.join("\n", item.getContentParts()), item.getEnd()}) {
                if (part != null) msg += "\n" + part;
            }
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

    /*
     * Chooses which readings and which event label to show for one date, from its Coptic day,
     * zero-based month and year and its Gregorian day, zero-based month, year and short weekday name.
     * calculateEvents styles the scroll view and fills the arabic and coptic date labels. It then
     * tests, in a fixed sequence, windows around the Calendar that getOrthodoxEaster returns, then
     * Coptic leap-year and weekday shifts, then Sunday and weekday feasts. The first test that matches
     * calls one of the load methods, writes the event label and returns a short text naming what was
     * read. For that date no later test runs, so the order of the tests is part of the logic.
     */

    /**
     * hCopt is the Coptic day of month, mCopt the Coptic month counted from 0 (it is shown as
     * mCopt + 1), and yCopt the Coptic year. day, mon and year are the Gregorian date, with mon
     * counted from 0 as Calendar.MONTH expects. gmonth, despite its name, holds a three-letter
     * English weekday such as "Sun" or "Fri", as every comparison against it shows. The returned
     * string only describes the branch taken, and several branches return an empty string.
     */
    public String calculateEvents(int hCopt, int mCopt, int yCopt, int day, int mon, int year, String gmonth) {

        if (soomDisposable != null) soomDisposable.dispose();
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

    /*
     * Loads the Katamaras readings for a day from bundled assets. loadingAyam and loadingA7ad clear
     * the reading flags, hide the options menu and pass a spreadsheet path built from their two
     * numbers to loadKatamarasFromExcel. loadingyunan instead decodes a plain-text schedule and walks
     * it line by line, carrying the current day number and the last reading spec. For the requested
     * day it turns each reading into a flat list of Bible items: titles, section headers from
     * typeofslah, reference lines built from the books array, and numbered verses taken from levelsMap
     * after loadinmapp is called. books must hold names before loadingyunan runs, since every
     * reference indexes it.
     */

	/**
	 * Compares two calendars by whole days: the millisecond gap is divided by 86,400,000 with long
	 * division, which truncates toward zero, and only the sign is returned. If cal1 is 36 hours
	 * after cal2 the gap is 1 day and the result is 1, while 12 hours before gives 0 days and
	 * returns 0, not -1.
	 */
	private int isCalendarsEqual(Calendar cal1, Calendar cal2) {
		   // The day count passes through a String only to become an int; any gap shorter than one
		   // full day becomes 0.
		   String dif = "" + (cal1.getTimeInMillis() - cal2.getTimeInMillis()) / (1000*60*60*24);
		   int dif2 = Integer.valueOf(dif);
		   if (dif2 == 0) {
		    return 0;
		   } else if (dif2 > 0) {
		    return 1;
		   } else {
		    return -1;
		   }

		 }

	/**
	 * Loads a weekday spreadsheet whose folder is one more than difefer: born 5 and difefer 2 give
	 * katamars/KatamarsAyamExcel/3/5.xls.
	 */
	private void loadingAyam(int born, int difefer)

	{

		// Every load starts with all three flags false, whatever mode an earlier load set.
		isSoomKeber = false;
		isReadSoomKeber = false;
		is7amaseen = false;

		findViewById(R.id.menu_options).setVisibility(View.GONE);

		String filename = "katamars/KatamarsAyamExcel/"
				+ (difefer + 1) + "/"
				+ born + ".xls";
		
		Log.d("fileName", "fileName= "+ filename);
		loadKatamarasFromExcel(filename);

	}

	/**
	 * Same steps as loadingAyam under KatamarsA7adExcel, so born 1 and difefer 0 give
	 * katamars/KatamarsA7adExcel/1/1.xls.
	 */
	private void loadingA7ad(int born, int difefer)

	{

		isSoomKeber = false;
		isReadSoomKeber = false;
		is7amaseen = false;

		findViewById(R.id.menu_options).setVisibility(View.GONE);
		
		String filename = "katamars/KatamarsA7adExcel/"
				+ (difefer + 1) + "/"
				+ born +  ".xls";
		
		Log.d("fileName", "fileName= "+ filename);
		loadKatamarasFromExcel(filename);
		
	}

	/**
	 * Returns the day's titles, headers, references and verses in file order. Any exception stops
	 * parsing, and the items gathered up to that point are returned.
	 */
	public List<Bible> loadingyunan(int day, int month) {

		String[] data2;
		String from = "";
		String to = "";
		String xml13 = "";
		String xml14 = "";
		String sloslt = "";
		// Day number of the block being read; it drops to 0 after a "+++" line, so no reading
		// matches until the next number line.
		int currentDay = 0;
		
		List<Bible> satarListDomenica = new ArrayList<Bible>();
		
		try {
			
			String xml2 = app.decodeFile2(this, "orsozoxi", "katamars/yunan.orso");

			// Each line is a day number, a spec type+book+chapter with optional verse bounds, a
			// title holding "==", or a line that starts with '+' or holds "+++".
			data2 = new String(xml2).split("\n");
			
			for (int i = 0; i < data2.length; i++)

			{

				if (!data2[i].equals("")) {

					// a line without "+" holds the day number
					if ((data2[i].charAt(0) != '+') && (!data2[i].contains("+")))

					{
						// Spaces are stripped so padded numbers parse; any other non-digit makes
						// valueOf throw, which ends the parse through the outer catch.
						if (data2[i].contains(" ")) {
							data2[i] = data2[i].replace(" ", "");
						}
						currentDay = Integer.valueOf(data2[i]);
					}

					// a reading line: type+book+chapter[+from[+to]]
					else if ((data2[i].charAt(0) != '+')
							&& (!data2[i].equals("+"))
							&& (!data2[i].equals("+++")) && (!data2[i].contains("+++"))
							&& (data2[i].length() >= 2)) {

						// A spec line holding "==" sets nothing here; it is handled as a title
						// when the '+' line after it is reached.
						if (!data2[i].contains("==")) {

							String[] numsa = (data2[i].split("\\+"));

							sloslt = numsa[0];
							System.out.println("day:"+data2[i]);

							from = numsa[1];
							to = numsa[2];
							System.out.println("type:"
									+ sloslt);

							// Four fields give a single verse in xml13 with xml14 empty, five give
							// the first and last verse, and three leave both empty for a whole
							// chapter. For example "1+40+5+3+7" gives sloslt 1, from 40, to 5,
							// xml13 3 and xml14 7.
							if (numsa.length == 4) {
								xml13 = numsa[3];
							} else {
								xml13 = "";
							}
							if (numsa.length == 5) {
								xml13 = numsa[3];
								xml14 = numsa[4];
							} else {
								xml14 = "";
							}
						}

					} else {

						// a line before a "+" line that holds "==" is a title
						boolean boxes = false;
						// boxes marks a '+' line that closes a title; that line adds the title
						// text and no readings.
						if(i>0)
						{
							boxes = data2[i-1].contains("==");
							if(boxes)
							{
								satarListDomenica.add(new Bible("",data2[i-1].replace("==", "")));
							}
						}
						
						// Readings are produced only at the '+' line that follows a spec inside
						// the requested day's block.
						if ((day == currentDay) && boxes==false)

						{

							// Spec numbers are one-based; they become zero-based indexes for books
							// and loadinmapp.
							int bookIndex = Integer.valueOf(from) - 1;
							int chapterIndex = Integer.valueOf(to) - 1;

							int start = 0;
							int end = 0;
							
							String fildchapter = bookIndex+"+"+chapterIndex;
							if ((!xml13.equals("")) && (!xml14.equals("")))

							{
								// start and end are zero-based verse indexes; a single verse
								// leaves end at 0.
								start  = Integer.valueOf(xml13) - 1;
								end  = Integer.valueOf(xml14) - 1;
							}

							else if ((!xml13.equals(""))
									&& (xml14.equals("")))

							{
								start  = Integer.valueOf(xml13) - 1;
								end  = 0;
							}
							
							List<String> arraylist = new ArrayList<String>();

							// levelsMap is read right after this call, so the call must leave the
							// chapter's verses under key "0".
							loadinmapp(choosebook(bookIndex), bookIndex, chapterIndex);

							Iterator<Map.Entry<String, ArrayList<String>>> it = levelsMap
									.entrySet().iterator();

							String text = "";
							
							int text1_1 = 1;
							int text1_2 = 0;
							while (it.hasNext()) {
								
								Map.Entry<String, ArrayList<String>> pairs = it.next();
								
								String data32 = pairs.getKey();
								
								System.out.println("dis:"+fildchapter+"dis:"+data32);

								if(data32.equals("0"))
								{
									
									arraylist = pairs.getValue();

									// The one-based chapter number, as shown in the reference
									// text.
									int chapterofmass2 = Integer.valueOf(to);
									if ((!xml13.equals(""))
											&& (!xml14.equals("")))

									{

										// The reference needs the following line, so a verse range
										// on the file's last line produces no header or reference.
										if (i < data2.length - 1) {
											System.out.println("data"+data2.length+"data2:"+(i+1)+"xml:"+data2[i+1]);
											String[] data = data2[i + 1].split("\\+");

											// With spec and '+' lines alternating, i-1 is this
											// reading's spec, i-3 the previous spec and i+1 the
											// next one. A typeofslah header is added when the type
											// differs from the previous spec or that line closed a
											// day with "+++".
											int otomem = i - 3;
											if (otomem >= 0) {
												if(!data2[otomem].contains("+++"))
												{
													System.out.println("data"+data2[otomem]);
													String[] dataBefore = data2[otomem].split("\\+");

													if (!dataBefore[0].equals(sloslt)) {
														satarListDomenica.add(new Bible("",typeofslah(sloslt)));
													} else {

														if (!dataBefore[1].equals(from)) {

														} else {
														}
													}
												}else
												{
													satarListDomenica.add(new Bible("",typeofslah(sloslt)));
												}
												
											} 
											// the next line continues the reading in the same book
											if (data[0].equals(sloslt)
													&& data[1].equals(from)) {

												String nextChapter = data[2];

												System.out
														.println("type:"
																+ sloslt);

												// nextFrom and nextTo follow the same four- or
												// five-field rule as xml13 and xml14.
												String nextFrom = data.length == 4 ? data[3] : "";
												String nextTo;
												if (data.length == 5) {
													nextFrom = data[3];
													nextTo = data[4];
												} else {
													nextTo = "";
												}

												if (!nextFrom.equals("")
														&& !nextTo.equals("")) {
													
													// The end verse is written before the start verse:
													// chapter 5 verses 3 to 7 joined with chapter 6
													// verses 1 to 4 gives "name 5 : 7 - 3 , 6 : 4 - 1".
													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "
															+ xml14 + " - " + xml13 + " , "
															+ nextChapter + " : "+ nextTo
															+ " - "+ nextFrom ;
															
													satarListDomenica.add(new Bible("",text2));
												} else if (!nextFrom.equals("")
														&& nextTo.equals("")) {

													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "+ xml14 + " - "+ xml13	+ " , " + nextChapter + " : "+
															nextFrom;
													satarListDomenica.add(new Bible("",text2));
												}

												else {

													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "+ xml14 + " - "+ xml13
															+ " , "+ nextChapter	;	
													satarListDomenica.add(new Bible("",text2));
												
												}

											}

											else if (otomem >= 0) {
												if(!data2[otomem].contains("+++"))
												{
													System.out.println("data"+data2[otomem]);
													String[] dataBefore = data2[otomem].split("\\+");

													if (!dataBefore[0].equals(sloslt)) {
														String text2 = books[bookIndex]
																+ " "
																+ chapterofmass2
																+ " : "+ xml14
																+ " - "
																+ xml13 ;

														satarListDomenica.add(new Bible("",text2));
													} else if (!dataBefore[1].equals(from)) {
														String text2 = books[bookIndex]
																+ " "
																+ chapterofmass2
																+ " : "+ xml14	+ " - "+ xml13;
														satarListDomenica.add(new Bible("",text2));
													}
												}else
												{
													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "
															+ xml14
															+ " - "
															+ xml13;

													satarListDomenica.add(new Bible("",text2));
												}
												
											} else {
												
												// At the top of the file there is no previous spec,
												// so both the header and the reference are added.
												satarListDomenica.add(new Bible("",typeofslah(sloslt)));
												String text2 = books[bookIndex]
														+ " "
														+ chapterofmass2
														+ " : "
														+ xml14
														+ " - "
														+ xml13 ;
												satarListDomenica.add(new Bible("",text2));
											}
								
										}

									} else if ((!xml13.equals(""))
											&& (xml14.equals("")))

									{

										data2[i+1].split("\\+");
										int otomem = i - 3;
										if (otomem >= 0) {
											if(!data2[otomem].contains("+++"))
											{
												if (!data2[otomem].split("\\+")[0].equals(sloslt)) {
													satarListDomenica.add(new Bible("",typeofslah(sloslt)));
												} 
											}
											else
											{
												satarListDomenica.add(new Bible("",typeofslah(sloslt)));
											}
										
										}
										else
										{
											satarListDomenica.add(new Bible("",typeofslah(sloslt)));
										}

										// For a single verse, the next spec only needs the same
										// type, not the same book, to be joined into this
										// reference.
										if (i < data2.length - 2) {
											String[] data = data2[i + 1]
													.split("\\+");

											if (data[0].equals(sloslt)) {
												String nextChapter = data[2];

												System.out
														.println("type:"
																+ sloslt);
												String nextFrom;
												if (data.length == 4) {
													nextFrom = data[3];
												} else {
													nextFrom = "";
												}
												String nextTo;
												if (data.length == 5) {
													nextFrom = data[3];
													nextTo = data[4];
												} else {
													nextTo = "";
												}

												if (!nextFrom.equals("")
														&& !nextTo.equals("")) {

													// Chapter 5 verse 3 joined with chapter 6 verses 1
													// to 4 gives "name 5 : 3 , 6 : 4 -1".
													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "
															+ xml13
															+ " , "
															+ nextChapter
															+ " : "
															+ nextTo
															+ " -"
															+ nextFrom ;
													satarListDomenica.add(new Bible("",text2));
													
												} else if (!nextFrom.equals("")
														&& nextTo.equals("")) {

													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "
															+ xml13
															+ " , "
															+ nextChapter
															+ " : "
															+ nextFrom ;
													satarListDomenica.add(new Bible("",text2));
												
												} else

												{

													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "
															+ xml13
															+ ", "
															+ nextChapter  ;
													satarListDomenica.add(new Bible("",text2));
												}
											} else if (otomem >= 0) {
												if(!data2[otomem].contains("+++"))
												{
													System.out.println("data"+data2[otomem]);

													if (!data2[otomem].split("\\+")[0].equals(sloslt)) {
														
														String text2 = books[bookIndex]
																+ " "
																+ chapterofmass2
																+ " : "
																+ xml13  ;
														
														satarListDomenica.add(new Bible("",text2));
													}
												}else
												{
													
													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "
															+ xml13  ;
													
													satarListDomenica.add(new Bible("",text2));
												}
											} else {
												satarListDomenica.add(new Bible("",typeofslah(sloslt)));
											}
										}
									}
									
									else
									{
										
										data2[i+1].split("\\+");
										int otomem = i - 3;
										// For a whole chapter, no header is added here when otomem
										// is negative; the final else below adds one only when the
										// next spec is not joined.
										if (otomem >= 0) {
											if(!data2[otomem].contains("+++"))
											{
												if (!data2[otomem].split("\\+")[0].equals(sloslt)) {
													satarListDomenica.add(new Bible("",typeofslah(sloslt)));
												} 
											}
											else
											{
												satarListDomenica.add(new Bible("",typeofslah(sloslt)));
											}
										
										}

										if (i < data2.length - 2 && !data2[i].contains("+++")) {
											String[] data = data2[i + 1]
													.split("\\+");
											
											if (data[0].equals(sloslt)) {
												String nextChapter = data[2];

												System.out
														.println("type:"
																+ sloslt);

												String nextFrom;
												if (data.length == 4) {
													nextFrom = data[3];
												} else {
													nextFrom = "";
												}
												String nextTo;
												if (data.length == 5) {
													nextFrom = data[3];
													nextTo = data[4];
												} else {
													nextTo = "";
												}

												if (!nextFrom.equals("")
														&& !nextTo.equals("")) {

													// Whole-chapter references look like "name 5 , 6 : 4
													// - 1", with no verse part for the first chapter.
													String text2 = books[bookIndex]
															+ " "+ chapterofmass2
															+ " , "
															+ nextChapter
															+ " : "
															+ nextTo
															+ " - "
															+ nextFrom   ;	
													
													satarListDomenica.add(new Bible("",text2));
													
												} else if (!nextFrom.equals("")
														&& nextTo.equals("")) {

													String text2 = books[bookIndex]
															+ " "+ chapterofmass2
															+ " , "
															+ nextChapter
															+ " : "
															+ nextFrom   ;		
															
													satarListDomenica.add(new Bible("",text2));
												} else

												{

													String text2 = books[bookIndex]
															+ " "+ chapterofmass2
															+ " , "
															+ nextChapter  ;	
													satarListDomenica.add(new Bible("",text2));
												}
											} else if (otomem >= 0) {
												if(!data2[otomem].contains("+++"))
												{
													System.out.println("data"+data2[otomem]);

													if (!data2[otomem].split("\\+")[0].equals(sloslt)) {

														String text2 = books[bookIndex]
																+ " "+ chapterofmass2;
														satarListDomenica.add(new Bible("",text2));
													}
												}else
												{

													String text2 = books[bookIndex]
															+ " "+ chapterofmass2;
													
													satarListDomenica.add(new Bible("",text2));
												}
											
											} else {
												satarListDomenica.add(new Bible("",typeofslah(sloslt)));
											}
										}
									}
									// The verse list of the chapter is filtered by the spec's
									// verse bounds before each verse is added with its number.
									Iterator<String> value = arraylist.iterator(); 
									int count = 0;
									while(value.hasNext())
									{
										String itemname =value.next();
										if ((!xml13.equals(""))
												&& (!xml14.equals("")))

										{
											// Once count reaches start, the two advance together,
											// so each verse from start to end is added with its
											// one-based number. For xml13 3 and xml14 5, start is
											// 2 and end is 4: indexes 0 and 1 are skipped, and
											// indexes 2 to 4 are added as 3, 4 and 5. From index 5
											// on, start is 5, which is above end, so nothing more
											// is added.
											if ((count >= start) ) {
												System.out.println("frommmm:-"
														+ (start));
												System.out.println("frommmm:-"
														+ (start));
												text += itemname + "<br>";
												if (start <= end) {
													start++;
													satarListDomenica.add(new Bible(""+start,itemname));
												}
											}
											count++;
										}

										else if ((!xml13.equals(""))
												&& (xml14.equals("")))

										{
											// text1_2 is the zero-based position, and only the
											// item at start is kept, labelled start+1; xml13 7
											// keeps the seventh item as "7".
											if ((start == text1_2))

											{
												
												satarListDomenica.add(new Bible(""+(start+1),itemname));
											}
											text1_2++;

										}

										else {
											
											// With no verse bounds, every verse of the chapter is
											// added, numbered from 1.
											text += itemname + "<br>";
											satarListDomenica.add(new Bible(text1_1+"",itemname));
											text1_1++;
										}
									}
								
								}

							}
						}
						
						// "+++" closes the readings of the current day
						if (data2[i].equals("+++")||(data2[i].contains("+++")))

						{

							// Clearing the spec and the day means the next block's readings match
							// only after its own day number line is read.
							to = "";
							xml13 = "";
							xml14 = "";
							from = "";
							currentDay = 0;
							
						}

					}

				}

			}

	} catch (IOException e) {
	e.printStackTrace();
} catch (Exception e) {
	e.printStackTrace();
	
}
		// Holds everything collected before the end of the file, or before the first exception.
		return satarListDomenica;
	}

    /*
     * Builds a list of Bible items for one day number by parsing a line-based resource decoded through
     * app.decodeFile2. Day-number lines open a block. Reference lines of the form
     * type+chapter+verse[+from[+to]] set the current reference. The trigger lines after them produce
     * output: heading items from typeofslah and the books array, then verse texts taken from the
     * levelsMap entry keyed "0" after loadinmapp(choosebook(...)). Day, type, chapter, verse, from and
     * to carry across loop iterations and are cleared at "+++" lines, so the lines must be read in
     * file order.
     */

	/**
	 * Returns the items for the given day in file order. On any exception the stack trace is
	 * printed and the items gathered before the failure are returned, so one bad line cuts the
	 * list short instead of failing the call.
	 */
	public List<Bible> loadingSoom(int day, int month2) {
		List<Bible> tasks = new ArrayList<Bible>();
		try {
			String soomkyber = app.decodeFile2(this, "orsozoxi", "katamars/soomkyber.orso");
			String xml = new String(soomkyber);

			String[] xmlD = xml.split("\n");// lista ana graamh

			String chapter = "";// edo kefalaio
			String verse = "";
			String from = "";
			String to = "";
			String type = "";
			// Day number of the current block; it is reset to 0 at each "+++" line.
			int new1 = 0;

			for (int i1 = 0; i1 < xmlD.length; i1++) {
				if (!xmlD[i1].equals("")) {// exclude empty lines
					// Lines with no '+' anywhere are day numbers. Lines that start with anything
					// but '+' are reference lines. Everything else (lines starting with '+', "+++"
					// lines, one-character lines) triggers output for the last stored reference.
					if (xmlD[i1].charAt(0) != '+' && !xmlD[i1].contains("+")) {
						// a line without '+' holds the day number
						if (xmlD[i1].contains(" ")) {
							xmlD[i1] = xmlD[i1].replace(" ", "");
						}

						// Integer.valueOf throws on any non-digit text left after removing spaces,
						// which ends the whole parse through the catch at the end.
						new1 = Integer.valueOf(xmlD[i1]);
					} else if (xmlD[i1].charAt(0) != '+' && !xmlD[i1].equals("+") && !xmlD[i1].equals("+++")
							&& !xmlD[i1].contains("+++") && xmlD[i1].length() >= 2) {
						// type+chapter+verse[+from[+to]]
						if (!xmlD[i1].contains("==")) {
							String[] parts = xmlD[i1].split("\\+");
							type = parts[0];
							// For the requested day, these types are passed whole to loadmazmor
							// instead of being stored as the current reference.
							if (day == new1 && (type.equals("Mm") || type.equals("MM") || type.equals("mm")
									|| type.equals("m") || type.equals("M") || type.contains("Mb")
									|| type.contains("mb") || type.contains("Ma") || type.contains("ma"))) {
								Log.d("orso2", "inside" + type);
								Log.d("orso2", "soomday" + day + " day=" + new1);
								loadmazmor(xmlD[i1], 0, tasks);
								i1++;
							} else {
								type = parts[0];
								System.out.println("day:" + xmlD[i1]);
								chapter = parts[1];
								if (parts.length > 2) {
									verse = parts[2];
								} else {
									verse = "";
								}
								System.out.println("type:" + type);
								// A line with four parts sets only from, five parts set from and
								// to, and other lengths leave both empty; for example "A+2+3+4+6"
								// gives type A, chapter 2, verse 3, from 4, to 6.
								if (parts.length == 4) {
									from = parts[3];
								} else {
									from = "";
								}
								if (parts.length == 5) {
									from = parts[3];
									to = parts[4];
								} else {
									to = "";
								}
							}
						}
					} else {
						boolean isPsali;
						if (i1 > 0) {
							isPsali = xmlD[i1 - 1].contains("==");
							if (isPsali) {
								String text = xmlD[i1 - 1].replace("==", "");
								tasks.add(new Bible("", text));
							}
						} else {
							isPsali = false;
						}

						if (day == new1 && !isPsali) {
							// Chapter and verse become zero-based numbers for choosebook and
							// loadinmapp; an empty chapter left by a "+++" reset makes valueOf
							// throw here.
							int index = Integer.valueOf(chapter) - 1;
							int verseIndex = Integer.valueOf(verse) - 1;
							String location = index + "+" + verseIndex;
							int from2 = 0;
							int to2 = 0;
							// from2 and to2 are zero-based positions in the verse list, so from 4
							// and to 6 give from2 3 and to2 5.
							if (!from.equals("") && !to.equals("")) {
								from2 = Integer.valueOf(from) - 1;
								to2 = Integer.valueOf(to) - 1;
							} else if (!from.equals("") && to.equals("")) {
								from2 = Integer.valueOf(from) - 1;
							}
							List<String> texts = new ArrayList<String>();
							loadinmapp(choosebook(index), index, verseIndex);
							Iterator<Map.Entry<String, ArrayList<String>>> it = levelsMap.entrySet().iterator();
							String info = "";
							int index2 = 1;
							int count = 0;
							while (it.hasNext()) {
								Map.Entry<String, ArrayList<String>> pair = it.next();
								String dis = pair.getKey();

								System.out.println("dis:" + location + "dis:" + dis);
								if (dis.equals("0")) {
									texts = pair.getValue();

									int numberVerse = Integer.valueOf(verse);
									if (!from.equals("") && !to.equals("")) {
										// The range case needs the next line to decide on merged
										// headings, so on the last line no heading is added,
										// though verses still are.
										if (i1 < xmlD.length - 1) {

											String data = xmlD[i1 + 1];
											System.out.println("data" + xmlD.length + "data2:"
													+ (i1 + 1) + "xml:" + xmlD[i1 + 1]);

											String[] xmldata = data.split("\\+");
											// A typeofslah heading is added only when the line
											// three positions back has a different type or
											// contains "+++", so consecutive references of one
											// type share one heading.
											if (i1 - 3 >= 0) {
												if (!xmlD[i1 - 3].contains("+++")) {

													String data1 = xmlD[i1 - 3];
													System.out.println("data" + xmlD[i1 - 3]);
													String[] xmldata1 = data1.split("\\+");
													if (!xmldata1[0].equals(type)) {
														String text = typeofslah(type);
														tasks.add(new Bible("", text));

													} else {
														xmldata1[1].equals(chapter);
													}
												} else {
													String text = typeofslah(type);
													tasks.add(new Bible("", text));

												}
											}

											// If the next line has the same type and chapter, both
											// ranges share one heading; with verse 3, from 4, to 6
											// and a next line A+2+5+1+2, the text is books[1] + "
											// 3 : 6 - 4 , 5 : 2 - 1".
											if (xmldata[0].equals(type) && xmldata[1].equals(chapter)) {
												String chap = xmldata[1];
												String verseNew = xmldata[2];
												System.out.println("type:" + type);
												String from3 = "";
												String to3 = "";
												if (xmldata.length == 4) {
													from3 = xmldata[3];
												} else {
													from3 = "";
												}
												if (xmldata.length == 5) {
													from3 = xmldata[3];
													to3 = xmldata[4];
												} else {
													to3 = "";
												}
												if (!from3.equals("") && !to3.equals("")) {
													String text3 = books[index] + " " + numberVerse + " : " + to + " - "
															+ from + " , " + verseNew + " : " + to3 + " - "
															+ from3;
													tasks.add(new Bible("", text3));
												} else if (!from3.equals("") && to3.equals("")) {
													String text3 = books[index] + " " + numberVerse + " : " + to + " - "
															+ from + " , " + verseNew + " : " + from3;
													tasks.add(new Bible("", text3));
												} else {
													String text3 = books[index] + " " + numberVerse + " : " + to + " - "
															+ from + " , " + verseNew;
													tasks.add(new Bible("", text3));
												}
											} else if (i1 - 3 >= 0) {
												if (!xmlD[i1 - 3].contains("+++")) {

													String data1 = xmlD[i1 - 3];
													System.out.println("data" + xmlD[i1 - 3]);
													String[] xmldata1 = data1.split("\\+");
													if (!xmldata1[0].equals(type)) {
														String text3 = books[index] + " " + numberVerse + " : " + to
																+ " - " + from;
														tasks.add(new Bible("", text3));

													} else if (!xmldata1[1].equals(chapter)) {
														String text3 = books[index] + " " + numberVerse + " : " + to
																+ " - " + from;
														tasks.add(new Bible("", text3));
													}
												} else {
													String text3 = books[index] + " " + numberVerse + " : " + to
															+ " - " + from;
													tasks.add(new Bible("", text3));
												}
											} else {
												String text = typeofslah(type);
												tasks.add(new Bible("", text));
												String text3 = books[index] + " " + numberVerse + " : " + to
														+ " - " + from;
												tasks.add(new Bible("", text3));
											}
										}

									} else if (!from.equals("") && to.equals("")) {
										xmlD[i1 + 1].split("\\+");
										// Same type-heading rule as the range case, but with fewer
										// than three earlier lines the heading is always added.
										if (i1 - 3 >= 0) {
											if (!xmlD[i1 - 3].contains("+++")) {

												String data1 = xmlD[i1 - 3];
												String[] xmldata1 = data1.split("\\+");
												if (!xmldata1[0].equals(type)) {
													String text = typeofslah(type);
													tasks.add(new Bible("", text));

												}
											} else {
												String text = typeofslah(type);
												tasks.add(new Bible("", text));
											}
										} else {
											String text = typeofslah(type);
											tasks.add(new Bible("", text));
										}

										// This needs at least two lines after the current one, and
										// the merge check looks only at the next line's type, not
										// its chapter.
										if (i1 < xmlD.length - 2) {
											String data2 = xmlD[i1 + 1];

											String[] xmldata2 = data2.split("\\+");
											if (xmldata2[0].equals(type)) {
												String chap = xmldata2[1];
												String verseNew = xmldata2[2];
												System.out.println("type:" + type);
												String from3 = "";
												String to3 = "";
												if (xmldata2.length == 4) {
													from3 = xmldata2[3];
												} else {
													from3 = "";
												}
												if (xmldata2.length == 5) {
													from3 = xmldata2[3];
													to3 = xmldata2[4];
												} else {
													to3 = "";
												}
												if (!from3.equals("") && !to3.equals("")) {
													String text4 = books[index] + " " + numberVerse + " : " + from
															+ " , " + verseNew + " : " + to3 + " -"
															+ from3;
													tasks.add(new Bible("", text4));
												} else if (!from3.equals("") && to3.equals("")) {
													String text4 = books[index] + " " + numberVerse + " : " + from
															+ " , " + verseNew + " : " + from3;

													tasks.add(new Bible("", text4));
												} else {
													String text4 = books[index] + " " + numberVerse + " : " + from
															+ ", " + verseNew;

													tasks.add(new Bible("", text4));
												}
											} else if (i1 - 3 >= 0) {
												if (!xmlD[i1 - 3].contains("+++")) {

													String data1 = xmlD[i1 - 3];
													System.out.println("data" + xmlD[i1 - 3]);
													String[] xmldata1 = data1.split("\\+");
													if (!xmldata1[0].equals(type)) {
														String text3 = books[index] + " " + numberVerse + " : " + from;
														tasks.add(new Bible("", text3));
													}

												} else {
													String text3 = books[index] + " " + numberVerse + " : " + from;
													tasks.add(new Bible("", text3));
												}
											} else {
												String text3 = typeofslah(type);
												tasks.add(new Bible("", text3));
											}
										}

									} else {
										// Whole-passage case: the headings show only the book name
										// and the verse value, for example books[1] + " 3".
										xmlD[i1 + 1].split("\\+");
										if (i1 - 3 >= 0) {
											if (!xmlD[i1 - 3].contains("+++")) {
												String data1 = xmlD[i1 - 3];
												String[] xmldata1 = data1.split("\\+");
												if (!xmldata1[0].equals(type)) {
													String text = typeofslah(type);
													tasks.add(new Bible("", text));
												}
											} else {
												String text = typeofslah(type);
												tasks.add(new Bible("", text));
											}
										}

										// A "+++" trigger line never reads the following line
										// here.
										if (i1 < xmlD.length - 2 && !xmlD[i1].contains("+++")) {
											String data2 = xmlD[i1 + 1];

											String[] xmldata2 = data2.split("\\+");
											if (xmldata2[0].equals(type)) {
												String chap = xmldata2[1];
												String verseNew = xmldata2[2];
												System.out.println("type:" + type);
												String from3 = "";
												String to3 = "";
												if (xmldata2.length == 4) {
													from3 = xmldata2[3];
												} else {
													from3 = "";
												}
												if (xmldata2.length == 5) {
													from3 = xmldata2[3];
													to3 = xmldata2[4];
												} else {
													to3 = "";
												}
												if (!from3.equals("") && !to3.equals("")) {
													String text4 = books[index] + " " + numberVerse + " , " + verseNew
															+ " : " + to3 + " - " + from3;
													tasks.add(new Bible("", text4));
												} else if (!from3.equals("") && to3.equals("")) {
													String text4 = books[index] + " " + numberVerse + " , " + verseNew
															+ " : " + from3;
													tasks.add(new Bible("", text4));
												} else {
													String text4 = books[index] + " " + numberVerse + " , " + verseNew;
													tasks.add(new Bible("", text4));
												}
											} else if (i1 - 3 >= 0) {
												if (!xmlD[i1 - 3].contains("+++")) {
													String data1 = xmlD[i1 - 3];
													System.out.println("data" + data1);
													String[] xmldata1 = data1.split("\\+");
													if (!xmldata1[0].equals(type)) {
														String text3 = books[index] + " " + numberVerse;
														tasks.add(new Bible("", text3));
													}
												} else {
													String text3 = books[index] + " " + numberVerse;
													tasks.add(new Bible("", text3));
												}
											} else {
												String text = typeofslah(type);
												tasks.add(new Bible("", text));
											}
										}

									}

									// texts holds the passage's verses in order; the three cases
									// below select a range, a single verse, or all of them.
									Iterator<String> sdd = texts.iterator();
									int ii = 0;
									while (sdd.hasNext()) {
										String text = sdd.next();

										if (!from.equals("") && !to.equals("")) {

											// With from 3 and to 5, from2 is 2 and to2 is 4, so
											// the items at positions 2, 3 and 4 are added,
											// labelled "3", "4" and "5". After that from2 is 5,
											// which is past to2, so later verses are skipped.
											if (ii >= from2) {
												System.out.println("frommmm:-" + from2);
												System.out.println("frommmm:-" + from2);
												info += text + "<br>";
												if (from2 <= to2) {
													from2++;
													String textnum = String.valueOf(from2);
													tasks.add(new Bible(textnum, text));
												}

											}
											ii++;
										} else if (!from.equals("") && to.equals("")) {
											// Single verse: from 7 gives from2 6, so only the
											// seventh text is added, labelled "7".
											if (from2 == count) {
												String textnum = String.valueOf(from2 + 1);
												tasks.add(new Bible(textnum, text));

											}
											count++;
										} else {
											info += text + "<br>";
											// With neither bound set, every verse is added,
											// numbered from 1.
											String textnum = String.valueOf(index2);

											tasks.add(new Bible(textnum, text));

											index2++;

										}

									}
								}

							}

						}
						// "+++" closes the day's block
						if (xmlD[i1].equals("+++") || xmlD[i1].contains("+++")) {
							// type is not cleared here, so it keeps its last value into the next
							// block until a new reference line sets it.
							chapter = "";
							verse = "";
							from = "";
							to = "";
							new1 = 0;
						}
					}

				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return tasks;
	}

    /*
     * Builds the list of display rows for one day's readings from an encoded text resource and
     * supplies the date picker and month-name lookups that go with it. loading7maseen walks the file
     * line by line, keeping a running day number and the fields of the latest header line in local
     * state. Each separator line then turns the pending header into a section title, a
     * book/chapter/verse reference and the numbered verse rows. The verse text comes from levelsMap
     * after loadinmapp runs. Headers of the psalm-like types are handed to loadmazmor, which copies a
     * marked block from a second resource into the same list.
     */

    /**
     * Returns Bible rows for day number `day`: label "" marks a title or reference line, and a
     * number marks a verse. Lines are read as follows: a line without '+' is a day number, a line
     * like type+book+chapter[+from[+to]] is a header, and a line starting with '+' or containing
     * "+++" is a separator that emits the pending header. A "+++" separator also closes the day
     * block.
     */
    public List<Bible> loading7maseen(int day, int level) {

        List<Bible> mArrayList = new ArrayList<Bible>();
        // These locals carry the last header's fields from one loop iteration to the next, so a
        // separator always emits the header seen just before it. `days` holds the number of the
        // current day block.
        String type = "";
        String bookStr = "";
        String monthStr = "";
        String dayStr = "";
        String endd = "";
        int days = 0;

        Log.d("orso2", "7maseenday=" + day);
        try {
            // The decoded bytes become a String through the platform default charset. The text is
            // then split on '\n' only, so any '\r' stays at the end of each line.
            String inputString = new String(app.decodeFile2(Katamaras.this, "orsozoxi", "katamars/7maseen.orso"));


            String[] bookList = inputString.split("\n");

            // `i` is also advanced inside the header branch, to skip the separator that follows a
            // psalm header.
            for (int i = 0; i < bookList.length; i++) {
                if (bookList[i].equals(""))
                    continue;

                // Any line containing '+' is a header or separator. Lines without '+' fall through
                // to the day-number branch at the bottom.
                if (bookList[i].charAt(0) == '+' || bookList[i].contains("+")) {
                    if (bookList[i].charAt(0) == '+' || bookList[i].equals("+") || bookList[i].equals("+++") ||
                            bookList[i].contains("+++") || bookList[i].length() < 2) {
                        // separator line: emits the reading described by the last header line
                        boolean compare = false;
                        // A heading line marked with "==" just before a separator is emitted with
                        // the marker removed. This check comes before the day comparison, so it
                        // applies to every day block.
                        if (i > 0) {
                            compare = bookList[i - 1].contains("==");
                            if (compare) {
                                String replaceFirst = bookList[i - 1].replace("==", "");
                                mArrayList.add(new Bible("", replaceFirst));
                            }
                        }
                        // Only the block whose day number equals `day` produces readings. A
                        // separator that followed a heading emits nothing more.
                        if (day == days && compare != true) {

                            // Converts the 1-based book and chapter from the header to zero-based
                            // indexes. For example, bookStr "40" and monthStr "5" give 39 and 4.
                            int chapterr1 = Integer.valueOf(bookStr) - 1;
                            int fromm = Integer.valueOf(monthStr) - 1;

                            final String d = chapterr1 + "+" + fromm;
                            int from1;
                            int to1;

                            // Verse bounds become zero-based. For example, from "3" and to "5"
                            // give from1=2, to1=4, and from only "7" gives from1=6. With no
                            // verses, both stay 0 and the whole chapter is used.
                            if (!dayStr.equals("") && !endd.equals("")) {
                                from1 = Integer.valueOf(dayStr) - 1;
                                to1 = Integer.valueOf(endd) - 1;
                            } else if (!dayStr.equals("") && endd.equals("")) {
                                from1 = Integer.valueOf(dayStr) - 1;
                                to1 = 0;
                            } else {
                                from1 = 0;
                                to1 = 0;
                            }

                            final List<String> mainlist = new ArrayList<>();
                            // loadinmapp is given the book choice and the zero-based book and
                            // chapter. The loop below then reads the verses from levelsMap under
                            // key "0".
                            loadinmapp(choosebook(chapterr1), chapterr1, fromm);
                            int verssCount = 1;
                            int verssCount2 = 0;
                            String data = "";
                            for (Map.Entry<String, ArrayList<String>> arrayListEntry : levelsMap.entrySet()) {
                                String key = arrayListEntry.getKey();
                                System.out.println("dis:" + d + "dis:" + key);
                                if (key.equals(String.valueOf(0))) {
                                    ArrayList<String> list = arrayListEntry.getValue();

                                    // `chapter` keeps the 1-based chapter number for the printed
                                    // reference. `next` points at the line after the separator,
                                    // which is the following reading's header when one exists.
                                    int chapter = Integer.valueOf(monthStr);
                                    int next = i + 1;
                                    // reading title: type header and book/chapter/verse reference
                                    if (!dayStr.equals("") && !endd.equals("")) {
                                        if (i < bookList.length - 1) {
                                            System.out.println("data" + bookList.length + "data2:" + next + "xml:" + bookList[next]);
                                            String[] nextSplit = bookList[next].split("\\+");
                                            // With lines laid out as header, separator, header,
                                            // separator, line i-1 is this reading's header and i-3
                                            // is the previous reading's header. A "+++" at i-3
                                            // means the previous block ended there.
                                            int prev = i - 3;
                                            if (prev >= 0) {
                                                if (!bookList[prev].contains("+++")) {
                                                    System.out.println("data" + bookList[prev]);
                                                    String[] prevSplit = bookList[prev].split("\\+");
                                                    // A section title from typeofslah is added only when
                                                    // the type differs from the previous reading's type,
                                                    // so consecutive readings of one type share one
                                                    // title.
                                                    if (!prevSplit[0].equals(type)) {
                                                        mArrayList.add(new Bible("", typeofslah(type)));
                                                    } else {
                                                        prevSplit[1].equals(bookStr);
                                                    }
                                                } else {
                                                    mArrayList.add(new Bible("", typeofslah(type)));
                                                }
                                            }
                                            if (nextSplit[0].equals(type) && nextSplit[1].equals(bookStr)) {
                                                String nextBook = nextSplit[1];
                                                String nextChapter = nextSplit[2];
                                                System.out.println("type:" + type);
                                                String nextFrom;
                                                // Fields of the next header are parsed the same way
                                                // as a header line. A 4-field line has only a start
                                                // verse, and a 5-field line has start and end.
                                                if (nextSplit.length == 4) {
                                                    nextFrom = nextSplit[3];
                                                } else
                                                    nextFrom = "";
                                                String nextTo;
                                                if (nextSplit.length == 5) {
                                                    nextFrom = nextSplit[3];
                                                    nextTo = nextSplit[4];
                                                } else
                                                    nextTo = "";
                                                if (!nextFrom.equals("") && !nextTo.equals("")) {
                                                    // References are written end verse first, then start
                                                    // verse, for example "name 5 : 7 - 3". The second
                                                    // range follows after a comma.
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr
                                                            + " , " + nextChapter + " : " + nextTo + " - " + nextFrom));
                                                } else if (!nextFrom.equals("") && nextTo.equals("")) {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr
                                                            + " , " + nextChapter + " : " + nextFrom));
                                                } else {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr
                                                            + " , " + nextChapter));
                                                }
                                            } else if (prev >= 0) {
                                                if (!bookList[prev].contains("+++")) {
                                                    System.out.println("data" + bookList[prev]);
                                                    String[] prevSplit = bookList[prev].split("\\+");
                                                    if (!prevSplit[0].equals(type)) {
                                                        mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr));
                                                    } else if (!prevSplit[1].equals(bookStr)) {
                                                        mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr));
                                                    }
                                                } else {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr));
                                                }
                                            } else {
                                                mArrayList.add(new Bible("", typeofslah(type)));
                                                mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr));
                                            }
                                        }
                                    } else if (!dayStr.equals("") && endd.equals("")) {
                                        // Single-verse reading. The title is added when the type
                                        // changes, after an end marker, or at the start of the
                                        // file.
                                        bookList[next].split("\\+");
                                        int prev = i - 3;
                                        if (prev >= 0) {
                                            if (!bookList[prev].contains("+++")) {
                                                if (!bookList[prev].split("\\+")[0].equals(type)) {
                                                    mArrayList.add(new Bible("", typeofslah(type)));
                                                }
                                            } else {
                                                mArrayList.add(new Bible("", typeofslah(type)));
                                            }
                                        } else {
                                            mArrayList.add(new Bible("", typeofslah(type)));
                                        }
                                        // Needs at least two more lines before merging with the
                                        // next header. Unlike the ranged case, only the type is
                                        // compared here, not the book.
                                        if (i < bookList.length - 2) {
                                            String[] nextSplit = bookList[next].split("\\+");
                                            if (nextSplit[0].equals(type)) {
                                                String nextBook = nextSplit[1];
                                                String nextChapter = nextSplit[2];
                                                System.out.println("type:" + type);
                                                String nextFrom;
                                                if (nextSplit.length == 4) {
                                                    nextFrom = nextSplit[3];
                                                } else
                                                    nextFrom = "";
                                                String nextTo;
                                                if (nextSplit.length == 5) {
                                                    nextFrom = nextSplit[3];
                                                    nextTo = nextSplit[4];
                                                } else
                                                    nextTo = "";
                                                if (!nextFrom.equals("") && !nextTo.equals("")) {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + dayStr + " , " + nextChapter
                                                            + " : " + nextTo + " -" + nextFrom));
                                                } else if (!nextFrom.equals("") && nextTo.equals("")) {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + dayStr + " , " + nextChapter
                                                            + " : " + nextFrom));
                                                } else {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + dayStr + ", " + nextChapter));
                                                }
                                            } else if (prev >= 0) {
                                                if (!bookList[prev].contains("+++")) {
                                                    System.out.println("data" + bookList[prev]);
                                                    if (!bookList[prev].split("\\+")[0].equals(type)) {
                                                        // The reference carries only the start verse, for
                                                        // example "name 5 : 7".
                                                        mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + dayStr));
                                                    }
                                                } else {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + dayStr));
                                                }
                                            } else {
                                                // No previous header exists, so a second type title
                                                // is added in place of a reference.
                                                mArrayList.add(new Bible("", typeofslah(type)));
                                            }
                                        }
                                    } else {
                                        // Whole-chapter reading. No verse is given, so the
                                        // reference is book and chapter only.
                                        bookList[next].split("\\+");
                                        int prev = i - 3;
                                        if (prev >= 0) {
                                            if (!bookList[prev].contains("+++")) {
                                                if (!bookList[prev].split("\\+")[0].equals(type)) {
                                                    mArrayList.add(new Bible("", typeofslah(type)));
                                                }
                                            } else {
                                                mArrayList.add(new Bible("", typeofslah(type)));
                                            }
                                        }
                                        // A closing "+++" line is not merged with the next block's
                                        // header.
                                        if (i < bookList.length - 2 && !bookList[i].contains("+++")) {
                                            String[] nextSplit = bookList[next].split("\\+");
                                            if (nextSplit[0].equals(type)) {
                                                String nextBook = nextSplit[1];
                                                String nextChapter = nextSplit[2];
                                                System.out.println("type:" + type);
                                                String nextFrom;
                                                if (nextSplit.length == 4) {
                                                    nextFrom = nextSplit[3];
                                                } else
                                                    nextFrom = "";
                                                String nextTo;
                                                if (nextSplit.length == 5) {
                                                    nextFrom = nextSplit[3];
                                                    nextTo = nextSplit[4];
                                                } else
                                                    nextTo = "";
                                                if (!nextFrom.equals("") && !nextTo.equals("")) {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " , " + nextChapter + " : " + nextTo
                                                            + " - " + nextFrom));
                                                } else if (!nextFrom.equals("") && nextTo.equals("")) {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " , " + nextChapter + " : " + nextFrom));
                                                } else {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " , " + nextChapter));
                                                }
                                            } else if (prev >= 0) {
                                                if (!bookList[prev].contains("+++")) {
                                                    System.out.println("data" + bookList[prev]);
                                                    if (!bookList[prev].split("\\+")[0].equals(type)) {
                                                        mArrayList.add(new Bible("", books[chapterr1] + " " + chapter));
                                                    }
                                                } else {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter));
                                                }
                                            } else {
                                                mArrayList.add(new Bible("", typeofslah(type)));
                                            }
                                        }
                                    }

                                    // verses of the reading
                                    int verseIndex = 0;
                                    for (String s : list) {
                                        if (!dayStr.equals("") && !endd.equals("")) {
                                            // from1 doubles as the emitted verse label. For
                                            // example, with from1=2 and to1=4: index 2 emits "3",
                                            // index 3 emits "4", and index 4 emits "5". At index
                                            // 5, from1 (now 5) exceeds to1, so nothing more is
                                            // added.
                                            if (verseIndex >= from1) {
                                                System.out.println("frommmm:-" + from1);
                                                System.out.println("frommmm:-" + from1);
                                                data += s + "<br>";
                                                if (from1 <= to1) {
                                                    from1++;
                                                    mArrayList.add(new Bible(String.valueOf(from1), s));
                                                }
                                            }
                                            verseIndex++;
                                        } else if (!dayStr.equals("") && endd.equals("")) {
                                            // Emits only the verse at index from1, labelled one
                                            // higher. For example, from1=6 emits list[6] as verse
                                            // "7".
                                            if (from1 == verssCount2) {
                                                mArrayList.add(new Bible(String.valueOf(from1 + 1), s));
                                            }
                                            verssCount2++;

                                        } else {
                                            // No range was given, so every verse of the chapter is
                                            // emitted, numbered 1, 2, 3 and so on.
                                            data += s + "<br>";
                                            mArrayList.add(new Bible(String.valueOf(verssCount), s));
                                            verssCount++;
                                        }

                                    }
                                }
                            }
                        }

                        // An end marker clears the header fields and sets days to 0. A later
                        // separator then matches no requested day until the next day-number line
                        // starts a block.
                        if (bookList[i].equals("+++") || bookList[i].contains("+++")) {
                            bookStr = "";
                            monthStr = "";
                            dayStr = "";
                            endd = "";
                            days = 0;
                        }
                    } else if (!bookList[i].contains("==")) {
                        // header line: type+book+chapter[+from[+to]]
                        String[] split = bookList[i].split("\\+");
                        type = split[0];
                        // In the requested day, headers of these types (the m/M variants, or types
                        // containing Mb or Ma) are not Bible chapters. Their text comes from the
                        // psalm resource through loadmazmor.
                        if (day == days &&
                                (type.equals("Mm") || type.equals("MM") || type.equals("mm") || type.equals("m") || type.equals("M")
                                        || type.contains("Mb") || type.contains("mb") || type.contains("Ma") || type.contains("ma"))) {
                            Log.d("orso2", "inside" + type);
                            Log.d("orso2", "soomday" + day + " day=" + days);

                            // Passes level 1, so the text is taken from mzamer7maseen.orso. The
                            // i++ skips the separator after this header, so no chapter reading is
                            // emitted for it. The earlier header fields stay unchanged.
                            loadmazmor(bookList[i], 1, mArrayList);
                            i++;


                        } else {
                            type = split[0];
                            System.out.println("day:" + bookList[i]);
                            bookStr = split[1];

                            // The chapter is optional. The from field is set only for 4- or
                            // 5-field lines, and the to field only for 5-field lines. Shorter
                            // lines leave those fields as "".
                            if (split.length > 2) {
                                monthStr = split[2];
                            } else
                                monthStr = "";
                            System.out.println("type:" + type);
                            if (split.length == 4) {
                                dayStr = split[3];
                            } else
                                dayStr = "";

                            if (split.length == 5) {
                                dayStr = split[3];
                                endd = split[4];
                            } else
                                endd = "";
                        }

                    }
                } else {
                    // day number line
                    if (bookList[i].contains(" ")) {
                        // Spaces are stripped before parsing, so a line like " 12 " reads as day
                        // 12.
                        bookList[i] = bookList[i].replace(" ", "");
                    }
                    // A line that is neither a header, a separator nor a number throws
                    // NumberFormatException here. The catch below then ends the parse.
                    days = Integer.valueOf(bookList[i]);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any failure, whether a read error or a malformed line, is only logged. The rows
            // built up to that point are still returned.
            e.printStackTrace();
        }
        return mArrayList;
    }

    /**
     * Copies every block of the psalm resource whose opening line equals the header `s`, ignoring
     * case, into mArrayList. Level 0 reads mzamerSoom.orso, and any other level reads
     * mzamer7maseen.orso.
     */
    private void loadmazmor(String s, int level, List<Bible> mArrayList) {
        String[] l = s.split("\\+");
        String s1 = l[0];
        try {
            String inputString;
            if (level == 0)
                inputString = new String(app.decodeFile2(Katamaras.this, "orsozoxi", "katamars/mzamerSoom.orso"));
            else
                inputString = new String(app.decodeFile2(Katamaras.this, "orsozoxi", "katamars/mzamer7maseen.orso"));

            String[] sj = s.split("\\+");
            String[] bookList = inputString.split("\n");
            boolean niede = false;
            for (int i = 0; i < bookList.length; i++) {
                // A matching line opens a block, and the matching line itself is not copied. Later
                // matching lines reopen it, so every block with this header is added.
                if (bookList[i].toLowerCase().equals(s.toLowerCase())) {
                    Log.d("orso2", "line" + s);

                    Log.d("orso2", "xml" + bookList[i]);
                    niede = true;
                } else if (niede && bookList[i].contains("@") && !bookList[i].contains("@@")) {
                    String d = typeofslah(s1);
                    mArrayList.add(new Bible("", d));
                    mArrayList.add(new Bible("", bookList[i].replace("@", "")));

                } else if (bookList[i].contains("@@") || bookList[i].equals("@")) {
                    niede = false;
                } else {
                    // Ordinary lines inside an open block are copied unchanged as unlabelled rows.
                    if (niede) {
                        mArrayList.add(new Bible("", bookList[i]));
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Activity calls this when dialog id 999 is first shown, and it opens the picker on yearr,
     * monthh and dayy. All other ids return null, so no dialog is shown for them.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 999:
                System.out.println("monthhdialog" + monthh + "++" + yearr + "==" + dayy);
                // picker starts at the stored date
                return new DatePickerDialog(this, datePickerListener,
                        yearr, monthh, dayy);
        }
        return null;
    }

    /**
     * Maps months 1–12 to string resources m_1 to m_12. Zero, negative numbers and values above 12
     * return "".
     */
    public String getmonthArabic(int month) {

        if (month == 1)
            return getString(R.string.m_1);
        else if (month == 2)
            return getString(R.string.m_2);
        else if (month == 3)
            return getString(R.string.m_3);
        else if (month == 4)
            return getString(R.string.m_4);
        else if (month == 5)
            return getString(R.string.m_5);
        else if (month == 6)
            return getString(R.string.m_6);
        else if (month == 7)
            return getString(R.string.m_7);
        else if (month == 8)
            return getString(R.string.m_8);
        else if (month == 9)
            return getString(R.string.m_9);
        else if (month == 10)
            return getString(R.string.m_10);
        else if (month == 11)
            return getString(R.string.m_11);
        else if (month == 12)
            return getString(R.string.m_12);
        else
            return "";
    }

    /**
     * Maps months 1–13 to string resources c_1 to c_13, since this calendar has a thirteenth
     * month. Any value outside 1–13 returns "".
     */
    public String getmonthCoptic(int month) {
        if (month == 1)
            return getString(R.string.c_1);
        else if (month == 2)
            return getString(R.string.c_2);
        else if (month == 3)
            return getString(R.string.c_3);
        else if (month == 4)
            return getString(R.string.c_4);
        else if (month == 5)
            return getString(R.string.c_5);
        else if (month == 6)
            return getString(R.string.c_6);
        else if (month == 7)
            return getString(R.string.c_7);
        else if (month == 8)
            return getString(R.string.c_8);
        else if (month == 9)
            return getString(R.string.c_9);
        else if (month == 10)
            return getString(R.string.c_10);
        else if (month == 11)
            return getString(R.string.c_11);
        else if (month == 12)
            return getString(R.string.c_12);
        else if (month == 13)
            return getString(R.string.c_13);
        else
            return "";
    }

    /*
     * Shows the readings for a Coptic date picked elsewhere in the app, and plays a looping audio
     * track while it is open. Each time the screen resumes with a pending date, onResume measures how
     * many days that date is from today, works out the matching Gregorian date, clears the list and
     * hands both dates to calculateEvents. loadinmapp regroups the strings from updatelistOld under
     * the single key "0". loadYounanData resets the fasting flags, swaps the menu for a progress
     * indicator and loads a spreadsheet from the katamars/younan asset path.
     */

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
        mp.release();
        if (soomDisposable != null) soomDisposable.dispose();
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

            // Rounded to whole days, so past dates count as well as future ones. For example, a
            // target five days ahead at 14:00 is 5 days and 1 hour away, which gives 5, and one
            // five days back is 4 days and 23 hours back, which gives -5.
            long copticdays = Math.round((calendarthatDay.getTimeInMillis() - calendarToday
                    .getTimeInMillis())
                    / (24 * 60 * 60 * 1000.0));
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
            bibleList.clear();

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
            textListView.setSelection(0);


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

    /*
     * Reads the first sheet of a legacy Excel workbook from the app's assets with Apache POI and fills
     * a KatamarasDay with the readings it finds, then calls mappingKatamarasToBibleModel. Every cell
     * is visited row by row, in column order, and passes through one long else-if chain that works as
     * a state machine. A marker text in the main-title column opens a section by setting its flag.
     * Cells in the subtitle and Arabic columns are then routed to whichever section is open. A closing
     * marker, followed by a subtitle cell, finishes the section and stores its item on katamarasDay.
     * One shared list, listIntroSubtitle, gathers content lines and is replaced at every section
     * header, so sections must follow one another rather than interleave.
     */

	

	/**
	 * fileName is an asset path; only sheet 0 is read. Any exception ends the load early, hides
	 * the progress view and skips mappingKatamarasToBibleModel.
	 */
	public void loadKatamarasFromExcel(String fileName) {
		try {
	    	isReadSoomKeber = true;
	    	katamarasDay = new KatamarasDay();
	    
			// POIFSFileSystem reads the OLE2 container, so the asset must be a binary .xls
			// workbook for HSSFWorkbook to open it.
			InputStream inputStream = getAssets().open(fileName);
			POIFSFileSystem myFileSystem = new POIFSFileSystem(inputStream);
		
			HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
			HSSFSheet mySheet = myWorkBook.getSheetAt(0);
			
			// Shared buffer of content lines. Each section header assigns a new list, so the list
			// already handed to a finished item is not added to by later sections.
			ArrayList<String> listIntroSubtitle = new ArrayList<String>();
			
			// Apart from the prophecy items, each section kind has one item object for the whole
			// load; if its marker appears twice, the second pass overwrites fields of the same
			// object.
			KatamarasNewItem ashyaIntroItem = new KatamarasNewItem();
			KatamarasNewItem ashyaPsalmItem = new KatamarasNewItem();
			KatamarasNewItem injeelItem = new KatamarasNewItem();
			
			// Prophecy sections may repeat. Each header creates a new nbwatItem, and each finished
			// one is appended here, keeping the order of the sheet.
			ArrayList<KatamarasNewItem> nbwatList = new ArrayList<KatamarasNewItem>();
			KatamarasNewItem nbwatItem = new KatamarasNewItem();
			
			KatamarasNewItem bakerIntroItem = new KatamarasNewItem();
			KatamarasNewItem bakerPsalmItem = new KatamarasNewItem();
			KatamarasNewItem bakerInjeelItem = new KatamarasNewItem();
			KatamarasNewItem bolesItem = new KatamarasNewItem();
			KatamarasNewItem kathelkonItem = new KatamarasNewItem();
			KatamarasNewItem ebraksisItem = new KatamarasNewItem();
			
			KatamarasNewItem introItem = new KatamarasNewItem();
			KatamarasNewItem psalmItem = new KatamarasNewItem();
			KatamarasNewItem injeelItem206 = new KatamarasNewItem();
			
			KatamarasNewItem injeel2Item = new KatamarasNewItem();
			KatamarasNewItem injeel3Item = new KatamarasNewItem();
			
			KatamarasNewItem injeel4Introitem = new KatamarasNewItem();
			KatamarasNewItem injeel4Psalmitem = new KatamarasNewItem();
			KatamarasNewItem injeel4Injeelitem = new KatamarasNewItem();
			
			KatamarasNewItem introEveningItem = new KatamarasNewItem();
			KatamarasNewItem psalmEveningItem = new KatamarasNewItem();
			KatamarasNewItem injeelEveningItem = new KatamarasNewItem();
			
	
			// POI's row and cell iterators return only rows and cells that exist in the file, so
			// entirely missing cells never reach the chain below.
			Iterator<Row> rowIter = mySheet.rowIterator();
			
			// An "Into" or "Psalm" flag means a section is open for subtitle and Arabic cells; an
			// "End" flag means its closing marker was seen and the next subtitle cell finishes it.
			boolean isAshyaInto = false, isAshyaPsalm = false, isAshyaBibleInto = false, isAshyaBibleEnd = false;
			
			boolean isNbwatInto = false, isNbwatEnd = false;
			
			boolean isBakerInto = false, isBakerPsalm = false, isBakerBibleInto = false, isBakerBibleEnd = false;
			boolean isBolesInto = false, isBolesEnd = false;
			boolean isKathlekonInto = false, isKathlekonEnd = false;
			boolean isEbraksisInto = false, isEbraksisEnd = false;
			
			boolean isKodas2Into = false, isKodas2End = false;
			boolean isKodas3Into = false, isKodas3End = false;
			
			boolean isKodas4Into = false, isKodas4Psalm = false, isKodas4BibleInto = false, isKodas4End = false;
			
			boolean isKodasInto = false, isKodasPsalm = false, isKodasBibleInto = false, isKodasEnd = false;
			
			boolean isEvening = false, isEveningPsalm = false, isEvenningBible = false, isEvenningBibleEnd = false;
			
			// Cells arrive row by row and, within a row, in column order. A header therefore has
			// to sit in an earlier cell than any subtitle or Arabic cell meant for it in the same
			// row.
			while (rowIter.hasNext()) {
				HSSFRow myRow = (HSSFRow) rowIter.next();
				Iterator<Cell> cellIter = myRow.cellIterator();
				
				while (cellIter.hasNext()) {
					HSSFCell myCell = (HSSFCell) cellIter.next();
					
					// Cell text is taken from POI's toString and passed through app.decodeText
					// together with the bytes of a fixed string; every later check uses the
					// returned text.
					String cellStr = app.decodeText(this, "orsozoxi".getBytes(), myCell.toString());
					// Removes line breaks so that a multi-line cell such as "a\nb" becomes "ab"
					// before the contains checks and storage.
					cellStr = cellStr.replaceAll("\n", "");
					
					// Logs every decoded cell, followed by a separator line, under the "newKat"
					// tag.
					Log.d("newKat", cellStr);
					Log.d("newKat", "++++++++++");
					
					// Only the first matching branch runs for each cell, so the order of branches
					// below matters. Row 0 gives the day number only when its text is longer than
					// one character.
					if (myCell.getColumnIndex() == idAndFontColumn && myCell.getRowIndex() == 0
							&& cellStr.toString().length() > 1) {
						katamarasDay.setNumber(cellStr.toString());

					} else if (myCell.getColumnIndex() == idAndFontColumn && myCell.getRowIndex() == 1) {
						String str = cellStr.toString();
						if (!str.equals(null) && !(str.equals("")))
							katamarasDay.setFontID(str);
						else
							katamarasDay.setFontID("");
					}
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 && cellStr.contains("مقدمة انجيل عشية")) {
						listIntroSubtitle = new ArrayList<String>();
						ashyaIntroItem.setMainTitle(cellStr);
						isAshyaInto = true;

					} else if (isAshyaInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						
						ashyaIntroItem.setIntro(cellStr);
						
						listIntroSubtitle = new ArrayList<String>();
						katamarasDay.setAshyaBibleInto(ashyaIntroItem);
						isAshyaInto = false;

					} else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 && cellStr.contains("مزمور عشية")) {
						
						listIntroSubtitle = new ArrayList<String>();
						ashyaPsalmItem.setMainTitle(cellStr);
						isAshyaPsalm = true;

					} else if (isAshyaPsalm == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						ashyaPsalmItem.setIntro(cellStr);
						
					} else if (isAshyaPsalm == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
						ashyaPsalmItem.setContentParts(listIntroSubtitle);
						katamarasDay.setAshyaMzmor(ashyaPsalmItem);
						isAshyaPsalm = false;

					} else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل عشية")
							 && !cellStr.contains("ختام") )
					{
						listIntroSubtitle = new ArrayList<String>();
						injeelItem.setMainTitle(cellStr);
						isAshyaBibleInto = true;

					} else if (isAshyaBibleInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeelItem.setIntro(cellStr);

					} else if (isAshyaBibleInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						
						listIntroSubtitle.add(cellStr);

					} else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل عشية")) {
						isAshyaBibleInto = false;
						isAshyaBibleEnd = true;
		
					} else if (isAshyaBibleEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
				
						injeelItem.setEnd(cellStr);
						injeelItem.setContentParts(listIntroSubtitle);
						katamarasDay.setAshyaBible(injeelItem);
						isAshyaBibleEnd = false;
						
					}
					else if ((myCell.getColumnIndex()) == mainTitleColumn
							&& cellStr.length() > 1 && cellStr.contains("النبوات")
									 && !cellStr.contains("ختام") ) {
						listIntroSubtitle = new ArrayList<String>();
						nbwatItem = new KatamarasNewItem();
						nbwatItem.setMainTitle(cellStr);
						isNbwatInto = true;
						
					}
					else if (isNbwatInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						nbwatItem.setIntro(cellStr);
					}
					else if (isNbwatInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					}
					else if ((myCell.getColumnIndex()) == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام النبوات")) {
						isNbwatInto = false;
						isNbwatEnd = true;
					}
					else if (isNbwatEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
				
						nbwatItem.setEnd(cellStr);
						nbwatItem.setContentParts(listIntroSubtitle);
						nbwatList.add(nbwatItem);
						isNbwatEnd = false;

					}
					/**باكر*/
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مقدمة انجيل باكر")) {
						listIntroSubtitle = new ArrayList<String>();
						bakerIntroItem.setMainTitle(cellStr);
						isBakerInto = true;
					} 
					else if (isBakerInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						bakerIntroItem.setIntro(cellStr);
						listIntroSubtitle = new ArrayList<String>();
						katamarasDay.setBakerBibleInto(bakerIntroItem);
						isBakerInto = false;
					}
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مزمور باكر")) {
						listIntroSubtitle = new ArrayList<String>();
						bakerPsalmItem.setMainTitle(cellStr);
						isBakerPsalm = true;
	
					} else if (isBakerPsalm == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						bakerPsalmItem.setIntro(cellStr);

					} else if (isBakerPsalm == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
						bakerPsalmItem.setContentParts(listIntroSubtitle);
						katamarasDay.setBakerMzmor(bakerPsalmItem);
						isBakerPsalm = false;

					} else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل باكر")
							 && !cellStr.contains("ختام")) {
						
						listIntroSubtitle = new ArrayList<String>();
						bakerInjeelItem.setMainTitle(cellStr);
						isBakerBibleInto = true;
		
					} else if (isBakerBibleInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						bakerInjeelItem.setIntro(cellStr);

					} else if (isBakerBibleInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل باكر")) {
						isBakerBibleInto = false;
						isBakerBibleEnd = true;
		
					} else if (isBakerBibleEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						bakerInjeelItem.setEnd(cellStr);
						bakerInjeelItem.setContentParts(listIntroSubtitle);
						katamarasDay.setBakerBible(bakerInjeelItem);
						isBakerBibleEnd = false;
		
					}
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("البولس")
							 && !cellStr.contains("ختام")) {
						
						listIntroSubtitle = new ArrayList<String>();
						bolesItem.setMainTitle(cellStr);
						isBolesInto = true;
		
					} else if (isBolesInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						bolesItem.setIntro(cellStr);
					} else if (isBolesInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("ختام البولس")) {
		
						isBolesInto = false;
						isBolesEnd = true;
					} else if (isBolesEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						bolesItem.setEnd(cellStr);
						bolesItem.setContentParts(listIntroSubtitle);
						katamarasDay.setBoles(bolesItem);
						isBolesEnd = false;
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("الكاثوليكون")
									 && !cellStr.contains("ختام")) {
						listIntroSubtitle = new ArrayList<String>();
						kathelkonItem.setMainTitle(cellStr);
						isKathlekonInto = true;
						
					} else if (isKathlekonInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						kathelkonItem.setIntro(cellStr);
					} else if (isKathlekonInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام الكاثوليكون")) {
		
						isKathlekonInto = false;
						isKathlekonEnd = true;
					} else if (isKathlekonEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						kathelkonItem.setEnd(cellStr);
						kathelkonItem.setContentParts(listIntroSubtitle);
						katamarasDay.setKathelekon(kathelkonItem);
						isKathlekonEnd = false;
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("الابركسيس")
									 && !cellStr.contains("ختام")) {
						listIntroSubtitle = new ArrayList<String>();
						ebraksisItem.setMainTitle(cellStr);
						isEbraksisInto = true;
						
					} else if (isEbraksisInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						ebraksisItem.setIntro(cellStr);
					} else if (isEbraksisInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام الابركسيس")) {
		
						isEbraksisInto = false;
						isEbraksisEnd = true;
					} else if (isEbraksisEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						ebraksisItem.setEnd(cellStr);
						ebraksisItem.setContentParts(listIntroSubtitle);
						katamarasDay.setEbraksis(ebraksisItem);
						isEbraksisEnd = false;
					} 
					/**Kodas 2*/
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل القداس الثاني")
									 && !cellStr.contains("ختام")) {
						listIntroSubtitle = new ArrayList<String>();
						injeel2Item.setMainTitle(cellStr);
						isKodas2Into = true;
						
					} else if (isKodas2Into == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeel2Item.setIntro(cellStr);
					} else if (isKodas2Into == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل القداس الثاني")) {
		
						isKodas2Into = false;
						isKodas2End = true;
					} else if (isKodas2End == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						injeel2Item.setEnd(cellStr);
						injeel2Item.setContentParts(listIntroSubtitle);
						katamarasDay.setKodasBible2(injeel2Item);
						isKodas2End = false;
					} 
					/**Kodas 3*/
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل القداس الثالث")
									 && !cellStr.contains("ختام")) {
						listIntroSubtitle = new ArrayList<String>();
						injeel3Item.setMainTitle(cellStr);
						isKodas3Into = true;
						
					} else if (isKodas3Into == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeel3Item.setIntro(cellStr);
					} else if (isKodas3Into == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل القداس الثالث")) {
		
						isKodas3Into = false;
						isKodas3End = true;
					} else if (isKodas3End == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						injeel3Item.setEnd(cellStr);
						injeel3Item.setContentParts(listIntroSubtitle);
						katamarasDay.setKodasBible3(injeel3Item);
						isKodas3End = false;
					}
					
					/**Kodas4*/
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مقدمة انجيل القداس الرابع")) {
						listIntroSubtitle = new ArrayList<String>();
						injeel4Introitem.setMainTitle(cellStr);
						isKodas4Into = true;
						
					} else if (isKodas4Into == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeel4Introitem.setIntro(cellStr);
						
						listIntroSubtitle = new ArrayList<String>();
						katamarasDay.setKodasBibleInto4(injeel4Introitem);
						isKodas4Into = false;
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مزمور القداس الرابع")) {
						listIntroSubtitle = new ArrayList<String>();
						injeel4Psalmitem.setMainTitle(cellStr);
						isKodas4Psalm = true;
					} 
					else if (isKodas4Psalm == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeel4Psalmitem.setIntro(cellStr);
						}
					else if (isKodas4Psalm == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
						injeel4Psalmitem.setContentParts(listIntroSubtitle);
						katamarasDay.setKodasMzmor4(injeel4Psalmitem);
						isKodas4Psalm = false;
					} 
					
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل القداس الرابع")
									 && !cellStr.contains("ختام")) {
						
						listIntroSubtitle = new ArrayList<String>();
						injeel4Injeelitem.setMainTitle(cellStr);
						isKodas4BibleInto = true;
						
					} else if (isKodas4BibleInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeel4Injeelitem.setIntro(cellStr);
					} else if (isKodas4BibleInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل القداس الرابع")) {
						
						isKodas4BibleInto = false;
						isKodas4End = true;
					} else if (isKodas4End == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						injeel4Injeelitem.setEnd(cellStr);
						injeel4Injeelitem.setContentParts(listIntroSubtitle);
						katamarasDay.setKodasBible4(injeel4Injeelitem);
						isKodas4End = false;
					} 
					/**Kodas Into*/
					
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مقدمة انجيل القداس")) {
						listIntroSubtitle = new ArrayList<String>();
						introItem.setMainTitle(cellStr);
						isKodasInto = true;
						
					} else if (isKodasInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						introItem.setIntro(cellStr);
						
						listIntroSubtitle = new ArrayList<String>();
						katamarasDay.setKodasBibleInto(introItem);
						isKodasInto = false;
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مزمور القداس")) {
						listIntroSubtitle = new ArrayList<String>();
						psalmItem.setMainTitle(cellStr);
						isKodasPsalm = true;
					} 
					else if (isKodasPsalm == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						psalmItem.setIntro(cellStr);
						} 
					else if (isKodasPsalm == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
						psalmItem.setContentParts(listIntroSubtitle);
						katamarasDay.setKodasMzmor(psalmItem);
						isKodasPsalm = false;
					} 
					
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل القداس")
							 && !cellStr.contains("ختام")) {
						
						listIntroSubtitle = new ArrayList<String>();
						injeelItem206.setMainTitle(cellStr);
						isKodasBibleInto = true;
						
					} else if (isKodasBibleInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeelItem206.setIntro(cellStr);
		
					} else if (isKodasBibleInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل القداس")) {
						
						isKodasBibleInto = false;
						isKodasEnd = true;
					} else if (isKodasEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
				
						injeelItem206.setEnd(cellStr);
						injeelItem206.setContentParts(listIntroSubtitle);
						katamarasDay.setKodasBible(injeelItem206);
						isKodasEnd = false;
					} 
					/**Evening
					 	مقدمة انجيل المساء 
						مزمور المساء 
						انجيل المساء 
					 */
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مقدمة انجيل المساء")) {
						listIntroSubtitle = new ArrayList<String>();
						introEveningItem.setMainTitle(cellStr);
						isEvening = true;
						
					} else if (isEvening == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						introEveningItem.setIntro(cellStr);
						
						listIntroSubtitle = new ArrayList<String>();
						katamarasDay.setEveningBibleInto(introEveningItem);
						isEvening = false;
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مزمور المساء")) {
						listIntroSubtitle = new ArrayList<String>();
						psalmEveningItem.setMainTitle(cellStr);
						isEveningPsalm = true;
					} 
					else if (isEveningPsalm == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						psalmEveningItem.setIntro(cellStr);
						} 
					else if (isEveningPsalm == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
						psalmEveningItem.setContentParts(listIntroSubtitle);
						katamarasDay.setEveningMzmor(psalmEveningItem);
						isEveningPsalm = false;
					} 
					
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل المساء")
							 && !cellStr.contains("ختام")) {
						
						listIntroSubtitle = new ArrayList<String>();
						injeelEveningItem.setMainTitle(cellStr);
						isEvenningBible = true;
						
					} else if (isEvenningBible == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeelEveningItem.setIntro(cellStr);
		
					} else if (isEvenningBible == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل المساء")) {
						
						isEvenningBible = false;
						isEvenningBibleEnd = true;
					} else if (isEvenningBibleEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
				
						injeelEveningItem.setEnd(cellStr);
						injeelEveningItem.setContentParts(listIntroSubtitle);
						katamarasDay.setEveningBible(injeelEveningItem);
						isEvenningBibleEnd = false;
					} 
				}
			}
				
			// Set only after the whole sheet has been read, so the list holds every finished
			// prophecy; it may be empty.
			katamarasDay.setNbwat(nbwatList);
			// Runs only after a full, error-free pass over the sheet.
			mappingKatamarasToBibleModel();
		
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the progress view is hidden, but katamarasDay keeps whatever it was
			// given before the error.
			findViewById(R.id.progress).setVisibility(View.GONE);
		}
	}

    /*
     * Turns one day's reading schedule into a flat list of Bible rows for a scrolling list, and also
     * reads chapter text files from the app's bundled assets. loadSoomData and load7maseenData pick
     * the source from the day value: either an .xls asset handed to loadKatamarasFromExcel, or the
     * list built by loadingSoom on an IO thread. mappingKatamarasToBibleModel flattens a filled
     * katamarasDay into rows. All of them share bibleList, bibleAdapter and the progress view, and
     * append rows before calling notifyDataSetChanged on the main thread. The mode flags set along the
     * way (isSoomKeber, is7amaseen, isNewKatamarasFromExcel, isReadSoomKeber) record which path the
     * current screen took.
     */

    /**
     * Builds the rows in a fixed order: Ashya group, Nbwat, Baker group, Boles, Kathelekon,
     * Ebraksis, Kodas group, Kodas 2 and 3, Kodas 4 group, Evening group. Any section whose
     * content is null or empty is skipped. It touches views and the adapter, so it must run on the
     * main thread.
     */
    private void mappingKatamarasToBibleModel() {
        List<Bible> iDarsList = new ArrayList<>();
        // A three-row group is emitted only when its Mzmor has content parts. The BibleInto and
        // Bible items of that group are then added as they are, without their own checks, so the
        // group always yields exactly three rows in the order intro, Mzmor, Bible.
        if (katamarasDay.getAshyaMzmor() != null && katamarasDay.getAshyaMzmor().getContentParts() != null && katamarasDay.getAshyaMzmor().getContentParts().size() > 0) {
            Bible bibleItem1 = new Bible();
            bibleItem1.setKatamarasNewItem(katamarasDay.getAshyaBibleInto());
            iDarsList.add(bibleItem1);

            Bible bibleItem2 = new Bible();
            bibleItem2.setKatamarasNewItem(katamarasDay.getAshyaMzmor());
            iDarsList.add(bibleItem2);

            Bible bibleItem3 = new Bible();
            bibleItem3.setKatamarasNewItem(katamarasDay.getAshyaBible());
            iDarsList.add(bibleItem3);


        }
        // Every Nbwat entry becomes a row flagged with setNbwat(true). For three entries, the
        // flags come out as first true, false, false.
        if (katamarasDay.getNbwat() != null && katamarasDay.getNbwat().size() > 0) {
            for (int i = 0; i < katamarasDay.getNbwat().size(); i++) {
                Bible bibleItem = new Bible();
                // Only index 0 gets setFirstNbwah(true), marking where the Nbwat block starts.
                // Both branches set the flag explicitly rather than relying on the Bible default.
                if (i == 0) {
                    bibleItem.setNbwat(true);
                    bibleItem.setFirstNbwah(true);
                }else {
                    bibleItem.setNbwat(true);
                    bibleItem.setFirstNbwah(false);
                }
                // The cast throws ClassCastException if getNbwat holds anything other than
                // KatamarasNewItem.
                bibleItem.setKatamarasNewItem((KatamarasNewItem) katamarasDay.getNbwat().get(i));
                iDarsList.add(bibleItem);
            }
        }
        // Same three-row pattern as the Ashya group, keyed on the Baker Mzmor having content.
        if (katamarasDay.getBakerMzmor() != null && katamarasDay.getBakerMzmor().getContentParts() != null && katamarasDay.getBakerMzmor().getContentParts().size() > 0) {
            Bible bibleItem1 = new Bible();
            bibleItem1.setKatamarasNewItem(katamarasDay.getBakerBibleInto());
            iDarsList.add(bibleItem1);

            Bible bibleItem2 = new Bible();
            bibleItem2.setKatamarasNewItem(katamarasDay.getBakerMzmor());
            iDarsList.add(bibleItem2);

            Bible bibleItem3 = new Bible();
            bibleItem3.setKatamarasNewItem(katamarasDay.getBakerBible());
            iDarsList.add(bibleItem3);

        }
        // Single-row sections: each of Boles, Kathelekon and Ebraksis adds one row only when it
        // has content parts.
        if (katamarasDay.getBoles() != null && katamarasDay.getBoles().getContentParts() != null && katamarasDay.getBoles().getContentParts().size() > 0) {
            Bible bibleItem = new Bible();
            bibleItem.setKatamarasNewItem(katamarasDay.getBoles());
            iDarsList.add(bibleItem);
        }
        if (katamarasDay.getKathelekon() != null && katamarasDay.getKathelekon().getContentParts() != null && katamarasDay.getKathelekon().getContentParts().size() > 0) {
            Bible bibleItem = new Bible();
            bibleItem.setKatamarasNewItem(katamarasDay.getKathelekon());
            iDarsList.add(bibleItem);
        }
        if (katamarasDay.getEbraksis() != null && katamarasDay.getEbraksis().getContentParts() != null && katamarasDay.getEbraksis().getContentParts().size() > 0) {
            Bible bibleItem = new Bible();
            bibleItem.setKatamarasNewItem(katamarasDay.getEbraksis());
            iDarsList.add(bibleItem);
        }
        // Kodas Mzmor follows the three-row pattern. Kodas Bible 2 and 3 that come after it are
        // single optional rows, so a day can have one to five Kodas rows before the Kodas 4 group.
        if (katamarasDay.getKodasMzmor() != null && katamarasDay.getKodasMzmor().getContentParts() != null && katamarasDay.getKodasMzmor().getContentParts().size() > 0) {
            Bible bibleItem1 = new Bible();
            bibleItem1.setKatamarasNewItem(katamarasDay.getKodasBibleInto());
            iDarsList.add(bibleItem1);

            Bible bibleItem2 = new Bible();
            bibleItem2.setKatamarasNewItem(katamarasDay.getKodasMzmor());
            iDarsList.add(bibleItem2);

            Bible bibleItem3 = new Bible();
            bibleItem3.setKatamarasNewItem(katamarasDay.getKodasBible());
            iDarsList.add(bibleItem3);
        }
        if (katamarasDay.getKodasBible2() != null && katamarasDay.getKodasBible2().getContentParts() != null && katamarasDay.getKodasBible2().getContentParts().size() > 0) {
            Bible bibleItem3 = new Bible();
            bibleItem3.setKatamarasNewItem(katamarasDay.getKodasBible2());
            iDarsList.add(bibleItem3);
        }
        if (katamarasDay.getKodasBible3() != null && katamarasDay.getKodasBible3().getContentParts() != null && katamarasDay.getKodasBible3().getContentParts().size() > 0) {
            Bible bibleItem3 = new Bible();
            bibleItem3.setKatamarasNewItem(katamarasDay.getKodasBible3());
            iDarsList.add(bibleItem3);
        }
        if (katamarasDay.getKodasMzmor4() != null && katamarasDay.getKodasMzmor4().getContentParts() != null && katamarasDay.getKodasMzmor4().getContentParts().size() > 0) {
            Bible bibleItem4 = new Bible();
            bibleItem4.setKatamarasNewItem(katamarasDay.getKodasBibleInto4());
            iDarsList.add(bibleItem4);

            Bible bibleItem5 = new Bible();
            bibleItem5.setKatamarasNewItem(katamarasDay.getKodasMzmor4());
            iDarsList.add(bibleItem5);

            Bible bibleItem6 = new Bible();
            bibleItem6.setKatamarasNewItem(katamarasDay.getKodasBible4());
            iDarsList.add(bibleItem6);
        }
        if (katamarasDay.getEveningMzmor() != null && katamarasDay.getEveningMzmor().getContentParts() != null && katamarasDay.getEveningMzmor().getContentParts().size() > 0) {
            Bible bibleItem4 = new Bible();
            bibleItem4.setKatamarasNewItem(katamarasDay.getEveningBibleInto());
            iDarsList.add(bibleItem4);

            Bible bibleItem5 = new Bible();
            bibleItem5.setKatamarasNewItem(katamarasDay.getEveningMzmor());
            iDarsList.add(bibleItem5);

            Bible bibleItem6 = new Bible();
            bibleItem6.setKatamarasNewItem(katamarasDay.getEveningBible());
            iDarsList.add(bibleItem6);
        }

        // The list is built locally and added in one step, so the adapter sees the whole day at
        // once rather than partial updates.
        bibleList.addAll(iDarsList);
        // Hides the spinner that loadSoomData or load7maseenData made visible, then refreshes the
        // list and scrolls back to the first row.
        findViewById(R.id.progress).setVisibility(View.GONE);
        bibleAdapter.notifyDataSetChanged();
        textListView.setSelection(0);
    }

    /**
     * day and kathelekon must be decimal integer strings; Integer.valueOf throws
     * NumberFormatException otherwise. day drives both the menu and flag choice and the data
     * source. kathelekon is parsed only on the loadingSoom path.
     */
    private void loadSoomData(String day, String kathelekon) {
        is7amaseen = false;
        // Days 3 to 51 show the options menu and set soomKeberDayForTafser. For example, day "10"
        // gives 10 - 2 = 8 and sets isSoomKeber to true.
        if (Integer.valueOf(day) >= 3 && Integer.valueOf(day) <= 51) {
            findViewById(R.id.menu_options).setVisibility(View.VISIBLE);
            soomKeberDayForTafser = (Integer.valueOf(day) - 2);
            isSoomKeber = true;
        } else if (Integer.valueOf(day) == 51 || Integer.valueOf(day) == 55 || Integer.valueOf(day) == 57) {
            findViewById(R.id.menu_options).setVisibility(View.GONE);
            isSoomKeber = true;
        } else {
            findViewById(R.id.menu_options).setVisibility(View.GONE);
            isSoomKeber = false;
        }
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        // Only days 52, 53, 54, 56, 58 and 59 use loadingSoom. Every other day, including 51, 55,
        // 57, 60 and 61, reads an .xls asset instead.
        if (Integer.valueOf(day) > 50 && Integer.valueOf(day) < 60 && Integer.valueOf(day) != 51 && Integer.valueOf(day) != 55 && Integer.valueOf(day) != 57) {
            isNewKatamarasFromExcel = false;
        } else {
            isNewKatamarasFromExcel = true;
        }
        if (isNewKatamarasFromExcel) {
            int dayInt = Integer.valueOf(day);
            // 60 and 61 map to named files. Any other day uses its number, so day "10" reads
            // katamars/soomKeber/10.xls and day "55" reads katamars/soomKeber/55.xls.
            String excelNameFile = dayInt == 60 ? "katamars/soomKeber/beshara.xls" : (dayInt == 61 ? "katamars/soomKeber/saleb.xls" : "katamars/soomKeber/" + dayInt + ".xls");
            loadKatamarasFromExcel(excelNameFile);
        } else {
            // loadingSoom runs on a single background thread via subscribeOn. observeOn then moves
            // the result to the main thread, because the list, adapter and progress view may only
            // be touched there.
            soomDisposable = Observable
                    .fromCallable(() -> loadingSoom(Integer.valueOf(day), Integer.valueOf(kathelekon)))
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listDars -> {
                        // Same finishing steps as mappingKatamarasToBibleModel: append, hide the
                        // spinner, notify and scroll to the top.
                        bibleList.addAll(listDars);
                        findViewById(R.id.progress).setVisibility(View.GONE);
                        bibleAdapter.notifyDataSetChanged();
                        textListView.setSelection(0);
                    });
        }
    }

    /**
     * fromExcel is used as the file name with no numeric parsing, so "5" reads
     * katamars/Katamaras7maseen/5.xls. The options menu is always hidden on this path.
     */
    private void load7maseenData(String fromExcel) {
        isSoomKeber = false;
        isReadSoomKeber = false;
        is7amaseen = true;
        findViewById(R.id.menu_options).setVisibility(View.GONE);
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        loadKatamarasFromExcel("katamars/Katamaras7maseen/" + fromExcel + ".xls");
    }

    // Reads one chapter file from the bundled assets and returns its lines, or null on a read error.
    public String[] updatelistOld(int ChapterId, int BookID) {
        String[] lines;
        AssetManager assetManager = getAssets();
        // BookID arrives zero-based and file names are one-based. For example, ChapterId 20 with
        // BookID 0 opens mybible/old/21-Psalms/1.txt.
        BookID++;
        InputStream file = null;
        try {
            String filename = "";
            // ChapterId 0 to 45 select a folder under mybible/old.
            if (ChapterId == 0) {
                filename = "mybible/old/01-Takwen/" + BookID + ".txt";
            } else if (ChapterId == 1) {
                filename = "mybible/old/02-Khrog/" + BookID + ".txt";
            } else if (ChapterId == 2) {
                filename = "mybible/old/03-Laween/" + BookID + ".txt";
            } else if (ChapterId == 3) {
                filename = "mybible/old/04-Addad/" + BookID + ".txt";
            } else if (ChapterId == 4) {
                filename = "mybible/old/05-Tasnya/" + BookID + ".txt";
            } else if (ChapterId == 5) {
                filename = "mybible/old/06-Yasho3/" + BookID + ".txt";
            } else if (ChapterId == 6) {
                filename = "mybible/old/07-Kodah/" + BookID + ".txt";
            } else if (ChapterId == 7) {
                filename = "mybible/old/08-Ra3os/" + BookID + ".txt";
            } else if (ChapterId == 8) {
                filename = "mybible/old/09-Samuel1/" + BookID + ".txt";
            } else if (ChapterId == 9) {
                filename = "mybible/old/10-Samuel2/" + BookID + ".txt";
            } else if (ChapterId == 10) {
                filename = "mybible/old/11-Mlokk1/" + BookID + ".txt";
            } else if (ChapterId == 11) {
                filename = "mybible/old/12-Mlokk2/" + BookID + ".txt";
            } else if (ChapterId == 12) {
                filename = "mybible/old/13-AkhbarAyam1/" + BookID + ".txt";
            } else if (ChapterId == 13) {
                filename = "mybible/old/14-AkhbarAyam2/" + BookID + ".txt";
            } else if (ChapterId == 14) {
                filename = "mybible/old/15-Ezra/" + BookID + ".txt";
            } else if (ChapterId == 15) {
                filename = "mybible/old/16-Na7amya/" + BookID + ".txt";
            } else if (ChapterId == 16) {
                filename = "mybible/old/17-Tobya/" + BookID + ".txt";
            } else if (ChapterId == 17) {
                filename = "mybible/old/18-Yahodet/" + BookID + ".txt";
            } else if (ChapterId == 18) {
                filename = "mybible/old/19-Aster/" + BookID + ".txt";
            } else if (ChapterId == 19) {
                filename = "mybible/old/20-Ayob/" + BookID + ".txt";
            } else if (ChapterId == 20) {
                filename = "mybible/old/21-Psalms/" + BookID + ".txt";
            } else if (ChapterId == 21) {
                filename = "mybible/old/22-Amsal/" + BookID + ".txt";
            } else if (ChapterId == 22) {
                filename = "mybible/old/23-Gam3a/" + BookID + ".txt";
            } else if (ChapterId == 23) {
                filename = "mybible/old/24-NashedElAnshad/" + BookID + ".txt";
            } else if (ChapterId == 24) {
                filename = "mybible/old/25-7ekma/" + BookID + ".txt";
            } else if (ChapterId == 25) {
                filename = "mybible/old/26-Yasho3EbnSira5/" + BookID + ".txt";
            } else if (ChapterId == 26) {
                filename = "mybible/old/27-Ash3ya/" + BookID + ".txt";
            } else if (ChapterId == 27) {
                filename = "mybible/old/28-Armya/" + BookID + ".txt";
            } else if (ChapterId == 28) {
                filename = "mybible/old/29-MarasyArmya/" + BookID + ".txt";
            } else if (ChapterId == 29) {
                filename = "mybible/old/30-Baroo5/" + BookID + ".txt";
            } else if (ChapterId == 30) {
                filename = "mybible/old/31-Ezkial/" + BookID + ".txt";
            } else if (ChapterId == 31) {
                filename = "mybible/old/32-Daniel/" + BookID + ".txt";
            } else if (ChapterId == 32) {
                filename = "mybible/old/33-Hosa3/" + BookID + ".txt";
            } else if (ChapterId == 33) {
                filename = "mybible/old/34-Uoyel/" + BookID + ".txt";
            } else if (ChapterId == 34) {
                filename = "mybible/old/35-Amous/" + BookID + ".txt";
            } else if (ChapterId == 35) {
                filename = "mybible/old/36-Obadiah/" + BookID + ".txt";
            } else if (ChapterId == 36) {
                filename = "mybible/old/37-Younan/" + BookID + ".txt";
            } else if (ChapterId == 37) {
                filename = "mybible/old/38-Mikha/" + BookID + ".txt";
            } else if (ChapterId == 38) {
                filename = "mybible/old/39-Na7oum/" + BookID + ".txt";
            } else if (ChapterId == 39) {
                filename = "mybible/old/40-Habakouk/" + BookID + ".txt";
            } else if (ChapterId == 40) {
                filename = "mybible/old/41-Saphnia/" + BookID + ".txt";
            } else if (ChapterId == 41) {
                filename = "mybible/old/42-Heggi/" + BookID + ".txt";
            } else if (ChapterId == 42) {
                filename = "mybible/old/43-Zakaria/" + BookID + ".txt";
            } else if (ChapterId == 43) {
                filename = "mybible/old/44-Malakhy/" + BookID + ".txt";
            } else if (ChapterId == 44) {
                filename = "mybible/old/45-Makabyeen1/" + BookID + ".txt";
            } else if (ChapterId == 45) {
                filename = "mybible/old/46-Makabyeen2/" + BookID + ".txt";
            }

            // A separate if chain handles ChapterId 46 to 72 under mybible/new; ids from the first
            // chain pass through it without matching. For example, ChapterId 46 with BookID 4
            // opens mybible/new/47-Matta/5.txt.
            if (ChapterId == 46) {
                filename = "mybible/new/47-Matta/" + BookID + ".txt";
            } else if (ChapterId == 47) {
                filename = "mybible/new/48-Morkos/" + BookID + ".txt";
            } else if (ChapterId == 48) {
                filename = "mybible/new/49-Loka/" + BookID + ".txt";
            } else if (ChapterId == 49) {
                filename = "mybible/new/50-Yo7ana/" + BookID + ".txt";
            } else if (ChapterId == 50) {
                filename = "mybible/new/51-A3mal/" + BookID + ".txt";
            } else if (ChapterId == 51) {
                filename = "mybible/new/52-Romia/" + BookID + ".txt";
            } else if (ChapterId == 52) {
                filename = "mybible/new/53-Koronsos1/" + BookID + ".txt";
            } else if (ChapterId == 53) {
                filename = "mybible/new/54-Koronsos2/" + BookID + ".txt";
            } else if (ChapterId == 54) {
                filename = "mybible/new/55-Ghalatia/" + BookID + ".txt";
            } else if (ChapterId == 55) {
                filename = "mybible/new/56-Afasos/" + BookID + ".txt";
            } else if (ChapterId == 56) {
                filename = "mybible/new/57-Philipy/" + BookID + ".txt";
            } else if (ChapterId == 57) {
                filename = "mybible/new/58-Kolosy/" + BookID + ".txt";
            } else if (ChapterId == 58) {
                filename = "mybible/new/59-Tsaloneky1/" + BookID + ".txt";
            } else if (ChapterId == 59) {
                filename = "mybible/new/60-Tsaloneky2/" + BookID + ".txt";
            } else if (ChapterId == 60) {
                filename = "mybible/new/61-Timosawes1/" + BookID + ".txt";
            } else if (ChapterId == 61) {
                filename = "mybible/new/62-Timosawes2/" + BookID + ".txt";
            } else if (ChapterId == 62) {
                filename = "mybible/new/63-Titues/" + BookID + ".txt";
            } else if (ChapterId == 63) {
                filename = "mybible/new/64-Philimon/" + BookID + ".txt";
            } else if (ChapterId == 64) {
                filename = "mybible/new/65-Abranyen/" + BookID + ".txt";
            } else if (ChapterId == 65) {
                filename = "mybible/new/66-Yaquob/" + BookID + ".txt";
            } else if (ChapterId == 66) {
                filename = "mybible/new/67-Botros1/" + BookID + ".txt";
            } else if (ChapterId == 67) {
                filename = "mybible/new/68-Botros2/" + BookID + ".txt";
            } else if (ChapterId == 68) {
                filename = "mybible/new/69-You7ana1/" + BookID + ".txt";
            } else if (ChapterId == 69) {
                filename = "mybible/new/70-You7ana2/" + BookID + ".txt";
            } else if (ChapterId == 70) {
                filename = "mybible/new/71-You7ana3/" + BookID + ".txt";
            } else if (ChapterId == 71) {
                filename = "mybible/new/72-Yahouza/" + BookID + ".txt";
            } else if (ChapterId == 72) {
                filename = "mybible/new/73-RoyaYou7ana/" + BookID + ".txt";
            }

            // An IOException from opening or reading the asset is printed and turns into a null
            // return, so callers must check for null.
            file = assetManager.open(filename);
            String fileContent = loadTextFile(file);
            // String.split drops trailing empty strings, so a file ending in a newline does not
            // produce an empty last line. Blank lines in the middle of the file are kept.
            lines = fileContent.split("\n");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success and the error path, so the asset stream is closed even when
            // null is returned. A failure while closing is ignored.
            try {
                if (file != null) {
                    file.close();
                }
            } catch (IOException ignoredException) {
            }
        }
        return lines;
    }

    /**
     * Required by MediaPlayer.OnCompletionListener; it does nothing when playback ends.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    /**
     * Reads the stream to its end and decodes it as UTF-8. The caller keeps ownership of the
     * stream and must close it, as updatelistOld does in its finally block.
     */
    public String loadTextFile(InputStream file) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];

        while (true) {
            // Reads up to 4096 bytes per call and stops when read returns -1 at end of stream.
            // Each chunk is copied into the byte buffer in order.
            int size = file.read(buffer);
            if (size <= 0) {
                break;
            }
            outputStream.write(buffer, 0, size);
        }

        // Decoding happens once on the complete byte array rather than per chunk. This keeps
        // multi-byte UTF-8 characters that straddle a 4096-byte boundary intact.
        return new String(outputStream.toByteArray(), "UTF8");
    }

}
