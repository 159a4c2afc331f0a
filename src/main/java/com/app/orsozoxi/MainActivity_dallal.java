/*
 * Shows text pages for a week through three linked spinners (daysSpinner, praysSpinner,
 * titlesSpinner) and a swipeable pager, along with a slide-out menu and, on some days, a button
 * that opens another screen. Picking a day fills praysSpinner from an asset list. Picking an entry
 * there maps the two indices to a file name, and that file is decoded on an io thread, then parsed
 * on the main thread into Items pages for DallalAdapter and titles for titlesSpinner.
 * titlesSpinner and the pager follow each other's position. Most setup runs in a task posted 200
 * ms after onCreate, so the spinners, adapters and lists stay null until that task has run.
 */
package com.app.orsozoxi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.app.orsozoxi.Adapters.DallalAdapter;
import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Beans.Items;
import com.app.orsozoxi.Beans.item_details;
import com.app.orsozoxi.KholgayBeans.ApplicationDialogs;
import com.app.orsozoxi.Views.MenuDateView;
import com.app.orsozoxi.Views.WrapContentHeightViewPager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hieupt.android.standalonescrollbar.StandaloneScrollBar;
import com.hieupt.android.standalonescrollbar.ViewExtensionsKt;
import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity_dallal extends BaseActivity {

    /**
     * Whole decoded text of the last loaded file. The background callable in testAsynch writes it
     * and the main-thread subscriber reads it back. It holds a String, not a stream.
     */
    private String currentInputStream;
    /**
     * Each instance has its own list. Each setup run replaces it with a new list that the new
     * adapter holds.
     */
    private ArrayList<Items> contentItem;
    /**
     * Each testAsynch call overwrites this with its new subscription. onDestroy disposes whichever
     * one it holds at that point.
     */
    private Disposable loadDisposable;
    private DallalAdapter newPagerAdapter;
    private Spinner daysSpinner;
    private Spinner praysSpinner;
    private Spinner titlesSpinner;
    /**
     * Backs daysadapter and is filled once by mainDaysScreen. A position in it is the day index
     * that praysScreen and fillContent both use.
     */
    private ArrayList<String> dayBooks;
    /**
     * praysScreen replaces this list on every call, together with a fresh praysAdapter, so entries
     * never carry over from one day to the next.
     */
    private ArrayList<String> books;
    /**
     * Holds one title per parsed Items, in the same order as contentItem. Because of this,
     * position i in titlesSpinner and page i in the pager always refer to the same item.
     */
    private ArrayList<String> titlesBooks;
    private ArrayAdapter<String> daysadapter;
    private ArrayAdapter<String> titlesAdapter;
    private ArrayAdapter<String> praysAdapter;
    private View content;
    public Typeface font;

    /**
     * Last position picked in daysSpinner, starting at 0. The praysSpinner listener reads it as
     * the first index passed to fillContent.
     */
    private int selectedDay;
    /**
     * File name looked up under "dallal/". It keeps its previous value when fillContent gets a
     * pair of indices with no matching branch.
     */
    private String selectedFileName;
    private GestureDetector gestureDetector;
    private MenuDateView menuDateView;
    private WrapContentHeightViewPager newCategoriesViewPager;
    private ProgressDialog loadingDialog;

    public int getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dallal);
        // for new navigation


        Button navButn = findViewById(R.id.btn_slide);
        // The drawer wraps this activity's content, and the left_menu_ex layout sits behind it as
        // the left panel.
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);

        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);

        navButn.setVisibility(View.VISIBLE);

        // Custom Navigation Draw

        Slider.prepareListData(this);

        ExpandableListView expListView = findViewById(R.id.lvExp);
        // Slider.prepareListData must run before this line, because it fills the static
        // Slider.listDataHeader and Slider.listDataChild that this adapter reads.
        final ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild);
        // setting list adapter
        expListView.setAdapter(listAdapter);

        navButn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each tap flips the left drawer between open and closed.
                slide_me.toggleLeftDrawer();
            }
        });

        NestedScrollView2 nestedScrollView = findViewById(R.id.v_nested);
        // Binds the standalone scrollbar to the nested scroll view so the bar follows and drives
        // its scroll position.
        ViewExtensionsKt.attachTo((StandaloneScrollBar) findViewById(R.id.scrollbar), nestedScrollView);
        // Everything in this runnable runs on the main thread 200 ms after onCreate. Until then
        // contentItem, newPagerAdapter, the adapters and the spinners are all null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                daysSpinner = findViewById(R.id.sp_main_day);
                praysSpinner = findViewById(R.id.sp_prays);
                titlesSpinner = findViewById(R.id.sp_content_title);

                CollapsingToolbarLayout collapsingToolbar =
                        (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
                collapsingToolbar.setTitle(getString(R.string.t_week_alam));


                // Kholgy Btn Text
                katamarsReaders kholgy = new katamarsReaders(MainActivity_dallal.this, false);
                // The button is set up only for these four eidName values; for any other value it
                // is left as the layout defines it.
                if (kholgy.eidName.equals("a7d_shaaneen") || kholgy.eidName.equals("7ames_el_ahd") || kholgy.eidName.equals("sabt_farah") || kholgy.eidName.equals("gomaa_azema")) {
                    Button btnKholgy = findViewById(R.id.btn_goto);
                    btnKholgy.setText(R.string.t_kholagy);
                    btnKholgy.setVisibility(View.VISIBLE);

                    //Hide Button 
                    Calendar cal = Calendar.getInstance();

                    // These checks can hide the button again based on the hour of day (0–23). For
                    // example, at 16:00 it is hidden for "a7d_shaaneen" and "7ames_el_ahd",
                    // because 16 >= 15. For "sabt_farah" it is hidden from 8:00 onward.
                    if (kholgy.eidName.equals("a7d_shaaneen") && cal.get(Calendar.HOUR_OF_DAY) >= 15)
                        btnKholgy.setVisibility(View.GONE);
                    if (kholgy.eidName.equals("7ames_el_ahd") && cal.get(Calendar.HOUR_OF_DAY) >= 15)
                        btnKholgy.setVisibility(View.GONE);
                    if (kholgy.eidName.equals("sabt_farah") && cal.get(Calendar.HOUR_OF_DAY) >= 8)
                        btnKholgy.setVisibility(View.GONE);
                    // This rule is the reverse of the others: for "gomaa_azema" the button stays
                    // visible only from 20:00 to 23:59, and is hidden at any earlier hour.
                    if (kholgy.eidName.equals("gomaa_azema") && cal.get(Calendar.HOUR_OF_DAY) < 20)
                        btnKholgy.setVisibility(View.GONE);

                    btnKholgy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(MainActivity_dallal.this, MainActivity_kholagy_menu.class));
                        }
                    });

                }

                // DallalAdapter keeps this same list instance. Later clear and add calls change
                // what the pager shows, but only after notifyDataSetChanged is called.
                contentItem = new ArrayList<Items>();
                newPagerAdapter = new DallalAdapter(MainActivity_dallal.this, contentItem);
                newCategoriesViewPager = findViewById(R.id.pager_top_rated);
                newCategoriesViewPager.setAdapter(newPagerAdapter);

                dayBooks = new ArrayList<String>();
                daysadapter = new ArrayAdapter<String>(MainActivity_dallal.this, R.layout.big_spinner_item_white, dayBooks);
                daysadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                daysSpinner.setAdapter(daysadapter);
                daysSpinner.setPrompt(getString(R.string.bas7a));

                titlesBooks = new ArrayList<String>();
                titlesAdapter = new ArrayAdapter<String>(MainActivity_dallal.this, R.layout.big_spinner_item_white, titlesBooks);
                titlesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                titlesSpinner.setAdapter(titlesAdapter);
                titlesSpinner.setPrompt(getString(R.string.prays));
                titlesAdapter.notifyDataSetChanged();

                // Swiping to a page moves titlesSpinner to the matching title and scrolls the
                // content back to the top. This works because titlesBooks and contentItem share
                // one ordering.
                newCategoriesViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        titlesSpinner.setSelection(position);
                        NestedScrollView2 nestedScrollView3 = findViewById(R.id.v_nested);
                        nestedScrollView3.scrollTo(0, 0);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                //go to main week Screen
                mainDaysScreen();
                //on select day
                daysSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                               long arg3) {
                        //go to prays Screen
                        praysScreen(arg2);
                        // praysScreen only swaps praysSpinner's adapter. The day index that
                        // fillContent will need is stored here, and the praysSpinner listener
                        // reads it through getSelectedDay.
                        setSelectedDay(arg2);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
                praysSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                               long arg3) {
                        // Loads the file for the stored day and this position. For example, day 3
                        // with position 0 selects "mn1.orso". titlesSpinner is then moved back to
                        // its first entry.
                        fillContent(getSelectedDay(), arg2);
                        titlesSpinner.setSelection(0);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
                titlesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                               long arg3) {
                        // Moving the title spinner turns the pager to the page at the same index.
                        newCategoriesViewPager.setCurrentItem(arg2);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
            }
        }, 200);


        // This runs right away, while the collapsing toolbar title is set later in the delayed
        // task.
        this.setTitle("أسبوع الآلام");
    }

    /**
     * Turns a day index (pos, 0–11) and a daysSpinner-dependent list index (pos2) into
     * selectedFileName. It then empties the pager and starts testAsynch. It relies on contentItem
     * and newPagerAdapter already existing, which means the delayed setup in onCreate must have
     * run first.
     */
    public void fillContent(int pos, int pos2) {

        {
            // Several pairs share one file. The last entry for days 1, 3, 5, 7 and 9 is
            // "tan.orso", and the last entry for days 2, 4, 6, 8 and 10 is "tam.orso". For
            // example, pos 2 with pos2 7 gives "tam.orso". Day 11 has the most entries, 0 through
            // 16.
            if (pos == 0 && pos2 == 0) selectedFileName = "sub.orso";

            else if (pos == 0 && pos2 == 1) selectedFileName = "suab.orso";
            else if (pos == 0 && pos2 == 2) selectedFileName = "suk.orso";
            else if (pos == 0 && pos2 == 3) selectedFileName = "sug.orso";
            else if (pos == 0 && pos2 == 4) selectedFileName = "su9.orso";
            else if (pos == 0 && pos2 == 5) selectedFileName = "su11.orso";

            else if (pos == 1 && pos2 == 0) selectedFileName = "sun1.orso";
            else if (pos == 1 && pos2 == 1) selectedFileName = "sun3.orso";
            else if (pos == 1 && pos2 == 2) selectedFileName = "sun6.orso";
            else if (pos == 1 && pos2 == 3) selectedFileName = "sun9.orso";
            else if (pos == 1 && pos2 == 4) selectedFileName = "sun11.orso";
            else if (pos == 1 && pos2 == 5) selectedFileName = "sunt.orso";
            else if (pos == 1 && pos2 == 6) selectedFileName = "tan.orso";

            else if (pos == 2 && pos2 == 0) selectedFileName = "mmb.orso";
            else if (pos == 2 && pos2 == 1) selectedFileName = "mm1.orso";
            else if (pos == 2 && pos2 == 2) selectedFileName = "mm3.orso";
            else if (pos == 2 && pos2 == 3) selectedFileName = "mm6.orso";
            else if (pos == 2 && pos2 == 4) selectedFileName = "mm9.orso";
            else if (pos == 2 && pos2 == 5) selectedFileName = "mm11.orso";
            else if (pos == 2 && pos2 == 6) selectedFileName = "mmt.orso";
            else if (pos == 2 && pos2 == 7) selectedFileName = "tam.orso";

            else if (pos == 3 && pos2 == 0) selectedFileName = "mn1.orso";
            else if (pos == 3 && pos2 == 1) selectedFileName = "mn3.orso";
            else if (pos == 3 && pos2 == 2) selectedFileName = "mn6.orso";
            else if (pos == 3 && pos2 == 3) selectedFileName = "mn9.orso";
            else if (pos == 3 && pos2 == 4) selectedFileName = "mn11.orso";
            else if (pos == 3 && pos2 == 5) selectedFileName = "mnt.orso";
            else if (pos == 3 && pos2 == 6) selectedFileName = "tan.orso";

            else if (pos == 4 && pos2 == 0) selectedFileName = "tmb.orso";
            else if (pos == 4 && pos2 == 1) selectedFileName = "tm1.orso";
            else if (pos == 4 && pos2 == 2) selectedFileName = "tm3.orso";
            else if (pos == 4 && pos2 == 3) selectedFileName = "tm6.orso";
            else if (pos == 4 && pos2 == 4) selectedFileName = "tm9.orso";
            else if (pos == 4 && pos2 == 5) selectedFileName = "tm11.orso";
            else if (pos == 4 && pos2 == 6) selectedFileName = "tmt.orso";
            else if (pos == 4 && pos2 == 7) selectedFileName = "tam.orso";

            else if (pos == 5 && pos2 == 0) selectedFileName = "tn1.orso";
            else if (pos == 5 && pos2 == 1) selectedFileName = "tn3.orso";
            else if (pos == 5 && pos2 == 2) selectedFileName = "tn6.orso";
            else if (pos == 5 && pos2 == 3) selectedFileName = "tn9.orso";
            else if (pos == 5 && pos2 == 4) selectedFileName = "tn11.orso";
            else if (pos == 5 && pos2 == 5) selectedFileName = "tnt.orso";
            else if (pos == 5 && pos2 == 6) selectedFileName = "tan.orso";

            else if (pos == 6 && pos2 == 0) selectedFileName = "wmb.orso";
            else if (pos == 6 && pos2 == 1) selectedFileName = "wm1.orso";
            else if (pos == 6 && pos2 == 2) selectedFileName = "wm3.orso";
            else if (pos == 6 && pos2 == 3) selectedFileName = "wm6.orso";
            else if (pos == 6 && pos2 == 4) selectedFileName = "wm9.orso";
            else if (pos == 6 && pos2 == 5) selectedFileName = "wm11.orso";
            else if (pos == 6 && pos2 == 6) selectedFileName = "wmt.orso";
            else if (pos == 6 && pos2 == 7) selectedFileName = "tam.orso";

            else if (pos == 7 && pos2 == 0) selectedFileName = "wn1.orso";
            else if (pos == 7 && pos2 == 1) selectedFileName = "wn3.orso";
            else if (pos == 7 && pos2 == 2) selectedFileName = "wn6.orso";
            else if (pos == 7 && pos2 == 3) selectedFileName = "wn9.orso";
            else if (pos == 7 && pos2 == 4) selectedFileName = "wn11.orso";
            else if (pos == 7 && pos2 == 5) selectedFileName = "wnt.orso";
            else if (pos == 7 && pos2 == 6) selectedFileName = "tan.orso";

            else if (pos == 8 && pos2 == 0) selectedFileName = "thmb.orso";
            else if (pos == 8 && pos2 == 1) selectedFileName = "thm1.orso";
            else if (pos == 8 && pos2 == 2) selectedFileName = "thm3.orso";
            else if (pos == 8 && pos2 == 3) selectedFileName = "thm6.orso";
            else if (pos == 8 && pos2 == 4) selectedFileName = "thm9.orso";
            else if (pos == 8 && pos2 == 5) selectedFileName = "thl.orso";
            else if (pos == 8 && pos2 == 6) selectedFileName = "thk.orso";
            else if (pos == 8 && pos2 == 7) selectedFileName = "thm11.orso";
            else if (pos == 8 && pos2 == 8) selectedFileName = "tam.orso";

            else if (pos == 9 && pos2 == 0) selectedFileName = "thn1.orso";
            else if (pos == 9 && pos2 == 1) selectedFileName = "thn3.orso";
            else if (pos == 9 && pos2 == 2) selectedFileName = "thn6.orso";
            else if (pos == 9 && pos2 == 3) selectedFileName = "thn9.orso";
            else if (pos == 9 && pos2 == 4) selectedFileName = "thn11.orso";
            else if (pos == 9 && pos2 == 5) selectedFileName = "thnt.orso";
            else if (pos == 9 && pos2 == 6) selectedFileName = "tan.orso";

            else if (pos == 10 && pos2 == 0) selectedFileName = "fb.orso";
            else if (pos == 10 && pos2 == 1) selectedFileName = "f1.orso";
            else if (pos == 10 && pos2 == 2) selectedFileName = "f3.orso";
            else if (pos == 10 && pos2 == 3) selectedFileName = "f6.orso";
            else if (pos == 10 && pos2 == 4) selectedFileName = "amana.orso";
            else if (pos == 10 && pos2 == 5) selectedFileName = "f9.orso";
            else if (pos == 10 && pos2 == 6) selectedFileName = "f11.orso";
            else if (pos == 10 && pos2 == 7) selectedFileName = "f12.orso";
            else if (pos == 10 && pos2 == 8) selectedFileName = "tam.orso";

            else if (pos == 11 && pos2 == 0) selectedFileName = "sap151.orso";

            else if (pos == 11 && pos2 == 1) selectedFileName = "sah2l.orso";
            else if (pos == 11 && pos2 == 2) selectedFileName = "sah1.orso";
            else if (pos == 11 && pos2 == 3) selectedFileName = "sah1l.orso";

            else if (pos == 11 && pos2 == 4) selectedFileName = "sats1.orso";
            else if (pos == 11 && pos2 == 5) selectedFileName = "sah3.orso";
            else if (pos == 11 && pos2 == 6) selectedFileName = "saar.orso";
            else if (pos == 11 && pos2 == 7) selectedFileName = "sate.orso";
            else if (pos == 11 && pos2 == 8) selectedFileName = "sats2.orso";
            else if (pos == 11 && pos2 == 9) selectedFileName = "sasu.orso";
            else if (pos == 11 && pos2 == 10) selectedFileName = "sato.orso";
            else if (pos == 11 && pos2 == 11) selectedFileName = "sab.orso";
            else if (pos == 11 && pos2 == 12) selectedFileName = "sa3.orso";
            else if (pos == 11 && pos2 == 13) selectedFileName = "sa6.orso";
            else if (pos == 11 && pos2 == 14) selectedFileName = "sar.orso";
            else if (pos == 11 && pos2 == 15) selectedFileName = "sa9.orso";
            else if (pos == 11 && pos2 == 16) selectedFileName = "sak.orso";


        }

        // Clearing and notifying first makes the pager show no pages while the new file loads,
        // instead of leaving the old pages on screen.
        contentItem.clear();
        newPagerAdapter.notifyDataSetChanged();
        testAsynch();
    }

    String xmlString = "";

    /**
     * Shows a loading dialog, then decodes selectedFileName on an io thread. On the main thread it
     * parses the text into contentItem, rebuilds titlesBooks from the result, and dismisses the
     * dialog.
     */
    private void testAsynch() {

        loadingDialog = ApplicationDialogs.showLoadingDialog(this, getString(R.string.plz_wait));

        // Clears the old titles at once, so titlesSpinner stays empty until the parse finishes.
        titlesBooks.clear();
        titlesAdapter.notifyDataSetChanged();
        // book parts first prepared as Async


        Observable<Boolean> observable = Observable.fromCallable(() -> {

            Log.d("app", "dallal/" + selectedFileName);

            try {
                // If decoding throws, the exception is printed and xmlString keeps whatever it
                // held before. That earlier text is then what gets parsed.
                xmlString = new String(app.decodeFile2(this, "orsozoxi", "dallal/" + selectedFileName));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The text reaches the subscriber through this field rather than through the emitted
            // value.
            setCurrentInputStream(xmlString);


            // The emitted Boolean is never read; it only signals that the load has finished.
            return false;
        });

        // The callable runs on Schedulers.io(), while parsing and every view update happen on the
        // Android main thread.
        loadDisposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(isSucess -> {

            String[] mStrings = new String(getCurrentInputStream()).split("\n");

            ArrayList<item_details> massegeList = new ArrayList<item_details>();
            // handel is the heading of the item currently being built. isarabic is the language
            // flag given to each content line, and it starts as true.
            String handel = "";
            boolean isarabic = true;

            // Lines are read in order. For example, the lines "+A", "x", "&", "y", "+++" produce
            // one item titled "A", with detail "x" marked Arabic and detail "y" marked not Arabic.
            for (int i = 0; i < mStrings.length; i++) {

                Items item = new Items();
                // A line with a "+" that is not "+++" becomes the heading, with every "+" removed
                // from it. A later heading line replaces an earlier one.
                if (mStrings[i].contains("+") && !mStrings[i].contains("+++")) {
                    handel = mStrings[i].replace("+", "");
                } else {
                    // Empty lines are skipped and do not change the parsing state.
                    if (mStrings[i].equals("")) {
                    } else {
                        // A "+++" line closes the current item with its heading and collected
                        // details, then starts fresh lists. Lines after the last "+++" never reach
                        // contentItem.
                        if (mStrings[i].contains("+++") || mStrings[i].equals("+++")) {
                            item.setTitle(handel);
                            item.setItem_details(massegeList);
                            contentItem.add(item);

                            massegeList = new ArrayList<item_details>();
                            item = new Items();
                            handel = "";

                        } else {
                            // A line containing a single "&" switches later lines to non-Arabic,
                            // and a line containing "&&" switches them back. Either marker line is
                            // dropped. The flag is not reset at "+++", so it carries over into the
                            // next item.
                            if (mStrings[i].contains("&") && !mStrings[i].contains("&&")) {
                                isarabic = false;
                            } else if (mStrings[i].contains("&&") && !mStrings[i].equals("&")) {
                                isarabic = true;
                            } else {
                                // Any other line becomes a detail that takes the current isarabic
                                // value.
                                item_details detail = new item_details();

                                detail.setContent(mStrings[i]);
                                detail.setIsarabic(isarabic);

                                massegeList.add(detail);
                            }
                        }
                    }
                }

            }


            // Titles are added in contentItem order, which keeps spinner positions and pager pages
            // aligned.
            for (int i = 0; i < contentItem.size(); i++) {
                titlesBooks.add(contentItem.get(i).getTitle());
            }
            titlesAdapter.notifyDataSetChanged();
            newPagerAdapter.notifyDataSetChanged();
            titlesSpinner.setSelection(0);

            // This closes the dialog opened at the start of testAsynch. It is reached only when
            // the subscriber runs without throwing.
            ApplicationDialogs.dismissLoadingDialog(loadingDialog);
        });


    }

    /**
     * Gives praysSpinner a new adapter and fills it with one entry per line of the asset chosen by
     * the day index. If an IOException occurs, it is ignored and the spinner stays empty.
     */
    public void praysScreen(int arg2) {
        try {

            books = new ArrayList<String>();
            praysAdapter = new ArrayAdapter<String>(this, R.layout.big_spinner_item_white, books);
            praysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            praysSpinner.setAdapter(praysAdapter);
            praysSpinner.setPrompt(getString(R.string.prays));

            InputStream ins = null;
            // Days 1, 3, 5, 7 and 9 share alamNight.xml, and days 2, 4, 6 share alam.xml. Days 0,
            // 8, 10 and 11 each have their own file.
            if (arg2 == 1 || arg2 == 3 || arg2 == 5 || arg2 == 7 || arg2 == 9)
                ins = getAssets().open("alamNight.xml");
            else if (arg2 == 2 || arg2 == 4 || arg2 == 6)
                ins = getAssets().open("alam.xml");
            else if (arg2 == 0)
                ins = getAssets().open("alam7ad.xml");
            else if (arg2 == 8)
                ins = getAssets().open("alamkames.xml");
            else if (arg2 == 10)
                ins = getAssets().open("alamGomaa.xml");
            else if (arg2 == 11)
                ins = getAssets().open("alamsabt.xml");
            // The buffer is sized from available() and filled by a single read call, then decoded
            // with the default charset.
            byte[] buffer = new byte[ins.available()];
            ins.read(buffer);
            ins.close();
            String data = new String(buffer);
            // Each line, split on "\n", becomes one spinner entry. Its position is the pos2 that
            // fillContent receives.
            String[] mStrings = data.split("\n");
            for (int i = 0; i < mStrings.length; i++) {
                books.add(mStrings[i]);
            }

            praysAdapter.notifyDataSetChanged();
        } catch (IOException e) {
        }
    }

    /**
     * Appends each line of alamMainTitles.xml to dayBooks. It is called once, from the delayed
     * setup; a second call would add the entries a second time.
     */
    public void mainDaysScreen() {

        try {

            InputStream ins = getAssets().open("alamMainTitles.xml");
            byte[] buffer = new byte[ins.available()];
            ins.read(buffer);
            ins.close();
            String data = new String(buffer);
            String[] mStrings = data.split("\n");
            for (int i = 0; i < mStrings.length; i++) {
                dayBooks.add(mStrings[i]);
            }
            daysadapter.notifyDataSetChanged();
        } catch (IOException e) {

        }

    }

    // settings button action
    public void settingsButtonAction(View view) {
        // Opens DallalSettingsActivity.
        startActivity(new Intent(this, DallalSettingsActivity.class));
    }

    @Override
    protected void onResume() {

        // Refreshes the pager and registers this activity with AppLeftSlider 300 ms after
        // resuming. On the first resume this relies on the 200 ms setup task having already
        // created newPagerAdapter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                newPagerAdapter.notifyDataSetChanged();

                AppLeftSlider.setCurrentActivity(MainActivity_dallal.this);

            }
        }, 300);


        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // This is null when no load has been started yet.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroy();
    }

    public String getCurrentInputStream() {
        return currentInputStream;
    }

    public void setCurrentInputStream(String currentInputStream) {
        this.currentInputStream = currentInputStream;
    }
}
