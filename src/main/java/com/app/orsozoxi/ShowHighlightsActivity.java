/*
 * Lists the verses the user has highlighted, read from saved preferences, on a screen that also
 * carries the shared left slide menu. onCreate sets the window background and the drawer, then
 * waits 200 ms before finding the list view and calling getData. getData loads the saved
 * highlights on an io thread and, back on the main thread, binds them to ShowHighLightsAdapter. An
 * empty result shows a toast and closes the screen. The Disposable kept from getData is released
 * in onDestroy so the result callback does not run against a destroyed activity.
 */
package com.app.orsozoxi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Adapters.ShowHighLightsAdapter;
import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Beans.highlightAyat;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.Views.MenuDateView;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ShowHighlightsActivity extends BaseActivity {
	private Context ctx;
	ShowHighLightsAdapter bibleAdapter;
	private int current_book_number = 0;
	String[] arabibleglaves;
	String[] books;
	int chaptersnumbers, bookin, chapterin;
	private int current_chapter_number = 0;
	boolean bookmarked = false;
	private int firsttime = 0;
	private ListView textListView;
	List<Bible> bibleList;
	AdapterView.AdapterContextMenuInfo info;
	int pos = 0;
	private View content;
	private final int CONTEXT_MENU_ID = 1;
	private MenuDateView menuDateView;
	int counterr;
	ArrayAdapter<String> adapterglav;
	private ArrayList<String> searchResultBeans;
	Dictionary<Integer, String> d;
	TextView t;
	HashMap<String, ArrayList<String>> levelsMap;
	ArrayList<String> levels;
	private String message = "";
	Map<String, String> actionsMap;
	int def;
	private int selectedToShare = 0;
	/**
	 * Subscription for the background load, held so onDestroy can cancel it.
	 */
	private Disposable highlightsDisposable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_rshow_highlighted);

		// Starts empty so that, when nothing was saved, getData sees a list of size 0 and closes
		// the screen.
		searchResultBeans = new ArrayList<String>();
		WhiteBackgroundActivition whiteBackgroundActivition = (WhiteBackgroundActivition) new SavePrefs<WhiteBackgroundActivition>(this, WhiteBackgroundActivition.class).load();
		// The plain background drawable is applied unless a saved preference asks for white. With
		// no saved preference the drawable is used as well.
		if (whiteBackgroundActivition != null) {
			if (!whiteBackgroundActivition.isWhiteBackground()) {
				getWindow().setBackgroundDrawableResource(R.drawable.background);
			}
		} else {
			getWindow().setBackgroundDrawableResource(R.drawable.background);
		}

		//Start slides

		Button button = findViewById(R.id.btn_slide);
		final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
		button.setVisibility(View.VISIBLE);

		// Fills the static header and child lists that the ExpandableListAdapter reads a few lines
		// below, so it must run first.
		Slider.prepareListData(this);

		ExpandableListView exlist = findViewById(R.id.lvExp);

		exlist.setAdapter(new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild));

		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				slide_me.toggleLeftDrawer();
			}
		});

		//End slides

		ctx = this;
		// textListView is only assigned inside this delayed runnable, and getData is called from
		// here, so the adapter is bound only after the list view has been found.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				counterr=0;
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				checksim checksim = new checksim();
				d = new Hashtable<Integer, String>();
				levelsMap=	new HashMap<String, ArrayList<String>>();
				levels =	new ArrayList<String>();
				t=findViewById(R.id.gcm_msg);
				textListView = findViewById(R.id.liss);
				textListView.setBackgroundColor(Color.TRANSPARENT);
				textListView.setCacheColorHint(0);

				getData();
			}
		}, 200);

	}

	@Override
	protected void onDestroy() {
		if (highlightsDisposable != null) {
			highlightsDisposable.dispose();
		}
		super.onDestroy();
	}

	private void getData() {
		final ProgressBar progress = findViewById(R.id.progressBar1);
		highlightsDisposable = Observable.fromCallable(() -> {

			highlightAyat highlightedAyat = (highlightAyat) new SavePrefs<highlightAyat>(ShowHighlightsActivity.this, highlightAyat.class).load();
			// When nothing is stored, the list created in onCreate stays in place, and that list
			// is empty.
			if(highlightedAyat != null){
				searchResultBeans = highlightedAyat.getAyat();
			}

			// The returned string only signals completion; the data itself travels through
			// searchResultBeans.
			return "Executed";
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> {
					progress.setVisibility(View.GONE);
					bibleAdapter = new ShowHighLightsAdapter(ctx, R.layout.highlight_row_item, searchResultBeans);
					textListView.setAdapter(bibleAdapter);
					// With no highlights the screen shows a message and closes itself rather than
					// showing an empty list.
					if (searchResultBeans.size() == 0) {
						Toast.makeText(getApplicationContext(), R.string.no_content, Toast.LENGTH_LONG).show();
						finish();
					}
					bibleAdapter.notifyDataSetChanged();
				});
	}

	@Override
	protected void onResume() {
		// Registers this screen with the left slider before the base class resumes.
		AppLeftSlider.setCurrentActivity(this);
		super.onResume();
	}
}
