/*
 * Shows one day of a two-year Bible reading plan. For the current or a picked date, it chooses a
 * monthly plan asset by year parity, parses that day's block into headings, intro and question
 * text and verse rows, and lists them. onCreate fills the book-name array from biblenames.xml,
 * then calls updateData, which runs loading on an IO thread and appends its rows to bibleList on
 * the main thread; the date dialog clears the list and calls updateData again. loading gets each
 * chapter through loadinmapp and updatelistOld, which leave it in the shared levelsMap, so loading
 * is synchronized. Long presses toggle saved highlights, and the floating menu copies, shares or
 * opens the intro and question spinners.
 */
package com.app.orsozoxi;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Adapters.daily_BibleListAdapter;
import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Beans.highlightAyat;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.github.clans.fab.FloatingActionMenu;
import com.hieupt.android.standalonescrollbar.StandaloneScrollBar;
import com.hieupt.android.standalonescrollbar.ViewExtensionsKt;
import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;
import com.navdrawer.SimpleSideDrawer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements OnClickListener for the six floating-menu buttons that initFloating wires to this
 * activity. It also implements OnCompletionListener, whose onCompletion restarts the track through
 * playSong.
 */
public class Daily_bible_twoyears extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {
    // bible names
    Dictionary<Integer, String> bookNames;
    /**
     * Book titles by zero-based book index, taken from the first 73 lines of biblenames.xml.
     * loading looks up a plan reference's book here (one-based in the plan file, minus one) to
     * build heading text. The spinners show the same titles, so a spinner position equals a book
     * index.
     */
    String books[];
    Button playmusic,dailysearch,search;
    /**
     * Background track player. The play handler releases and recreates it before each start,
     * because a stopped MediaPlayer cannot start again without being prepared; onDestroy stops and
     * releases it.
     */
    MediaPlayer mp;
    private ListView textListView;
    /**
     * Rows shown by textListView. highlight, copy and share also read from it by the adapter's
     * item id, so it must hold exactly what the adapter shows.
     */
    List<Bible> bibleList;
    daily_BibleListAdapter bibleAdapter;
    private FloatingActionMenu mHomeFloatingActionMenu;
    private Context ctx;
    private GestureDetector gestureDetector;
    private Spinner asksSpin,introSpin;
    int chapter =0,book=0;
    int def;
    /**
     * Scratch map that loadinmapp rebuilds for each reference with a single entry, key "0",
     * holding that chapter's lines. loading reads it right after each loadinmapp call, so two
     * loads running at once would overwrite each other's chapter; that is why loading is
     * synchronized.
     */
    HashMap<String, ArrayList<String>> levelsMap;
    /**
     * Working list that loadinmapp fills with chapter lines, copies into levelsMap and then
     * clears.
     */
    ArrayList<String> levels;
    /**
     * List position of the last long-pressed row. highlight and the copy action turn it into a
     * bibleList index through the adapter's item id. It starts at 0, so copy has a row to put
     * first even before any long press.
     */
    int pos = 0;
    private final int CONTEXT_MENU_ID = 1;
    /**
     * A Spinner calls onItemSelected once when it is first laid out at position 0, without the
     * user choosing anything. These flags let that first call pass without opening TafserActivity;
     * every later change of selection opens it.
     */
    private boolean asksSpinnerUsed = false,introSpinnerUsed = false;
    AdapterView.AdapterContextMenuInfo info;
    /**
     * Subscription of the running load. updateData disposes it before starting another, so a late
     * result for an earlier date is not appended after the list has been cleared for a new one.
     */
    private io.reactivex.disposables.Disposable loadDisposable;

