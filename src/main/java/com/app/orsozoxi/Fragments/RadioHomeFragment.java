/*
 * Drives the radio home screen: it wires the player buttons, starts, pauses or stops SongService,
 * and mirrors the player state held in the shared PlayerConstants fields. Starting playback also
 * starts a polling chain that scrapes a status page for the current track every 45 seconds and
 * writes it into the playing MediaItem. A separate background task reads an RSS feed with
 * XmlPullParser, saves the items through SavePrefs and keeps their image links in mImages. Static
 * view fields let the static changeButton, and the title updates, reach the views of the most
 * recently created layout.
 */
package com.app.orsozoxi.Fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.orsozoxi.Beans.Feeds;
import com.app.orsozoxi.Beans.RSSFeed;
import com.app.orsozoxi.Beans.RadioQuality;
import com.app.orsozoxi.NewRadioActivity;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.Util;
import com.app.orsozoxi.R;
import com.app.orsozoxi.Radio.Controls;
import com.app.orsozoxi.Radio.CustomAdapter;
import com.app.orsozoxi.Radio.MediaItem;
import com.app.orsozoxi.Radio.PlayerConstants;
import com.app.orsozoxi.Radio.SongService;
import com.app.orsozoxi.Radio.UtilFunctions;
import com.github.clans.fab.FloatingActionMenu;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implements OnClickListener only so the quality button in the floating menu can route its clicks
 * to onClick below.
 */
public class RadioHomeFragment extends Fragment implements OnClickListener {
    private ProgressBar animationListener;
    Button btnPlayer;
    CustomAdapter customAdapter = null;
    Button btnStop;
    static Button btnPause;
    static Button btnPlay;
    static Button btnNext;
    static Button btnPrevious;
    /**
     * Image links taken from the src of each feed item's content:encoded; cleared and refilled on
     * every successful parse.
     */
    private ArrayList<String> mImages = new ArrayList();
    RelativeLayout mediaLayout;
    ProgressBar progressBar;
    TextView textBufferDuration;
    static TextView playingSong;
    static ImageView imageViewAlbumArt;
    static LinearLayout linearLayoutPlayingSong;
    private XmlPullParserFactory factory;
    private XmlPullParser parser;
    public static final String ITEM = "item";
    public static final String TITLE = "title";
    public static final String CATEGORY = "category";
    public static final String PUBLISHEDDATE = "pubDate";
    public static final String GUID = "guid";
    public static final String LINK = "link";
    public static final String DESCRIPTION = "description";
    public static final String CHANNEL = "channel";
    public static final String FEEDBURNERORIGLINK = "content:encoded";
    /**
     * Parse state for the item being read. These fields are not reset between items, so an item
     * without one of these tags is built with the previous item's value.
     */
    private String title;
    private String guid;
    private String pubDate;
    private String category;
    private String link;
    private String description;
    private String feedburner;
    /**
     * Passed as the link of every parsed item and set back to empty after each one is added.
     */
    String new_link = "";
    private String tagName;
    private RSSFeed rssFeed;
    private ArrayList<RSSFeed> rssFeedList;
    private InputStream urlStream;
    private View rootView;
    /**
     * Sent to SongService as the "quality" extra and to listOfSongs; init sets it to 64.
     */
    private int quality = 24;
    private FloatingActionMenu mHomeFloatingActionMenu;
    // The running now-playing poll (request or 45 s wait): one at a time, ended with the view.
    private Disposable radioDetails;

