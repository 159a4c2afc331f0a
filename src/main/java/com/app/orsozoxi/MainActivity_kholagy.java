/*
 * Shows texts listed in a spreadsheet index. An index sheet from the app assets lists entries, a
 * spinner shows their titles, and picking an entry loads and displays that entry's own sheet. init
 * runs first on a background thread: it creates a katamarsReaders, picks the index asset from the
 * intent's type extra and the reader's eidName, and parses it. Its main-thread callback fills the
 * spinner, and each selection runs testAsynch, which calls readData off the main thread and then
 * builds a KholagAdapter on the main thread. The language checkboxes keep their choices in static
 * fields and call update, which rebuilds the adapter from the loaded content without reading
 * again.
 */
package com.app.orsozoxi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Adapters.KholagAdapter;
import com.app.orsozoxi.KholgayBeans.ApplicationDialogs;
import com.app.orsozoxi.KholgayBeans.KatamarasNewItem;
import com.app.orsozoxi.KholgayBeans.KholagyAllow;
import com.app.orsozoxi.KholgayBeans.KholagyContentLa7n;
import com.app.orsozoxi.KholgayBeans.KholagyConvert;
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
import java.util.Calendar;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Fields such as items, katamarasReader, kholagyContentLa7n and the special-data flags are written
 * inside background callables and read later in main-thread callbacks and listeners. The code
 * relies on RxJava's observeOn hand-off so that each write happens before the callback that reads
 * it.
 */
public class MainActivity_kholagy extends BaseActivity {

	/**
	 * Swipe thresholds compared in onFling: a fling must travel more than 120 px across and stray
	 * no more than 250 px vertically. Its horizontal speed, as reported by GestureDetector in
	 * pixels per second, must exceed 200.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * Its positions line up one to one with items.getKholagyIndexs(), because setSpinner adds one
	 * title per index row in order. readData, testAsynch and the convertor button all use the
	 * selected position as an index into that list.
	 */
	Spinner spinner;
	ArrayAdapter<String> adapterglav;
	int[] itemsNum = null;
	private GestureDetector gestureDetector2;
	/**
	 * Created in init's background callable and never replaced afterwards. readData and the init
	 * callback read eidName, the Coptic date fields and the per-section lists from it, so it must
	 * not be used before init's callable has run.
	 */
	private katamarsReaders katamarasReader;
	/**
	 * Each init or testAsynch call shows a fresh dialog and stores it here. The matching
	 * main-thread callback, or onDestroy, then dismisses whatever this field holds at that moment.
	 */
	private ProgressDialog loadingDialog;
	/**
	 * Holds every background load so that onDestroy can drop pending callbacks before they touch
	 * views of a finished activity.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();
	private NonScrollListView textListView;
	private KholagAdapter kholagAdapter;
	/**
	 * Index rows of the current index sheet, built by readExcelFileType. It stays null until that
	 * method has opened its asset.
	 */
	private kholagyItem items;
	/**
	 * Content of the selected entry. readData replaces it on the background thread for each
	 * selection, and testAsynch and update read it on the main thread to build adapters.
	 */
	private KholagyContentLa7n kholagyContentLa7n;
	private Typeface faceltr;
	/**
	 * Column indexes read from the sheets. Column 0 holds the id (index sheet) or the number and
	 * font id (content sheet, rows 0 and 1), and column 1 holds the title. Columns 3 to 5 hold
	 * normal text and columns 6 to 9 the Sary variants. English is read from column 11, so column
	 * 10 is never read.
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
	/**
	 * Copied from the intent extra "type". The branches in this class handle "basely", "gergory",
	 * "hamal" and "all"; any other value matches none of them, so typePath and the content stream
	 * are left unset.
	 */
	private String type = "";
	/**
	 * Asset path of the index sheet. onCreate sets a default per type, and init may overwrite it
	 * by eidName before readExcelFileType opens it.
	 */
	private String typePath = "";
	/**
	 * Checked by the Arabic box listener to decide whether Arabic may be unchecked. readExcelFile
	 * resets the first three to false before parsing each sheet.
	 */
	private boolean foundCoptic;
	private boolean foundArabicCoptic;
	private boolean foundArabic;
	private boolean foundEnglish;
	/**
	 * One button with three roles: for basely and gergory it reopens the activity with the other
	 * type, and for hamal it opens AgpyaActivity.
	 */
	private Button gergoryBasilyConvertor;
	/**
	 * True when readData built the content from reader string lists rather than from a sheet.
	 * testAsynch then renders it with all languages on and skips the Sary filter.
	 */
	private boolean specialData = false;
	/**
	 * True when readData built the content from KatamarasNewItem objects of
	 * katamarasReader.katamarasDay. testAsynch checks this flag before specialData.
	 */
	private boolean katamarasExcelSpecialData = false;
	/**
	 * Reset at the start of every readData and set only for ids starting with 932 or 933. It is
	 * passed to KholagAdapter in the special paths.
	 */
	private boolean isSanaksar = false;
	private CheckBox arabicBox;
	private CheckBox copticBox;
	private CheckBox englishBox;
	private CheckBox arabicCopticBox;
	private CheckBox salwatSarya;
	/**
	 * Static, so the language and Sary choices outlive one activity instance. They survive the
	 * finish-and-restart done by the convertor button for as long as the process lives, and
	 * onCreate copies them into the checkboxes.
	 */
	private static boolean araCopAva = true;
	private static boolean arabicAva = true;
	private static boolean copAva = true;
	private static boolean english = true;
	private static boolean salwatSary = false;
	String xmlString = "";

	/**
	 * Clears the subscriptions first so no pending load callback runs against destroyed views. The
	 * loading dialog is then dismissed so it is not left attached to a finished window.
	 */
	@Override
	protected void onDestroy() {
		disposables.clear();
		ApplicationDialogs.dismissLoadingDialog(loadingDialog);
		super.onDestroy();
	}