    /**
     * Sets up the layout, background, spinners, side drawer, music button and list, then loads
     * today's reading. books must be filled before updateData runs, because loading builds every
     * reference heading from it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_bible);
        ctx = this;

        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.t_bible_two_years);

        // Binds the standalone scrollbar to the nested scroll view that holds the list, so the bar
        // tracks that view's scroll position.
        NestedScrollView2 scrollView = findViewById(R.id.v_nested);
        StandaloneScrollBar scrollBar = findViewById(R.id.scrollbar);
        ViewExtensionsKt.attachTo(scrollBar, scrollView);

        // Uses the background drawable unless a saved preference asks for white; a missing
        // preference counts as not white. updateData applies the same rule again after each load
        // and there also sets white explicitly.
        WhiteBackgroundActivition whiteActivition =
                new SavePrefs<WhiteBackgroundActivition>(this, WhiteBackgroundActivition.class).load();
        if (whiteActivition != null) {
            if (!whiteActivition.isWhiteBackground())
                scrollView.setBackgroundResource(R.drawable.background);
        } else scrollView.setBackgroundResource(R.drawable.background);

        introSpin = findViewById(R.id.sp_intro);
        asksSpin = findViewById(R.id.sp_asks);
        // Wires the floating menu before the spinners get adapters; its intro and question buttons
        // open these spinners through performClick.
        initFloating();

        // If this read throws IOException, the whole spinner setup is skipped, including both
        // selection listeners, and the activity goes on with the drawer and list.
        try {
            InputStream inputStream= getAssets().open("biblenames.xml");
            byte[] b =new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            String data=new String(b);
            String []separated=data.split("\n");

            books=new String[73];
            bookNames=new Hashtable<Integer, String>();

            for(int i=0;i<separated.length;i++) {
                if (i < 73) {
                    bookNames.put(i, separated[i]);
                    books[i] = separated[i];
                }
            }

            // One adapter serves both spinners, so position n in either spinner is book index n
            // and title books[n].
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinner_item_white,books);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            introSpin.setAdapter(adapter);
            introSpin.setPrompt(getString(R.string.bible_intros));

            asksSpin.setAdapter(adapter);
            asksSpin.setPrompt(getString(R.string.bible_questions));

            asksSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // Finds the selected book's question block in daily/asks.xml and, after the
                // layout-time call, opens it in TafserActivity with a title built from the same
                // books entry.
                @Override public void onItemSelected(AdapterView<?> parent, View view, final int position,
                        long id) {
                    try {

                        InputStream inputStream = getAssets().open("daily/asks.xml");
                        byte[] b = new byte[inputStream.available()];
                        inputStream.read(b);
                        inputStream.close();
                        String data = new String(b);
                        String c = "";
                        // Question blocks are keyed by the one-based book number, so position 0
                        // gives the marker line "A+1" and position 9 gives "A+10".
                        int answerNum = position + 1;
                        c = "A+" + (answerNum);

                        // Books numbered 6 through 46 only get a toast; for example position 5
                        // gives answerNum 6 and returns here. The return comes before the flag
                        // check, but the layout-time call at position 0 (answerNum 1) is outside
                        // the range, so it always reaches the flag.
                        if ((answerNum) >= 6 && (answerNum)< 47) {
                            Toast
                                    .makeText(getApplicationContext(), R.string.no_questions, Toast.LENGTH_LONG)
                                    .show();
                            return;
                        }

                        Log.d("orso", "asks spin 1");

                        // Looks for the marker line, trimmed and compared case-insensitively. It
                        // then appends every later line to out, including the closing line that
                        // contains "+++", and stops there. The replace before starting the
                        // activity strips that marker. If no line matches, out stays empty.
                        String[] tafserLines = data.split("\n");
                        String out = "";

                        boolean found = false;

                        for (int i = 0; i < tafserLines.length; i++) {
                            String line = tafserLines[i].trim();

                            if (c.replace("M", "A").toLowerCase().equals(line.toLowerCase())) {
                                found = true;
                            } else {
                                if (found) {
                                    out += line + "\n";
                                }
                            }

                            // The break needs found to be set, so a "+++" line before the marker
                            // is skipped and the scan continues.
                            if (line.contains("+++") && found) {
                                break;
                            }
                        }

                        // the first selection only marks the spinner as used
                        if (asksSpinnerUsed) {
                            // Runs only on selections after the first, so opening the activity
                            // page needs a real change of selection.
                            Intent intent = new Intent(Daily_bible_twoyears.this, TafserActivity.class);
                            intent.putExtra("tafser", out.replace("+++", ""));
                            intent.putStringArrayListExtra("tafserList", null);
                            intent.putExtra("title",
                                    "أسئله على " + books[position]);
                            startActivity(intent);

                        } else {
                            asksSpinnerUsed = true;
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                @Override public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            introSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // Same lookup as the questions spinner, but in daily/intro.xml, with the marker
                // "M+" followed by the one-based book number; for example position 2 gives "M+3".
                // No range of books is excluded here.
                @Override public void onItemSelected(AdapterView<?> parent, View view, final int position,
                        long id) {
                    try {
                        InputStream inputStream= getAssets().open("daily/intro.xml");
                        byte[] b =new byte[inputStream.available()];
                        inputStream.read(b);
                        inputStream.close();
                        String data=new String(b);
                        String c = "";

                        c = "M+" + (position + 1);

                        String[] tafserLines = data.split("\n");
                        String out = "";
                        boolean found = false;

                        for (int i = 0; i < tafserLines.length; i++) {
                            String line = tafserLines[i].trim();

                            // Case-insensitive comparison, so a marker written "m+3" in the file
                            // still matches "M+3".
                            if (c.toLowerCase().equals(line.toLowerCase())) {
                                found = true;
                            } else {

                                if (found)
                                    out += line + "\n";
                            }

                            if (line.contains("+++") && found) {
                                break;
                            }
                        }

                        // the first selection only marks the spinner as used
                        if (introSpinnerUsed) {
                            Intent intent;
                            intent = new Intent(Daily_bible_twoyears.this, TafserActivity.class);
                            intent.putExtra("tafser", out.replace("+++", ""));
                            intent.putStringArrayListExtra("tafserList", null);
                            intent.putExtra("title",
                                    "مقدمة " + books[position]);
                            startActivity(intent);
                        } else {
                            introSpinnerUsed = true;
                        }

                    } catch (IOException e) {

                        e.printStackTrace();
                    }

                }

                @Override public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

        } catch (IOException e) {
        }

        //Create instance

        SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);

        Button left = findViewById(R.id.btn_slide);
        left.setVisibility(View.VISIBLE);

        // Slider.prepareListData runs before Slider.listDataHeader and listDataChild are handed to
        // the list adapter below.
        Slider.prepareListData(this);

        ExpandableListView expListView = findViewById(R.id.lvExp);

        // setting list adapter
        expListView.setAdapter(
                new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild));

        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Left drawer
                slide_me.toggleLeftDrawer();
            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date resultdate = new Date(System.currentTimeMillis());
        String s = sdf.format(resultdate);

        // song backgroung playing
        mp = MediaPlayer.create(getApplicationContext(), R.raw.music);
        // The button's background doubles as its state icon: play while stopped, pause while
        // playing.
        playmusic = findViewById(R.id.btn_play_music);
        playmusic.setVisibility(android.view.View.VISIBLE);
        playmusic.setBackgroundResource(R.drawable.btn_play);
        playmusic.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While playing, the click stops the player and shows the play icon. Otherwise it
                // releases the old player and creates a new one, because a stopped MediaPlayer
                // must be prepared again before start. playSong sets the play icon itself, so the
                // pause icon is set after that call so that pause is what shows.
                if (mp.isPlaying()) {
                    playmusic.setBackgroundResource(R.drawable.btn_play);
                    mp.stop();
                } else {
                    mp.release();
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.music);
                    playSong();
                    playmusic.setBackgroundResource(R.drawable.btn_pause);
                }
            }
        });

        // screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        new checksim();
        getResources();

        // Created before the list adapter below, so the adapter, loads, highlight and the menu
        // actions all share this one instance.
        bibleList = new ArrayList<Bible>();

        dailysearch= findViewById(R.id.dailyysea);

        // books and bookNames are rebuilt here. The spinner adapter made earlier keeps the first
        // array, while the list adapter and loading use the one built below.
        bookNames = new Hashtable<Integer, String>();

        books = new String[73];

        book = 0;
        chapter = 0;
        levelsMap = new HashMap<String, ArrayList<String>>();
        levels = new ArrayList<String>();

        //bible names
        try {
            // Second read of the same titles file; lines past 72 are ignored as before.
            InputStream inputStream = getAssets().open("biblenames.xml");
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            String data = new String(b);
            String[] separated = data.split("\n");

            books = new String[73];
            bookNames = new Hashtable<Integer, String>();

            for (int i = 0; i < separated.length; i++) {
                if (i < 73) {
                    System.out.println("ramooooooooooooooooooooooooo" + separated[i]);
                    bookNames.put(i, separated[i]);
                    books[i] = separated[i];
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        //fixing the listview
        textListView = findViewById(R.id.liss1);
        // A transparent background and cache hint let the scroll view's background show through
        // the list; dividers are removed.
        textListView.setBackgroundColor(0);
        textListView.setCacheColorHint(0);
        textListView.setDivider(null);
        // bibleList is passed in and later filled in place. Every change to it is followed by
        // notifyDataSetChanged.
        bibleAdapter = new daily_BibleListAdapter(getApplicationContext(),
                R.layout.row_agpya_item, bibleList,books, null, -1
        );
        textListView.setAdapter(bibleAdapter);
        // Long presses go to itemLongClickHandler, which records the row and toggles its
        // highlight.
        textListView.setOnItemLongClickListener(itemLongClickHandler);
        // current date automatically when entering the window
        Calendar currentDate = Calendar.getInstance();
        Date date = new java.sql.Date(System.currentTimeMillis());
        String[] dateParts=date.toGMTString().split(" ");

        // Calendar.MONTH is zero-based, so month + 1 is passed to getmonth; for example March
        // gives 2, then 3, then "mar". day and year are passed as strings because updateData
        // parses them back to int.
        final int day      = currentDate.get(Calendar.DATE);
        final int month    = currentDate.get(Calendar.MONTH);
        final int year     = currentDate.get(Calendar.YEAR);
        String regDate = dateParts[1];
        updateData(day+"",getmonth(month + 1),year+"");

        // Seeds the date picker with today. onDateSet overwrites these fields on each pick, so the
        // picker reopens on the last chosen date. monthh here is the zero-based month the picker
        // expects.
        yearr=currentDate.get(Calendar.YEAR);
        monthh=currentDate.get(Calendar.MONTH);
        dayy=currentDate.get(Calendar.DAY_OF_MONTH);

        //searching
        dailysearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // showDialog calls onCreateDialog the first time for this id; after that, Activity
                // reuses the managed dialog.
                showDialog(DATE_DIALOG_ID);
            }
        });
    }

    /**
     * Records the pressed position and toggles that row's highlight at once; returning true
     * consumes the long press, so no normal click follows it.
     */
    private final AdapterView.OnItemLongClickListener itemLongClickHandler = new AdapterView.OnItemLongClickListener() {
        public boolean onItemLongClick(final AdapterView<?> parent, View v,
                                       final int position, long id) {
            int listPos = position;
            pos = listPos;
            highlight();
            return true;
        }
    };