    public RadioHomeFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // initView must run after rootView is assigned, because every view lookup goes through it.
        this.initView();
        return this.rootView;
    }

    private void initView() {
        // init runs before the setText call because getViews, inside init, is what assigns the
        // static playingSong.
        this.initFloating();
        this.init();
        playingSong.setText(R.string.listen_now);
        WebView wv = this.rootView.findViewById(R.id.wv_radio);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.loadUrl("https://radio.app.example/public/tracks1.html");
        // A background colour of 0 is fully transparent, so the page shows over the layout behind
        // the WebView.
        wv.setBackgroundColor(0);
    }

    /**
     * Shows the notice dialog unless the user ticked "skip" before. The choice is saved under
     * "skipMessage" as "checked" or "NOT checked", and playback starts only from the OK button or
     * when the dialog is skipped.
     */
    private void alert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.getActivity());
        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_alert, null);
        String isShow = this.getActivity().getSharedPreferences("RadioOrsozoxi", 0).getString("skipMessage", "NOT checked");
        final CheckBox skip = view.findViewById(R.id.skip);
        dialog.setView(view);
        dialog.setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String skipMessage;
                if (skip.isChecked()) {
                    skipMessage = "checked";
                } else {
                    skipMessage = "NOT checked";
                }

                SharedPreferences.Editor editor = RadioHomeFragment.this.getActivity().getSharedPreferences("RadioOrsozoxi", 0).edit();
                editor.putString("skipMessage", skipMessage);
                editor.commit();
                RadioHomeFragment.this.startRadio();
            }
        });
        // Any stored value other than exactly "checked", including the "NOT checked" default,
        // shows the dialog.
        if (!isShow.equals("checked")) {
            dialog.show();
        } else {
            this.startRadio();
        }

    }

    /**
     * Resets the shared state to track 0, unpaused, then either starts SongService or, if it
     * already runs, nudges it through SONG_CHANGE_HANDLER. It then refreshes the views, starts
     * playback through Controls and begins the now-playing poll.
     */
    private void startRadio() {
        PlayerConstants.SONG_PAUSED = false;
        PlayerConstants.SONG_NUMBER = 0;
        if (!UtilFunctions.isServiceRunning(SongService.class.getName(), this.getActivity())) {
            // From API 26 a service started while the app may be in the background must be started
            // as a foreground service, hence startForegroundService there.
            if (Build.VERSION.SDK_INT >= 26) {
                Intent intent1 = new Intent(this.getActivity(), SongService.class);
                intent1.putExtra("quality", this.quality);
                ContextCompat.startForegroundService(this.getActivity(), intent1);
            } else {
                Intent intent = new Intent(this.getActivity(), SongService.class);
                intent.putExtra("quality", this.quality);
                this.getActivity().startService(intent);
            }
        } else {
            try {
                // Any exception from the handler message is ignored, so the UI updates below still
                // run.
                PlayerConstants.SONG_CHANGE_HANDLER.sendMessage(PlayerConstants.SONG_CHANGE_HANDLER.obtainMessage());
            } catch (Exception e) {
                ;
            }
        }

        this.updateUI();
        changeButton();
        Controls.playControl(this.getActivity());
        this.getRadioDetails();
    }

    /**
     * Binds views and listeners, then tints the progress bar white. SONGS_LIST and the adapter are
     * built only when a saved RadioQuality exists; quality is 64 in both branches and the loaded
     * object's contents are not read.
     */
    private void init() {
        this.getViews();
        this.setListeners();
        playingSong.setSelected(true);
        this.progressBar.getProgressDrawable().setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        RadioQuality currentQuality = (RadioQuality) (new SavePrefs(this.getActivity(), RadioQuality.class)).load();
        if (currentQuality == null) {
            this.quality = 64;
        } else {
            this.quality = 64;
            PlayerConstants.SONGS_LIST = UtilFunctions.listOfSongs(this.getActivity(), this.quality);
            this.setListItems();
        }

    }

    /**
     * Visibility callback from a pager: when shown with the service running it restarts the
     * now-playing poll; when hidden it starts a fresh feed parse.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean serviceState;
        if (Build.VERSION.SDK_INT >= 26) {
            serviceState = UtilFunctions.isServiceRunning(SongService.class.getName(), this.getActivity());
        } else {
            serviceState = UtilFunctions.isServiceRunning(SongService.class.getName(), this.getActivity());
        }

        if (isVisibleToUser && serviceState) {
            this.getRadioDetails();
        }

        if (!isVisibleToUser) {
            this.parseData();
        }

    }

    private void setListItems() {
        this.customAdapter = new CustomAdapter(this.getActivity(), R.layout.custom_list, PlayerConstants.SONGS_LIST);
    }

    /**
     * The player buttons, title text, album art and playing-song layout go into static fields, so
     * each new view replaces the references used by changeButton and the title updates.
     */
    private void getViews() {
        playingSong = this.rootView.findViewById(R.id.textNowPlaying);
        this.btnPlayer = this.rootView.findViewById(R.id.btnMusicPlayer);
        this.mediaLayout = this.rootView.findViewById(R.id.linearLayoutMusicList);
        btnPause = this.rootView.findViewById(R.id.btnPause);
        btnPlay = this.rootView.findViewById(R.id.btnPlay);
        linearLayoutPlayingSong = this.rootView.findViewById(R.id.linearLayoutPlayingSong);
        this.progressBar = this.rootView.findViewById(R.id.progressBar);
        this.btnStop = this.rootView.findViewById(R.id.btnStop);
        this.textBufferDuration = this.rootView.findViewById(R.id.textBufferDuration);
        imageViewAlbumArt = this.rootView.findViewById(R.id.imageViewAlbumArt);
        btnNext = this.rootView.findViewById(R.id.btnNext);
        btnPrevious = this.rootView.findViewById(R.id.btnPrevious);
    }

    private void setListeners() {
        Log.d("TAG", "TAG Tapped INOUT(OUT)");
        this.btnPlayer.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
            }
        });
        btnPlay.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Log.d("TAG", "TAG Tapped INOUT(IN)");
                // Without a connection only a toast appears; with one, alert decides whether to
                // show the notice before starting.
                if (!Util.hasConnection(RadioHomeFragment.this.getActivity())) {
                    Util.showToast(RadioHomeFragment.this.getActivity(), R.string.no_connection);
                } else {
                    RadioHomeFragment.this.alert();
                }

            }
        });
        btnPause.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ((NewRadioActivity) RadioHomeFragment.this.getActivity()).dismissProgress2();
                PlayerConstants.SONG_PAUSED = true;
                RadioHomeFragment.this.updateUI();
                RadioHomeFragment.changeButton();
                Controls.pauseControl(RadioHomeFragment.this.getActivity());
                // Pausing also sends STOP_ACTION to SongService through startService, which
                // delivers the action to the running service rather than stopping it with
                // stopService.
                RadioHomeFragment.this.getActivity().startService(new Intent(RadioHomeFragment.this.getContext(), SongService.class).setAction("STOP_ACTION"));
            }
        });
        btnNext.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                Controls.nextControl(RadioHomeFragment.this.getActivity());
            }
        });
        btnPrevious.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                Controls.previousControl(RadioHomeFragment.this.getActivity());
            }
        });
        this.btnStop.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                // Both branches stop the service the same way with stopService.
                if (Build.VERSION.SDK_INT >= 26) {
                    Intent intent = new Intent(RadioHomeFragment.this.getActivity(), SongService.class);
                    RadioHomeFragment.this.getActivity().stopService(intent);
                } else {
                    Intent intent = new Intent(RadioHomeFragment.this.getActivity(), SongService.class);
                    RadioHomeFragment.this.getActivity().stopService(intent);
                }

            }
        });
        imageViewAlbumArt.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    /**
     * Pauses playback from outside the fragment. With the view built it reuses the pause button's
     * handler, including the STOP_ACTION intent; otherwise it repeats the pause steps directly and
     * stops the service with stopService.
     */
    public void stopPlayer() {
        if (btnPause != null) {
            btnPause.performClick();
        } else {
            PlayerConstants.SONG_PAUSED = true;
            this.updateUI();
            changeButton();
            Controls.pauseControl(this.getActivity());
            if (Build.VERSION.SDK_INT >= 26) {
                Intent intent = new Intent(this.getActivity(), SongService.class);
                this.getActivity().stopService(intent);
            } else {
                Intent intent = new Intent(this.getActivity(), SongService.class);
                this.getActivity().stopService(intent);
            }
        }

    }

    public void onResume() {
        super.onResume();

        try {
            boolean serviceState;
            if (Build.VERSION.SDK_INT >= 26) {
                serviceState = UtilFunctions.isServiceRunning(SongService.class.getName(), this.getActivity());
            } else {
                serviceState = UtilFunctions.isServiceRunning(SongService.class.getName(), this.getActivity());
            }

            // The now-playing text is refreshed only while SongService runs; the button state is
            // synced in either case.
            if (serviceState) {
                this.updateUI();
            }

            changeButton();
            // Replaced on every resume, so progress messages reach this fragment's views.
            // Handler() binds to the looper of the calling thread, here the main thread.
            PlayerConstants.PROGRESSBAR_HANDLER = new Handler() {
                public void handleMessage(Message msg) {
                    // msg.obj must be an Integer array of at least three entries: entry 0 is shown
                    // as a duration and entry 2 becomes the progress value.
                    Integer[] testDurations = (Integer[]) msg.obj;
                    RadioHomeFragment.this.textBufferDuration.setText(UtilFunctions.getDuration(testDurations[0]));
                    RadioHomeFragment.this.progressBar.setProgress(testDurations[2]);
                }
            };
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Shows the current track as "title artist - album". If SONGS_LIST is null or has no entry at
     * SONG_NUMBER, the exception is ignored and the views keep their last state.
     */
    public void updateUI() {
        try {
            MediaItem playingItem = (MediaItem) PlayerConstants.SONGS_LIST.get(PlayerConstants.SONG_NUMBER);
            playingSong.setText(playingItem.getTitle() + " " + playingItem.getArtist() + " - " + playingItem.getAlbum());
            imageViewAlbumArt.setBackgroundDrawable(new BitmapDrawable(UtilFunctions.getDefaultAlbumArt(this.getActivity())));
            linearLayoutPlayingSong.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Uses the static buttons set in getViews, and does nothing before the view is created.
     * Exactly one of pause or play is visible.
     */
    public static void changeButton() {
        if (btnPause == null || btnPlay == null) {
            return;
        }
        if (PlayerConstants.SONG_PAUSED) {
            btnPause.setVisibility(View.GONE);
            btnPlay.setVisibility(View.VISIBLE);
        } else {
            btnPause.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.GONE);
        }

    }

    public void changeUI() {
        this.updateUI();
        changeButton();
    }

    /**
     * Fetches the status page on an io thread, finds the text starting with "Currently playing:",
     * and on the main thread writes it into the album of the current MediaItem and the title line,
     * then schedules itself again after 45 seconds.
     */
    private void getRadioDetails() {
        // Cancelling first keeps at most one request or wait alive when this is called again from
        // startRadio or setUserVisibleHint.
        if (radioDetails != null) radioDetails.dispose();
        radioDetails = Observable.fromCallable(
                () -> {
                    Document doc;
                    try {
                        doc = Jsoup.parse(
                                new URL("https://radio.app.example:5024").openStream(),
                                "UTF-8", "https://radio.app.example:5024");
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }

                    // For each i from 0 to the total element count, getElementsByIndexEquals(i)
                    // collects every element whose position among its siblings is i, and text()
                    // joins their text; the first such text starting with the marker wins.
                    for (int i = 0; i < doc.getAllElements().size(); i++) {
                        String text = doc.getElementsByIndexEquals(i).text();
                        if (text.startsWith("Currently playing:")) {
                            // The marker, the word "Unknown" and every hyphen are removed, then
                            // the text is trimmed; for example "Currently playing: Artist - Song"
                            // becomes "Artist  Song" with two spaces in the middle.
                            return text.replace("Currently playing:", "")
                                    .replace("Unknown", "").replaceAll("-", "").trim();
                        }
                    }

                    return null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {

                    if (s != null) {
                        // The scraped text overwrites the album of the item at SONG_NUMBER, so
                        // updateUI shows it later too.
                        PlayerConstants.SONGS_LIST.get(PlayerConstants.SONG_NUMBER).setAlbum(s);
                        MediaItem playingItem = PlayerConstants.SONGS_LIST
                                .get(PlayerConstants.SONG_NUMBER);
                        playingSong.setText(playingItem.getTitle() + " " + playingItem.getArtist() + " - " + playingItem
                                .getAlbum());
                    } else {
                        playingSong.setText("-");
                    }

                    // Storing the timer in radioDetails lets onDestroyView or the next call cancel
                    // the wait, not just the request.
                    radioDetails = Observable.timer(45, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> getRadioDetails());

                }, e -> {
                    // On any error "-" is shown and no timer is scheduled, so polling stops until
                    // getRadioDetails is called again.
                    e.printStackTrace();
                    playingSong.setText("-");
                });
    }

    @Override
    public void onDestroyView() {
        // Stops the request or the pending 45-second wait so nothing writes to the static title
        // after the view is gone.
        if (radioDetails != null) radioDetails.dispose();
        super.onDestroyView();
    }

    /**
     * Opens a GET connection and returns its response body; the caller must close the stream, as
     * parse does in its finally block.
     */
    public static InputStream downloadUrl(String url) throws IOException {
        URL url2 = new URL(url);
        HttpURLConnection urlConnection = (HttpURLConnection) url2.openConnection();
        urlConnection.setRequestMethod("GET");
        urlConnection.setDoInput(true);
        urlConnection.connect();
        return urlConnection.getInputStream();
    }

    private void initFeeds() {
        Feeds feeds = (Feeds) (new SavePrefs(this.getActivity(), Feeds.class)).load();
        if (feeds != null && feeds.getFeeds() != null && feeds.getFeeds().size() > 0) {
            for (int i = 0; i < feeds.getFeeds().size(); ++i) {
                this.mImages.add(feeds.getFeeds().get(i).getFeedburnerOrigLink());
            }
        }

        if (Util.hasConnection(this.getActivity())) {
            this.parseData();
        }

    }

    private void parseData() {
        // The subscription is not stored, so a parse started here runs to completion even if the
        // view goes away.
        Observable.fromCallable(() -> this.parse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rssFeeds -> {
                    // The null check on getActivity skips saving once the fragment is detached,
                    // since SavePrefs needs a context; a failed parse returns null and changes
                    // nothing.
                    if (rssFeeds != null && this.getActivity() != null) {
                        final SavePrefs savePrefsFeeds = new SavePrefs(this.getActivity(), Feeds.class);
                        Feeds feeds = new Feeds();
                        feeds.setFeeds(rssFeeds);
                        savePrefsFeeds.save(feeds);
                        this.mImages.clear();

                        for (int i = 0; i < rssFeeds.size(); ++i) {
                            this.mImages.add(rssFeeds.get(i).getFeedburnerOrigLink());
                        }
                    }

                }, e -> e.printStackTrace());
    }

    /**
     * Downloads the feed and builds one RSSFeed per item element. Parse state lives in fields, so
     * synchronized keeps two parses on io threads from mixing them. Returns null on any exception.
     */
    public synchronized ArrayList<RSSFeed> parse() {
        try {
            this.factory = XmlPullParserFactory.newInstance();
            this.parser = this.factory.newPullParser();
            this.urlStream = downloadUrl("http://feeds.example/category/radiohashtag3/feed");
            this.parser.setInput(this.urlStream, null);
            int eventType = this.parser.getEventType();
            boolean done = false;
            this.rssFeed = new RSSFeed();
            this.rssFeedList = new ArrayList();

            // The constants are XmlPullParser's event types: 1 is END_DOCUMENT, 2 START_TAG and 3
            // END_TAG. The loop also stops at the end of channel.
            while (eventType != 1 && !done) {
                this.tagName = this.parser.getName();
                switch (eventType) {
                    case 2:
                        if (this.tagName.equals("item")) {
                            this.rssFeed = new RSSFeed();
                        }

                        if (this.tagName.equals("title")) {
                            // nextText reads the element text and leaves the parser on its end
                            // tag, so the next event follows that element.
                            this.title = this.parser.nextText().toString();
                        }

                        if (this.tagName.equals("link")) {
                            ;
                        }

                        if (this.tagName.equals("description")) {
                            ;
                        }

                        if (this.tagName.equals("category")) {
                            this.category = this.parser.nextText().toString();
                        }

                        if (this.tagName.equals("pubDate")) {
                            this.pubDate = this.parser.nextText().toString();
                        }

                        if (this.tagName.equals("guid")) {
                            this.guid = this.parser.nextText().toString();
                        }

                        // Keeps only the first src="..." value in the HTML content. For example
                        // src="/img/a.jpg": start+5 skips the five characters src=" and pos is the
                        // closing quote, giving "/img/a.jpg". Links lacking the feed host get it
                        // prefixed; content without a closed src value becomes "".
                        if (this.tagName.equals("content:encoded")) {
                            this.feedburner = this.parser.nextText().toString();
                            if (!this.feedburner.equals(null) && !this.feedburner.equals("")
                                    && this.feedburner.contains("src=")) {
                                int start = this.feedburner.indexOf("src=\"");
                                int pos = start < 0 ? -1 : this.feedburner.indexOf("\"", start + 5);
                                if (pos < 0) {
                                    this.feedburner = "";
                                } else {
                                    this.feedburner = this.feedburner.substring(start + 5, pos);
                                    if (!this.feedburner.contains("http://feeds.example")) {
                                        this.feedburner = "http://feeds.example" + this.feedburner;
                                    }
                                }
                            } else {
                                this.feedburner = "";
                            }
                        }
                        break;
                    case 3:
                        // An end tag of channel ends the loop before the rest of the document is
                        // read.
                        if (this.tagName.equals("channel")) {
                            done = true;
                        } else if (this.tagName.equals("item")) {
                            // Each finished item is built from whatever the state fields hold at
                            // its end tag.
                            this.rssFeed = new RSSFeed(this.title, this.new_link, this.description, this.category,
                                    this.pubDate, this.guid, this.feedburner);
                            this.rssFeedList.add(this.rssFeed);
                            this.new_link = "";
                        }
                }

                eventType = this.parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on failure, so the stream is closed and the field cleared before
            // the next parse.
            if (this.urlStream != null) {
                try {
                    this.urlStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.urlStream = null;
            }
        }

        return this.rssFeedList;
    }

    private void initFloating() {
        this.mHomeFloatingActionMenu = this.rootView.findViewById(R.id.menu_options);
        // The floating menu starts hidden; tapping its button toggles it open or closed with
        // animation.
        this.mHomeFloatingActionMenu.setVisibility(View.GONE);
        this.mHomeFloatingActionMenu.setIconAnimated(false);
        this.mHomeFloatingActionMenu.setClosedOnTouchOutside(true);
        this.mHomeFloatingActionMenu.setOnMenuButtonClickListener(new OnClickListener() {
            public void onClick(View v) {
                RadioHomeFragment.this.mHomeFloatingActionMenu.toggle(true);
            }
        });
        this.rootView.findViewById(R.id.fb_quality).setOnClickListener(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.fb_quality) {
            // The quality button only closes the menu, without animation.
            this.mHomeFloatingActionMenu.toggle(false);
        }

    }
}
