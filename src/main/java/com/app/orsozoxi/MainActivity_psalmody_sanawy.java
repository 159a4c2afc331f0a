/*
 * Shows annual psalmody texts read from Excel (.xls) asset workbooks. An index workbook, chosen by
 * the "type" intent extra, fills a spinner of titles, and picking a title loads that item's own
 * workbook into a list of text rows. onCreate picks the index path and calls init, which builds
 * the index off the main thread with RxJava and then fills the spinner; the spinner listener calls
 * loadLa7n, which runs readData and readExcelFile on an io thread and builds a KholagAdapter on
 * the main thread. Four checkboxes drive static language flags, and update rebuilds the adapter
 * from the content already in memory. Horizontal flings step the spinner, which feeds the same
 * loading path.
 */
package com.app.orsozoxi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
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
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Adapters.KholagAdapter;
import com.app.orsozoxi.Beans.SaintPrefs;
import com.app.orsozoxi.Beans.Saints;
import com.app.orsozoxi.KholgayBeans.ApplicationDialogs;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

public class MainActivity_psalmody_sanawy extends BaseActivity {

    /**
     * Fling limits in MotionEvent pixels: at least 120 px of horizontal travel, at most 250 px of
     * vertical drift, and a horizontal speed above 200 px per second.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    int[] itemsNum = null;
    private PsalmodySanawyReaders mPsalmodySanawyReaders;
    private Typeface faceltr;
    private NonScrollListView textListView;
    private KholagyContentLa7n kholagyContentLa7n;
    ArrayAdapter<String> adapterglav;
    private KholagAdapter kholagAdapter;
    private ArrayList<Saints> saintSavedList;
    private Calendar mTodayCalendar;
    private CopticCalendar mTodayCopticCalendar;
    /**
     * Zero-based column indexes into a content workbook row; column 10 is never read, and English
     * text comes from column 11.
     */
    private int idAndFontColumn = 0;
    private int titleColumn = 1;
    private int subTitleColumn = 2;
    private int arabicColumn = 3;
    private int arabicCopticColumn = 4;
    private int coptiColumn = 5;
    private int subTitleSaryColumn = 6;
    private int arabicSaryColumn = 7;
    private int arabicCopticSaryColumn = 8;
    private int coptiSaryColumn = 9;
    private int englishColumn = 11;
    Spinner spinner;
    private ProgressDialog loadingDialog;
    private kholagyItem items;
    private CheckBox arabicBox, copticBox, arabicCopticBox, englishBox;
    private boolean foundCoptic, foundArabicCoptic, foundArabic, foundEnglish;
    /**
     * These flags are static, so the language choices last for the whole process across instances
     * of this activity; onCreate copies them into the checkboxes.
     */
    private static boolean arabicAva = true;
    private static boolean copAva = true;
    private static boolean araCopAva = true;
    private static boolean english = true;
    /**
     * Holds "today", "zoxlogies", "apsalies" or "all", which selects both the index file in
     * typePath and which index reader init runs.
     */
    private String type = "";
    private String typePath = "";
    private GestureDetector gestureDetector2;
    /**
     * readData resets this to false before each load, and loadLa7n branches on it when it builds
     * the adapter.
     */
    private boolean specialData = false;
    private boolean isSanaksar = false;
    String xmlString = "";
    /**
     * Holds every background load so onDestroy can cancel them before they reach views of a
     * finished activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while the user reads long texts.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_psalmody_sanawy);
        type = getIntent().getStringExtra("type");
        CollapsingToolbarLayout myCollaps = findViewById(R.id.toolbar_layout);
        myCollaps.setTitle(getString(R.string.t_apsalomdy_sanawy));
        // This detector is fed from dispatchTouchEvent, so it sees flings before the list and
        // scroll views do.
        gestureDetector2 = new GestureDetector(new MainActivity_psalmody_sanawy.SwipeDetector());
        NestedScrollView2 nestedScrollView = findViewById(R.id.v_nested);
        StandaloneScrollBar bar = findViewById(R.id.scrollbar);
        ViewExtensionsKt.attachTo(bar, nestedScrollView);
        Button btnSlide = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        btnSlide.setVisibility(View.VISIBLE);
        // Runs before the drawer adapter is built because that adapter takes Slider.listDataHeader
        // and Slider.listDataChild.
        Slider.prepareListData(this);
        ExpandableListView expListView = findViewById(R.id.lvExp);
        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, this,
                Slider.listDataHeader, Slider.listDataChild);

        expListView.setAdapter(listAdapter);
        btnSlide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });

        // saintSavedList is only set when both the stored prefs and their list exist; otherwise it
        // stays null.
        SaintPrefs datas = new SavePrefs<SaintPrefs>(this, SaintPrefs.class).load();

        if (datas != null && datas.getSaintsList() != null)
            saintSavedList = datas.getSaintsList();
        // Maps the screen type to its index workbook under psalmodySanawy. For "all", the file
        // name comes from the "eid_index_file_name" extra. Any other value leaves typePath empty.
        if (type.equals("today"))
            typePath = "psalmodySanawy/the_year_all_index.xls";
        else if (type.equals("zoxlogies")) {
            typePath = "psalmodySanawy/all_zoxology_index.xls";
            myCollaps.setTitle(getString(R.string.t_zoxologies));
        } else if (type.equals("apsalies")) {
            typePath = "psalmodySanawy/all_ebsalya_index.xls";
            myCollaps.setTitle(getString(R.string.t_apsalies));
        } else if (type.equals("all"))
            typePath = "psalmodySanawy/" + getIntent().getStringExtra("eid_index_file_name");

        KholagyAllow.setAllowSary(true);
        spinner = findViewById(R.id.spinner11);
        textListView = findViewById(R.id.liss1);
        textListView.setDivider(null);
        textListView.setClickable(false);
        gestureDetector2 = new GestureDetector(new MainActivity_psalmody_sanawy.SwipeDetector());
        // The Rx result of init is delivered to the main thread, which cannot run it until
        // onCreate returns, so the spinner listener below is always attached before setSpinner
        // fills the spinner.
        init();

        final Button goToAgpya = findViewById(R.id.btn_go_to_agpya);
        // setSpinner giving the spinner an adapter selects position 0, which fires this listener
        // and starts the first text load; swipes and manual picks come through here too.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View
                    view, int position, long id) {
                int itemIndex = spinner.getSelectedItemPosition();
                String itemId = items.getKholagyIndexs().get(itemIndex).getId();
                // Ids "108" and "100" have no workbook text on this screen. Instead the list is
                // hidden and the button opens AgpyaActivity at index 0 or index 6.
                if (itemId.equals("108")) {
                    goToAgpya.setVisibility(View.VISIBLE);
                    textListView.setVisibility(View.GONE);
                    goToAgpya.setText(getString(R.string.agpya_bakr));
                    goToAgpya.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MainActivity_psalmody_sanawy.this, AgpyaActivity.class);
                            intent.putExtra("type", "agypa");
                            intent.putExtra("index", 0);
                            startActivity(intent);
                        }
                    });
                } else if (itemId.equals("100")) {
                    goToAgpya.setVisibility(View.VISIBLE);
                    textListView.setVisibility(View.GONE);
                    goToAgpya.setText(getString(R.string.agpya_midnight));
                    goToAgpya.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MainActivity_psalmody_sanawy.this, AgpyaActivity.class);
                            intent.putExtra("type", "agypa");
                            intent.putExtra("index", 6);
                            startActivity(intent);
                        }
                    });
                } else {
                    // Every other id hides the button and loads "<id>.xls" through loadLa7n.
                    goToAgpya.setVisibility(View.GONE);
                    textListView.setVisibility(View.VISIBLE);
                    loadLa7n();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        arabicBox = findViewById(R.id.radio_arabic_kh);
        copticBox = findViewById(R.id.radio_coptic_kh);
        arabicCopticBox = findViewById(R.id.radio_ara_cop_kh);
        englishBox = findViewById(R.id.radio_english_kh);
        // The states are restored before the listeners are attached, so these setChecked calls do
        // not trigger update.
        arabicBox.setChecked(arabicAva);
        copticBox.setChecked(copAva);
        arabicCopticBox.setChecked(araCopAva);
        englishBox.setChecked(english);


        arabicBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // When the loaded item has no Coptic, Arabic-Coptic or English text and those
                // three boxes are disabled, Arabic is kept on and the list is rebuilt.
                if (foundArabicCoptic == false && foundCoptic == false && foundEnglish == false && copticBox.isEnabled() == false && arabicCopticBox.isEnabled() == false && englishBox.isEnabled() == false) {
                    arabicAva = true;
                    update();
                } else if (arabicCopticBox.isEnabled() == false && copticBox.isChecked() == false) {
                    arabicBox.setChecked(true);

                } else if (copticBox.isEnabled() == false && arabicCopticBox.isEnabled() == false) {
                    arabicBox.setChecked(true);
                } else if (copAva == false && araCopAva == false && english == false) {
                    Toast.makeText(getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();
                    arabicBox.setChecked(true);
                } else {
                    arabicAva = isChecked;
                    update();
                }
            }
        });

        copticBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The same rule as for Arabic: one language must stay selected.
                if (arabicAva == false && araCopAva == false && english == false) {
                    Toast.makeText(getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();
                    copticBox.setChecked(true);
                } else {
                    // While the Arabic-Coptic box is disabled and Arabic is unchecked, Coptic is
                    // the only visible language, so it cannot be turned off.
                    if (arabicCopticBox.isEnabled() == false && arabicBox.isChecked() == false) {
                        copticBox.setChecked(true);
                    } else {
                        copAva = isChecked;
                        update();
                    }
                }
            }
        });

        arabicCopticBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Arabic-Coptic may only be turned off while Coptic, Arabic or English is still
                // on.
                if (copAva == false && arabicAva == false && english == false) {
                    Toast.makeText(getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();
                    arabicCopticBox.setChecked(true);
                } else {
                    araCopAva = isChecked;
                    update();
                }


            }
        });

        englishBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // English may only be turned off while one of the other three languages is still
                // on.
                if (copAva == false && arabicAva == false && araCopAva == false) {
                    Toast.makeText(getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();
                    englishBox.setChecked(true);
                } else {
                    english = isChecked;
                    update();
                }


            }
        });
    }

    /**
     * Runs on the io thread from loadLa7n. The selected position indexes items, whose order
     * matches the spinner entries. For example, id "15" loads "psalmodySanawy/15.xls".
     */
    public void readData() {
        isSanaksar = false;
        int itemIndex = spinner.getSelectedItemPosition();
        specialData = false;
        String itemId = items.getKholagyIndexs().get(itemIndex).getId();
        readExcelFile(itemId, getApplicationContext(), itemId + ".xls", false);
    }