    /**
     * Toggles the long-pressed row's getNick value in the saved highlightAyat list: removed if
     * present, added otherwise. It then saves the list and redraws the rows. For example, with
     * saved ["a"], pressing a row whose value is "a" saves [] and pressing it again saves ["a"].
     */
    public void highlight()
    {
        // The adapter's item id is used as an index into bibleList, so ids and list positions
        // must line up. pos is the last long-pressed row.
        int listPos = (int)textListView.getAdapter().getItemId(pos);
        String ayah = bibleList.get(listPos).getNick();
        boolean found = false;
        highlightAyat listOfSaved = ((highlightAyat)new SavePrefs<highlightAyat>(
                Daily_bible_twoyears.this, highlightAyat.class).load());
        ArrayList<String> output;
        // With no saved object yet, it starts from an empty list, so the first press always adds.
        if(listOfSaved!=null)
            output = listOfSaved.getAyat();
        else
            output = new ArrayList<>();

        // found is set when a match is removed, which decides whether the value is added
        // afterwards.
        for(int i = 0; i < output.size(); i++)
        {
            if(output.get(i).equals(ayah) )
            {
                output.remove(i);
                found = true;
            }
        }

        if(found == false)
        {
            output.add(ayah);
        }

        // Both branches store a fresh highlightAyat holding the updated list, so the result is
        // saved whether or not a saved object existed before.
        highlightAyat oldGoals = ((highlightAyat)new SavePrefs<highlightAyat>(
                Daily_bible_twoyears.this, highlightAyat.class).load());
        if(oldGoals!=null)
        {
            highlightAyat newGoals = new highlightAyat();
            newGoals.setAyat(output);
            new SavePrefs<highlightAyat>(Daily_bible_twoyears.this, highlightAyat.class).save(newGoals);
        }
        else
        {
            highlightAyat newGoals = new highlightAyat();
            newGoals.setAyat(output);
            new SavePrefs<highlightAyat>(Daily_bible_twoyears.this, highlightAyat.class)
                    .save(newGoals);
        }
        // Redraws the rows after the saved list changes.
        bibleAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the rows for one day: picks the plan asset for the month and year, then scans it
     * twice. The first pass adds only headings (period headings, the first intro and question
     * lines, reference titles). A "+++" row follows, and the second pass repeats the headings with
     * the full intro and question blocks and the verse rows. The parameter monthh is a key from
     * getmonth and hides the int field of the same name.
     */
    public synchronized List<Bible> loading(int day,String monthh,int year) {

        List<Bible> tempList = new ArrayList<Bible>();

        String s="";
        // dater is the day number of the block being read, or 0 between blocks. mor is set when a
        // day marker opens a block, eve when an "@b" line is seen. morning records that a period
        // heading was added, so the morning heading appears at most once per pass and never after
        // the evening one.
        int eve=0,mor=0,dater=0;

        boolean morning=false;

        // odd years read the first plan file, even years the second
        if (year % 2 != 0 && monthh.equals("jan"))
            s = "daily/jan1.xml";
        else if (year % 2 != 0 && monthh.equals("feb"))
            s = "daily/feb1.xml";
        else if (year % 2 != 0 && monthh.equals("mar"))
            s = "daily/mar1.xml";
        else if (year % 2 != 0 && monthh.equals("apr"))
            s = "daily/apr1.xml";
        else if (year % 2 != 0 && monthh.equals("may"))
            s = "daily/may1.xml";
        else if (year % 2 != 0 && monthh.equals("jun"))
            s = "daily/june1.xml";
        else if (year % 2 != 0 && monthh.equals("jul"))
            s = "daily/july1.xml";
        else if (year % 2 != 0 && monthh.equals("aug"))
            s = "daily/aug1.xml";
        else if (year % 2 != 0 && monthh.equals("sep"))
            s = "daily/sep1.xml";
        else if (year % 2 != 0 && monthh.equals("oct"))
            s = "daily/oct1.xml";
        else if (year % 2 != 0 && monthh.equals("nov"))
            s = "daily/nov1.xml";
        else if (year % 2 != 0 && monthh.equals("dec"))
            s = "daily/dec1.xml";

        // This chain starts a new if, not an else-if. For any year only one chain can match, since
        // one requires an odd year and the other an even one.
        if (year % 2 == 0 && monthh.equals("jan"))
            s = "daily/jan2.xml";
        else if (year % 2 == 0 && monthh.equals("feb"))
            s = "daily/feb2.xml";
        else if (year % 2 == 0 && monthh.equals("mar"))
            s = "daily/mar2.xml";
        else if (year % 2 == 0 && monthh.equals("apr"))
            s = "daily/apr2.xml";
        else if (year % 2 == 0 && monthh.equals("may"))
            s = "daily/may2.xml";
        else if (year % 2 == 0 && monthh.equals("jun"))
            s = "daily/june2.xml";
        else if (year % 2 == 0 && monthh.equals("jul"))
            s = "daily/july2.xml";
        else if (year % 2 == 0 && monthh.equals("aug"))
            s = "daily/aug2.xml";
        else if (year % 2 == 0 && monthh.equals("sep"))
            s = "daily/sep2.xml";
        else if (year % 2 == 0 && monthh.equals("oct"))
            s = "daily/oct2.xml";
        else if (year % 2 == 0 && monthh.equals("nov"))
            s = "daily/nov2.xml";
        else if (year % 2 == 0 && monthh.equals("dec"))
            s = "daily/dec2.xml";

        if(!s.equals(""))
        {
            try {

                InputStream inputStream = getAssets().open(s);
                byte[] b = new byte[inputStream.available()];
                inputStream.read(b);
                inputStream.close();
                String data = new String(b);

                String[] separated = data.split("\n");

                // counter numbers the day-marker lines in file order, so the Nth such line opens
                // day N of the month, whatever its text says.
                int counter=1;
                System.out.println("ramooooooooooooooooooooooooolrnght"+separated.length);
                for (int i = 0; i < separated.length; i++) {
                    // All spaces are removed before matching, so a line written "1 + 2" is read as
                    // "1+2".
                    String restored=separated[i].replaceAll(" ", "");
                    restored=restored.trim();

                    // Blank lines are skipped and do not count as day markers.
                    if(restored.equals("")){

                    }
                    else if ((restored.contains("M") || restored.contains("m")) && day == dater )
                    {
                        if(morning==false) {
                            tempList.add(new Bible("", "الفترة الصباحية"));
                            morning=true;
                        }
                        addIntroAndAsks(restored,tempList,true);
                    }

                    else if (restored.contains("+") || (restored.contains("@b"))) {
                        if (restored.contains("@b")) {
                            eve=1;
                        }
                        else  if(restored.contains("+")&&!restored.contains("+++")){

                            // Example: "1+2+3+5" splits into four parts: book 1, chapter 2, verses
                            // 3 to 5. Three parts give only a start verse, and two give the whole
                            // chapter.
                            String[] parttitle=restored.split("\\+");
                            String partone=parttitle[0].replaceAll(" ","");
                            String parttwo=parttitle[1].replaceAll(" ","");
                            String partfrom="";
                            String partto="";

                            if(parttitle.length==4){
                                partfrom=parttitle[2];
                                System.out.println("sizeee"+parttitle.length);
                                partto=parttitle[3];
                            }else if(parttitle.length==3){
                                partfrom=parttitle[2];
                                System.out.println("sizeee"+parttitle.length);
                            }

                            else{
                                partfrom="";
                                partto="";
                            }
                            System.out.println("yarabbb"+day+"yarab"+monthh+"dd"+dater);
                            // Only references inside the requested day's block become rows. The
                            // evening heading is added once per "@b" and also sets morning, so no
                            // morning heading follows it. The morning heading goes before the
                            // block's first reference when no period heading has been added yet.
                            if(day==dater)
                            {
                                if(eve==1){

                                    tempList.add(new Bible("", "الفترة المسائية"));
                                    eve=0;
                                    morning=true;
                                }

                                if(mor==1&&morning==false){

                                    tempList.add(new Bible("", "الفترة الصباحية"));
                                    mor=0;
                                    morning=true;
                                }

                                // File numbers are one-based while book and chapter indexes are
                                // zero-based; for example "1+2" gives book index 0 and chapter
                                // index 1.
                                int partone1=Integer.parseInt(partone)-1;
                                int partttwo2=Integer.parseInt(parttwo)-1;

                                String key=partone1+"+"+partttwo2;

                                System.out.println("key"+key);

                                int partFFRom=0,partTTTo=0;

                                //from-to
                                if(!partfrom.equals("")&&!partto.equals("")) {

                                    partFFRom = Integer.parseInt(partfrom) - 1;
                                    partTTTo = Integer.parseInt(partto) - 1;
                                    System.out.println("key1" + key + "from:" + partFFRom + "to" + partTTTo);

                                }
                                //from-end
                                else if(!partfrom.equals("")&&partto.equals("")) {

                                    partFFRom = Integer.parseInt(partfrom) - 1;
                                    System.out.println("key1" + key + "from:" + partFFRom + "to" + 0);
                                }
                                //kamel
                                else{

                                    System.out.println("key2" + key);
                                }

                                ArrayList<String> chapterTemp=new ArrayList<String>();
                                // loadinmapp leaves this chapter's lines in levelsMap under "0",
                                // which the loop below finds. choosebook's result reaches
                                // loadinmapp only as the file name in its log line.
                                loadinmapp(choosebook(partone1),partone1, partttwo2);

                                Set mapSet = (Set) levelsMap.entrySet();
                                // Create an iterator over that HashMap
                                Iterator mapIterator = mapSet.iterator();
                                while (mapIterator.hasNext()) {
                                    // Get a Map.Entry there
                                    Map.Entry mapEntry = (Map.Entry) mapIterator.next();
                                    String keyValue = (String)mapEntry.getKey();

                                    System.out.println("dis:"+key+"dis:"+keyValue);

                                    // After loadinmapp the map holds only the "0" entry, so this
                                    // block runs once per reference.
                                    if(keyValue.equals("0")){
                                        System.out.println("found"+key);
                                        ArrayList<String> value = (ArrayList<String>) mapEntry.getValue();
                                        int xx=partttwo2+1;

                                        if(!partfrom.equals("")&&!partto.equals(""))
                                        {
                                            System.out.println("naas");
                                            // The title is the book name, then partto, "-",
                                            // partfrom, ":" and the chapter. For "1+2+3+5" that is
                                            // books[0] followed by "5-3:2". A start verse alone
                                            // gives books[0] + "3:2", and the whole chapter gives
                                            // books[0] + "2".
                                            tempList.add(new Bible("", (books[partone1])+(partto)+"-"+(partfrom)+":"+xx));
                                        }
                                        else if(!partfrom.equals("")&&partto.equals(""))
                                        {
                                            System.out.println("naas");
                                            tempList.add(new Bible("", (books[partone1])+(partfrom)+":"+xx));
                                        }else {
                                            System.out.println("kamel");
                                            tempList.add(new Bible("", (books[partone1]) + xx));
                                        }
                                    }
                                }

                            }

                        }
                        else if(restored.equals("+++")||(restored.contains("+++")))
                        {
                            System.out.println("yarabbb"+day+"yarab"+monthh+"dd"+dater);
                            System.out.println("size"+tempList.size());
                            // End of a day's block: dater returns to 0, so later reference lines
                            // are ignored until the next day marker, and the period flags reset.
                            dater=0;
                            eve=0;
                            mor=0;
                        }

                    }
                    else{

                        // Any other non-empty line is a day marker. It opens block number counter
                        // and sets mor so the block's first reference can add the morning heading.
                        dater=counter;
                        counter++;
                        mor=1;
                    }
                }

                // Separator row between the heading summary and the full text; its text is "+++".
                tempList.add(new Bible("","+++"));

                // second pass: headings followed by the verse text
                dater=0;
                counter=1;
                eve=0;
                mor=0;
                morning=false;
                for(int i = 0; i < separated.length; i++)
                {



                    String restored=separated[i].replaceAll(" ", "");
                    restored=restored.trim();


                    if(restored.equals("")){

                    }
                    else  if ((restored.contains("M") || restored.contains("m")) && day == dater )
                    {   if(morning==false){
                        tempList.add(new Bible("", "الفترة الصباحية"));
                        morning=true;
                    }
                        // false selects the full intro and question blocks instead of their first
                        // lines.
                        addIntroAndAsks(restored,tempList,false);
                    }

                    else if (restored.contains("+") || (restored.contains("@b"))) {
                        if (restored.contains("@b")) {
                            eve=1;
                        }else if(restored.contains("+")&&!restored.contains("+++")){

                            String[] parttitle=restored.split("\\+");
                            String partone=parttitle[0].replaceAll(" ","");
                            String parttwo=parttitle[1].replaceAll(" ","");
                            String partfrom="";
                            String partto="";

                            if(parttitle.length==4){
                                partfrom=parttitle[2];
                                System.out.println("sizeee"+parttitle.length);
                                partto=parttitle[3];
                            }else if(parttitle.length==3){
                                partfrom=parttitle[2];
                                System.out.println("sizeee"+parttitle.length);
                            }

                            else{
                                partfrom="";
                                partto="";
                            }
                            System.out.println("yarabbb"+day+"yarab"+monthh+"dd"+dater);
                            // Same day and heading rules as the first pass, so both passes produce
                            // headings in the same order.
                            if(day==dater)
                            {
                                if(eve==1){
                                    tempList.add(new Bible("", "الفترة المسائية"));
                                    eve=0;
                                    morning=true;
                                }

                                if(mor==1&&morning==false){
                                    tempList.add(new Bible("", "الفترة الصباحية"));
                                    mor=0;
                                    morning=true;
                                }

                                int partone1=Integer.parseInt(partone)-1;
                                int partttwo2=Integer.parseInt(parttwo)-1;

                                String key=partone1+"+"+partttwo2;

                                System.out.println("key"+key);

                                int partFFRom=0,partTTTo=0;

                                if(!partfrom.equals("")&&!partto.equals("")) {

                                    partFFRom = Integer.parseInt(partfrom) - 1;
                                    partTTTo = Integer.parseInt(partto) - 1;
                                    System.out.println("key1" + key + "from:" + partFFRom + "to" + partTTTo);
                                }
                                else if(!partfrom.equals("")&&partto.equals("")) {

                                    partFFRom = Integer.parseInt(partfrom) - 1;
                                    System.out.println("key1" + key + "from:" + partFFRom + "to" + 0);
                                }
                                else{

                                    System.out.println("key2" + key);
                                }

                                ArrayList<String> chapterTemp=new ArrayList<String>();
                                // Reloads the chapter for this reference, which replaces whatever
                                // the previous reference left in levelsMap.
                                loadinmapp(choosebook(partone1),partone1, partttwo2);

                                Set mapSet = (Set) levelsMap.entrySet();
                                // Create an iterator over that HashMap
                                Iterator mapIterator = mapSet.iterator();
                                while (mapIterator.hasNext()) {
                                    // Get a Map.Entry there
                                    Map.Entry mapEntry = (Map.Entry) mapIterator.next();
                                    String keyValue = (String)mapEntry.getKey();

                                    System.out.println("dis:"+key+"dis:"+keyValue);

                                    if(keyValue.equals("0")){
                                        System.out.println("found"+key);
                                        ArrayList<String> value = (ArrayList<String>) mapEntry.getValue();

                                        // xx is the one-based chapter used in the title. cc
                                        // numbers the rows when the whole chapter is shown.
                                        int xx=partttwo2+1;
                                        int cc=1;

                                        if(!partto.equals("")&&!partfrom.equals(""))
                                        {
                                            System.out.println("naas");
                                            tempList.add(new Bible("", books[partone1] + partto + "-" + partfrom + ":" + xx));
                                        }else if(!partfrom.equals("")&&partto.equals(""))
                                        {
                                            System.out.println("naas");
                                            tempList.add(new Bible("", books[partone1] + partfrom + ":" + xx));
                                        }
                                        else {
                                            System.out.println("kamel");
                                            tempList.add(new Bible("", books[partone1] + xx));
                                        }
                                        //from to

                                        String newdish="";
                                        // Adds verse rows from the chapter lines, where index i1
                                        // is verse i1+1. With from and to, verses from through to
                                        // get their own numbers. For "3+5", partFFRom starts at 2
                                        // and partTTTo at 4, so indexes 2, 3 and 4 give rows "3",
                                        // "4" and "5", and after the pre-increment 5 > 4 stops
                                        // further rows.
                                        for ( int i1 = 0 ; i1 <value.size();i1++){
                                            // from-to

                                            if(!partto.equals("")&&!partfrom.equals(""))
                                            {
                                                if(i1>=partFFRom){
                                                    newdish=newdish+value.get(i1)+"<br>";
                                                    if(partFFRom<=partTTTo){
                                                        System.out.println("fromto"+partFFRom);
                                                        tempList.add(new Bible(""+(++partFFRom), value.get(i1)));
                                                    }
                                                }
                                            }
                                            //kamel
                                            else if(partfrom.equals("")){
                                                System.out.println("key"+value.get(i1));
                                                newdish=newdish+value.get(i1)+"<br>";
                                                tempList.add(new Bible(""+(cc), value.get(i1)));
                                                cc++;
                                            }
                                            // from-end
                                            else{
                                                if(i1>=partFFRom){
                                                    if(partTTTo!=-2)
                                                        partTTTo=partFFRom;
                                                    newdish=newdish+value.get(i1)+"<br>";
                                                    if(partFFRom<=partTTTo){
                                                        System.out.println("fromto"+partFFRom);
                                                        tempList.add(new Bible(""+(++partFFRom), value.get(i1)));
                                                    }
                                                    partTTTo=-2;
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                        else if(restored.equals("+++")||(restored.contains("+++")))
                        {
                            System.out.println("yarabbb"+day+"yarab"+monthh+"dd"+dater);
                            System.out.println("size"+tempList.size());
                            dater=0;
                            eve=0;
                            mor=0;
                        }

                    }
                    else{

                        dater=counter;
                        counter++;
                        mor=1;
                    }
                }
            } catch (IOException e) {

                e.printStackTrace();
            }
        }

        // On an IOException, the rows gathered before it are returned.
        return tempList;
    }

    /**
     * Appends text for a plan marker line such as "M+3": first from daily/intro.xml, then from
     * daily/asks.xml with the M turned into A ("A+3"). With b true, only the line right after each
     * matching marker is taken, and the intro line gets a fixed prefix. With b false, every line
     * after the marker is added, up to and including the line containing "+++".
     */
    private void addIntroAndAsks(String restored,List<Bible> tempList,boolean b) {

        try {

            InputStream inputStream = getAssets().open("daily/intro.xml");
            byte[] b1 = new byte[inputStream.available()];
            inputStream.read(b1);
            inputStream.close();
            String data = new String(b1);


            String[] separated = data.split("\n");
            boolean found=false;
            // found is reset after one line, so the break below never fires in this mode and the
            // whole file is scanned; a second matching marker would add another line.
            if(b==true){
                for (int i = 0; i < separated.length; i++) {
                    String line = separated[i].trim();

                    if (restored.toLowerCase().equals(line.toLowerCase())) {
                        found = true;
                    } else {

                        if (found) {
                            tempList.add(new Bible("", "مقدمة" + line));
                            found = false;
                        }
                    }

                    if (line.contains("+++") && found) {
                        break;
                    }
                }
            }
            else{

                found=false;
                for(int i = 0; i < separated.length; i++)
                {
                    String line = separated[i].trim();

                    if (restored.toLowerCase().equals(line.toLowerCase()))
                    {
                        found = true;
                    }

                    else
                    {
                        if(found) {

                            // The closing "+++" line is added as a row too, before the break.
                            tempList.add(new Bible("",  line ));
                        }
                    }

                    if (line.contains("+++") && found) {
                        break;
                    }
                }
            }

        }catch (IOException e) {
            e.printStackTrace();
        }

        try {

            InputStream inputStream = getAssets().open("daily/asks.xml");
            byte[] b1 = new byte[inputStream.available()];
            inputStream.read(b1);
            inputStream.close();
            String data = new String(b1);


            String[] separated = data.split("\n");
            boolean found=false;

            if(b==true){
                for (int i = 0; i < separated.length; i++) {
                    String line = separated[i].trim();

                    // An uppercase M becomes A to reach the matching question block; lines are
                    // then compared case-insensitively.
                    if (restored.replace("M","A").toLowerCase().equals(line.toLowerCase())) {
                        found = true;
                    } else {

                        if (found) {
                            tempList.add(new Bible("", line));
                            found = false;
                        }
                    }

                    if (line.contains("+++") && found) {

                        break;
                    }
                }
            }

            else{

                found=false;
                for(int i = 0; i < separated.length; i++)
                {
                    String line = separated[i].trim();

                    if (restored.replace("M","A").toLowerCase().equals(line.toLowerCase()))
                    {
                        found = true;
                    }

                    else
                    {
                        if(found) {
                            tempList.add(new Bible("", line));
                        }
                    }

                    if (line.contains("+++") && found) {
                        break;
                    }
                }
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    private int yearr;
    private int monthh;
    private int dayy;
    /**
     * Id passed to showDialog by the search button and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 999;

    /**
     * Builds the date picker from yearr, monthh and dayy, so it opens on today or on the last
     * picked date. Any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
            case DATE_DIALOG_ID:
                // set date picker as current date
                System.out.println("monthhdialog"+monthh+"++"+yearr+"=="+dayy);
                return new DatePickerDialog(this,datePickerListener,yearr,monthh,dayy);
        }
        return null;
    }
    /**
     * Stores the picked date for the next opening of the dialog and clears the current rows so
     * stale ones disappear during the load. It then loads the new day; updateData only appends, so
     * the clear is what replaces the old content.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // called when a date is picked in the dialog
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            yearr=selectedYear;
            monthh=selectedMonth;
            dayy=selectedDay;
            bibleList.clear();
            bibleAdapter.notifyDataSetChanged();

            System.out.println("monthh"+monthh);
            // The picker's month is zero-based, so 1 is added before getmonth; for example picking
            // July gives 6, then 7, then "jul".
            updateData(""+dayy,getmonth((monthh+1)),""+yearr);


        }
    };

    /**
     * Maps a one-based month number to the key loading compares against; for example 6 gives
     * "jun", which loading turns into daily/june1.xml or daily/june2.xml. A number outside 1 to 12
     * gives an empty string.
     */
    public String getmonth(int month){

        if(month==1)
            return "jan";
        else if(month==2)
            return "feb";
        else if(month==3)
            return "mar";
        else if(month==4)
            return "apr";
        else if(month==5)
            return "may";
        else if(month==6)
            return "jun";
        else if(month==7)
            return "jul";
        else if(month==8)
            return "aug";
        else if(month==9)
            return "sep";
        else if(month==10)
            return "oct";
        else if(month==11)
            return "nov";
        else if(month==12)
            return "dec";
        else
            return "";
    }

    /**
     * Starts the player on a loop. It sets the play icon itself, so the click handler sets pause
     * after calling it. IllegalArgumentException and IllegalStateException from the player are
     * logged and ignored.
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

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarts playback through playSong whenever this callback is invoked.
        playSong();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the player so it does not keep playing or hold resources after the
        // activity is gone.
        mp.stop();
        mp.release();
        super.onDestroy();
    }

    String bookPath="";
    int bookPathChapters = 0;

    /**
     * Returns "arabbible" followed by the index for indexes 0 through 72, and an empty string
     * otherwise; for example 5 gives "arabbible5".
     */
    public String choosebook(int i)
    {
        String response = "";


        if(i == 0)
        {
            response = "arabbible0";

        }
        else if(i == 1)
        {
            response = "arabbible1";
        }

        else if(i == 2)
        {
            response = "arabbible2";
        }
        else if(i == 3)
        {
            response = "arabbible3";
        }
        else if(i == 4)
        {
            response = "arabbible4";
        }
        else if(i == 5)
        {
            response = "arabbible5";
        }
        else if(i == 6)
        {
            response = "arabbible6";
        }
        else if(i == 7)
        {
            response = "arabbible7";
        }
        else if(i == 8)
        {
            response = "arabbible8";
        }
        else if(i == 9)
        {
            response = "arabbible9";
        }
        else if(i == 10)
        {
            response = "arabbible10";
        }
        else if(i == 11)
        {
            response = "arabbible11";
        }
        else if(i== 12)
        {
            response = "arabbible12";
        }
        else if(i == 13)
        {
            response = "arabbible13";
        }
        else if(i == 14)
        {
            response = "arabbible14";
        }
        else if(i == 15)
        {
            response = "arabbible15";
        }
        else if(i == 16)
        {
            response = "arabbible16";
        }
        else if(i == 17)
        {
            response = "arabbible17";
        }
        else if(i == 18)
        {
            response = "arabbible18";
        }
        else if(i == 19)
        {
            response = "arabbible19";
        }
        else if(i== 20)
        {
            response = "arabbible20";
        }
        else if(i == 21)
        {
            response = "arabbible21";
        }
        else if(i == 22)
        {
            response = "arabbible22";
        }
        else if(i == 23)
        {
            response = "arabbible23";
        }
        else if(i == 24)
        {
            response = "arabbible24";
        }
        else if(i == 25)
        {
            response = "arabbible25";
        }
        else if(i == 26)
        {
            response = "arabbible26";
        }
        else if(i == 27)
        {
            response = "arabbible27";
        }
        else if(i== 28)
        {
            response = "arabbible28";
        }
        else if(i == 29)
        {
            response = "arabbible29";
        }
        else if(i == 30)
        {
            response = "arabbible30";
        }
        else if(i == 31)
        {
            response = "arabbible31";
        }
        else if(i == 32)
        {
            response = "arabbible32";
        }
        else if(i == 33)
        {
            response = "arabbible33";
        }
        else if(i == 34)
        {
            response = "arabbible34";
        }
        else if(i == 35)
        {
            response = "arabbible35";
        }
        else if(i == 36)
        {
            response = "arabbible36";
        }
        else if(i == 37)
        {
            response = "arabbible37";
        }
        else if(i == 38)
        {
            response = "arabbible38";
        }
        else if(i == 39)
        {
            response = "arabbible39";
        }
        else if(i == 40)
        {
            response = "arabbible40";
        }
        else if(i == 41)
        {
            response = "arabbible41";
        }
        else if(i == 42)
        {
            response = "arabbible42";
        }
        else if(i == 43)
        {
            response = "arabbible43";
        }
        else if(i == 44)
        {
            response = "arabbible44";
        }
        else if(i == 45)
        {
            response = "arabbible45";
        }
        else if(i == 46)
        {
            response = "arabbible46";


        }
        else if(i == 47)
        {
            response = "arabbible47";


        }else if(i == 48)
        {
            response = "arabbible48";


        }else if(i == 49)
        {
            response = "arabbible49";


        }else if(i == 50)
        {
            response = "arabbible50";


        }else if(i == 51)
        {
            response = "arabbible51";


        }else if(i == 52)
        {
            response = "arabbible52";


        }else if(i == 53)
        {
            response = "arabbible53";


        }else if(i == 54)
        {
            response = "arabbible54";


        }else if(i == 55)
        {
            response = "arabbible55";


        }else if(i == 56)
        {
            response = "arabbible56";


        }else if(i == 57)
        {
            response = "arabbible57";


        }else if(i == 58)
        {
            response = "arabbible58";


        }else if(i == 59)
        {
            response = "arabbible59";


        }else if(i == 60)
        {
            response = "arabbible60";


        }else if(i == 61)
        {
            response = "arabbible61";


        }else if(i == 62)
        {
            response = "arabbible62";


        }else if(i == 63)
        {
            response = "arabbible63";


        }else if(i == 64)
        {
            response = "arabbible64";


        }else if(i == 65)
        {
            response = "arabbible65";


        }else if(i == 66)
        {
            response = "arabbible66";


        }else if(i == 67)
        {
            response = "arabbible67";


        }else if(i == 68)
        {
            response = "arabbible68";


        }else if(i == 69)
        {
            response = "arabbible69";


        }else if(i == 70)
        {
            response = "arabbible70";


        }else if(i == 71)
        {
            response = "arabbible71";


        }else if(i == 72)
        {
            response = "arabbible72";


        }

        return response;

    }

    /**
     * Rebuilds levelsMap with one entry, key "0", holding the lines of the given zero-based book
     * and chapter from updatelistOld. The map and list are cleared and then replaced, so the
     * previous reference's lines are gone. file is only logged.
     */
    public void loadinmapp(String file,int book,int chapter){
        System.out.println("ramooooooooo"+file);
        levelsMap.clear();
        levels.clear();
        levelsMap = new HashMap<String, ArrayList<String>>();
        levels = new ArrayList<String>();

        String []oldList=updatelistOld(book,chapter);

        for (int i = 0; i< oldList.length; i++)
            levels.add(oldList[i]);

        // Stores a copy, so clearing levels on the next line leaves the map's list intact.
        levelsMap.put("0",new ArrayList<String>(levels));
        levels.clear();
    }

    /**
     * Runs loading on an IO thread and appends the result to bibleList on the main thread. It
     * does not clear the list, so callers must clear it first, as onDateSet does. day and year
     * must be numeric strings, and month a key from getmonth.
     */
    private void updateData(final String day, final String month, final String year) {
        // The progress view stays visible until the result arrives on the main thread.
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        // Disposing the previous load stops its result from being delivered, so only the newest
        // date's rows are appended.
        if (loadDisposable != null) loadDisposable.dispose();
        // loading runs on the IO scheduler, while the list, progress view and background are
        // updated on the main thread, where Android requires view changes.
        loadDisposable = io.reactivex.Observable.fromCallable(() -> loading(Integer.parseInt(day), month, Integer.parseInt(year)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    bibleList.addAll(data);
                    findViewById(R.id.progress).setVisibility(View.GONE);
                    bibleAdapter.notifyDataSetChanged();
                    // Returns the list to its first row for the new day.
                    textListView.setSelection(0);
                    NestedScrollView2 scrollView = findViewById(R.id.v_nested);
                    // The background is applied again after each load; here a white preference
                    // sets plain white explicitly.
                    WhiteBackgroundActivition whiteActivition =
                            new SavePrefs<WhiteBackgroundActivition>(this, WhiteBackgroundActivition.class).load();
                    if (whiteActivition != null) {
                        if (!whiteActivition.isWhiteBackground())
                            scrollView.setBackgroundResource(R.drawable.background);
                        else scrollView.setBackgroundColor(Color.parseColor("#ffffff"));
                    } else scrollView.setBackgroundResource(R.drawable.background);
                });
    }

    /**
     * Returns the lines of one chapter from the bundled text files, taking a zero-based book and
     * chapter and making the chapter one-based for the file name. Books 0 to 45 are under
     * mybible/old and 46 to 72 under mybible/new; for example book 0, chapter 1 gives
     * mybible/old/01-Takwen/2.txt. On an IOException it returns null.
     */
    public String[] updatelistOld(int bookName, int chapterNumber) {

        String TxtContent = null;
        String path="";
        AssetManager mManager = getAssets();

        chapterNumber = chapterNumber+ 1;

        InputStream ims = null;

        try {

            if (bookName == 0)
            {
                path = "mybible/old/01-Takwen/" + chapterNumber + ".txt";
            }
            else if (bookName == 1)
            {
                path = "mybible/old/02-Khrog/" + chapterNumber + ".txt";
            }

            else if (bookName == 2)
            {
                path= "mybible/old/03-Laween/" + chapterNumber + ".txt";
            }
            else if (bookName == 3)
            {
                path = "mybible/old/04-Addad/" + chapterNumber + ".txt";
            }
            else if (bookName == 4)
            {
                path = "mybible/old/05-Tasnya/" + chapterNumber + ".txt";
            }
            else if (bookName == 5)
            {
                path = "mybible/old/06-Yasho3/" + chapterNumber + ".txt";
            }
            else if (bookName == 6)
            {
                path = "mybible/old/07-Kodah/" + chapterNumber + ".txt";
            }
            else if (bookName == 7)
            {
                path= "mybible/old/08-Ra3os/" + chapterNumber + ".txt";
            }
            else if (bookName == 8)
            {
                path = "mybible/old/09-Samuel1/" + chapterNumber + ".txt";
            }
            else if (bookName == 9)
            {
                path = "mybible/old/10-Samuel2/" + chapterNumber + ".txt";
            }
            else if (bookName == 10)
            {
                path = "mybible/old/11-Mlokk1/" + chapterNumber + ".txt";
            }

            else if (bookName == 11)
            {
                path = "mybible/old/12-Mlokk2/" + chapterNumber + ".txt";
            }
            else if (bookName == 12)
            {
                path= "mybible/old/13-AkhbarAyam1/" + chapterNumber + ".txt";
            }
            else if (bookName== 13)
            {
                path = "mybible/old/14-AkhbarAyam2/" + chapterNumber + ".txt";
            }
            else if (bookName== 14)
            {
                path = "mybible/old/15-Ezra/" + chapterNumber + ".txt";
            }
            else if (bookName== 15)
            {
                path = "mybible/old/16-Na7amya/" + chapterNumber + ".txt";
            }
            else if (bookName== 16)
            {
                path = "mybible/old/17-Tobya/" + chapterNumber + ".txt";
            }
            else if (bookName== 17)
            {
                path = "mybible/old/18-Yahodet/" + chapterNumber + ".txt";
            }
            else if (bookName== 18)
            {
                path= "mybible/old/19-Aster/" + chapterNumber + ".txt";
            }
            else if (bookName == 19)
            {
                path = "mybible/old/20-Ayob/" + chapterNumber + ".txt";
            }

            else if (bookName== 20)
            {
                path = "mybible/old/21-Psalms/" + chapterNumber + ".txt";
            }
            else if (bookName == 21)
            {
                path = "mybible/old/22-Amsal/" + chapterNumber + ".txt";
            }
            else if (bookName == 22)
            {
                path = "mybible/old/23-Gam3a/" + chapterNumber + ".txt";
            }
            else if (bookName == 23)
            {
                path = "mybible/old/24-NashedElAnshad/" + chapterNumber + ".txt";
            }
            else if (bookName == 24)
            {
                path = "mybible/old/25-7ekma/" + chapterNumber + ".txt";
            }
            else if (bookName== 25)
            {
                path= "mybible/old/26-Yasho3EbnSira5/" + chapterNumber + ".txt";
            }

            else if (bookName == 26)
            {
                path = "mybible/old/27-Ash3ya/" + chapterNumber + ".txt";
            }
            else if (bookName == 27)
            {
                path = "mybible/old/28-Armya/" + chapterNumber + ".txt";
            }

            else if (bookName == 28)
            {
                path = "mybible/old/29-MarasyArmya/" + chapterNumber + ".txt";
            }
            else if (bookName == 29)
            {
                path = "mybible/old/30-Baroo5/" + chapterNumber + ".txt";
            }

            else if (bookName == 30)
            {
                path= "mybible/old/31-Ezkial/" + chapterNumber + ".txt";
            }
            else if (bookName == 31)
            {
                path = "mybible/old/32-Daniel/" + chapterNumber + ".txt";
            }

            else if (bookName == 32)
            {
                path = "mybible/old/33-Hosa3/" + chapterNumber + ".txt";
            }
            else if (bookName == 33)
            {
                path = "mybible/old/34-Uoyel/" + chapterNumber + ".txt";
            }

            else if (bookName == 34)
            {
                path = "mybible/old/35-Amous/" + chapterNumber + ".txt";
            }
            else if (bookName == 35)
            {
                path = "mybible/old/36-Obadiah/" + chapterNumber + ".txt";
            }


            else if (bookName == 36)
            {
                path= "mybible/old/37-Younan/" + chapterNumber + ".txt";
            }
            else if (bookName == 37)
            {
                path = "mybible/old/38-Mikha/" + chapterNumber + ".txt";
            }

            else if (bookName == 38)
            {
                path = "mybible/old/39-Na7oum/" + chapterNumber + ".txt";
            }

            else if (bookName == 39)
            {
                path= "mybible/old/40-Habakouk/" + chapterNumber + ".txt";
            }
            else if (bookName == 40)
            {
                path = "mybible/old/41-Saphnia/" + chapterNumber + ".txt";
            }

            else if (bookName == 41)
            {
                path = "mybible/old/42-Heggi/" + chapterNumber + ".txt";
            }
            else if (bookName == 42)
            {
                path = "mybible/old/43-Zakaria/" + chapterNumber + ".txt";
            }

            else if (bookName == 43)
            {
                path= "mybible/old/44-Malakhy/" + chapterNumber + ".txt";
            }
            else if (bookName == 44)
            {
                path = "mybible/old/45-Makabyeen1/" + chapterNumber + ".txt";
            }

            else if (bookName == 45)
            {
                path = "mybible/old/46-Makabyeen2/" + chapterNumber + ".txt";
            }

            //new testament
            if (bookName == 46)
            {
                path = "mybible/new/47-Matta/" + chapterNumber + ".txt";
            }
            else if (bookName == 47)
            {
                path= "mybible/new/48-Morkos/" + chapterNumber + ".txt";
            }

            else if (bookName ==48)
            {
                path = "mybible/new/49-Loka/" + chapterNumber + ".txt";
            }
            else if (bookName == 49)
            {
                path = "mybible/new/50-Yo7ana/" + chapterNumber + ".txt";
            }
            else if (bookName == 50)
            {
                path = "mybible/new/51-A3mal/" + chapterNumber + ".txt";
            }
            else if (bookName == 51)
            {
                path= "mybible/new/52-Romia/" + chapterNumber + ".txt";
            }
            else if (bookName == 52)
            {
                path = "mybible/new/53-Koronsos1/" + chapterNumber + ".txt";
            }
            else if (bookName == 53)
            {
                path = "mybible/new/54-Koronsos2/" + chapterNumber + ".txt";
            }
            else if (bookName== 54)
            {
                path = "mybible/new/55-Ghalatia/" + chapterNumber + ".txt";
            }
            else if (bookName== 55)
            {
                path = "mybible/new/56-Afasos/" + chapterNumber + ".txt";
            }
            else if (bookName == 56)
            {
                path = "mybible/new/57-Philipy/" + chapterNumber + ".txt";
            }

            else if (bookName== 57)
            {
                path = "mybible/new/58-Kolosy/" + chapterNumber + ".txt";
            }
            else if (bookName == 58)
            {
                path = "mybible/new/59-Tsaloneky1/" + chapterNumber + ".txt";
            }
            else if (bookName == 59)
            {
                path = "mybible/new/60-Tsaloneky2/" + chapterNumber + ".txt";
            }

            else if (bookName == 60)
            {
                path= "mybible/new/61-Timosawes1/" + chapterNumber + ".txt";
            }
            else if (bookName== 61)
            {
                path = "mybible/new/62-Timosawes2/" + chapterNumber + ".txt";
            }

            else if (bookName == 62)
            {
                path = "mybible/new/63-Titues/" + chapterNumber + ".txt";
            }

            else if (bookName == 63)
            {
                path = "mybible/new/64-Philimon/" + chapterNumber + ".txt";
            }
            else if (bookName== 64)
            {
                path = "mybible/new/65-Abranyen/" + chapterNumber + ".txt";
            }

            else if (bookName== 65)
            {
                path= "mybible/new/66-Yaquob/" + chapterNumber + ".txt";
            }
            else if (bookName== 66)
            {
                path = "mybible/new/67-Botros1/" + chapterNumber + ".txt";
            }

            else if (bookName == 67)
            {
                path = "mybible/new/68-Botros2/" + chapterNumber + ".txt";
            }
            else if (bookName == 68)
            {
                path = "mybible/new/69-You7ana1/" + chapterNumber + ".txt";
            }

            else if (bookName == 69)
            {
                path = "mybible/new/70-You7ana2/" + chapterNumber + ".txt";
            }


            else if (bookName == 70)
            {
                path= "mybible/new/71-You7ana3/" + chapterNumber + ".txt";
            }
            else if (bookName== 71)
            {
                path= "mybible/new/72-Yahouza/" + chapterNumber + ".txt";
            }
            else if (bookName== 72)
            {
                path= "mybible/new/73-RoyaYou7ana/" + chapterNumber + ".txt";
            }

            ims = mManager.open(path);


            // loadTextFile decodes as UTF-8 and leaves the stream open; the finally block closes
            // it.
            TxtContent = loadTextFile(ims);

            return(TxtContent.split("\n"));

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing happens on both the success and failure paths, and an error while closing is
            // ignored.
            if (ims != null)
                try {
                    ims.close();
                } catch (IOException ignored) {
                }
        }
        return null;
    }

    //to read the file

    public String loadTextFile(InputStream iStream) throws IOException {

        // Reads the stream to its end in 4096-byte chunks and decodes the bytes as UTF-8. A read
        // result of 0 or -1 ends the loop. The stream is not closed here; the caller closes it.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = iStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, len);
        }
        String data = new String(outputStream.toByteArray(),"UTF8");
        return data;
    }
    @Override protected void onResume() {
        super.onResume();
    }

    /**
     * The menu opens and closes from its own button and closes on a touch outside it. Each of the
     * six action buttons goes to this activity's onClick.
     */
    private void initFloating() {
        mHomeFloatingActionMenu = findViewById(R.id.menu_options);
        mHomeFloatingActionMenu.setIconAnimated(false);
        mHomeFloatingActionMenu.setClosedOnTouchOutside(true);
        mHomeFloatingActionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mHomeFloatingActionMenu.toggle(true);
            }
        });

        findViewById(R.id.fb_copy).setOnClickListener(this);
        findViewById(R.id.fb_highlight).setOnClickListener(this);
        findViewById(R.id.fb_share).setOnClickListener(this);
        findViewById(R.id.fb_ask).setOnClickListener(this);
        findViewById(R.id.fb_intro).setOnClickListener(this);
        findViewById(R.id.fb_show_colored).setOnClickListener(this);
    }

    /**
     * Back first closes an open floating menu; only a press with the menu closed leaves the
     * activity.
     */
    @Override public void onBackPressed() {
        if (mHomeFloatingActionMenu != null && mHomeFloatingActionMenu.isOpened()) {
            mHomeFloatingActionMenu.toggle(true);
            return;
        }
        super.onBackPressed();
    }

    @Override public void onClick(View v) {
        // listPos is -1 when pos is past the end of bibleList, for example right after onDateSet
        // clears it; copy then starts from an empty string.
        int listPos = pos < bibleList.size() ? (int)textListView.getAdapter().getItemId(pos) : -1;
        String copyHelper="";

        NestedScrollView2 scrollView = findViewById(R.id.v_nested);
        switch (v.getId()){

            case R.id.fb_copy:
                mHomeFloatingActionMenu.toggle(false);
                // Copy puts the long-pressed row's getNick value first, then every row's value on
                // its own line, so that row's value appears twice.
                copyHelper = listPos >= 0 && listPos < bibleList.size() ? bibleList.get(listPos).getNick() : "";

                for (int i = 0; i < bibleList.size(); i++) {
                    copyHelper += "\n" + bibleList.get(i).getNick();
                }

                app.copyText(this, copyHelper);
                break;
            // Highlighting is done by long press; this button only shows a toast explaining that.
            case R.id.fb_highlight:
                mHomeFloatingActionMenu.toggle(false);
                Toast.makeText(getApplicationContext(), R.string.plz_long_press, Toast.LENGTH_LONG).show();
                break;
            case R.id.fb_share:
                mHomeFloatingActionMenu.toggle(false);
                copyHelper = "";

                // Share sends every row's value, each after a newline, without putting the pressed
                // row first.
                for(int i=0;i<bibleList.size();i++){

                    copyHelper+="\n"+bibleList.get(i).getNick();
                }

                app.shareText(this, copyHelper);
                break;
            case R.id.fb_intro:
                mHomeFloatingActionMenu.toggle(false);
                // Scrolls to the top and opens the spinner's dropdown. Picking an item then runs
                // its onItemSelected, which Spinner calls only when the selection actually
                // changes.
                scrollView.scrollTo(0,0);
                introSpin.performClick();
                break;
            case R.id.fb_ask:
                mHomeFloatingActionMenu.toggle(false);
                scrollView.scrollTo(0,0);
                asksSpin.performClick();
                break;
            case R.id.fb_show_colored:
                mHomeFloatingActionMenu.toggle(false);
                // Opens the screen listing saved highlights; the list it shows is not changed
                // here.
                startActivity(new Intent(this, ShowHighlightsActivity.class));
                break;
        }
    }
}
