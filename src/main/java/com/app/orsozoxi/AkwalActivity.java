/*
 * Shows a list of RSS feed entries whose feed URL arrives in the launching intent's "url" extra,
 * and picks the header title by matching that URL. onCreate sets up the side drawer menu and the
 * window background. For the sayings feed it first shows a cached copy. Then, if a connection
 * exists, it calls getData, which parses the feed on an IO thread and swaps the rows on the main
 * thread, refreshing that cache. mRssFeedList mirrors the rows on screen so the row click handler
 * can pass the tapped entry's fields to AkwalDetailsActivity, and onDestroy disposes any pending
 * load.
 */
package com.app.orsozoxi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AkwalActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	AlertDialogManager alert = new AlertDialogManager();
	ConnectionDetector cd;
	private NewsFeedParserothers mNewsFeeder;
	private RssAdapter mRssAdap;
	private ListView mRssListView;
	/**
	 * Holds the entries in the same order as the adapter on screen, so a clicked row position
	 * indexes it directly. It is refilled only from a non-empty result.
	 */
	public List<RSSFeed> mRssFeedList;
	DisplayImageOptions options;
	private GestureDetector gestureDetector;
	/**
	 * Feed URL taken from the intent. onCreate calls equals on it with no null check, so the
	 * launching intent must carry the "url" extra.
	 */
	private String TOPSTORIES = "";
	/**
	 * The one running feed load. Each getData call overwrites it, and onDestroy disposes whatever
	 * it holds last.
	 */
	private Disposable feedDisposable;


	@SuppressLint("CutPasteId")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_akwal);
		TextView tvmodule = this.findViewById(R.id.tv_header_title);

		Intent its = getIntent();
		TOPSTORIES = its.getStringExtra("url");

		if(TOPSTORIES.equals("https://orsozoxi.net/archives/category/taks/feed")){
			tvmodule.setText(getString(R.string.taks_church));
		}else if(TOPSTORIES.equals("https://www.orsozoxi.net/archives/category/cards/feed")) {
			tvmodule.setText(getString(R.string.eids_cards));
		}else{
			tvmodule.setText(getString(R.string.akwal_title));
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // Keep the screen on
		checksim chkckate = new checksim();

		// Image display options
		options = new DisplayImageOptions.Builder()
				.displayer(new RoundedBitmapDisplayer(5))
				.cacheInMemory()
				.imageScaleType(ImageScaleType.EXACTLY)
				.cacheOnDisc()
				.showImageForEmptyUri(R.drawable.thumb)
				.showImageOnFail(R.drawable.thumb)
				.showStubImage(R.drawable.thumb)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		// The patterned background drawable is applied unless a saved preference says white
		// background. No saved preference is treated the same as not white.
		SavePrefs<WhiteBackgroundActivition> prefs = new SavePrefs(
				AkwalActivity.this, WhiteBackgroundActivition.class);

		WhiteBackgroundActivition wbc;

		wbc = (WhiteBackgroundActivition) prefs.load();

		if (wbc != null) {

			if (!wbc.isWhiteBackground()) {
				this.getWindow().setBackgroundDrawableResource(
						R.drawable.background);
			}

		} else {
			this.getWindow().setBackgroundDrawableResource(
					R.drawable.background);
		}

		final Button	mHomeSlide = this.findViewById(R.id.btn_slide);
		final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.left_menu_ex);

		mHomeSlide.setVisibility(View.VISIBLE);
		// Fills the static listDataHeader and listDataChild that the ExpandableListAdapter below
		// reads, so it must run first.
		Slider.prepareListData(this); // Slider menu


		ExpandableListView expListView = this.findViewById(R.id.lvExp);

		ExpandableListAdapter	mAdapter = new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild);

		// setting list adapter
		expListView.setAdapter(mAdapter);

		//Slide

		mHomeSlide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});


		try {
			mRssListView = this.findViewById(R.id.rss_list_view);
			mRssFeedList = new ArrayList<>();

			// The cached list is shown only for the sayings feed (whichever host its callers name),
			// and only when it holds at least one item, before the network refresh.
			if (TOPSTORIES.endsWith("/archives/category/konuz/akwaal/feed")) {

				SavePrefs<CasheFeeds> prefs0 = new SavePrefs(
						AkwalActivity.this, CasheFeeds.class);
				CasheFeeds chh= prefs0.load();
				if(chh != null) {
					if (chh.getAkwalFeeds() != null) {
						if (chh.getAkwalFeeds().size() > 0) {
							// The adapter is built on the cached list, while mRssFeedList receives
							// the same entries by addAll. Row positions therefore line up for the
							// click handler.
							mRssAdap = new RssAdapter(AkwalActivity.this, R.layout.rss_list_item, chh.getAkwalFeeds());
							mRssFeedList.addAll(chh.getAkwalFeeds());
							mRssListView.setAdapter(mRssAdap);
						}
					}
				}
			}
			// Offline, only a toast appears and any cached rows shown above stay in place.
			if(!checkinternet()){
				Toast.makeText(getApplicationContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
			}else{
						getData(TOPSTORIES);
			}

			// This registration is replaced by the anonymous listener set just below, so row taps
			// reach that one.
			mRssListView.setOnItemClickListener(this);

			// Click event for single list row
			mRssListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										final int position, long id) {


					Intent abd = new Intent();

					// Both branches open the same details screen.
					if(TOPSTORIES.equals("https://www.orsozoxi.net/archives/category/cards/feed")) {
						abd.setClass(AkwalActivity.this, AkwalDetailsActivity.class);
					}else{
						abd.setClass(AkwalActivity.this, AkwalDetailsActivity.class);
					}

					// Reads the tapped entry from mRssFeedList at the clicked position. This
					// relies on that list matching the adapter order.
					abd.putExtra("title", mRssFeedList.get(position).getTitle());
					abd.putExtra("pubDate", mRssFeedList.get(position).getPubDate());
					abd.putExtra("feedburner", mRssFeedList.get(position).getFeedburnerOrigLink());
					abd.putExtra("guid", mRssFeedList.get(position).getGuid());
					abd.putExtra("linkk", mRssFeedList.get(position).getLink());
					abd.putExtra("url",TOPSTORIES);

				    startActivity(abd);
				}
			});

		} catch (Exception e) {
			Log.e("Error", "Loading exception");
		}

	}

	@Override
	protected void onDestroy() {
		// Disposing stops the subscriber and doFinally from touching this activity's views after
		// it is destroyed.
		if (feedDisposable != null) {
			feedDisposable.dispose();
		}
		super.onDestroy();
	}

	private void getData(String TOPSTORIES) {
			// The progress view shown here is hidden in doFinally, which runs after success, error
			// or disposal.
			findViewById(R.id.progress_smooth).setVisibility(View.VISIBLE);
			Toast.makeText(getApplicationContext(), R.string.akwal_updating, Toast.LENGTH_LONG).show();

			feedDisposable = Observable.fromCallable(() -> {
						// This runs on an IO thread
						this.mNewsFeeder = new NewsFeedParserothers(TOPSTORIES);
						List<RSSFeed> result = this.mNewsFeeder.parse();
				        // A null parse result becomes an empty list. Returning null from
				        // fromCallable would instead reach the error branch in RxJava 2.
				        return (result != null ? result : new ArrayList<RSSFeed>());
					})
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doFinally(() -> {
						findViewById(R.id.progress_smooth).setVisibility(View.GONE);
					})
					.subscribe(result -> {

						// On an empty result the list view keeps its old adapter and mRssFeedList
						// its old entries, so cached rows survive an empty fetch. mRssAdap still
						// points at the new, unattached adapter.
						if (!result.isEmpty() && this.mRssAdap != null) {
							this.mRssAdap.clear();
						}
						this.mRssAdap = new AkwalActivity.RssAdapter(AkwalActivity.this, R.layout.rss_list_item, result);
						if (!result.isEmpty()) {
							this.mRssFeedList.clear();
							this.mRssFeedList.addAll(result);
							this.mRssListView.setAdapter(this.mRssAdap);

							// Only the sayings feed is cached. Its saved entries are replaced by
							// this result, and a CasheFeeds is created if none was saved yet.
							if (TOPSTORIES.endsWith("/archives/category/konuz/akwaal/feed")) {
							SavePrefs<CasheFeeds> prefs = new SavePrefs<>(AkwalActivity.this, CasheFeeds.class);
							CasheFeeds chh = prefs.load();
							if (chh == null) {
								chh = new CasheFeeds();
							}
							chh.setAkwalFeeds(result);
							prefs.save(chh);
							}
						}
					}, error -> {
						// Errors are only logged; the list keeps whatever it showed before.
						Log.e("RSS_ERROR", "Feed loading failed", error);
					});

	}

	/**
	 * Builds a new ConnectionDetector on each call and returns its isConnectingToInternet answer
	 * unchanged.
	 */
	public boolean checkinternet() {
		cd = new ConnectionDetector(getApplicationContext());

		// Check if Internet present
		if (!cd.isConnectingToInternet()) {

			return false;
		}
		return true;
	}



	/**
	 * Reports every menu selection as handled without acting on it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return true;
	}

	/* Custom Adapter, this does the work in order to add elements to the List View */
	private class RssAdapter extends ArrayAdapter<RSSFeed> {
		private List<RSSFeed> rssFeedLst;
		ArrayList<Integer> list = new ArrayList<>();

		/**
		 * Opens the URL's content as a stream and decodes it into a Drawable. Any exception,
		 * including network or decoding failure, yields null.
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

		public RssAdapter(Context context, int textViewResourceId, List<RSSFeed> objects) {
			super(context, textViewResourceId, objects);
			// Keeps the same list given to ArrayAdapter, so getView's get(position) reads the rows
			// the adapter counts.
			this.rssFeedLst = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View rowView = convertView;

			// Reuses a recycled row when given one. New rows are inflated from list_rowothers, not
			// from the resource id passed to the constructor.
			if (rowView == null) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.list_rowothers, null);
			}

			final RSSFeed rssItem = this.rssFeedLst.get(position);
			// A fresh holder is filled on every call, so the row's views are looked up again each
			// time.
			RssHolder rh = new RssHolder();

			rh.description = rowView.findViewById(R.id.desc10);
			rh.title = rowView.findViewById(R.id.site_title);
			rh.pubDate = rowView.findViewById(R.id.datee);
			rh.src = rowView.findViewById(R.id.img12);
			checksim chkckate = new checksim();
			com.app.orsozoxi.Beans.WhiteBackgroundActivition wbc;


			SavePrefs<com.app.orsozoxi.Beans.WhiteBackgroundActivition> prefs = new SavePrefs(
					AkwalActivity.this, WhiteBackgroundActivition.class);

			// Re-reads the background preference for each row. As in onCreate, a missing
			// preference gets the colours for the dark background.
			wbc = (WhiteBackgroundActivition) prefs.load();

			if(wbc != null) {

				if(!wbc.isWhiteBackground()) {
					rh.description.setTextColor(Color.WHITE);
					rh.title.setTextColor(Color.parseColor("#FF6600"));
					rh.pubDate.setTextColor(Color.YELLOW);

				}else{

					rh.description.setTextColor(Color.BLACK);
					rh.title.setTextColor(Color.BLACK);
					rh.pubDate.setTextColor(Color.BLUE);
				}

			}else{

				rh.description.setTextColor(Color.WHITE);
				rh.title.setTextColor(Color.parseColor("#FF6600"));
				rh.pubDate.setTextColor(Color.YELLOW);

			}

			rh.title.setText(rssItem.getTitle());
			// Keeps the first 16 characters, the length of the pattern "EEE, dd MMM yyyy", so an
			// RFC 822 date keeps its day name, day, month and year and drops the time. A shorter
			// pubDate is kept whole and a missing one gives an empty date.
			String Dt = rssItem.getPubDate() == null ? "" : rssItem.getPubDate().substring(0, Math.min(16, rssItem.getPubDate().length()));


			// The description is built from the feedburner field split on single spaces. Only when
			// it has more than ten words are the first ten kept, each followed by a space, then an
			// ellipsis and a fixed label. For example, 12 words show 10 plus the suffix, while 10
			// or fewer words leave the text empty and hide the view.
			String str = rssItem.getFeedburnerOrigLink();
			String[] tagsldesc = str.split(" ");
			String last = "";
			if (tagsldesc.length > 10) {
				for (int i = 0; i < 10; i++) {
					last += tagsldesc[i] + " ";
				}
				last = last + "..." + "المزيد";
			}
			if (last.equals("")) {
				rh.description.setVisibility(View.GONE);
			} else {
				rh.description.setVisibility(View.VISIBLE);
				rh.description.setText(last);
			}
			// Parses the trimmed date with the default locale. On success it reformats the same
			// pattern with Arabic names; on ParseException the trimmed text is shown as is.
			SimpleDateFormat fmt = new SimpleDateFormat("EEE, dd MMM yyyy");
			try {
				Date d = fmt.parse(Dt);


				fmt = new SimpleDateFormat("EEE, dd MMM yyyy", new Locale("ar"));
				Dt = fmt.format(d);

				rh.pubDate.setText(Dt);
			} catch (ParseException e) {
				rh.pubDate.setText(Dt);
			}

			// The thumbnail URL comes from the entry's guid. fit() scales the image to the
			// ImageView's size, and thumb_m is shown until it loads.
			Picasso.with(AkwalActivity.this)
					.load(rssItem.getGuid())
					.fit()
					.placeholder(R.drawable.thumb_m)
					.into(rh.src);


			return rowView;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}

	/**
	 * Per-row view references. getView sets only description, title, pubDate and src.
	 */
	static class RssHolder {
		UrlImageView thumb;
		TextView description;
		TextView guid;
		ImageView src;
		TextView title;
		TextView pubDate;
		TextView category;
		TextView feedburner;
	}

}
