/*
 * Activity that lets the user pick one text from a spinner, loads it from an Excel asset on a
 * background thread, and shows it in Arabic, Coptic and Arabic-Coptic columns chosen with three
 * checkboxes. onCreate builds the drawer and scrollbar at once, then defers the rest of the setup
 * by 300 ms. That deferred step fills the spinner from Apsalmody's static arrays according to the
 * "day" extra and wires the listeners. Each spinner selection runs TestAsynch, which calls
 * readData and readExcelFile on an io thread, then updates the boxes, titles and list adapter on
 * the main thread. The three static language flags are shared by every instance of this activity;
 * onPause resets them and onResume copies them back from the boxes.
 */
package com.app.orsozoxi;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;
import android.widget.Toast;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.ApsalmodyBeans.Apsalmody;
import com.app.orsozoxi.ApsalmodyBeans.FavouritListEntity;
import com.app.orsozoxi.ApsalmodyBeans.PsalmodyAdapter;
import com.app.orsozoxi.ApsalmodyBeans.PsalmodyEntity;
import com.app.orsozoxi.ApsalmodyBeans.psalomdyItem;
import com.app.orsozoxi.KholgayBeans.ApplicationDialogs;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.Views.MenuDateView;
import com.app.orsozoxi.Views.NonScrollListView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hieupt.android.standalonescrollbar.StandaloneScrollBar;
import com.hieupt.android.standalonescrollbar.ViewExtensionsKt;
import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

public class MainActivity_absalmodyaKiahk extends BaseActivity {
    Spinner spinner;
    /**
     * Numbers of the entries in the spinner; readData takes spinner position p as itemsNum[p],
     * which lines up only when each number matches exactly one entry in the Apsalmody lookup
     * arrays.
     */
    int[] itemsNum = null;
    /**
     * Shown by TestAsynch for each load, and dismissed when that load finishes or when the
     * activity is destroyed.
     */
    private ProgressDialog loadingDialog;
    /**
     * Holds every background load started by TestAsynch, so onDestroy can dispose of them before
     * their callbacks touch views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private View content;
    boolean isGoneNow = false;
    /**
     * Written by readExcelFile on the io thread and read by the main-thread subscriber in
     * TestAsynch once the read completes.
     */
    boolean foundCoptic = false;
    boolean foundArabicCoptic = false;
    /**
     * These three are static, so all instances of this activity share them; they record which
     * languages the user wants, apart from what the current file contains.
     */
    private static boolean arabicAva = true;
    private static boolean copAva = true;
    private static boolean araCopAva = true;

    private PsalmodyEntity selectedPsalmody;
    private NonScrollListView textListView;
    private PsalmodyAdapter psalomdyAdapter;
    private Typeface faceltr;
    private ArrayAdapter<String> adapterglav;
    private CheckBox arabicBox;
    private CheckBox copticBox;
    private CheckBox arabicCopticBox;
    private MenuDateView menuDateView;

