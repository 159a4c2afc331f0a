/*
 * Shows the texts for the selected day. Each text comes from an Excel index sheet in the app
 * assets and is shown in a list that has language checkboxes. onCreate finds the views and calls
 * init. On an io thread, init builds the katamarsReaders and BakeAshyarReaders, sets
 * mTodayCopticCalendar and parses the index into items; back on the main thread, setSpinner fills
 * the spinner with the entry titles. Each spinner selection runs loadLa7n: its background readData
 * fills kholagyContentLa7n from the readers' data or from one or more .xls files, and its
 * main-thread callback puts a KholagAdapter on the list. The checkboxes change static language
 * flags and call update, which rebuilds the adapter from content already read. Horizontal flings
 * step the spinner, and a picked date rebuilds the readers and the index for that day.
 */
package com.app.orsozoxi;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Adapters.KholagAdapter;
import com.app.orsozoxi.Beans.SaintPrefs;
import com.app.orsozoxi.Beans.Saints;
import com.app.orsozoxi.KholgayBeans.ApplicationDialogs;
import com.app.orsozoxi.KholgayBeans.KatamarasNewItem;
import com.app.orsozoxi.KholgayBeans.KholagyAllow;
import com.app.orsozoxi.KholgayBeans.KholagyContentLa7n;
import com.app.orsozoxi.KholgayBeans.khloagyContentItem;
import com.app.orsozoxi.KholgayBeans.kholagyIndexItem;
import com.app.orsozoxi.KholgayBeans.kholagyItem;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Views.NonScrollListView;
import com.app.orsozoxi.saints.SaintsHelper;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hieupt.android.standalonescrollbar.StandaloneScrollBar;
import com.hieupt.android.standalonescrollbar.ViewExtensionsKt;
import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;
import com.ibm.icu.util.CopticCalendar;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

/**
 * Fields such as items, kat, mBakerAshyaReaders, mTodayCopticCalendar and kholagyContentLa7n are
 * written inside background callables and read in main-thread callbacks and listeners, so they
 * hold meaningful values only after the matching load has finished.
 */
public class MainActivity_kholagy_baker extends BaseActivity {

    /**
     * Has one row per index item, in the same order as items.getKholagyIndexs(), so its selected
     * position is the index that readData, loadLa7n, update and the swipe handler use into that
     * list.
     */
    Spinner spinner;
    /**
     * Shows whatever adapter loadLa7n or update last set; it is replaced as a whole on every
     * change and never edited in place.
     */
    private NonScrollListView textListView;
    int[] itemsNum = null;
    private KholagAdapter kholagAdapter;
    /**
     * Index of entries for the day, built anew by getSelectedPsalmodyForDay; a date pick swaps it
     * before setSpinner shows the new titles.
     */
    private kholagyItem items;
    private Typeface faceltr;
    /**
     * Column layout shared by readExcelFile and readExcelGroupOfFiles: column 0 holds the number
     * in row 0 and the font id in row 1, column 1 holds the title in row 0, and column 2 holds
     * sub-titles in any row.
     */
    private int idAndFontColumn = 0;
    private int titleColumn = 1;
    private int subTitleColumn = 2;

    /**
     * Columns 3 to 5 hold the three regular text kinds, stored through setArabicText,
     * setArabicCopticText and setCopticText.
     */
    private int arabicColumn = 3;
    private int arabicCopticColumn = 4;
    private int coptiColumn = 5;


    /**
     * Columns 6 to 9 repeat columns 2 to 5 for rows marked with setSary(true); these rows are
     * filtered out whenever salwatSary is false.
     */
    private int subTitleSaryColumn = 6;
    private int arabicSaryColumn = 7;
    private int arabicCopticSaryColumn = 8;
    private int coptiSaryColumn = 9;

    /**
     * English sits in column 11; column 10 matches no branch in the sheet readers, so its cells
     * are skipped.
     */
    private int englishColumn = 11;
    /**
     * Read from the intent extra "type"; it must be non-null because onCreate and setSpinner call
     * equals on it.
     */
    private String type = "";
    /**
     * Asset path of the index sheet; only the type "baker" assigns it, otherwise it stays empty.
     */
    private String typePath = "";
    ArrayAdapter<String> adapterglav;
    /**
     * True when readData took plain text lines from kat rather than a sheet; loadLa7n then passes
     * every language flag as true, and update returns without rebuilding.
     */
    private boolean specialData = false;
    /**
     * Reset to false at the start of every readData and passed to KholagAdapter unchanged.
     */
    private boolean isSanaksar = false;
    /**
     * True when readData took items from kat.katamarasDay; loadLa7n checks it before specialData,
     * so it wins if both are set.
     */
    private boolean katamarasExcelSpecialData = false;
    String xmlString = "";


    /**
     * Created in init and recalculated in the date listener; readData reads its flags, its day
     * object and its line lists.
     */
    private katamarsReaders kat;
    /**
     * Content of the selected entry; readData and the sheet readers replace it on the io thread,
     * and the loadLa7n callback and update read it on the main thread.
     */
    private KholagyContentLa7n kholagyContentLa7n;

    private CheckBox arabicBox, copticBox, arabicCopticBox, englishBox, salwatSarya;

    /**
     * Static, so the language choices carry over to later instances of this activity, whose
     * onCreate copies them into the checkboxes.
     */
    private static boolean arabicAva = true, araCopAva = true, copAva = true;
    /**
     * When false, every item whose isSary() is true is removed before the content reaches the
     * adapter.
     */
    private static boolean salwatSary = false;
    private static boolean english = true;
    /**
     * Day used to build the index and the saint lists; getCalendarForCurrentDay sets it to now,
     * and a date pick sets it to the picked Coptic date.
     */
    private CopticCalendar mTodayCopticCalendar;

    /**
     * Initial year, zero-based month and day handed to the DatePickerDialog; onCreate sets them to
     * today and each pick overwrites them.
     */
    private int yearr, monthh, dayy;

    /**
     * Filled from SavePrefs in onCreate only when both the saved object and its list are non-null;
     * otherwise it stays null.
     */
    private ArrayList<Saints> saintSavedList;

    private SimpleSideDrawer slide_me;

    /**
     * Each load stores its own dialog here, and its callback dismisses whatever dialog is stored
     * at that moment.
     */
    private ProgressDialog loadingDialog;
    /**
     * Holds every background subscription so that onDestroy can dispose all of them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Supplies eidName, which chooses the index sheet column and is handed to SaintsHelper; it
     * must be set before getSelectedPsalmodyForDay runs.
     */
    private BakeAshyarReaders mBakerAshyaReaders;

    /**
     * Passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int DATE_DIALOG_ID = 999;
    /**
     * Reset to false before each sheet is parsed and read by the Arabic checkbox listener to
     * decide whether Arabic may be turned off.
     */
    private boolean foundArabicCoptic, foundCoptic, foundArabic, foundEnglish;

