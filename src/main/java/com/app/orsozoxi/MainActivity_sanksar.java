/*
 * Shows a list of daily text entries for a date, chosen from a spinner, and lets the user copy,
 * share or highlight the shown entry. A date reaches ReadData by three paths: the delayed setup in
 * onCreate (today, or the next day after 17:00), the date picker listener, and onResume when app
 * holds a Coptic date. Each path first checks the day against Easter, Easter plus 39 days and
 * Easter plus 49 days from getOrthodoxEaster to pick a special file. ReadData fills sayerTitle for
 * the spinner and sayer with the matching bodies. A spinner selection makes loadData put the body
 * at that position into bibleList for the list adapter, and swipes step the spinner.
 */
package com.app.orsozoxi;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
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
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.DBAdapter_highlightAgpya;
import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Adapters.SanaksarAdapter;
import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.Views.NonScrollListView;
import com.github.clans.fab.FloatingActionMenu;
import com.hieupt.android.standalonescrollbar.StandaloneScrollBar;
import com.hieupt.android.standalonescrollbar.ViewExtensionsKt;
import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;
import com.ibm.icu.util.CopticCalendar;
import com.navdrawer.SimpleSideDrawer;

import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity_sanksar extends BaseActivity implements View.OnClickListener{
	private MediaPlayer mediaPlayer;
	private Button playmusic;
	Spinner spinner2;
	private Context ctx;
	/**
	 * dayy, monthh and yearr hold the date last seeded or picked. onCreateDialog builds the picker
	 * from them, and onDateSet overwrites them with the choice, using Calendar's 0-based month.
	 */
	int dayy,monthh,yearr;
	int pos = 0;

	private FloatingActionMenu mHomeFloatingActionMenu;

	private GestureDetector gestureDetector2;
	/**
	 * Fling thresholds, in pixels and pixels per second, used by SwipeDetector.onFling.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * Turns horizontal flings into one-step moves of the spinner selection.
	 */
	private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			// A fling that drifts more than 250 px vertically is ignored, so scrolling the text up
			// and down never changes the entry.
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				return false;
			// A leftward move of more than 120 px at over 200 px/s selects the previous item. For
			// example, a move from x=400 to x=250 is 150 px, so position 3 becomes 2. At position
			// 0 nothing changes, but the fling still counts as handled.
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				Log.d("log", "left");
				if(spinner2!=null&&spinner2.getSelectedItemPosition()>0&&spinner2.getCount()>=1){
					spinner2.setSelection(spinner2.getSelectedItemPosition()-1);
				}
				return true;
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				Log.d("log", "right");
				// A rightward fling selects the next item only while one exists, so the last
				// position stays put. The new selection then reaches loadData through
				// onItemSelected.
				if(spinner2!=null&&spinner2.getSelectedItemPosition()<(spinner2.getCount()-1)&&spinner2.getCount()>1){
					spinner2.setSelection(spinner2.getSelectedItemPosition()+1);
				}
				return true;
			}
			return false;
		}

	}
	private NonScrollListView textListView;
	/**
	 * Holds at most one Bible, the body for the selected spinner position. loadData rebuilds it,
	 * and onClick and highlight read index 0.
	 */
	List<Bible> bibleList;
	SanaksarAdapter agpyaAdapter;
	int counterr,chaptersnumbers ;
	ArrayAdapter<String> adapterglav;
	/**
	 * ReadData fills sayer and sayerTitle in the same pass, so index i of each belongs to spinner
	 * position i.
	 */
	ArrayList<String> sayer;
	ArrayList<String> sayerTitle;
	SimpleSideDrawer slide_me;

	CopticCalendar copticCalendar;
	/**
	 * Holds the "year month-name day" text of the shown date, which is put in front of copied and
	 * shared text.
	 */
	String sanksarDayTitle = "";

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sanksar__main);

		// Created before the delayed setup, so dispatchTouchEvent and onTouchEvent can use it at
		// once.
		gestureDetector2 = new GestureDetector(new SwipeDetector());
		//set layout scroll
		NestedScrollView2 nsv = this.findViewById(R.id.v_nested);
		StandaloneScrollBar vScrollBar = this.findViewById(R.id.scrollbar);
		ViewExtensionsKt.attachTo(vScrollBar, nsv);

		// With no saved preference, or with white background off, the scroll view gets the
		// drawable background. A white setting leaves the layout's own background here, while
		// loadData later paints plain white.
		WhiteBackgroundActivition config = new SavePrefs<WhiteBackgroundActivition>(
				this, WhiteBackgroundActivition.class).load();
		if(config!=null) {
			if (!config.isWhiteBackground()) {
				nsv.setBackgroundResource(R.drawable.background);
			}
		} else {
			nsv.setBackgroundResource(R.drawable.background);
		}

		final Button btn_slide = findViewById(R.id.btn_slide);

		slide_me = new SimpleSideDrawer( this );
		slide_me.setLeftBehindContentView( R.layout.left_menu_ex );
		btn_slide.setVisibility(View.VISIBLE);

		// The ExpandableListAdapter below reads Slider's header and child lists, so they must be
		// prepared first.
		Slider.prepareListData(this);

		ExpandableListView lvExp = findViewById(R.id.lvExp);

		ExpandableListAdapter listAdapter = new ExpandableListAdapter(this,
				this, Slider.listDataHeader, Slider.listDataChild);

		lvExp.setAdapter(listAdapter);
		btn_slide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});

		// The rest of setup runs 200 ms later. Until then spinner2, sayer, sayerTitle, bibleList,
		// ctx, copticCalendar and mediaPlayer are null, and onFling checks spinner2 for null.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.music);
				playmusic = findViewById(R.id.btn_play_music);
				playmusic.setBackgroundResource(R.drawable.btn_play);
				playmusic.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// When not playing, the old player is released and a new one is created. A
						// tap after a pause also lands here, so playback restarts from the
						// beginning rather than resuming.
						if(!mediaPlayer.isPlaying()){
							mediaPlayer.release();
							mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.music);

							playSong();
							// Set after playSong, which itself sets btn_play, so the pause image
							// is the one that stays.
							playmusic.setBackgroundResource(R.drawable.btn_pause);

						}else{
							playmusic.setBackgroundResource(R.drawable.btn_play);
							mediaPlayer.pause();
						}
					}
				});
				initFloating();

				sayer = new ArrayList<String>();
				sayerTitle = new ArrayList<String>();
				spinner2 =findViewById(R.id.spinner12);
				setTitle(getString(R.string.t_sanksar));

				copticCalendar = new CopticCalendar();
				ctx=MainActivity_sanksar.this;
				counterr=0;
				// Keeps the display on while this activity's window is shown.
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				new checksim();
				bibleList = new ArrayList<Bible>();

				gcmMessageView = findViewById(R.id.gcm_msg);

				chaptersnumbers=0;

				textListView = findViewById(R.id.liss1);



				textListView.setBackgroundColor(Color.TRANSPARENT);
				textListView.setDivider(null);
				textListView.setClickable(false);


				// Every selection, including one made by a swipe, rebuilds the shown entry from
				// sayer.
				spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View view, int position, long id) {
						int sindex=spinner2.getSelectedItemPosition();


						loadData();


					}
					@Override
					public void onNothingSelected(AdapterView<?> adapter) {
						// do nothing
					}
				});






				// Opens the Coptic date picker screen. When this activity returns, onResume reads
				// app.getCopticDate().
				final Button prayBtnCoptic = findViewById(R.id.dailyyseaCoptic);
				prayBtnCoptic.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(MainActivity_sanksar.this,SanksarCopticDataPickerActivity.class);
						startActivity(intent);
					}
				});


				final Button prayBtn = findViewById(R.id.dailyysea);
				prayBtn.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// Seeds yearr, monthh and dayy with today before showDialog(999).
						// onCreateDialog builds the managed dialog from these values when it first
						// creates the dialog for that id.
						Calendar cal=Calendar.getInstance();
						java.sql.Date now = new Date(System.currentTimeMillis());
						String dat[]=now.toGMTString().split(" ");
						int day=cal.get(Calendar.DAY_OF_MONTH);
						int month=cal.get(Calendar.MONTH);
						String year=dat[1];
						yearr = cal.get(Calendar.YEAR);
						monthh = cal.get(Calendar.MONTH);
						dayy = cal.get(Calendar.DAY_OF_MONTH);
						showDialog(999);

					}
				});

				// The alert uses the same 17:00 threshold that moves the shown day forward below.
				ShowAfter5Message();
				Calendar now = Calendar.getInstance();
				now.set(Calendar.HOUR_OF_DAY,now.get(Calendar.HOUR_OF_DAY));
				Log.d("orso","now"+now.getTime());
				// Easter for the current civil year, computed before the day may move forward.
				Calendar orth = getOrthodoxEaster(now.get(Calendar.YEAR));
				//if after 5 pm
				if(now.get(Calendar.HOUR_OF_DAY)>=17){//get next day
					// After 17:00 the following day's entry is shown. now and copticCalendar advance
					// by one day here, so the Easter checks below test that day, and copticToString
					// reads it.
					now.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR)+1);
					copticCalendar.set(Calendar.DAY_OF_YEAR,copticCalendar.get(Calendar.DAY_OF_YEAR)+1);
				}
				// Only year, month and day are compared, because orth carries the current time of
				// day. A match reads the Easter file through copticToString(0) and fills
				// sanksarDayTitle.
				if(orth.get(Calendar.YEAR)==now.get(Calendar.YEAR)&&orth.get(Calendar.DAY_OF_MONTH)==now.get(Calendar.DAY_OF_MONTH)&&orth.get(Calendar.MONTH)==now.get(Calendar.MONTH)){
					isEaster = true;
					sanksarDayTitle = copticToString(0);
				}
				// Easter plus 39 days selects mode 1. For Easter on 16 April 2023, that is 25 May.
				orth.set(Calendar.DAY_OF_YEAR, orth.get(Calendar.DAY_OF_YEAR)+39);
				if(orth.get(Calendar.YEAR)==now.get(Calendar.YEAR)&&orth.get(Calendar.DAY_OF_MONTH)==now.get(Calendar.DAY_OF_MONTH)&&orth.get(Calendar.MONTH)==now.get(Calendar.MONTH)){
					isSood = true;
					sanksarDayTitle = copticToString(1);
				}
				// orth was already moved by 39 days, so it is recomputed before 49 is added. For
				// the same year this gives 4 June and mode 2.
				orth = getOrthodoxEaster(now.get(Calendar.YEAR));
				orth.set(Calendar.DAY_OF_YEAR, orth.get(Calendar.DAY_OF_YEAR)+49);
				if(orth.get(Calendar.YEAR)==now.get(Calendar.YEAR)&&orth.get(Calendar.DAY_OF_MONTH)==now.get(Calendar.DAY_OF_MONTH)&&orth.get(Calendar.MONTH)==now.get(Calendar.MONTH)){
					isKamasen = true;
					sanksarDayTitle = copticToString(2);
				}
				// When no feast matches, the normal per-day file is read through mode -1.
				if(!isEaster&&!isKamasen&&!isSood){
					sanksarDayTitle = copticToString(-1);
				}

				// Opens the spinner's drop-down 100 ms later so the freshly read titles are
				// offered. The step is skipped if the activity is finishing or destroyed by then.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if(isFinishing() || isDestroyed()) {
							return;
						}
						spinner2.performClick();
					}
				}, 100);


			}
		}, 200);


	}

	/**
	 * Shows an alert when the hour is 17 or later, unless kam.eidName equals one of the listed
	 * values or contains "sabt_farah". The OK button only dismisses it.
	 */
	private void ShowAfter5Message() {
		katamarsReaders kam = new katamarsReaders(this, false);
		Calendar now = Calendar.getInstance();
		if(now.get(Calendar.HOUR_OF_DAY)>=17 && !kam.eidName.equals("kyama") && !kam.eidName.equals("gomaa_azema") && !kam.eidName.contains("sabt_farah") && !kam.eidName.equals("barmoon_gotas_lastday") && !kam.eidName.equals("barmoon_gotas_lastday_sun") && !kam.eidName.equals("eid_gotas") && !kam.eidName.equals("barmoon_melad_lastday") && !kam.eidName.equals("eid_melad")) {
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.logo)
					.setTitle(getString(R.string.alert))
					.setMessage(getString(R.string.alert_5_sanksar))
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}

					})
					.show();
		}
	}

	/**
	 * Routes the copy, highlight and share buttons to this activity's onClick. The menu button
	 * toggles the menu with animation, and a touch outside closes it.
	 */
	private void initFloating(){
		mHomeFloatingActionMenu = findViewById(R.id.menu_options);
		mHomeFloatingActionMenu.setIconAnimated(false);
		mHomeFloatingActionMenu.setClosedOnTouchOutside(true);
		mHomeFloatingActionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mHomeFloatingActionMenu.toggle(true);
			}
		});
		findViewById(R.id.fb_copy).setOnClickListener(this);
		findViewById(R.id.fb_highlight).setOnClickListener(this);
		findViewById(R.id.fb_share).setOnClickListener(this);


	}

	@Override
	public void onBackPressed() {
		// Back first closes an open floating menu; only a second press leaves the activity.
		if(mHomeFloatingActionMenu != null && mHomeFloatingActionMenu.isOpened()){
			mHomeFloatingActionMenu.toggle(true);
		}else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {


		String sanksarmonth = sanksarDayTitle;
		// With nothing loaded, every action only closes the menu, so get(0) below is never reached
		// on an empty list.
		if(bibleList.isEmpty()){
			mHomeFloatingActionMenu.toggle(false);
			return;
		}
		switch (v.getId()) {
			case R.id.fb_copy:
				mHomeFloatingActionMenu.toggle(false);
				// Expects bibleList to hold the selected entry, since get(0) is used directly.
				app.copyText(MainActivity_sanksar.this,
						getString(R.string.sanksar_day) + " " + sanksarmonth + "\n" +
												   spinner2.getSelectedItem().toString() + "\n" +
												   bibleList.get(0).getNick());
				break;
			case R.id.fb_highlight:
				mHomeFloatingActionMenu.toggle(false);
				highlight(0);
				break;
			case R.id.fb_share:
				mHomeFloatingActionMenu.toggle(false);
				// The shared text has the same three lines as the copied text: the day label with
				// sanksarDayTitle, the selected spinner title, and the entry body.
				app.shareText(MainActivity_sanksar.this,
						getString(R.string.sanksar_day) + " " + sanksarmonth + "\n" +
												   spinner2.getSelectedItem().toString() + "\n" +
												   bibleList.get(0).getNick());
				break;

		}
	}

	/**
	 * Toggles a stored highlight for the entry's text. If fetchOne returns a non-empty value, that
	 * value is deleted; otherwise the text is inserted. The database is opened and closed around
	 * each call, and the adapter is then notified so the rows are rebound.
	 */
	private void highlight(int position) {
		String text = bibleList.get(position).getNick();

		DBAdapter_highlightAgpya db=new DBAdapter_highlightAgpya(ctx);
		db.open();
		if(!db.fetchOne(text).equals("")){
			db.deleteone(db.fetchOne(text));
		}else{
			db.insert(text);
		}
		db.close();

		agpyaAdapter.notifyDataSetChanged();
	}

	/**
	 * Computes the Julian-calendar Easter as 22 March plus d plus e days, then adds 13 days to
	 * express it as a Gregorian date, a shift that holds for 1900 to 2099. Only year, month and
	 * day are set, so the time stays at the moment of the call.
	 */
	public Calendar getOrthodoxEaster(int year){
		Calendar orthodoxEaster = Calendar.getInstance();
		int a = year % 4;
		int b = year % 7;
		int c = year % 19;
		int d = (19 * c + 15) % 30;
		int e = (2 * a + 4 * b + 6 * d + 6) % 7;
		int f = d + e;

		// The month index is 2, 3 or 4 for March, April or May. Trace for 2023: a=3, b=0, c=9,
		// d=6, e=6, f=12. Then f+13=25 is over 9 but not over 39, so April day f+4 gives 16 April.
		// A May date is f-26 because March and April together have 61 days.
		if(f + 13 > 39)
			orthodoxEaster.set(year,4,f-26);
		else if(f + 13 > 9)
			orthodoxEaster.set(year,3,f+4);
		else
			orthodoxEaster.set(year,2,f+35);
		return orthodoxEaster;
	}

	/**
	 * Also resets the three feast flags, so the next date check starts from false. An entry is
	 * added only when the selection lies inside sayer; otherwise the list shows empty. The scroll
	 * position goes back to the top.
	 */
	protected void loadData() {
		bibleList.clear();
		isEaster = false; isKamasen = false; isSood = false;
		if(spinner2.getSelectedItemPosition() != -1 && spinner2.getSelectedItemPosition() < sayer.size())
			bibleList.add(new Bible("",sayer.get(spinner2.getSelectedItemPosition())));
		agpyaAdapter = new SanaksarAdapter(ctx, R.layout.row_agpya_item, bibleList);
		textListView.setAdapter(agpyaAdapter);
		agpyaAdapter.notifyDataSetChanged();

		NestedScrollView2 nsv = this.findViewById(R.id.v_nested);
		nsv.scrollTo(0, 0);

		// Unlike onCreate, a white setting here paints plain white; every other case gets the
		// drawable.
		WhiteBackgroundActivition backgroundConfig = new SavePrefs<WhiteBackgroundActivition>(this, WhiteBackgroundActivition.class).load();
		if(backgroundConfig!=null){
			if(backgroundConfig.isWhiteBackground()){
				nsv.setBackgroundColor(Color.parseColor("#ffffff"));
			}else {
				nsv.setBackgroundResource(R.drawable.background);
			}
		}else {
			nsv.setBackgroundResource(R.drawable.background);
		}
	}

	TextView gcmMessageView;
	private boolean isEaster = false, isKamasen = false, isSood = false;
	/**
	 * Reads copticCalendar as already set, which onCreate advances one day after 17:00, then calls
	 * ReadData with the given mode and returns "year month-name day". thatMonth is given the YEAR
	 * field. Month numbers become 1 to 13 by adding 1 to Calendar.MONTH.
	 */
	public String copticToString(int day) {
		String thatDay = String.valueOf(copticCalendar.get(copticCalendar.DAY_OF_MONTH));
		String thatMonth = String.valueOf(copticCalendar.get(copticCalendar.YEAR));

		int monthnumber = copticCalendar.get(copticCalendar.MONTH) + 1;
		if(day == -1) {
			// For a Coptic year whose last two digits are divisible by 4, month 4 day 27 reads the
			// day-28 file, and days 28 and 29 read the day-29 file. For example, year 1740, month
			// 4, day 27 reads "04 (28)". substring(2, 4) expects a year of at least four digits.
			if (Integer.valueOf(thatMonth.substring(2, 4)) % 4 == 0 && monthnumber == 4) {
				if(copticCalendar.get(copticCalendar.DAY_OF_MONTH) == 27) {
					ReadData(28, monthnumber, copticCalendar.get(copticCalendar.YEAR), day);
				} else if(copticCalendar.get(copticCalendar.DAY_OF_MONTH) == 29 || copticCalendar.get(copticCalendar.DAY_OF_MONTH) == 28) {
					ReadData(29, monthnumber, copticCalendar.get(copticCalendar.YEAR), day);
				} else
					ReadData(copticCalendar.get(copticCalendar.DAY_OF_MONTH), monthnumber, copticCalendar.get(copticCalendar.YEAR), day);
			} else
				ReadData(copticCalendar.get(copticCalendar.DAY_OF_MONTH), monthnumber, copticCalendar.get(copticCalendar.YEAR), day);
		} else {
			ReadData(copticCalendar.get(copticCalendar.DAY_OF_MONTH), monthnumber, copticCalendar.get(copticCalendar.YEAR), day);
		}
		Log.d("sanksar",thatDay + " " +copticMonth(monthnumber)+" "+thatMonth);
		return thatMonth+" "+copticMonth(monthnumber)+" "+thatDay;
	}

	/**
	 * Maps 1 to 13 onto the strings c_1 to c_13; any other number gives an empty string.
	 */
	public String copticMonth(int monthNumber) {
		if(monthNumber == 1)
			return  getString(R.string.c_1);
		else if(monthNumber == 2)
			return  getString(R.string.c_2);
		else if(monthNumber == 3)
			return  getString(R.string.c_3);
		else if(monthNumber == 4)
			return  getString(R.string.c_4);
		else if(monthNumber == 5)
			return  getString(R.string.c_5);
		else if(monthNumber == 6)
			return  getString(R.string.c_6);
		else if(monthNumber == 7)
			return  getString(R.string.c_7);
		else if(monthNumber == 8)
			return  getString(R.string.c_8);
		else if(monthNumber == 9)
			return  getString(R.string.c_9);
		else if(monthNumber == 10)
			return  getString(R.string.c_10);
		else if(monthNumber == 11)
			return  getString(R.string.c_11);
		else if(monthNumber == 12)
			return  getString(R.string.c_12);
		else if(monthNumber == 13)
			return  getString(R.string.c_13);
		else
			return "";
	}

	/**
	 * Id that the dailyysea button passes to showDialog.
	 */
	static final int DATE_DIALOG_ID = 999;
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DATE_DIALOG_ID:
				return new DatePickerDialog(this, datePickerListener,
						yearr, monthh,dayy);
		}
		return super.onCreateDialog(id);
	}

	/**
	 * onDateSet turns the picked civil date into a Coptic date and stores its title. It then runs
	 * the same feast checks as onCreate against the picked day, reads the matching file and
	 * reloads the list.
	 */
	private DatePickerDialog.OnDateSetListener
			datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {
			yearr = selectedYear;
			monthh = selectedMonth;
			dayy = selectedDay;

			System.out.println(dayy+" "+monthh+" "+yearr);

			Calendar nowcc = Calendar.getInstance();nowcc.set(Calendar.HOUR_OF_DAY,nowcc.get(Calendar.HOUR_OF_DAY));


			// thatDay is the picked date at the current time of day. Its millisecond distance from
			// nowcc is therefore a whole number of days, except across a daylight-saving shift.
			Calendar thatDay = Calendar.getInstance();
			//set date
			thatDay.set(Calendar.DAY_OF_MONTH,dayy);
			thatDay.set(Calendar.MONTH,monthh);
			thatDay.set(Calendar.YEAR,yearr);
			thatDay.set(Calendar.HOUR_OF_DAY,nowcc.get(Calendar.HOUR_OF_DAY));
			thatDay.set(Calendar.MINUTE,nowcc.get(Calendar.MINUTE));
			thatDay.set(Calendar.SECOND,nowcc.get(Calendar.SECOND));

			Log.d("orso","thatday"+thatDay.getTime());
			Log.d("orso","today"+nowcc.getTime());
			Log.d("orso","thatday"+thatDay.getTime().toGMTString());
			Log.d("orso","today"+nowcc.getTime().toGMTString());

			// Integer division truncates toward zero. Two days ahead gives 172800000 / 86400000 =
			// 2, but if a clock shift makes the gap 1.96 days, the result is 1.
			long diff = (thatDay.getTimeInMillis() - nowcc.getTimeInMillis())/(24*60*60*1000);
			String calc = ""+diff;
			Integer days = Integer.valueOf(calc);
			CopticCalendar thatCoptic = new CopticCalendar();
			System.out.println("dayss"+days);
			// thatCoptic is today moved by days, then given the same clock time as nowcc, so it
			// should match thatDay to the second.
			thatCoptic.set(Calendar.DAY_OF_YEAR,thatCoptic.get(Calendar.DAY_OF_YEAR)+days);
			thatCoptic.set(Calendar.HOUR_OF_DAY,nowcc.get(Calendar.HOUR_OF_DAY));
			thatCoptic.set(Calendar.MINUTE,nowcc.get(Calendar.MINUTE));
			thatCoptic.set(Calendar.SECOND,nowcc.get(Calendar.SECOND));
			System.out.println("dayssthatDayCoptic"+thatCoptic.getTime().toLocaleString());
			System.out.println("dayssthatDayCopticDay"+thatCoptic.get(Calendar.DAY_OF_MONTH));
			// If the local date-time strings differ, the truncated count was one day off, and the
			// day is stepped toward thatDay. In the 1.96-day example thatCoptic is a day early,
			// not after thatDay, so it gains one day. Only one step is made.
			if(!thatCoptic.getTime().toLocaleString().equals(thatDay.getTime().toLocaleString())){
				if(thatCoptic.getTime().after(thatDay.getTime()))
					thatCoptic.set(Calendar.DAY_OF_YEAR,thatCoptic.get(Calendar.DAY_OF_YEAR) - 1);
				else
					thatCoptic.set(Calendar.DAY_OF_YEAR,thatCoptic.get(Calendar.DAY_OF_YEAR) + 1);
				System.out.println("dayssthatDayCopticUpdated"+thatCoptic.getTime().toLocaleString());
				System.out.println("dayssthatDayCopticDayUpdated"+thatCoptic.get(Calendar.DAY_OF_MONTH));
			}
			// The month is read after the correction, so it matches the corrected day.
			int monthnumber = thatCoptic.get(Calendar.MONTH) + 1;
			System.out.println(thatCoptic.get(Calendar.DAY_OF_MONTH)+" "+monthnumber+" "+thatCoptic.get(Calendar.YEAR));
			String thatDay2 = String.valueOf((thatCoptic.get(Calendar.DAY_OF_MONTH)));
			String thatMonth2 = String.valueOf(thatCoptic.get(Calendar.YEAR));
			// thatMonth2 holds the Coptic year and is also used by the leap-year check below.
			sanksarDayTitle = thatMonth2 + " "+copticMonth((thatCoptic.get(Calendar.MONTH) + 1))+" "+thatDay2;

			//check easter
			Calendar orth = getOrthodoxEaster(yearr);
			System.out.println("orth="+orth.getTime());
			System.out.println("nowcal="+thatDay.getTime());
			// Compares against Easter of yearr, the picked civil year. The plus-39 and plus-49
			// checks below follow the onCreate pattern, and each match sets its flag and reads
			// that mode's file.
			if(orth.get(Calendar.YEAR)==thatDay.get(Calendar.YEAR)&&orth.get(Calendar.DAY_OF_MONTH)==thatDay.get(Calendar.DAY_OF_MONTH)&&orth.get(Calendar.MONTH)==thatDay.get(Calendar.MONTH)){
				isEaster = true;
				ReadData(thatCoptic.get(Calendar.DAY_OF_MONTH), monthnumber, thatCoptic.get(Calendar.YEAR),0);
			}
			orth.set(Calendar.DAY_OF_YEAR, orth.get(Calendar.DAY_OF_YEAR)+39);
			if(orth.get(Calendar.YEAR)==thatDay.get(Calendar.YEAR)&&orth.get(Calendar.DAY_OF_MONTH)==thatDay.get(Calendar.DAY_OF_MONTH)&&orth.get(Calendar.MONTH)==thatDay.get(Calendar.MONTH)){
				isSood = true;
				ReadData(thatCoptic.get(Calendar.DAY_OF_MONTH), monthnumber, thatCoptic.get(Calendar.YEAR),1);
			}
			orth = getOrthodoxEaster(yearr);
			orth.set(Calendar.DAY_OF_YEAR, orth.get(Calendar.DAY_OF_YEAR)+49);
			if(orth.get(Calendar.YEAR)==thatDay.get(Calendar.YEAR)&&orth.get(Calendar.DAY_OF_MONTH)==thatDay.get(Calendar.DAY_OF_MONTH)&&orth.get(Calendar.MONTH)==thatDay.get(Calendar.MONTH)){
				isKamasen = true;
				ReadData(thatCoptic.get(Calendar.DAY_OF_MONTH), monthnumber, thatCoptic.get(Calendar.YEAR),2);
			}
			// Applies the same day-27/28/29 rule as copticToString for month 4 of a year whose
			// last two digits are divisible by 4.
			if(!isEaster&&!isKamasen&&!isSood) {
				if (Integer.valueOf(thatMonth2.substring(2, 4)) % 4 == 0 && monthnumber == 4) {
					if(thatCoptic.get(Calendar.DAY_OF_MONTH) == 27) {
						ReadData(28, monthnumber, thatCoptic.get(Calendar.YEAR), -1);
					} else if(thatCoptic.get(Calendar.DAY_OF_MONTH) == 29 || thatCoptic.get(Calendar.DAY_OF_MONTH) == 28) {
						ReadData(29, monthnumber, thatCoptic.get(Calendar.YEAR), -1);
					} else
						ReadData(thatCoptic.get(Calendar.DAY_OF_MONTH), monthnumber, thatCoptic.get(Calendar.YEAR), -1);
				} else
					ReadData(thatCoptic.get(Calendar.DAY_OF_MONTH), monthnumber, thatCoptic.get(Calendar.YEAR), -1);
			}

			// Shows the body for the spinner's current position and resets the feast flags.
			loadData();
		}
	};

	/**
	 * Reads one text file, splits it into spinner titles and bodies, and installs the titles on
	 * the spinner. Mode -1 uses the file for the given month and day. Modes 0, 1 and 2 each use
	 * one fixed file under the special folder.
	 */
	public void ReadData(int todayday,int month,int todayYear,int special) {

		try {

			sayer.clear();
			sayerTitle.clear();
			if(special == -1){ // normal day
				// The month is padded to two digits in the file name but not in the folder name,
				// and the day is not padded. Month 4, day 28 gives "sanksar2/4/04 (28).orso".
				String thismonthDay = "";if(month < 10) {thismonthDay = "0"+month+" ("+todayday+")";} else {thismonthDay = month+" ("+todayday+")";}
				String str = new String(app.decodeFile2(this,"orsozoxi","sanksar2/"+month+"/"+thismonthDay+".orso"));
				// split drops trailing empty strings. CRLF text leaves lines that end in "\r", and
				// a bare "\r" line counts as blank below.
				String[]xx=str.split("\n");
				int cc=0;
				boolean isTitle = false; String theSanksar = "";
				for(int i=0;i<xx.length;++i){
					System.out.println(xx[i]+"=size"+xx[i].length());


					if(i==0){
						theSanksar += xx[i]+"\n";
					} else if(xx[i] == null||xx[i].equals("") || xx[i].length() < 3||xx[i].equals("\r")){
						// a blank line closes the current entry

						if(cc != 0) {
							sayer.add(theSanksar);
							theSanksar = "";

						}
						cc+=1;
						isTitle = true;
					} else {
						if (!isTitle) {
							sayerTitle.add(xx[i]);
						} else if(i == xx.length-1){
							// The last line closes its body at once, because split leaves no blank
							// after it.
							theSanksar += xx[i]+"\n";
							sayer.add(theSanksar);
							theSanksar = "";
							continue;
						} else if(cc>0){
							theSanksar += xx[i]+"\n";
						}
					}

				}
			} else if(special == 0) {
				// Easter file, parsed by the same loop as mode -1.
				String str = new String(app.decodeFile2(this,"orsozoxi","sanksar2/special/1.orso"));
				String[]xx=str.split("\n");
				int cc=0;
				boolean isTitle = false; String theSanksar = "";
				for(int i=0;i<xx.length;++i){
					System.out.println(xx[i]+"=size"+xx[i].length());


					if(i==0){
						theSanksar += xx[i]+"\n";
					} else if(xx[i] == null||xx[i].equals("") || xx[i].length() < 3||xx[i].equals("\r")){

						if(cc != 0) {
							sayer.add(theSanksar);
							theSanksar = "";
						}
						cc+=1;
						isTitle = true;
					} else {
						if (!isTitle) {
							sayerTitle.add(xx[i]);
						} else if(i == xx.length-1){
							theSanksar += xx[i]+"\n";
							sayer.add(theSanksar);
							theSanksar = "";
							continue;
						} else if(cc>0){
							theSanksar += xx[i]+"\n";
						}
					}

				}
			} else if(special == 1) {
				// File for Easter plus 39 days, parsed the same way.
				String str = new String(app.decodeFile2(this,"orsozoxi","sanksar2/special/40.orso"));
				String[]xx=str.split("\n");
				int cc=0;
				boolean isTitle = false; String theSanksar = "";
				for(int i=0;i<xx.length;++i){
					System.out.println(xx[i]+"=size"+xx[i].length());


					if(i==0){
						theSanksar += xx[i]+"\n";
					} else if(xx[i] == null||xx[i].equals("") || xx[i].length() < 3||xx[i].equals("\r")){

						if(cc != 0) {
							sayer.add(theSanksar);
							theSanksar = "";
						}
						cc+=1;
						isTitle = true;
					} else {
						if (!isTitle) {
							sayerTitle.add(xx[i]);
						} else if(i == xx.length-1){
							theSanksar += xx[i]+"\n";
							sayer.add(theSanksar);
							theSanksar = "";
							continue;
						} else if(cc>0){
							theSanksar += xx[i]+"\n";
						}
					}

				}
			} else if(special == 2) {
				// File for Easter plus 49 days, parsed the same way.
				String str = new String(app.decodeFile2(this,"orsozoxi","sanksar2/special/50.orso"));
				String[]xx=str.split("\n");
				int cc=0;
				boolean isTitle = false; String theSanksar = "";
				for(int i=0;i<xx.length;++i){
					System.out.println(xx[i]+"=size"+xx[i].length());


					if(i==0){
						theSanksar += xx[i]+"\n";
					} else if(xx[i] == null||xx[i].equals("") || xx[i].length() < 3||xx[i].equals("\r")){

						if(cc != 0) {
							sayer.add(theSanksar);
							theSanksar = "";
						}
						cc+=1;
						isTitle = true;
					} else {
						if (!isTitle) {
							sayerTitle.add(xx[i]);
						} else if(i == xx.length-1){
							theSanksar += xx[i]+"\n";
							sayer.add(theSanksar);
							theSanksar = "";
							continue;
						} else if(cc>0){
							theSanksar += xx[i]+"\n";
						}
					}

				}
			} else {
				// unknown mode: no text to read, the spinner is left as it is
				return;
			}

			// Titles are copied into an array for the ArrayAdapter in setspinnn.
			String[]sanksarTitles=new String[sayerTitle.size()];
			for(int i=0;i<sayerTitle.size();i++){
				sanksarTitles[i]=sayerTitle.get(i);
			}

			this.setspinnn(sanksarTitles);

		} catch (IOException e) {
			// On any failure setspinnn is skipped, so the spinner keeps its former titles while
			// sayer holds whatever was parsed before the error.
			e.printStackTrace();
		} catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Replaces the spinner's adapter with the new titles, using a white layout for the closed view
	 * and a black one for the drop-down.
	 */
	public void setspinnn(String[] aass2){
		adapterglav = new ArrayAdapter<String>(this,
				R.layout.spinner_item_white, aass2);
		adapterglav.setDropDownViewResource(R.layout.spinner_item_black);
		spinner2.setAdapter(adapterglav);
		spinner2.setPrompt(getString(R.string.hello_world));
	}
	/**
	 * Maps the English three-letter month from Date.toString to a Calendar month index, with 0 for
	 * January; unknown text also gives 0.
	 */
	public int getmonthInt(String month){
		if(month.equals("Jan")){
			return 0;
		}else if(month.equals("Feb")){
			return 1;
		}else if(month.equals("Mar")){
			return 2;
		}else if(month.equals("Apr")){
			return 3;
		}else if(month.equals("May")){
			return 4;
		}else if(month.equals("Jun")){
			return 5;
		}else if(month.equals("Jul")){
			return 6;
		}else if(month.equals("Aug")){
			return 7;
		}else if(month.equals("Sep")){
			return 8;
		}else if(month.equals("Oct")){
			return 9;
		}else if(month.equals("Nov")){
			return 10;
		}else if(month.equals("Dec")){
			return 11;
		}else{
			return 0;
		}
	}
	@Override
	protected void onResume() {

		AppLeftSlider.setCurrentActivity(this);
		// Runs only when app holds a Coptic date, which is cleared at the end so it is applied
		// once. Its month is 1-based: copticMonth takes it as is, and CopticCalendar gets it minus
		// 1.
		if(app.getCopticDate() != null){
			sanksarDayTitle = app.getCopticDate().getYear() + " "+copticMonth((app.getCopticDate().getMonth()))+" "+app.getCopticDate().getDay();

			Calendar nowcc = Calendar.getInstance();
			CopticCalendar c=new CopticCalendar(app.getCopticDate().getYear(),app.getCopticDate().getMonth()-1,app.getCopticDate().getDay(),nowcc.get(Calendar.HOUR_OF_DAY),nowcc.get(Calendar.MINUTE),nowcc.get(Calendar.SECOND));
			Log.d("orso","coptic time="+c.getTime());
			Log.d("orso","coptic time="+c.getTime().toGMTString());
			Log.d("orso","coptic time="+c.getTime().getTime());
			// Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy", so dat[1] is the month,
			// dat[2] the day and dat[5] the year. For example, "Sun Apr 16 10:00:00 GMT 2023"
			// gives Apr, 16 and 2023, which is Easter of that year.
			String dat[]=c.getTime().toString().split(" ");
			for(int i=0;i<dat.length;i++){Log.d("orso","index="+dat[i]);}
			Calendar orth = getOrthodoxEaster(Integer.valueOf(dat[5]));
			Log.d("orso","coptic time orth0="+orth.getTime());
			Log.d("orso","coptic time orth0="+orth.getTime().toGMTString());
			Log.d("orso","coptic time orth0="+orth.getTime().getTime());
			if(orth.get(Calendar.YEAR)==Integer.valueOf(dat[5])&&orth.get(Calendar.DAY_OF_MONTH)==Integer.valueOf(dat[2])&&orth.get(Calendar.MONTH)==getmonthInt(dat[1])){
				isEaster = true;
				ReadData(app.getCopticDate().getDay(), app.getCopticDate().getMonth(), app.getCopticDate().getYear(),0);
			}
			orth.set(Calendar.DAY_OF_YEAR, orth.get(Calendar.DAY_OF_YEAR)+39);
			if(orth.get(Calendar.YEAR)==Integer.valueOf(dat[5])&&orth.get(Calendar.DAY_OF_MONTH)==Integer.valueOf(dat[2])&&orth.get(Calendar.MONTH)==getmonthInt(dat[1])){
				isSood = true;
				ReadData(app.getCopticDate().getDay(), app.getCopticDate().getMonth(), app.getCopticDate().getYear(),1);
			}
			orth = getOrthodoxEaster(Integer.valueOf(dat[5]));
			orth.set(Calendar.DAY_OF_YEAR, orth.get(Calendar.DAY_OF_YEAR)+49);
			if(orth.get(Calendar.YEAR)==Integer.valueOf(dat[5])&&orth.get(Calendar.DAY_OF_MONTH)==Integer.valueOf(dat[2])&&orth.get(Calendar.MONTH)==getmonthInt(dat[1])){
				isKamasen = true;
				ReadData(app.getCopticDate().getDay(), app.getCopticDate().getMonth(), app.getCopticDate().getYear(),2);
			}
			// Applies the same month-4 leap rule as copticToString to the stored Coptic year.
			if(!isEaster&&!isKamasen&&!isSood) {
				if (Integer.valueOf(String.valueOf(app.getCopticDate().getYear()).substring(2, 4)) % 4 == 0 && app.getCopticDate().getMonth() == 4) {
					if(app.getCopticDate().getDay() == 27){
						ReadData(28, app.getCopticDate().getMonth(), app.getCopticDate().getYear(),-1);
					} else if(app.getCopticDate().getDay() == 29||app.getCopticDate().getDay() == 28) {
						ReadData(29, app.getCopticDate().getMonth(), app.getCopticDate().getYear(),-1);
					} else
						ReadData(app.getCopticDate().getDay(), app.getCopticDate().getMonth(), app.getCopticDate().getYear(),-1);
				} else
					ReadData(app.getCopticDate().getDay(), app.getCopticDate().getMonth(), app.getCopticDate().getYear(),-1);
			}
			loadData();
			app.setCopticDate(null);

		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Also cleared on pause, so a date that onResume has not used is dropped.
		if(app.getCopticDate() != null)
		app.setCopticDate(null);
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		if(app.getCopticDate() != null)
		app.setCopticDate(null);
		// The player is released here; the play button also releases and recreates it on each
		// start.
		if(mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch on the window goes to the detector first. A touch is consumed only when
		// onFling returns true, and it then never reaches the views beneath.
		if (gestureDetector2 != null) {
			if (gestureDetector2.onTouchEvent(ev))
				// If the gestureDetector handles the event, a swipe has been
				// executed and no more needs to be done.
				return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Reached only for touches that no child view consumed.
		return gestureDetector2.onTouchEvent(ev);
	}

	/**
	 * Loops the current player and starts it. The caller replaces the button image set here right
	 * after.
	 */
	public void playSong(){
		// Play song
		try {
			mediaPlayer.setLooping(true);
			mediaPlayer.start();
			playmusic.setBackgroundResource(R.drawable.btn_play);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

}