	/**
	 * Calls must keep this order. type is read before the branches that use it, and init starts
	 * the background load before the spinner listener is set. Because init's result arrives in a
	 * later main-thread callback, the listener is already in place when setSpinner installs the
	 * adapter, and that first selection triggers testAsynch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display on while this screen is in front, so long texts can be read without
		// the screen timing out.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_kholagy);
		type = getIntent().getStringExtra("type");
		gergoryBasilyConvertor = findViewById(R.id.btn_gergory_basily);
		CollapsingToolbarLayout toolbar = findViewById(R.id.toolbar_layout);
		toolbar.setTitle(getString(R.string.t_kholagy));

		// Built before any view touch can reach dispatchTouchEvent; flings are turned into spinner
		// steps by SwipeDetector.
		gestureDetector2 = new GestureDetector(new SwipeDetector());
		NestedScrollView2 v_nested = findViewById(R.id.v_nested);

		StandaloneScrollBar scrollbar = findViewById(R.id.scrollbar);
		// Binds the standalone scrollbar to the nested scroll view that contains the text list, so
		// dragging the bar scrolls the content.
		ViewExtensionsKt.attachTo(scrollbar, v_nested);
		// This button opens MainActivity_dallal. init's callback makes it visible only when
		// eidName is a7d_shaaneen or 7ames_el_ahd.
		Button goto2 = findViewById(R.id.btn_go_dallal);
		goto2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(MainActivity_kholagy.this, MainActivity_dallal.class);
				startActivity(i);
			}
		});
		Button btn_slide = findViewById(R.id.btn_slide);
		// Side drawer whose left menu uses the left_menu_ex layout; btn_slide toggles it open and
		// closed.
		final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
		btn_slide.setVisibility(View.VISIBLE);
		// Fills Slider's static header and child lists; it must run before the
		// ExpandableListAdapter below is built from them.
		Slider.prepareListData(this);
		ExpandableListView expListView = findViewById(R.id.lvExp);
		ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, this, Slider.listDataHeader,
				Slider.listDataChild);
		expListView.setAdapter(listAdapter);

		btn_slide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				slide_me.toggleLeftDrawer();


			}
		});
		// Default index sheet per type. init may replace it with an eidName-specific sheet, and
		// for "all" the file name comes from the "eid_index_file_name" extra. For basely and
		// gergory the button label names the other type.
		if (type.equals("basely")) {
			typePath = "kholagy/basely_basic.xls";
			gergoryBasilyConvertor.setVisibility(View.VISIBLE);

			gergoryBasilyConvertor.setText(R.string.gergory);

		} else if (type.equals("gergory")) {
			typePath = "kholagy/gergory_basic.xls";
			gergoryBasilyConvertor.setVisibility(View.VISIBLE);

			gergoryBasilyConvertor.setText(R.string.basily);

		} else if (type.equals("hamal")) {
			typePath = "kholagy/hamal_basic.xls";
			gergoryBasilyConvertor.setVisibility(View.VISIBLE);

			gergoryBasilyConvertor.setEnabled(true);

			// For hamal the button is enabled and styled here once, because testAsynch only
			// re-evaluates it for basely and gergory.
			gergoryBasilyConvertor.setText(R.string.title_activity_agbya);
			gergoryBasilyConvertor.setBackgroundResource(R.drawable.button_enabled);

			gergoryBasilyConvertor.setTextColor(Color.parseColor("#ff0000"));

		} else if (type.equals("all")) {
			typePath = "kholagy/" + getIntent().getStringExtra("eid_index_file_name");
		}
		// For basely and gergory, the click stores the target type and a file name through
		// app.setKholagyConvert, then starts a fresh activity with the other type and finishes
		// this one. The file name is the first four characters of the selected id plus ".xls", so
		// an id "4012ab" gives "4012.xls". The new instance's init callback uses that name to
		// reselect the same entry.
		gergoryBasilyConvertor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				KholagyConvert kholagyconvert = new KholagyConvert();
				if (type.equals("basely")) {
					kholagyconvert.setConverttoType("gergory");
					// substring(0, 4) needs an id of at least four characters; the spinner
					// position picks the row, as explained for the spinner field.
					kholagyconvert.setFilename(items.getKholagyIndexs().get(spinner.getSelectedItemPosition()).getId().substring(0, 4) + ".xls");
					app.setKholagyConvert(kholagyconvert);
					Intent i = new Intent(MainActivity_kholagy.this, MainActivity_kholagy.class);
					i.putExtra("type", "gergory");
					startActivity(i);
					finish();
				} else if (type.equals("gergory")) {
					kholagyconvert.setConverttoType("basely");
					kholagyconvert.setFilename(items.getKholagyIndexs().get(spinner.getSelectedItemPosition()).getId().substring(0, 4) + ".xls");
					app.setKholagyConvert(kholagyconvert);
					Intent i = new Intent(MainActivity_kholagy.this, MainActivity_kholagy.class);
					i.putExtra("type", "basely");
					startActivity(i);
					finish();

				} else if (type.equals("hamal")) {
					// Unlike the other two types, hamal opens AgpyaActivity with type "agypa" and
					// leaves this activity running.
					Intent a = new Intent(MainActivity_kholagy.this, AgpyaActivity.class);
					a.putExtra("type", "agypa");
					startActivity(a);
				}
			}
		});


		// Sets KholagyAllow's static Sary flag before any content is loaded.
		KholagyAllow.setAllowSary(true);
		spinner = findViewById(R.id.spinner11);
		textListView = findViewById(R.id.liss1);
		textListView.setDivider(null);
		textListView.setClickable(false);
		// Assigned again with a new SwipeDetector; dispatchTouchEvent uses whichever instance this
		// field holds.
		gestureDetector2 = new GestureDetector(new SwipeDetector());

		// Must come after spinner and textListView are found, since the init callback fills the
		// spinner and the later selection renders into the list.
		init();
		// Fires for the first selection made when setSpinner sets the adapter, for taps, for
		// setSelection calls from swipes, and for the convert restore. Each of these reloads the
		// content through testAsynch.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				testAsynch();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Checkboxes for Arabic, Coptic, English, the Arabic-Coptic column and the Sary lines.
		arabicBox = findViewById(R.id.radio_arabic_kh);
		copticBox = findViewById(R.id.radio_coptic_kh);
		englishBox = findViewById(R.id.radio_english_kh);
		arabicCopticBox = findViewById(R.id.radio_ara_cop_kh);
		salwatSarya = findViewById(R.id.radio_salwat);
		// The boxes show the kept choice before their listeners are set.
		arabicBox.setChecked(arabicAva);
		copticBox.setChecked(copAva);
		englishBox.setChecked(english);
		arabicCopticBox.setChecked(araCopAva);
		salwatSarya.setChecked(salwatSary);

		// Unchecking Arabic is refused by forcing the box back on in three cases. These are:
		// Arabic-Coptic is disabled and Coptic is unchecked; Coptic and Arabic-Coptic are both
		// disabled; or no other language flag is on, which also shows a toast. setChecked(true)
		// re-enters this listener once with isChecked true. That nested call takes the same
		// branch, because its conditions ignore isChecked, so arabicAva keeps its old value.
		arabicBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// When the loaded sheet had no other languages and every other language box is
			// disabled, Arabic is kept as the only language and the list is redrawn.
			if (!foundArabicCoptic &&
					!foundCoptic && !foundEnglish && !copticBox.isEnabled() && !arabicCopticBox.isEnabled() && !englishBox.isEnabled()) {
				arabicAva = true;
				update();

			} else {
				if (!arabicCopticBox.isEnabled() && !copticBox.isChecked()) {
					arabicBox.setChecked(true);
				} else if (!copticBox.isEnabled() && !arabicCopticBox.isEnabled()) {
					arabicBox.setChecked(true);
				} else if (!copAva && !araCopAva && !english) {
					Toast.makeText(getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();
					arabicBox.setChecked(true);
				} else {
					arabicAva = isChecked;
					update();
				}
			}
		});
		// Refuses to clear Coptic when the other three static flags are all false, so at least one
		// language stays on, and likewise when Arabic-Coptic is disabled and Arabic is unchecked.
		// The guard reads the static flags, not the other boxes' checked state.
		copticBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (!arabicAva && !araCopAva && !english) {
				Toast.makeText(getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();

				copticBox.setChecked(true);
			} else if (!arabicCopticBox.isEnabled() && !arabicBox.isChecked()) {

				copticBox.setChecked(true);
			} else {
				copAva = isChecked;
				update();
			}

		});

		// Same rule as the other boxes: Arabic-Coptic cannot be cleared while Coptic, Arabic and
		// English are all off; the box is forced back on instead.
		arabicCopticBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (!copAva && !arabicAva && !english) {
				Toast.makeText(getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();

				arabicCopticBox.setChecked(true);
			} else {
				araCopAva = isChecked;
				update();
			}
		});
		// English may be cleared only while Coptic, Arabic or Arabic-Coptic is still on; otherwise
		// a toast is shown and the box is forced back on.
		englishBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (!copAva && !arabicAva && !araCopAva) {
				Toast.makeText(getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();

				englishBox.setChecked(true);
			} else {
				english = isChecked;
				update();
			}
		});
		// No guard: Sary lines can always be turned on or off, and update filters them out of the
		// current content.
		salwatSarya.setOnCheckedChangeListener((buttonView, isChecked) -> {
			salwatSary = isChecked;
			update();
		});

	}

	/**
	 * Runs on an io thread from testAsynch and leaves its result in kholagyContentLa7n and the
	 * three flags. It dispatches on the leading digits of the selected id. Ids starting 932, 933,
	 * 931, 7001, 7002, 921, 937, 940, 925 or 7007 take content from katamarasReader or
	 * SanksarReaders, and every other id is read from a sheet. The 3-digit tests come first, so an
	 * id must match none of them to reach the 4-digit ones.
	 */
	public void readData() {

		// Cleared for every selection so only the 932 and 933 branches leave it true.
		isSanaksar = false;

		int index = spinner.getSelectedItemPosition();
		// Builds one title line from a string resource filled with a day name and the month name.
		// copticDay indexes the arabic_days array, so it must lie between 1 and that array's
		// length. copticMonth is passed as copticMonth + 1 to getmonthCoptic, which expects 1 to
		// 13. Days below 16 use katamaras_message_start; for example, day 20 uses
		// katamaras_message_end with daysArabic[19].
		if (items.getKholagyIndexs().get(index).getId().substring(0, 3).equals("932")) {

			kholagyContentLa7n = new KholagyContentLa7n();
			ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
			khloagyContentItem itemss = new khloagyContentItem();
			itemss.setTitleOrComment(true);
			String[] daysArabic = getResources().getStringArray(R.array.arabic_days);
			String index2 = daysArabic[katamarasReader.copticDay - 1];
			String copticMonth = getmonthCoptic(katamarasReader.copticMonth + 1);
			if (katamarasReader.copticDay < 16)
				itemss.setTitleOrComment(getString(R.string.katamaras_message_start, index2, copticMonth));
			else
				itemss.setTitleOrComment(getString(R.string.katamaras_message_end, index2, copticMonth));
			content.add(itemss);
			kholagyContentLa7n.setContent(content);
			specialData = true;
			isSanaksar = true;

			katamarasExcelSpecialData = false;


		} else if (items.getKholagyIndexs().get(index).getId().substring(0, 3).equals("933")) {
			// Each string in the new SanksarReaders' sayer list becomes one title line. The flags
			// are set inside the loop, so an empty list leaves content unset and the flags as the
			// previous selection left them.
			SanksarReaders san = new SanksarReaders(this, true);
			kholagyContentLa7n = new KholagyContentLa7n();
			ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
			for (int l = 0; l < san.sayer.size(); l++) {
				khloagyContentItem itemss = new khloagyContentItem();
				itemss.setTitleOrComment(true);
				itemss.setTitleOrComment(san.sayer.get(l));
				content.add(itemss);
				kholagyContentLa7n.setContent(content);
				specialData = true;
				isSanaksar = true;
				katamarasExcelSpecialData = false;

			}

		} else if (items.getKholagyIndexs().get(index).getId().substring(0, 3).equals("931")) {

			// Two sources for ids starting 931. When the reader has isNewKatamarasFromExcel,
			// isReadSoomKeber and a katamarasDay, a single KatamarasNewItem is wrapped and the
			// font comes from that day. Otherwise each string of abraksisData becomes a title
			// line. The same two-way pattern repeats in the 921, 937, 940, 925 and 7007 branches
			// with other getters and lists.
			kholagyContentLa7n = new KholagyContentLa7n();
			ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
			if (katamarasReader.isNewKatamarasFromExcel && katamarasReader.isReadSoomKeber
					&& katamarasReader.katamarasDay != null) {
				katamarasExcelSpecialData = true;

				kholagyContentLa7n.setFontID(katamarasReader.katamarasDay.getFontID());

				KatamarasNewItem data = katamarasReader.katamarasDay.getEbraksis();

				// A null getter result leaves content unset; testAsynch replaces the null with an
				// empty list before building the adapter.
				if (data != null) {
					khloagyContentItem itemss = new khloagyContentItem();
					itemss.setKatamarasNewItem(data);
					content.add(itemss);
					kholagyContentLa7n.setContent(content);

				}

			} else {

				for (int l = 0; l < katamarasReader.abraksisData.size(); l++) {
					khloagyContentItem itemss = new khloagyContentItem();
					itemss.setTitleOrComment(true);
					itemss.setTitleOrComment(katamarasReader.abraksisData.get(l));
					content.add(itemss);
					kholagyContentLa7n.setContent(content);
					specialData = true;
					katamarasExcelSpecialData = false;
				}
			}
		} else if (items.getKholagyIndexs().get(index).getId().substring(0, 4).equals("7001")) {
			kholagyContentLa7n = new KholagyContentLa7n();
			ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
			// Ids starting 7001 use ashyaData only; each string becomes a title line and marks the
			// content as special.
			for (int l = 0; l < katamarasReader.ashyaData.size(); l++) {
				khloagyContentItem itemss = new khloagyContentItem();
				itemss.setTitleOrComment(true);
				itemss.setTitleOrComment(katamarasReader.ashyaData.get(l));
				content.add(itemss);
				kholagyContentLa7n.setContent(content);
				specialData = true;
				katamarasExcelSpecialData = false;
			}

		} else if (items.getKholagyIndexs().get(index).getId().substring(0, 4).equals("7002")) {
			kholagyContentLa7n = new KholagyContentLa7n();
			ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
			// Ids starting 7002 use bakrData the same way; an empty list leaves the flags and
			// content unchanged.
			for (int l = 0; l < katamarasReader.bakrData.size(); l++) {
				khloagyContentItem itemss = new khloagyContentItem();
				itemss.setTitleOrComment(true);
				itemss.setTitleOrComment(katamarasReader.bakrData.get(l));
				content.add(itemss);
				kholagyContentLa7n.setContent(content);
				specialData = true;
				katamarasExcelSpecialData = false;
			}


		} else if (items.getKholagyIndexs().get(index).getId().substring(0, 3).equals("921")) {
			kholagyContentLa7n = new KholagyContentLa7n();
			ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
			if (katamarasReader.isNewKatamarasFromExcel && katamarasReader.isReadSoomKeber
					&& katamarasReader.katamarasDay != null) {
				katamarasExcelSpecialData = true;

				kholagyContentLa7n.setFontID(katamarasReader.katamarasDay.getFontID());

				// Same pattern as the 931 branch, taking getBoles() instead of getEbraksis().
				KatamarasNewItem data = katamarasReader.katamarasDay.getBoles();

				if (data != null) {
					khloagyContentItem itemss = new khloagyContentItem();
					itemss.setKatamarasNewItem(data);
					content.add(itemss);
					kholagyContentLa7n.setContent(content);

				}

			} else {
				// Fallback for 921: one title line per string of bolesData.
				for (int l = 0; l < katamarasReader.bolesData.size(); l++) {
					khloagyContentItem itemss = new khloagyContentItem();
					itemss.setTitleOrComment(true);
					itemss.setTitleOrComment(katamarasReader.bolesData.get(l));
					content.add(itemss);
					kholagyContentLa7n.setContent(content);
					specialData = true;
					katamarasExcelSpecialData = false;
				}
			}
		} else if (items.getKholagyIndexs().get(index).getId().substring(0, 3).equals("937")) {
			kholagyContentLa7n = new KholagyContentLa7n();
			ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
			if (katamarasReader.isNewKatamarasFromExcel && katamarasReader.isReadSoomKeber
					&& katamarasReader.katamarasDay != null) {
				katamarasExcelSpecialData = true;

				kholagyContentLa7n.setFontID(katamarasReader.katamarasDay.getFontID());

				// Ids starting 937 add up to two items in fixed order: the getKodasBibleInto item
				// first, then the getKodasMzmor item. Either one may be missing.
				KatamarasNewItem dataIto = katamarasReader.katamarasDay.getKodasBibleInto();

				if (dataIto != null) {
					khloagyContentItem itemss = new khloagyContentItem();
					itemss.setKatamarasNewItem(dataIto);
					content.add(itemss);

				}

				KatamarasNewItem dataMzmor = katamarasReader.katamarasDay.getKodasMzmor();

				if (dataMzmor != null) {
					khloagyContentItem itemss = new khloagyContentItem();
					itemss.setKatamarasNewItem(dataMzmor);
					content.add(itemss);

				}

				// Set after both checks, so content is a list even when both items were null; it
				// may then be empty.
				kholagyContentLa7n.setContent(content);
			} else {
				for (int l = 0; l < katamarasReader.mzmorKodas.size(); l++) {
					khloagyContentItem itemss = new khloagyContentItem();
					itemss.setTitleOrComment(true);
					itemss.setTitleOrComment(katamarasReader.mzmorKodas.get(l));
					content.add(itemss);
					kholagyContentLa7n.setContent(content);
					specialData = true;
					katamarasExcelSpecialData = false;
				}
			}
		} else if (items.getKholagyIndexs().get(index).getId().substring(0, 3).equals("940")) {
			kholagyContentLa7n = new KholagyContentLa7n();
			ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();

			if (katamarasReader.isNewKatamarasFromExcel && katamarasReader.isReadSoomKeber
					&& katamarasReader.katamarasDay != null) {
				katamarasExcelSpecialData = true;

				kholagyContentLa7n.setFontID(katamarasReader.katamarasDay.getFontID());

				// Ids starting 940 use getKodasBible(); the fallback list is
				// engelKodaswithoutMzmor.
				KatamarasNewItem data = katamarasReader.katamarasDay.getKodasBible();

				if (data != null) {
					khloagyContentItem itemss = new khloagyContentItem();
					itemss.setKatamarasNewItem(data);
					content.add(itemss);
					kholagyContentLa7n.setContent(content);

				}
			} else {

				for (int l = 0; l < katamarasReader.engelKodaswithoutMzmor.size(); l++) {
					khloagyContentItem itemss = new khloagyContentItem();
					itemss.setTitleOrComment(true);
					itemss.setTitleOrComment(katamarasReader.engelKodaswithoutMzmor.get(l));
					content.add(itemss);
					kholagyContentLa7n.setContent(content);
					specialData = true;
					katamarasExcelSpecialData = false;
				}
			}
		} else if (items.getKholagyIndexs().get(index).getId().substring(0, 3).equals("925")) {
			kholagyContentLa7n = new KholagyContentLa7n();
			ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
			if (katamarasReader.isNewKatamarasFromExcel && katamarasReader.isReadSoomKeber
					&& katamarasReader.katamarasDay != null) {
				katamarasExcelSpecialData = true;

				kholagyContentLa7n.setFontID(katamarasReader.katamarasDay.getFontID());

				// Ids starting 925 use getKathelekon(); the fallback list is kaselikonData.
				KatamarasNewItem data = katamarasReader.katamarasDay.getKathelekon();

				if (data != null) {
					khloagyContentItem itemss = new khloagyContentItem();
					itemss.setKatamarasNewItem(data);
					content.add(itemss);
					kholagyContentLa7n.setContent(content);

				}

			} else {
				for (int l = 0; l < katamarasReader.kaselikonData.size(); l++) {
					khloagyContentItem itemss = new khloagyContentItem();
					itemss.setTitleOrComment(true);
					itemss.setTitleOrComment(katamarasReader.kaselikonData.get(l));
					content.add(itemss);
					kholagyContentLa7n.setContent(content);
					specialData = true;
					katamarasExcelSpecialData = false;
				}
			}
		} else if (items.getKholagyIndexs().get(index).getId().substring(0, 4).equals("7007")) {
			kholagyContentLa7n = new KholagyContentLa7n();
			ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
			if (katamarasReader.isNewKatamarasFromExcel && katamarasReader.isReadSoomKeber
					&& katamarasReader.katamarasDay != null) {
				katamarasExcelSpecialData = true;

				kholagyContentLa7n.setFontID(katamarasReader.katamarasDay.getFontID());

				// Ids starting 7007 get a list of items, each marked with setNbwat(true). Only the
				// first also gets setFirstNbwah(true), so three items give first-flags true,
				// false, false.
				ArrayList<KatamarasNewItem> dataList = katamarasReader.katamarasDay.getNbwat();

				if (dataList != null && dataList.size() > 0) {
					for (int i = 0; i < dataList.size(); i++) {
						khloagyContentItem itemss = new khloagyContentItem();
						if (i == 0) {
							itemss.setNbwat(true);
							itemss.setFirstNbwah(true);
						} else {
							itemss.setNbwat(true);
							itemss.setFirstNbwah(false);
						}
						itemss.setKatamarasNewItem(dataList.get(i));
						content.add(itemss);

					}
					// Set only when the list is non-empty; a null or empty list leaves content
					// unset for testAsynch to replace.
					kholagyContentLa7n.setContent(content);
				}


			} else {
				// Fallback for 7007: one title line per string of nabwoatData.
				for (int l = 0; l < katamarasReader.nabwoatData.size(); l++) {
					khloagyContentItem itemss = new khloagyContentItem();
					itemss.setTitleOrComment(true);
					itemss.setTitleOrComment(katamarasReader.nabwoatData.get(l));
					content.add(itemss);
					kholagyContentLa7n.setContent(content);
					specialData = true;
					katamarasExcelSpecialData = false;
				}
			}
		} else {
			// Every other id is a plain sheet. The file name is the id without its last two
			// characters, so "123456" reads "1234.xls". readExcelFile resolves the folder from
			// that number.
			specialData = false;
			katamarasExcelSpecialData = false;
			String numOfItem = items.getKholagyIndexs().get(index).getId().substring(0, items.getKholagyIndexs().get(index).getId().length() - 2);
			readExcelFile(numOfItem, this.getApplicationContext(), numOfItem + ".xls", false);
		}

	}

