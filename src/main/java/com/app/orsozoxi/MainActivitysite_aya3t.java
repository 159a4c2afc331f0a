/*
 * Shows one fixed feed's entries as a list, with a side drawer that holds an expandable menu.
 * onCreate first sets the window background from a stored preference. It then shows any cached
 * entries at once and, when a connection is present, calls doRssFeed. doRssFeed parses the feed on
 * an I/O thread and, on the main thread, replaces the list and the cache with a non-empty result.
 * mRssFeedList mirrors what the list shows, so the click handler can read the entry at the tapped
 * position and open AyatDetailsActivity with its fields. The pending fetch is disposed in
 * onDestroy.
 */
package com.app.orsozoxi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Beans.CasheFeeds;
import com.app.orsozoxi.Beans.RSSFeed;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Others.AlertDialogManager;
import com.app.orsozoxi.Others.ConnectionDetector;
import com.app.orsozoxi.Others.NewsFeedParserothers;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.Views.MenuDateView;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The item click handler reads from mRssFeedList, and RssAdapter renders the rows.
 */
public class MainActivitysite_aya3t extends BaseActivity implements AdapterView.OnItemClickListener {
    AlertDialogManager alert = new AlertDialogManager();
    ConnectionDetector cd;
    private ListView mRssListView;
    private RssAdapter mRssAdap;
    /**
     * Kept in step with the adapter's entries, so a row position indexes the same entry here; it
     * is filled from the cache and then refilled by each non-empty fetch.
     */
    public List<RSSFeed> mRssFeedList;
    private NewsFeedParserothers mNewsFeeder;
    /**
     * Static, assigned in onCreate, and passed to the detail screen as the "url" extra.
     */
    private static String TOPSTORIES = "";
    private View content;
    private MenuDateView menuDateView;
    private GestureDetector gestureDetector;
    /**
     * Holds the subscription of the latest fetch; it is disposed in onDestroy so the result
     * callback does not run against a destroyed screen.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_akwal);
        final TextView tv_header_title = findViewById(R.id.tv_header_title);
        tv_header_title.setText(R.string.t_true_ayah);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        checksim mCheckSimHelper = new checksim();

       // The background drawable is applied unless a stored preference says white; no stored
       // preference counts as the dark background.
       SavePrefs<WhiteBackgroundActivition> savePrefs = new SavePrefs<>(MainActivitysite_aya3t.this, WhiteBackgroundActivition.class);
        WhiteBackgroundActivition backgroundActivition = savePrefs.load();
        if(backgroundActivition != null) {
            if (!backgroundActivition.isWhiteBackground()) {
                getWindow().setBackgroundDrawableResource(R.drawable.background);
            }
        }else{
            getWindow().setBackgroundDrawableResource(R.drawable.background);
        }

        TOPSTORIES =   "https://www.feeds.example/archives/category/konuz/trueaya/feed";

        final Button btnSlide = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);

        btnSlide.setVisibility(View.VISIBLE);

        // preparing list data
        Slider.prepareListData(MainActivitysite_aya3t.this);

        ExpandableListView expListView = findViewById(R.id.lvExp);


        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, MainActivitysite_aya3t.this, Slider.listDataHeader, Slider.listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);


        btnSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                slide_me.toggleLeftDrawer();


            }
        });

        try {

            mRssListView = findViewById(R.id.rss_list_view);
            mRssFeedList = new ArrayList<RSSFeed>();
            SavePrefs<CasheFeeds> savePrefs1 = new SavePrefs<>(MainActivitysite_aya3t.this, CasheFeeds.class);
            CasheFeeds savedOffers = savePrefs1.load();
            // The cached list is shown only when it is non-empty. The adapter is backed by the
            // cached list itself, while mRssFeedList gets its own copy of the entries.
            if (savedOffers != null && savedOffers.getTrueAyahFeeds() != null && savedOffers.getTrueAyahFeeds().size() > 0) {
                mRssAdap = new RssAdapter(MainActivitysite_aya3t.this, R.layout.rss_list_item, savedOffers.getTrueAyahFeeds());
                mRssFeedList.addAll(savedOffers.getTrueAyahFeeds());
                mRssListView.setAdapter(mRssAdap);
            }
            // When offline, the cached entries stay on screen and only a toast is shown; no fetch
            // is started.
            if (!checkinternet()) {
                Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
            } else {
                doRssFeed(TOPSTORIES);
            }

            mRssListView.setOnItemClickListener(this);
            mRssListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Extras come from the mRssFeedList entry at the tapped position, which
                    // matches the adapter row because both hold the same entries.
                    Intent intent = new Intent();
                    intent.setClass(MainActivitysite_aya3t.this, AyatDetailsActivity.class);
                    intent.putExtra("title", mRssFeedList.get(position).getTitle());
                    intent.putExtra("pubDate", mRssFeedList.get(position).getPubDate());
                    intent.putExtra("feedburner", mRssFeedList.get(position).getFeedburnerOrigLink());
                    intent.putExtra("linkk", mRssFeedList.get(position).getLink());
                    intent.putExtra("url", TOPSTORIES);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            // Any failure during setup is only logged, and the screen keeps whatever was set up
            // before the failure.
            Log.e("Error", "Loading exception");
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Shows the progress bar and a toast, then fetches and parses the given URL off the main
     * thread and applies the result on the main thread.
     */
    private void doRssFeed(final String url) {
        findViewById(R.id.progress_smooth).setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), R.string.true_ayah_update, Toast.LENGTH_LONG).show();
        // fromCallable defers building the parser and parsing until subscription, so both run on
        // the I/O scheduler chosen below. In RxJava 2, a null return from parse is delivered as an
        // error.
        Observable<List<RSSFeed>> observable = Observable.fromCallable(() -> {
            mNewsFeeder = new NewsFeedParserothers(url);
            return mNewsFeeder.parse();
        });
        disposable = observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(result -> {
                    // Runs on the main thread because of observeOn, so the progress bar can be
                    // hidden directly here.
                    findViewById(R.id.progress_smooth).setVisibility(View.GONE);
                    runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          // The old adapter is cleared only when the new result
                                          // has entries, so an empty fetch never blanks a list
                                          // that is already shown.
                                          if (result != null && result.size() > 0 && mRssAdap != null) {
                                              mRssAdap.clear();
                                          }
                                          // This adapter is built even for an empty result, but it
                                          // is attached below only when the result has entries;
                                          // otherwise the old list stays visible.
                                          mRssAdap = new RssAdapter(MainActivitysite_aya3t.this, R.layout.rss_list_item, result);
                                          if (result != null && result.size() > 0) {
                                              mRssFeedList.clear();
                                              mRssFeedList.addAll(result);
                                          }
                                          if (mRssAdap != null && result != null && result.size() > 0) {
                                              mRssListView.setAdapter(mRssAdap);
                                              // The existing cache is loaded first so that other
                                              // feeds' lists stored in the same CasheFeeds object
                                              // are kept. Only the true-ayah list is replaced
                                              // before saving. For example, a fetch of 20 entries
                                              // overwrites just that one list.
                                              SavePrefs<CasheFeeds> savePrefs1 = new SavePrefs<>(MainActivitysite_aya3t.this, CasheFeeds.class);
                                              CasheFeeds savedOffers = savePrefs1.load();
                                              if (savedOffers == null) {
                                                  savedOffers = new CasheFeeds();
                                              }
                                              savedOffers.setTrueAyahFeeds(result);
                                              SavePrefs<CasheFeeds> savePrefs = new SavePrefs<>(MainActivitysite_aya3t.this, CasheFeeds.class);

                                              savePrefs.save(savedOffers);
                                          }
                                      }
                                  }

                    );

                }, error -> findViewById(R.id.progress_smooth).setVisibility(View.GONE));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Delegates to a fresh ConnectionDetector on every call.
     */
    public boolean checkinternet() {
        cd = new ConnectionDetector(getApplicationContext());

        Boolean isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            return true;
        } else {
            return false;
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    /**
     * Created anew on each getView and never attached to the row view.
     */
    static class RssHolder {
        TextView title, link, description, pubDate;

    }

    /**
     * Renders each entry into a list_row_ayat row. The row layout is inflated here regardless of
     * the resource id passed to the constructor.
     */
    private class RssAdapter extends ArrayAdapter<RSSFeed> {
        private List<RSSFeed> rssFeedLst;
        ArrayList<Integer> list = new ArrayList<Integer>();


        /**
         * Opens the URL's content as a stream and decodes it into a Drawable; any exception yields
         * null.
         */
        public Drawable LoadImageFromWebOperations(String url) {
            try {
                InputStream is = (InputStream) new URL(url).getContent();
                Drawable d = Drawable.createFromStream(is, "src name");
                return d;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Keeps the same list that backs the ArrayAdapter, so clear() on the adapter also empties
         * rssFeedLst.
         */
        public RssAdapter(Context context, int textViewResourceId, List<RSSFeed> rssFeedLst) {
            super(context, textViewResourceId, rssFeedLst);
            this.rssFeedLst = rssFeedLst;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, and all its fields are set again below.
            View view = convertView;

            if (view == null) {
                view = View.inflate(MainActivitysite_aya3t.this, R.layout.list_row_ayat, null);
            }


            final RSSFeed rssFeed = rssFeedLst.get(position);

            RssHolder holder = new RssHolder();
            holder.description = view.findViewById(R.id.desc10);
            holder.title = view.findViewById(R.id.site_title);
            holder.pubDate = view.findViewById(R.id.datee);
            holder.link = view.findViewById(R.id.yout);
            checksim mCheckSimHelper = new checksim();

            holder.title.setText(rssFeed.getTitle());
            String date = rssFeed.getPubDate();
            // Keeps the first 16 characters, e.g. the weekday, day, month and year of an RFC 822
            // date. A shorter pubDate is kept whole and a missing one is shown as empty.
            date = date == null ? "" : date.substring(0, Math.min(16, date.length()));

            // The row's description text comes from the entry's feedburner original-link field.
            String striped = rssFeed.getFeedburnerOrigLink();
            // Long descriptions are cut to their first ten words
            String readMoreText = "";
            // Split on single spaces. Twelve words give the first ten plus "...المزيد", while ten
            // or fewer are shown whole.
            String[] pieces = striped.split(" ");
            // Each kept word is followed by one space, so the suffix comes right after the tenth
            // word's trailing space.
            if (pieces.length > 10) {
                for (int h = 0; h < 10; h++) {
                    readMoreText += pieces[h] + " ";
                }
                readMoreText += "...المزيد";
            } else {
                readMoreText = striped;
            }


            // The row colours follow the same preference as the background in onCreate: orange and
            // yellow on white text by default or for a dark choice, and black and blue on a white
            // background. The preference is read on every row bind.
            SavePrefs<WhiteBackgroundActivition> savePrefs = new SavePrefs<>(MainActivitysite_aya3t.this, WhiteBackgroundActivition.class);
            WhiteBackgroundActivition backgroundActivition = savePrefs.load();
            if(backgroundActivition != null) {
                if (!backgroundActivition.isWhiteBackground()) {
                    holder.description.setTextColor(Color.WHITE);
                    holder.title.setTextColor(Color.parseColor("#FF6600"));
                    holder.link.setTextColor(Color.YELLOW);
                    holder.pubDate.setTextColor(Color.YELLOW);
                } else {
                    holder.description.setTextColor(Color.BLACK);
                    holder.title.setTextColor(Color.BLACK);
                    holder.link.setTextColor(Color.BLUE);
                    holder.pubDate.setTextColor(Color.BLUE);
                }
            }else{
                holder.description.setTextColor(Color.WHITE);
                holder.title.setTextColor(Color.parseColor("#FF6600"));
                holder.link.setTextColor(Color.YELLOW);
                holder.pubDate.setTextColor(Color.YELLOW);
            }
            holder.description.setText(readMoreText);

            holder.pubDate.setText(date);
            holder.link.setText(rssFeed.getLink());

            return view;
        }


    }
}