    /**
     * Swipe limits in pixels, with velocity in pixels per second as GestureDetector reports it; a
     * fling from x=400 to x=250 covers 150 pixels, which passes the 120 minimum.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private GestureDetector gestureDetector;
    private GestureDetector gestureDetector2;

    @Override
    protected void onDestroy() {
        // Disposing pending loads stops their subscribers from running against a destroyed
        // activity.
        disposables.clear();
        ApplicationDialogs.dismissLoadingDialog(loadingDialog);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_main_activity_absalmodya_kiahk);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setTitle(getString(R.string.t_apsalomdy_kiahk));

        // Created before the delayed setup, so flings are seen at once, but onFling returns false
        // until the spinner field is assigned.
        gestureDetector2 = new GestureDetector(new SwipeDetector());

        Button button = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        button.setVisibility(View.VISIBLE);
        // Fills Slider's static header and child lists, which the adapter below reads, so it must
        // run first.
        Slider.prepareListData(this);
        ExpandableListView expandableListView = findViewById(R.id.lvExp);
        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild);
        expandableListView.setAdapter(listAdapter);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slide_me.toggleLeftDrawer();
            }
        });
        NestedScrollView2 nestedScrollView2 = findViewById(R.id.v_nested);
        StandaloneScrollBar standaloneScrollBar = findViewById(R.id.scrollbar);
        ViewExtensionsKt.attachTo(standaloneScrollBar,nestedScrollView2);

        Handler handler = new Handler();

        // The rest of the setup runs 300 ms later on the main thread, because the Handler is
        // created there; the sheet reads inside it also run on the main thread.
        handler.postDelayed(new Runnable() {
            public void run() {

                // Fills Apsalmody's static number and name arrays that setSpinner searches.
                Apsalmody.readsheetAll(MainActivity_absalmodyaKiahk.this);
                // "day" values 0 to 6 pick a weekday list, 7 picks the full list, and 8 or more
                // pick a saved favourite at index lang-8, so 9 selects favourite 1; a missing
                // extra gives 0.
                int lang = getIntent().getIntExtra("day", 0);

                spinner = findViewById(R.id.spinner11);

                if (lang == 0) {
                    itemsNum = Apsalmody.sunday;
                    setSpinner(itemsNum);

                } else if (lang == 1) {
                    itemsNum = Apsalmody.monday;
                    setSpinner(itemsNum);

                } else if (lang == 2) {
                    itemsNum = Apsalmody.tuesday;
                    setSpinner(itemsNum);

                } else if (lang == 3) {
                    itemsNum = Apsalmody.wednesday;
                    setSpinner(itemsNum);
                } else if (lang == 4) {
                    itemsNum = Apsalmody.thursday;
                    setSpinner(itemsNum);

                } else if (lang == 5) {
                    itemsNum = Apsalmody.friday;
                    setSpinner(itemsNum);

                } else if (lang == 6) {
                    itemsNum = Apsalmody.saturday;
                    setSpinner(itemsNum);

                } else if (lang == 7) {
                    // The full-list arrays are read only in this case, because setSpinnerAll is
                    // the only reader of allNumbersAll and allNamesAll.
                    Apsalmody.readsheetAllForAllpsalmody(MainActivity_absalmodyaKiahk.this);
                    itemsNum = Apsalmody.allNumbersAll;
                    setSpinnerAll(itemsNum);
                } else {

                    SavePrefs<FavouritListEntity> favouritesave = new SavePrefs<FavouritListEntity>(MainActivity_absalmodyaKiahk.this, FavouritListEntity.class);
                    FavouritListEntity response = favouritesave.load();
                    // With no saved favourites, itemsNum stays null and the spinner gets no
                    // adapter.
                    if (response != null && response.getFavouriteList().size() > 0) {
                        itemsNum = (int[]) response.getFavouriteList().get(lang-8);
                        setSpinner(itemsNum);
                    }

                }
                // Opens the dropdown right away so the user picks a text first.
                spinner.performClick();

                // The listener is added after the adapter, so the spinner's report of its starting
                // position also starts a load.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int position, long id) {
                        TestAsynch();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

                NestedScrollView2 nestedScrollView = findViewById(R.id.v_nested);

                // Later receives a new adapter from both update and TestAsynch.
                textListView = findViewById(R.id.liss1);
                textListView.setDivider(null);
                textListView.setClickable(false);
                nestedScrollView.smoothScrollTo(0, 0);

                arabicBox = findViewById(R.id.radio_arabic);
                copticBox = findViewById(R.id.radio_coptic);
                arabicCopticBox = findViewById(R.id.radio_ara_cop);


                // Keeps at least one language visible; when unchecking Arabic would leave nothing
                // shown, the box is checked again and arabicAva keeps its value.
                arabicBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // True when the file has a second language or either other box is enabled;
                        // otherwise Arabic is the only choice and is always kept on.
                        if (foundArabicCoptic || foundCoptic || copticBox.isEnabled() || arabicCopticBox.isEnabled()) {
                            // For example, with Arabic-Coptic disabled and Coptic unchecked,
                            // Arabic is the only column left, so it is put back.
                            if (!arabicCopticBox.isEnabled() && !copticBox.isChecked()) {
                                arabicBox.setChecked(true);
                            } else if (!copticBox.isEnabled() && !arabicCopticBox.isEnabled()) {
                                arabicBox.setChecked(true);
                            } else if(!copAva&&!araCopAva){
                                Toast.makeText(getApplicationContext(),R.string.choose_lang, Toast.LENGTH_LONG).show();arabicBox.setChecked(true);
                            }else {
                                arabicAva = b;
                                selectedPsalmody.setArabic(arabicAva);
                                update();
                            }
                        } else {
                            // Arabic is the only language this file offers, so its flag is forced
                            // on whatever the box reports.
                            arabicAva = true;
                            selectedPsalmody.setArabic(arabicAva);
                            update();
                        }

                    }
                });
                copticBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        // Refuses to uncheck Coptic while the Arabic and Arabic-Coptic flags are
                        // both off.
                        if(!arabicAva&&!araCopAva){
                            Toast.makeText(getApplicationContext(),R.string.choose_lang, Toast.LENGTH_LONG).show();
                            copticBox.setChecked(true);
                        }else {
                            // With Arabic-Coptic disabled and Arabic unchecked, Coptic is the last
                            // visible column, so it is checked again.
                            if (!arabicCopticBox.isEnabled() && !arabicBox.isChecked()) {
                                copticBox.setChecked(true);
                            } else {
                                copAva = b;
                                selectedPsalmody.setCoptic(copAva);
                                update();
                            }
                        }
                    }
                });
                arabicCopticBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Arabic-Coptic cannot be turned off while the Coptic and Arabic flags are
                        // both off.
                        if(!copAva&&!arabicAva){
                            Toast.makeText(getApplicationContext(),R.string.choose_lang, Toast.LENGTH_LONG).show();
                            arabicCopticBox.setChecked(true);
                        }else {
                            araCopAva = b;
                            selectedPsalmody.setArabicCoptic(araCopAva);
                            update();
                        }
                    }
                });
            }
        }, 300);
    }

    /**
     * Rebuilds the list from the current flags; when the Arabic-Coptic box is disabled, araCopAva
     * is set false only while the adapter is built, so that column is hidden, and is then set back
     * to true so the shared flag still reads as chosen.
     */
    private void update(){

        boolean true_a = false;
        if(!arabicCopticBox.isEnabled()){
            araCopAva = false;
            true_a = true;
        }
        psalomdyAdapter = new PsalmodyAdapter(MainActivity_absalmodyaKiahk.this, selectedPsalmody.getContent(),arabicAva,copAva,araCopAva);
        textListView.setAdapter(psalomdyAdapter);

        NestedScrollView2 nestedScrollView = findViewById(R.id.v_nested);
        // Returns to the top after the new adapter replaces the old rows.
        nestedScrollView.smoothScrollTo(0, 0);

        if(true_a)
            araCopAva = true;
    }

