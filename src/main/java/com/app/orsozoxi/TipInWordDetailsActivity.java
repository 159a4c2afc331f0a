/*
 * Shows one item whose title, date, category, image URL, link and audio URL arrive as intent
 * extras, and streams that audio through AudioStreamingManager. onCreate picks a dark or white
 * text theme from saved preferences, builds the side drawer and the floating copy/share menu,
 * fills the views, then calls initPlayer. initPlayer builds currentSong from the extras and gets
 * the audio length off the main thread to size the slider. The manager reports back through the
 * CurrentSessionCallback methods, and only between onStart and onStop, so those methods are what
 * move the slider, labels and play button.
 */
package com.app.orsozoxi;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Others.CommonUtilities;
import com.app.orsozoxi.Others.PlayPauseView;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.SliderAudio;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.Views.MenuDateView;
import com.github.clans.fab.FloatingActionMenu;
import com.navdrawer.SimpleSideDrawer;
import com.squareup.picasso.Picasso;

import dm.audiostreamer.AudioStreamingManager;
import dm.audiostreamer.CurrentSessionCallback;
import dm.audiostreamer.MediaMetaData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class TipInWordDetailsActivity extends BaseActivity
        implements View.OnClickListener, CurrentSessionCallback, SliderAudio.OnValueChangedListener {
    TextView title;
    TextView pubDate;
    TextView feedburner;
    TextView link;

    /**
     * Filled from intent extras in onCreate and passed back out unchanged by
     * getNotificationPendingIntent; desc comes from the "feedburner" extra and is used both as the
     * audio URL and as the last line of copied or shared text.
     */
    String tit = "", desc = "", pubda = "", gui = "", url = "", link2 = "";
    private final int CONTEXT_MENU_ID = 1;
    private String category = "";
    /**
     * Becomes true only when saved preferences choose the white background; shareImage reads it to
     * decide whether to paint the dark drawable behind the captured view.
     */
    private boolean isWhite = false;
    private FloatingActionMenu mHomeFloatingActionMenu;
    private PlayPauseView btn_play;
    private RelativeLayout pgPlayPauseLayout;
    private GestureDetector gestureDetector;
    private View content;

    /**
     * time and seekbar
     */
    private TextView time_progress_slide;
    private TextView time_total_slide;
    private SliderAudio audioPg;
    /* streaming */
    private MediaMetaData currentSong;
    AudioStreamingManager streamingManager;
    private MenuDateView menuDateView;

    boolean backPressed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_tip);
        // Any exception while binding views or reading extras is only logged, and execution still
        // reaches initPlayer below.
        try {

            Log.i("BEFORE", "<<------------- Before SetAdapter-------------->>");

            Log.i("BEFORE", "<<------------- Before SetAdapter11-------------->>");
            title = findViewById(R.id.titlerow2);
            pubDate = findViewById(R.id.daterow2);
            Log.i("BEFORE", "<<------------- Before SetAdapter11-------------->>");
            feedburner = findViewById(R.id.contentrow2);
            link = findViewById(R.id.TextView01);
            pgPlayPauseLayout = findViewById(R.id.pgPlayPauseLayout);
            btn_play = findViewById(R.id.btn_play);
            time_progress_slide = findViewById(R.id.slidepanel_time_progress);

            audioPg = findViewById(R.id.audio_progress_control);

            time_total_slide = findViewById(R.id.slidepanel_time_total);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            checksim checksim = new checksim();

            SavePrefs savePrefs = new SavePrefs<>(this,
                    WhiteBackgroundActivition.class);
            WhiteBackgroundActivition backgroundActivition = (WhiteBackgroundActivition) savePrefs.load();

            // With no saved preference the dark theme is used, the same as an explicit non-white
            // choice.
            if (backgroundActivition != null) {

                if (!backgroundActivition.isWhiteBackground()) {
                    getWindow().setBackgroundDrawableResource(R.drawable.background);
                    feedburner.setTextColor(Color.WHITE);
                    title.setTextColor(Color.parseColor("#ffffff"));
                    pubDate.setTextColor(Color.parseColor("#FF6600"));
                    link.setTextColor(Color.YELLOW);
                    time_progress_slide.setTextColor(Color.WHITE);
                    time_total_slide.setTextColor(Color.WHITE);

                } else {
                    isWhite = true;
                    feedburner.setTextColor(Color.BLACK);
                    title.setTextColor(Color.BLACK);
                    pubDate.setTextColor(Color.BLACK);
                    link.setTextColor(Color.BLACK);
                    time_progress_slide.setTextColor(Color.BLACK);
                    time_total_slide.setTextColor(Color.BLACK);

                }

            } else {
                getWindow().setBackgroundDrawableResource(R.drawable.background);
                feedburner.setTextColor(Color.WHITE);
                title.setTextColor(Color.parseColor("#ffffff"));
                pubDate.setTextColor(Color.parseColor("#FF6600"));
                link.setTextColor(Color.YELLOW);
                time_progress_slide.setTextColor(Color.WHITE);
                time_total_slide.setTextColor(Color.WHITE);
            }

            initFloating();

            final Button button = this.findViewById(R.id.btn_slide);

            SimpleSideDrawer slide_me = new SimpleSideDrawer(TipInWordDetailsActivity.this);
            slide_me.setLeftBehindContentView(R.layout.left_menu_ex);

            button.setVisibility(View.VISIBLE);
            // Runs before the adapter is built from Slider.listDataHeader and
            // Slider.listDataChild, which the drawer list then shows.
            Slider.prepareListData(TipInWordDetailsActivity.this);

            final SimpleSideDrawer mSlide_me = slide_me;

            ExpandableListView mDrawerList = findViewById(R.id.lvExp);

            ExpandableListAdapter listAdapter = new ExpandableListAdapter(TipInWordDetailsActivity.this, TipInWordDetailsActivity.this, Slider.listDataHeader, Slider.listDataChild);

            mDrawerList.setAdapter(listAdapter);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mSlide_me.toggleLeftDrawer();

                }
            });

            // The stored font size is parsed as a float for the body, link and date, and the title
            // gets 5 more; a stored "18" gives 18 and 23.
            feedburner.setTextSize(Float.valueOf(checksim.checkfontsize(getApplicationContext())));
            title.setTextSize(Float.valueOf(checksim.checkfontsize(getApplicationContext())) + 5);
            link.setTextSize(Float.valueOf(checksim.checkfontsize(getApplicationContext())));
            pubDate.setTextSize(Float.valueOf(checksim.checkfontsize(getApplicationContext())));

            Log.i("BEFORE", "<<------------- Before SetAdapter11-------------->>");
            // Get the message from the intent
            Intent intent = getIntent();
            Log.i("BEFORE", "<<------------- Before SetAdapter111-------------->>");

            tit = intent.getStringExtra("title");
            pubda = intent.getStringExtra("pubDate");
            desc = intent.getStringExtra("feedburner");
            gui = intent.getStringExtra("guid");
            url = intent.getStringExtra("url");
            link2 = intent.getStringExtra("linkk");
            category = intent.getStringExtra("category");

            TextView headerTitle = findViewById(R.id.tv_header_title);
            setTitle(getString(R.string.tip_in_word));
            headerTitle.setText(getString(R.string.tip_in_word));

            Log.i("BEFORE", "<<------------- Before SetAdapter1111-------------->>");

            title.setText(tit);

            link.setText(link2);
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty link does nothing instead of launching a view intent with an
                    // empty URI.
                    if (!TextUtils.isEmpty(link2))
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link2)));
                }
            });

            SimpleDateFormat format = null;
            Date date;
            // The first 16 characters cover a date such as "Mon, 05 Jan 2015" (3+2+2+1+3+1+4
            // characters). A shorter pubDate is kept whole and a missing one is shown as empty.
            String date_sub = pubda == null ? "" : pubda.substring(0, Math.min(16, pubda.length()));
            // The date part is parsed with the device's default locale and reformatted with Arabic
            // names; "Mon, 05 Jan 2015 10:00:00 GMT" gives "Mon, 05 Jan 2015", which is shown in
            // Arabic when it parses and shown as is when it doesn't.
            try {
                format = new SimpleDateFormat("EEE, dd MMM yyyy");
                date = format.parse(date_sub);
                format = new SimpleDateFormat("EEE, dd MMM yyyy",
                        new Locale("ar"));

                pubDate.setText(format.format(date));
            } catch (ParseException e) {

                pubDate.setText(date_sub);
            }

            // Literal "null" text is removed first, then only the part before the first dash is
            // kept, so "nullNews-Audio" becomes "News".
            category = category.replaceAll("null", "");
            if (category.contains("-"))
                category = category.split("-")[0];
            feedburner.setText(category);

            Log.i("BEFORE", "<<------------- Before SetAdapter1-------------->>");

            final ImageView image = findViewById(R.id.imageView11);

            Picasso.with(this).load(gui).fit().placeholder(R.drawable.thumb_m).into(image);
        } catch (Exception e) {

            Log.i("BEFORE", "<<------------- Before SetAdapter2-------------->>");
            Log.e("Error", "Loading exception");

        }

        // Outside the try block, so the player is set up even when the view binding above threw.
        initPlayer();

    }

    /**
     * Draws scrollView1 into a bitmap of its current size, saves it as a PNG under the app storage
     * folder and hands it to a share intent; any failure, including the target app not being
     * installed, ends in a toast.
     */
    public void shareImage() {

        // View.draw paints only the view itself, not the window background, so in the dark theme
        // the drawable is set on the view to keep it in the image.
        if (!isWhite) {
            findViewById(R.id.scrollView1).setBackgroundResource(R.drawable.background);
        }

        Bitmap bitmap = Bitmap.createBitmap(findViewById(R.id.scrollView1).getWidth(), findViewById(R.id.scrollView1).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        findViewById(R.id.scrollView1).draw(canvas);

        try {
            String file_path = CommonUtilities.getStoragePath(this) + "/Orsozoxi";
            File dir = new File(file_path);
            if (!dir.exists())
                dir.mkdirs();
            // The timestamp name gives each share its own file, so earlier images are never
            // overwritten.
            File file = new File(dir, System.currentTimeMillis() + ".png");
            try (FileOutputStream fOut = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 85 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                fOut.flush();
            }

            // setPackage restricts the intent to one app package; if that app is absent,
            // startActivity throws and the catch below shows the failure toast.
            Intent shareIntent = ShareCompat.IntentBuilder.from(this)
                    .setText(getString(R.string.from_akwal))
                    .setSubject(getString(R.string.share_from_orsozoxi))
                    .setStream(Uri.fromFile(file))
                    .setType("image/jpeg").getIntent()
                    .setPackage("com.facebook.katana");
            startActivity(shareIntent);

        } catch (Exception e) {
            Toast.makeText(this, R.string.share_image_failed, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The menu button only toggles the menu open or closed; the copy and share buttons route to
     * this activity's onClick.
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
        findViewById(R.id.fb_copy).setOnClickListener(this);
        findViewById(R.id.fb_share).setOnClickListener(this);
    }

    /**
     * Both actions close the menu without animation and send the same text: the title, the
     * category shown in feedburner, and desc, each on its own line.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_copy:
                mHomeFloatingActionMenu.toggle(false);
                String textCopy = title.getText() + "\n" + feedburner.getText();
                app.copyText(this, textCopy + "\n" + desc);
                break;

            case R.id.fb_share:
                mHomeFloatingActionMenu.toggle(false);
                String textShare = title.getText() + "\n" + feedburner.getText();
                app.shareText(this, textShare + "\n" + desc);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the floating menu is open, the first back press only closes it and the screen
        // stays.
        if (mHomeFloatingActionMenu.isOpened()) {
            mHomeFloatingActionMenu.toggle(true);
            return;
        }
        backPressed = true;
        super.onBackPressed();
    }

    /**
     * init audio player
     */
    private void initPlayer() {
        // Clicks are ignored until currentSong exists; it is set a few lines below, before any
        // click can arrive.
        findViewById(R.id.btn_play).setOnClickListener(playButtonEvent -> {
            if (currentSong != null)
                playPauseEvent(playButtonEvent);
        });

        streamingManager = AudioStreamingManager.getInstance(TipInWordDetailsActivity.this);
        streamingManager.setPlayMultiple(false);
        streamingManager.setShowPlayerNotification(true);
        streamingManager.setPendingIntentAct(getNotificationPendingIntent());

        currentSong = new MediaMetaData();
        currentSong.setMediaId("0");
        // The stream URL is upgraded to https, and the checks in this method and in playPauseEvent
        // compare against the same https form.
        currentSong.setMediaUrl(desc.replace("http://", "https://"));
        currentSong.setMediaTitle(tit);
        currentSong.setMediaComposer(category);
        currentSong.setMediaArtist(category);
        currentSong.setMediaArt(gui);

        // When the manager is already holding this item's URL, the button just mirrors its play
        // state, so reopening the screen from the notification keeps playback; any other audio is
        // paused instead.
        if (streamingManager.getCurrentAudio() != null && streamingManager.getCurrentAudio().getMediaUrl() != null && streamingManager.getCurrentAudio().getMediaUrl().equals(desc.replace("http://", "https://"))) {
            if (streamingManager.isPlaying()) btn_play.Play();
            else btn_play.Pause();
        } else {
            streamingManager.onPause();
            btn_play.Pause();
        }

        // The slider starts at zero and gets its maximum only when the duration probe answers.
        audioPg.setValue(0);
        audioPg.setMin(0);
        // The duration probe reads the network, so it runs off the main thread, and the duration,
        // the slider max and the total label are set when it answers.
        MediaMetaData song = currentSong;
        Observable.fromCallable(this::getDurationInMilliseconds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(milliseconds -> {
            // The probe gives milliseconds, truncated to whole seconds: 185400 gives 185, a slider
            // max of 185000 and a total label of "03:05".
            long duration = milliseconds / 1000;
            song.setMediaDuration(Long.toString(duration));
            Log.d("progress audioPg max", "" + duration);
            audioPg.setMax((int) duration * 1000);
            setPGTime(0);
            setMaxTime(duration);
        });
        audioPg.setOnValueChangedListener(this);
    }

    /**
     * Rebuilds this screen from the same extras when the player notification is tapped; CLEAR_TASK
     * starts it as the only activity in a new task, and CANCEL_CURRENT replaces any earlier intent
     * with request code 0.
     */
    private PendingIntent getNotificationPendingIntent() {
        Intent intent = new Intent(TipInWordDetailsActivity.this, TipInWordDetailsActivity.class);
        intent.setAction("openplayer");
        intent.putExtra("title", tit);
        intent.putExtra("pubDate", pubda);
        intent.putExtra("feedburner", desc);
        intent.putExtra("guid", gui);
        intent.putExtra("linkk", link2);
        intent.putExtra("category", category);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Recent Android versions require every PendingIntent to declare mutability, hence
        // FLAG_IMMUTABLE.
        return PendingIntent.getActivity(TipInWordDetailsActivity.this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Runs on an io thread from initPlayer; it reads the "duration" metadata, in milliseconds,
     * from the http form of the URL, and an IllegalArgumentException yields 0, which later shows
     * as a zero-length slider.
     */
    public int getDurationInMilliseconds() {

        try {
            FFmpegMediaMetadataRetriever mediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(desc.replace("https://", "http://"));

            int duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata("duration"));

            mediaMetadataRetriever.release();
            return duration;
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * Formats whole seconds as minutes and seconds, for example 65 as "01:05".
     */
    private void setMaxTime(long duration) {

        try {
            long dur = Long.parseLong(Long.toString(duration));
            String totaldurrstring = DateUtils.formatElapsedTime(dur);
            time_total_slide.setText(totaldurrstring);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * If the manager holds this item's URL, the click toggles pause and play; if it holds another
     * URL, playSong switches to this item; if it holds nothing, the click toggles pause and play
     * with currentSong.
     */
    private void playPauseEvent(View v) {
        if (streamingManager.getCurrentAudio() != null && streamingManager.getCurrentAudio().getMediaUrl() != null) {
            if (streamingManager.getCurrentAudio() != null && streamingManager.getCurrentAudio().getMediaUrl() != null && streamingManager.getCurrentAudio().getMediaUrl().equals(desc.replace("http://", "https://"))) {
                if (streamingManager.isPlaying()) {
                    streamingManager.onPause();
                    ((PlayPauseView) v).Pause();
                } else {
                    streamingManager.onPlay(currentSong);
                    ((PlayPauseView) v).Play();
                }
            } else playSong();
        } else {
            if (streamingManager.isPlaying()) {
                streamingManager.onPause();
                ((PlayPauseView) v).Pause();
            } else {
                streamingManager.onPlay(currentSong);
                ((PlayPauseView) v).Play();
            }
        }
    }

    /**
     * The old queue is stopped and cleared before initPlayer rebuilds currentSong and the slider,
     * so onPlay starts this item rather than the previous one.
     */
    private void playSong() {
        if (streamingManager != null) {
            streamingManager.onStop();
            streamingManager.clearList();
            initPlayer();
            streamingManager.onPlay(currentSong);
            btn_play.Play();
        }
    }

    /**
     * Callbacks are registered only while the screen is visible, so the view updates below never
     * arrive while it is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (streamingManager != null)
            streamingManager.subscribesCallBack(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (streamingManager != null)
            streamingManager.unSubscribeCallBack();
    }

    /**
     * Unsubscribes again in case onStop did not run; an exception here is only logged so that
     * super.onDestroy still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            if (streamingManager != null)
                streamingManager.unSubscribeCallBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Buffering shows the progress spinner and records no play state; playing and paused hide it
     * and set the button; stopped also resets the slider to zero.
     */
    @Override
    public void updatePlaybackState(int state) {
        switch (state) {
            case PlaybackStateCompat.STATE_PLAYING: {
                pgPlayPauseLayout.setVisibility(View.INVISIBLE);
                btn_play.Play();
                if (currentSong != null) currentSong.setPlayState(PlaybackStateCompat.STATE_PLAYING);
            }
            break;

            case PlaybackStateCompat.STATE_PAUSED: {
                pgPlayPauseLayout.setVisibility(View.INVISIBLE);
                btn_play.Pause();
                if (currentSong != null) currentSong.setPlayState(PlaybackStateCompat.STATE_PAUSED);
            }
            break;

            case PlaybackStateCompat.STATE_BUFFERING: {
                pgPlayPauseLayout.setVisibility(View.VISIBLE);
                if (currentSong != null) currentSong.setPlayState(PlaybackStateCompat.STATE_NONE);
            }
            break;

            case PlaybackStateCompat.STATE_NONE: {
                currentSong.setPlayState(PlaybackStateCompat.STATE_NONE);
            }
            break;

            case PlaybackStateCompat.STATE_STOPPED: {
                pgPlayPauseLayout.setVisibility(View.INVISIBLE);
                btn_play.Pause();
                audioPg.setValue(0);
                if (currentSong != null) currentSong.setPlayState(PlaybackStateCompat.STATE_NONE);
            }
            break;

        }
    }

    /**
     * At the end of playback both labels and the slider return to their starting values.
     */
    @Override
    public void playSongComplete() {
        time_progress_slide.setText("00.00");
        time_total_slide.setText("00.00");
        audioPg.setValue(0);
    }

    /**
     * The manager reports the position in milliseconds; it moves the slider and refreshes the
     * elapsed label.
     */
    @Override
    public void currentSeekBarPosition(int progress) {
        Log.d("progress", "" + progress);
        audioPg.setValue(progress);
        setPGTime(progress);
    }

    /**
     * Shows "00.00" when there is no song or the position equals the stored duration value;
     * otherwise it shows the whole seconds of the position, so 65000 gives "01:05". Before the
     * duration probe answers, parsing the null duration throws NumberFormatException, which is
     * caught, and the label is left unchanged.
     */
    private void setPGTime(int progress) {
        try {
            int pr = progress;
            String linePG;

            if (currentSong == null || progress == Long.parseLong(currentSong.getMediaDuration()))
                linePG = "00.00";
            else
                linePG = DateUtils.formatElapsedTime(pr / 1000);

            time_progress_slide.setText(linePG);
            Log.d("progress linePG", "" + progress);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * A user-moved slider value, in milliseconds, becomes a seek, and the periodic position
     * updates are scheduled again afterwards.
     */
    @Override
    public void onValueChanged(int newValue) {
        streamingManager.onSeekTo(newValue);
        streamingManager.scheduleSeekBarUpdate();
        Log.d("progress onValueChanged", "" + newValue);
    }

    /**
     * Empty, like playNext and playPrevious below.
     */
    @Override
    public void playCurrent(int indexP, MediaMetaData currentAudio) {

    }

    @Override
    public void playNext(int indexP, MediaMetaData currentAudio) {

    }

    @Override
    public void playPrevious(int indexP, MediaMetaData currentAudio) {

    }

}