    /**
     * The background step builds PsalmodySanawyReaders and the calendar first, because
     * getSelectedPsalmodyForDay reads eidName and mTodayCopticCalendar. It then fills items using
     * the reader that matches type. The main-thread step closes the dialog and passes items to
     * setSpinner.
     */
    private void init() {
        loadingDialog = ApplicationDialogs.showLoadingDialog(this, getString(R.string.plz_wait));
        disposables.add(Observable.fromCallable(() -> {
            mPsalmodySanawyReaders = new PsalmodySanawyReaders(MainActivity_psalmody_sanawy.this, true);
            getCalendarForCurrentDay(true);
            Log.d("orso", "Eiiiiiiiiiiid=" + mPsalmodySanawyReaders.eidName);
            // typePath is set again from the same extra used in onCreate before the "all" index is
            // read.
            if (type.equals("all")) {
                typePath = "psalmodySanawy/" + getIntent().getStringExtra("eid_index_file_name");
                getPsalmodyForAllEids(getApplicationContext());
            } else if (type.equals("today"))
                getSelectedPsalmodyForDay(getApplicationContext());
            else if (type.equals("zoxlogies"))
                getSelectedIndex(getApplicationContext());
            else if (type.equals("apsalies"))
                getSelectedIndex(getApplicationContext());
            // fromCallable needs a non-null value, so a dummy boolean is returned; the callback
            // only relies on the work having finished.
            return false;
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    ApplicationDialogs.dismissLoadingDialog(loadingDialog);
                    setSpinner(items);
                }));
    }