    /**
     * Disposes the pending loads before dismissing the dialog, so a load that finishes later does
     * not call setSpinner or setAdapter on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        disposables.clear();
        ApplicationDialogs.dismissLoadingDialog(loadingDialog);
        super.onDestroy();
    }

    /**
     * Views are found before init runs, because init's main-thread callback fills spinner; the
     * checkbox listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Keeps the screen awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_kholagy_baker);
        type = getIntent().getStringExtra("type");
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setTitle(getString(R.string.baker));
        // gestureDetector2 is assigned again further down, and dispatchTouchEvent uses that later
        // instance.
        gestureDetector2 = new GestureDetector(new SwipeDetector());

        NestedScrollView2 v_nested = findViewById(R.id.v_nested);
        StandaloneScrollBar scrollbar = findViewById(R.id.scrollbar);
        // Ties the standalone scrollbar to the nested scroll view that contains the list.
        ViewExtensionsKt.attachTo(scrollbar, v_nested);

        Button btnSlide = findViewById(R.id.btn_slide);

        slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);

        btnSlide.setVisibility(View.VISIBLE);
        // Fills Slider's static header and child lists, which the ExpandableListAdapter reads
        // next.
        Slider.prepareListData(this);
        ExpandableListAdapter expandableListAdapter = new
                ExpandableListAdapter(MainActivity_kholagy_baker.this, this, Slider.listDataHeader, Slider.listDataChild);
        ExpandableListView expandableListView = findViewById(R.id.lvExp);
        expandableListView.setAdapter(expandableListAdapter);
        btnSlide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });


        // Today's date seeds the values that the date picker first shows.
        final Calendar c = Calendar.getInstance();
        yearr = c.get(Calendar.YEAR);
        monthh = c.get(Calendar.MONTH);
        dayy = c.get(Calendar.DAY_OF_MONTH);

        Button btnMelady = findViewById(R.id.btn_melady_cal);
        // Opens the picker through the managed dialog API; onCreateDialog builds it on first use.
        btnMelady.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        // Saved saints are read once; saintSavedList stays null when nothing has been stored.
        SaintPrefs savedItems =  new SavePrefs<>(this, SaintPrefs.class).load();
        if(savedItems != null && savedItems.getSaintsList() != null){
            saintSavedList = savedItems.getSaintsList();
        }

        if (type.equals("baker")) {
            typePath = "kholagy/baker/the_year_all_index.xls";
        }


        KholagyAllow.setAllowSary(true);
        spinner = findViewById(R.id.spinner11);
        textListView = findViewById(R.id.liss1);
        // No dividers and no clicks: the list only displays text, and the scroll view around it
        // scrolls it.
        textListView.setDivider(null);
        textListView.setClickable(false);

        gestureDetector2 = new GestureDetector(new SwipeDetector());

        // Starts the background load of the readers, the calendar and the index; the spinner gets
        // its rows only when that load completes.
        init();


        // Fires for every selection, including those made by the swipe handler through
        // setSelection, and each one starts a full reload of the selected entry.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Uses the spinner's own position rather than arg2; both point to the same row.
                int pos = spinner.getSelectedItemPosition();

                items.getKholagyIndexs().get(pos).getId();

                textListView.setVisibility(View.VISIBLE);
                // loadLa7n reads the entry off the main thread and swaps in a new adapter when it
                // is done.
                loadLa7n();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // The boxes map one to one to arabicAva, copAva, araCopAva, english and salwatSary.
        arabicBox = findViewById(R.id.radio_arabic_kh);
        copticBox = findViewById(R.id.radio_coptic_kh);
        arabicCopticBox = findViewById(R.id.radio_ara_cop_kh);
        englishBox = findViewById(R.id.radio_english_kh);
        salwatSarya = findViewById(R.id.radio_salwat);
        // The boxes show the kept choice before their listeners are set.
        arabicBox.setChecked(arabicAva);
        copticBox.setChecked(copAva);
        arabicCopticBox.setChecked(araCopAva);
        englishBox.setChecked(english);
        salwatSarya.setChecked(salwatSary);


        // A veto calls setChecked(true), which fires this listener again with arg1 true; that
        // second pass either stores true or returns again, so a vetoed untick never sets arabicAva
        // to false.
        arabicBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // If no other language was found and every other box is disabled, Arabic is the
                // only choice, and the else branch forces the flag on whatever arg1 was.
                if (foundArabicCoptic || foundCoptic || foundEnglish ||
                        copticBox.isEnabled() || arabicCopticBox.isEnabled()
                        || englishBox.isEnabled()) {

                    // While the Arabic-Coptic box is disabled, Arabic may change only while Coptic
                    // is ticked; otherwise the box is ticked again.
                    if (!arabicCopticBox.isEnabled()) {
                        if (copticBox.isChecked()) {
                        } else {
                            arabicBox.setChecked(true);
                            return;
                        }
                    }

                    // While the Coptic box is disabled, Arabic may change only if the
                    // Arabic-Coptic box is still enabled.
                    if (!copticBox.isEnabled()) {
                        if (arabicCopticBox.isEnabled()) {

                        } else {
                            arabicBox.setChecked(true);
                            return;

                        }
                    }


                    // Example: Coptic, Arabic-Coptic and English are all unticked and the user
                    // unticks Arabic; all three flags are false, so the toast shows and Arabic is
                    // ticked again.
                    if (!copAva && !araCopAva && !english) {
                        Toast.makeText(getApplicationContext(),
                                R.string.choose_lang, Toast.LENGTH_LONG).show();
                        arabicBox.setChecked(true);
                        return;
                    }
                    // Stores the flag only after all the checks pass; update then rebuilds the
                    // list from the content already read.
                    arabicAva = arg1;
                    update();
                } else {
                    arabicAva = true;
                    update();
                }
            }
        });
        // The guard reads the stored flags before copAva changes: Coptic cannot be unticked while
        // Arabic, Arabic-Coptic and English are all off.
        copticBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (!arabicAva) {
                    if (!araCopAva && !english) {
                        Toast.makeText(getApplicationContext(),
                                R.string.choose_lang, Toast.LENGTH_LONG).show();
                        copticBox.setChecked(true);
                        return;
                    }
                }

                // While the Arabic-Coptic box is disabled, Coptic may change only while Arabic is
                // ticked; otherwise it is ticked again.
                if (!arabicCopticBox.isEnabled()) {
                    if (arabicBox.isChecked()) {
                    } else {
                        copticBox.setChecked(true);
                        return;

                    }
                }


                copAva = arg1;
                update();
            }
        });
        // Same rule for Arabic-Coptic: it is refused while Coptic, Arabic and English are all off.
        arabicCopticBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (!copAva) {
                    if (!arabicAva && !english) {
                        Toast.makeText(getApplicationContext(),
                                R.string.choose_lang, Toast.LENGTH_LONG).show();
                        arabicCopticBox.setChecked(true);
                        return;
                    }
                }
                araCopAva = arg1;
                update();
            }
        });

        // Same rule for English: it is refused while Coptic, Arabic and Arabic-Coptic are all off.
        englishBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (!copAva) {
                    if (!arabicAva && !araCopAva) {
                        Toast.makeText(getApplicationContext(),
                                R.string.choose_lang, Toast.LENGTH_LONG).show();
                        englishBox.setChecked(true);
                        return;
                    }
                }
                english = arg1;
                update();
            }
        });


        // Showing or hiding the isSary items needs no guard, because update filters the current
        // content again.
        salwatSarya.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                salwatSary = arg1;
                update();
            }
        });

    }


    /**
     * Runs on the io thread from loadLa7n and fills kholagyContentLa7n for the selected entry. It
     * sets specialData and katamarasExcelSpecialData so that the callback knows which adapter to
     * build. The id chooses the source: ids whose first three characters are 937 or 940 and the
     * ids 222222 and 333333 take their data from the readers or from SaintsHelper, and any other
     * id opens a sheet of that name.
     */
    public void readData() {

        isSanaksar = false;
        int pos = spinner.getSelectedItemPosition();
        specialData = false;
        // filName is the id text; the last branch opens filName + ".xls".
        String filName = items.getKholagyIndexs().get(pos).getId();

        // Compares only the first three characters, so the ids 937 and 9371 both take this branch;
        // an id must be at least three characters long for substring(0, 3).
        if (items.getKholagyIndexs().get(pos).getId() != null &&
                items.getKholagyIndexs().get(pos).getId().substring(0, 3).equals("937")) {
            kholagyContentLa7n = new KholagyContentLa7n();
            ArrayList<khloagyContentItem> arr = new ArrayList<>();

            // The day's item objects are used only when kat read the newer Excel day data and
            // katamarasDay exists; otherwise kat.mzmorBaker supplies plain lines.
            if (kat.isNewKatamarasFromExcel && kat.isReadSoomKeber && kat.katamarasDay != null) {
                // The flag is set even when both getters return null, leaving an empty list that
                // loadLa7n can still show.
                katamarasExcelSpecialData = true;
                kholagyContentLa7n.setFontID(kat.katamarasDay.getFontID());

                KatamarasNewItem item = kat.katamarasDay.getBakerBibleInto();
                if (item != null) {
                    khloagyContentItem a1 = new khloagyContentItem();
                    a1.setKatamarasNewItem(item);
                    arr.add(a1);
                }

                KatamarasNewItem item2 = kat.katamarasDay.getBakerMzmor();
                if (item2 != null) {
                    khloagyContentItem a2 = new khloagyContentItem();
                    a2.setKatamarasNewItem(item2);
                    arr.add(a2);
                }

                kholagyContentLa7n.setContent(arr);
            } else {
                // Each line becomes its own title/comment item. The flags are set inside the loop,
                // so with an empty mzmorBaker, setContent is never called and specialData stays
                // false.
                for (int i = 0; i < kat.mzmorBaker.size(); i++) {

                    khloagyContentItem a1 = new khloagyContentItem();
                    a1.setTitleOrComment(true);
                    a1.setTitleOrComment(kat.mzmorBaker.get(i));
                    arr.add(a1);
                    kholagyContentLa7n.setContent(arr);
                    specialData = true;
                    katamarasExcelSpecialData = false;
                }
            }


        } else if (items.getKholagyIndexs().get(pos).getId() != null &&
                items.getKholagyIndexs().get(pos).getId().substring(0, 3).equals("940")) {
            kholagyContentLa7n = new KholagyContentLa7n();
            ArrayList<khloagyContentItem> arr = new ArrayList<>();

            if (kat.isNewKatamarasFromExcel && kat.isReadSoomKeber && kat.katamarasDay != null) {
                katamarasExcelSpecialData = true;

                kholagyContentLa7n.setFontID(kat.katamarasDay.getFontID());
                // setContent runs only when getBakerBible returns an item; otherwise the content
                // keeps the value a new KholagyContentLa7n starts with, and loadLa7n turns a null
                // content into an empty list.
                KatamarasNewItem item = kat.katamarasDay.getBakerBible();
                if (item != null) {

                    khloagyContentItem a1 = new khloagyContentItem();
                    a1.setKatamarasNewItem(item);
                    arr.add(a1);
                    kholagyContentLa7n.setContent(arr);
                }
            } else {

                // Same plain-line path as above, fed from kat.engelBaker.
                for (int i = 0; i < kat.engelBaker.size(); i++) {

                    khloagyContentItem a1 = new khloagyContentItem();
                    a1.setTitleOrComment(true);
                    a1.setTitleOrComment(kat.engelBaker.get(i));
                    arr.add(a1);
                    kholagyContentLa7n.setContent(arr);
                    specialData = true;
                    katamarasExcelSpecialData = false;
                }
            }

        } else if (items.getKholagyIndexs().get(pos).getId() != null &&
                items.getKholagyIndexs().get(pos).getId().equals("222222")) {
            kholagyContentLa7n = new KholagyContentLa7n();
            ArrayList<khloagyContentItem> arr = new ArrayList<>();
            if (kat.isNewKatamarasFromExcel && kat.isReadSoomKeber && kat.katamarasDay != null) {
                katamarasExcelSpecialData = true;
                kholagyContentLa7n.setFontID(kat.katamarasDay.getFontID());

                // Every item from getNbwat is marked with setNbwat(true), and only the first also
                // gets setFirstNbwah(true); with three items the first-item flags are true, false,
                // false.
                ArrayList<KatamarasNewItem> item = kat.katamarasDay.getNbwat();
                if (item != null && item.size() > 0) {

                    for (int i = 0; i < item.size(); i++) {

                        khloagyContentItem a1 = new khloagyContentItem();
                        if(i==0) {
                            a1.setNbwat(true);
                            a1.setFirstNbwah(true);

                        }else {
                            a1.setNbwat(true);
                            a1.setFirstNbwah(false);
                        }
                        a1.setKatamarasNewItem(item.get(i));
                        arr.add(a1);
                    }

                    kholagyContentLa7n.setContent(arr);
                }

            } else {
                // Plain-line path fed from kat.nabwoatData, with the same empty-list behaviour as
                // the other two.
                for (int i = 0; i < kat.nabwoatData.size(); i++) {

                    khloagyContentItem a1 = new khloagyContentItem();
                    a1.setTitleOrComment(true);
                    a1.setTitleOrComment(kat.nabwoatData.get(i));
                    arr.add(a1);

                    kholagyContentLa7n.setContent(arr);

                    specialData = true;
                    katamarasExcelSpecialData = false;
                }
            }

        }

        else if (items.getKholagyIndexs().get(pos).getId() != null &&
                items.getKholagyIndexs().get(pos).getId().equals("333333")) {

            specialData = false;
            katamarasExcelSpecialData = false;

            // Asks SaintsHelper for the entries that fit mTodayCopticCalendar and the current
            // eidName, then joins their sheets into a single content.
            ArrayList<kholagyIndexItem> arbaNaqosList = SaintsHelper.getArbaNaqosList(this,
                    mTodayCopticCalendar, "psalmodySanawy/Saints_Doxology.xls", mBakerAshyaReaders.eidName);

            readExcelGroupOfFiles(getApplicationContext(), arbaNaqosList);

        } else {
            specialData = false;
            katamarasExcelSpecialData = false;

            // The last argument picks the psalmodySanawy folder instead of kholagy/baker for this
            // entry's file.
            readExcelFile(filName, getApplicationContext(), filName + ".xls", false,
                    items.getKholagyIndexs().get(pos).isReadFromZoksologyOfApsalmodySanawy());
        }
    }