    /**
     * Maps each number to its name by a linear search, keeping itemsNum order; with itemsNum {12,
     * 5} and allNumbers [5, 7, 12] it lists allNames[2] and then allNames[0]; an unmatched number
     * adds no name and a repeated match adds more than one.
     */
    public void setSpinner(final int[] itemsNum) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < itemsNum.length; i++) {
            for (int j = 0; j < Apsalmody.allNumbers.length; j++) {
                if (itemsNum[i] == Apsalmody.allNumbers[j]) {
                    list.add(Apsalmody.allNames[j]);
                }
            }
        }
        adapterglav = new ArrayAdapter<String>(this, R.layout.spinner_item_white, list);
        adapterglav
                .setDropDownViewResource(R.layout.spinner_item_black);
        spinner.setAdapter(adapterglav);
    }
    /**
     * Same search over the full-list arrays; in case 7, itemsNum is allNumbersAll itself, so each
     * number finds at least its own entry.
     */
    public void setSpinnerAll(final int[] itemsNum) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < itemsNum.length; i++) {
            for (int j = 0; j < Apsalmody.allNumbersAll.length; j++) {
                if (itemsNum[i] == Apsalmody.allNumbersAll[j]) {
                    list.add(Apsalmody.allNamesAll[j]);
                }
            }
        }
        adapterglav = new ArrayAdapter<String>(this, R.layout.spinner_item_white, list);
        adapterglav
                .setDropDownViewResource(R.layout.spinner_item_black);
        spinner.setAdapter(adapterglav);
    }

    /**
     * Called from TestAsynch's callable on the io thread; with itemsNum {3, 8, 15} and position 2
     * it reads "15.xls".
     */
    public void readData() {
        int num = itemsNum[spinner.getSelectedItemPosition()];
        String fileName = num + ".xls";
        readExcelFile(getApplicationContext(), fileName);
    }

    /**
     * Zero-based sheet column indexes; cells in column 0, or beyond column 6, match no branch and
     * are ignored.
     */
    private int arabicColumn = 4;
    private int arabicCopticColumn = 5;
    private int coptiColumn = 6;
    private int titleColumn = 1;
    private int araTitleColumn = 2;
    private int copTitleColumn = 3;

    /**
     * Builds a fresh PsalmodyEntity from the first sheet of assets/absalmody/<filename>, where
     * title cells set entity fields and body cells fill one item per row; on any exception the
     * stack trace is printed and selectedPsalmody keeps the new entity with whatever was set
     * before the failure.
     */
    private void readExcelFile(Context context, String filename) {

        try {
            // Reset for each file so the flags describe only the file being read.
            foundCoptic = false;
            foundArabicCoptic = false;
            selectedPsalmody = new PsalmodyEntity();
            // One item is filled across cells; a row with no body text keeps the same object, so
            // later rows keep adding to it.
            psalomdyItem content = new psalomdyItem();
            ArrayList<psalomdyItem> contentArray = new ArrayList<psalomdyItem>();
            // Creating Input Stream
            InputStream myInput;

            myInput = context.getAssets().open("absalmody" + "/" + filename);

            // POIFS with HSSFWorkbook reads only the binary .xls format.
            POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
            HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

            // Get the first sheet from workbook
            HSSFSheet mySheet = myWorkBook.getSheetAt(0);
            // Both iterators skip rows and cells that are not stored in the sheet, so gaps produce
            // no empty items.
            Iterator<Row> rowIter = mySheet.rowIterator();

            while (rowIter.hasNext()) {

                HSSFRow myRow = (HSSFRow) rowIter.next();

                Iterator<Cell> cellIter = myRow.cellIterator();

                while (cellIter.hasNext()) {

                    HSSFCell myCell = (HSSFCell) cellIter.next();
                    String key = "orsozoxi";
                    // Each cell's text is passed through app.decodeText with the bytes of a fixed
                    // key before use; the emptiness checks below test the raw cell text instead.
                    String value = app.decodeText(this, key.getBytes(), myCell.toString());

                    // Every row with a cell in this column overwrites the title, so the last such
                    // row wins.
                    if ((myCell.getColumnIndex() == titleColumn)) {
                        selectedPsalmody.setTitle(value.toString());

                    }
                    else if ((myCell.getColumnIndex() == araTitleColumn)) {
                        Log.d("tit", "aratit"+(myCell.toString()));
                        // An empty raw cell leaves an earlier Arabic title in place.
                        if (!myCell.toString().equals(""))
                            selectedPsalmody.setArabicTitle(value.toString());
                    }
                    else if ((myCell.getColumnIndex() == copTitleColumn)) {
                    Log.d("tit", "aratit"+(value.toString()));
                    if (!myCell.toString().equals(""))
                        selectedPsalmody.setCopticTitle(value.toString());
                }
                    else if ((myCell.getColumnIndex() == copTitleColumn)) {
                    selectedPsalmody.setCopticTitle(value.toString());
                }
                    else if ((myCell.getColumnIndex() == arabicColumn)) {
                        // A "#" in the text marks the item as coloured; HSSF rows give cells in
                        // column order, so a Coptic cell in column 6 decides the colour after
                        // column 4 has set it.
                        if (value.toString().contains("#")) {
                            content.setColored(true);
                        } else {
                            content.setColored(false);
                        }
                        content.setArabicText(value.toString());
                    } else if ((myCell.getColumnIndex() == coptiColumn)) {
                        content.setCopticText(value.toString());

                        if (value != null) {
                            // Only text longer than two characters counts as Coptic content, so
                            // "ab" does not enable the Coptic box.
                            if (value.toString().length() > 2) {
                                foundCoptic = true;
                            }
                        }

                        if ((value.toString().contains("#"))) {
                            content.setColored(true);
                        } else {
                            content.setColored(false);
                        }
                    }

                    else if ((myCell.getColumnIndex() == arabicCopticColumn)) {
                        content.setArabicCopticText(value.toString());

                        if (value != null) {
                            if (value.toString().length() > 2) {
                                foundArabicCoptic = true;
                            }
                        }
                    }
                }

                // An item is stored only once it has some body text; then a new one is started for
                // the next row.
                if (content.getArabicText() != null || content.getArabicCopticText() != null || content.getCopticText() != null) {
                    contentArray.add(content);
                    content = new psalomdyItem();
                }
            }
            // Arabic is always marked available; the other two follow what the rows contained.
            selectedPsalmody.setArabic(true);
            selectedPsalmody.setArabicCoptic(foundArabicCoptic);
            selectedPsalmody.setCoptic(foundCoptic);
            selectedPsalmody.setContent(contentArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog, reads the selected file off the main thread, then updates the boxes,
     * titles and list on the main thread; the callable's boolean result is not used.
     */
    private void TestAsynch() {
        loadingDialog = ApplicationDialogs.showLoadingDialog(this, getString(R.string.plz_wait));
        disposables.add(Observable.fromCallable(() -> {

            readData();
            return false;
        })
                // Run on a background thread
                .subscribeOn(Schedulers.io())
                // Be notified on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ifExist -> {
                    ApplicationDialogs.dismissLoadingDialog(loadingDialog);
                    // Each box is enabled only when the loaded file has that column.
                    if (!foundCoptic) {
                        copticBox.setEnabled(false);
                    } else {
                        copticBox.setEnabled(true);
                    }
                    if (!foundArabicCoptic) {
                        arabicCopticBox.setEnabled(false);
                    }
                    else {
                        arabicCopticBox.setEnabled(true);
                    }

                    // When the file has only Arabic, that box is checked and disabled so it cannot
                    // be turned off.
                    if (!foundArabicCoptic && !foundCoptic) {
                        if(!arabicBox.isChecked()){
                            arabicBox.setChecked(true);}
                        arabicBox.setEnabled(false);
                    }else {
                        arabicBox.setEnabled(true);
                    }

                    TextView arabic_title = findViewById(R.id.tv_arab_title);
                    TextView coptic_title = findViewById(R.id.tv_cop_title);

                    checksim checkFontSize = new checksim();
                    arabic_title.setTextSize(Float.valueOf(checkFontSize.checkfontsize(MainActivity_absalmodyaKiahk.this)));
                    coptic_title.setTextSize(Float.valueOf(checkFontSize.checkfontsize(MainActivity_absalmodyaKiahk.this)));

                    // The typeface is loaded from assets on each load and applied to both titles.
                    faceltr = Typeface.createFromAsset(getAssets(), "ABRAAM_0.TTF");
                    arabic_title.setText(selectedPsalmody.getArabicTitle());
                    coptic_title.setTypeface(faceltr);
                    arabic_title.setTypeface(faceltr);
                    // The Coptic title is hidden when the file gave none or an empty one.
                    if(selectedPsalmody.getCopticTitle()==null||selectedPsalmody.getCopticTitle().equals("")){
                        coptic_title.setVisibility(View.GONE);
                    } else {
                        coptic_title.setVisibility(View.VISIBLE);
                    }
                    coptic_title.setText(selectedPsalmody.getCopticTitle());

                    // A column shows only when the file has it and the user's flag is on; a file
                    // without Coptic hides it even when copAva is true.
                    boolean showCoptic = selectedPsalmody.isCoptic() && copAva;
                    boolean showArabic = selectedPsalmody.isArabic() && arabicAva;
                    boolean showArabicCoptic = selectedPsalmody.isArabicCoptic() && araCopAva;
                    psalomdyAdapter = new PsalmodyAdapter(MainActivity_absalmodyaKiahk.this, selectedPsalmody.getContent(), showArabic, showCoptic, showArabicCoptic);
                    textListView.setAdapter(psalomdyAdapter);

                    NestedScrollView2 nestedScrollView = findViewById(R.id.v_nested);
                    nestedScrollView.smoothScrollTo(0, 0);
                }));
    }

    /**
     * Runs before child views get the touch, so a swipe anywhere, even over the list, is caught,
     * and a handled swipe is not passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector2 != null) {
            if (gestureDetector2.onTouchEvent(ev))
                // If the gestureDetector handles the event, a swipe has been
                // executed and no more needs to be done.
                return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Turns horizontal flings into spinner moves; setSelection then fires the item listener, which
     * loads the new text.
     */
    private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            // The spinner is null until the delayed setup runs, so flings are ignored until then.
            if (spinner == null)
                return false;
            // A fling that drifts more than 250 pixels vertically is left for scrolling.
            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                return false;
            // right to left swipe
            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                Log.d("log", "left");

                // A right-to-left fling from x=500 to x=300 at 900 px/s moves from position 3 to
                // 2; at position 0 nothing changes but the fling is still consumed.
                if (spinner.getSelectedItemPosition() > 0
                        && spinner.getCount() >= 1) {
                    int position = spinner.getSelectedItemPosition() - 1;
                    spinner.setSelection(position);
                }

                return true;
            }
            else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                Log.d("log", "right");

                // A left-to-right fling moves to the next item; on the last item the selection
                // stays but the fling is still consumed.
                if (spinner.getSelectedItemPosition() < (spinner.getCount() - 1)
                        && spinner.getCount() > 1) {
                    int position = spinner.getSelectedItemPosition() + 1;
                    spinner.setSelection(position);
                }
                return true;
            } else {
                return false;
            }
        }
    }
    @Override
    protected void onPause() {
        // Resets the shared flags so another instance of this screen starts with all languages on.
        arabicAva = true;
        copAva = true;
        araCopAva = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the shared language choices back in line with this screen's boxes.
        if (arabicBox != null) {
            // The boxes are null until the delayed setup runs, so the first onResume, which comes
            // before it, leaves the flags as they are.
            arabicAva = arabicBox.isChecked();
            copAva = copticBox.isChecked();
            araCopAva = arabicCopticBox.isChecked();
        }
    }
}