    @Override
    protected void onDestroy() {
        // Cancels pending loads before the views go away, so setSpinner or setAdapter cannot run
        // on a destroyed activity; the open dialog is then dismissed.
        disposables.clear();
        ApplicationDialogs.dismissLoadingDialog(loadingDialog);
        super.onDestroy();
    }

    /**
     * Each call opens a new loading dialog and replaces the stored reference, then rereads the
     * selected item's workbook in the background before rebuilding the list on the main thread.
     */
    private void loadLa7n() {
        loadingDialog = ApplicationDialogs.showLoadingDialog(this, getString(R.string.plz_wait));
        disposables.add(Observable.fromCallable(() -> {
            readData();
            return false;
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    NestedScrollView2 nestedScrollView = findViewById(R.id.v_nested);
                    // Each newly selected item starts at the top of the scroll view.
                    nestedScrollView.scrollTo(0, 0);
                    // In this branch all four languages are passed as on, and rows marked sary are
                    // kept.
                    if (specialData == true) {
                        // readExcelFile creates kholagyContentLa7n before any IO, so it is
                        // non-null here. Only its content can be missing or empty.
                        if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null && kholagyContentLa7n.getContent().size() > 0) {
                            kholagAdapter = new KholagAdapter(this,
                                    kholagyContentLa7n.getFontID(),
                                    kholagyContentLa7n.getContent(),
                                    true, true, true, true, specialData, isSanaksar, false);
                            textListView.setAdapter(kholagAdapter);
                        } else {

                            // With no content, a single empty title row is shown so the previous
                            // item's text does not stay on screen.
                            ArrayList<khloagyContentItem> psalmodys = new ArrayList<>();
                            khloagyContentItem content = new khloagyContentItem();
                            content.setTitleOrComment(true);
                            content.setTitleOrComment("");
                            psalmodys.add(content);
                            kholagyContentLa7n.setContent(psalmodys);
                            kholagAdapter = new KholagAdapter(this,
                                    kholagyContentLa7n.getFontID(),
                                    kholagyContentLa7n.getContent(),
                                    true, true, true, true, specialData, isSanaksar, false);
                            textListView.setAdapter(kholagAdapter);
                        }
                        ApplicationDialogs.dismissLoadingDialog(loadingDialog);
                        return;
                    }

                    int itemIndex = spinner.getSelectedItemPosition();
                    if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null && kholagyContentLa7n.getContent().size() > 0) {
                        // In the normal path, rows marked sary are dropped and the stored language
                        // flags decide which columns the adapter shows.
                        ArrayList<khloagyContentItem> psalmodys = new ArrayList<>();
                        for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
                            if (!kholagyContentLa7n.getContent().get(i).isSary()) {
                                psalmodys.add(kholagyContentLa7n.getContent().get(i));
                            }
                        }
                        kholagAdapter = new KholagAdapter(this,
                                kholagyContentLa7n.getFontID(),
                                psalmodys, arabicAva, copAva, araCopAva, english, false, false, false);
                        textListView.setAdapter(kholagAdapter);
                    } else {
                        // An empty or failed read is replaced by one blank title row; after
                        // filtering, that row still reaches the adapter because it is not marked
                        // sary.
                        ArrayList<khloagyContentItem> psalmodys = new ArrayList<>();
                        khloagyContentItem content = new khloagyContentItem();
                        content.setTitleOrComment(true);
                        content.setTitleOrComment("");
                        psalmodys.add(content);
                        kholagyContentLa7n.setContent(psalmodys);
                        ArrayList<khloagyContentItem> psalmodys2 = new ArrayList<>();
                        for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
                            if (!kholagyContentLa7n.getContent().get(i).isSary()) {
                                psalmodys2.add(kholagyContentLa7n.getContent().get(i));
                            }
                        }
                        kholagAdapter = new KholagAdapter(this,
                                kholagyContentLa7n.getFontID(),
                                psalmodys2, arabicAva, copAva, araCopAva, english, false, false, false);
                        textListView.setAdapter(kholagAdapter);
                    }
                    ApplicationDialogs.dismissLoadingDialog(loadingDialog);
                }));


    }

    /**
     * Rebuilds the adapter with the current language flags from content already loaded, without
     * rereading the workbook.
     */
    private void update() {

        int itemIndex = spinner.getSelectedItemPosition();
        // Returns early if the index is not built yet, or if the selected id is "108" or "100",
        // whose list is hidden.
        if (items == null || items.getKholagyIndexs() == null)
            return;
        String itemId = items.getKholagyIndexs().get(itemIndex).getId();

        if (itemId.equals("108") || itemId.equals("100"))
            return;

        boolean tempArCop = false;
        // While the Arabic-Coptic box is disabled, the adapter gets araCopAva false, and the flag
        // is set back to true afterwards so the stored choice survives. For example, araCopAva
        // true with the box disabled builds an adapter without that column and leaves araCopAva
        // true.
        if (arabicCopticBox.isEnabled() == false) {
            tempArCop = true;
            araCopAva = false;
        }
        ArrayList<khloagyContentItem> psalmodys = new ArrayList<>();
        if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null)
            for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
                if (!kholagyContentLa7n.getContent().get(i).isSary()) {
                    psalmodys.add(kholagyContentLa7n.getContent().get(i));
                }
            }
        kholagAdapter = new KholagAdapter(this,
                kholagyContentLa7n.getFontID(), psalmodys, arabicAva, copAva, araCopAva, english, false, false, false);

        textListView.setAdapter(kholagAdapter);


        if (tempArCop)
            araCopAva = true;

    }

    /**
     * Spinner position i shows the title at items.getKholagyIndexs().get(i). onItemSelected,
     * readData and update all depend on this matching order.
     */
    public void setSpinner(kholagyItem items) {

        if (items == null || items.getKholagyIndexs() == null)
            return;
        List<String> list = new ArrayList<String>();

        for (int i = 0; i < items.getKholagyIndexs().size(); i++) {
            String elem = items.getKholagyIndexs().get(i).getTitle();
            list.add(elem);
        }


        adapterglav = new ArrayAdapter<String>(this,
                R.layout.spinner_item_white, list);

        adapterglav
                .setDropDownViewResource(R.layout.spinner_item_black);
        spinner.setAdapter(adapterglav);
        // For the doxology and psalm lists, the dropdown opens at once so the user picks an entry
        // straight away.
        if (type.equals("zoxlogies") || type.equals("apsalies")) {
            spinner.performClick();
        }
    }

    /**
     * Builds the index for the current feast. Row 0 is skipped as a header, row 1 names the feasts
     * across columns, and each later row is listed when its cell in the matched column contains
     * "1". Every cell passes through app.decodeText before it is compared.
     */
    private void getSelectedPsalmodyForDay(Context context) {
        try {

            AssetManager am = context.getAssets();
            InputStream mInputStream;
            mInputStream = am.open(typePath);


            // Create a POIFSFileSystem object
            POIFSFileSystem myFileSystem = new POIFSFileSystem(mInputStream);

            // Create a workbook using the File System
            HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

            // Get the first sheet from workbook
            HSSFSheet mySheet = myWorkBook.getSheetAt(0);

            items = new kholagyItem();

            ArrayList<kholagyIndexItem> indexs = new ArrayList<>();
            kholagyIndexItem index = new kholagyIndexItem();
            // Iterate through the rows.
            Iterator<Row> rowIter = mySheet.rowIterator();
            // If no feast name matches eidName, this stays 0, so column 0 is what gets tested for
            // "1".
            int colunm5 = 0;
            boolean done = false;
            if (rowIter.hasNext())
                rowIter.next();
            while (rowIter.hasNext()) {

                // The first row after the header names the feasts; find the column of the current one
                if (!done) {
                    HSSFRow myRow = (HSSFRow) rowIter.next();

                    Iterator<Cell> cellIter = myRow.cellIterator();
                    done = true;
                    while (cellIter.hasNext()) {
                        HSSFCell myCell = (HSSFCell) cellIter.next();
                        Log.d("tag", "Columnndex" + myCell.getColumnIndex() + "Cell Value: " + myCell.toString());

                        String decoded = app.decodeText(this, "orsozoxi".getBytes(), myCell.toString());
                        if (!TextUtils.isEmpty(decoded) && mPsalmodySanawyReaders.eidName.toLowerCase().equals(decoded.toLowerCase())) {
                            colunm5 = myCell.getColumnIndex();
                            break;
                        }
                    }
                    // The feast-name row is never listed as an index entry.
                    continue;
                }

                HSSFRow myRow = (HSSFRow) rowIter.next();
                if (myRow.getCell(colunm5) == null || TextUtils.isEmpty(myRow.getCell(colunm5).toString()))
                    continue;
                String value = app.decodeText(this, "orsozoxi".getBytes(), myRow.getCell(colunm5).toString());
                if (TextUtils.isEmpty(value) || !value.contains("1"))
                    continue;

                // Each listed row gives its id from column 0, normalized by getIdFromFloatCell,
                // and its title from column 1.
                index = new kholagyIndexItem();

                if (myRow.getCell(0) != null && !TextUtils.isEmpty(myRow.getCell(0).toString())) {
                    String decoded1 = app.decodeText(this, "orsozoxi".getBytes(), myRow.getCell(0).toString());
                    if (decoded1 != null && !TextUtils.isEmpty(decoded1))
                        index.setId(getIdFromFloatCell(decoded1));
                }

                HSSFCell myCell = myRow.getCell(1);
                String decoded = app.decodeText(this, "orsozoxi".getBytes(), myCell.toString());
                index.setTitle(decoded);
                indexs.add(index);
            }

            // SaintsHelper receives the feast list, the Coptic date and the feast name, and the
            // list it returns, not indexs, becomes the index.
            ArrayList<kholagyIndexItem> opnedDataItem =
                    SaintsHelper.addSaintsToIndexes(this, mTodayCopticCalendar, indexs, SaintsHelper.ZOXOLOGY,
                            "222", "psalmodySanawy/Saints_Doxology.xls", mPsalmodySanawyReaders.eidName, SaintsHelper.ZOXOLOGY_SUB_APSALMODY_SANAWY);
            items.setKholagyIndexs(opnedDataItem);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Used for the doxology and psalm lists. Every row with a non-empty column 0 becomes an entry;
     * no header is skipped and no feast filter is applied.
     */
    private void getSelectedIndex(Context context) {
        try {

            AssetManager am = context.getAssets();
            InputStream mInputStream;
            mInputStream = am.open(typePath);

            // Create a POIFSFileSystem object
            POIFSFileSystem myFileSystem = new POIFSFileSystem(mInputStream);

            // Create a workbook using the File System
            HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

            // Get the first sheet from workbook
            HSSFSheet mySheet = myWorkBook.getSheetAt(0);

            items = new kholagyItem();

            ArrayList<kholagyIndexItem> indexs = new ArrayList<>();
            kholagyIndexItem index = new kholagyIndexItem();
            // Iterate through the rows.
            Iterator<Row> rowIter = mySheet.rowIterator();
            while (rowIter.hasNext()) {

                HSSFRow myRow = (HSSFRow) rowIter.next();
                if (myRow.getCell(0) == null || TextUtils.isEmpty(myRow.getCell(0).toString()))
                    continue;

                index = new kholagyIndexItem();

                if (myRow.getCell(0) != null && !TextUtils.isEmpty(myRow.getCell(0).toString())) {
                    String decoded1 = app.decodeText(this, "orsozoxi".getBytes(), myRow.getCell(0).toString());
                    if (decoded1 != null && !TextUtils.isEmpty(decoded1))
                        index.setId(getIdFromFloatCell(decoded1));
                }

                HSSFCell myCell = myRow.getCell(1);
                String decoded = app.decodeText(this, "orsozoxi".getBytes(), myCell.toString());
                index.setTitle(decoded);
                indexs.add(index);
            }

            items.setKholagyIndexs(indexs);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * POI renders numeric cells with a decimal part, so the text is parsed as a float and
     * truncated. For example, "108.0" becomes "108". Text that is not a number throws
     * NumberFormatException, which the callers' catch blocks absorb.
     */
    private String getIdFromFloatCell(String input) {
        String id = "";
        if (input != null && !TextUtils.isEmpty(input)) {
            Float in = Float.valueOf(input);
            int x = (int) in.floatValue();
            id = x + "";
        }
        return id;
    }

    /**
     * With currentDayOnly true, from 17:00 onward both the Gregorian and the Coptic calendars move
     * one day ahead. For example, at 18:30 the next day's date is used, while at 16:59 today's
     * date is used.
     */
    private void getCalendarForCurrentDay(boolean currentDayOnly) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
        CopticCalendar cc = new CopticCalendar();
        if (!currentDayOnly) {
            mTodayCalendar = c;
            mTodayCopticCalendar = cc;
            return;
        }
        if (c.get(Calendar.HOUR_OF_DAY) < 17) {
            mTodayCalendar = c;
            mTodayCopticCalendar = cc;
        } else {
            // From 17:00 on, the next day is used
            Calendar c2 = Calendar.getInstance();
            c2.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
            CopticCalendar cc2 = new CopticCalendar();
            // Calendar is lenient by default, so adding one to the last day of the year rolls over
            // into the next year.
            c2.set(Calendar.DAY_OF_YEAR, c2.get(Calendar.DAY_OF_YEAR) + 1);
            cc2.set(Calendar.DAY_OF_YEAR, cc2.get(Calendar.DAY_OF_YEAR) + 1);
            mTodayCalendar = c2;
            mTodayCopticCalendar = cc2;
        }

    }

    /**
     * Every row becomes an entry, even one with no id or title. Column 0 and column 1 are used
     * only when their decoded text is longer than one character. For example, a cell rendered
     * "7.0" gives id "7", but a cell rendered "7" is ignored.
     */
    private void getPsalmodyForAllEids(Context context) {
        try {
            AssetManager am = context.getAssets();
            InputStream mInputStream;
            mInputStream = am.open(typePath);

            // Create a POIFSFileSystem object
            POIFSFileSystem myFileSystem = new POIFSFileSystem(mInputStream);

            // Create a workbook using the File System
            HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

            // Get the first sheet from workbook
            HSSFSheet mySheet = myWorkBook.getSheetAt(0);

            items = new kholagyItem();

            ArrayList<kholagyIndexItem> indexs = new ArrayList<>();
            kholagyIndexItem index = new kholagyIndexItem();
            // Iterate through the rows.
            Iterator<Row> rowIter = mySheet.rowIterator();

            while (rowIter.hasNext()) {

                index = new kholagyIndexItem();
                HSSFRow myRow = (HSSFRow) rowIter.next();

                Iterator<Cell> cellIter = myRow.cellIterator();

                while (cellIter.hasNext()) {
                    HSSFCell myCell = (HSSFCell) cellIter.next();
                    Log.d("tag", "Columnndex" + myCell.getColumnIndex() + "Cell Value: " + myCell.toString());
                    String decoded = app.decodeText(this, "orsozoxi".getBytes(), myCell.toString());
                    if (myCell.getColumnIndex() == idAndFontColumn && decoded.toString().length() > 1) {
                        index.setId(getIdFromFloatCell(decoded.toString()));
                    } else if (myCell.getColumnIndex() == titleColumn && decoded.toString().length() > 1) {
                        index.setTitle(decoded.toString());
                    }

                }
                indexs.add(index);
            }

            items.setKholagyIndexs(indexs);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Row 0 gives the item number (column 0) and the title (column 1), and row 1 column 0 gives
     * the font id, blank if empty. Column 2 or 6 text is stored at once as a separate title item,
     * with column 6 marked sary. Text from columns 3, 4, 5, 7, 8, 9 and 11 is collected into one
     * item per row, and columns 7 to 9 mark that item sary.
     */
    private void readExcelFile(String fileId, Context context,
                               String fileName, boolean isDumsSpecail) {
        try {
            kholagyContentLa7n = new KholagyContentLa7n();
            ArrayList<khloagyContentItem> mat = new ArrayList<khloagyContentItem>();
            khloagyContentItem item = new khloagyContentItem();
            AssetManager am = context.getAssets();
            InputStream mInputStream;
            mInputStream = am.open("psalmodySanawy/" + fileName);

            // Create a POIFSFileSystem object
            POIFSFileSystem myFileSystem = new POIFSFileSystem(mInputStream);

            // Create a workbook using the File System
            HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

            // Get the first sheet from workbook
            HSSFSheet mySheet = myWorkBook.getSheetAt(0);
            // Reset for each new workbook before any rows are read.
            foundCoptic = false;
            foundArabicCoptic = false;
            foundArabic = false;
            foundEnglish = false;
            // Iterate through the rows.
            Iterator<Row> rowIter = mySheet.rowIterator();
            while (rowIter.hasNext()) {
                HSSFRow myRow = (HSSFRow) rowIter.next();
                Iterator<Cell> cellIter = myRow.cellIterator();

                boolean hasText = false;
                // Cells are visited left to right, so a subtitle in column 2 is added before its
                // row's text item. A later sary text column overrides the sary flag and the text
                // from an earlier column of the same language: a row with Arabic in columns 3 and
                // 7 ends up with column 7's text and marked sary, so the display filter drops it.
                while (cellIter.hasNext()) {
                    HSSFCell myCell = (HSSFCell) cellIter.next();
                    String decoded = app.decodeText(this, "orsozoxi".getBytes(), myCell.toString());
                    if (myCell.getColumnIndex() == idAndFontColumn && myCell.getRowIndex() == 0 && decoded.toString().length() > 1) {
                        kholagyContentLa7n.setNumber(decoded.toString());
                    } else if (myCell.getColumnIndex() == idAndFontColumn && myCell.getRowIndex() == 1) {
                        String font = decoded.toString();
                        if (!font.equals(null) && !font.equals(""))
                            kholagyContentLa7n.setFontID(font);
                        else
                            kholagyContentLa7n.setFontID("");
                    } else if (myCell.getColumnIndex() == titleColumn && myCell.getRowIndex() == 0 && decoded.toString().length() > 1) {
                        kholagyContentLa7n.setTitle(decoded.toString());
                    } else if (myCell.getColumnIndex() == subTitleColumn && decoded.toString().length() > 1) {
                        item.setTitleOrComment(true);
                        item.setTitleOrComment(decoded.toString());
                        mat.add(item);

                        item = new khloagyContentItem();
                    } else if (myCell.getColumnIndex() == subTitleColumn && decoded.toString().length() > 1) {
                        item.setTitleOrComment(true);
                        item.setTitleOrComment(decoded.toString());
                        mat.add(item);

                        item = new khloagyContentItem();
                    } else if (myCell.getColumnIndex() == subTitleSaryColumn && decoded.toString().length() > 1) {
                        item.setTitleOrComment(true);
                        item.setTitleOrComment(decoded.toString());
                        item.setSary(true);
                        mat.add(item);

                        item = new khloagyContentItem();
                    } else if (myCell.getColumnIndex() == arabicColumn && decoded.toString().length() > 1) {
                        hasText = true;
                        item.setArabicFound(true);
                        item.setTitleOrComment(false);
                        item.setSary(false);
                        item.setArabicText(decoded.toString());
                    } else if (myCell.getColumnIndex() == arabicCopticColumn && decoded.toString().length() > 1) {
                        hasText = true;
                        Log.d("orso", "path:-" + decoded.toString());
                        item.setArabicCopticFound(true);
                        item.setTitleOrComment(false);
                        item.setSary(false);
                        item.setArabicCopticText(decoded.toString());
                    } else if (myCell.getColumnIndex() == coptiColumn && decoded.toString().length() > 1) {
                        hasText = true;
                        item.setCopticFound(true);
                        item.setTitleOrComment(false);
                        item.setSary(false);
                        item.setCopticText(decoded.toString());

                    } else if (myCell.getColumnIndex() == arabicSaryColumn && decoded.toString().length() > 1) {
                        hasText = true;
                        item.setArabicFound(true);
                        item.setTitleOrComment(false);
                        item.setSary(true);
                        item.setArabicText(decoded.toString());
                    } else if (myCell.getColumnIndex() == arabicCopticSaryColumn && decoded.toString().length() > 1) {
                        hasText = true;
                        item.setArabicCopticFound(true);
                        item.setTitleOrComment(false);
                        item.setSary(true);
                        item.setArabicCopticText(decoded.toString());
                    } else if (myCell.getColumnIndex() == coptiSaryColumn && decoded.toString().length() > 1) {
                        hasText = true;
                        item.setCopticFound(true);
                        item.setTitleOrComment(false);
                        item.setSary(true);
                        item.setCopticText(decoded.toString());

                    } else if (myCell.getColumnIndex() == englishColumn && decoded.toString().length() > 1) {
                        hasText = true;
                        item.setEnglishFound(true);
                        item.setTitleOrComment(false);
                        item.setSary(false);
                        item.setEnglishText(decoded.toString());
                    }


                }

                // A row whose text cells are all one character or less adds no text item.
                if (hasText) {
                    mat.add(item);
                    item = new khloagyContentItem();
                }
            }

            kholagyContentLa7n.setContent(mat);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when fileName is a direct entry of the asset path. An empty listing or an
     * IOException gives false.
     */
    private boolean listAssetFiles(String path, String fileName) {

        String[] list;
        try {
            list = getAssets().list(path);
            boolean found = false;
            if (list.length > 0) {
                // This is a folder
                for (String file : list) {

                    if (file.equals(fileName))
                        found = true;
                }
            }
            return found;
        } catch (IOException e) {
            return false;
        }

    }

    /**
     * Every touch goes to the swipe detector first. When it reports a handled fling, the event is
     * consumed and child views do not receive it; all other events are dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector2 != null) {
            if (gestureDetector2.onTouchEvent(event))
                return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * A right-to-left fling selects the previous spinner item and a left-to-right fling selects
     * the next one, and setSelection then triggers loadLa7n through the spinner listener. For
     * example, a fling from x 400 to x 250 (150 px, faster than 200 px/s) at position 3 selects
     * position 2.
     */
    private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float f1 = e1.getY();
            float f2 = e2.getY();

            float dif = f1 - f2;

            // Flings with more than 250 px of vertical movement are left to the scroll view.
            if (Math.abs(dif) > SWIPE_MAX_OFF_PATH)
                return false;
            // right to left swipe
            if ((e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                Log.d("log", "left");
                // At position 0 the selection stays unchanged, but the fling is still consumed.
                if (spinner.getSelectedItemPosition() > 0 && spinner.getCount() >= 1) {
                    int currentIndex = spinner.getSelectedItemPosition() - 1;
                    spinner.setSelection(currentIndex);
                }

                return true;
            } else if ((e2.getX() - e1.getX()) > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                Log.d("log", "right");
                // At the last position the selection stays unchanged, but the fling is still
                // consumed.
                if (spinner.getSelectedItemPosition() < spinner.getCount() - 1 && spinner.getCount() > 1) {
                    int currentIndex = spinner.getSelectedItemPosition() + 1;
                    spinner.setSelection(currentIndex);
                }
                return true;
            }
            return false;
        }

    }


}