    /**
     * Compares whole days: each calendar is cloned so the caller's objects keep their time, the
     * time of day is zeroed, and start and end may come in either order. Example: with start at 10
     * Baba and end at 10 Toba, a today of 10 Toba at 18:00 is zeroed to midnight, equals max and
     * returns true.
     */
    public boolean isBetweenInclusive(CopticCalendar today, CopticCalendar start, CopticCalendar end) {
        CopticCalendar todayCopy = (CopticCalendar) today.clone();
        CopticCalendar startCopy = (CopticCalendar) start.clone();
        CopticCalendar endCopy = (CopticCalendar) end.clone();

        todayCopy.set(Calendar.HOUR_OF_DAY, 0);
        todayCopy.set(Calendar.MINUTE, 0);
        todayCopy.set(Calendar.SECOND, 0);
        todayCopy.set(Calendar.MILLISECOND, 0);

        startCopy.set(Calendar.HOUR_OF_DAY, 0);
        startCopy.set(Calendar.MINUTE, 0);
        startCopy.set(Calendar.SECOND, 0);
        startCopy.set(Calendar.MILLISECOND, 0);

        endCopy.set(Calendar.HOUR_OF_DAY, 0);
        endCopy.set(Calendar.MINUTE, 0);
        endCopy.set(Calendar.SECOND, 0);
        endCopy.set(Calendar.MILLISECOND, 0);

        long todayTime = todayCopy.getTimeInMillis();
        long startTime = startCopy.getTimeInMillis();
        long endTime = endCopy.getTimeInMillis();

        // min and max let a range given end-first still work, since only the two outer bounds
        // matter.
        long min = Math.min(startTime, endTime);
        long max = Math.max(startTime, endTime);

        return todayTime >= min && todayTime <= max;
    }


