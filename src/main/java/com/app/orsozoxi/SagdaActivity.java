/*
 * Shows one of four prayer texts, chosen by the intent's "type" extra, by reading Excel workbooks
 * from the app's assets. On create, init reads an index workbook on an io thread and fills the
 * spinner with its titles. Each spinner selection runs testAsynch, which reads the chosen entry's
 * workbook through readData and readExcelFile in the background, then builds a KholagAdapter on
 * the main thread. Three language checkboxes change static visibility flags and call update, which
 * rebuilds the adapter from the content already loaded. Horizontal flings move the spinner to the
 * previous or next entry, which starts a new load.
 */
package com.app.orsozoxi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.app.orsozoxi.KholgayBeans.ApplicationDialogs;
import com.app.orsozoxi.KholgayBeans.KholagyAllow;
import com.app.orsozoxi.KholgayBeans.KholagyContentLa7n;
import com.app.orsozoxi.KholgayBeans.khloagyContentItem;
import com.app.orsozoxi.KholgayBeans.kholagyIndexItem;
import com.app.orsozoxi.KholgayBeans.kholagyItem;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

    /**
     * Shared state is items (the index) and kholagyContentLa7n (current text); the background
     * readers write both and the main-thread subscribers read them after the read completes.
     */
    public class SagdaActivity extends BaseActivity {
        Spinner spinner;
        ArrayAdapter<String> adapterglav;
        private ProgressDialog loadingDialog;
        /**
         * Holds the subscriptions from init and testAsynch; onDestroy clears it so a read that
         * finishes late cannot call setSpinner or setAdapter on a destroyed screen.
         */
        private final CompositeDisposable disposables = new CompositeDisposable();
        private NonScrollListView textListView;
        private CheckBox arabicBox, copticBox, arabicCopticBox;
        private KholagAdapter kholagAdapter;
        /**
         * Static, so every instance shares these and they keep their values when the activity is
         * recreated while the process lives. The checkbox listeners refuse to turn one off when
         * the other two are already off, so at least one language stays visible.
         */
        private static boolean araCopAva = true, copAva = true, arabicAva = true;
        /**
         * Consulted by the Arabic checkbox listener; readExcelFile resets the first three to false
         * at the start of each sheet.
         */
        private boolean foundArabicCoptic = false;
        private boolean foundCoptic = false;
        private boolean foundArabic = false;
        private boolean foundEnglish = false;
        /**
         * Index of entries read by readExcelFileType; spinner position i shows the title of entry
         * i in its list.
         */
        private kholagyItem items;
        /**
         * Content of the selected entry, replaced by a fresh object on every readExcelFile call.
         */
        private KholagyContentLa7n kholagyContentLa7n;
        private Typeface faceltr;
        int[] itemsNum = null;
        /**
         * Zero-based column numbers compared with HSSFCell.getColumnIndex; the index sheet uses
         * only the first two, and content sheets use the id/font, title, subtitle, text and Sary
         * subtitle columns.
         */
        private int idAndFontColumn = 0, titleColumn = 1, subTitleColumn = 2, arabicColumn = 3, arabicCopticColumn = 4,
                coptiColumn = 5, subTitleSaryColumn = 6, arabicSaryColumn = 7, arabicCopticSaryColumn = 8, coptiSaryColumn = 9,
                englishColumn = 11;
        private String type = "";
        /**
         * Asset path of the index workbook; it stays empty when type matches none of the four
         * known values.
         */
        private String typePath = "";
        /**
         * readData sets all three to false before each read; testAsynch branches on specialData
         * and katamarasExcelSpecialData.
         */
        private boolean specialData = false, katamarasExcelSpecialData = false , isSanaksar = false;
        String xmlString = "";


        @Override
        protected void onDestroy() {
            // Disposes pending reads before dismissing the dialog so no callback reopens or
            // touches views after destroy.
            disposables.clear();
            ApplicationDialogs.dismissLoadingDialog(loadingDialog);
            super.onDestroy();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps the display awake while the text is being read.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setContentView(R.layout.activity_sagda);
            this.type = getIntent().getStringExtra("type");
            final CollapsingToolbarLayout colToolbar = findViewById(R.id.toolbar_layout);
            colToolbar.setTitle(getString(R.string.sagda_prays));

            // Feeds dispatchTouchEvent, which turns horizontal flings into spinner moves.
            gestureDetector2 = new GestureDetector(new SwipeDetector());

            NestedScrollView2 view = findViewById(R.id.v_nested);
            StandaloneScrollBar scrollBar = findViewById(R.id.scrollbar);
            // Links the standalone scrollbar to the nested scroll view that holds the text list.
            ViewExtensionsKt.attachTo(scrollBar, view);

            Button btn_slide = findViewById(R.id.btn_slide);
            final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
            slide_me.setLeftBehindContentView(R.layout.left_menu_ex);

            btn_slide.setVisibility(View.VISIBLE);

            // Fills Slider's static header and child lists, which must be ready before the menu
            // adapter below reads them.
            Slider.prepareListData(SagdaActivity.this);
            ExpandableListView mMenuListView = findViewById(R.id.lvExp);
            ExpandableListAdapter mMenuAdapter = new ExpandableListAdapter(SagdaActivity.this, SagdaActivity.this, Slider.listDataHeader, Slider.listDataChild);
            mMenuListView.setAdapter(mMenuAdapter);

            btn_slide.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    slide_me.toggleLeftDrawer();
                }
            });

            // Picks the index workbook under the sagda asset folder from the type extra.
            if (type.equals("tasbeha"))
                typePath = "sagda/tasbeha.xls";
            else if (type.equals("first"))
                typePath = "sagda/first.xls";
            else if (type.equals("second"))
                typePath = "sagda/second.xls";
            else if (type.equals("third"))
                typePath = "sagda/third.xls";

            // Called with false before any content is loaded; the content filters below also drop
            // items flagged Sary.
            KholagyAllow.setAllowSary(false);
            spinner = findViewById(R.id.spinner11);
            textListView = findViewById(R.id.liss1);
            textListView.setDivider(null);
            textListView.setClickable(false);
            gestureDetector2 = new GestureDetector(new SwipeDetector());

            // init runs asynchronously, so its result arrives after the listener below is
            // attached; filling the spinner then fires onItemSelected, which loads the first
            // entry.
            init();

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent,
                                           View view, int pos, long id) {
                    // Runs for every selection, including programmatic setSelection calls from
                    // init and from swipes, so each of them rereads a workbook.
                    testAsynch();
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            this.arabicBox = findViewById(R.id.radio_arabic_kh);
            this.copticBox = findViewById(R.id.radio_coptic_kh);
            this.arabicCopticBox = findViewById(R.id.radio_ara_cop_kh);

            // When another language is possible, unchecking Arabic is undone if it would leave
            // nothing shown; setChecked(true) fires this listener once more with isChecked true,
            // and since the box is then already checked the chain stops there.
            this.arabicBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (foundArabicCoptic || foundCoptic ||
                            foundEnglish || copticBox.isEnabled() || arabicCopticBox.isEnabled()) {
                        // Arabic-Coptic box disabled and Coptic unchecked means Arabic is the only
                        // visible text, so it is rechecked.
                        if (!arabicCopticBox.isEnabled() && !copticBox.isChecked()) {
                            arabicBox.setChecked(true);
                            return;
                        } else if (!copticBox.isEnabled() && !arabicCopticBox.isEnabled()) {
                            arabicBox.setChecked(true);
                            return;
                        }
                        // Both other flags off: unchecking Arabic would hide everything, so the
                        // user is told to choose a language.
                        if (!copAva && !araCopAva) {
                            Toast.makeText(SagdaActivity.this.getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();
                            arabicBox.setChecked(true);
                            return;
                        }
                        SagdaActivity.arabicAva = isChecked;
                        SagdaActivity.this.update();
                    } else {
                        // No other language available, so the Arabic flag is kept on whatever the
                        // box state.
                        SagdaActivity.arabicAva = true;
                        SagdaActivity.this.update();
                    }
                }
            });
            // Coptic may change only while Arabic or Arabic-Coptic is still shown; otherwise the
            // box is forced back to checked.
            this.copticBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!arabicAva && !araCopAva) {
                        Toast.makeText(SagdaActivity.this.getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();
                        copticBox.setChecked(true);
                        return;
                    }
                    // The new value is applied only if the Arabic-Coptic box is enabled or Arabic
                    // is checked; otherwise Coptic stays checked.
                    if (arabicCopticBox.isEnabled() || arabicBox.isChecked()) {
                        SagdaActivity.copAva = isChecked;
                        SagdaActivity.this.update();
                    } else {
                        copticBox.setChecked(true);
                    }
                }
            });
            // Same rule for Arabic-Coptic: it cannot be turned off while the Arabic and Coptic
            // flags are both off.
            this.arabicCopticBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!copAva && !arabicAva) {
                        Toast.makeText(SagdaActivity.this.getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();
                        arabicCopticBox.setChecked(true);
                        return;
                    }
                    SagdaActivity.araCopAva = isChecked;
                    SagdaActivity.this.update();
                }
            });
        }

        /**
         * Runs on the io thread from testAsynch; resets the special flags, then loads the workbook
         * named by the selected index entry.
         */
        public void readData() {
            isSanaksar = false;
            int selectedItemPosition = spinner.getSelectedItemPosition();
            specialData = false;
            katamarasExcelSpecialData = false;
            // Drops the last two characters of the entry id to get the file name, e.g. id "abcd12"
            // gives "abcd" and reads sagda/abcd.xls; index ids are kept only when longer than one
            // character, so the cut never goes negative.
            String fileName = items.getKholagyIndexs().get(selectedItemPosition).getId().substring(0, items.getKholagyIndexs().get(selectedItemPosition).getId().length() - 2);
            readExcelFile(fileName, SagdaActivity.this.getApplicationContext(), fileName + ".xls", false);
        }

        private void init() {
            // The dialog shows before the background read and is dismissed in the subscriber once
            // the index is ready.
            loadingDialog = ApplicationDialogs.showLoadingDialog(this, getString(R.string.plz_wait));
            // The callable returns false only so the Observable emits one value; the subscriber
            // ignores it and reads the items field instead.
            disposables.add(Observable.fromCallable(() -> {
                readExcelFileType(getApplicationContext());
                return false;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(done -> {
                        ApplicationDialogs.dismissLoadingDialog(loadingDialog);
                        setSpinner(items);
                        // A pending conversion request selects the entry whose id's first four
                        // characters plus ".xls" equal its file name, e.g. id "abcd12" matches
                        // "abcd.xls"; it is then cleared so it applies only once.
                        if (app.getKholagyConvert() != null) {
                            for (int i = 0; i < items.getKholagyIndexs().size(); i++) {
                                if ((items.getKholagyIndexs().get(i).getId().substring(0, 4) + ".xls").equals(app.getKholagyConvert().getFilename())) {
                                    spinner.setSelection(i);
                                    break;
                                }
                            }
                            app.setKholagyConvert(null);
                        }

                    }));
        }

        private void testAsynch() {
            xmlString = "";
            loadingDialog = ApplicationDialogs.showLoadingDialog(this, getString(R.string.plz_wait));
            disposables.add(Observable.fromCallable(() -> {
                readData();
                return false;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(done -> {
                        NestedScrollView2 view = findViewById(R.id.v_nested);
                        // New text starts from the top instead of the old scroll position.
                        view.scrollTo(0, 0);

                        // Special Katamaras data: all four language switches are passed as true
                        // and null content becomes an empty list.
                        if (katamarasExcelSpecialData) {
                            if (kholagyContentLa7n.getContent() == null) {
                                kholagyContentLa7n.setContent(new ArrayList<khloagyContentItem>());
                            }
                            this.kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(),
                                    kholagyContentLa7n.getContent(), true, true, true, true,
                                    specialData,isSanaksar, katamarasExcelSpecialData);
                            this.textListView.setAdapter(kholagAdapter);
                            ApplicationDialogs.dismissLoadingDialog(loadingDialog);
                            return;
                        }
                        // Special data with no rows is given one empty title item, so the list
                        // shows a single blank row instead of staying empty.
                        if (specialData) {
                            if (kholagyContentLa7n == null || kholagyContentLa7n.getContent() == null
                                    || kholagyContentLa7n.getContent().size() <= 0) {
                                ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
                                khloagyContentItem contentItem = new khloagyContentItem();
                                contentItem.setTitleOrComment(true);
                                contentItem.setTitleOrComment("");
                                content.add(contentItem);
                                kholagyContentLa7n.setContent(content);
                                this.kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(),
                                        kholagyContentLa7n.getContent(), true, true, true, true,
                                        specialData, isSanaksar,katamarasExcelSpecialData);
                                this.textListView.setAdapter(kholagAdapter);
                            } else {
                                this.kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(),
                                        kholagyContentLa7n.getContent(), true, true, true, true,
                                        specialData,isSanaksar, katamarasExcelSpecialData);
                                this.textListView.setAdapter(kholagAdapter);
                            }
                            ApplicationDialogs.dismissLoadingDialog(loadingDialog);
                            return;
                        }

                        int selectedItemPosition = spinner.getSelectedItemPosition();

                        // Normal path: empty or missing content gets the same single blank title
                        // item, then items flagged Sary are dropped and the static language flags
                        // are passed.
                        if (kholagyContentLa7n == null || kholagyContentLa7n.getContent() == null
                                || kholagyContentLa7n.getContent().size() <= 0) {
                            ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
                            khloagyContentItem contentItem = new khloagyContentItem();
                            contentItem.setTitleOrComment(true);
                            contentItem.setTitleOrComment("");
                            content.add(contentItem);
                            kholagyContentLa7n.setContent(content);
                            ArrayList<khloagyContentItem> items = new ArrayList<>();
                            for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++)
                                if (kholagyContentLa7n.getContent().get(i).isSary() == false)
                                    items.add(kholagyContentLa7n.getContent().get(i));
                            // The trailing four arguments are false here, where the special
                            // branches pass true and the current special flag values.
                            this.kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(),
                                    items, arabicAva, copAva, araCopAva,
                                    false, false,false, false);
                            this.textListView.setAdapter(kholagAdapter);
                        } else {
                            ArrayList<khloagyContentItem> items = new ArrayList<>();
                            for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
                                if (kholagyContentLa7n.getContent().get(i).isSary() == false) {
                                    items.add(kholagyContentLa7n.getContent().get(i));
                                }
                            }
                            this.kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(),
                                    items, arabicAva, copAva,
                                    araCopAva, false, false,
                                    false, false);
                            this.textListView.setAdapter(kholagAdapter);
                        }

                        // Dismissed only after the adapter is set, so the dialog covers the whole
                        // load.
                        ApplicationDialogs.dismissLoadingDialog(loadingDialog);

                    }));


        }


        /**
         * Called by the checkbox listeners; rebuilds the adapter from the content already in
         * memory with the current flags, without rereading any workbook.
         */
        private void update() {

            // when the Arabic-Coptic box is disabled, hide that text only while building the adapter
            boolean arabicAccepted = false;
            if (!arabicCopticBox.isEnabled()) {
                arabicAccepted = true;
                araCopAva = false;
            }
            ArrayList<khloagyContentItem> items = new ArrayList<>();
            // Before the first load finishes the content may be null, which gives an empty list
            // instead of an exception.
            if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null) {
                for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++)
                    if (kholagyContentLa7n.getContent().get(i).isSary() == false)
                        items.add(kholagyContentLa7n.getContent().get(i));
            }
            // A missing font id is passed to the adapter as null.
            if (kholagyContentLa7n != null && kholagyContentLa7n.getFontID() != null) {
                this.kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(),
                        items, arabicAva, copAva,
                        araCopAva, false, false, false, false);
            } else {
                this.kholagAdapter = new KholagAdapter(this, null,
                        items, arabicAva, copAva,
                        araCopAva, false, false, false, false);
            }
            this.textListView.setAdapter(kholagAdapter);
            // Restores the static flag so the checkbox listeners, which read araCopAva, do not
            // treat Arabic-Coptic as turned off after this temporary change.
            if (arabicAccepted)
                araCopAva = true;
        }

        /**
         * Titles are added in index order, so spinner position matches the entry position that
         * readData and the swipe handler use.
         */
        public void setSpinner(kholagyItem item) {

            ArrayList<String> titles = new ArrayList<>();
            for (int i = 0; i < item.getKholagyIndexs().size(); i++)
                titles.add(item.getKholagyIndexs().get(i).getTitle());

            // The closed spinner uses the white item layout, the dropdown rows the black one.
            adapterglav = new ArrayAdapter<String>(this, R.layout.spinner_item_white, titles);
            adapterglav.setDropDownViewResource(R.layout.spinner_item_black);
            spinner.setAdapter(adapterglav);
        }

        /**
         * Reads the first sheet of the typePath workbook; each row with an id in column 0 or a
         * title in column 1 becomes one index entry, and any exception is only printed.
         */
        private void readExcelFileType(Context context) {

            try {
                InputStream myInput;
                AssetManager assetManager = context.getAssets();
                myInput = assetManager.open(typePath);
                // Create a POIFSFileSystem object
                POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
                // Create a workbook using the File System
                HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
                // Get the first sheet from workbook
                HSSFSheet mySheet = myWorkBook.getSheetAt(0);
                /** We now need something to iterate through the cells. **/
                Iterator rowIter = mySheet.rowIterator();
                ArrayList<kholagyIndexItem> indexs = new ArrayList<>();
                items = new kholagyItem();
                kholagyIndexItem index = new kholagyIndexItem();
                while (rowIter.hasNext()) {
                    boolean found = false;
                    // A fresh entry per row, so cells from different rows never share one entry.
                    index = new kholagyIndexItem();
                    HSSFRow myRow = (HSSFRow) rowIter.next();
                    Iterator cellIter = myRow.cellIterator();
                    while (cellIter.hasNext()) {
                        HSSFCell myCell = (HSSFCell) cellIter.next();
                        Log.d("tag", "Columnndex" + myCell.getColumnIndex() + "Cell Value: " + myCell.toString());

                        // Every cell's text goes through app.decodeText with the bytes of a fixed
                        // string, and all checks below use the result.
                        String text = app.decodeText(this, "orsozoxi".getBytes(), myCell.toString());

                        // Cells of one character or less are ignored, both here and in
                        // readExcelFile.
                        if (myCell.getColumnIndex() == idAndFontColumn && text.toString().length() > 1) {
                            index.setId(text.toString());
                            found = true;
                        } else if (myCell.getColumnIndex() == titleColumn && text.toString().length() > 1) {
                            index.setTitle(text.toString());
                            found = true;
                        }
                    }
                    // Rows with neither id nor title are skipped, so the spinner count equals the
                    // rows kept.
                    if (found) {
                        indexs.add(index);
                    }
                }

                items.setKholagyIndexs(indexs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Content sheet layout: row 0 column 0 holds the number and column 1 the title, and row 1
         * column 0 holds the font id. A subtitle cell is added at once as its own title item. Text
         * in columns 3 to 5 collects onto one item per row, added after the row ends. Cells are
         * visited left to right, so a column 2 subtitle comes before that row's text.
         */
        private void readExcelFile(String path, Context context, String fileName, boolean readTitle) {

            try {
                // A new content object per call keeps entries from the previous selection out of
                // the new one.
                kholagyContentLa7n = new KholagyContentLa7n();
                ArrayList<khloagyContentItem> items = new ArrayList<khloagyContentItem>();
                khloagyContentItem item = new khloagyContentItem();
                InputStream myInput;
                AssetManager assetManager = context.getAssets();
                myInput = assetManager.open("sagda/" + fileName);
                // Create a POIFSFileSystem object
                POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
                // Create a workbook using the File System
                HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
                // Get the first sheet from workbook
                HSSFSheet mySheet = myWorkBook.getSheetAt(0);
                /** We now need something to iterate through the cells. **/
                Iterator rowIter = mySheet.rowIterator();
                foundArabicCoptic = false;
                foundCoptic = false;
                foundArabic = false;
                while (rowIter.hasNext()) {
                    boolean found = false;
                    HSSFRow myRow = (HSSFRow) rowIter.next();
                    Iterator cellIter = myRow.cellIterator();
                    while (cellIter.hasNext()) {
                        HSSFCell myCell = (HSSFCell) cellIter.next();
                        String text = app.decodeText(this, "orsozoxi".getBytes(), myCell.toString());

                        if (myCell.getColumnIndex() == idAndFontColumn && myCell.getRowIndex() == 0 && text.toString().length() > 1) {
                            kholagyContentLa7n.setNumber(text.toString());
                        } else if (myCell.getColumnIndex() == idAndFontColumn && myCell.getRowIndex() == 1) {
                            String fontId = text.toString();
                            if (fontId.equals(null) || fontId.equals("")) {
                                kholagyContentLa7n.setFontID("");
                            } else {
                                kholagyContentLa7n.setFontID(fontId);
                            }
                        } else if (myCell.getColumnIndex() == titleColumn && myCell.getRowIndex() == 0 && text.toString().length() > 1) {
                            kholagyContentLa7n.setTitle(text.toString());
                        } else if (myCell.getColumnIndex() == subTitleColumn && text.toString().length() > 1) {
                            item.setTitleOrComment(true);
                            item.setTitleOrComment(text.toString());
                            items.add(item);
                            item = new khloagyContentItem();
                        } else if (myCell.getColumnIndex() == subTitleColumn && text.toString().length() > 1) {
                            item.setTitleOrComment(true);
                            item.setTitleOrComment(text.toString());
                            items.add(item);
                            item = new khloagyContentItem();
                        } else if (myCell.getColumnIndex() == subTitleSaryColumn && text.toString().length() > 1) {
                            item.setTitleOrComment(true);
                            item.setTitleOrComment(text.toString());
                            item.setSary(true);
                            items.add(item);
                            item = new khloagyContentItem();
                        } else if (myCell.getColumnIndex() == arabicColumn && text.toString().length() > 1) {
                            found = true;
                            item.setArabicFound(true);
                            item.setTitleOrComment(false);
                            item.setSary(false);
                            item.setArabicText(text.toString());
                        } else if (myCell.getColumnIndex() == arabicCopticColumn && text.toString().length() > 1) {
                            Log.d("orso", "path:-" + text.toString());
                            found = true;
                            item.setArabicCopticFound(true);
                            item.setTitleOrComment(false);
                            item.setSary(false);
                            item.setArabicCopticText(text.toString());
                        } else if (myCell.getColumnIndex() == coptiColumn && text.toString().length() > 1) {
                            found = true;
                            item.setCopticFound(true);
                            item.setTitleOrComment(false);
                            item.setSary(false);
                            item.setCopticText(text.toString());
                        }

                    }
                    // The row's text item is added once after all its cells, then a new one is
                    // started for the next row.
                    if (found) {
                        items.add(item);
                        item = new khloagyContentItem();
                    }
                }

                // Content is set only when the whole sheet reads without an exception; on failure
                // it stays null, which testAsynch replaces with the blank placeholder item.
                kholagyContentLa7n.setContent(items);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Returns true only when assetDir lists an entry named exactly path; an empty listing, a
         * plain file or an IOException gives false.
         */
        private boolean listAssetFiles(String assetDir, String path) {
            try {
                String[] list;
                list = getAssets().list(assetDir);
                if (list.length > 0) {

                    boolean found = false;
                    // This is a folder
                    for (String file : list) {
                        if (file.equals(path))
                            found = true;
                    }
                    return found;
                }
            } catch (IOException e) {
                return false;
            }

            return false;
        }


        /**
         * Pixel distances and a pixels-per-second speed for fling detection; more than 250 pixels
         * of vertical drift disqualifies a swipe.
         */
        private static final int SWIPE_MIN_DISTANCE = 120;
        private static final int SWIPE_MAX_OFF_PATH = 250;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;
        private GestureDetector gestureDetector2;

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (gestureDetector2 != null) {
                if (gestureDetector2.onTouchEvent(ev)) {
                    // Prevent the view from processing the event
                    return true;
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

            /**
             * Example: a fling from x=500 to x=300 with 800 px/s horizontal speed and 40 px
             * vertical drift passes the drift check, and 500-300=200 > 120 counts as right to
             * left.
             */
            public  boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float x1 = e1.getX();
                float y1 = e1.getY();

                float x2 = e2.getX();
                float y2 = e2.getY();

                if (Math.abs(y1 - y2) > SWIPE_MAX_OFF_PATH)
                    return false;

                // right to left swipe
                if (x1 - x2 > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    {
                        Log.d("log", "left");
                        // Right-to-left moves to the previous entry unless the first is selected;
                        // the fling is consumed either way.
                        if (spinner.getSelectedItemPosition() > 0
                                && spinner.getCount() >= 1) {
                            int index = spinner.getSelectedItemPosition() - 1;
                            spinner.setSelection(index);
                        }
                        return true;
                    }
                } else if (x2 - x1 > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    {
                        Log.d("log", "right");
                        // Left-to-right moves to the next entry unless the last is selected;
                        // setSelection then fires onItemSelected and loads that entry.
                        if (spinner.getSelectedItemPosition() < spinner.getCount() - 1
                                && spinner.getCount() > 1) {
                            int index = spinner.getSelectedItemPosition() + 1;
                            spinner.setSelection(index);
                        }
                        return true;
                    }
                }
                return false;
            }
        }
    }