	/**
	 * Shows the wait dialog, then on an io thread builds katamarsReaders, maps its eidName and
	 * type to an index sheet path, and parses it into items. The main-thread callback fills the
	 * spinner, restores a converted selection and adjusts the buttons. An eidName matched by no
	 * branch keeps the path set in onCreate.
	 */
	private void init() {

		loadingDialog = ApplicationDialogs.showLoadingDialog(this, getString(R.string.plz_wait));
		disposables.add(Observable.<Boolean>fromCallable(() -> {
					katamarasReader = new katamarsReaders(this, true);
					Log.d("orso", "Eiiiiiiiiiiid=" + katamarasReader.eidName);
					// "all" always uses the index file named in the intent, whatever the day's
					// eidName.
					if (type.equals("all")) {
						typePath = "kholagy/" + getIntent().getStringExtra("eid_index_file_name");
					} else if (katamarasReader.eidName.equals("nayrooz_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_nayrouz_sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_nayrouz_sun";

						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_nayrouz_sun";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("nayrooz_sun_after")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_nayrouz_sun_after";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_nayrouz_sun";

						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_nayrouz_sun";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("nayrooz")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_nayrouz";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_nayrouz";

						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_nayrouz";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("nayrooz_after")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_nayrouz_after";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_nayrouz";

						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_nayrouz";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("29")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_29";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_29";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_29";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("29_sun_1")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_29_sun_1";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_29_sun_1";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_29_sun_1";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("29_sun_2")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_29_sun_2";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_29_sun_2";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_29_sun_2";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("elSaleb")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_salib";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_salib";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_salib";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("elSaleb_after")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_salib_after";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_salib";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_salib";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("Kabir_Sun_refaa")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_Sun_refaa";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_Sun_refaa";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_Sun_refaa";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("Sabt_azzr")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_sabt_laazer";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_sabt_laazer";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_sabt_laazer";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.contains("sabt_farah")) {
						Log.d("Orso", "Inside=" + katamarasReader.eidName);
						// HOUR_OF_DAY is the 0–23 hour in the device's default time zone, so the
						// switch happens at 17:00 local time.
						if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 17 && !katamarasReader.eidName.equals("sabt_farah_Fri")) {
							Log.d("Orso", "Inside2=" + katamarasReader.eidName);
							if (type.equals("hamal")) {
								typePath = "kholagy/hamal_kyama";
							} else if (type.equals("basely")) {
								typePath = "kholagy/basily_kyama";
							} else if (type.equals("gergory")) {
								typePath = "kholagy/gergory_kyama";
							}
							typePath += ".xls";
						} else {
							Log.d("Orso", "Inside1=" + katamarasReader.eidName);
							if (type.equals("hamal")) {
								typePath = "kholagy/hamal_sabt_el_farah";
							} else if (type.equals("basely")) {
								typePath = "kholagy/basely_sabt_el_farah";
							} else if (type.equals("gergory")) {
								typePath = "kholagy/gergory_sabt_el_farah";
							}
							typePath += ".xls";
						}
					} else if (katamarasReader.eidName.equals("kyama")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_kyama";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_kyama";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_kyama";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("masr_before_soud")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Masr_before_soud";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_Masr_before_soud";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Masr_before_soud";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("before_soud")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_before_soud";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_before_soud";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_before_soud";
						}
						typePath += ".xls";

					} else if (katamarasReader.eidName.equals("soud")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_soud";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_soud";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_soud";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("jesus_inside_egypt_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Masr_Sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Masr_sun";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Masr_sun";
						}
						typePath += ".xls";

					} else if (katamarasReader.eidName.equals("jesus_inside_egypt")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Masr_days";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Masr";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Masr";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("masr_before_helol")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Masr_before_helol";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_Masr_before_helol";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Masr_before_helol";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("before_helol")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_before_helol";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_before_helol";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_before_helol";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("helol")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_helol";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_helol";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_helol";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("eid_rosol_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_3id_rosol_sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_3id_rosol_sun";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_3id_rosol_sun";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("eid_rosol_days")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_3id_rosol_days";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_3id_rosol_days";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_3id_rosol_days";
						}
						typePath += ".xls";

					} else if (katamarasReader.eidName.equals("rosol_sat")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_rosol_sat";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_rosol_sat";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_rosol_sat";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("rosol_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_rosol_sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_rosol_sun";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_rosol_sun";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("rosol_days")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_rosol_days";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_rosol_days";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_rosol_days";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("rosol_sat_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_rosol_sat_sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_rosol_sat_sun";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_rosol_sat_sun";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("rosol_others")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_rosol_others";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_rosol_others";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_rosol_others";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("rosol_soom")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_rosol";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_rosol";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_rosol";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("sanwy_sun_1")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_sanawy_sun_1";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_sanawy_sun_1";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_sanawy_sun_1";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("sanwy_sun_2")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_sanawy_sun_2";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_sanawy_sun_2";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_sanawy_sun_2";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("sanwy_sat")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_sanawy_sat";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_sanawy_sat";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_sanawy_sat";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("sanwy_sat_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_sanawy_sat_sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_sanawy_sat_sun";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_sanawy_sat_sun";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("sanwy_days2_fetar")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_days2_Fatar";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_sanawy_others";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_sanawy_others";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("sanwy_others")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_sanawy_others";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_sanawy_others";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_sanawy_others";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("hator_soom_melad_sat")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_sanawy_sat";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_hatour_sat";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_hatour_sat";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("hator_soom_melad_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_sanawy_sun_2";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_hatour_sun";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_hatour_sun";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("hator_soom_melad_others")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_sanawy_others";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basily_hatour_others";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_hatour_others";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("kiak_sat_1")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kiak_Sat_1";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kiak_Ayam_1";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kiak_Ayam_1";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("kiak_sat_2")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kiak_Sat_2";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kiak_Ayam_2";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kiak_Ayam_2";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("kiak_sat_3")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kiak_Sat_3";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kiak_Ayam_3";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kiak_Ayam_3";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("kiak_sat_4")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kiak_Sat_4";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kiak_Ayam_4";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kiak_Ayam_4";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("kiak_sun_1")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kiak_Sun_1";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kiak_Sun_1";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kiak_Sun_1";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("kiak_sun_2")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kiak_Sun_2";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kiak_Sun_2";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kiak_Sun_2";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("kiak_sun_3")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kiak_Sun_3";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kiak_Sun_3";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kiak_Sun_3";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("kiak_sun_4")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kiak_Sun_4";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kiak_Sun_4";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kiak_Sun_4";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("kiak_ayam_1")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kiak_Ayam_1";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kiak_Ayam_1";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kiak_Ayam_1";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("kiak_ayam_2")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kiak_Ayam_2";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kiak_Ayam_2";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kiak_Ayam_2";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("kiak_ayam_3")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kiak_Ayam_3";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kiak_Ayam_3";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kiak_Ayam_3";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("kiak_ayam_4")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kiak_Ayam_4";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kiak_Ayam_4";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kiak_Ayam_4";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("eid_melad")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_basic_milad";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_basic_milad";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_basic_milad";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("eid_tagali")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_tagali";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_tagali";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_tagali";
						}
						typePath += ".xls";

					} else if (katamarasReader.eidName.equals("soom_stmary_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/st_mary_hamal_sanawy_sun_2";
						} else if (type.equals("basely")) {
							typePath = "kholagy/st_mary_basily_sanawy_sun_2";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/st_mary_gergory_sanawy_sun_2";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_stmary_sat")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/st_mary_hamal_sanawy_sat";
						} else if (type.equals("basely")) {
							typePath = "kholagy/st_mary_basily_sanawy_sat";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/st_mary_gergory_sanawy_sat";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_stmary")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/st_mary_hamal_others";
						} else if (type.equals("basely")) {
							typePath = "kholagy/st_mary_basily_sanawy_others";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/st_mary_gergory_sanawy_others";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("eid_melad_after")) {

						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_basic_milad_after";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_basic_milad";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_basic_milad";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("barmoon_melad")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_baramon_milad_ayam";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_basic_baramon_milad";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_basic_baramon_milad";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("barmoon_melad_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_baramon_milad_sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_basic_baramon_milad";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_basic_baramon_milad";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("barmoon_melad_lastday")) {
						// From 17:00, unless the reader's after5 is set, the milad sheets are
						// used; otherwise the baramon sheets are used. For example, at 19:00 with
						// after5 false, basely gets kholagy/basely_basic_milad.xls. The same
						// switch appears for barmoon_melad_lastday_sun and both barmoon_gotas
						// lastday branches.
						if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 17 && !katamarasReader.after5) {
							if (type.equals("hamal")) {
								typePath = "kholagy/hamal_basic_milad";
							} else if (type.equals("basely")) {
								typePath = "kholagy/basely_basic_milad";
							} else if (type.equals("gergory")) {
								typePath = "kholagy/gergory_basic_milad";
							}
							typePath += ".xls";
						} else {
							if (type.equals("hamal")) {
								typePath = "kholagy/hamal_baramon_milad_ayam";
							} else if (type.equals("basely")) {
								typePath = "kholagy/basely_basic_baramon_milad";
							} else if (type.equals("gergory")) {
								typePath = "kholagy/gergory_basic_baramon_milad";
							}
							typePath += ".xls";
						}

					} else if (katamarasReader.eidName.equals("barmoon_melad_sat")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_baramon_milad_sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_basic_baramon_milad";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_basic_baramon_milad";
						}
						typePath += ".xls";

					} else if (katamarasReader.eidName.equals("barmoon_melad_lastday_sun")) {
						if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 17 && !katamarasReader.after5) {
							if (type.equals("hamal")) {
								typePath = "kholagy/hamal_basic_milad";
							} else if (type.equals("basely")) {
								typePath = "kholagy/basely_basic_milad";
							} else if (type.equals("gergory")) {
								typePath = "kholagy/gergory_basic_milad";
							}
							typePath += ".xls";
						} else {
							if (type.equals("hamal")) {
								typePath = "kholagy/hamal_baramon_milad_sun";
							} else if (type.equals("basely")) {
								typePath = "kholagy/basely_basic_baramon_milad";
							} else if (type.equals("gergory")) {
								typePath = "kholagy/gergory_basic_baramon_milad";
							}
							typePath += ".xls";
						}
					} else if (katamarasReader.eidName.equals("soom_Younah_Mon")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Younah_Mon";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Younah_days";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Younah_days";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_Younah_Tue")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Younah_Tue";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Younah_days";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Younah_days";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_Younah_Wed")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Younah_Wed";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Younah_days";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Younah_days";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_Younah_Thu")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Younah_Thurs";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Younah_Thurs";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Younah_Thurs";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("eid_7etan")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_basic_khetan";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_basic_khetan";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_basic_milad";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("ors_kana_elgalel")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_kana_elgalil";
						} else if (type.equals("basely")) {
							typePath = "kholagy/gergory_kana_elgalil";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_basic_milad";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("eid_gotas")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_basic_ghetas";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_basic_ghetas";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_basic_ghetas";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("eid_gotas_second_day")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_after_ghetas";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_after_ghetas";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_after_ghetas";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("barmoon_gotas")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_baramon_ghetas_ayam";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_basic_baramon_ghetas";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_basic_baramon_ghetas";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("barmoon_gotas_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_baramon_ghetas_sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_basic_baramon_ghetas";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_basic_baramon_ghetas";
						}
						typePath += ".xls";

					} else if (katamarasReader.eidName.equals("barmoon_gotas_lastday")) {
						if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 17 && !katamarasReader.after5) {
							if (type.equals("hamal")) {
								typePath = "kholagy/hamal_basic_ghetas";
							} else if (type.equals("basely")) {
								typePath = "kholagy/basely_basic_ghetas";
							} else if (type.equals("gergory")) {
								typePath = "kholagy/gergory_basic_ghetas";
							}
							typePath += ".xls";
						} else {
							if (type.equals("hamal")) {
								typePath = "kholagy/hamal_baramon_ghetas_ayam";
							} else if (type.equals("basely")) {
								typePath = "kholagy/basely_basic_baramon_ghetas";
							} else if (type.equals("gergory")) {
								typePath = "kholagy/gergory_basic_baramon_ghetas";
							}
							typePath += ".xls";
						}
					} else if (katamarasReader.eidName.equals("barmoon_gotas_sat")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_baramon_ghetas_sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_basic_baramon_ghetas";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_basic_baramon_ghetas";
						}
						typePath += ".xls";

					} else if (katamarasReader.eidName.equals("barmoon_gotas_lastday_sun")) {
						if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 17 && !katamarasReader.after5) {
							if (type.equals("hamal")) {
								typePath = "kholagy/hamal_basic_ghetas";
							} else if (type.equals("basely")) {
								typePath = "kholagy/basely_basic_ghetas";
							} else if (type.equals("gergory")) {
								typePath = "kholagy/gergory_basic_ghetas";
							}
							typePath += ".xls";
						} else {
							if (type.equals("hamal")) {
								typePath = "kholagy/hamal_baramon_ghetas_sun";
							} else if (type.equals("basely")) {
								typePath = "kholagy/basely_basic_baramon_ghetas";
							} else if (type.equals("gergory")) {
								typePath = "kholagy/gergory_basic_baramon_ghetas";
							}
							typePath += ".xls";
						}
					} else if (katamarasReader.eidName.equals("jesus_hakal")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_basic_Hakal";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Hakal";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Hakal";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_kber_week1_sat_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_Sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_Sun_1";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_Sun_1";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_kber_week1")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_week";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_week_1";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_week_1";
						}
						typePath += ".xls";

					} else if (katamarasReader.eidName.equals("soom_kber_week2_sat_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_Sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_Sun_2";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_Sun_2";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_kber_week2")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_week";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_week_2";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_week_2";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_kber_week3_sat_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_Sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_Sun_3";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_Sun_3";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_kber_week3")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_week";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_week_3";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_week_3";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_kber_week4_sat_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_Sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_Sun_4";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_Sun_4";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_kber_week4")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_week";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_week_4";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_week_4";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_kber_week5_sat_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_Sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_Sun_5";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_Sun_5";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_kber_week5")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_week";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_week_5";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_week_5";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_kber_week6_sat_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_Sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_Sun_6";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_Sun_6";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("soom_kber_week6")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Kabir_week";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Kabir_week_6";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Kabir_week_6";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("eid_beshara_sun")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_bashara_sun";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_bashara_sun";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_bashara_sun";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("eid_beshara")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_bashara";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_bashara";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_bashara";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("gomaa_ketam")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_Khatam";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_Khatam";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_Khatam";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("a7d_shaaneen")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_shaaneen";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_shaaneen";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_shaaneen";
						}
						typePath += ".xls";
					} else if (katamarasReader.eidName.equals("7ames_el_ahd")) {
						if (type.equals("hamal")) {
							typePath = "kholagy/hamal_el_aahd";
						} else if (type.equals("basely")) {
							typePath = "kholagy/basely_el_aahd";
						} else if (type.equals("gergory")) {
							typePath = "kholagy/gergory_el_aahd";
						}
						typePath += ".xls";
					}

					// Runs after typePath is final, on the same background thread, and fills
					// items.
					readExcelFileType(getApplicationContext());

					// The emitted value is not used by the callback; only completion matters.
					return false;
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).
				subscribe(status -> {
					ApplicationDialogs.dismissLoadingDialog(loadingDialog);

					// Installing the adapter selects position 0, which triggers the first
					// testAsynch.
					setSpinner(items);
					// Restores the entry carried over from a convert. The first index whose first
					// four id characters plus ".xls" equal the stored file name is selected. The
					// stored value is then cleared so later launches start at the first entry.
					if (app.getKholagyConvert() != null) {
						for (int i = 0; i < items.getKholagyIndexs().size(); i++) {
							String nameConv = items.getKholagyIndexs().get(i).getId().substring(0, 4);
							if ((nameConv + ".xls").equals(app.getKholagyConvert().getFilename())) {
								spinner.setSelection(i);
								break;
							}
						}
						app.setKholagyConvert(null);
					}
					// Only these two eidNames show the dallal button; a7d_shaaneen also gets the
					// enabled style and red text, and 7ames_el_ahd gets a fixed label.
					if (katamarasReader.eidName.equals("a7d_shaaneen")) {

						Button goto2 = findViewById(R.id.btn_go_dallal);
						goto2.setVisibility(View.VISIBLE);
						goto2.setBackgroundResource(R.drawable.button_enabled);
						goto2.setTextColor(Color.parseColor("#ff0000"));
					} else if (katamarasReader.eidName.equals("7ames_el_ahd")) {

						Button goto2 = findViewById(R.id.btn_go_dallal);
						goto2.setVisibility(View.VISIBLE);
						goto2.setText("الدلال");
					}
					// On these three days hamal hides the Agpya button.
					if (type.equals("hamal") && (katamarasReader.eidName.equals("eid_gotas") ||
							katamarasReader.eidName.equals("kyama") || katamarasReader.eidName.equals("eid_melad"))) {
						gergoryBasilyConvertor.setVisibility(View.GONE);

					}

				}));
	}


	/**
	 * Loads the selected entry: readData runs on an io thread, then the main thread renders it.
	 * The flags are checked in order. katamarasExcelSpecialData comes first, then specialData,
	 * then the plain sheet path. Only the plain path applies the language flags and the Sary
	 * filter and updates the convertor button.
	 */
	private void testAsynch() {
		xmlString = "";
		// Each selection shows a new wait dialog, dismissed at the end of whichever render path is
		// taken.
		loadingDialog = ApplicationDialogs.showLoadingDialog(this, getString(R.string.plz_wait));

		disposables.add(Observable.<Boolean>fromCallable(() -> {
					readData();
					return false;
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).
				subscribe(status -> {
					NestedScrollView2 v_nested = findViewById(R.id.v_nested);
					// Returns to the top so a newly selected entry starts at its beginning.
					v_nested.scrollTo(0, 0);
					if (katamarasExcelSpecialData) {
						// A branch whose getter returned null left content null, so an empty list
						// is given to the adapter instead.
						if (kholagyContentLa7n.getContent() == null) {
							kholagyContentLa7n.setContent(new ArrayList<khloagyContentItem>());
						}
						kholagAdapter = new KholagAdapter(MainActivity_kholagy.this, kholagyContentLa7n.getFontID(),
								kholagyContentLa7n.getContent(), true, true, true, true, specialData, isSanaksar, katamarasExcelSpecialData);
						textListView.setAdapter(kholagAdapter);
						ApplicationDialogs.dismissLoadingDialog(loadingDialog);
						return;
					}
					// String-list content is shown with all four languages on. When the list is
					// empty, a single blank title line is shown instead.
					if (specialData) {
						if (kholagyContentLa7n != null &&
								kholagyContentLa7n.getContent() != null &&
								kholagyContentLa7n.getContent().size() > 0) {

							kholagAdapter = new KholagAdapter(MainActivity_kholagy.this, kholagyContentLa7n.getFontID(),
									kholagyContentLa7n.getContent(), true, true, true, true, specialData, isSanaksar, katamarasExcelSpecialData);
							textListView.setAdapter(kholagAdapter);


						} else {
							ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
							khloagyContentItem itemss = new khloagyContentItem();
							itemss.setTitleOrComment(true);
							itemss.setTitleOrComment("");
							content.add(itemss);
							kholagyContentLa7n.setContent(content);


							kholagAdapter = new KholagAdapter(MainActivity_kholagy.this, kholagyContentLa7n.getFontID(),
									kholagyContentLa7n.getContent(), true, true, true, true, specialData, isSanaksar, katamarasExcelSpecialData);
							textListView.setAdapter(kholagAdapter);
						}
						ApplicationDialogs.dismissLoadingDialog(loadingDialog);
						return;

					}
					// Plain sheet path: the same position indexes items, as in readData.
					int index = spinner.getSelectedItemPosition();
					// The convertor is enabled only if the other type's asset folder holds a file
					// with the same four-character name. For example, basely with id "4012ab"
					// looks for "4012.xls" in kholagy/gergory.
					if (type.equals("basely")) {

						if (listAssetFiles("kholagy/gergory", items.getKholagyIndexs().get(index).getId().substring(0, 4) + ".xls")) {
							gergoryBasilyConvertor.setEnabled(true);
							gergoryBasilyConvertor.setBackgroundResource(R.drawable.button_enabled);

							gergoryBasilyConvertor.setTextColor(Color.parseColor("#ff0000"));

						} else {
							gergoryBasilyConvertor.setEnabled(false);
							gergoryBasilyConvertor.setBackgroundResource(R.drawable.button_disabled);

							gergoryBasilyConvertor.setTextColor(Color.parseColor("#000000"));

						}

					} else if (type.equals("gergory")) {
						if (listAssetFiles("kholagy/basely", items.getKholagyIndexs().get(index).getId().substring(0, 4) + ".xls")) {
							gergoryBasilyConvertor.setEnabled(true);
							gergoryBasilyConvertor.setBackgroundResource(R.drawable.button_enabled);

							gergoryBasilyConvertor.setTextColor(Color.parseColor("#ff0000"));

						} else {
							gergoryBasilyConvertor.setEnabled(false);
							gergoryBasilyConvertor.setBackgroundResource(R.drawable.button_disabled);

							gergoryBasilyConvertor.setTextColor(Color.parseColor("#000000"));

						}
					}

					// With Sary off, items whose isSary() is true are dropped and the special
					// flags are passed as false. With Sary on, the full list is shown, still
					// limited by the language flags.
					if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null &&
							kholagyContentLa7n.getContent().size() > 0) {

						if (!salwatSary) {
							ArrayList<khloagyContentItem> newList = new ArrayList<khloagyContentItem>();
							for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
								if (!kholagyContentLa7n.getContent().get(i).isSary()) {
									newList.add(kholagyContentLa7n.getContent().get(i));
								}
							}
							kholagAdapter = new KholagAdapter(MainActivity_kholagy.this, kholagyContentLa7n.getFontID(),
									newList, arabicAva, copAva, araCopAva, english, false, false, false);
						} else {
							kholagAdapter = new KholagAdapter(MainActivity_kholagy.this, kholagyContentLa7n.getFontID(),
									kholagyContentLa7n.getContent(), arabicAva, copAva, araCopAva, english, specialData, isSanaksar, false);
						}
						textListView.setAdapter(kholagAdapter);

					} else {

						// A sheet that failed to read or had no rows shows one blank title line.
						// With Sary on, that line is shown with all languages on.
						ArrayList<khloagyContentItem> content = new ArrayList<khloagyContentItem>();
						khloagyContentItem itemss = new khloagyContentItem();
						itemss.setTitleOrComment(true);
						itemss.setTitleOrComment("");
						content.add(itemss);
						kholagyContentLa7n.setContent(content);

						if (!salwatSary) {
							ArrayList<khloagyContentItem> newList = new ArrayList<khloagyContentItem>();
							for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
								if (!kholagyContentLa7n.getContent().get(i).isSary()) {
									newList.add(kholagyContentLa7n.getContent().get(i));
								}
							}
							kholagAdapter = new KholagAdapter(MainActivity_kholagy.this, kholagyContentLa7n.getFontID(),
									newList, arabicAva, copAva, araCopAva, english, false, false, false);
						} else {
							kholagAdapter = new KholagAdapter(MainActivity_kholagy.this, kholagyContentLa7n.getFontID(),
									kholagyContentLa7n.getContent(), true, true, true, true, specialData, isSanaksar, katamarasExcelSpecialData);
						}
						textListView.setAdapter(kholagAdapter);
					}
					ApplicationDialogs.dismissLoadingDialog(loadingDialog);
				}));
	}


	/**
	 * Runs on the main thread from the checkbox listeners and re-renders the current content with
	 * the current flags, without reading again. The three special flags are always passed as
	 * false, so special content is redrawn as plain content here.
	 */
	private void update() {
		// While the Arabic-Coptic box is disabled, araCopAva is forced false for this adapter only
		// and restored to true at the end. The stored choice is therefore still on when a later
		// sheet enables the box.
		boolean reset = false;
		if (!arabicCopticBox.isEnabled()) {
			araCopAva = false;
			reset = true;
		}
		if (!salwatSary) {
			ArrayList<khloagyContentItem> newList = new ArrayList<khloagyContentItem>();
			// A null content object or list gives an empty filtered list, so the adapter is still
			// replaced.
			if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null) {
				for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
					if (!kholagyContentLa7n.getContent().get(i).isSary()) {
						newList.add(kholagyContentLa7n.getContent().get(i));
					}
				}
			}
			if (kholagyContentLa7n != null && kholagyContentLa7n.getFontID() != null) {
				kholagAdapter = new KholagAdapter(MainActivity_kholagy.this, kholagyContentLa7n.getFontID(),
						newList, arabicAva, copAva, araCopAva, english, false, false, false);
			} else {
				// With no content object yet, the adapter is built with a null font id.
				kholagAdapter = new KholagAdapter(MainActivity_kholagy.this, null,
						newList, arabicAva, copAva, araCopAva, english, false, false, false);
			}
			textListView.setAdapter(kholagAdapter);
		} else {
			// With Sary on and no content loaded, the current adapter is left as it is.
			if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null) {
				kholagAdapter = new KholagAdapter(MainActivity_kholagy.this, kholagyContentLa7n.getFontID(),
						kholagyContentLa7n.getContent(), arabicAva, copAva, araCopAva, english, false, false, false);

				textListView.setAdapter(kholagAdapter);
			}
		}

		if (reset)
			araCopAva = true;

	}


	/**
	 * Adds one title per index row in row order, so spinner position i always refers to index row
	 * i. Titles are shown with the white item layout, and the drop-down uses the black one.
	 */
	public void setSpinner(kholagyItem items) {

		ArrayList<String> listKholagy = new ArrayList<String>();

		for (int i = 0; i < items.getKholagyIndexs().size(); i++) {


			String languageToLoad = "";
			languageToLoad = items.getKholagyIndexs().get(i).getTitle();
			listKholagy.add(languageToLoad);
		}

		adapterglav = new ArrayAdapter<String>(this, R.layout.spinner_item_white, listKholagy);


		adapterglav.setDropDownViewResource(R.layout.spinner_item_black);

		spinner.setAdapter(adapterglav);

	}

	/**
	 * Opens typePath from the assets and reads the first sheet of the workbook, making one
	 * kholagyIndexItem per row. Column 0 gives the id and column 1 the title. Any exception is
	 * printed and leaves items as it was at that point: null if the asset could not be opened, or
	 * with no index list if parsing failed later.
	 */
	private void readExcelFileType(Context context) {

		try {
			InputStream inputStream = context.getAssets().open(typePath);

			POIFSFileSystem fileSystem = new POIFSFileSystem(inputStream);

			HSSFWorkbook workBook = new HSSFWorkbook(fileSystem);
			HSSFSheet sheet = workBook.getSheetAt(0);

			items = new kholagyItem();
			ArrayList<kholagyIndexItem> list = new ArrayList<kholagyIndexItem>();
			kholagyIndexItem item = new kholagyIndexItem();

			Iterator rowIterator = sheet.rowIterator();
			while (rowIterator.hasNext()) {
				// A fresh item per row, so cells of one row never leak into the next.
				item = new kholagyIndexItem();

				HSSFRow row = (HSSFRow) rowIterator.next();
				Iterator iterator = row.cellIterator();
				while (iterator.hasNext()) {

					HSSFCell hssfCell = (HSSFCell) iterator.next();
					Log.d("tag", "Columnndex" + hssfCell.getColumnIndex() + "Cell Value: " + hssfCell.toString());

					// Each cell's text is passed through app.decodeText with the bytes of a fixed
					// string, and the column checks below use only the returned text.
					String symbol = hssfCell.toString();
					String textt = app.decodeText(this, "orsozoxi".getBytes(), symbol);
					if (hssfCell.getColumnIndex() == idAndFontColumn) {

						// Values of one character or less are ignored, so such a cell leaves the
						// id or title unset.
						if (textt.toString().length() > 1)

							item.setId(textt.toString());
					} else if (hssfCell.getColumnIndex() == titleColumn) {

						if (textt.toString().length() > 1)
							item.setTitle(textt.toString());
					}

				}
				// Every row is added, including rows without an id or title, so spinner positions
				// match sheet row order.
				list.add(item);
			}
			items.setKholagyIndexs(list);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads one content sheet into kholagyContentLa7n. The folder is chosen from type and the
	 * numeric id, then each row is turned into title items and text items. Integer.valueOf throws
	 * for a non-numeric id; the exception is caught like any other, and the content list stays
	 * null.
	 */
	@SuppressWarnings("resource")
	private void readExcelFile(String id, Context context, String assetName, boolean tomsa7) {

		try {
			// A new content object comes first, so a failed read leaves no content rather than the
			// previous entry's. testAsynch then shows one blank line.
			kholagyContentLa7n = new KholagyContentLa7n();
			ArrayList<khloagyContentItem> list = new ArrayList<khloagyContentItem>();
			// One item is shared across the cells of a row. Text columns fill it, and it is added
			// after the row ends; title columns add their own item at once and start a new one.
			khloagyContentItem item = new khloagyContentItem();

			InputStream inputStream;

			if (type.equals("all")) {
				// For "all": ids 4000–4999 use kholagy/gergory and 2000–3999 or 5000–9999 use
				// kholagy/normal. 1000–1999 also use normal, 900–999 use normal with any ".." in
				// the name collapsed, and ids below 900 or from 10000 use kholagy/monasbat. For
				// example, 950 opens kholagy/normal/950.xls and 12000 opens
				// kholagy/monasbat/12000.xls.
				if (Integer.valueOf(id) >= 2000 && Integer.valueOf(id) < 10000) {
					if (Integer.valueOf(id) >= 4000 && Integer.valueOf(id) < 5000) {
						inputStream = context.getAssets().open("kholagy/gergory/" + assetName);
					} else {
						inputStream = context.getAssets().open("kholagy/normal/" + assetName);
					}
				} else if (Integer.valueOf(id) >= 1000 && Integer.valueOf(id) < 10000) {
					inputStream = context.getAssets().open("kholagy/normal/" + assetName);
				} else if (Integer.valueOf(id) >= 900 && Integer.valueOf(id) < 10000) {
					inputStream = context.getAssets().open("kholagy/normal/" + assetName.replace("..", "."));
				} else if (Integer.valueOf(id) < 900 || Integer.valueOf(id) >= 10000) {
					inputStream = context.getAssets().open("kholagy/monasbat/" + assetName);
				} else {
					inputStream = null;
				}
			} else if (Integer.valueOf(id) < 900 || Integer.valueOf(id) >= 10000) {
				Log.d("orso", "path:-" + "kholagy/monasbat/" + assetName);
				inputStream = context.getAssets().open("kholagy/monasbat/" + assetName);


			} else if (type.equals("basely")) {
				Log.d("orso", "path:-" + "kholagy/basely/" + assetName);
				// basely takes 4000–4999 from its own folder and every other id from
				// kholagy/normal; gergory mirrors this with kholagy/gergory.
				if (Integer.valueOf(id) >= 4000 && Integer.valueOf(id) < 5000) {
					inputStream = context.getAssets().open("kholagy/basely/" + assetName);
				} else {
					inputStream = context.getAssets().open("kholagy/normal/" + assetName);
				}

			} else if (type.equals("gergory")) {

				if (Integer.valueOf(id) >= 4000 && Integer.valueOf(id) < 5000) {
					inputStream = context.getAssets().open("kholagy/gergory/" + assetName);
				} else {
					inputStream = context.getAssets().open("kholagy/normal/" + assetName);
				}

			} else if (type.equals("hamal")) {
				// hamal always reads from kholagy/normal, collapsing any ".." in the name.
				inputStream = context.getAssets().open("kholagy/normal/" + assetName.replace("..", "."));
			} else {
				inputStream = null;
			}
			POIFSFileSystem fileSystem = new POIFSFileSystem(inputStream);
			HSSFWorkbook workBook = new HSSFWorkbook(fileSystem);
			HSSFSheet sheet = workBook.getSheetAt(0);

			// Cleared before parsing so the Arabic listener sees only this sheet's state.
			foundCoptic = false;
			foundArabicCoptic = false;
			foundArabic = false;
			Iterator rowIterator = sheet.rowIterator();
			while (rowIterator.hasNext()) {
				HSSFRow hssfRow = (HSSFRow) rowIterator.next();
				Iterator iterator = hssfRow.cellIterator();
				// set when the row holds text cells that must be added as one item
				Boolean itemcreate = false;
				while (iterator.hasNext()) {
					HSSFCell hssfCell = (HSSFCell) iterator.next();


					String symbol = hssfCell.toString();
					String textt = app.decodeText(this, "orsozoxi".getBytes(), symbol);
					// Rows 0 and 1 carry header data in column 0. Row 0 gives the number (if
					// longer than one character) and row 1 the font id, with an empty cell giving
					// "". Row 0 column 1 gives the title; other cells of these rows are still read
					// as content.
					if (hssfCell.getColumnIndex() == idAndFontColumn && hssfCell.getRowIndex() == 0) {

						if (textt.toString().length() > 1) {
							kholagyContentLa7n.setNumber(textt.toString());
						}
					} else if (hssfCell.getColumnIndex() == idAndFontColumn && hssfCell.getRowIndex() == 1) {
						String fontID = textt.toString();
						if (fontID.equals(null) || fontID.equals("")) {
							kholagyContentLa7n.setFontID("");
						} else {
							kholagyContentLa7n.setFontID(fontID);
						}

					} else if (hssfCell.getColumnIndex() == titleColumn && hssfCell.getRowIndex() == 0) {

						if (textt.toString().length() > 1) {
							kholagyContentLa7n.setTitle(textt.toString());
						}
					} else if (hssfCell.getColumnIndex() == subTitleColumn && textt.toString().length() > 1) {
						item.setTitleOrComment(true);
						item.setTitleOrComment(textt.toString());

						list.add(item);
						item = new khloagyContentItem();

					} else if (hssfCell.getColumnIndex() == subTitleColumn && textt.toString().length() > 1) {
						item.setTitleOrComment(true);
						item.setTitleOrComment(textt.toString());

						list.add(item);
						item = new khloagyContentItem();
					} else if (hssfCell.getColumnIndex() == subTitleSaryColumn && textt.toString().length() > 1) {
						item.setTitleOrComment(true);
						item.setTitleOrComment(textt.toString());
						item.setSary(true);

						list.add(item);
						item = new khloagyContentItem();

					} else if (hssfCell.getColumnIndex() == arabicColumn && textt.toString().length() > 1) {
						item.setArabicFound(true);
						item.setTitleOrComment(false);
						item.setSary(false);
						item.setArabicText(textt.toString());
						itemcreate = true;

					} else if (hssfCell.getColumnIndex() == arabicCopticColumn && textt.toString().length() > 1) {
						Log.d("orso", "path:-" + textt.toString());
						item.setArabicCopticFound(true);
						item.setTitleOrComment(false);
						item.setSary(false);
						item.setArabicCopticText(textt.toString());
						itemcreate = true;
					} else if (hssfCell.getColumnIndex() == coptiColumn && textt.toString().length() > 1) {
						item.setCopticFound(true);
						item.setTitleOrComment(false);
						item.setSary(false);
						item.setCopticText(textt.toString());
						itemcreate = true;
					} else if (hssfCell.getColumnIndex() == arabicSaryColumn && textt.toString().length() > 1) {
						item.setArabicFound(true);
						item.setTitleOrComment(false);
						item.setSary(true);
						item.setArabicText(textt.toString());
						itemcreate = true;

					} else if (hssfCell.getColumnIndex() == arabicCopticSaryColumn && textt.toString().length() > 1) {
						item.setArabicCopticFound(true);
						item.setTitleOrComment(false);
						item.setSary(true);
						item.setArabicCopticText(textt.toString());
						itemcreate = true;
					} else if (hssfCell.getColumnIndex() == coptiSaryColumn && textt.toString().length() > 1) {
						item.setCopticFound(true);
						item.setTitleOrComment(false);
						item.setSary(true);
						item.setCopticText(textt.toString());
						itemcreate = true;
					} else if (hssfCell.getColumnIndex() == englishColumn && textt.toString().length() > 1) {
						// English keeps whatever Sary state the earlier columns of the row set,
						// since the if only rewrites false as false.
						item.setEnglishFound(true);
						item.setTitleOrComment(false);
						if (!item.isSary())
							item.setSary(false);
						item.setEnglishText(textt.toString());
						itemcreate = true;
					}

				}
				// At most one text item per row; a row with only title cells or empty cells adds
				// nothing here.
				if (itemcreate) {
					list.add(item);

					item = new khloagyContentItem();
				}

			}


			// Set only after the whole sheet is read, so an exception part-way leaves the content
			// null.
			kholagyContentLa7n.setContent(list);


		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Returns true only if the asset folder listing contains exactly this file name; it does not
	 * look into subfolders. An empty listing or an IOException gives false, which leaves the
	 * convertor disabled.
	 */
	private boolean listAssetFiles(String path, String name) {

		try {
			String[] list = getAssets().list(path);
			if (list.length > 0) {
				boolean find = false;
				// This is a folder
				for (String file : list) {
					if (file.equals(name))
						find = true;
				}
				return find;
			}
		} catch (IOException e) {
		}

		return false;
	}


	/**
	 * Every touch reaches the gesture detector before the views, so a fling anywhere on the screen
	 * changes the entry. A consumed fling is not passed on to the scroll view or list.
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
	 * Turns horizontal flings into spinner steps.
	 */
	private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
							   float velocityY) {

			// Too much vertical travel means a scroll, not a swipe. For example, a fling from
			// (400,300) to (200,320) drifts 20 px, so it passes this check. With 200 px leftward
			// and a speed of 900, it then selects the previous entry.
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				return false;

			// right to left swipe
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				// A right-to-left fling moves to the previous entry. At position 0 nothing
				// changes, but the fling is still consumed.
				Log.d("log", "left");
				if (spinner.getSelectedItemPosition() > 0 && spinner
						.getCount() >= 1) {
					int itemNumber = spinner.getSelectedItemPosition() - 1;
					spinner.setSelection(itemNumber);
				}

				return true;


				// left to right swipe
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				// A left-to-right fling moves to the next entry, unless the last entry is already
				// selected.
				Log.d("log", "right");
				if (spinner.getSelectedItemPosition() < spinner
						.getCount() - 1 && spinner
						.getCount() > 1) {
					int itemNumber = spinner.getSelectedItemPosition() + 1;
					spinner.setSelection(itemNumber);
				}
				return true;
			}
			// Not a swipe: the event goes on to normal dispatch.
			return false;
		}
	}

	/**
	 * Maps month numbers 1 to 13 to the string resources c_1 to c_13; any other number gives an
	 * empty string. readData passes copticMonth + 1, so a reader month of 0 gives c_1.
	 */
	public String getmonthCoptic(int i) {
		if (i == 1) {
			return getString(R.string.c_1);
		} else if (i == 2) {
			return getString(R.string.c_2);
		} else if (i == 3) {
			return getString(R.string.c_3);
		} else if (i == 4) {
			return getString(R.string.c_4);
		} else if (i == 5) {
			return getString(R.string.c_5);
		} else if (i == 6) {
			return getString(R.string.c_6);
		} else if (i == 7) {
			return getString(R.string.c_7);
		} else if (i == 8) {
			return getString(R.string.c_8);
		} else if (i == 9) {
			return getString(R.string.c_9);
		} else if (i == 10) {
			return getString(R.string.c_10);
		} else if (i == 11) {
			return getString(R.string.c_11);
		} else if (i == 12) {
			return getString(R.string.c_12);
		} else if (i == 13) {
			return getString(R.string.c_13);
		}
		return "";
	}

}