    /**
     * Shows the loading dialog, then on an io thread builds both readers, fixes
     * mTodayCopticCalendar and parses the index. The readers must exist before
     * getSelectedPsalmodyForDay, which reads mBakerAshyaReaders.eidName. The main-thread callback
     * hides the dialog and fills the spinner.
     */
    private void init() {

        loadingDialog = ApplicationDialogs.showLoadingDialog(MainActivity_kholagy_baker.this,getString(R.string.plz_wait));



        disposables.add(io.reactivex.Observable.fromCallable(() -> {

            kat = new katamarsReaders(this,true);
            mBakerAshyaReaders = new BakeAshyarReaders(MainActivity_kholagy_baker.this,true);
            // Passing true turns on the evening rollover in getCalendarForCurrentDay.
            getCalendarForCurrentDay(true);
            Log.d("orso", "Eiiiiiiiiiiid=" + mBakerAshyaReaders.eidName);

            getSelectedPsalmodyForDay(getApplicationContext());

            // RxJava 2's fromCallable may not emit null, so a throwaway false is returned and the
            // subscriber ignores it.
            return false;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {

                    ApplicationDialogs.dismissLoadingDialog(loadingDialog);
                    setSpinner(items);


                }));


    }

    /**
     * readData runs off the main thread; only the callback touches views. It resets the scroll
     * position and then picks one of three ways to build the adapter.
     */
    private void loadLa7n() {

        loadingDialog = ApplicationDialogs.showLoadingDialog(MainActivity_kholagy_baker.this,getString(R.string.plz_wait));



        disposables.add(io.reactivex.Observable.fromCallable(() -> {
            readData();
            return false;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    NestedScrollView2 v_nested = findViewById(R.id.v_nested);
                    // Scrolls back to the top so that a newly chosen entry starts at its
                    // beginning.
                    v_nested.scrollTo(0,0);

                    // Katamaras content: a null content becomes an empty list, and every language
                    // flag is passed as true.
                    if(katamarasExcelSpecialData){
                        if(kholagyContentLa7n.getContent() == null){
                            kholagyContentLa7n.setContent(new ArrayList<>());
                        }
                        kholagAdapter = new KholagAdapter(MainActivity_kholagy_baker.this, kholagyContentLa7n.getFontID(),
                                kholagyContentLa7n.getContent(),
                                true,
                                true,
                                true,
                                true,
                                specialData,
                                isSanaksar,
                                katamarasExcelSpecialData);

                        textListView.setAdapter(kholagAdapter);

                        ApplicationDialogs.dismissLoadingDialog(loadingDialog);

                    } else if (specialData) {

                        if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null &&
                                kholagyContentLa7n.getContent().size() > 0) {

                            kholagAdapter = new KholagAdapter(MainActivity_kholagy_baker.this, kholagyContentLa7n.getFontID(),
                                    kholagyContentLa7n.getContent(), true, true, true, true, specialData, isSanaksar,
                                    false);
                            textListView.setAdapter(kholagAdapter);


                        } else {
                            ArrayList<khloagyContentItem> add = new ArrayList<>();
                            khloagyContentItem content = new khloagyContentItem();

                            content.setTitleOrComment(true);
                            content.setTitleOrComment("");
                            add.add(content);

                            kholagyContentLa7n.setContent(add);

                            kholagAdapter = new KholagAdapter(MainActivity_kholagy_baker.this, kholagyContentLa7n.getFontID(),
                                    kholagyContentLa7n.getContent(), true, true, true, true, specialData, isSanaksar,
                                    false);
                            textListView.setAdapter(kholagAdapter);
                        }

                        ApplicationDialogs.dismissLoadingDialog(loadingDialog);
                    } else {

                        int pos = spinner.getSelectedItemPosition();
                        boolean copAvaa = copAva;
                        boolean arabicAvaa = arabicAva;
                        boolean araCopAvaa = araCopAva;
                        boolean engAvaa = english;

                        if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null &&
                                kholagyContentLa7n.getContent().size() > 0) {


                            // Example: content [title, sary text, text] with salwatSary false
                            // becomes [title, text], and the adapter gets specialData, isSanaksar
                            // and the katamaras flag all false.
                            if (!salwatSary) {
                                ArrayList<khloagyContentItem> withoutSalwat = new ArrayList<>();

                                for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
                                    if (!kholagyContentLa7n.getContent().get(i).isSary())
                                        withoutSalwat.add(kholagyContentLa7n.getContent().get(i));
                                }

                                kholagAdapter = new KholagAdapter(MainActivity_kholagy_baker.this,
                                        kholagyContentLa7n.getFontID(),
                                        withoutSalwat, arabicAva, copAva, araCopAva, english,
                                        false, false,false);
                            } else {
                                kholagAdapter = new KholagAdapter(MainActivity_kholagy_baker.this,
                                        kholagyContentLa7n.getFontID(),
                                        kholagyContentLa7n.getContent(), arabicAvaa, copAvaa,
                                        araCopAvaa, engAvaa, specialData, isSanaksar,false);
                            }
                            textListView.setAdapter(kholagAdapter);
                        } else {
                            ArrayList<khloagyContentItem> add = new ArrayList<>();
                            khloagyContentItem content = new khloagyContentItem();

                            content.setTitleOrComment(true);
                            content.setTitleOrComment("");
                            add.add(content);

                            kholagyContentLa7n.setContent(add);

                            if (!salwatSary) {
                                ArrayList<khloagyContentItem> withoutSalwat = new ArrayList<>();

                                for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
                                    if (!kholagyContentLa7n.getContent().get(i).isSary())
                                        withoutSalwat.add(kholagyContentLa7n.getContent().get(i));
                                }

                                kholagAdapter = new KholagAdapter(MainActivity_kholagy_baker.this,
                                        kholagyContentLa7n.getFontID(),
                                        withoutSalwat, arabicAva, copAva, araCopAva, english,
                                        false, false,false);
                            } else {
                                // With salwat on, this path passes every language flag as true.
                                kholagAdapter = new KholagAdapter(MainActivity_kholagy_baker.this,
                                        kholagyContentLa7n.getFontID(),
                                        kholagyContentLa7n.getContent(), true, true, true, true, specialData,
                                        isSanaksar,katamarasExcelSpecialData);
                            }
                            textListView.setAdapter(kholagAdapter);
                        }

                        ApplicationDialogs.dismissLoadingDialog(loadingDialog);
                    }


                }));

    }

    /**
     * Rebuilds the adapter from the content already in kholagyContentLa7n using the current flags,
     * without reading any file. It returns early for the entries 108 and 100 and for special or
     * katamaras content.
     */
    private void update() {

        int pos = spinner.getSelectedItemPosition();


        // With no index yet, or pos past its end, the id check is skipped and the rebuild below
        // still runs on kholagyContentLa7n, which may be null.
        if (items == null || items.getKholagyIndexs() == null
                || pos >= items.getKholagyIndexs().size()) {
            // Safe fallback if data isn't ready yet

        } else {
            String id = items.getKholagyIndexs().get(pos).getId();
            // Entries 108 and 100 keep their current adapter on every checkbox change.
            if (id.equals("108") || id.equals("100")) {
                return;
            }

        }

        // Katamaras and special readings always show every language, so they are not rebuilt here.
        if (specialData || katamarasExcelSpecialData) {
            return;
        }

        // If the Arabic-Coptic box is disabled, araCopAva is cleared only for this rebuild, so the
        // adapter gets false; the flag is then set to true at the end, whatever it was before.
        boolean focus = false;
        if (!arabicCopticBox.isEnabled()) {
            focus = true;
            araCopAva = false;
        }



        if (!salwatSary) {
            ArrayList<khloagyContentItem> withoutSalwat = new ArrayList<>();
            // With no content, the filtered list stays empty and the adapter is built over an
            // empty list.
            if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null) {
                for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
                    if (!kholagyContentLa7n.getContent().get(i).isSary())
                        withoutSalwat.add(kholagyContentLa7n.getContent().get(i));
                }
            }
            // A null font id is passed on when there is no content object or it has no font.
            if(kholagyContentLa7n != null && kholagyContentLa7n.getFontID() != null){
                kholagAdapter = new KholagAdapter(MainActivity_kholagy_baker.this,
                        kholagyContentLa7n.getFontID(),
                        withoutSalwat, arabicAva, copAva, araCopAva, english,
                        false, false,false);
            }else {
                kholagAdapter = new KholagAdapter(MainActivity_kholagy_baker.this,
                        null,
                        withoutSalwat, arabicAva, copAva, araCopAva, english,
                        false, false,false);
            }

            textListView.setAdapter(kholagAdapter);
        } else {
            // With salwat on and no content, the current adapter is left in place.
            if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null) {
                
                kholagAdapter = new KholagAdapter(MainActivity_kholagy_baker.this,
                        kholagyContentLa7n.getFontID(),
                        kholagyContentLa7n.getContent(), arabicAva, copAva, araCopAva, english,
                        false, false,false);
                textListView.setAdapter(kholagAdapter);
            }
        }

        if (focus) {
            araCopAva = true;
        }


    }

    /**
     * Uses each index item's title as one spinner row, in index order; if items or its list is
     * null, the spinner is left as it was.
     */
    public void setSpinner(kholagyItem items) {
        if (items != null && items.getKholagyIndexs() != null) {
            ArrayList<String> leagueType = new ArrayList<>();
            for (int i = 0; i < items.getKholagyIndexs().size(); i++)
                leagueType.add(items.getKholagyIndexs().get(i).getTitle());
            adapterglav = new ArrayAdapter<>(this,
                    R.layout.spinner_item_white, leagueType);
            adapterglav.setDropDownViewResource(R.layout.spinner_item_black);
            spinner.setAdapter(adapterglav);

            if (type.equals("zoxlogies") || type.equals("apsalies")) {
                // عايز يعمل العملية دي علي طول من غير ما يضغط
                spinner.performClick();

            }
        }
    }

    /**
     * Parses the index sheet at typePath into a new items. The first data row names one feast per
     * column, and the column whose decoded text equals eidName is chosen. Each later row is kept
     * when that column contains "1" and the id and title cells are filled. Saint entries are then
     * merged in, and two marker ids are replaced by ids that depend on the date. Any exception is
     * only printed, so items may then lack some or all entries.
     */
    private void getSelectedPsalmodyForDay(Context context) {
        try {

            InputStream iS = context.getAssets().open(typePath);
            POIFSFileSystem fsFileSystem = new POIFSFileSystem(iS);
            HSSFWorkbook wb = new HSSFWorkbook(fsFileSystem);
            HSSFSheet sheet = wb.getSheetAt(0);

            items = new kholagyItem();
            ArrayList<kholagyIndexItem> kholagyIndexItemList = new ArrayList<>();
            kholagyIndexItem kholagyIndexItem = new kholagyIndexItem();

            Iterator<Row> iterator = sheet.rowIterator();
            // skip the header row
            if (iterator.hasNext()) {
                iterator.next();
            }


            HSSFRow row;
            // Stays false until the feast row has been read; the first data row is consumed to
            // find colID, and every row after it is an entry.
            boolean specialPsalmodyDigitis = false;
            // colID stays 0 when no cell matches eidName, so the id column's own text then decides
            // inclusion.
            int colID = 0;
            while (iterator.hasNext()) {

                if (specialPsalmodyDigitis == false) {
                    // find the column of the current feast
                    row = (HSSFRow) iterator.next();
                    Iterator<Cell> cellIterator = row.cellIterator();

                    while (cellIterator.hasNext()) {
                        Cell cell = cellIterator.next();
                        Log.d("tag", "Columnndex" + cell.getColumnIndex() + "Cell Value: " + cell.toString());

                        String specialPsalmody = cell.toString();
                        // Cells are decoded with app.decodeText before use, here and in every
                        // other sheet reader in this class.
                        specialPsalmody = app.decodeText(MainActivity_kholagy_baker.this, "orsozoxi".getBytes(), specialPsalmody);

                        if (!TextUtils.isEmpty(specialPsalmody)) {
                            specialPsalmody = specialPsalmody.toLowerCase();
                            // eidName must be non-null; both sides are lower-cased, so differences
                            // in case do not matter.
                            if (mBakerAshyaReaders.eidName.toLowerCase().equals(specialPsalmody)) {
                                colID = cell.getColumnIndex();
                                // The first matching column wins.
                                break;
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }
                    }
                    specialPsalmodyDigitis = true;
                    continue;
                }


                row = (HSSFRow) iterator.next();

                boolean isInclude = false;

                if (row.getCell(colID) != null && !TextUtils.isEmpty(row.getCell(colID).toString())) {
                    String condition = row.getCell(colID).toString();
                    condition = app.decodeText(MainActivity_kholagy_baker.this, "orsozoxi".getBytes(), condition);
                    // Any "1" in the text counts, so values such as "1.0" or "11" both include the
                    // row.
                    if (!TextUtils.isEmpty(condition) && condition.contains("1"))
                        isInclude = true;
                }
                // A new item for each row; it joins the list only when both the id cell and the
                // title cell are non-empty, and its id is set only when the decoded id is
                // non-empty.
                kholagyIndexItem = new kholagyIndexItem();
                if (isInclude) {


                    if (row.getCell(0) != null && !TextUtils.isEmpty(row.getCell(0).toString())) {
                        HSSFCell cell = row.getCell(0);//ID
                        String id = cell.toString();
                        id = app.decodeText(MainActivity_kholagy_baker.this, "orsozoxi".getBytes(), id);

                        if (id != null && !TextUtils.isEmpty(id))
                            kholagyIndexItem.setId(getIdFromFloatCell(id));

                        if (row.getCell(1) != null && !TextUtils.isEmpty(row.getCell(1).toString())) {

                            cell = row.getCell(1);
                            String title = cell.toString();
                            title = app.decodeText(MainActivity_kholagy_baker.this, "orsozoxi".getBytes(), title);
                            kholagyIndexItem.setTitle(title);
                            kholagyIndexItemList.add(kholagyIndexItem);
                        }


                    }
                }
            }

            // The list returned by SaintsHelper.addSaintsToIndexes replaces the local list and is
            // what gets stored in items.
            kholagyIndexItemList = SaintsHelper.addSaintsToIndexes(this,
                    mTodayCopticCalendar, kholagyIndexItemList, SaintsHelper.ZOXOLOGY,"444444",
                    "psalmodySanawy/Saints_Doxology.xls",mBakerAshyaReaders.eidName,
                    SaintsHelper.ZOXOLOGY_SUB_BAKER);


            items.setKholagyIndexs(kholagyIndexItemList);

            // Two marker ids are replaced in place by ids chosen from the Coptic date, with the
            // title changed to match: 666666 becomes 1019, 1020 or 1021, and 777777 becomes 1041,
            // 10411 or 104111.
            for(int j=0; j < items.getKholagyIndexs().size(); j++) {
                if (items.getKholagyIndexs().get(j).getId() != null &&
                        items.getKholagyIndexs().get(j).getId().equals("666666")) {
                    specialData = false;
                    katamarasExcelSpecialData = false;
                    items.getKholagyIndexs().get(j).setTitle("اوشية المياه");
                    // Both ranges are built in the Coptic year of mTodayCopticCalendar, the day
                    // tested.
                    int year = mTodayCopticCalendar.get(Calendar.YEAR);

                    CopticCalendar start1 = new CopticCalendar();
                    start1.set(year, CopticCalendar.BABA, 10);
                    CopticCalendar end1 = new CopticCalendar();
                    end1.set(year, CopticCalendar.TOBA, 10);

                    CopticCalendar start2 = new CopticCalendar();
                    start2.set(year, CopticCalendar.TOBA, 11);
                    CopticCalendar end2 = new CopticCalendar();
                    end2.set(year, CopticCalendar.PAONA, 11);
                    // 1019 is kept when neither range holds. start2 is the day after end1, so the
                    // ranges do not overlap. Example: 20 Kiahk lies between 10 Baba and 10 Toba
                    // and gives 1020, while a day in Tout lies in neither range and keeps 1019.
                    int id = 1019;
                    if (isBetweenInclusive(mTodayCopticCalendar, start1, end1)) {
                        items.getKholagyIndexs().get(j).setTitle("اوشية الزروع");
                        id = 1020;
                    } else if (isBetweenInclusive(mTodayCopticCalendar, start2, end2)) {
                        id = 1021;
                        items.getKholagyIndexs().get(j).setTitle("اوشية الاهوية والثمار");
                    }

                    // The id is stored as text, so readData's last branch later opens a file such
                    // as 1020.xls for this entry.
                    items.getKholagyIndexs().get(j).setId(String.valueOf(id));
                } else if (items.getKholagyIndexs().get(j).getId() != null &&
                        items.getKholagyIndexs().get(j).getId().equals("777777")) {
                    specialData = false;
                    katamarasExcelSpecialData = false;
                    items.getKholagyIndexs().get(j).setTitle("اوشية المياه");
                    int year = mTodayCopticCalendar.get(Calendar.YEAR);

                    CopticCalendar start1 = new CopticCalendar();
                    start1.set(year, CopticCalendar.BABA, 10);
                    CopticCalendar end1 = new CopticCalendar();
                    end1.set(year, CopticCalendar.TOBA, 10);

                    CopticCalendar start2 = new CopticCalendar();
                    start2.set(year, CopticCalendar.TOBA, 11);
                    CopticCalendar end2 = new CopticCalendar();
                    end2.set(year, CopticCalendar.PAONA, 11);
                    // Same choice for the second marker; any date outside both ranges keeps 1041.
                    int id = 1041;
                    if (isBetweenInclusive(mTodayCopticCalendar, start1, end1)) {
                        items.getKholagyIndexs().get(j).setTitle("اوشية الزروع");
                        id = 10411;
                    } else if (isBetweenInclusive(mTodayCopticCalendar, start2, end2)) {
                        id = 104111;
                        items.getKholagyIndexs().get(j).setTitle("اوشية الاهوية والثمار");
                    }

                    items.getKholagyIndexs().get(j).setId(String.valueOf(id));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns the text of a numeric cell into an integer id: "937.0" is parsed as a float and cast,
     * giving "937". Empty or null input gives "", and text that is not a number throws
     * NumberFormatException, which the caller's catch absorbs. A float holds integers exactly only
     * up to 16777216.
     */
    private String getIdFromFloatCell(String text) {
        String id = "";
        if (text != null && !TextUtils.isEmpty(text)) {
            float idFloat = Float.valueOf(text);
            id += (int) idFloat;
        }
        return id;
    }

    /**
     * Sets mTodayCopticCalendar to the present moment as a CopticCalendar, moved one day forward
     * when isEvening is true and the hour is 17 or later. Example: a call at 18:30 gives the
     * Coptic date of the next day.
     */
    private void getCalendarForCurrentDay(boolean isEvening) {

        Calendar c2 = Calendar.getInstance();

        int h = c2.get(Calendar.HOUR_OF_DAY);

        c2.set(Calendar.HOUR_OF_DAY, h);


        CopticCalendar mCalendarTemp = new CopticCalendar();
        // from 5 pm on, the next day is used
        if (isEvening && c2.get(Calendar.HOUR_OF_DAY) >= 17) {
            Calendar c = Calendar.getInstance();

            h = c.get(Calendar.HOUR_OF_DAY);

            c.set(Calendar.HOUR_OF_DAY, h);

            mCalendarTemp = new CopticCalendar();
            c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + 1);
            // Adding 1 to DAY_OF_YEAR rolls over into the next month or year, because the calendar
            // is lenient and normalises the field.
            mCalendarTemp.set(CopticCalendar.DAY_OF_YEAR, mCalendarTemp.get(CopticCalendar.DAY_OF_YEAR) + 1);

            mTodayCopticCalendar = mCalendarTemp;


        } else {
            mTodayCopticCalendar = mCalendarTemp;

        }


    }

    /**
     * Parses one text sheet into a new kholagyContentLa7n. Row 0 gives the number and title and
     * row 1 gives the font id. Every later row yields title items and at most one text item, which
     * collects whatever language cells the row has. read chooses psalmodySanawy/ over
     * kholagy/baker/. On an exception the content is never set and the error is only printed.
     */
    private void readExcelFile(String name, Context context, String Path, boolean specialPsalmody, boolean read) {
        // Open The File
        try {
            kholagyContentLa7n = new KholagyContentLa7n();
            ArrayList<khloagyContentItem> khloagyContentItemList = new ArrayList<>();
            // The item being filled for the current row; title cells are added at once and a new
            // item started, while text cells build up until the row ends.
            khloagyContentItem kholagyContentItem = new khloagyContentItem();

            InputStream iS;

            if (read) {
                iS = context.getAssets().open("psalmodySanawy/" + Path);
            } else
                iS = context.getAssets().open("kholagy/baker/" + Path);

            POIFSFileSystem fsFileSystem = new POIFSFileSystem(iS);
            HSSFWorkbook wb = new HSSFWorkbook(fsFileSystem);

            HSSFSheet sheet1 = wb.getSheetAt(0);
            HSSFCell cell;
            foundCoptic = false;
            foundArabicCoptic = false;
            foundArabic = false;
            foundEnglish = false;
            for (Row row1 : sheet1) {

                // has records that a text cell was stored in the current item, so that item is
                // added only once, at the end of the row.
                boolean has = false;

                Iterator<Cell> cellIterator1 = row1.cellIterator();
                while (cellIterator1.hasNext()) {
                    cell = (HSSFCell) cellIterator1.next();
                    String fText = cell.toString();
                    fText = app.decodeText(MainActivity_kholagy_baker.this, "orsozoxi".getBytes(), fText);
                    // Every check in this loop needs text longer than one character, so a cell
                    // holding a single character is skipped whatever its column.
                    if (cell.getColumnIndex() == this.idAndFontColumn && cell.getRowIndex() == 0 && fText.toString().length() > 1) {
                        kholagyContentLa7n.setNumber(fText.toString());
                        continue;
                    }

                    // Row 1 of column 0 is always taken as the font id, even when it is empty.
                    if (cell.getColumnIndex() == this.idAndFontColumn && cell.getRowIndex() == 1) {
                        String fontText = fText.toString();
                        if (fontText.equals(null) || fontText.equals("")) {

                            kholagyContentLa7n.setFontID("");

                        } else {
                            kholagyContentLa7n.setFontID(fontText);
                        }
                        continue;
                    }
                    if (cell.getColumnIndex() == this.titleColumn && cell.getRowIndex() == 0 && fText.toString().length() > 1) {
                        kholagyContentLa7n.setTitle(fText.toString());
                        continue;
                    }

                    // A sub-title becomes an item of its own. A row with a sub-title and Arabic
                    // text therefore yields two items: the title first, then the text item at the
                    // end of the row.
                    if (cell.getColumnIndex() == this.subTitleColumn && fText.toString().length() > 1) {
                        kholagyContentItem.setTitleOrComment(true);
                        kholagyContentItem.setTitleOrComment(fText.toString());
                        khloagyContentItemList.add(kholagyContentItem);
                        kholagyContentItem = new khloagyContentItem();
                        continue;
                    }

                    if (cell.getColumnIndex() == this.subTitleColumn && fText.toString().length() > 1) {
                        kholagyContentItem.setTitleOrComment(true);
                        kholagyContentItem.setTitleOrComment(fText.toString());
                        khloagyContentItemList.add(kholagyContentItem);
                        kholagyContentItem = new khloagyContentItem();
                        continue;
                    }

                    // Sub-titles from column 6 are marked sary, so loadLa7n and update can drop
                    // them.
                    if (cell.getColumnIndex() == this.subTitleSaryColumn && fText.toString().length() > 1) {
                        kholagyContentItem.setTitleOrComment(true);
                        kholagyContentItem.setTitleOrComment(fText.toString());
                        kholagyContentItem.setSary(true);
                        khloagyContentItemList.add(kholagyContentItem);
                        kholagyContentItem = new khloagyContentItem();
                        continue;
                    } else if (cell.getColumnIndex() == arabicColumn && fText.toString().length() > 1) {

                        kholagyContentItem.setArabicFound(true);
                        kholagyContentItem.setTitleOrComment(false);
                        kholagyContentItem.setSary(false);
                        kholagyContentItem.setArabicText(fText.toString());

                    } else if (cell.getColumnIndex() == arabicCopticColumn && fText.toString().length() > 1) {
                        Log.d("orso", "path:-" + fText.toString());
                        kholagyContentItem.setArabicCopticFound(true);
                        kholagyContentItem.setTitleOrComment(false);
                        kholagyContentItem.setSary(false);
                        kholagyContentItem.setArabicCopticText(fText.toString());
                    } else if (cell.getColumnIndex() == coptiColumn && fText.toString().length() > 1) {
                        kholagyContentItem.setCopticFound(true);
                        kholagyContentItem.setTitleOrComment(false);
                        kholagyContentItem.setSary(false);
                        kholagyContentItem.setCopticText(fText.toString());
                    } else if (cell.getColumnIndex() == arabicSaryColumn && fText.toString().length() > 1) {
                        kholagyContentItem.setArabicFound(true);
                        kholagyContentItem.setTitleOrComment(false);
                        kholagyContentItem.setSary(true);
                        kholagyContentItem.setArabicText(fText.toString());
                    } else if (cell.getColumnIndex() == arabicCopticSaryColumn && fText.toString().length() > 1) {
                        kholagyContentItem.setArabicCopticFound(true);
                        kholagyContentItem.setTitleOrComment(false);
                        kholagyContentItem.setSary(true);
                        kholagyContentItem.setArabicCopticText(fText.toString());
                    } else if (cell.getColumnIndex() == coptiSaryColumn && fText.toString().length() > 1) {
                        kholagyContentItem.setCopticFound(true);
                        kholagyContentItem.setTitleOrComment(false);
                        kholagyContentItem.setSary(true);
                        kholagyContentItem.setCopticText(fText.toString());
                    }

                    else if (cell.getColumnIndex() == englishColumn && fText.toString().length() > 1) {
                        kholagyContentItem.setEnglishFound(true);
                        kholagyContentItem.setTitleOrComment(false);
                        kholagyContentItem.setSary(false);
                        kholagyContentItem.setEnglishText(fText.toString());
                    } else {
                        // Any other cell, such as column 10 or a too-short text, leaves has
                        // unchanged.
                        continue;
                    }
                    has = true;

                }
                if (has) {
                    khloagyContentItemList.add(kholagyContentItem);
                    kholagyContentItem = new khloagyContentItem();
                }
            }

            // The list is stored only after every row has been read.
            kholagyContentLa7n.setContent(khloagyContentItemList);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Parses like readExcelFile, but over the kholagy/baker/<id>.xls file of each entry, appending
     * all rows to one list. The number and title come from the last sheet that has them, and font
     * id cells are skipped. If any file fails, the remaining files are not read and the content is
     * not set.
     */
    private void readExcelGroupOfFiles(Context context, ArrayList<kholagyIndexItem> items) {
        // Open The File
        try {

            kholagyContentLa7n = new KholagyContentLa7n();
            ArrayList<khloagyContentItem> khloagyContentItemList = new ArrayList<>();
            khloagyContentItem kholagyContentItem = new khloagyContentItem();


            // Files are read in list order; an empty list leaves empty content.
            for (int x = 0; x < items.size(); x++) {
                String filName = items.get(x).getId();
                InputStream iS;

                // Each id names a file directly under kholagy/baker/, whatever folder
                // readExcelFile would choose for it.
                iS = context.getAssets().open("kholagy/baker/" + filName + ".xls");


                POIFSFileSystem fsFileSystem = new POIFSFileSystem(iS);
                HSSFWorkbook wb = new HSSFWorkbook(fsFileSystem);

                HSSFSheet sheet1 = wb.getSheetAt(0);
                HSSFCell cell;

                // The flags are reset per file, so only the last file read decides their final
                // value.
                foundCoptic = false;
                foundArabicCoptic = false;
                foundArabic = false;
                foundEnglish = false;
                for (Row row1 : sheet1) {

                    boolean has = false;

                    Iterator<Cell> cellIterator1 = row1.cellIterator();
                    while (cellIterator1.hasNext()) {
                        cell = (HSSFCell) cellIterator1.next();
                        String fText = cell.toString();
                        fText = app.decodeText(MainActivity_kholagy_baker.this, "orsozoxi".getBytes(), fText);
                        if (cell.getColumnIndex() == this.idAndFontColumn && cell.getRowIndex() == 0 && fText.toString().length() > 1) {
                            kholagyContentLa7n.setNumber(fText.toString());
                        }

                        if (cell.getColumnIndex() == this.titleColumn && cell.getRowIndex() == 0 && fText.toString().length() > 1) {
                            kholagyContentLa7n.setTitle(fText.toString());
                            continue;
                        }

                        if (cell.getColumnIndex() == this.subTitleColumn && fText.toString().length() > 1) {
                            kholagyContentItem.setTitleOrComment(true);
                            kholagyContentItem.setTitleOrComment(fText.toString());
                            khloagyContentItemList.add(kholagyContentItem);
                            kholagyContentItem = new khloagyContentItem();
                            continue;
                        }
                        if (cell.getColumnIndex() == this.subTitleColumn && fText.toString().length() > 1) {
                            kholagyContentItem.setTitleOrComment(true);
                            kholagyContentItem.setTitleOrComment(fText.toString());
                            khloagyContentItemList.add(kholagyContentItem);
                            kholagyContentItem = new khloagyContentItem();
                            continue;
                        }

                        if (cell.getColumnIndex() == this.subTitleSaryColumn && fText.toString().length() > 1) {
                            kholagyContentItem.setTitleOrComment(true);
                            kholagyContentItem.setTitleOrComment(fText.toString());
                            kholagyContentItem.setSary(true);
                            khloagyContentItemList.add(kholagyContentItem);
                            kholagyContentItem = new khloagyContentItem();
                            continue;
                        } else if (cell.getColumnIndex() == arabicColumn && fText.toString().length() > 1) {

                            kholagyContentItem.setArabicFound(true);
                            kholagyContentItem.setTitleOrComment(false);
                            kholagyContentItem.setSary(false);
                            kholagyContentItem.setArabicText(fText.toString());

                        } else if (cell.getColumnIndex() == arabicCopticColumn && fText.toString().length() > 1) {
                            Log.d("orso", "path:-" + fText.toString());
                            kholagyContentItem.setArabicCopticFound(true);
                            kholagyContentItem.setTitleOrComment(false);
                            kholagyContentItem.setSary(false);
                            kholagyContentItem.setArabicCopticText(fText.toString());
                        } else if (cell.getColumnIndex() == coptiColumn && fText.toString().length() > 1) {
                            kholagyContentItem.setCopticFound(true);
                            kholagyContentItem.setTitleOrComment(false);
                            kholagyContentItem.setSary(false);
                            kholagyContentItem.setCopticText(fText.toString());
                        } else if (cell.getColumnIndex() == arabicSaryColumn && fText.toString().length() > 1) {
                            kholagyContentItem.setArabicFound(true);
                            kholagyContentItem.setTitleOrComment(false);
                            kholagyContentItem.setSary(true);
                            kholagyContentItem.setArabicText(fText.toString());
                        } else if (cell.getColumnIndex() == arabicCopticSaryColumn && fText.toString().length() > 1) {
                            kholagyContentItem.setArabicCopticFound(true);
                            kholagyContentItem.setTitleOrComment(false);
                            kholagyContentItem.setSary(true);
                            kholagyContentItem.setArabicCopticText(fText.toString());
                        } else if (cell.getColumnIndex() == coptiSaryColumn && fText.toString().length() > 1) {
                            kholagyContentItem.setCopticFound(true);
                            kholagyContentItem.setTitleOrComment(false);
                            kholagyContentItem.setSary(true);
                            kholagyContentItem.setCopticText(fText.toString());
                        }

                        else if (cell.getColumnIndex() == englishColumn && fText.toString().length() > 1) {
                            kholagyContentItem.setEnglishFound(true);
                            kholagyContentItem.setTitleOrComment(false);
                            kholagyContentItem.setSary(false);
                            kholagyContentItem.setEnglishText(fText.toString());
                        } else {
                            continue;
                        }
                        has = true;

                    }
                    if (has) {
                        khloagyContentItemList.add(kholagyContentItem);
                        kholagyContentItem = new khloagyContentItem();
                    }
                }

            }
            kholagyContentLa7n.setContent(khloagyContentItemList);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //swipe

    private static final int SWIPE_MIN_DISTANCE = 120;
    /**
     * Fling limits in pixels and pixels per second: a swipe needs more than 120 px of horizontal
     * travel, at most 250 px of vertical drift and a horizontal speed above 200 px/s.
     */
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Until onCreate assigns it, dispatchTouchEvent passes every event straight through.
     */
    private GestureDetector gestureDetector2;

    /**
     * Every touch goes to the gesture detector first; when the detector reports the event handled,
     * as for a fling that onFling accepts, the child views do not receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector2 != null && gestureDetector2.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A fling to the left selects the previous spinner entry and a fling to the right selects the
     * next one; setSelection then triggers onItemSelected and a new load.
     */
    private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {

            // A fling drifting more than 250 px vertically is refused, so the scroll view still
            // receives vertical gestures.
            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                return false;

            // right to left swipe
            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                Log.d("log", "left");
                // At position 0 the fling is still consumed, but the selection does not change.
                if (spinner.getSelectedItemPosition() > 0 && spinner.getCount() >= 1) {
                    int pos = spinner.getSelectedItemPosition() - 1;
                    spinner.setSelection(pos);

                }

                return true;

            } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                Log.d("log", "right");
                // At the last entry the fling is consumed without changing the selection.
                if (spinner.getSelectedItemPosition() < spinner.getCount() - 1 && spinner.getCount() > 1) {
                    int pos = spinner.getSelectedItemPosition() + 1;
                    spinner.setSelection(pos);

                }

                return true;
            }


            return false;

        }

    }


    /**
     * The managed-dialog mechanism calls this once per id, so later showDialog calls show the same
     * DatePickerDialog; any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                System.out.println("monthhdialog" + monthh + "++" + yearr + "==" + dayy);
                return new DatePickerDialog(this, datePickerListener,
                        yearr, monthh, dayy);
        }


        return null;
    }

    /**
     * Converts the picked Gregorian date to a CopticCalendar, recalculates both readers for it on
     * an io thread, rebuilds the index and refreshes the spinner rows.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            yearr = selectedYear;
            monthh = selectedMonth;
            dayy = selectedDay;

            // c2 is now; the picked date copies its hour, minute and second so that the difference
            // below is close to whole days.
            Calendar c2 = Calendar.getInstance();

            int h = c2.get(Calendar.HOUR_OF_DAY);

            c2.set(Calendar.HOUR_OF_DAY, h);

            Calendar SelectedDate = Calendar.getInstance();
            SelectedDate.set(Calendar.DAY_OF_MONTH, dayy);
            SelectedDate.set(Calendar.MONTH, monthh);
            SelectedDate.set(Calendar.YEAR, yearr);
            SelectedDate.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
            SelectedDate.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
            SelectedDate.set(Calendar.SECOND, c2.get(Calendar.SECOND));

            // Integer division truncates toward zero; diff is used only when parsing fails below.
            // Example: a date picked three days ahead gives about three full days of milliseconds,
            // so diff is 3.
            int diff = Integer.valueOf("" + ((SelectedDate.getTimeInMillis() - c2.getTimeInMillis()) / (24 * 60 * 60 * 1000)));


            CopticCalendar c1 = new CopticCalendar();


            System.out.println("dayssdayy" + dayy);

            System.out.println("dayssthatDay" + SelectedDate.getTime().toLocaleString());
            System.out.println("daysstoday" + c2.getTime().toLocaleString());
            String a = "MMM dd , yyyy hh:mm:ss a";
            // Parses the picked date back from its locale string with this pattern. When the
            // default locale's output does not match, the catch branch shifts today's Coptic date
            // by diff days and copies the current time instead.
            SimpleDateFormat sdf = new SimpleDateFormat(a, Locale.getDefault());
            try {

                c1.setTime(sdf.parse(SelectedDate.getTime().toLocaleString()));
            } catch (ParseException e) {
                c1.set(CopticCalendar.DAY_OF_YEAR, c1.get(CopticCalendar.DAY_OF_YEAR) + diff);
                c1.set(CopticCalendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
                c1.set(CopticCalendar.MINUTE, c2.get(Calendar.MINUTE));
                c1.set(CopticCalendar.SECOND, c2.get(Calendar.SECOND));
            }

            System.out.println("dayssthatDayCoptic" + c1.getTime().toLocaleString());
            System.out.println("dayssthatDayCopticDay" + c1.get(CopticCalendar.DAY_OF_MONTH));

            // correct an off-by-one day between the Coptic and the selected date
            if (!c1.getTime().toLocaleString().equals(SelectedDate.getTime().toLocaleString())) {
                if (c1.getTime().after(SelectedDate.getTime())) {
                    c1.set(CopticCalendar.DAY_OF_YEAR, c1.get(CopticCalendar.DAY_OF_YEAR) - 1);
                } else {
                    c1.set(CopticCalendar.DAY_OF_YEAR, c1.get(CopticCalendar.DAY_OF_YEAR) + 1);
                }
                System.out.println("dayssthatDayCopticUpdated" + c1.getTime().toLocaleString());
                System.out.println("dayssthatDayCopticDayUpdated" + c1.get(CopticCalendar.DAY_OF_MONTH));
            }

            CopticCalendar finalCurrentCOptic = c1;


            loadingDialog = ApplicationDialogs.showLoadingDialog(MainActivity_kholagy_baker.this,getString(R.string.plz_wait));


            disposables.add(io.reactivex.Observable.fromCallable(() -> {
                // A fresh content object, so nothing from the previous day is shown until an entry
                // is loaded again.
                kholagyContentLa7n = new KholagyContentLa7n();

                // kat is reset before its events are recalculated for the picked Coptic date,
                // Gregorian date and weekday; mBakerAshyaReaders is recalculated the same way, so
                // eidName follows the picked day.
                kat.resetFortTestinfBakerOnly();
                kat.calculateEvents(finalCurrentCOptic.get(CopticCalendar.DAY_OF_MONTH), finalCurrentCOptic.get(CopticCalendar.MONTH), finalCurrentCOptic.get(CopticCalendar.YEAR), SelectedDate.get(Calendar.DAY_OF_MONTH), SelectedDate.get(Calendar.MONTH), SelectedDate.get(Calendar.YEAR), dayOfWeek(SelectedDate.get(Calendar.DAY_OF_WEEK)));
                mBakerAshyaReaders.calculateEvents(finalCurrentCOptic.get(CopticCalendar.DAY_OF_MONTH), finalCurrentCOptic.get(CopticCalendar.MONTH), finalCurrentCOptic.get(CopticCalendar.YEAR), SelectedDate.get(Calendar.DAY_OF_MONTH), SelectedDate.get(Calendar.MONTH), SelectedDate.get(Calendar.YEAR), dayOfWeek(SelectedDate.get(Calendar.DAY_OF_WEEK)));
                // getCalendarForCurrentDay resets mTodayCopticCalendar to now, so the first index
                // pass uses the current day. After mTodayCopticCalendar is set to the picked date,
                // the index is built again, and that second items is the one setSpinner shows.
                getCalendarForCurrentDay(true);
                Log.d("orso", "Eiiiiiiiiiiid=" + mBakerAshyaReaders.eidName);
                getSelectedPsalmodyForDay(getApplicationContext());
                mTodayCopticCalendar = finalCurrentCOptic;
                Log.d("orso", "Eiiiiiiiiiiid=" + mBakerAshyaReaders.eidName);

                getSelectedPsalmodyForDay(getApplicationContext());

                System.out.println("monthh" + monthh);
                return false;

            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(done -> {

                        ApplicationDialogs.dismissLoadingDialog(loadingDialog);

                        // setSpinner replaces the spinner rows with the index built for the picked
                        // date.
                        setSpinner(items);


                    }));





        }


    };


    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to the three-letter English
     * names passed to both readers' calculateEvents; any value outside 1 to 6 gives "Sat".
     */
    private String dayOfWeek(int i) {

        if (i == 1) {
            return "Sun";
        } else if (i == 2) {
            return "Mon";
        } else if (i == 3) {
            return "Tue";
        } else if (i == 4) {
            return "Wed";
        } else if (i == 5) {
            return "Thu";
        } else if (i == 6) {
            return "Fri";
        } else {
            return "Sat";
        }
    }
}
