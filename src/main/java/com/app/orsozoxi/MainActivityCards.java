/*
 * Shows a list of card items from an RSS feed. It first displays any feed items cached in
 * SavePrefs under CasheFeeds. When the device is online, doRssFeedTask parses the feed on a
 * background thread through RxJava. A non-empty result replaces the list on screen, mRssFeedList
 * and the cache, while an empty result leaves all three unchanged. mRssFeedList mirrors the
 * displayed rows and supplies the extras for CardsDetailsActivity when a row is clicked. onCreate
 * also builds the side drawer from Slider's data and picks the window background from the
 * white-background preference. feedDisposable is disposed both before a new fetch and in
 * onDestroy.
 */
package com.app.orsozoxi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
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
import com.navdrawer.SimpleSideDrawer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MainActivityCards extends BaseActivity implements
        AdapterView.OnItemClickListener {
    AlertDialogManager alert = new AlertDialogManager();
    /**
     * Holds the items currently on screen in row order. The click handler reads it by position, so
     * it is refilled every time a new list is attached.
     */
    public List<RSSFeed> mRssFeedList;
    private RssAdapter mRssAdap;
    private ListView mRssListView;
    private NewsFeedParserothers mNewsFeeder;
    /**
     * Static, set in onCreate to the feed address. It is used both for fetching and as the "url"
     * extra passed on to the details screen.
     */
    private static String TOPSTORIES = "";
    ConnectionDetector cd;
    private GestureDetector gestureDetector;
    DisplayImageOptions options;
    /**
     * The in-flight feed subscription. It is kept so that a new fetch or destroying the activity
     * can cancel a result that has not arrived yet.
     */
    private Disposable feedDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_akwal);
        // Image options for the list thumbnails: corners rounded by 5 pixels, caching in memory
        // and on disc, and the thumb drawable shown while loading, on an empty URI or on failure.
        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(5))
                .cacheInMemory()
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisc()
                .showImageForEmptyUri(R.drawable.thumb)
                .showImageOnFail(R.drawable.thumb)
                .showStubImage(R.drawable.thumb).bitmapConfig(Bitmap.Config.RGB_565).build();

        TextView headerTitle = findViewById(R.id.tv_header_title);
        TOPSTORIES =  "https://www.content-site.example/archives/category/cards/feed";
        headerTitle.setText(R.string.eids_cards);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        checksim checker = new checksim();
        // The themed background is applied when no preference is saved or when the saved
        // preference has white background off; only a saved true keeps the default window
        // background.
        WhiteBackgroundActivition whiteBackground = (WhiteBackgroundActivition) new SavePrefs<>(this, WhiteBackgroundActivition.class)
                .load();
        if (whiteBackground != null) {
            if (whiteBackground.isWhiteBackground() == false) {

                getWindow().setBackgroundDrawableResource(R.drawable.background);


            }
        } else {
            getWindow().setBackgroundDrawableResource(R.drawable.background);
        }
        final Button myButton1 = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        myButton1.setVisibility(View.VISIBLE);
        // Called before the adapter is built, so the static header and child collections passed on
        // the next lines are prepared for this activity.
        Slider.prepareListData(MainActivityCards.this);
        ExpandableListView mExpActo = findViewById(R.id.lvExp);
        ExpandableListAdapter mExpAct = new ExpandableListAdapter(MainActivityCards.this,
                MainActivityCards.this, Slider.listDataHeader, Slider.listDataChild);
        mExpActo.setAdapter(mExpAct);
        myButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                slide_me.toggleLeftDrawer();

            }
        });
        // Any exception in list setup is logged with a fixed message, and the remaining steps are
        // skipped, including attaching the click handler.
        try {
            mRssListView = findViewById(R.id.rss_list_view);

            mRssFeedList = new ArrayList<RSSFeed>();
            CasheFeeds cashefeeds = (CasheFeeds) new SavePrefs<CasheFeeds>(this, CasheFeeds.class).load();
            // Cached items are shown only when the cards list exists and is non-empty. The adapter
            // wraps the cached list itself, while mRssFeedList receives a copy of its items.
            if(cashefeeds!=null && cashefeeds.getCardsFeeds()!=null && cashefeeds.getCardsFeeds().size()>0){
                mRssAdap = new RssAdapter(MainActivityCards.this, R.layout.rss_list_item ,cashefeeds.getCardsFeeds());
                mRssFeedList.addAll(cashefeeds.getCardsFeeds());
                mRssListView.setAdapter(mRssAdap);
            }
        // When offline, a toast is shown and no fetch starts, so the cached items, if any, stay on
        // screen.
        if (!checkinternet()) {
            Toast.makeText(getApplicationContext(),R.string.no_internet, Toast.LENGTH_LONG).show();
        } else {
            doRssFeedTask(TOPSTORIES);
        }
        mRssListView.setOnItemClickListener(this);

        // This listener is the one left in place because it replaces the one set just above. It
        // copies the title, pubDate, feedburner original link, guid and link of the clicked item,
        // plus the feed address.
        mRssListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parentAdapter, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                intent.setClass(MainActivityCards.this, CardsDetailsActivity.class);
                intent.putExtra("title", mRssFeedList.get(position).getTitle());
                intent.putExtra("pubDate", mRssFeedList.get(position).getPubDate());
                intent.putExtra("feedburner",
                        mRssFeedList.get(position).getFeedburnerOrigLink());

                intent.putExtra("guid",
                        mRssFeedList.get(position).getGuid());

                intent.putExtra("linkk",
                        mRssFeedList.get(position).getLink());

                intent.putExtra("url", TOPSTORIES);
                startActivity(intent);

            }
        });
        }catch (Exception e){
            Log.e("Error", "Loading exception");
        }
    }


    /**
     * Shows the progress bar and a toast, then cancels any earlier fetch so that only one result
     * can arrive. The parse runs on the io scheduler and its result is handled on the main thread.
     */
    private void doRssFeedTask(String url) {
        findViewById(R.id.progress_smooth).setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(),"جارى تحديث الكروت....",Toast.LENGTH_LONG).show();
        if (feedDisposable != null) {
            feedDisposable.dispose();
        }
        feedDisposable = io.reactivex.Observable.fromCallable(() -> {
            mNewsFeeder = new NewsFeedParserothers(url);
            List<RSSFeed> feeds = mNewsFeeder.parse();
            // A null parse result becomes an empty list, because RxJava 2 does not allow
            // fromCallable to emit null.
            return feeds != null ? feeds : new ArrayList<RSSFeed>();
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
             // doFinally hides the progress bar on success, on error and on dispose alike.
             findViewById(R.id.progress_smooth).setVisibility(View.GONE);
        })
        .subscribe(
            feeds -> {
                // On an empty result nothing visible changes: the old adapter is not cleared, the
                // new adapter is never attached, and the cache is not written.
                if (!feeds.isEmpty() && mRssAdap != null) {
                    mRssAdap.clear();
                }
                
                mRssAdap = new RssAdapter(MainActivityCards.this, R.layout.rss_list_item, feeds);

                if (!feeds.isEmpty()) {
                    mRssFeedList.clear();
                    mRssFeedList.addAll(feeds);
                    mRssListView.setAdapter(mRssAdap);
                    
                    // Loads the existing CasheFeeds object before saving it, so that any other
                    // data stored in it survives; only the cards feed list is replaced.
                    SavePrefs<CasheFeeds> savePrefs = new SavePrefs<>(this, CasheFeeds.class);
                    CasheFeeds cashFedds = (CasheFeeds) savePrefs.load();
                    if (cashFedds == null) {
                        cashFedds = new CasheFeeds();
                    }
                    cashFedds.setCardsFeeds(feeds);
                    savePrefs.save(cashFedds);
                }
            },
            error -> Log.e("RSS_ERROR", "Cards feed loading failed", error)
        );
    }

    /**
     * Builds each card row from list_rowcards. It shows the item's title and loads an image whose
     * address is taken from the item's guid.
     */
    private class RssAdapter extends ArrayAdapter<RSSFeed> {
        private List<RSSFeed> rssFeedLst;
        ArrayList<Integer> list = new ArrayList<>();
        /**
         * Fetches a URL synchronously on the calling thread and returns null on any exception.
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
        public RssAdapter(Context context, int resource,
                          List<RSSFeed> rssFeedLst) {
            super(context, resource, rssFeedLst);
            this.rssFeedLst = rssFeedLst;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused when one is provided; a new one is inflated only when
            // convertView is null.
            if (convertView == null) {
                convertView = View.inflate(MainActivityCards.this, R.layout.list_rowcards, null);

            }
            RSSFeed feed = rssFeedLst.get(position);
            RssHolder holder = new RssHolder();
            holder.title = convertView.findViewById(R.id.site_title);
            checksim checker = new checksim();
            WhiteBackgroundActivition whiteBackground = (WhiteBackgroundActivition) new SavePrefs<>(MainActivityCards.this, WhiteBackgroundActivition.class)
                    .load();
            if (whiteBackground != null) {
                if (whiteBackground.isWhiteBackground() == false) {
                    holder.title.setTextColor(Color.parseColor("#FF6600"));
                } else {
                    holder.title.setTextColor(Color.parseColor("#FF6600"));
                }
            } else {
                holder.title.setTextColor(Color.parseColor("#FF6600"));
            }
            holder.src = convertView.findViewById(R.id.img12);

            holder.title.setText(feed.getTitle());

            String pubDate = feed.getPubDate();

            // Keeps at most the first 16 characters: a 31-character value is cut to 16, a
            // 10-character value stays whole, and null becomes an empty string.
            String cc = pubDate == null ? "" : pubDate.substring(0, Math.min(16, pubDate.length()));

            String[] fedtxt = feed.getFeedburnerOrigLink().split(" ");


            int size = 0;
            // Caps the word count at 10. A link text of 25 space-separated words yields 10, and
            // one of 4 yields 4.
            if (fedtxt.length > 10)
                size = 10;
            else
                size = fedtxt.length;
            String cutmess = "";
            for (int i = 0; i < size; i++) {
                cutmess += fedtxt[i] + " ";
            }

            // The guid string is used directly as the image URI, with the display options built in
            // onCreate.
            ImageLoader.getInstance()
                    .displayImage(feed.getGuid(), holder.src, options);
            return convertView;

        }
    }

    /**
     * Groups the title and image views of one card row.
     */
    static class RssHolder {
        TextView title  ;
        ImageView src ;
    }

    /**
     * Creates a new ConnectionDetector on each call, stores it in cd, and returns its connectivity
     * result.
     */
    public boolean checkinternet(){
        cd = new ConnectionDetector(getApplicationContext());
        Boolean isInternetPresent = false;
        // get Internet status
        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Required by the implemented interface; row clicks are handled by the anonymous listener set
     * in onCreate.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops a pending fetch from touching views after the activity has been
        // destroyed.
        if (feedDisposable != null) {
            feedDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every menu item, so each selection counts as handled without any action
        // being taken.
        return true;
    }
}
