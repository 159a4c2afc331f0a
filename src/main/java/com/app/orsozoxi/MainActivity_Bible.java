/*
 * Shows one Bible chapter from bundled assets, for the 46-book old list or the 27-book new list
 * picked by the "isOld" extra. The book spinner fills the chapter spinner, whose callback calls
 * updatelistOld to read the chapter into bibleList and rebuild the row adapter. Tapped verses
 * collect in ayat and current for the floating-menu copy, share, highlight and tafser actions.
 * Other actions save a last-read bookmark, stream chapter audio, open English text, or parse the
 * book's shawahed sheet into safr. Most wiring runs in a Runnable posted 200 ms after onCreate, so
 * spinner, books and ayat stay unset until then.
 */
package com.app.orsozoxi;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.app.orsozoxi.Adapters.DBAdapter_bookmarkBibleNew;
import com.app.orsozoxi.Adapters.DBAdapter_bookmarkBibleOld;
import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Adapters.Newbible_BibleListAdapter;
import com.app.orsozoxi.Beans.Ayat;
import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Beans.highlightAyat;
import com.app.orsozoxi.KholgayBeans.ApplicationDialogs;
import com.app.orsozoxi.Others.AlertDialogManager;
import com.app.orsozoxi.Others.CommonUtilities;
import com.app.orsozoxi.Others.ConnectionDetector;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.SubINotificationFactory;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.ShawahedBeans.As7a7WithShwahed;
import com.app.orsozoxi.ShawahedBeans.AyahShwahed;
import com.app.orsozoxi.ShawahedBeans.BibleFunctions;
import com.app.orsozoxi.ShawahedBeans.SafrSpecial;
import com.app.orsozoxi.ShawahedBeans.SafrWithShwahed;
import com.app.orsozoxi.ShawahedBeans.Shahed;
import com.app.orsozoxi.Views.NonScrollListView;
import com.github.clans.fab.FloatingActionMenu;
import com.hieupt.android.standalonescrollbar.StandaloneScrollBar;
import com.hieupt.android.standalonescrollbar.ViewExtensionsKt;
import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;
import com.huawei.hms.api.bean.HwAudioPlayItem;
import com.huawei.hms.audiokit.player.callback.HwAudioConfigCallBack;
import com.huawei.hms.audiokit.player.manager.HwAudioConfigManager;
import com.huawei.hms.audiokit.player.manager.HwAudioManager;
import com.huawei.hms.audiokit.player.manager.HwAudioManagerFactory;
import com.huawei.hms.audiokit.player.manager.HwAudioPlayerConfig;
import com.huawei.hms.audiokit.player.manager.HwAudioPlayerManager;
import com.huawei.hms.audiokit.player.manager.HwAudioQueueManager;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

public class MainActivity_Bible extends BaseActivity implements View.OnClickListener {

    WebView webView;
    Spinner asksSpin, introSpin;
    private Context ctx;
    Button playmusic;
    Spinner spinner, spinner2;
    /**
     * Names of all 73 books from biblenames.xml, indexed globally: 0–45 fill the old list and
     * 46–72 the new one. If that asset can't be read, the array stays null and later lookups such
     * as books[bookIndex] fail.
     */
    String[] books;
    /**
     * Scratch chapter count copied from bookPathChapters to size the chapter labels. It is set
     * back to 0 once the chapter spinner has its adapter.
     */
    int chaptersnumbers;
    ArrayList<String> levels;
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> adapterglav;
    HashMap<String, ArrayList<String>> levelsMap;
    Dictionary<Integer, String> bookNames;
    TextView gcmMessageView;
    /**
     * Chapter labels "1" to "n" for the chapter spinner, rebuilt each time a book is picked.
     */
    String[] arabibleglaves;
    /**
     * mediaPlayer streams the selected chapter's audio in getLink; backgroundMusicPlayer loops the
     * bundled raw music track from the header button.
     */
    private MediaPlayer mediaPlayer, backgroundMusicPlayer;
    /**
     * True only after the music button paused the track. It lets the next press resume the same
     * player; in every other stopped state a fresh player is created.
     */
    private boolean backgroundMusicPaused = false;
    File fileWithinMyDirHTML;
    ProgressDialog mProgressDialog;
    /**
     * Holds one row per verse. It sits inside the NestedScrollView2, so resetting to the top is
     * done on that scroll view as well as with setSelection.
     */
    NonScrollListView textListView;
    /**
     * One Bible item per line of the current chapter, with the 0-based line index as its id
     * string. updatelistOld refills it and every adapter built here shares it.
     */
    List<Bible> bibleList;
    /**
     * A fling counts as a chapter swipe only if it moves more than 120 px horizontally at more
     * than 200 px/s, and drifts no more than 250 px vertically.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Fed from dispatchTouchEvent, so a horizontal fling anywhere on the screen can change the
     * chapter before any view sees the touch.
     */
    private GestureDetector gestureDetector2;

    /**
     * Parsed cross references for the selected book, handed to every row adapter. init sets it to
     * null while a new sheet is parsed on a background thread.
     */
    private SafrWithShwahed safr;
    /**
     * Book prefixes used to recognise references in the shawahed sheets. It is filled once in the
     * delayed setup, before any parse can start.
     */
    private ArrayList<SafrSpecial> specialSafrs;

    /**
     * The floating menus that hold the verse and chapter actions. onBackPressed closes an open one
     * before leaving the screen.
     */
    private FloatingActionMenu mHomeFloatingActionMenu, mHomeFloatingActionMenu2;
    /**
     * Set only in the createHwAudioManager success callback, so they stay null until that callback
     * has run or if it fails.
     */
    private HwAudioPlayerManager mHwAudioPlayerManager;
    private HwAudioQueueManager mHwAudioQueueManager;
    private HwAudioConfigManager mHwAudioConfigManager;
    /**
     * Shown while init parses a sheet and dismissed when the parse result arrives, or in
     * onDestroy.
     */
    private ProgressDialog loadingDialog;
    /**
     * Holds the background parse and download chains. Clearing it in onDestroy drops their pending
     * main-thread callbacks.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private CheckBox shawahedCheckBox;
    SimpleSideDrawer slide_me;
    private DBAdapter_bookmarkBibleNew bookmarkAdapterNew;
    private DBAdapter_bookmarkBibleOld bookmarkAdapterOld;
    Newbible_BibleListAdapter bibleAdapter;
    /**
     * Selected verses in tap order. Each entry carries the verse text, its 1-based verse number,
     * the global book index and the 1-based chapter.
     */
    private ArrayList<Ayat> ayat;
    /**
     * List positions of the selected rows, kept in step with ayat and passed to the adapter to
     * mark them. A chapter change replaces both lists.
     */
    ArrayList<Integer> current;

    // The first selection of each spinner happens on setup and must not open a page
    private boolean asksSpinnerPrimed = false;
    private boolean introSpinnerPrimed = false;

    /**
     * Set when the start chapter comes from the intent or a stored bookmark. The next
     * chapter-spinner callback then forces chapterIndex instead of reading the spinner, and clears
     * the flag.
     */
    boolean bookmarked = false;
    /**
     * Row position of the last long press, recorded by itemLongClickHandler and read by share.
     */
    int pos = 0;
    /**
     * Global book index: old books 0–45, new books 46–72. It feeds asset paths, the name lookup in
     * copyAll and the book id stored with each selected verse.
     */
    private int bookIndex = 0;
    /**
     * 0-based chapter position in the chapter spinner.
     */
    private int chapterIndex = 0;
    /**
     * 1-based global book number; init loads shawahed/<this number>.xls. For example, global index
     * 46 gives 47.xls.
     */
    private int selectedBookIDSH = 1;
    /**
     * Mirrors the shawahed check box and decides whether a book change also re-parses the sheet.
     */
    private boolean isShawahed = false;
    /**
     * 1-based number of the next tafser chapter to download. The download chain raises it after
     * each file and sets it back to 1 once the last chapter is fetched.
     */
    int numOfChapters = 1;
    /**
     * Base of the tafser downloads; each request appends the book number, a slash and
     * "<chapter>.xml".
     */
    private String downloadPath = "https://www.bible-voice.example/app_update/bible_tafsir/";
    /**
     * Set once the back press really leaves, so an audio stream that finishes preparing afterwards
     * is not started.
     */
    boolean backPressed = false;

