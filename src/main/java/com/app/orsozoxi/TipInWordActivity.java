/*
 * Shows one RSS feed as a list of tip entries, with a left side drawer holding the app's
 * expandable menu. On start it shows the feed saved in preferences at once, then, if a connection
 * is present, fetches the feed on an IO thread and replaces the list and the saved copy when the
 * result is non-empty. mRssFeedList always mirrors the rows on screen, so a tap at position N
 * opens TipInWordDetailsActivity with the fields of item N. Row text colours and the window
 * background both follow the saved white-background preference, and a missing preference counts as
 * not white.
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
import com.app.orsozoxi.Views.UrlImageView;
import com.navdrawer.SimpleSideDrawer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class TipInWordActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {
    private ListView mRssListView = null;
    /**
     * Kept in the same order as the adapter's rows so the click listener can look up the tapped
     * item by its position.
     */
    public List<RSSFeed> mRssFeedList;
    private RssAdapter mRssAdap;
    private NewsFeedParserothers mNewsFeeder;
    /**
     * The feed fetched by getData; it is also passed to the details screen under the "url" extra.
     */
    private static final String TOPSTORIES = "https://www.feeds.example/archives/category/media/audio_library/speaker/info-in-word/feed";
    ConnectionDetector cd;
    DisplayImageOptions options;
    AlertDialogManager alert = new AlertDialogManager();
    private GestureDetector gestureDetector;
    /**
     * Held so onDestroy can cancel a fetch that is still running.
     */
    private Disposable mFeedDisposable;

    
    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_akwal);
        TextView tv_title=findViewById(R.id.tv_header_title);
        tv_title.setText(getString(R.string.tip_in_word));
        // Keeps the screen from dimming while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	checksim ch=new checksim();
        // Image loader settings: corners rounded with radius 5, cached in memory and on disc,
        // RGB_565 bitmaps, and the thumb drawable for empty, failed or loading images.
        options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(5)).cacheInMemory()
                .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc()
                .showImageForEmptyUri(R.drawable.thumb)
                .showImageOnFail(R.drawable.thumb)
                .showStubImage(R.drawable.thumb).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The dark background drawable is used unless a saved preference exists and says white;
        // with no saved preference it is also applied.
        SavePrefs<WhiteBackgroundActivition> prefs = new SavePrefs<>(this, WhiteBackgroundActivition.class);
        WhiteBackgroundActivition whiteBackgroundActivition = prefs.load();
        if (whiteBackgroundActivition != null) {
            if (!whiteBackgroundActivition.isWhiteBackground()) {
                getWindow().setBackgroundDrawableResource(R.drawable.background);
            }
        } else {
            getWindow().setBackgroundDrawableResource(R.drawable.background);
        }
        final Button btn = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);


        btn.setVisibility(View.VISIBLE);
        // Slider
        Slider.prepareListData(this);
        ExpandableListView expListView = findViewById(R.id.lvExp);
        ExpandableListAdapter listAdapter = new ExpandableListAdapter(
                this, this, Slider.listDataHeader, Slider.listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);
        // The slide button opens or closes the left drawer on each tap.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                slide_me.toggleLeftDrawer();
            }
        });


        try {
            mRssListView = findViewById(R.id.rss_list_view);
            mRssFeedList = new ArrayList<>();
            // The cached feed is shown before any network call, and only when it holds at least
            // one item; it is copied into mRssFeedList so tap positions match.
            SavePrefs<CasheFeeds> prefs1 = new SavePrefs<>(this, CasheFeeds.class);
            CasheFeeds casheFeeds = prefs1.load();
            if (casheFeeds != null) {
                if (casheFeeds.getTipInWordFeeds() != null && casheFeeds.getTipInWordFeeds().size() > 0) {
                    mRssAdap = new RssAdapter(this, R.layout.rss_list_item, casheFeeds.getTipInWordFeeds());
                    mRssFeedList.addAll(casheFeeds.getTipInWordFeeds());
                    mRssListView.setAdapter(mRssAdap);
                }
            }
            // Without a connection the cached rows, if any, stay on screen and no fetch starts.
            if(!checkinternet())
            {
                Toast.makeText(getApplicationContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();}
            else getData(TOPSTORIES);

            mRssListView.setOnItemClickListener(this);
            // A ListView keeps one item click listener, so this one replaces the activity set just
            // above and handles all taps.
            mRssListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int pp, long id) {
					Intent intent = new Intent();
					intent.setClass(TipInWordActivity.this,
							TipInWordDetailsActivity.class);

					// Every extra comes from the item at position pp of mRssFeedList, which
					// matches the adapter's row order.
					intent.putExtra("title", mRssFeedList.get(pp).getTitle());
					intent.putExtra("pubDate", mRssFeedList.get(pp).getPubDate());
					intent.putExtra("feedburner", mRssFeedList.get(pp).getFeedburnerOrigLink());
					intent.putExtra("guid", mRssFeedList.get(pp).getGuid());
					intent.putExtra("linkk", mRssFeedList.get(pp).getLink());
					intent.putExtra("category", mRssFeedList.get(pp).getCategory());
					intent.putExtra("url", TOPSTORIES);
					startActivity(intent);
				}
			});
        } catch (Exception e) {
            Log.e("Error", "Loading exception");
        }
    }
    /**
     * Row view holder; getView fills only description, title, pubDate and src and builds a new one
     * for each row.
     */
    static class RssHolder {
        TextView category;
        TextView description;
        TextView feedburner;
        UrlImageView thumb;
        TextView title, pubDate, guid;
        ImageView src;
    }
    /**
     * Parses the feed at url off the main thread and, on the main thread, swaps in the result and
     * saves it to the cache; errors are only logged.
     */
    private void getData(String url) {
        findViewById(R.id.progress_smooth).setVisibility(View.VISIBLE);
        // The progress bar is shown here, and doFinally hides it whether the fetch succeeds or
        // fails.
        Toast.makeText(getApplicationContext(), R.string.feeds_updating, Toast.LENGTH_LONG).show();        mFeedDisposable = Observable
                .fromCallable(() -> {
                    // Runs on an IO thread; a null parse result becomes an empty list so the
                    // subscriber never receives null.
                    mNewsFeeder = new NewsFeedParserothers(url);
                    List<RSSFeed> list = mNewsFeeder.parse();
                    return list != null ? list : new ArrayList<RSSFeed>();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> findViewById(R.id.progress_smooth).setVisibility(View.GONE))
                .subscribe(
                        result -> {
                            // Example: 12 parsed items clear the old adapter, show a new one,
                            // replace mRssFeedList and save the cache; 0 items leave the screen,
                            // mRssFeedList and the cache unchanged.
                            if (!result.isEmpty() && mRssAdap != null) {
                                mRssAdap.clear();
                            }
                            mRssAdap = new RssAdapter(this, R.layout.rss_list_item, result);
                            if (!result.isEmpty()) {
                                mRssFeedList.clear();
                                mRssFeedList.addAll(result);
                                mRssListView.setAdapter(mRssAdap);
                                // The cache is loaded first so only its tip-in-word list is
                                // replaced and other saved fields are kept.
                                SavePrefs<CasheFeeds> prefs = new SavePrefs<>(this, CasheFeeds.class);
                                CasheFeeds casheFeeds = prefs.load();
                                if (casheFeeds == null) casheFeeds = new CasheFeeds();
                                casheFeeds.setTipInWordFeeds(result);
                                prefs.save(casheFeeds);
                            }
                        },
                        error -> Log.e("RSS_ERROR", "TipInWord feed loading failed", error)
                );
    }
    @Override
    protected void onDestroy() {
        // Disposing stops the result callback from touching views or preferences after the
        // activity is gone.
        if (mFeedDisposable != null) {
            mFeedDisposable.dispose();
        }
        super.onDestroy();
    }
    /**
     * Builds a new ConnectionDetector on each call, stores it in cd, and returns its result.
     */
    public boolean checkinternet() {
        // creating connection detector class instance
        cd = new ConnectionDetector(getApplicationContext());

        // get Internet status
        Boolean isInternetPresent = cd.isConnectingToInternet();

        // check for Internet status
        if (isInternetPresent) {
            // Internet Connection is Present
            return true;
        } else {
            // Internet connection is not present
            return false;
        }
    }
    /**
     * Reports every menu item as handled without doing anything.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return true;
    }
    /**
     * Renders feed items into list_row_tips rows; the layout id given to the constructor is passed
     * to the super class, but getView inflates its own layout.
     */
    private class RssAdapter extends ArrayAdapter<RSSFeed> {

        /**
         * Permet de stocker le flux d'infos
         */
        private List<RSSFeed> rssFeedLst;

        /**
         * Fetches the URL synchronously and returns null on any failure; Android rejects network
         * calls on the main thread, so it must run elsewhere.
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

        public RssAdapter(Context context, int textViewResourceId,
                          List<RSSFeed> rssFeedLst) {
            super(context, textViewResourceId, rssFeedLst);
            this.rssFeedLst = rssFeedLst;

        }
        ArrayList<Integer> list = new ArrayList<Integer>();

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused; otherwise a new one is inflated with no parent.
            View view = convertView;
            if (convertView == null) {
                view = View.inflate(TipInWordActivity.this, R.layout.list_row_tips,
                        null);
            }

            RSSFeed item = rssFeedLst.get(position);

            // Views are looked up again for every row, recycled or not.
            RssHolder holder = new RssHolder();
            holder.description = view.findViewById(R.id.desc10);
            holder.title = view.findViewById(R.id.site_title);
            holder.pubDate = view.findViewById(R.id.datee);
            holder.src = view.findViewById(R.id.img12);
        	checksim ch=new checksim();
            // Same rule as the window background: white text, orange title and yellow date unless
            // the saved preference says white, then black text and a blue date.
            SavePrefs<WhiteBackgroundActivition> prefs = new SavePrefs<>(TipInWordActivity.this, WhiteBackgroundActivition.class);
            WhiteBackgroundActivition whiteBackgroundActivition = prefs.load();
            if (whiteBackgroundActivition != null) {
                if (!whiteBackgroundActivition.isWhiteBackground()) {
                    holder.description.setTextColor(Color.WHITE);
                     holder.title.setTextColor(Color.parseColor("#FF6600"));
                    holder.pubDate.setTextColor(Color.YELLOW);
                } else {
                    holder.description.setTextColor(Color.BLACK);
                     holder.title.setTextColor(Color.BLACK);
                    holder.pubDate.setTextColor(Color.BLUE);
                }
            } else {
                holder.description.setTextColor(Color.WHITE);
                 holder.title.setTextColor(Color.parseColor("#FF6600"));
                holder.pubDate.setTextColor(Color.YELLOW);
            }

            holder.title.setText(item.getTitle());

            // Keeps at most the first 16 characters of the date; a missing date is shown as empty.
            String pubDate = item.getPubDate() == null ? "" : item.getPubDate().substring(0, Math.min(16, item.getPubDate().length()));
            holder.pubDate.setText(pubDate);
            String descc = "";
            // The description text comes from the feedburner original link field and is split on
            // single spaces.
            String desc = item.getFeedburnerOrigLink();
            String[] descAllWords = desc.split(" ");
            // Example: 14 words give the first 10, each followed by a space, then "..." and a
            // fixed suffix; 10 or fewer words give an empty string, and the description view is
            // hidden.
            if(descAllWords.length>10)
            {
            	for (int i = 0; i < 10; i++) {
                    descc += descAllWords[i] + " ";

                }
                descc += "..." + "\u0627\u0644\u0645\u0632\u064a\u062f";
            }
            else descc="";
            if(descc.equals(""))
    			holder.description.setVisibility(View.GONE);
    		else {
    			holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(descc);}


            // Picasso loads the image whose address is in the guid field, resizes it to fit the
            // view, and shows thumb_m until it arrives.
            Picasso.with(TipInWordActivity.this)
                    .load(item.getGuid()).fit()
                    .placeholder(R.drawable.thumb_m).into(holder.src);


            return view;
        }

    }
    /**
     * Required by the interface; taps are handled by the listener set in onCreate.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
