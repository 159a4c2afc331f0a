/*
 * Shows one prayer collection picked by the intent's "type" extra. It reads a text asset and
 * parses it into prayer names, per-prayer section titles and section paragraphs, then uses them to
 * fill two spinners and a list of rows. Picking a prayer in the first spinner rebuilds the second
 * spinner's titles. Picking a section there calls updatelist, which refills bibleList from
 * levelsMap and refreshes the SanaksarAdapter. Most setup runs 200 ms after onCreate, so spinner,
 * bibleList, ctx and gestureDetector2 stay null until then. Horizontal flings step through
 * sections, floating buttons copy, share or highlight the shown text, and a sign-language PDF is
 * opened or first downloaded.
 */
package com.app.orsozoxi;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.app.orsozoxi.Adapters.DBAdapter_highlightAgpya;
import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Adapters.SanaksarAdapter;
import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Others.CommonUtilities;
import com.app.orsozoxi.Others.ConnectionDetector;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.Views.MenuDateView;
import com.app.orsozoxi.Views.NonScrollListView;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hieupt.android.standalonescrollbar.StandaloneScrollBar;
import com.hieupt.android.standalonescrollbar.ViewExtensionsKt;
import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AgpyaActivity extends BaseActivity implements View.OnClickListener {
    TextView gcmMessage;
    private GestureDetector gestureDetector2;
    private Context ctx;
    /**
     * Maps each prayer index to its name, filled from the first size lines of the asset.
     */
    Dictionary<Integer, String> namesById;
    /**
     * Key is "prayer+section", for example "2+0" for the first section of the third prayer. The
     * value holds that section's paragraphs in file order.
     */
    HashMap<String, ArrayList<String>> levelsMap;
    /**
     * Paragraphs of the section being parsed. A copy goes into levelsMap at each section end, and
     * then this list is cleared for reuse.
     */
    ArrayList<String> levels;
    /**
     * Compared in SwipeDetector.onFling with MotionEvent coordinates in pixels and with fling
     * velocity in pixels per second.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Section count for the selected prayer. The key loop adds to it, and it is reset to 0 after
     * each selection so the next count starts from zero.
     */
    int chaptersnumbers;
    /**
     * Names shown by the first spinner, one per prayer. The array length is set per type.
     */
    String[] agynames;
    private View content;
    /**
     * The same list instance is handed to the adapter, so updatelist changes it in place and then
     * notifies the adapter.
     */
    List<Bible> bibleList;
    Spinner spinner, spinner2;
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> adapterglav;
    private NonScrollListView textListView;
    /**
     * One entry per prayer, holding its titles, each followed by "@".
     */
    ArrayList<String> sp2;
    SanaksarAdapter agpyaAdapter;
    private GestureDetector gestureDetector;
    SimpleSideDrawer slide_me;
    private ProgressDialog mProgressDialog;
    private Button playmusic;
    private MediaPlayer mp;
    private FloatingActionMenu mHomeFloatingActionMenu;
    private MenuDateView menuDateView;
    int def = 0;
    /**
     * Row index used by the highlight button. A tap sets it, and updatelist resets it to 0
     * whenever the rows change.
     */
    int pos = 0;
    AdapterView.AdapterContextMenuInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agpya);
        initFloating();

        playmusic = findViewById(R.id.btn_play_music);
        // One player per activity. It is created here and released in onDestroy.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.music);
        playmusic.setBackgroundResource(R.drawable.btn_play);
        playmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // playSong sets the play icon itself, so the pause icon has to be set after it
                // returns for the button to show pause while music runs.
                if (!mp.isPlaying()) {
                    playSong();
                    playmusic.setBackgroundResource(R.drawable.btn_pause);
                } else {
                    playmusic.setBackgroundResource(R.drawable.btn_play);
                    mp.pause();
                }
            }

        });


        final NestedScrollView2 nestedScrollView = findViewById(R.id.v_nested);
        // Links the standalone scrollbar to the nested scroll view so it tracks and drives that
        // view's scrolling.
        ViewExtensionsKt.attachTo((StandaloneScrollBar) findViewById(R.id.scrollbar), nestedScrollView);


        // A null preference means nothing was saved. That case gets the patterned background, the
        // same as a saved non-white choice.
        WhiteBackgroundActivition whiteBackgroundActivition = new SavePrefs<>(this, WhiteBackgroundActivition.class).load();

        if (whiteBackgroundActivition != null) {
            if (!whiteBackgroundActivition.isWhiteBackground()) {
                nestedScrollView.setBackgroundResource(R.drawable.background);
            }
        } else {
            nestedScrollView.setBackgroundResource(R.drawable.background);
        }


        final Button slide = findViewById(R.id.btn_slide);

        slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        slide.setVisibility(View.VISIBLE);


        // Runs before Slider's header and child lists are handed to the drawer's adapter.
        Slider.prepareListData(this);
        ExpandableListView expListView = findViewById(R.id.lvExp);
        ExpandableListAdapter adpt = new ExpandableListAdapter(this, this, Slider.listDataHeader,
                Slider.listDataChild);
        expListView.setAdapter(adpt);


        slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });

        findViewById(R.id.btn_sign_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signLanguageReader();
            }
        });


        Handler h = new Handler();
        // Setup waits 200 ms. Until it runs, the touch handlers see a null gestureDetector2, and
        // the spinners and list have no adapters.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ctx = AgpyaActivity.this;
                gestureDetector2 = new GestureDetector(new SwipeDetector());
                // With counterr at 0, the first updatelist call skips clearing bibleList.
                counterr = 0;
                CollapsingToolbarLayout col_tool = findViewById(R.id.toolbar_layout);
                Intent iii = getIntent();
                spinner = findViewById(R.id.spinner11);
                spinner2 = findViewById(R.id.spinner12);
                spinner.setPrompt(getString(R.string.app_name));
                // Stays -1 unless the type is "agypa" and the caller passed an "index" extra.
                int selectedIndex = -1;
                String fileName = "";
                int size = 0;
                // Each known type sets the title, the prompt, the asset file and size, which is
                // the number of leading name lines. Four types hide spinner2, but it still gets
                // adapters and selections.
                if (iii.getStringExtra("type").equals("agypa")) {
                    col_tool.setTitle(getString(R.string.title_activity_agbya));
                    agynames = new String[11];
                    spinner.setPrompt(getString(R.string.agpya_prays));
                    fileName = "agypa.orso";
                    size = 11;
                    selectedIndex = iii.getIntExtra("index", -1);
                } else if (iii.getStringExtra("type").equals("sagda")) {
                    col_tool.setTitle(getString(R.string.sagda_prays));
                    agynames = new String[4];
                    spinner.setPrompt(getString(R.string.sagda_prays));
                    spinner2.setVisibility(View.INVISIBLE);
                    fileName = "sagda.orso";
                    size = 4;
                } else if (iii.getStringExtra("type").equals("lakan")) {
                    col_tool.setTitle(getString(R.string.lakan_prays));
                    agynames = new String[4];
                    spinner.setPrompt(getString(R.string.lakan_prays));
                    fileName = "lakan.orso";
                    size = 4;
                } else if (iii.getStringExtra("type").equals("kandil")) {
                    col_tool.setTitle(getString(R.string.kandil_prays));
                    agynames = new String[7];
                    spinner2.setVisibility(View.INVISIBLE);
                    spinner.setPrompt(getString(R.string.kandil_prays));
                    fileName = "kandil.orso";
                    size = 7;
                } else if (iii.getStringExtra("type").equals("kism")) {
                    col_tool.setTitle(getString(R.string.kism_prays));
                    agynames = new String[39];
                    spinner.setPrompt(getString(R.string.kism_prays));
                    spinner2.setVisibility(View.INVISIBLE);
                    fileName = "kism.orso";
                    size = 39;
                } else if (iii.getStringExtra("type").equals("taks")) {
                    col_tool.setTitle(getString(R.string.taks_reference));
                    agynames = new String[18];
                    spinner.setPrompt(getString(R.string.taks_church));
                    spinner2.setVisibility(View.INVISIBLE);
                    fileName = "taks.orso";
                    size = 18;
                }

                // Keeps the screen on while this activity shows prayer text.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                checksim f = new checksim();

                bibleList = new ArrayList<>();
                namesById = new Hashtable<Integer, String>();
                levelsMap = new HashMap<String, ArrayList<String>>();
                levels = new ArrayList<String>();
                sp2 = new ArrayList();

                gcmMessage = findViewById(R.id.gcm_msg);
                byte[] bytes = null;

                System.out.println("beshooooooooooooooooooooooooo222222");

                try {
                    // If this throws, the trace is printed and bytes stays null.
                    bytes = app.decodeFile2(AgpyaActivity.this, "orsozoxi", fileName).getBytes();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String s = new String(bytes);
                // The whole asset is held as one string and parsed line by line below.
                String[] lines = s.split("\n");
                int g = 0;
                int counter2 = 0;
                int c = 0;
                String ayah = "";
                String mzmor = "";

                // Example after the names: "++++++++++", "Title A", "body1", "+", "+++",
                // "++++++++++". This yields levelsMap "0+0" = ["Title A@body1\n"] and sp2[0] =
                // "Title A@".
                for (int i = 0; i < lines.length; i++) {
                    // The first size lines are the prayer names, in spinner order.
                    if (i < size) {

                        System.out.println("agypa_names" + lines[i]);

                        namesById.put(i, lines[i]);
                        agynames[i] = lines[i];
                    } else {
                        // Blank lines are skipped, so they neither end a paragraph nor add to one.
                        if (lines[i].equals("")) {
                            // Nothing
                        } else if (lines[i].equals("++++++++++") || lines[i].contains("++++++++++")) {
                            // The first separator only opens the first prayer. Each later one
                            // closes prayer g: its titles go to sp2, g advances and the section
                            // counter c restarts at 0. A prayer's titles reach sp2 only when a
                            // separator follows it.
                            if (counter2 == 0) {
                                counter2++;
                            } else {
                                sp2.add(ayah);
                                g++;
                                ayah = "";
                                c = 0;
                            }
                        } else if (lines[i].equals("+++") || lines[i].equals("+++++") || lines[i].equals("+++ ") || (lines[i].contains("+++")) && !lines[i].equals("++++++++++")) {
                            levelsMap.put(g + "+" + c, new ArrayList<String>(levels));
                            c++;
                            levels.clear();
                        } else if (lines[i].equals("+")) {
                            System.out.println("mzmor:" + mzmor);
                            levels.add(mzmor);
                            mzmor = "";
                        } else {
                            // The first line of each paragraph is its title. It is added to ayah
                            // for the second spinner and opens mzmor followed by "@". Later lines
                            // are added with a newline, for example "Title A@body1\nbody2\n".
                            if (mzmor.equals("")) {
                                ayah = ayah + lines[i] + "@";
                                mzmor = mzmor + lines[i] + "@";
                                System.out.println("title:" + ayah);
                                System.out.println("ayah:" + mzmor);
                            } else {

                                mzmor = mzmor + lines[i] + "\n";
                            }
                        }
                    }
                }
                // The names are shown in white in the closed spinner and in black in its dropdown.
                adapter = new ArrayAdapter<String>(AgpyaActivity.this, R.layout.spinner_item_white, agynames);

                adapter.setDropDownViewResource(R.layout.spinner_item_black);
                spinner.setAdapter(adapter);

                // With no preset index, the dropdown opens after 100 ms so the user picks a
                // prayer. The check skips this if the activity is already closing.
                if (selectedIndex == -1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing() && !isDestroyed()) {
                                spinner.performClick();
                            }
                        }
                    }, 100);
                } else {
                    spinner.setSelection(selectedIndex);
                }


                chaptersnumbers = 0;
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int arg2, long arg3) {
                        // Counts the keys whose part before "+" equals the index. With keys "0+0",
                        // "0+1" and "1+0" and index 0, the count is 2.
                        int index = spinner.getSelectedItemPosition();
                        setBanner(index);
                        Iterator iterator = levelsMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            if (index == Integer.parseInt(key.split("\\+")[0])) {
                                chaptersnumbers++;
                            }
                        }
                        String[] chapters = new String[chaptersnumbers];
                        int innerChaptersIndex = spinner.getSelectedItemPosition();
                        // Splits the chosen prayer's titles on "@". "Title A@Title B@" gives two
                        // items because String.split drops trailing empty strings.
                        for (int i = 0; i < sp2.size(); i++) {
                            if (index == i) {
                                String g = sp2.get(i);
                                String[] lines = g.split("@");
                                for (int ii = 0; ii < lines.length; ii++) {
                                    System.out.println("chaptersnumbers:" + lines[ii]);
                                    chapters[ii] = lines[ii];

                                }
                            }

                        }
                        // Puts the titles in spinner2. spinner2's listener then loads the text for
                        // the selected section through updatelist.
                        setspinn(chapters);
                        chaptersnumbers = 0;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });


                textListView = findViewById(R.id.liss1);
                // Transparent background, no cache color hint and no dividers, so the rows sit on
                // the scroll view's background.
                textListView.setBackgroundColor(Color.TRANSPARENT);
                textListView.setCacheColorHint(0x00000000);
                textListView.setDivider(null);
                textListView.setClickable(false);
                // A tapped row is the one the highlight button marks.
                textListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        pos = position;
                    }
                });
                // Loads the rows for the current pair of positions each time spinner2 reports a
                // selection.
                spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int arg2, long arg3) {
                        int index = spinner.getSelectedItemPosition();
                        int index2 = spinner2.getSelectedItemPosition();
                        updatelist(index, index2);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

                getResources();
                // ctx was assigned at the start of this runnable, so the adapter gets the activity
                // as its context.
                agpyaAdapter = new SanaksarAdapter(ctx, R.layout.row_agpya_item, bibleList);
                textListView.setAdapter(agpyaAdapter);

            }
        }, 200);

    }
    ///////////////////////////////////// Sign Language Start /////////////////////////////////////

    String signFilePath;

    private void signLanguageReader() {
        // The sign-language PDF is kept in the app's internal path. If it is missing, the user is
        // first asked to download it.
        signFilePath = CommonUtilities.getInternalPath(this) + "agbeya.pdf";
        if (new File(signFilePath).exists()) {
            PdfHelper.openPdf(this, signFilePath, getString(R.string.agpya_prays));
        } else {
            manageData();
        }
    }


    /**
     * On API 30 and above this skips the runtime check and goes straight to manageData. Below that
     * it requests both storage permissions with request code 1, and the answer comes back in
     * onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 30) {
            manageData();
            return true;
        } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("Orso", "Permission is granted");
            manageData();
            return true;
        } else {

            Log.v("Orso", "Permission is revoked");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both results must be granted. The length check keeps the grantResults[1] read in range.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            Log.v("Orso", "Permission: " + permissions[0] + "was " + grantResults[0]);
            //resume tasks needing this permission
            manageData();
        }
    }

    private ConnectionDetector cd;

    public boolean checkinternet() {


        // A new detector is built on every check, and the answer comes from its
        // isConnectingToInternet result.
        cd = new ConnectionDetector(getApplicationContext());

        Boolean isInternetPresent = cd.isConnectingToInternet();
        // check for Internet status
        if (isInternetPresent) {
            return true;

        } else {

            return false;
        }
    }

    private void manageData() {
        Log.d("tag", "id=");

        // Asks before downloading. Only the positive button goes on, and only when a connection is
        // present.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.agpya_prays));
        builder.setMessage(getString(R.string.download_sign_question));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (checkinternet()) {
                    // The dialog must exist before downloadHTMLFileAsync starts, because its
                    // subscriber dismisses it. It cannot be cancelled, so it stays until the
                    // download ends.
                    mProgressDialog = new ProgressDialog(AgpyaActivity.this);
                    mProgressDialog.setMessage(getString(R.string.download_tafser));
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();

                    downloadHTMLFileAsync();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
                }

            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();

    }

    File fileWithinMyDirHTML;

    private void downloadHTMLFileAsync() {

        // The callable runs on the io scheduler, and the result is handled on the main thread,
        // where dialogs and activity starts are allowed.
        Observable.fromCallable(() -> {
            try {
                Log.d("test", "download");
                String myurl = "https://downloads.example/app_update/dd/agbeya.pdf";
                //create the new connection
                URL url = new URL(myurl);
                URLConnection ucon = null;
                ucon = url.openConnection();
                ucon.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                ucon.setRequestProperty("Expect", "100-continue");
                ucon.setDoOutput(false);
                ucon.connect();
                //create a new file, specifying the path, and the filename
                //which we want to save the file as.
                fileWithinMyDirHTML = new File(signFilePath);
                // Any earlier copy is deleted so the new download replaces it.
                if (fileWithinMyDirHTML.exists()) {
                    fileWithinMyDirHTML.delete();
                    fileWithinMyDirHTML = new File(signFilePath);
                }

                try (FileOutputStream fileOutput = new FileOutputStream(fileWithinMyDirHTML);
                     //Stream used for reading the data from the internet
                     InputStream inputStream = ucon.getInputStream()) {

                    //create a buffer...
                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;

                    // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutput.write(buffer, 0, bufferLength);
                    }
                    //both streams are closed when the block ends //
                } catch (final IOException e) {
                    // An incomplete file is removed so it is not opened later as a complete one.
                    fileWithinMyDirHTML.delete();
                    throw e;
                }
                return true;


            } catch (final MalformedURLException e) {
                e.printStackTrace();
            } catch (final IOException e) {
                e.printStackTrace();
            } catch (final Exception e) {
                e.printStackTrace();
            }
            // Only a finished download returns true. The subscriber always dismisses the dialog
            // and opens the PDF only then.
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    // The dialog closes whether or not the download succeeded. The PDF opens only
                    // when the callable returned true.
                    mProgressDialog.dismiss();
                    if (b) {
                        PdfHelper.openPdf(this, signFilePath, getString(R.string.agpya_prays));
                    }
                });
    }

    ///////////////////////////////////// Sign Language End /////////////////////////////////////

    private void setBanner(int i) {
        // Banners are set only for "agypa". Prayers 0 to 6 each have their own image, and any
        // other index gets the thumb image.
        ImageView iv = findViewById(R.id.iv_banner);
        Intent intent = getIntent();
        if (intent.getStringExtra("type").equals("agypa")) {
            switch (i) {
                case 0:
                    iv.setBackgroundResource(R.drawable.agy_banner_baker);
                    break;
                case 1:
                    iv.setBackgroundResource(R.drawable.agy_banner_3);
                    break;
                case 2:
                    iv.setBackgroundResource(R.drawable.agy_banner_6);
                    break;
                case 3:
                    iv.setBackgroundResource(R.drawable.agy_banner_9);
                    break;
                case 4:
                    iv.setBackgroundResource(R.drawable.agy_banner_grob);
                    break;
                case 5:
                    iv.setBackgroundResource(R.drawable.agy_banner_nom);
                    break;
                case 6:
                    iv.setBackgroundResource(R.drawable.agy_banner_setar);
                    break;
                default:
                    iv.setBackgroundResource(R.drawable.thumb);
            }
        }
    }

    private void initFloating() {
        // The activity is the click listener for the copy, highlight and share buttons, which are
        // all routed to onClick below.
        mHomeFloatingActionMenu = findViewById(R.id.menu_options);
        mHomeFloatingActionMenu.setIconAnimated(false);
        mHomeFloatingActionMenu.setClosedOnTouchOutside(true);
        mHomeFloatingActionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHomeFloatingActionMenu.toggle(true);
            }
        });
        findViewById(R.id.fb_copy).setOnClickListener(this);
        findViewById(R.id.fb_highlight).setOnClickListener(this);
        findViewById(R.id.fb_share).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // An open floating menu is closed first. Only when it is already closed does back leave
        // the activity.
        if (mHomeFloatingActionMenu.isOpened()) {
            mHomeFloatingActionMenu.toggle(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fb_copy:
                // The menu was open for this button to be tapped, so toggling closes it before the
                // action runs.
                mHomeFloatingActionMenu.toggle(false);
                String text;
                // Only these two types keep the second spinner visible, so only they include its
                // selected title in the text.
                if (getIntent().getStringExtra("type").equals("agypa") || getIntent().getStringExtra("type").equals("lakan")) {
                    // Produces text such as "Prayer\nSection\nrow1\nrow2". Other types leave out
                    // the hidden second spinner's title.
                    text = spinner.getSelectedItem() + "\n" + spinner2.getSelectedItem() + "\n" + shownText();
                } else {
                    text = spinner.getSelectedItem() + "\n" + shownText();
                }

                app.copyText(AgpyaActivity.this, text);
                break;
            case R.id.fb_highlight:
                mHomeFloatingActionMenu.toggle(false);
                highlight(pos);
                break;
            case R.id.fb_share:
                mHomeFloatingActionMenu.toggle(false);
                String text2;
                if (getIntent().getStringExtra("type").equals("agypa") || getIntent().getStringExtra("type").equals("lakan")) {
                    text2 = spinner.getSelectedItem() + "\n" + spinner2.getSelectedItem() + "\n" + shownText();
                } else {
                    text2 = spinner.getSelectedItem() + "\n" + shownText();
                }
                app.shareText(AgpyaActivity.this, text2);
                break;
        }
    }

    /** The text of every row shown, one row a line. */
    private String shownText() {
        StringBuilder text = new StringBuilder();
        for (Bible row : bibleList) {
            // Each row is trimmed. The final trim removes the newline left after the last row.
            text.append(row.getNick().trim()).append("\n");
        }
        return text.toString().trim();
    }

    private void highlight(int id) {
        // The highlight record is keyed by the row's text. pos has to index a row that is
        // currently in bibleList.
        String panRef = bibleList.get(id).getNick();
        DBAdapter_highlightAgpya db = new DBAdapter_highlightAgpya(ctx);
        db.open();
        String title = db.fetchOne(panRef);
        // A non-empty result means the row is already stored, so a tap either removes its record
        // or adds one, toggling the highlight.
        if (!title.equals("")) {
            db.deleteone(title);
        } else {
            db.insert(panRef);
        }
        db.close();
        // Redraws the rows so they show the updated highlight state.
        agpyaAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // Registers this activity with the left slider before the base class resumes.
        AppLeftSlider.setCurrentActivity(this);
        super.onResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Every touch passes through the swipe detector before the child views. A recognized fling
        // is consumed here and never reaches the scroll view.
        if (this.gestureDetector2 != null) {
            if (this.gestureDetector2.onTouchEvent(e))
                return true;
        }
        return super.dispatchTouchEvent(e);
    }

    private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            if (e1 == null || e2 == null) return false;
            // Example: a fling from (400, 300) to (250, 320) drifts 20 px vertically, within the
            // 250 limit, and moves 150 px left, past 120. At more than 200 px/s this counts as a
            // left swipe.
            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                return false; // Too far off the horizontal path
            } else if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                Log.d("log", "left");

                // A left swipe moves back one section, but only when the current section is not
                // the first.
                if (spinner2.getSelectedItemPosition() > 0 && spinner2.getCount() >= 1) {
                    int mainSelection = spinner.getSelectedItemPosition();
                    int innerSelection = spinner2.getSelectedItemPosition() - 1;
                    // The rows are loaded directly, and then spinner2 is moved so its shown title
                    // matches the section.
                    updatelist(mainSelection, innerSelection);
                    spinner2.setSelection(innerSelection);
                }

                return true; // Left swipe..
            } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                Log.d("log", "right");

                // A right swipe moves forward one section, but only when there is a later section.
                if (spinner2.getSelectedItemPosition() < spinner2.getCount() - 1 && spinner2.getCount() > 1) {
                    int mainSelection = spinner.getSelectedItemPosition();
                    int innerSelection = spinner2.getSelectedItemPosition() + 1;
                    updatelist(mainSelection, innerSelection);
                    spinner2.setSelection(innerSelection);
                }
                return true; // Right swipe..
            }

            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity itself get the same fling handling. They are consumed
        // only when a fling is recognized.
        if (gestureDetector2 != null && gestureDetector2.onTouchEvent(event))
            return true;
        else
            return false;
    }


    int counterr;

    public void updatelist(int index, int index2) {
        String t = "";
        // The first call leaves bibleList as is, since it starts empty. Every later call clears
        // it before refilling.
        if (counterr == 0) {
            counterr++;
        } else {
            bibleList.clear();
        }
        // Resets the highlight target to the first row so it never points past the end of the new
        // list.
        pos = 0;

        int counter;
        // Builds a key such as "0+1", meaning the second section of the first prayer.
        final String s = index + "+" + index2;
        System.out.println("yarabbb" + s);
        ArrayList<String> lebel = new ArrayList<>();

        counter = 0;
        int counter2;


        // Scans every entry for the exact key. counter records whether any section matched.
        for (Map.Entry<String, ArrayList<String>> currEntry : levelsMap.entrySet()) {
            if (currEntry.getKey().equals(s)) {

                counter++;
                // Rows are numbered from 1 within the section, and that number becomes the row's
                // first field.
                counter2 = 1;
                for (String currValue : currEntry.getValue()) {
                    System.out.println("yarabbbbbb" + currValue);
                    // Paragraphs are stored as "title@body". s1[1] keeps the body without the
                    // title, so "Title A@body1\n" becomes "body1\n".
                    if (currValue.contains("@")) {
                        String[] s1 = currValue.split("@");
                        t = t + currValue + "<br>";
                        bibleList.add(new Bible(String.valueOf(counter2), s1[1]));

                    } else {
                        t = t + currValue + "<br>";
                        bibleList.add(new Bible(String.valueOf(counter2), currValue));

                    }
                    counter2++;

                }
            }
        }


        // When no section matches, the method returns before notifying the adapter, scrolling or
        // restyling.
        if (counter == 0)
            return;
        agpyaAdapter.notifyDataSetChanged();

        final NestedScrollView2 sv = findViewById(R.id.v_nested);
        // Each new section starts at the top.
        sv.scrollTo(0,0);
        WhiteBackgroundActivition whiteBackgroundActivition = new SavePrefs<>(this, WhiteBackgroundActivition.class).load();

        // A white choice gives a white background with black button text. A non-white choice gives
        // the patterned background with white text. A missing preference sets only the patterned
        // background.
        if (whiteBackgroundActivition != null) {
             Button textView = findViewById(R.id.btn_sign_language);
            if (!whiteBackgroundActivition.isWhiteBackground()) {
                sv.setBackgroundResource(R.drawable.background);
                textView.setTextColor(Color.parseColor("#ffffff"));
            } else {

                textView.setTextColor(Color.parseColor("#000000"));
                sv.setBackgroundColor(Color.parseColor("#ffffff"));

            }
        } else {
            sv.setBackgroundResource(R.drawable.background);
        }
    }

    public void setspinn(String[] s) {
        // The titles use white text in the closed spinner and black text in its dropdown, matching
        // the first spinner.
        adapterglav = new ArrayAdapter<String>(this, R.layout.spinner_item_white, s);
        adapterglav.setDropDownViewResource(R.layout.spinner_item_black);
        spinner2.setAdapter(adapterglav);
        spinner2.setPrompt(getString(R.string.hello_world));

    }

    public void playSong() {

        try {
            // The track loops until it is paused or the activity is destroyed.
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
    protected void onDestroy() {
        // Stops the track if it is playing and frees the player before the activity goes away.
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
        }
        super.onDestroy();
    }
}