    /**
     * Consumes the long press by returning true, so the same press does not also count as a tap.
     * It only records the row for share.
     */
    private AdapterView.OnItemLongClickListener itemLongClickHandler = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            pos = position;
            return true;
        }
    };

    /**
     * Sets up the background, the music button, the side drawer and the title at once. Spinners,
     * verse selection, bookmarks and the floating menus are wired in a Runnable 200 ms later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible__main);

        shawahedCheckBox = findViewById(R.id.radio_shawahed);

        // The detector needs an instance of the inner SwipeDetector, which reads spinner2, ayat
        // and current. Those are only ready after the delayed setup.
        gestureDetector2 = new GestureDetector(new SwipeDetector());

        NestedScrollView2 scrollView = findViewById(R.id.v_nested);
        StandaloneScrollBar bar = findViewById(R.id.scrollbar);

        // Binds the standalone scrollbar to the nested scroll view, which does the scrolling here
        // instead of the list.
        ViewExtensionsKt.attachTo(bar, scrollView);

        // A missing preference, or one without white background, uses the background drawable.
        // With white, only the check box text turns black here; updatelistOld later paints the
        // scroll view white.
        SavePrefs< WhiteBackgroundActivition > loadWhiteBackgroundSp = new SavePrefs<>(MainActivity_Bible.this, WhiteBackgroundActivition.class);
        WhiteBackgroundActivition listSp = loadWhiteBackgroundSp.load();

        if (listSp != null) {
            if (!listSp.isWhiteBackground()) {
                scrollView.setBackgroundResource(R.drawable.background);
            } else {
                shawahedCheckBox.setTextColor(Color.parseColor("#000000"));
            }
        } else {
            scrollView.setBackgroundResource(R.drawable.background);
        }

        playmusic = findViewById(R.id.btn_play_music);
        playmusic.setVisibility(View.VISIBLE);

        // The raw music track is prepared at once. The play handler replaces this player whenever
        // it is neither playing nor paused.
        backgroundMusicPlayer = MediaPlayer.create(getApplicationContext(), R.raw.music);
        playmusic.setBackgroundResource(R.drawable.btn_play);

        // A stopped MediaPlayer can't be started again without preparing it. A fresh player is
        // therefore created whenever the current one is neither playing nor paused, which covers
        // the stops in onStop and getLink.
        playmusic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!backgroundMusicPlayer.isPlaying()) {
                    if (!backgroundMusicPaused) {
                        backgroundMusicPlayer.release();
                        backgroundMusicPlayer = MediaPlayer.create(getApplicationContext(), R.raw.music);
                    }
                    // Cleared before playSong so a later pause is the only way to set it again.
                    backgroundMusicPaused = false;
                    MainActivity_Bible.this.playSong();
                    playmusic.setBackgroundResource(R.drawable.btn_pause);
                } else {
                    playmusic.setBackgroundResource(R.drawable.btn_play);
                    backgroundMusicPlayer.pause();
                    backgroundMusicPaused = true;
                }
            }
        });

        // The drawer inflates left_menu_ex behind the content, and the slide button toggles it.
        Button btn_slide = findViewById(R.id.btn_slide);
        slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        btn_slide.setVisibility(View.VISIBLE);

        // Fills the static Slider.listDataHeader and listDataChild that the drawer's expandable
        // adapter reads just below, so this call must come first.
        Slider.prepareListData(this);

        TextView titleTV = findViewById(R.id.tv_header_title);
        Button goToButton = findViewById(R.id.btn_goto);
        goToButton.setVisibility(View.VISIBLE);

        Intent ii = getIntent();
        // Defaults to the old list when the extra is missing; this overrides the field's false
        // default.
        isOld = ii.getBooleanExtra("isOld", true);
        if (isOld) {
            titleTV.setText(getString(R.string.t_old_bible));
            goToButton.setText(getString(R.string.t_new_bible_sig));
        } else {
            titleTV.setText(getString(R.string.t_new_bible));
            goToButton.setText(getString(R.string.t_old_bible_sig));
        }

        final ExpandableListView expandableListView = findViewById(R.id.lvExp);
        final ExpandableListAdapter expandableListAdapter = new ExpandableListAdapter(this, this,
                Slider.listDataHeader, Slider.listDataChild);
        expandableListView.setAdapter(expandableListAdapter);

        btn_slide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });

        ctx = this;
        // The Hw audio player is set up only in builds that are not the Play Store build; getLink
        // retries creation if it is still missing.
        if (!Orsozoxi.isPlay_Store())
            createHwAudioManager();

        // Everything in this Runnable runs 200 ms after onCreate. Any handler registered earlier
        // that touches spinner, books, ayat or the bookmark adapters depends on it having run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                initFloating();

                goToButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a fresh instance of this activity with the other list. The current
                        // instance stays on the back stack.
                        Intent intent = new Intent(MainActivity_Bible.this, MainActivity_Bible.class);
                        if (isOld) {
                            intent.putExtra("isOld", false);
                        } else {
                            intent.putExtra("isOld", true);
                        }
                        startActivity(intent);
                    }
                });

                // Reset so the first updatelistOld call skips clearing bibleList, which is still
                // empty then.
                counterr = 0;

                getResources();
                bookmarkAdapterNew = new DBAdapter_bookmarkBibleNew(ctx);
                bookmarkAdapterOld = new DBAdapter_bookmarkBibleOld(ctx);
                bibleList = new ArrayList<Bible>();
                // Keeps the screen on while this activity is shown.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                new checksim();

                bookNames = new Hashtable<Integer, String>();
                levelsMap = new HashMap<String, ArrayList<String>>();
                levels = new ArrayList<String>();

                gcmMessageView = findViewById(R.id.gcm_msg);
                spinner = findViewById(R.id.spinner1);
                spinner2 = findViewById(R.id.spinner2);
                textListView = findViewById(R.id.liss1);
                textListView.setBackgroundColor(0);
                textListView.setCacheColorHint(0);
                textListView.setDivider(null);
                // Reads the whole names asset in one read sized by available(). It is split on
                // "\n" and only the first 73 lines are kept; fewer lines leave trailing null
                // names.
                try {
                    InputStream inputStream = getAssets().open("biblenames.xml");
                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    String fullText = new String(buffer);
                    String[] splits = fullText.split("\n");

                    // Room for the 73 global book names; index i matches line i of the asset.
                    books = new String[73];
                    bookNames = new Hashtable<Integer, String>();
                    for (int i = 0; i < splits.length; i++) {
                        if (i < 73) {
                            bookNames.put(i, splits[i]);
                            books[i] = splits[i];
                        }
                    }
                    // The old list shows global books 0–45. The new list shows 46–72 at positions
                    // 0–26, so a new-list position p is global book p + 46; position 3, for
                    // example, is global 49.
                    String[] oldNewBooks;
                    if (isOld) {
                        oldNewBooks = new String[46];
                        for (int i = 0; i < 46; i++)
                            oldNewBooks[i] = books[i];
                    } else {
                        oldNewBooks = new String[27];
                        for (int i = 0; i < 27; i++)
                            oldNewBooks[i] = books[i + 46];
                    }

                    // An IOException above skips this, leaving the book spinner without an
                    // adapter.
                    adapter = new ArrayAdapter<String>(MainActivity_Bible.this, R.layout.spinner_item_white, oldNewBooks);
                    adapter.setDropDownViewResource(R.layout.spinner_item_black);
                    spinner.setAdapter(adapter);
                    if (isOld)
                        spinner.setPrompt(getString(R.string.t_old_bible));
                    else
                        spinner.setPrompt(getString(R.string.t_new_bible));
                } catch (IOException ex) {
                }
                // Filled here, before any parse can run, because readExcelFileType loops over it.
                specialSafrs = BibleFunctions.fillSpecialSafrs();

                // Starts with the empty bibleList; current is only given its list further down,
                // and the first chapter load replaces this adapter.
                bibleAdapter = new Newbible_BibleListAdapter(MainActivity_Bible.this, R.layout.row_agpya_item, bibleList, books, current, currentayah, safr, isShawahed, chapterIndex);
                textListView.setAdapter(bibleAdapter);
                chaptersnumbers = 0;
                // Fires on the first layout with position 0 and on each book choice. It rebuilds
                // the chapter labels, and the chapter spinner's own callback then loads the text.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The shawahed box is shown for every new-list book. In the old list it is
                        // hidden at positions 16, 17, 24, 25, 29, 44 and 45.
                        if (!isOld) {
                            shawahedCheckBox.setVisibility(View.VISIBLE);
                        } else {
                            if (isOld && (spinner.getSelectedItemPosition() == 45 || spinner.getSelectedItemPosition() == 44
                                    || spinner.getSelectedItemPosition() == 16
                                    || spinner.getSelectedItemPosition() == 17
                                    || spinner.getSelectedItemPosition() == 24
                                    || spinner.getSelectedItemPosition() == 25
                                    || spinner.getSelectedItemPosition() == 29)) {
                                shawahedCheckBox.setVisibility(View.GONE);
                            } else {
                                shawahedCheckBox.setVisibility(View.VISIBLE);
                            }
                        }

                        // With shawahed on, a book change also re-parses the sheet for the new
                        // book through init, then returns before the plain path below.
                        if (isShawahed) {
                            if (!isOld)
                                bookIndex = spinner.getSelectedItemPosition() + 46;
                            else
                                bookIndex = spinner.getSelectedItemPosition();
                            selectedBookIDSH = bookIndex + 1;

                            // getBookChapters must yield at least one chapter, because the first
                            // label is written without a length check.
                            getBookChapters(spinner.getSelectedItemPosition());
                            chaptersnumbers = bookPathChapters;

                            // For a book with 50 chapters the labels are "1" to "50"; the spinner
                            // position is the 0-based chapter.
                            arabibleglaves = new String[chaptersnumbers];

                            arabibleglaves[0] = "" + 1;
                            for (int i = 1; i < chaptersnumbers; i++) {
                                arabibleglaves[i] = "" + (i + 1);
                            }

                            // Replacing the adapter moves the chapter spinner back to its first
                            // item, and its callback then loads that chapter.
                            setspinnn(arabibleglaves);
                            chaptersnumbers = 0;

                            init();

                            return;
                        }

                        // Same label building as above, without the sheet parse.
                        getBookChapters(spinner.getSelectedItemPosition());
                        if (!isOld)
                            bookIndex = spinner.getSelectedItemPosition() + 46;
                        else
                            bookIndex = spinner.getSelectedItemPosition();
                        selectedBookIDSH = bookIndex + 1;
                        chaptersnumbers = bookPathChapters;

                        arabibleglaves = new String[chaptersnumbers];
                        arabibleglaves[0] = "" + 1;

                        for (int i = 1; i < chaptersnumbers; i++) {
                            arabibleglaves[i] = "" + (i + 1);
                        }

                        setspinnn(arabibleglaves);
                        chaptersnumbers = 0;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Both bookmark stores are opened only to read the start position, then closed
                // once it has been applied.
                bookmarkAdapterNew.open();
                bookmarkAdapterOld.open();

                shawahedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        isShawahed = isChecked;
                        if (isShawahed) {
                            int indexBook = 0;
                            if (!isOld)
                                indexBook = spinner.getSelectedItemPosition() + 46;
                            else
                                indexBook = spinner.getSelectedItemPosition();

                            selectedBookIDSH = indexBook + 1;

                            init();
                        } else {
                            bibleAdapter = new Newbible_BibleListAdapter(MainActivity_Bible.this, R.layout.row_agpya_item, bibleList, books, current, currentayah, safr,
                                    isShawahed, chapterIndex);
                            textListView.setAdapter(bibleAdapter);
                            bibleAdapter.notifyDataSetChanged();
                            NestedScrollView2 scrollView = findViewById(R.id.v_nested);
                            scrollView.scrollTo(0, 0);
                        }
                    }
                });

                // An intent with "as7a7" picks the start chapter. "safr" is a 1-based global book
                // number and "as7a7" a 0-based chapter position. For the new list, safr 48 with
                // as7a7 3 selects book position 1 and the fourth chapter.
                if (ii.getExtras() != null && ii.getExtras().containsKey("as7a7")) {
                    if (!isOld) {
                        // The chapter selection made here may be lost when the book callback swaps
                        // in a new chapter adapter. bookmarked makes the chapter callback reapply
                        // chapterIndex.
                        bookIndex = ii.getIntExtra("safr", 47) - 47;
                        chapterIndex = ii.getIntExtra("as7a7", 0);

                        spinner.setSelection(ii.getIntExtra("safr", 47) - 47);
                        spinner2.setSelection(ii.getIntExtra("as7a7", 0));

                        bookmarked = true;
                    } else {
                        // The old list selects book position safr − 1, so safr 1 is the first old
                        // book.
                        bookIndex = ii.getIntExtra("safr", 47) - 1;
                        chapterIndex = ii.getIntExtra("as7a7", 0);

                        spinner.setSelection(ii.getIntExtra("safr", 0) - 1);
                        spinner2.setSelection(ii.getIntExtra("as7a7", 0));

                        bookmarked = true;
                    }
                } else {
                    // Each bookmark row is "book+chapter". key_old is read from the new-list store
                    // and key_new from the old-list store, and each is used with its own list
                    // below.
                    String key_old = bookmarkAdapterNew.fetchfirst();
                    String key_new = bookmarkAdapterOld.fetchfirst();

                    if (!isOld) {
                        if (!key_old.equals("")) {
                            System.out.println("spliterin" + key_old);
                            // A new-list row such as "50+2" holds global book 50 and chapter
                            // position 2, so the book spinner gets 50 − 46 = 4.
                            String[] ke = key_old.split("\\+");

                            bookIndex = Integer.valueOf(ke[0]);
                            chapterIndex = Integer.valueOf(ke[1]);
                            System.out.println("keychap" + chapterIndex);

                            // An empty string means no bookmark, which leaves the first book and
                            // chapter selected.
                            spinner.setSelection(bookIndex - 46);
                            spinner2.setSelection(chapterIndex);
                            bookmarked = true;
                        }
                    } else {
                        System.out.println("spliterin" + key_new);
                        if (!key_new.equals("")) {
                            String[] ke = key_new.split("\\+");

                            bookIndex = Integer.valueOf(ke[0]);
                            chapterIndex = Integer.valueOf(ke[1]);
                            System.out.println("keychap" + chapterIndex);

                            // Old-list rows store the spinner position directly, which equals the
                            // global index for old books.
                            spinner.setSelection(bookIndex);
                            spinner2.setSelection(chapterIndex);
                            bookmarked = true;
                        }
                    }
                }

                // Later bookmark writes in share reopen and close the store.
                bookmarkAdapterNew.close();
                bookmarkAdapterOld.close();

                // Runs whenever the chapter changes, including after the book callback replaces
                // the chapter adapter. It stops the audio stream, drops the verse selection and
                // loads the new chapter.
                spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Stopping and resetting lets getLink build a fresh player for the next
                        // chapter.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                            findViewById(R.id.btn_listen).setBackgroundResource(R.drawable.btn_playheader);
                        }

                        // A selection from the previous chapter is cleared and the adapter rebuilt
                        // with no focused row (-1).
                        if (ayat != null && ayat.size() > 0) {
                            for (int i = 0; i < ayat.size(); i++) ayat.remove(i);
                            for (int i = 0; i < current.size(); i++) current.remove(i);

                            bibleAdapter = new Newbible_BibleListAdapter(MainActivity_Bible.this, R.layout.row_agpya_item, bibleList, books, current, -1, safr,
                                    isShawahed, spinner2.getSelectedItemPosition());
                            textListView.setAdapter(bibleAdapter);
                            bibleAdapter.notifyDataSetChanged();
                            textListView.setSelection(0);
                            NestedScrollView2 scrollView = findViewById(R.id.v_nested);
                            scrollView.scrollTo(0, 0);
                        }

                        // Fresh lists so verse numbers and row positions from the old chapter
                        // can't carry over.
                        ayat = new ArrayList<Ayat>();
                        current = new ArrayList<Integer>();

                        Log.d("bib", "chapter=" + spinner2.getSelectedItemPosition());

                        // After an intent or bookmark start, chapterIndex is reapplied to the
                        // spinner instead of being taken from it. Later callbacks read the spinner
                        // as usual.
                        if (bookmarked) {
                            spinner2.setSelection(chapterIndex);
                            bookmarked = false;
                        } else {
                            chapterIndex = spinner2.getSelectedItemPosition();
                        }
                        // bookIndex was set by the book callback or the start position, so the
                        // text always follows the last book choice.
                        updatelistOld(bookIndex, chapterIndex);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // The selection lists exist from here on; menu actions that read ayat before this
                // point would find it null.
                ayat = new ArrayList<Ayat>();
                current = new ArrayList<Integer>();
                // A tap toggles the verse: a verse already in ayat is removed with its row
                // position, otherwise it is appended. The adapter is then rebuilt to mark the
                // selection.
                textListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                        // The row id is the verse's 0-based line index, used both to number the
                        // verse and to read its text from bibleList.
                        int position = (int) textListView.getAdapter().getItemId(pos);
                        // Stored with the verse as its 1-based chapter, for example chapter
                        // position 2 becomes 3.
                        int chapterId = chapterIndex + 1;

                        // Tapping row id 4 makes currentayah 5.
                        currentayah = position + 1;

                        boolean flag = false;

                        // Any entry with the same verse number is removed and marks this tap as a
                        // deselection.
                        for (int i = 0; i < ayat.size(); i++) {
                            if (ayat.get(i).getAyahNum() == currentayah) {
                                ayat.remove(i);
                                flag = true;
                            }
                        }

                        // New verse: it is stored with its text, 1-based verse number, global book
                        // index and 1-based chapter, and its row position goes into current.
                        if (!flag) {
                            Ayat as = new Ayat();
                            as.setAyah(bibleList.get(position).getNick().toString());
                            as.setAyahNum(currentayah);
                            if(!isOld)
                                as.setBookId(bookIndex);
                            else
                                as.setBookId(bookIndex);
                            as.setBookNum(chapterId);

                            ayat.add(as);
                            current.add(pos);
                        } else {
                            // A deselection also removes the row position from current so the
                            // adapter stops marking it.
                            for (int i = 0; i < current.size(); i++) {
                                if (current.get(i) == pos)
                                    current.remove(i);
                            }
                        }

                        // The tapped row becomes the adapter's focused row, and the list scrolls
                        // to keep it in view.
                        bibleAdapter = new Newbible_BibleListAdapter(MainActivity_Bible.this, R.layout.row_agpya_item, bibleList, books, current, pos, safr,
                                isShawahed, spinner2.getSelectedItemPosition());
                        textListView.setAdapter(bibleAdapter);
                        bibleAdapter.notifyDataSetChanged();
                        textListView.setSelection(pos);
                    }
                });

                // Long presses only record the row position; the actions read ayat.
                textListView.setOnItemLongClickListener(itemLongClickHandler);

                // Both spinners list all 73 books and are opened from the floating menu through
                // performClick.
                introSpin = findViewById(R.id.sp_intro);
                asksSpin = findViewById(R.id.sp_asks);

                ArrayAdapter<String> adapterIntro = new ArrayAdapter<String>(MainActivity_Bible.this, R.layout.spinner_item_white, books);
                adapterIntro.setDropDownViewResource(R.layout.spinner_item_black);
                introSpin.setAdapter(adapterIntro);
                introSpin.setPrompt(getString(R.string.bible_intros));

                ArrayAdapter<String> adapterAsks = new ArrayAdapter<String>(MainActivity_Bible.this, R.layout.spinner_item_white, books);
                adapterAsks.setDropDownViewResource(R.layout.spinner_item_black);
                asksSpin.setAdapter(adapterAsks);
                asksSpin.setPrompt(getString(R.string.bible_questions));

                // Shows the questions for the chosen book from daily/asks.xml in TafserActivity.
                // The first callback on setup only primes the flag.
                asksSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Log.d("orso", "asks spin 0");
                        try {
                            InputStream inputStream = getAssets().open("daily/asks.xml");
                            int size = inputStream.available();
                            byte[] buffer = new byte[size];
                            inputStream.read(buffer);
                            inputStream.close();
                            String data = new String(buffer);

                            // The section marker for book n (position + 1) is "A+n"; position 2
                            // looks for "A+3".
                            String id1 = "A+" + (position + 1);
                            // Books 6 to 46 have no questions; a toast is shown and nothing opens.
                            if (position + 1 >= 6 && position + 1 < 47) {
                                Toast.makeText(getApplicationContext(), R.string.no_questions, Toast.LENGTH_LONG).show();
                                return;
                            }

                            Log.d("orso", "asks spin 1");

                            String tafser = "";

                            String[] splits = data.split("\n");

                            // Lines after the marker line, which is matched trimmed and
                            // case-insensitively, are collected up to and including the first one
                            // containing "+++". That marker is stripped before display.
                            boolean flag = false;
                            for (int i = 0; i < splits.length; i++) {
                                String content = splits[i].trim();
                                if (id1.replace("M", "A").toLowerCase().equals(content.toLowerCase())) flag = true;
                                else if (flag) tafser += content + "\n";

                                // Lines before the book's marker can't stop the scan, because flag
                                // is still false there.
                                if (content.contains("+++") && flag)
                                    break;
                            }

                            // The setup selection of position 0 only primes the flag, so later
                            // choices open the page.
                            if (asksSpinnerPrimed) {
                                Intent intent = new Intent(MainActivity_Bible.this, TafserActivity.class);
                                intent.putExtra("tafser", tafser.replace("+++", ""));
                                intent.putStringArrayListExtra("tafserList", null);
                                intent.putExtra("title", getString(R.string.questions_about) + " " + books[position]);

                                startActivity(intent);
                            } else {
                                asksSpinnerPrimed = true;
                            }

                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Same flow as the questions spinner, reading daily/intro.xml with markers "M+n"
                // and no range of books excluded.
                introSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            InputStream inputStream = getAssets().open("daily/intro.xml");
                            int size = inputStream.available();
                            byte[] buffer = new byte[size];
                            inputStream.read(buffer);
                            inputStream.close();
                            String data = new String(buffer);

                            // Position 0 looks for the line "M+1".
                            String id1 = "M+" + (position + 1);

                            String tafser = "";

                            String[] splits = data.split("\n");

                            boolean flag = false;
                            for (int i = 0; i < splits.length; i++) {
                                String content = splits[i].trim();
                                // The marker line itself is not added, because the equality branch
                                // sets the flag instead.
                                if (id1.toLowerCase().equals(content.toLowerCase())) flag = true;
                                else if (flag) tafser += content + "\n";

                                if (content.contains("+++") && flag)
                                    break;
                            }

                            // The primed flag keeps the setup selection from opening an intro
                            // page.
                            if (introSpinnerPrimed) {
                                Intent intent = new Intent(MainActivity_Bible.this, TafserActivity.class);
                                intent.putExtra("tafser", tafser.replace("+++", ""));
                                intent.putStringArrayListExtra("tafserList", null);
                                intent.putExtra("title", getString(R.string.intro) + " " + books[position]);

                                startActivity(intent);
                            } else {
                                introSpinnerPrimed = true;
                            }

                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }
        }, 200);
    }

    /**
     * Replaces the chapter spinner's items with the given labels; the spinner goes back to its
     * first item as a result.
     */
    public void setspinnn(String[] median) {
        adapterglav = new ArrayAdapter<String>(MainActivity_Bible.this, R.layout.big_spinner_item_white, median);
        adapterglav.setDropDownViewResource(R.layout.spinner_item_black);
        spinner2.setAdapter(adapterglav);
        spinner2.setPrompt(getString(R.string.biblee));
    }

    /**
     * 1-based number of the last tapped verse, -1 until a tap. It is passed to new adapters as the
     * focused row.
     */
    int currentayah = -1;
    /**
     * Set from the intent in onCreate before any other code reads it.
     */
    boolean isOld = false;

    /**
     * Copies the whole chapter, one verse per line, then a trailer with the book name and chapter.
     * For global book 46 at chapter position 2, the trailer ends with the chapter string followed
     * by 3.
     */
    private void copyAll() {
        String content = "";
        for (int i = 0; i < bibleList.size(); i++) {
            content += bibleList.get(i).getNick() + "\n";
        }

        int chapter = spinner2.getSelectedItemPosition() + 1;
        // books is indexed by the global bookIndex, so this works for both lists.
        content += books[bookIndex] + " " + getString(R.string.chapter) + chapter;

        // Uses the legacy android.text.ClipboardManager cast from the clipboard service.
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setText(content);

        Toast.makeText(getApplicationContext(), R.string.copy_done, Toast.LENGTH_LONG).show();
    }

    /**
     * num picks the action: 2 toggles highlights, 3 saves the last-read bookmark, 7 copies and 10
     * shares. The reference text www is built first, whatever num is.
     */
    public void share(int num) {
        int position = (int) textListView.getAdapter().getItemId(pos);

        // Stays empty when no verse is selected.
        String www = "";
        // One verse reads as text, book name, verse number, ":" and chapter. Verse 5 of chapter 3
        // gives "<text> <name>5:3".
        if (ayat != null && ayat.size() == 1) {
            www = ayat.get(0).getAyah() + " " + books[ayat.get(0).getBookId()] +
                    ayat.get(0).getAyahNum() + ":" + ayat.get(0).getBookNum();
        } else if (ayat != null && ayat.size() > 1) {
            // Several verses: their texts are joined in tap order, then one reference follows.
            String intro = "";
            for (int i = 0; i < ayat.size(); i++) {
                intro += ayat.get(i).getAyah() + " ";
            }

            String ayahNum = "";
            boolean flag = false;

            // Compares neighbours in tap order. If each verse is one more than the one before it,
            // the selection is treated as one range.
            for (int i = ayat.size() - 1; i >= 0; i--) {
                if (ayat.size() > i + 1 && ayat.get(i).getAyahNum() + 1 != ayat.get(i + 1).getAyahNum()) {
                    flag = true;
                    break;
                }
            }

            // Taps 4, 5, 6 give the range "6-4", last tap first.
            if (!flag) {
                ayahNum = ayat.get(ayat.size() - 1).getAyahNum() + "-" + ayat.get(0).getAyahNum();
            } else {
                if (ayat.size() > 1) {
                    // Otherwise the numbers are listed from last tap to first, so taps 2 then 7
                    // give "7,2".
                    for (int i = ayat.size() - 1; i >= 0; i--) {
                        if (i == 0)
                            ayahNum += ayat.get(i).getAyahNum();
                        else
                            ayahNum += ayat.get(i).getAyahNum() + ",";
                    }
                } else {
                    for (int i = ayat.size() - 1; i >= 0; i--) {
                        if (i == 0)
                            ayahNum += ayat.get(i).getAyahNum();
                        else
                            ayahNum += ayat.get(i).getAyahNum() + ",";
                    }
                }


            }

            // The reference uses the book and chapter of the first selected verse, for example
            // "<texts> <name>6-4:3".
            ayahNum = intro + " " + books[ayat.get(0).getBookId()] +
                    ayahNum + ":" + ayat.get(0).getBookNum();

            www = ayahNum;
        }

        // Highlights are stored as verse texts in the highlightAyat preference. Selecting a verse
        // whose text is stored removes it, otherwise adds it, so identical text anywhere counts as
        // the same entry.
        if (num == 2) {
            if (ayat != null && ayat.size() > 0) {
                ArrayList<String> list;
                SavePrefs<highlightAyat> savedAyatSp = new SavePrefs<>(MainActivity_Bible.this, highlightAyat.class);
                highlightAyat savedAyat = savedAyatSp.load();
                // With no stored preference the toggle starts from an empty list.
                if (savedAyat != null) {
                    list = savedAyat.getAyat();
                } else {
                    list = new ArrayList<>();
                }

                for (int i = 0; i < ayat.size(); i++) {
                    // getAyahNum is 1-based, hence the -1 to index bibleList.
                    String ayaaa = bibleList.get(ayat.get(i).getAyahNum() - 1).getNick();

                    boolean flag = false;
                    for (int m = 0; m < list.size(); m++) {
                        if (list.get(m).equals(ayaaa)) {
                            list.remove(m);
                            flag = true;
                        }
                    }

                    if (!flag)
                        list.add(ayaaa);
                }

                // Both branches save a new highlightAyat holding the updated list, replacing what
                // was stored.
                SavePrefs<highlightAyat> loadSavedSp = new SavePrefs<>(MainActivity_Bible.this, highlightAyat.class);
                highlightAyat listSp = loadSavedSp.load();
                if (listSp != null) {
                    SavePrefs<highlightAyat> saveprefs = new SavePrefs<highlightAyat>(MainActivity_Bible.this, highlightAyat.class);
                    highlightAyat contactINFO = new highlightAyat();
                    contactINFO.setAyat(list);
                    saveprefs.save(contactINFO);
                } else {
                    SavePrefs<highlightAyat> saveprefs = new SavePrefs<highlightAyat>(MainActivity_Bible.this, highlightAyat.class);
                    highlightAyat contactINFO = new highlightAyat();
                    contactINFO.setAyat(list);
                    saveprefs.save(contactINFO);
                }
            }

            // Refreshes the rows so the adapter can show the new highlight state.
            bibleAdapter.notifyDataSetChanged();
        } else if (num == 3) {
            if (!isOld) {
                bookmarkAdapterNew.open();
                // The new list stores the global index, so book position 3 at chapter position 5
                // is saved as "49+5", the form onCreate subtracts 46 from.
                int spinIndex = spinner.getSelectedItemPosition() + 46;
                if (bookmarkAdapterNew.fetchcount() == 0) {
                    System.out.println("spliter_empty" + spinIndex + "+" + spinner2.getSelectedItemPosition());
                    bookmarkAdapterNew.insert(spinIndex + "+" + spinner2.getSelectedItemPosition());
                    bookmarkAdapterNew.close();
                } else {
                    System.out.println("spliter_hasone" + spinIndex + "+" + spinner2.getSelectedItemPosition());
                    // Any earlier rows are removed so that fetchfirst returns this one.
                    bookmarkAdapterNew.deleteall();
                    bookmarkAdapterNew.insert(spinIndex + "+" + spinner2.getSelectedItemPosition());
                    bookmarkAdapterNew.close();
                }
            } else {
                // The old list stores the spinner position, which is also the global index there.
                bookmarkAdapterOld.open();
                if (bookmarkAdapterOld.fetchcount() == 0) {
                    System.out.println("spliter_empty" + spinner.getSelectedItemPosition() + "+" + spinner2.getSelectedItemPosition());
                    bookmarkAdapterOld.insert(spinner.getSelectedItemPosition() + "+" + spinner2.getSelectedItemPosition());
                    bookmarkAdapterOld.close();
                } else {
                    System.out.println("spliter_hasone" + spinner.getSelectedItemPosition() + "+" + spinner2.getSelectedItemPosition());
                    bookmarkAdapterOld.deleteall();
                    bookmarkAdapterOld.insert(spinner.getSelectedItemPosition() + "+" + spinner2.getSelectedItemPosition());
                    bookmarkAdapterOld.close();
                }
            }
        } else if (num == 7) {
            // Copying and sharing pass the text built above to the app helper; both need a
            // non-empty ayat, checked in onClick.
            app.copyText(MainActivity_Bible.this, www);
        } else if (num == 10) {
            app.shareText(MainActivity_Bible.this, www);
        }
    }

    /**
     * Releases the music player and the stream player, stops the Hw player, and drops pending
     * background results. The dialogs are dismissed so none outlives the activity.
     */
    @Override
    protected void onDestroy() {
        backgroundMusicPlayer.stop();
        backgroundMusicPlayer.release();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            mediaPlayer.release();
        }
        if (mHwAudioPlayerManager != null)
            mHwAudioPlayerManager.stop();
        // Clearing disposes the parse and download chains, so their main-thread callbacks don't
        // run on a destroyed activity.
        disposables.clear();
        ApplicationDialogs.dismissLoadingDialog(loadingDialog);
        ApplicationDialogs.dismissLoadingDialog(mProgressDialog);
        super.onDestroy();

    }

    /**
     * Stops both audio sources when the screen is hidden. A stopped MediaPlayer can't restart
     * without a new prepare.
     */
    @Override
    protected void onStop() {
        super.onStop();

        backgroundMusicPlayer.stop();
        // Cleared so the next music press creates a fresh player instead of starting the stopped
        // one.
        backgroundMusicPaused = false;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
        }
        if (mHwAudioPlayerManager != null)
            mHwAudioPlayerManager.stop();
    }

    /**
     * Maps a 0-based global book index n to the English asset "engbible<n+1>", for example 46 to
     * "engbible47". Indices outside 0–72 give "".
     */
    public String chooseEngBibleCahp(int number) {
        number = number + 1;
        if (number == 1) {
            return "engbible1";
        } else if (number == 2) {
            return "engbible2";
        } else if (number == 3) {
            return "engbible3";
        } else if (number == 4) {
            return "engbible4";
        } else if (number == 5) {
            return "engbible5";
        } else if (number == 6) {
            return "engbible6";
        } else if (number == 7) {
            return "engbible7";
        } else if (number == 8) {
            return "engbible8";
        } else if (number == 9) {
            return "engbible9";
        } else if (number == 10) {
            return "engbible10";
        } else if (number == 11) {
            return "engbible11";
        } else if (number == 12) {
            return "engbible12";
        } else if (number == 13) {
            return "engbible13";
        } else if (number == 14) {
            return "engbible14";
        } else if (number == 15) {
            return "engbible15";
        } else if (number == 16) {
            return "engbible16";
        } else if (number == 17) {
            return "engbible17";
        } else if (number == 18) {
            return "engbible18";
        } else if (number == 19) {
            return "engbible19";
        } else if (number == 20) {
            return "engbible20";
        } else if (number == 21) {
            return "engbible21";
        } else if (number == 22) {
            return "engbible22";
        } else if (number == 23) {
            return "engbible23";
        } else if (number == 24) {
            return "engbible24";
        } else if (number == 25) {
            return "engbible25";
        } else if (number == 26) {
            return "engbible26";
        } else if (number == 27) {
            return "engbible27";
        } else if (number == 28) {
            return "engbible28";
        } else if (number == 29) {
            return "engbible29";
        } else if (number == 30) {
            return "engbible30";
        } else if (number == 31) {
            return "engbible31";
        } else if (number == 32) {
            return "engbible32";
        } else if (number == 33) {
            return "engbible33";
        } else if (number == 34) {
            return "engbible34";
        } else if (number == 35) {
            return "engbible35";
        } else if (number == 36) {
            return "engbible36";
        } else if (number == 37) {
            return "engbible37";
        } else if (number == 38) {
            return "engbible38";
        } else if (number == 39) {
            return "engbible39";
        } else if (number == 40) {
            return "engbible40";
        } else if (number == 41) {
            return "engbible41";
        } else if (number == 42) {
            return "engbible42";
        } else if (number == 43) {
            return "engbible43";
        } else if (number == 44) {
            return "engbible44";
        } else if (number == 45) {
            return "engbible45";
        } else if (number == 46) {
            return "engbible46";
        } else if (number == 47) {
            return "engbible47";
        } else if (number == 48) {
            return "engbible48";
        } else if (number == 49) {
            return "engbible49";
        } else if (number == 50) {
            return "engbible50";
        } else if (number == 51) {
            return "engbible51";
        } else if (number == 52) {
            return "engbible52";
        } else if (number == 53) {
            return "engbible53";
        } else if (number == 54) {
            return "engbible54";
        } else if (number == 55) {
            return "engbible55";
        } else if (number == 56) {
            return "engbible56";
        } else if (number == 57) {
            return "engbible57";
        } else if (number == 58) {
            return "engbible58";
        } else if (number == 59) {
            return "engbible59";
        } else if (number == 60) {
            return "engbible60";
        } else if (number == 61) {
            return "engbible61";
        } else if (number == 62) {
            return "engbible62";
        } else if (number == 63) {
            return "engbible63";
        } else if (number == 64) {
            return "engbible64";
        } else if (number == 65) {
            return "engbible65";
        } else if (number == 66) {
            return "engbible66";
        } else if (number == 67) {
            return "engbible67";
        } else if (number == 68) {
            return "engbible68";
        } else if (number == 69) {
            return "engbible69";
        } else if (number == 70) {
            return "engbible70";
        } else if (number == 71) {
            return "engbible71";
        } else if (number == 72) {
            return "engbible72";
        } else if (number == 73) {
            return "engbible73";
        }
        // Reached for any index outside 0–72.
        return "";
    }

    /**
     * Maps a global index 0–72 to "arabbible<n>" with no shift; other values give "".
     */
    public String chooseTafserFolder(int number) {
        if (number == 0) {
            return "arabbible0";
        } else if (number == 1) {
            return "arabbible1";
        } else if (number == 2) {
            return "arabbible2";
        } else if (number == 3) {
            return "arabbible3";
        } else if (number == 4) {
            return "arabbible4";
        } else if (number == 5) {
            return "arabbible5";
        } else if (number == 6) {
            return "arabbible6";
        } else if (number == 7) {
            return "arabbible7";
        } else if (number == 8) {
            return "arabbible8";
        } else if (number == 9) {
            return "arabbible9";
        } else if (number == 10) {
            return "arabbible10";
        } else if (number == 11) {
            return "arabbible11";
        } else if (number == 12) {
            return "arabbible12";
        } else if (number == 13) {
            return "arabbible13";
        } else if (number == 14) {
            return "arabbible14";
        } else if (number == 15) {
            return "arabbible15";
        } else if (number == 16) {
            return "arabbible16";
        } else if (number == 17) {
            return "arabbible17";
        } else if (number == 18) {
            return "arabbible18";
        } else if (number == 19) {
            return "arabbible19";
        } else if (number == 20) {
            return "arabbible20";
        } else if (number == 21) {
            return "arabbible21";
        } else if (number == 22) {
            return "arabbible22";
        } else if (number == 23) {
            return "arabbible23";
        } else if (number == 24) {
            return "arabbible24";
        } else if (number == 25) {
            return "arabbible25";
        } else if (number == 26) {
            return "arabbible26";
        } else if (number == 27) {
            return "arabbible27";
        } else if (number == 28) {
            return "arabbible28";
        } else if (number == 29) {
            return "arabbible29";
        } else if (number == 30) {
            return "arabbible30";
        } else if (number == 31) {
            return "arabbible31";
        } else if (number == 32) {
            return "arabbible32";
        } else if (number == 33) {
            return "arabbible33";
        } else if (number == 34) {
            return "arabbible34";
        } else if (number == 35) {
            return "arabbible35";
        } else if (number == 36) {
            return "arabbible36";
        } else if (number == 37) {
            return "arabbible37";
        } else if (number == 38) {
            return "arabbible38";
        } else if (number == 39) {
            return "arabbible39";
        } else if (number == 40) {
            return "arabbible40";
        } else if (number == 41) {
            return "arabbible41";
        } else if (number == 42) {
            return "arabbible42";
        } else if (number == 43) {
            return "arabbible43";
        } else if (number == 44) {
            return "arabbible44";
        } else if (number == 45) {
            return "arabbible45";
        } else if (number == 46) {
            return "arabbible46";
        } else if (number == 47) {
            return "arabbible47";
        } else if (number == 48) {
            return "arabbible48";
        } else if (number == 49) {
            return "arabbible49";
        } else if (number == 50) {
            return "arabbible50";
        } else if (number == 51) {
            return "arabbible51";
        } else if (number == 52) {
            return "arabbible52";
        } else if (number == 53) {
            return "arabbible53";
        } else if (number == 54) {
            return "arabbible54";
        } else if (number == 55) {
            return "arabbible55";
        } else if (number == 56) {
            return "arabbible56";
        } else if (number == 57) {
            return "arabbible57";
        } else if (number == 58) {
            return "arabbible58";
        } else if (number == 59) {
            return "arabbible59";
        } else if (number == 60) {
            return "arabbible60";
        } else if (number == 61) {
            return "arabbible61";
        } else if (number == 62) {
            return "arabbible62";
        } else if (number == 63) {
            return "arabbible63";
        } else if (number == 64) {
            return "arabbible64";
        } else if (number == 65) {
            return "arabbible65";
        } else if (number == 66) {
            return "arabbible66";
        } else if (number == 67) {
            return "arabbible67";
        } else if (number == 68) {
            return "arabbible68";
        } else if (number == 69) {
            return "arabbible69";
        } else if (number == 70) {
            return "arabbible70";
        } else if (number == 71) {
            return "arabbible71";
        } else if (number == 72) {
            return "arabbible72";
        }
        // Reached for any index outside 0–72.
        return "";
    }

    /**
     * Registers this screen with the left slider before the base class resumes.
     */
    @Override
    protected void onResume() {
        AppLeftSlider.setCurrentActivity(this);
        super.onResume();
    }

    /**
     * The gesture detector sees every touch first. When it reports a handled fling, the event
     * stops here and no view receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector2 != null) {
            if (gestureDetector2.onTouchEvent(ev))
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Touches no view consumed also reach the detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return gestureDetector2.onTouchEvent(ev);
    }

    /**
     * Maps the selection to an English book title through a 1-based global number: old position p
     * gives p + 1, new position p gives p + 47. New position 3 gives 50, "John".
     */
    private String getEngBibleName() {
        int index = spinner.getSelectedItemPosition();

        int index1 = index + 1;
        int index2 = spinner2.getSelectedItemPosition();

        // The new list starts at global number 47, its first book.
        if (!isOld)
            index1 = index + 47;

        String url = "";
        if (index1 == 1) {
            url = "Genesis";
        } else if (index1 == 2) {
            url = "Exodus";
        } else if (index1 == 3) {
            url = "Leviticus";
        } else if (index1 == 4) {
            url = "Numbers";
        } else if (index1 == 5) {
            url = "Deuteronomy";
        } else if (index1 == 6) {
            url = "Joshua";
        } else if (index1 == 7) {
            url = "Judges";
        } else if (index1 == 8) {
            url = "Ruth";
        } else if (index1 == 9) {
            url = "Samuel1";
        } else if (index1 == 10) {
            url = "Samuel2";
        } else if (index1 == 11) {
            url = "Kings1";
        } else if (index1 == 12) {
            url = "Kings2";
        } else if (index1 == 13) {
            url = "Chronicles1";
        } else if (index1 == 14) {
            url = "Chronicles2";
        } else if (index1 == 15) {
            url = "Ezra";
        } else if (index1 == 16) {
            // Numbers 17, 18, 25, 26, 30, 45 and 46 have no branch and return "".
            url = "Nehemiah";
        } else if (index1 == 19) {
            url = "Esther";
        } else if (index1 == 20) {
            url = "Job";
        } else if (index1 == 21) {
            url = "Psalms";
        } else if (index1 == 22) {
            url = "Proverbs";
        } else if (index1 == 23) {
            url = "Ecclesiastes";
        } else if (index1 == 24) {
            url = "Song of songs";
        } else if (index1 == 27) {
            url = "Isaiah";
        } else if (index1 == 28) {
            url = "Jeremiah";
        } else if (index1 == 29) {
            url = "Lamentations";
        } else if (index1 == 33) {
            url = "Hosea";
        } else if (index1 == 32) {
            url = "Daniel";
        } else if (index1 == 31) {
            url = "Ezekiel";
        } else if (index1 == 34) {
            url = "Joel";
        } else if (index1 == 35) {
            url = "Amos";
        } else if (index1 == 36) {
            url = "Obadiah";
        } else if (index1 == 37) {
            url = "Jonah";
        } else if (index1 == 38) {
            url = "Micah";
        } else if (index1 == 39) {
            url = "Nahum";
        } else if (index1 == 40) {
            url = "Habakkuk";
        } else if (index1 == 41) {
            url = "Zephaniah";
        } else if (index1 == 42) {
            url = "Haggai";
        } else if (index1 == 43) {
            url = "Zechariah";
        } else if (index1 == 44) {
            url = "Malachi";
        } else if (index1 == 47) {
            url = "Matthew";
        } else if (index1 == 48) {
            url = "Mark";
        } else if (index1 == 49) {
            url = "Luke";
        } else if (index1 == 50) {
            url = "John";
        } else if (index1 == 51) {
            url = "Acts";
        } else if (index1 == 52) {
            url = "Romans";
        } else if (index1 == 53) {
            url = "Corinthians1";
        } else if (index1 == 54) {
            url = "Corinthians2";
        } else if (index1 == 55) {
            url = "Galatians";
        } else if (index1 == 56) {
            url = "Ephesians";
        } else if (index1 == 57) {
            url = "Philippians";
        } else if (index1 == 58) {
            url = "Colossians";
        } else if (index1 == 59) {
            url = "Thessalonians1";
        } else if (index1 == 60) {
            url = "Thessalonians2";
        } else if (index1 == 61) {
            url = "Timothy1";
        } else if (index1 == 62) {
            url = "Timothy2";
        } else if (index1 == 63) {
            url = "Titus";
        } else if (index1 == 64) {
            url = "Philemon";
        } else if (index1 == 65) {
            url = "Hebrews";
        } else if (index1 == 66) {
            url = "James";
        } else if (index1 == 67) {
            url = "Peter1";
        } else if (index1 == 68) {
            url = "Peter2";
        } else if (index1 == 69) {
            url = "John1";
        } else if (index1 == 70) {
            url = "John2";
        } else if (index1 == 71) {
            url = "John3";
        } else if (index1 == 72) {
            url = "Jude";
        } else if (index1 == 73) {
            url = "Revelation";
        }
        return url;
    }

    /**
     * Starts or stops the current chapter's audio stream. The URL is built from the 1-based global
     * book number and a chapter suffix, and it plays through MediaPlayer in the Play Store build
     * or the Hw audio player otherwise.
     */
    private void getLink() {
        int index = spinner.getSelectedItemPosition();

        int index1 = index + 1;
        int index2 = spinner2.getSelectedItemPosition() + 1;

        if (!isOld)
            index1 = index + 47;

        String url = "";
        String sctrIndex = "";
        // Chapters below 10 get a leading zero: chapter position 6 becomes "07", 11 becomes "12"
        // and 149 becomes "150".
        if (index2 < 10)
            sctrIndex = "0" + index2;
        else
            sctrIndex += index2;

        if (index1 == 1) {
            url = "https://www.bible-voice.example/bible_voice/01_genesis/genesis" + sctrIndex + ".mp3";
        } else if (index1 == 2) {
            url = "https://www.bible-voice.example/bible_voice/02_exodus/exodus" + sctrIndex + ".mp3";
        } else if (index1 == 3) {
            url = "https://www.bible-voice.example/bible_voice/03_leviticus/leviticus" + sctrIndex + ".mp3";
        } else if (index1 == 4) {
            url = "https://www.bible-voice.example/bible_voice/04_numbers/numbers" + sctrIndex + ".mp3";
        } else if (index1 == 5) {
            url = "https://www.bible-voice.example/bible_voice/05_deuteronomy/deuteronomy" + sctrIndex + ".mp3";
        } else if (index1 == 6) {
            url = "https://www.bible-voice.example/bible_voice/06_joshua/joshua" + sctrIndex + ".mp3";
        } else if (index1 == 7) {
            url = "https://www.bible-voice.example/bible_voice/07_judges/judges" + sctrIndex + ".mp3";
        } else if (index1 == 8) {
            url = "https://www.bible-voice.example/bible_voice/08_ruth/ruth" + sctrIndex + ".mp3";
        } else if (index1 == 9) {
            url = "https://www.bible-voice.example/bible_voice/09_samuel1/1samuel" + sctrIndex + ".mp3";
        } else if (index1 == 10) {
            url = "https://www.bible-voice.example/bible_voice/10_samuel2/2samuel" + sctrIndex + ".mp3";
        } else if (index1 == 11) {
            url = "https://www.bible-voice.example/bible_voice/11_kings1/1kings" + sctrIndex + ".mp3";
        } else if (index1 == 12) {
            url = "https://www.bible-voice.example/bible_voice/12_kings2/2kings" + sctrIndex + ".mp3";
        } else if (index1 == 13) {
            url = "https://www.bible-voice.example/bible_voice/13_chronicles1/1chronicles" + sctrIndex + ".mp3";
        } else if (index1 == 14) {
            url = "https://www.bible-voice.example/bible_voice/14_chronicles2/2chronicles" + sctrIndex + ".mp3";
        } else if (index1 == 15) {
            url = "https://www.bible-voice.example/bible_voice/15_ezra/ezra" + sctrIndex + ".mp3";
        } else if (index1 == 16) {
            url = "https://www.bible-voice.example/bible_voice/16_nehemiah/nehemiah" + sctrIndex + ".mp3";
        } else if (index1 == 19) {
            url = "https://www.bible-voice.example/bible_voice/19_esther/esther" + sctrIndex + ".mp3";
        } else if (index1 == 20) {
            url = "https://www.bible-voice.example/bible_voice/20_job/job" + sctrIndex + ".mp3";
        } else if (index1 == 21) {
            url = "https://www.bible-voice.example/bible_voice/21_psalms/psalms" + sctrIndex + ".mp3";
        } else if (index1 == 22) {
            url = "https://www.bible-voice.example/bible_voice/22_proverbs/proverbs" + sctrIndex + ".mp3";
        } else if (index1 == 23) {
            url = "https://www.bible-voice.example/bible_voice/23_ecclesiastes/ecclesiastes" + sctrIndex + ".mp3";
        } else if (index1 == 24) {
            url = "https://www.bible-voice.example/bible_voice/24_song_of_songs/song_of_songs" + sctrIndex + ".mp3";
        } else if (index1 == 27) {
            url = "https://www.bible-voice.example/bible_voice/27_isaiah/isaiah" + sctrIndex + ".mp3";
        } else if (index1 == 28) {
            url = "https://www.bible-voice.example/bible_voice/28_jeremiah/jeremiah" + sctrIndex + ".mp3";
        } else if (index1 == 29) {
            url = "https://www.bible-voice.example/bible_voice/29_lamentations/lamentations" + sctrIndex + ".mp3";
        } else if (index1 == 31) {
            url = "https://www.bible-voice.example/bible_voice/31_ezekiel/ezekiel" + sctrIndex + ".mp3";
        } else if (index1 == 32) {
            url = "https://www.bible-voice.example/bible_voice/32_daniel/daniel" + sctrIndex + ".mp3";
        } else if (index1 == 33) {
            url = "https://www.bible-voice.example/bible_voice/33_hosea/hosea" + sctrIndex + ".mp3";
        } else if (index1 == 34) {
            url = "https://www.bible-voice.example/bible_voice/34_joel/joel" + sctrIndex + ".mp3";
        } else if (index1 == 35) {
            url = "https://www.bible-voice.example/bible_voice/35_amos/amos" + sctrIndex + ".mp3";
        } else if (index1 == 36) {
            url = "https://www.bible-voice.example/bible_voice/36_obadiah/obadiah" + sctrIndex + ".mp3";
        } else if (index1 == 37) {
            url = "https://www.bible-voice.example/bible_voice/37_jonah/jonah" + sctrIndex + ".mp3";
        } else if (index1 == 38) {
            url = "https://www.bible-voice.example/bible_voice/38_micah/micah" + sctrIndex + ".mp3";
        } else if (index1 == 39) {
            url = "https://www.bible-voice.example/bible_voice/39_nahum/nahum" + sctrIndex + ".mp3";
        } else if (index1 == 40) {
            url = "https://www.bible-voice.example/bible_voice/40_habakkuk/habakkuk" + sctrIndex + ".mp3";
        } else if (index1 == 41) {
            url = "https://www.bible-voice.example/bible_voice/41_zephaniah/zephaniah" + sctrIndex + ".mp3";
        } else if (index1 == 42) {
            url = "https://www.bible-voice.example/bible_voice/42_haggai/haggai" + sctrIndex + ".mp3";
        } else if (index1 == 43) {
            url = "https://www.bible-voice.example/bible_voice/43_zechariah/zechariah" + sctrIndex + ".mp3";
        } else if (index1 == 44) {
            url = "https://www.bible-voice.example/bible_voice/44_malachi/malachi" + sctrIndex + ".mp3";
        } else if (index1 == 47) {
            url = "https://www.bible-voice.example/bible_voice/47_matthew/matthew" + sctrIndex + ".mp3";
        } else if (index1 == 48) {
            url = "https://www.bible-voice.example/bible_voice/48_mark/mark" + sctrIndex + ".mp3";
        } else if (index1 == 49) {
            url = "https://www.bible-voice.example/bible_voice/49_luke/luke" + sctrIndex + ".mp3";
        } else if (index1 == 50) {
            url = "https://www.bible-voice.example/bible_voice/50_john/john" + sctrIndex + ".mp3";
        } else if (index1 == 51) {
            url = "https://www.bible-voice.example/bible_voice/51_acts/acts" + sctrIndex + ".mp3";
        } else if (index1 == 52) {
            url = "https://www.bible-voice.example/bible_voice/52_romans/romans" + sctrIndex + ".mp3";
        } else if (index1 == 53) {
            url = "https://www.bible-voice.example/bible_voice/53_corinthians1/1corinthians" + sctrIndex + ".mp3";
        } else if (index1 == 54) {
            url = "https://www.bible-voice.example/bible_voice/54_corinthians2/2corinthians" + sctrIndex + ".mp3";
        } else if (index1 == 55) {
            url = "https://www.bible-voice.example/bible_voice/55_galatians/galatians" + sctrIndex + ".mp3";
        } else if (index1 == 56) {
            url = "https://www.bible-voice.example/bible_voice/56_ephesians/ephesians" + sctrIndex + ".mp3";
        } else if (index1 == 57) {
            url = "https://www.bible-voice.example/bible_voice/57_philippians/philippians" + sctrIndex + ".mp3";
        } else if (index1 == 58) {
            url = "https://www.bible-voice.example/bible_voice/58_colossians/colossians" + sctrIndex + ".mp3";
        } else if (index1 == 59) {
            url = "https://www.bible-voice.example/bible_voice/59_thessalonians1/1thessalonians" + sctrIndex + ".mp3";
        } else if (index1 == 60) {
            url = "https://www.bible-voice.example/bible_voice/60_thessalonians2/2thessalonians" + sctrIndex + ".mp3";
        } else if (index1 == 61) {
            url = "https://www.bible-voice.example/bible_voice/61_timothy1/1timothy" + sctrIndex + ".mp3";
        } else if (index1 == 62) {
            url = "https://www.bible-voice.example/bible_voice/62_timothy2/2timothy" + sctrIndex + ".mp3";
        } else if (index1 == 63) {
            url = "https://www.bible-voice.example/bible_voice/63_titus/titus" + sctrIndex + ".mp3";
        } else if (index1 == 64) {
            url = "https://www.bible-voice.example/bible_voice/64_philemon/philemon" + sctrIndex + ".mp3";
        } else if (index1 == 65) {
            url = "https://www.bible-voice.example/bible_voice/65_hebrews/hebrews" + sctrIndex + ".mp3";
        } else if (index1 == 66) {
            url = "https://www.bible-voice.example/bible_voice/66_james/james" + sctrIndex + ".mp3";
        } else if (index1 == 67) {
            url = "https://www.bible-voice.example/bible_voice/67_peter1/1peter" + sctrIndex + ".mp3";
        } else if (index1 == 68) {
            url = "https://www.bible-voice.example/bible_voice/68_peter2/2peter" + sctrIndex + ".mp3";
        } else if (index1 == 69) {
            url = "https://www.bible-voice.example/bible_voice/69_john1/1john" + sctrIndex + ".mp3";
        } else if (index1 == 70) {
            url = "https://www.bible-voice.example/bible_voice/70_john2/2john" + sctrIndex + ".mp3";
        } else if (index1 == 71) {
            url = "https://www.bible-voice.example/bible_voice/71_john3/3john" + sctrIndex + ".mp3";
        } else if (index1 == 72) {
            url = "https://www.bible-voice.example/bible_voice/72_jude/jude" + sctrIndex + ".mp3";
        } else if (index1 == 73) {
            url = "https://www.bible-voice.example/bible_voice/73_revelation/revelation" + sctrIndex + ".mp3";
        } else
            url = "https://www.bible-voice.example/bible_voice/";

        // These global numbers have no audio, so a toast is shown and nothing is played.
        if (index1 == 17 || index1 == 18 || index1 == 25 || index1 == 26 || index1 == 30 || index1 == 45 || index1 == 46) {
            Toast.makeText(getApplicationContext(), R.string.asfar_second_not_available, Toast.LENGTH_LONG).show();
            return;
        }

        // Without a connection an alert is shown and neither player is touched.
        if (checkinternet()) {
            Log.d("orso", url);

            // Background music is stopped and reset. Since it was playing, the paused flag is
            // false, so the next music press creates a fresh player.
            if (backgroundMusicPlayer!=null&&backgroundMusicPlayer.isPlaying()) {
                backgroundMusicPlayer.stop();
                backgroundMusicPlayer.reset();
                playmusic.setBackgroundResource(R.drawable.btn_play);
            }

            // Play Store build: the listen button toggles the MediaPlayer stream.
            if (Orsozoxi.isPlay_Store()) {
                if (mediaPlayer != null) {
                    // A playing stream is stopped, which is the "off" half of the toggle.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        findViewById(R.id.btn_listen).setBackgroundResource(R.drawable.btn_playheader);
                    } else {
                        // Otherwise the old player is released and a new one prepares the URL
                        // asynchronously while the progress view shows.
                        findViewById(R.id.btn_listen).setBackgroundResource(R.drawable.btn_pauseheader);
                        findViewById(R.id.progress).setVisibility(View.VISIBLE);
                        mediaPlayer.release();
                        try {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer player) {
                                    // A back press during buffering leaves the prepared stream
                                    // unstarted; the progress view is hidden in both cases.
                                    if (!backPressed)
                                        MainActivity_Bible.this.mediaPlayer.start();
                                    findViewById(R.id.progress).setVisibility(View.GONE);
                                }
                            });
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    try {
                        findViewById(R.id.btn_listen).setBackgroundResource(R.drawable.btn_pauseheader);
                        findViewById(R.id.progress).setVisibility(View.VISIBLE);
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(url);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.prepareAsync();

                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer player) {
                                if (!backPressed)
                                    MainActivity_Bible.this.mediaPlayer.start();
                                findViewById(R.id.progress).setVisibility(View.GONE);
                            }
                        });
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // The manager arrives through an asynchronous callback, so the check just below
                // passes only if that callback has already run.
                if (mHwAudioPlayerManager == null)
                    createHwAudioManager();
                if (mHwAudioPlayerManager != null) {
                    if (mHwAudioPlayerManager.isPlaying()) {
                        mHwAudioPlayerManager.stop();
                        findViewById(R.id.btn_listen).setBackgroundResource(R.drawable.btn_playheader);
                    } else {
                        // A one-item online playlist. Its id is the URL's hash and its title is
                        // the book and chapter labels.
                        HwAudioPlayItem audioInfo = new HwAudioPlayItem();
                        audioInfo.setAudioTitle(spinner.getSelectedItem().toString() + " " + spinner2.getSelectedItem().toString());
                        audioInfo.setAudioId(String.valueOf(url.hashCode()));
                        audioInfo.setOnline(1);
                        audioInfo.setOnlinePath(url);

                        List<HwAudioPlayItem> songs = new ArrayList<>();
                        songs.add(audioInfo);

                        // Starts the list at item 0 from position 0.
                        mHwAudioPlayerManager.playList(songs, 0, 0);
                        findViewById(R.id.btn_listen).setBackgroundResource(R.drawable.btn_pauseheader);
                    }
                }
            }
        } else {
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(MainActivity_Bible.this, "No Internet Connection", getString(R.string.no_internet), false);
        }
    }

    /**
     * Asks the factory for a manager and, on success, keeps its player, config and queue managers.
     * A failure is only logged, so the fields stay null and getLink skips playback.
     */
    public void createHwAudioManager() {
        HwAudioManagerFactory.createHwAudioManager(new HwAudioPlayerConfig(this), new HwAudioConfigCallBack() {
            @Override
            public void onSuccess(HwAudioManager hwAudioManager) {
                try {
                    Log.i("Orso", "createHwAudioManager onSuccess");
                    mHwAudioPlayerManager = hwAudioManager.getPlayerManager();
                    mHwAudioConfigManager = hwAudioManager.getConfigManager();
                    mHwAudioQueueManager = hwAudioManager.getQueueManager();
                    // The notification factory gets the listen button so its icon can be driven
                    // from the player's notification.
                    mHwAudioConfigManager.setNotificationFactory(new SubINotificationFactory(((Application) getApplicationContext()), hwAudioManager, (Button) findViewById(R.id.btn_listen)));
                } catch (Exception e) {
                    Log.i("Orso", "player init fail");
                }
            }

            @Override
            public void onError(int i) {
                Log.w("Orso", "init err:" + i);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    ConnectionDetector connectionDetector;

    /**
     * Creates a new detector for each check and reports its current connectivity result.
     */
    public boolean checkinternet() {
        connectionDetector = new ConnectionDetector(getApplicationContext());
        if (connectionDetector.isConnectingToInternet()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * On Android R and later the download dialog opens without a request. Below that it needs
     * write access, and otherwise requests write and read access with request code 1 and returns
     * false.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            manageData();
            return true;
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Orso", "Permission is granted");
                manageData();
                return true;
            } else {
                Log.v("Orso", "Permission is revoked");
                // manageData then runs from onRequestPermissionsResult, and only if both
                // permissions are granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
    }

    /**
     * The request code isn't checked, so any request answered with at least two grants continues
     * to the download dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needs both results granted; a partial grant does nothing.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            Log.v("Orso", "Permission: " + permissions[0] + "was " + grantResults[0]);
            manageData();
        }
    }

    /**
     * Asks before downloading every chapter of the tafser book in tafserBookId. On OK with a
     * connection, a non-cancelable progress dialog shows until the download chain finishes.
     */
    private void manageData() {
        Log.d("tag", "id=" + tafserBookId);
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);

        alert.setTitle(getString(R.string.tafser));
        alert.setMessage(getString(R.string.download_tafser_question));

        alert.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Without a connection only a toast is shown, and numOfChapters is left unchanged.
                if (checkinternet()) {
                    mProgressDialog = new ProgressDialog(MainActivity_Bible.this);
                    mProgressDialog.setMessage(getString(R.string.download_tafser));
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    downloadHTMLFileAsync();
                } else
                    Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
            }
        });

        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });

        alert.show();
    }

    int tafserBookId;

    /**
     * Downloads one tafser chapter per call on an io thread. The main-thread result either starts
     * the next chapter or, after the last one, opens the commentary for the selected verses. Any
     * exception is logged inside the callable, so the chain continues past a failed chapter.
     */
    private void downloadHTMLFileAsync() {
        disposables.add(Observable
                .fromCallable(() -> {
                    try {
                        // For book 50 at chapter 3 the request ends in "50/3.xml".
                        Log.d("test", downloadPath + tafserBookId + "/" + numOfChapters + ".xml");

                        URL url = new URL(downloadPath + tafserBookId + "/" + numOfChapters + ".xml");
                        URLConnection connection = url.openConnection();
                        connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                        connection.setRequestProperty("Expect", "100-continue");

                        // A plain request with no body, sent with the text content type and
                        // "Expect" headers.
                        connection.setDoOutput(false);

                        connection.connect();
                        Log.d("orso", "HTML download");

                        // Builds Orsozoxi/tafser under the storage root. Old-list books go one
                        // level deeper, in tafser/old/<book>.
                        File storagePath = new File(CommonUtilities.getStoragePath(this) + "/Orsozoxi/");
                        if (!storagePath.exists()) {
                            storagePath.mkdirs();
                        }

                        storagePath = new File(CommonUtilities.getStoragePath(this) + "/Orsozoxi/tafser/");
                        if (!storagePath.exists()) {
                            storagePath.mkdirs();
                        }

                        // New-list books are stored directly in tafser/<book>.
                        if (isOld) {
                            storagePath = new File(CommonUtilities.getStoragePath(this) + "/Orsozoxi/tafser/old/");
                            if (!storagePath.exists()) {
                                storagePath.mkdirs();
                            }

                            storagePath = new File(CommonUtilities.getStoragePath(this) + "/Orsozoxi/tafser/old/" + tafserBookId);
                            if (!storagePath.exists()) {
                                storagePath.mkdirs();
                            }
                        } else {
                            storagePath = new File(CommonUtilities.getStoragePath(this) + "/Orsozoxi/tafser/" + tafserBookId);
                            if (!storagePath.exists()) {
                                storagePath.mkdirs();
                            }
                        }

                        // An existing chapter file is deleted so the download rewrites it from
                        // scratch.
                        fileWithinMyDirHTML = new File(storagePath, numOfChapters + ".xml");
                        if (fileWithinMyDirHTML.exists()) {
                            fileWithinMyDirHTML.delete();
                            fileWithinMyDirHTML = new File(storagePath, numOfChapters + ".xml");
                        }

                        try (FileOutputStream fos = new FileOutputStream(fileWithinMyDirHTML);
                             InputStream is = connection.getInputStream()) {
                            byte[] buffer = new byte[1024];
                            int len1 = 0;
                            while ((len1 = is.read(buffer)) > 0) {
                                fos.write(buffer, 0, len1);
                            }
                        } catch (IOException e) {
                            // An incomplete chapter is removed so it is not read later as a whole one.
                            fileWithinMyDirHTML.delete();
                            throw e;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Boolean b) -> {
                    // spinner2 holds the current book's chapters, so a 3-chapter book fetches
                    // 1.xml, 2.xml and 3.xml, then stops.
                    if (numOfChapters < spinner2.getCount()) {
                        numOfChapters++;
                        downloadHTMLFileAsync();
                    } else {
                        // Reset so the next download starts at chapter 1.
                        numOfChapters = 1;
                        mProgressDialog.dismiss();

                        String tafser = "";

                        ArrayList<String> tafserList = new ArrayList<String>();

                        File appDir = null;
                        // Reads the file for the first selected verse's chapter, which is stored
                        // 1-based to match the file names.
                        if (isOld)
                            appDir = new File(CommonUtilities.getStoragePath(this) + "/Orsozoxi/tafser/old/" + tafserBookId + "/" + ayat.get(0).getBookNum() + ".xml");
                        else
                            appDir = new File(CommonUtilities.getStoragePath(this) + "/Orsozoxi/tafser/" + tafserBookId + "/" + ayat.get(0).getBookNum() + ".xml");

                        if (appDir.exists()) {
                            String xmlString = "";

                            try {
                                BufferedReader in = new BufferedReader(
                                        new InputStreamReader(new FileInputStream(appDir.getAbsolutePath()), "utf-8"));
                                String mLine;
                                xmlString = "";
                                while ((mLine = in.readLine()) != null) {
                                    xmlString += mLine + "\n";
                                }
                                in.close();
                                Log.d("orso3", xmlString);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Entries are separated by lines that are exactly "+". Entry k
                            // (0-based) is the commentary for verse k + 1, and text after the last
                            // "+" is not added.
                            String[] splits = xmlString.split("\n");

                            if (splits != null && splits.length > 0) {
                                String tafserItem = "";
                                for (int i = 0; i < splits.length; i++) {
                                    // For lines "a", "+", "b", "+", "c" the list holds "a\n" and
                                    // "b\n"; "c" is dropped.
                                    if (splits[i].equals("+")) {
                                        tafserList.add(tafserItem);
                                        tafserItem = "";
                                    } else
                                        tafserItem += splits[i] + "\n";
                                }

                                // Selected verses whose entries have the same text are shown once,
                                // and verses past the end of the list are skipped. Verses 3 and 4
                                // sharing one block give that block once.
                                ArrayList<String> showeredAyahList = new ArrayList<>();

                                for (int i = 0; i < ayat.size(); i++) {
                                    boolean flag = false;
                                    for (int j = 0; j < showeredAyahList.size(); j++) {
                                        if (ayat.get(i).getAyahNum() - 1 < tafserList.size() &&
                                                showeredAyahList.get(j).equals(tafserList.get(ayat.get(i).getAyahNum() - 1)))
                                            flag = true;
                                    }

                                    if (!flag) {
                                        if (ayat.get(i).getAyahNum() - 1 < tafserList.size())
                                            showeredAyahList.add(tafserList.get(ayat.get(i).getAyahNum() - 1));
                                    }
                                }

                                for (int i = 0; i < showeredAyahList.size(); i++)
                                    tafser += showeredAyahList.get(i) + "\n";

                                // TafserActivity gets the joined text, the entry list and a title
                                // made of the book and chapter labels.
                                Intent intent = new Intent(MainActivity_Bible.this, TafserActivity.class);

                                intent.putExtra("tafser", tafser);
                                intent.putStringArrayListExtra("tafserList", showeredAyahList);
                                intent.putExtra("title", getString(R.string.tafser) + " " + spinner.getSelectedItem().toString() + " " + spinner2.getSelectedItem().toString());

                                startActivity(intent);
                            }
                        }
                    }
                }));
    }


    /**
     * Stops any chapter stream so the two sources don't play together, then starts the looping
     * music.
     */
    public void playSong() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                findViewById(R.id.btn_listen).setBackgroundResource(R.drawable.btn_playheader);
            }
        }

        if (mHwAudioPlayerManager != null) {
            if (mHwAudioPlayerManager.isPlaying()) {
                mHwAudioPlayerManager.stop();
                findViewById(R.id.btn_listen).setBackgroundResource(R.drawable.btn_playheader);
            }
        }

        // The play icon set here is replaced by the pause icon in the caller, which runs right
        // after this call.
        try {
            backgroundMusicPlayer.setLooping(true);
            backgroundMusicPlayer.start();
            playmusic.setBackgroundResource(R.drawable.btn_play);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * bookPath and bookPathChapters hold the last result of getBookChapters.
     */
    String bookPath = "", xmlString = "";
    int bookPathChapters = 0;

    /**
     * Reads OldAsfarName.txt or NewAsfarName.txt and takes line bookId, the position within the
     * current list. Fields are split on runs of two or more whitespace characters: field 1 is the
     * chapter count and field 2 the path. A line like "name  50  dir" gives 50 and "dir".
     */
    public void getBookChapters(int bookId) {
        try {
            InputStream is;
            if (isOld)
                is = getAssets().open("mybible/old/OldAsfarName.txt");
            else
                is = getAssets().open("mybible/new/NewAsfarName.txt");

            // The size comes from available() and the whole asset is read in one call.
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            // Convert the buffer into a string.
            String fullText = new String(buffer);
            // A bookId past the last line leaves both fields at their previous values.
            String[] splits = fullText.split("\n");

            for (int i = 0; i < splits.length; i++) {
                if (i == bookId) {
                    // Single spaces inside a book name stay inside field 0, which is why the split
                    // needs two or more.
                    String[] spl = splits[i].split("\\s{2,}");

                    bookPath = spl[2];
                    bookPathChapters = Integer.parseInt(spl[1]);
                }
            }

            is.close();
        } catch (IOException e) {
        }
    }

    int counterr = 0;

    /**
     * Loads a chapter into bibleList, one row per line of the asset. bookID is the global index
     * (0–45 old, 46–72 new) and chapterID is 0-based, while the file name is the 1-based chapter,
     * so chapter position 2 reads ".../3.txt". An index outside the current testament leaves the
     * path empty; the open then fails and the list stays empty.
     */
    public void updatelistOld(int bookID, int chapterID) {
        // The first call has nothing to clear; later calls empty bibleList before loading the new
        // chapter.
        if (counterr == 0)
            counterr++;
        else
            bibleList.clear();

        AssetManager assetManager = getAssets();

        // From here chapterID is 1-based and names the file, so position 0 reads "1.txt".
        chapterID = chapterID + 1;

        InputStream inputStream = null;
        try {
            String path = "";
            // Old books 0–45 and new books 46–72 each map to their own folder; the global index
            // picks the branch within the current list.
            if (isOld) {
                if (bookID == 0)
                    path = "mybible/old/01-Takwen/" + (chapterID) + ".txt";
                else if (bookID == 1)
                    path = "mybible/old/02-Khrog/" + chapterID + ".txt";
                else if (bookID == 2)
                    path = "mybible/old/03-Laween/" + chapterID + ".txt";
                else if (bookID == 3)
                    path = "mybible/old/04-Addad/" + chapterID + ".txt";
                else if (bookID == 4)
                    path = "mybible/old/05-Tasnya/" + chapterID + ".txt";
                else if (bookID == 5)
                    path = "mybible/old/06-Yasho3/" + chapterID + ".txt";
                else if (bookID == 6)
                    path = "mybible/old/07-Kodah/" + chapterID + ".txt";
                else if (bookID == 7)
                    path = "mybible/old/08-Ra3os/" + chapterID + ".txt";
                else if (bookID == 8)
                    path = "mybible/old/09-Samuel1/" + chapterID + ".txt";
                else if (bookID == 9)
                    path = "mybible/old/10-Samuel2/" + chapterID + ".txt";
                else if (bookID == 10)
                    path = "mybible/old/11-Mlokk1/" + chapterID + ".txt";
                else if (bookID == 11)
                    path = "mybible/old/12-Mlokk2/" + chapterID + ".txt";
                else if (bookID == 12)
                    path = "mybible/old/13-AkhbarAyam1/" + chapterID + ".txt";
                else if (bookID == 13)
                    path = "mybible/old/14-AkhbarAyam2/" + chapterID + ".txt";
                else if (bookID == 14)
                    path = "mybible/old/15-Ezra/" + chapterID + ".txt";
                else if (bookID == 15)
                    path = "mybible/old/16-Na7amya/" + chapterID + ".txt";
                else if (bookID == 16)
                    path = "mybible/old/17-Tobya/" + chapterID + ".txt";
                else if (bookID == 17)
                    path = "mybible/old/18-Yahodet/" + chapterID + ".txt";
                else if (bookID == 18)
                    path = "mybible/old/19-Aster/" + chapterID + ".txt";
                else if (bookID == 19)
                    path = "mybible/old/20-Ayob/" + chapterID + ".txt";
                else if (bookID == 20)
                    path = "mybible/old/21-Psalms/" + chapterID + ".txt";
                else if (bookID == 21)
                    path = "mybible/old/22-Amsal/" + chapterID + ".txt";
                else if (bookID == 22)
                    path = "mybible/old/23-Gam3a/" + chapterID + ".txt";
                else if (bookID == 23)
                    path = "mybible/old/24-NashedElAnshad/" + chapterID + ".txt";
                else if (bookID == 24)
                    path = "mybible/old/25-7ekma/" + chapterID + ".txt";
                else if (bookID == 25)
                    path = "mybible/old/26-Yasho3EbnSira5/" + chapterID + ".txt";
                else if (bookID == 26)
                    path = "mybible/old/27-Ash3ya/" + chapterID + ".txt";
                else if (bookID == 27)
                    path = "mybible/old/28-Armya/" + chapterID + ".txt";
                else if (bookID == 28)
                    path = "mybible/old/29-MarasyArmya/" + chapterID + ".txt";
                else if (bookID == 29)
                    path = "mybible/old/30-Baroo5/" + chapterID + ".txt";
                else if (bookID == 30)
                    path = "mybible/old/31-Ezkial/" + chapterID + ".txt";
                else if (bookID == 31)
                    path = "mybible/old/32-Daniel/" + chapterID + ".txt";
                else if (bookID == 32)
                    path = "mybible/old/33-Hosa3/" + chapterID + ".txt";
                else if (bookID == 33)
                    path = "mybible/old/34-Uoyel/" + chapterID + ".txt";
                else if (bookID == 34)
                    path = "mybible/old/35-Amous/" + chapterID + ".txt";
                else if (bookID == 35)
                    path = "mybible/old/36-Obadiah/" + chapterID + ".txt";
                else if (bookID == 36)
                    path = "mybible/old/37-Younan/" + chapterID + ".txt";
                else if (bookID == 37)
                    path = "mybible/old/38-Mikha/" + chapterID + ".txt";
                else if (bookID == 38)
                    path = "mybible/old/39-Na7oum/" + chapterID + ".txt";
                else if (bookID == 39)
                    path = "mybible/old/40-Habakouk/" + chapterID + ".txt";
                else if (bookID == 40)
                    path = "mybible/old/41-Saphnia/" + chapterID + ".txt";
                else if (bookID == 41)
                    path = "mybible/old/42-Heggi/" + chapterID + ".txt";
                else if (bookID == 42)
                    path = "mybible/old/43-Zakaria/" + chapterID + ".txt";
                else if (bookID == 43)
                    path = "mybible/old/44-Malakhy/" + chapterID + ".txt";
                else if (bookID == 44)
                    path = "mybible/old/45-Makabyeen1/" + chapterID + ".txt";
                else if (bookID == 45)
                    path = "mybible/old/46-Makabyeen2/" + chapterID + ".txt";

                inputStream = assetManager.open(path);
            } else {
                // Logs the global index used for a new-list lookup.
                Log.d("bookind=", "boo=" + bookID);
                if (bookID == 46)
                    path = "mybible/new/47-Matta/" + chapterID + ".txt";
                else if (bookID == 47)
                    path = "mybible/new/48-Morkos/" + chapterID + ".txt";
                else if (bookID == 48)
                    path = "mybible/new/49-Loka/" + chapterID + ".txt";
                else if (bookID == 49)
                    path = "mybible/new/50-Yo7ana/" + chapterID + ".txt";
                else if (bookID == 50)
                    path = "mybible/new/51-A3mal/" + chapterID + ".txt";
                else if (bookID == 51)
                    path = "mybible/new/52-Romia/" + chapterID + ".txt";
                else if (bookID == 52)
                    path = "mybible/new/53-Koronsos1/" + chapterID + ".txt";
                else if (bookID == 53)
                    path = "mybible/new/54-Koronsos2/" + chapterID + ".txt";
                else if (bookID == 54)
                    path = "mybible/new/55-Ghalatia/" + chapterID + ".txt";
                else if (bookID == 55)
                    path = "mybible/new/56-Afasos/" + chapterID + ".txt";
                else if (bookID == 56)
                    path = "mybible/new/57-Philipy/" + chapterID + ".txt";
                else if (bookID == 57)
                    path = "mybible/new/58-Kolosy/" + chapterID + ".txt";
                else if (bookID == 58)
                    path = "mybible/new/59-Tsaloneky1/" + chapterID + ".txt";
                else if (bookID == 59)
                    path = "mybible/new/60-Tsaloneky2/" + chapterID + ".txt";
                else if (bookID == 60)
                    path = "mybible/new/61-Timosawes1/" + chapterID + ".txt";
                else if (bookID == 61)
                    path = "mybible/new/62-Timosawes2/" + chapterID + ".txt";
                else if (bookID == 62)
                    path = "mybible/new/63-Titues/" + chapterID + ".txt";
                else if (bookID == 63)
                    path = "mybible/new/64-Philimon/" + chapterID + ".txt";
                else if (bookID == 64)
                    path = "mybible/new/65-Abranyen/" + chapterID + ".txt";
                else if (bookID == 65)
                    path = "mybible/new/66-Yaquob/" + chapterID + ".txt";
                else if (bookID == 66)
                    path = "mybible/new/67-Botros1/" + chapterID + ".txt";
                else if (bookID == 67)
                    path = "mybible/new/68-Botros2/" + chapterID + ".txt";
                else if (bookID == 68)
                    path = "mybible/new/69-You7ana1/" + chapterID + ".txt";
                else if (bookID == 69)
                    path = "mybible/new/70-You7ana2/" + chapterID + ".txt";
                else if (bookID == 70)
                    path = "mybible/new/71-You7ana3/" + chapterID + ".txt";
                else if (bookID == 71)
                    path = "mybible/new/72-Yahouza/" + chapterID + ".txt";
                else if (bookID == 72)
                    path = "mybible/new/73-RoyaYou7ana/" + chapterID + ".txt";
                inputStream = assetManager.open(path);
            }

            // The whole chapter is read as UTF-8 and split on "\n"; trailing empty lines are
            // dropped by split.
            String ttt = loadTextFile(inputStream);
            String[] splits = ttt.split("\n");

            for (int i = 0; i < splits.length; i++) {
                Log.d("orso", "ayah=" + splits[i]);
                // Each line becomes a row whose id is its 0-based index, which the tap handler
                // turns into the verse number.
                bibleList.add(new Bible(String.valueOf(i), splits[i].trim()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // A failed open leaves inputStream null, so there is nothing to close and the list
            // stays empty.
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
        }

        // A new adapter is built around the refilled list, keeping the current selection and
        // focused verse.
        bibleAdapter = new Newbible_BibleListAdapter(MainActivity_Bible.this, R.layout.activity_agpya, bibleList, books, current, currentayah, safr,
                isShawahed, spinner2.getSelectedItemPosition());
        textListView.setAdapter(bibleAdapter);
        bibleAdapter.notifyDataSetChanged();

        // Every chapter load starts at the top of both the list and the scroll view.
        textListView.setSelection(0);
        NestedScrollView2 scrollView = findViewById(R.id.v_nested);
        scrollView.scrollTo(0, 0);

        // Reapplies the background. With the white setting, the scroll view is painted white here
        // as well.
        SavePrefs< WhiteBackgroundActivition > loadWhiteBackgroundSp = new SavePrefs<>(MainActivity_Bible.this, WhiteBackgroundActivition.class);
        WhiteBackgroundActivition listSp = loadWhiteBackgroundSp.load();

        if (listSp != null) {
            if (!listSp.isWhiteBackground()) {
                scrollView.setBackgroundResource(R.drawable.background);
            } else {
                shawahedCheckBox.setTextColor(Color.parseColor("#000000"));
                scrollView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        } else {
            scrollView.setBackgroundResource(R.drawable.background);
        }
    }

    /**
     * Reads in 4 KB chunks until read returns 0 or less, then decodes the bytes as UTF-8. The
     * caller closes the stream.
     */
    public String loadTextFile(InputStream ips) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        byte[] buf = new byte[1024 * 4];

        while (true) {
            int n = ips.read(buf);

            // A read of 0 bytes also ends the loop, not only end of stream.
            if (n <= 0) {
                break;
            } else
                out.write(buf, 0, n);
        }

        // Decoding the whole buffer at once keeps multi-byte characters that cross a chunk
        // boundary intact.
        return new String(out.toByteArray(), "UTF8");
    }

    /**
     * Parses the shawahed sheet for selectedBookIDSH on an io thread behind a loading dialog. On
     * the main thread the adapter is rebuilt with the new safr.
     */
    private void init() {
        loadingDialog = ApplicationDialogs.showLoadingDialog(MainActivity_Bible.this, getString(R.string.plz_wait));
        disposables.add(Observable
                .fromCallable(() -> {
                    // Cleared first, so if opening the sheet fails safr stays null; an error later
                    // in the parse leaves a partly built safr.
                    safr = null;

                    readExcelFileType(getApplicationContext(), selectedBookIDSH);
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Boolean b) -> {
                    // The dialog is dismissed before the rebuild, whatever the parse produced.
                    ApplicationDialogs.dismissLoadingDialog(loadingDialog);

                    bibleAdapter = new Newbible_BibleListAdapter(MainActivity_Bible.this, R.layout.row_agpya_item, bibleList, books, current, currentayah, safr,
                            isShawahed, spinner2.getSelectedItemPosition());
                    textListView.setAdapter(bibleAdapter);
                    bibleAdapter.notifyDataSetChanged();

                    NestedScrollView2 scrollView = findViewById(R.id.v_nested);
                    scrollView.scrollTo(0, 0);
                }));
    }

    /**
     * Builds safr from sheet 0: a list of chapters, each with verses, each with reference entries.
     * Column 0 is the chapter, column 1 the verse, column 2 a word, and later columns hold
     * references for that word. Every cell's text first passes through app.decodeText.
     */
    private void readExcelFileType(Context context, int bookIndex) {
        try {
            // bookIndex here is the 1-based global number, so 47 reads 47.xls.
            InputStream ins = context.getAssets().open("shawahed/" + (bookIndex) + ".xls");
            POIFSFileSystem mFileSystem = new POIFSFileSystem(ins);

            // Create a Workbook using the File System
            HSSFWorkbook mWorkBook = new HSSFWorkbook(mFileSystem);
            // Get the first Sheet.
            HSSFSheet mSheet = mWorkBook.getSheetAt(0);

            // We now need something to iterate through the rows.
            Iterator< Row > rowIter = mSheet.rowIterator();

            // as, as7a7s and shawaheds are the verse, chapter and reference list being filled;
            // they are flushed into the lists when column 1 changes and at the end.
            safr = new SafrWithShwahed();
            AyahShwahed as = new AyahShwahed();
            As7a7WithShwahed as7a7s = new As7a7WithShwahed();
            Shahed shawahed = new Shahed();
            // counter is the chapter being filled and nextCounter a chapter number read early.
            // Both start at -1, meaning none yet.
            int counter = -1;
            int nextCounter = -1;

            ArrayList< AyahShwahed > ayats = new ArrayList<>();
            ArrayList< As7a7WithShwahed > as7a7ats = new ArrayList<>();
            ArrayList< Shahed > shawaheds = new ArrayList<>();

            String word = "";
            boolean flag = false;

            // Verse number of the row being filled; -1 until the first verse cell.
            int oldChapter = -1;

            while (rowIter.hasNext()) {
                HSSFRow myRow = (HSSFRow) rowIter.next();
                Iterator< Cell > cellIter = myRow.cellIterator();
                while (cellIter.hasNext()) {
                    HSSFCell myCell = (HSSFCell) cellIter.next();

                    // Every later check uses the decoded text cellll, not the raw cell.
                    String cellll = app.decodeText(MainActivity_Bible.this, "DECODE_KEY_PLACEHOLDER".getBytes(), myCell.toString());

                    // A chapter cell either starts the first chapter or records a different number
                    // as pending.
                    if (myCell.getColumnIndex() == 0
                            && !cellll.toString().equals(null)
                            && !cellll.toString().equals(""))

                    {
                        if (cellll.toString().length() > 0) {
                            if (counter == -1) {
                                counter = returnInt(cellll.toString().trim());
                                as7a7s = new As7a7WithShwahed();
                                as7a7s.setAs7a7Id(counter);
                            } else if (counter != returnInt(cellll.toString().trim()))
                            {
                                // The new chapter is applied when the next ayah starts
                                nextCounter = returnInt(cellll.toString().trim());
                                flag = true;
                            }
                        }
                    } else if (myCell.getColumnIndex() == 1
                            && !cellll.toString().equals(null)
                            && !cellll.toString().equals(""))

                    {
                        // The first verse cell starts the first verse and its reference list.
                        if (oldChapter == -1) {
                            oldChapter = returnInt(cellll.toString().trim());
                            as = new AyahShwahed();
                            as.setAs7a7Id(counter);
                            as.setAyahId(oldChapter);
                            shawaheds = new ArrayList<>();
                        } else if (oldChapter != returnInt(cellll.toString().trim())) {
                            oldChapter = returnInt(cellll.toString().trim());

                            // A change of verse closes the previous verse with its references and
                            // opens the next one.
                            as.setShwahed(shawaheds);
                            ayats.add(as);
                            as = new AyahShwahed();
                            as.setAs7a7Id(counter);
                            as.setAyahId(oldChapter);
                            shawaheds = new ArrayList<>();

                            // A pending chapter change is applied here. The current verse list
                            // closes into the chapter, and a new chapter starts with nextCounter.
                            if (flag) {
                                as7a7s.setAyat(ayats);
                                ayats = new ArrayList<>();
                                as7a7ats.add(as7a7s);
                                as7a7s = new As7a7WithShwahed();
                                as7a7s.setAs7a7Id(nextCounter);
                                counter = nextCounter;
                                flag = false;
                            }
                        }
                    } else if (myCell.getColumnIndex() == 2) {
                        // The word is kept for this row's reference cells and any later rows until
                        // another column-2 cell replaces it.
                        word = cellll.toString();
                    } else {
                        // Empty reference cells are skipped.
                        if (cellll.toString().equals(null)
                                || cellll.toString().equals("")
                                || cellll.toString().length() <= 0)
                            continue;

                        shawahed = new Shahed();
                        shawahed.setWord(word);
                        shawahed.setFillShahed(cellll.toString());

                        // Spaces and parentheses are removed before matching, so "P (3: 4)"
                        // becomes "P3:4".
                        String element = cellll.toString().trim().replaceAll(" ", "").replace("(", "").replace(")", "");
                        String copy1 = "";

                        boolean booleanIsFound = false;

                        // The first entry whose special or special2 is a prefix of the reference
                        // sets the book id. The prefix is cut off and kept in copy1.
                        for (int i = 0; i < specialSafrs.size(); i++) {
                            copy1 = "";

                            if (element.equals(null)) continue;
                            // The length check keeps substring in range for references shorter
                            // than the prefix.
                            if (element != null && element.length() >= specialSafrs.get(i).getSpecial().length() && specialSafrs.get(i).getSpecial().equals(element.substring(0, specialSafrs.get(i).getSpecial().length()))) {
                                shawahed.setSafrId(specialSafrs.get(i).getSafrId());
                                Log.d("newbible", element);
                                copy1 = element.substring(0, specialSafrs.get(i).getSpecial().length());
                                element = element.substring(specialSafrs.get(i).getSpecial().length());
                                booleanIsFound = true;

                                break;
                            } else if (element != null && specialSafrs.get(i).getSpecial2() != null && element.length() >= specialSafrs.get(i).getSpecial2().length() && specialSafrs.get(i).getSpecial2() != null && specialSafrs.get(i).getSpecial2().equals(element.substring(0, specialSafrs.get(i).getSpecial2().length()))) {
                                shawahed.setSafrId(specialSafrs.get(i).getSafrId());
                                Log.d("newbible", element);
                                copy1 = element.substring(0, specialSafrs.get(i).getSpecial2().length());
                                element = element.substring(specialSafrs.get(i).getSpecial2().length());
                                booleanIsFound = true;

                                break;
                            }
                        }

                        // References with no matching prefix are dropped.
                        if (booleanIsFound) {
                            Log.d("newbible", element);
                            // After the prefix, "c:v" forms are parsed, and a bare number is read
                            // as a chapter-only reference.
                            if (element.contains(":")) {
                                String[] splits = element.split(":");

                                // A reference with no verse part or more than one colon skips this
                                // cell.
                                if (splits.length == 1 || splits.length > 2) continue;

                                // This guard is false only when a dash and a و or ، both appear,
                                // so such mixed forms add nothing.
                                if (!splits[1].contains("-") || !(splits[1].contains("و") || splits[1].contains("،")))

                                    if (splits[1].contains("-")) {
                                        // A range gets status 1: "3:4-6" stores chapter 3 and
                                        // verses [4, 6], and its display text is rewritten as the
                                        // prefix then "3 :4 - 6".
                                        try {
                                            shawahed.setAs7a7Id(Integer.parseInt(splits[0]));
                                            String[] ayat1 = splits[1].split("-");
                                            ArrayList< Integer > ayt = new ArrayList<>();
                                            ayt.add(Integer.parseInt(ayat1[0]));
                                            // A dash with nothing after it, such as "4-", adds no
                                            // reference.
                                            if (ayat1.length > 1) {
                                                ayt.add(Integer.parseInt(ayat1[1]));
                                                shawahed.setAyat(ayt);
                                                shawahed.setStatus(1);

                                                // The prefix cut off in copy1 is put back in front
                                                // of the rewritten reference.
                                                shawahed.setFillShahed(copy1 + splits[0] + " :" + ayat1[0] + " - " + ayat1[1]);

                                                shawaheds.add(shawahed);
                                            }
                                        } catch (NumberFormatException e) {
                                        }
                                    } else if (splits[1].contains("و")) {
                                        // Lists separated by و get status 2: "3:4و8" stores
                                        // chapter 3 and verses [4, 8].
                                        try {
                                            shawahed.setAs7a7Id(Integer.parseInt(splits[0]));
                                            String[] ayatsq = splits[1].split("و");
                                            ArrayList< Integer > ayt = new ArrayList<>();
                                            for (int k = 0; k < ayatsq.length; k++) {
                                                ayt.add(Integer.parseInt(ayatsq[k]));
                                            }
                                            shawahed.setAyat(ayt);
                                            shawahed.setStatus(2);

                                            shawaheds.add(shawahed);
                                        } catch (NumberFormatException e) {
                                        }
                                    } else if (splits[1].contains("،")) {
                                        // Lists separated by ، are handled the same way, with
                                        // status 2.
                                        try {
                                            shawahed.setAs7a7Id(Integer.parseInt(splits[0]));
                                            String[] ayatsq = splits[1].split("،");
                                            ArrayList< Integer > ayt = new ArrayList<>();
                                            for (int k = 0; k < ayatsq.length; k++) {
                                                ayt.add(Integer.parseInt(ayatsq[k]));
                                            }
                                            shawahed.setAyat(ayt);
                                            shawahed.setStatus(2);

                                            shawaheds.add(shawahed);
                                        } catch (NumberFormatException e) {
                                        }
                                    } else {
                                        // A single verse gets status 0: "3:4" stores chapter 3 and
                                        // verse [4].
                                        try {
                                            shawahed.setAs7a7Id(Integer.parseInt(splits[0]));
                                            ArrayList< Integer > ayt = new ArrayList<>();
                                            ayt.add(Integer.parseInt(splits[1]));
                                            shawahed.setAyat(ayt);
                                            shawahed.setStatus(0);

                                            shawaheds.add(shawahed);
                                        } catch (NumberFormatException e) {
                                        }
                                    }
                            } else {
                                // With no colon the rest is taken as a chapter number and given
                                // status 3.
                                try {
                                    shawahed.setAs7a7Id(Integer.parseInt(element));
                                    shawahed.setStatus(3);
                                } catch (NumberFormatException e) {
                                }
                            }
                        }
                    }
                }
            }

            // The last verse and chapter are closed here, since no later row triggers the flush.
            as.setShwahed(shawaheds);
            ayats.add(as);
            as7a7s.setAyat(ayats);
            as7a7ats.add(as7a7s);
            safr.setAs7a7at(as7a7ats);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sheet walk as readExcelFileType, but on the raw cell text with no decoding. There is no
     * length check before matching prefixes and no per-reference catch, so a short reference or a
     * bad number ends the whole parse in the outer catch.
     */
    private void readExcelFileTypeExcelBeforeEncryption(Context context, int bookIndex) {
        try {
            InputStream ins = context.getAssets().open("shawahed/" + (bookIndex) + ".xls");
            POIFSFileSystem mFileSystem = new POIFSFileSystem(ins);

            // Create a Workbook using the File System
            HSSFWorkbook mWorkBook = new HSSFWorkbook(mFileSystem);
            // Get the first Sheet.
            HSSFSheet mSheet = mWorkBook.getSheetAt(0);

            // We now need something to iterate through the rows.
            Iterator< Row > rowIter = mSheet.rowIterator();

            safr = new SafrWithShwahed();
            AyahShwahed as = new AyahShwahed();
            As7a7WithShwahed as7a7s = new As7a7WithShwahed();
            Shahed shawahed = new Shahed();
            int counter = -1;
            int nextCounter = -1;

            ArrayList< AyahShwahed > ayats = new ArrayList<>();
            ArrayList< As7a7WithShwahed > as7a7ats = new ArrayList<>();
            ArrayList< Shahed > shawaheds = new ArrayList<>();

            String word = "";
            boolean flag = false;

            int oldChapter = -1;

            while (rowIter.hasNext()) {
                HSSFRow myRow = (HSSFRow) rowIter.next();
                Iterator< Cell > cellIter = myRow.cellIterator();
                while (cellIter.hasNext()) {
                    HSSFCell myCell = (HSSFCell) cellIter.next();
                    // Column rules match readExcelFileType: chapter, verse, word, then references.
                    if (myCell.getColumnIndex() == 0
                            && !myCell.toString().equals(null)
                            && !myCell.toString().equals("")) {
                        if (myCell.toString().length() > 0) {
                            if (counter == -1) {
                                counter = returnInt(myCell.toString().trim());
                                as7a7s = new As7a7WithShwahed();
                                as7a7s.setAs7a7Id(counter);
                            } else if (counter != returnInt(myCell.toString().trim())) {
                                // The new chapter is applied when the next ayah starts
                                nextCounter = returnInt(myCell.toString().trim());
                                flag = true;
                            }
                        }
                    } else if (myCell.getColumnIndex() == 1
                            && !myCell.toString().equals(null)
                            && !myCell.toString().equals("")) {
                        if (oldChapter == -1) {
                            oldChapter = returnInt(myCell.toString().trim());
                            as = new AyahShwahed();
                            as.setAs7a7Id(counter);
                            as.setAyahId(oldChapter);
                            shawaheds = new ArrayList<>();
                        } else if (oldChapter != returnInt(myCell.toString().trim())) {
                            oldChapter = returnInt(myCell.toString().trim());

                            as.setShwahed(shawaheds);
                            ayats.add(as);
                            as = new AyahShwahed();
                            as.setAs7a7Id(counter);
                            as.setAyahId(oldChapter);
                            shawaheds = new ArrayList<>();

                            if (flag) {
                                as7a7s.setAyat(ayats);
                                ayats = new ArrayList<>();
                                as7a7ats.add(as7a7s);
                                as7a7s = new As7a7WithShwahed();
                                as7a7s.setAs7a7Id(nextCounter);
                                counter = nextCounter;
                                flag = false;
                            }
                        }
                    } else if (myCell.getColumnIndex() == 2) {
                        word = myCell.toString();
                    } else {
                        if (myCell.toString().equals(null)
                                || myCell.toString().equals("")
                                || myCell.toString().length() <= 0)
                            continue;

                        shawahed = new Shahed();
                        shawahed.setWord(word);
                        shawahed.setFillShahed(myCell.toString());

                        boolean booleanIsFound = false;

                        // Spaces and parentheses are removed, as in readExcelFileType.
                        String element = myCell.toString().trim().replaceAll(" ", "").replace("(", "").replace(")", "");
                        String copy1 = "";

                        for (int i = 0; i < specialSafrs.size(); i++) {
                            copy1 = "";

                            // substring here assumes the reference is at least as long as the
                            // prefix.
                            if (specialSafrs.get(i).getSpecial().equals(element.substring(0, specialSafrs.get(i).getSpecial().length()))) {
                                shawahed.setSafrId(specialSafrs.get(i).getSafrId());
                                Log.d("newbible", element);
                                copy1 = element.substring(0, specialSafrs.get(i).getSpecial().length());
                                element = element.substring(specialSafrs.get(i).getSpecial().length());
                                booleanIsFound = true;
                                break;
                            } else if (specialSafrs.get(i).getSpecial2() != null && specialSafrs.get(i).getSpecial2().equals(element.substring(0, specialSafrs.get(i).getSpecial2().length()))) {
                                shawahed.setSafrId(specialSafrs.get(i).getSafrId());
                                Log.d("newbible", element);
                                copy1 = element.substring(0, specialSafrs.get(i).getSpecial2().length());
                                element = element.substring(specialSafrs.get(i).getSpecial2().length());

                                booleanIsFound = true;
                                break;
                            }
                        }

                        if (booleanIsFound) {
                            Log.d("newbible", element);
                            if (element.contains(":")) {
                                String[] splits = element.split(":");

                                if (splits.length == 1 || splits.length > 2) continue;

                                // Same guard as in readExcelFileType: a dash together with و or ،
                                // adds nothing.
                                if (!splits[1].contains("-") || !(splits[1].contains("و") || splits[1].contains("،")))

                                    if (splits[1].contains("-")) {
                                        // A range needs two numbers; "4-" throws here and stops
                                        // the whole parse.
                                        shawahed.setAs7a7Id(Integer.parseInt(splits[0]));
                                        String[] ayat1 = splits[1].split("-");
                                        ArrayList< Integer > ayt = new ArrayList<>();
                                        ayt.add(Integer.parseInt(ayat1[0]));
                                        ayt.add(Integer.parseInt(ayat1[1]));
                                        shawahed.setAyat(ayt);
                                        shawahed.setStatus(1);

                                        // Here the display text is the prefix, end verse, "-",
                                        // start verse, ":" and chapter, so "3:4-6" shows as the
                                        // prefix then "6-4:3".
                                        shawahed.setFillShahed(copy1 + ayat1[1] + "-" + ayat1[0] + ":" + splits[0]);

                                        shawaheds.add(shawahed);

                                    } else if (splits[1].contains("و")) {
                                        shawahed.setAs7a7Id(Integer.parseInt(splits[0]));
                                        String[] ayatsq = splits[1].split("و");
                                        ArrayList< Integer > ayt = new ArrayList<>();
                                        for (int k = 0; k < ayatsq.length; k++) {
                                            ayt.add(Integer.parseInt(ayatsq[k]));
                                        }
                                        shawahed.setAyat(ayt);
                                        shawahed.setStatus(2);

                                        shawaheds.add(shawahed);
                                    } else if (splits[1].contains("،")) {
                                        shawahed.setAs7a7Id(Integer.parseInt(splits[0]));
                                        String[] ayatsq = splits[1].split("،");
                                        ArrayList< Integer > ayt = new ArrayList<>();
                                        for (int k = 0; k < ayatsq.length; k++) {
                                            ayt.add(Integer.parseInt(ayatsq[k]));
                                        }
                                        shawahed.setAyat(ayt);
                                        shawahed.setStatus(2);

                                        shawaheds.add(shawahed);
                                    } else {
                                        shawahed.setAs7a7Id(Integer.parseInt(splits[0]));
                                        ArrayList< Integer > ayt = new ArrayList<>();
                                        ayt.add(Integer.parseInt(splits[1]));
                                        shawahed.setAyat(ayt);
                                        shawahed.setStatus(0);

                                        shawaheds.add(shawahed);
                                    }
                            } else {
                                shawahed.setAs7a7Id(Integer.parseInt(element));
                                shawahed.setStatus(3);
                            }
                        }
                    }
                }
            }

            // Flushes the last verse and chapter into safr.
            as.setShwahed(shawaheds);
            ayats.add(as);
            as7a7s.setAyat(ayats);
            as7a7ats.add(as7a7s);
            safr.setAs7a7at(as7a7ats);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a cell's text into an int: "/" counts as a decimal point and spaces are removed, then
     * only the part before the first point is parsed. Numeric cells read as "12.0" give 12, and
     * "3/1" gives 3. Other text throws NumberFormatException to the caller.
     */
    private int returnInt(String element) {
        // Each "/" becomes ".", so only the text before the first one counts.
        element = element.replace("/", ".").replaceAll(" ", "");

        // The cut keeps the integer part only.
        if (element.contains(".")) {
            element = element.substring(0, element.indexOf("."));
            return Integer.parseInt(element);
        } else {
            return Integer.parseInt(element);
        }
    }

    /**
     * Sets up both floating menus to close on an outside touch and to toggle with animation. Every
     * action button and the listen button go to onClick.
     */
    private void initFloating() {
        mHomeFloatingActionMenu = findViewById(R.id.menu_options);
        mHomeFloatingActionMenu.setIconAnimated(false);
        mHomeFloatingActionMenu.setClosedOnTouchOutside(true);
        mHomeFloatingActionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHomeFloatingActionMenu.toggle(true);
            }
        });

        mHomeFloatingActionMenu2 = findViewById(R.id.menu_options2);
        mHomeFloatingActionMenu2.setIconAnimated(false);
        mHomeFloatingActionMenu2.setClosedOnTouchOutside(true);
        mHomeFloatingActionMenu2.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHomeFloatingActionMenu2.toggle(true);
            }
        });

        // This activity is the click listener for all of these buttons, and onClick tells them
        // apart by view id.
        findViewById(R.id.fb_copy).setOnClickListener(this);
        findViewById(R.id.fb_highlight).setOnClickListener(this);
        findViewById(R.id.fb_copy_all).setOnClickListener(this);
        findViewById(R.id.fb_ask).setOnClickListener(this);
        findViewById(R.id.fb_intro).setOnClickListener(this);
        findViewById(R.id.fb_save_last_read).setOnClickListener(this);
        findViewById(R.id.fb_show_colored).setOnClickListener(this);
        findViewById(R.id.fb_tafser).setOnClickListener(this);
        findViewById(R.id.fb_english).setOnClickListener(this);
        findViewById(R.id.fb_search).setOnClickListener(this);
        findViewById(R.id.fb_share).setOnClickListener(this);
        findViewById(R.id.btn_listen).setOnClickListener(this);
    }

    /**
     * An open floating menu is closed first. Only when none is open does the back press mark
     * backPressed and leave.
     */
    @Override
    public void onBackPressed() {
        boolean handled = false;

        if (mHomeFloatingActionMenu != null && mHomeFloatingActionMenu.isOpened()) {
            mHomeFloatingActionMenu.toggle(true);
            handled = true;
        } else if (mHomeFloatingActionMenu2 != null && mHomeFloatingActionMenu2.isOpened()) {
            mHomeFloatingActionMenu2.toggle(true);
            handled = true;
        }

        if (!handled) {
            // Set just before leaving, so a stream that prepares later won't start.
            backPressed = true;
            super.onBackPressed();
        }
    }

    /**
     * Routes menu actions by id. Verse actions close menu 2 and need a non-empty ayat, showing a
     * hint toast otherwise. Chapter actions close menu 1, and toggle(false) closes without
     * animation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the stored highlights screen.
            case R.id.fb_show_colored: {
                mHomeFloatingActionMenu2.toggle(false);
                startActivity(new Intent(MainActivity_Bible.this, ShowHighlightsActivity.class));
            }
            break;
            case R.id.fb_highlight: {
                mHomeFloatingActionMenu2.toggle(false);

                // Needs a selection, because share(2) saves verse texts.
                if (ayat == null || ayat.size() == 0)
                    Toast.makeText(getApplicationContext(), R.string.long_press_remember, Toast.LENGTH_LONG).show();
                else
                    share(2);
            }
            break;
            case R.id.fb_save_last_read: {
                mHomeFloatingActionMenu.toggle(false);
                // Saving a bookmark needs no selection; it stores the current book and chapter.
                share(3);
            }
            break;
            case R.id.fb_copy: {
                mHomeFloatingActionMenu2.toggle(false);

                if (ayat == null || ayat.size() == 0)
                    Toast.makeText(getApplicationContext(), R.string.long_press, Toast.LENGTH_LONG).show();
                else {
                    share(7);
                }
            }
            break;
            case R.id.fb_share: {
                mHomeFloatingActionMenu2.toggle(false);

                if (ayat == null || ayat.size() == 0)
                    Toast.makeText(getApplicationContext(), R.string.long_press_share, Toast.LENGTH_LONG).show();
                else
                    share(10);
            }
            break;
            case R.id.btn_listen: {
                // The listen button toggles the chapter stream through getLink.
                getLink();
            }
            break;
            case R.id.fb_copy_all: {
                mHomeFloatingActionMenu2.toggle(false);
                copyAll();
            }
            break;
            case R.id.fb_ask: {
                mHomeFloatingActionMenu.toggle(false);
                // Opens the spinner's list; a chosen book then fires its listener, which opens the
                // questions page.
                asksSpin.performClick();
            }
            break;
            case R.id.fb_intro: {
                mHomeFloatingActionMenu.toggle(false);
                introSpin.performClick();
            }
            break;
            case R.id.fb_tafser: {
                mHomeFloatingActionMenu.toggle(false);
                tafserForBible();
            }
            break;
            case R.id.fb_english: {
                mHomeFloatingActionMenu.toggle(false);
                englishBible();
            }
            break;
            case R.id.fb_search: {
                mHomeFloatingActionMenu.toggle(false);
                startActivity(new Intent(MainActivity_Bible.this, SearchActivity.class));
            }
            break;
        }
    }

    /**
     * Shows the commentary for the selected verses from the stored chapter file of the first
     * selected verse's book and chapter. A missing or empty file sends the user to the download
     * flow with that book. The delayed setup must have run, since ayat is read first.
     */
    private void tafserForBible() {
        String tafser = "";

        // A toast asks for a selection first.
        if (ayat.size() == 0) {
            Toast.makeText(getApplicationContext(), R.string.long_press_tafser, Toast.LENGTH_LONG).show();
            return;
        }

        ArrayList< String > tafserList = new ArrayList<String>();
        // Book ids are global indices, so global 49 reads folder 50.
        int bookId = ayat.get(0).getBookId() + 1;

        File appDir = null;
        // Old-list files live under tafser/old, matching the download paths.
        if (isOld)
            appDir = new File(CommonUtilities.getStoragePath(this) + "/Orsozoxi/tafser/old/" + (bookId) + "/" + ayat.get(0).getBookNum() + ".xml");
        else
            appDir = new File(CommonUtilities.getStoragePath(this) + "/Orsozoxi/tafser/" + (bookId) + "/" + ayat.get(0).getBookNum() + ".xml");

        if (appDir.exists()) {
            String xmlString = "";

            try {
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(new FileInputStream(appDir.getAbsolutePath()), "utf-8"));
                String mLine;
                xmlString = "";
                while ((mLine = in.readLine()) != null) {
                    xmlString += mLine + "\n";
                }
                in.close();
                Log.d("orso3", xmlString);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // An empty file counts as missing and leads to the download.
            if (!xmlString.equals(""))

            {
                String[] splits1 = xmlString.split("\n");

                if (splits1 != null && splits1.length > 0) {
                    String tafserItem = "";
                    Log.d("orso", "len=" + splits1.length);
                    for (int i = 0; i < splits1.length; i++) {
                        Log.d("orso", "xml=" + splits1[i]);
                        // Separators are a line that is "+" or a line shorter than 3 characters
                        // that contains "+", such as "++" or "+ ".
                        if (splits1[i].equals("+") || (splits1[i].contains("+") && splits1[i].length() < 3)) {
                            tafserList.add(tafserItem);
                            tafserItem = "";
                        } else {
                            tafserItem += splits1[i] + "\n";
                        }
                    }

                    Log.d("orso", "taf=" + tafserList.size());

                    // Same dedupe as after a download: equal entries show once, and verses past
                    // the list end are skipped.
                    ArrayList< String > showeredAyahList = new ArrayList<>();

                    for (int i = 0; i < ayat.size(); i++) {
                        boolean flag = false;
                        for (int j = 0; j < showeredAyahList.size(); j++) {
                            if (ayat.get(i).getAyahNum() - 1 < tafserList.size() &&
                                    showeredAyahList.get(j).equals(tafserList.get(ayat.get(i).getAyahNum() - 1)))
                                flag = true;
                        }

                        if (!flag) {
                            if (ayat.get(i).getAyahNum() - 1 < tafserList.size())
                                showeredAyahList.add(tafserList.get(ayat.get(i).getAyahNum() - 1));
                        }
                    }

                    for (int i = 0; i < showeredAyahList.size(); i++)
                        tafser += showeredAyahList.get(i) + "\n";

                    Intent intent = new Intent(MainActivity_Bible.this, TafserActivity.class);

                    intent.putExtra("tafser", tafser);
                    intent.putStringArrayListExtra("tafserList", showeredAyahList);
                    intent.putExtra("title", getString(R.string.tafser) + " " + spinner.getSelectedItem().toString() + " " + spinner2.getSelectedItem().toString());

                    startActivity(intent);
                } else {
                    // The book id is 1-based for the folder name, so the download writes where
                    // this method reads.
                    tafserBookId = ayat.get(0).getBookId() + 1;
                    isStoragePermissionGranted();
                }
            } else {
                tafserBookId = ayat.get(0).getBookId() + 1;
                isStoragePermissionGranted();
            }

        } else {
            // No file yet, so the download flow starts with the storage check.
            tafserBookId = ayat.get(0).getBookId() + 1;
            isStoragePermissionGranted();
        }
    }

    /**
     * Opens the English text of the current chapter from bible/engbible<N>.xml, where N is the
     * 1-based global number. Old positions 16, 17, 24, 25, 29, 44 and 45 show a toast instead.
     */
    private void englishBible() {
        if (isOld && (spinner.getSelectedItemPosition() == 45 || spinner.getSelectedItemPosition() == 44
                || spinner.getSelectedItemPosition() == 16 || spinner.getSelectedItemPosition() == 17
                || spinner.getSelectedItemPosition() == 24 || spinner.getSelectedItemPosition() == 25 || spinner.getSelectedItemPosition() == 29)) {
            Toast.makeText(getApplicationContext(), R.string.asfar_second_not_available_eng, Toast.LENGTH_LONG).show();
            return;
        }

        ArrayList< String > tafserList = new ArrayList<String>();

        try {
            BufferedReader in = null;
            // The old list passes the position and the new list adds 46, so new position 0 reads
            // engbible47.
            if (isOld) {
                in = new BufferedReader(new InputStreamReader(getAssets().open("bible/" + (chooseEngBibleCahp(spinner.getSelectedItemPosition())) + ".xml")));
            } else {
                Log.d("orso", "bible/" + (chooseEngBibleCahp(spinner.getSelectedItemPosition() + 46)) + ".xml");
                in = new BufferedReader(new InputStreamReader(getAssets().open("bible/" + (chooseEngBibleCahp(spinner.getSelectedItemPosition() + 46)) + ".xml")));
            }

            String line;
            String content = "";
            while ((line = in.readLine()) != null) {
                // Any line containing "++" closes a chapter; chapter k (0-based) is the k-th block
                // before such a line.
                if (line.equals("+++") || line.contains("+++") || line.contains("++")) {
                    tafserList.add(content);
                    content = "";
                } else
                    content += line + "\n";
            }

            in.close();
        } catch (IOException e) {
        }

        Intent intent = new Intent(MainActivity_Bible.this, TafserActivity.class);

        // The chapter spinner position picks the block, so position 2 shows the third block.
        intent.putExtra("tafser", tafserList.get(spinner2.getSelectedItemPosition()));
        intent.putStringArrayListExtra("tafserList", null);
        // The title uses the English name from getEngBibleName and the 1-based chapter.
        intent.putExtra("title", getEngBibleName() + " chapter " + (spinner2.getSelectedItemPosition() + 1));

        startActivity(intent);
    }

    /**
     * Turns horizontal flings into chapter changes by moving the chapter spinner. The spinner's
     * callback then loads the text.
     */
    private class SwipeDetector extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY )
        {
            // Flings with more than 250 px of vertical travel are left to scrolling.
            float deltaY = Math.abs( e1.getY() - e2.getY() );
            if( deltaY > SWIPE_MAX_OFF_PATH)
            {
                return false;
            }

            // A fling that moves the finger leftward goes to the previous chapter.
            if( e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs( velocityX ) > SWIPE_THRESHOLD_VELOCITY )
            {
                Log.d("log","left");
                // Runs only when there is a previous chapter; the selection is cleared first so
                // old row positions aren't marked in the next chapter.
                if(spinner2.getSelectedItemPosition()>0&&spinner2.getCount()>=1){
                    if(ayat!=null&&ayat.size()>0){
                        for(int i=0;i<ayat.size();i++) ayat.remove(i);
                        for(int i=0;i<current.size();i++) current.remove(i);
                        bibleAdapter = new Newbible_BibleListAdapter(MainActivity_Bible.this, R.layout.row_agpya_item, bibleList, books, current, -1, safr,
                                isShawahed, spinner2.getSelectedItemPosition());
                        textListView.setAdapter(bibleAdapter);
                        bibleAdapter.notifyDataSetChanged();

                        NestedScrollView2 scrollView = findViewById(R.id.v_nested);
                        scrollView.scrollTo(0, 0);
                        textListView.setSelection(0);
                    }
                    // Fresh lists so the new chapter starts with no selection.
                    ayat = new ArrayList<Ayat>();
                    current = new ArrayList<Integer>();
                    int int2=spinner.getSelectedItemPosition();
                    int int1=spinner2.getSelectedItemPosition()-1;
                    // Moving the spinner fires its listener, which loads the chapter.
                    spinner2.setSelection(int1);
                }
                return true;
            }
            else if( e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs( velocityX ) > SWIPE_THRESHOLD_VELOCITY)
            {
                Log.d("log","right");

                // A fling that moves the finger rightward goes to the next chapter, if there is
                // one.
                if(spinner2.getSelectedItemPosition()<spinner2.getCount()-1&&spinner2.getCount()>1) {
                    if(ayat!=null&&ayat.size()>0){
                        for(int i=0;i<ayat.size();i++) ayat.remove(i);
                        for(int i=0;i<current.size();i++) current.remove(i);
                        bibleAdapter = new Newbible_BibleListAdapter(MainActivity_Bible.this, R.layout.row_agpya_item, bibleList, books, current, -1, safr,
                                isShawahed, spinner2.getSelectedItemPosition());
                        textListView.setAdapter(bibleAdapter);
                        bibleAdapter.notifyDataSetChanged();

                        NestedScrollView2 scrollView = findViewById(R.id.v_nested);
                        scrollView.scrollTo(0, 0);
                        textListView.setSelection(0);
                    }
                    ayat = new ArrayList<Ayat>();
                    current = new ArrayList<Integer>();
                    System.out.println("next size"+ ayat.size());
                    int int2=spinner.getSelectedItemPosition();

                    int int1=spinner2.getSelectedItemPosition()+1;
                    // Moving the spinner forward triggers the chapter load through its listener.
                    spinner2.setSelection(int1);

                }
                // Returned even at the last chapter, so dispatchTouchEvent still consumes the
                // gesture.
                return true;
            }
            // Slow or short flings are not consumed and reach the views as usual.
            return false;
        }
    }
}
