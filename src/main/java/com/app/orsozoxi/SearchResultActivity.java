/*
 * Shows the results of a text search over a Bible database and lets the user open or copy a chosen
 * verse. onCreate sets the background, header and side drawer, then after a delay wires the result
 * list and runs the first search using the "search" extra; the search button runs it again with
 * new text. getResult normalizes the key with ArabicNormalizer, queries UseDatabaseHandler on an
 * io thread according to the "category" extra, and returns the list to the main thread, where it
 * fills searchResultBeans and a new Result_BibleAdapter. Item clicks index into that same field by
 * position, so it must stay in step with the adapter the list shows.
 */
package com.app.orsozoxi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Adapters.Result_BibleAdapter;
import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.BibleDataBase.BibleDataBase;
import com.app.orsozoxi.BibleDataBase.UseDatabaseHandler;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class SearchResultActivity extends BaseActivity {
    TextView gcmMessageView;
    int chaptersnumbers;
    Result_BibleAdapter bibleAdapter;
    String[] books;
    ArrayAdapter<String> adapterglav;
    AdapterView.AdapterContextMenuInfo info;
    Dictionary<Integer, String> indexedStrings;
    HashMap<String, ArrayList<String>> levelsMap;
    ArrayList<String> levels;
    List<Bible> bibleList;
    int pos = 0;
    private ListView textListView;
    private Context ctx;
    /**
     * Cleared at the start of every search and refilled when the search finishes. The list adapter
     * wraps this list and the item click handler reads from it, so a clicked position always
     * refers to an entry here.
     */
    private ArrayList<BibleDataBase> searchResultBeans=new ArrayList<>();
    /**
     * Holds the title line and verse text of the last tapped result, rebuilt on each tap. The copy
     * button copies it.
     */
    private String message = "";
    private TextView mResultNumTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_search);

        // load gives null when nothing has been saved. In that case, and when the saved setting is
        // not white, the window gets the drawable background. With the white setting the default
        // window background stays and the result count text is set to black.
        WhiteBackgroundActivition whiteBackgroundActivition = new SavePrefs<>(this, WhiteBackgroundActivition.class).load();
        mResultNumTextView = findViewById(R.id.tv_result_num);
        if (whiteBackgroundActivition != null) {
            if (!whiteBackgroundActivition.isWhiteBackground())
                getWindow().setBackgroundDrawableResource(R.drawable.background);
            else
                mResultNumTextView.setTextColor(Color.parseColor("#000000"));
        } else
            getWindow().setBackgroundDrawableResource(R.drawable.background);

        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.search_result);
        Button left_menu_butt = findViewById(R.id.btn_slide);
        // The drawer keeps left_menu_ex behind the main content, and the header button shows or
        // hides it.
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        left_menu_butt.setVisibility(View.VISIBLE);
        // preparing list data
        Slider.prepareListData(this);
        ExpandableListView expListView = findViewById(R.id.lvExp);
        // Slider.listDataHeader and listDataChild are static lists filled by prepareListData just
        // above, so that call must come before this adapter is built.
        expListView.setAdapter(new ExpandableListAdapter(this, this, Slider.listDataHeader,
                Slider.listDataChild));

        left_menu_butt.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });

        ctx = this;

        // The list, its click handling and the first search are set up only after this 200 ms
        // delay. Until then textListView is null, so getResult must not run earlier,
        // because its result handler sets the adapter on that list.
        new Handler().postDelayed(new Runnable() {
            // Runs on the main thread once the delay has passed, so every view lookup and listener
            // set here happens after setContentView.
            public void run() {
                // Keeps the screen on while this activity's window is shown.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                checksim check = new checksim();
                indexedStrings = new Hashtable<Integer, String>();
                levelsMap = new HashMap<String, ArrayList<String>>();
                levels = new ArrayList<String>();

                gcmMessageView = findViewById(R.id.gcm_msg);
                textListView = findViewById(R.id.liss);
                // A transparent background and cache colour hint let the window drawable show
                // through the list, including while it scrolls.
                textListView.setBackgroundColor(0x00000000);
                textListView.setCacheColorHint(0x00000000);

                textListView
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, final int position, long id) {
                                // The stored ayah index plus one is shown to the user, so an index
                                // of 0 is shown as 1. The intent below passes the stored index
                                // unchanged.
                                int ayan = searchResultBeans.get(position).getAyahIndex() + 1;

                                String title = searchResultBeans.get(position).getBookName() + " " + searchResultBeans.get(position).getChapterName() + " اية " + ayan;
                                // message is reset on every tap, so the copy button only ever
                                // copies the verse from the latest dialog.
                                message = "";
                                message = message + title + "\n" + searchResultBeans.get(position).getAyah();

                                new AlertDialog.Builder(SearchResultActivity.this)
                                        .setTitle(title)
                                        .setMessage(searchResultBeans.get(position).getAyah())
                                        .setPositiveButton(getString(R.string.go_shahed), new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent iTEmp2 = new Intent(
                                                        SearchResultActivity.this,
                                                        MainActivity_Bible.class);

                                                // Book indexes of 46 and up set isOld to false, and
                                                // lower ones set it to true. For example, index 45
                                                // gives true and index 46 gives false.
                                                if (searchResultBeans.get(position).getBookIndex() >= 46) {
                                                    //jadeed
                                                    iTEmp2.putExtra("isOld", false);
                                                } else {
                                                    //ghadim
                                                    iTEmp2.putExtra("isOld", true);
                                                }

                                                // Only the book index is shifted by one before it is
                                                // passed, so 46 becomes 47. The chapter and ayah
                                                // indexes are passed as stored.
                                                iTEmp2.putExtra("safr", searchResultBeans.get(position).getBookIndex() + 1);
                                                iTEmp2.putExtra("as7a7", searchResultBeans.get(position).getChapterIndex());
                                                iTEmp2.putExtra("ayah", searchResultBeans.get(position).getAyahIndex());
                                                startActivity(iTEmp2);
                                            }
                                        }).setNeutralButton(getString(R.string.fb_copy), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        app.copyText(SearchResultActivity.this, message);
                                    }
                                }).setNegativeButton(getString(R.string.options_exit), new DialogInterface.OnClickListener() {
                                    // The negative button only closes the dialog.
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                }).show();

                            }
                        });

                // The launching intent must carry extras, because getExtras returns null without
                // them and this line would then throw. The "search" extra gives the first key, and
                // it is also copied into the search box below.
                getResult(getIntent().getExtras().getString("search"));

                final EditText mKey = findViewById(R.id.et_search);
                mKey.setText(getIntent().getExtras().getString("search"));
                findViewById(R.id.btn_search).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only an empty box is refused. Text made only of spaces still goes to
                        // getResult.
                        if (TextUtils.isEmpty(mKey.getText().toString())) {
                            Toast.makeText(getApplicationContext(), R.string.search_keyword, Toast.LENGTH_LONG).show();
                        } else {
                            getResult(mKey.getText().toString());
                        }
                    }
                });

            }
        }, 200);

    }

    /**
     * Runs one search for mKey and shows its results. The view is reset at once, the query runs on
     * an io thread, and the list, adapter and count text are updated on the main thread. It
     * depends on textListView being set, so it is only called from inside the delayed runnable.
     */
    private void getResult(String mKey) {
        final ProgressBar progressBar1 = findViewById(R.id.progressBar1);
        Log.d("Index", "start=" + Calendar.getInstance().getTime().toString());
        progressBar1.setVisibility(View.VISIBLE);
        // The current adapter still wraps searchResultBeans, so clearing the list and notifying
        // the adapter empties the visible list while the new query runs. On the first search
        // bibleAdapter is still null, so only the clear happens.
        searchResultBeans.clear();
        mResultNumTextView.setText(getString(R.string.search_result) + " : ");
        if (bibleAdapter != null)
            bibleAdapter.notifyDataSetChanged();

        Observable.fromCallable(() -> {
            try {
                // The sqlcipher native library is loaded on the io thread before the handler opens
                // the database.
                System.loadLibrary("sqlcipher");

                // Open / create the database
                UseDatabaseHandler myDatabaseHandler = UseDatabaseHandler.getInstance(this, app.getSqKey(this));
                myDatabaseHandler.open(app.getSqKey(this));
                try {
                List<BibleDataBase> result = null;
                // A category of -1 searches with the bible_id extra as a second argument. 0 uses
                // the single-argument form, and 1 and 2 pass true and false. Bundle.getInt returns
                // 0 for a missing key, so a missing category behaves like 0.
                if (getIntent().getExtras().getInt("category") == -1)
                    result = myDatabaseHandler.getSearchResult(new ArabicNormalizer(mKey).getOutput(), getIntent().getExtras().getInt("bible_id"));
                else if (getIntent().getExtras().getInt("category") == 0)
                    result = myDatabaseHandler.getSearchResult(new ArabicNormalizer(mKey).getOutput());
                else if (getIntent().getExtras().getInt("category") == 1)
                    result = myDatabaseHandler.getSearchResult(new ArabicNormalizer(mKey).getOutput(), true);
                else if (getIntent().getExtras().getInt("category") == 2)
                    result = myDatabaseHandler.getSearchResult(new ArabicNormalizer(mKey).getOutput(), false);
                Log.d("result=", "len=" + result.size());
                return result;
                } finally {
                    // Closes the database whether the query returns or throws.
                    myDatabaseHandler.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
                return new ArrayList<BibleDataBase>();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            Log.d("Index", "end=" + Calendar.getInstance().getTime().toString());
            progressBar1.setVisibility(View.GONE);
            if (result == null) {
                Toast.makeText(getApplicationContext(), R.string.no_search_result, Toast.LENGTH_SHORT).show();
                mResultNumTextView.setText(getString(R.string.no_search_result));
            } else {
                // Cleared again so the list holds only this search's rows, even if something was
                // added between the start and the end of the query.
                searchResultBeans.clear();
                for (BibleDataBase newBean : result) {
                    searchResultBeans.add(newBean);
                }
                progressBar1.setVisibility(View.GONE);
                // A new adapter is made for each search, over the same searchResultBeans list.
                bibleAdapter = new Result_BibleAdapter(ctx, R.layout.bible_result_row_item, searchResultBeans);
                textListView.setAdapter(bibleAdapter);
                // No rows shows a toast and the no-result text. Otherwise the count is appended,
                // so 12 rows show the search_result string followed by " : 12".
                if (searchResultBeans.size() == 0) {
                    Toast.makeText(getApplicationContext(), R.string.no_search_result, Toast.LENGTH_LONG).show();

                    mResultNumTextView.setText(getString(R.string.no_search_result));
                } else {
                    mResultNumTextView.setText(getString(R.string.search_result) + " : " + searchResultBeans.size());
                }
                bibleAdapter.notifyDataSetChanged();
            }
        }, throwable -> {
            // On failure the progress bar is hidden and the no-result text is shown.
            // searchResultBeans stays empty because it was cleared when the search started.
            Log.e("SearchResultActivity", "Database query failed", throwable);
            progressBar1.setVisibility(View.GONE);
            mResultNumTextView.setText(getString(R.string.no_search_result));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Registers this activity with AppLeftSlider before the superclass resume runs.
        AppLeftSlider.setCurrentActivity(this);
        super.onResume();
    }

    /**
     * Holds logic to normalize to non-diacritics, returns the normalized
     * string.
     */
    public final class ArabicNormalizer {

        /**
         * String that holds the incoming string to process.
         */
        private String input;

        /**
         * String that is being filter to the output (Normalized String).
         */
        private final String output;

        /**
         * Constructor of the normalizer, Takes a string and normalizes all the
         * diacritics into non-diacritics, result is saved into output string
         *
         * @param input String to be processed.
         */
        public ArabicNormalizer(String input) {
            this.input = input;
            // Normalization runs once, here, and the result is kept in the final output field. A
            // later change to input does not affect it.
            output = this.normalize();
        }

        /**
         * Used by the constructor to call all the replacement methods and
         * filters to normalize the given String.
         */
        private String normalize() {
            // Makes 53 calls that delete single characters, then 7 calls that each map one
            // character onto another. Each pattern is a single character with no regex meaning, so
            // it matches literally, and each call is a full pass over the string. For example, an
            // input containing none of these characters comes back equal to itself.
            return input
                    .replaceAll("\u0615", "")
                    .replaceAll("\u0616", "")
                    .replaceAll("\u0617", "")
                    .replaceAll("\u0618", "")
                    .replaceAll("\u0619", "")
                    .replaceAll("\u061a", "")
                    .replaceAll("\u06d6", "")
                    .replaceAll("\u06d7", "")
                    .replaceAll("\u06d8", "")
                    .replaceAll("\u06d9", "")
                    .replaceAll("\u06da", "")
                    .replaceAll("\u06db", "")
                    .replaceAll("\u06dc", "")
                    .replaceAll("\u06dd", "")
                    .replaceAll("\u06de", "")
                    .replaceAll("\u06df", "")
                    .replaceAll("\u06e0", "")
                    .replaceAll("\u06e1", "")
                    .replaceAll("\u06e2", "")
                    .replaceAll("\u06e3", "")
                    .replaceAll("\u06e4", "")
                    .replaceAll("\u06e5", "")
                    .replaceAll("\u06e6", "")
                    .replaceAll("\u06e7", "")
                    .replaceAll("\u06e8", "")
                    .replaceAll("\u06e9", "")
                    .replaceAll("\u06ea", "")
                    .replaceAll("\u06eb", "")
                    .replaceAll("\u06ec", "")
                    .replaceAll("\u06ed", "")
                    .replaceAll("\u0640", "")
                    .replaceAll("\u064b", "")
                    .replaceAll("\u064c", "")
                    .replaceAll("\u064d", "")
                    .replaceAll("\u064e", "")
                    .replaceAll("\u064f", "")
                    .replaceAll("\u0650", "")
                    .replaceAll("\u0651", "")
                    .replaceAll("\u0652", "")
                    .replaceAll("\u0653", "")
                    .replaceAll("\u0654", "")
                    .replaceAll("\u0655", "")
                    .replaceAll("\u0656", "")
                    .replaceAll("\u0657", "")
                    .replaceAll("\u0658", "")
                    .replaceAll("\u0659", "")
                    .replaceAll("\u065a", "")
                    .replaceAll("\u065b", "")
                    .replaceAll("\u065c", "")
                    .replaceAll("\u065d", "")
                    .replaceAll("\u065e", "")
                    .replaceAll("\u065f", "")
                    .replaceAll("\u0670", "")
                    .replaceAll("\u0624", "\u0648")
                    .replaceAll("\u0629", "\u0647")
                    .replaceAll("\u064a", "\u0649")
                    .replaceAll("\u0626", "\u0649")
                    .replaceAll("\u0622", "\u0627")
                    .replaceAll("\u0623", "\u0627")
                    .replaceAll("\u0625", "\u0627");
        }

        /**
         * Getter for the normalized String, the normalization is
         * made by the constructor implicitly.
         *
         * @return <code>output</code> Normalized String.
         */
        public String getOutput() {
            // Returns the value computed in the constructor. No work is done here.
            return output;
        }

    }

}
