/*
 * Runs the app's home screen: a side drawer menu, today's Gregorian and Coptic dates, a rotating
 * wheel of sections that opens other screens, a floating action menu, and holiday snow in late
 * December and early January. onCreate builds the views, then starts the database copy in the
 * background behind a progress dialog. It also asks for the overlay permission and then the
 * notification permission; the daily 11:00 alarm is stored only once the overlay permission is
 * held. The daily-message dialog shows one random cell from a spreadsheet asset and keeps it in
 * preferences for the rest of that calendar day. onActivityResult handles request code 1234 for
 * the overlay settings screen and passes every other result to the Facebook CallbackManager.
 */
package com.app.orsozoxi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Alarm.Alarm;
import com.app.orsozoxi.Alarm.Database.Database;
import com.app.orsozoxi.Alarm.Services.AlarmServiceBroadcastReciever;
import com.app.orsozoxi.Beans.DailyMsg;
import com.app.orsozoxi.Beans.RandomDaily;
import com.app.orsozoxi.BibleDataBase.UseDatabaseHandler;
import com.app.orsozoxi.Others.FileExcel;
import com.app.orsozoxi.Others.RateThisApp;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Views.CircleImageView;
import com.app.orsozoxi.Views.CircleLayout;
import com.app.orsozoxi.Views.SnowFlakesLayout;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.github.clans.fab.FloatingActionMenu;
import com.ibm.icu.util.CopticCalendar;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import it.orsozoxi.android.orsonotes.NotesMainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class MainActivity extends BaseActivity implements CircleLayout.OnItemSelectedListener, CircleLayout.OnItemClickListener, CircleLayout.OnRotationFinishedListener, CircleLayout.OnCenterClickListener, View.OnClickListener {

    /**
     * Created only in postStartUseOrsozoxi; onActivityResult forwards non-overlay results here so
     * the share dialog's callback can fire.
     */
    CallbackManager mCallbackManager;

    /**
     * Label under the wheel; initView fills it with the starting item's name and onItemSelected
     * replaces it on each selection.
     */
    private TextView selectedTextView;
    /**
     * Message of the day, shared between manageDailyMessage and its share button, which reads the
     * field when the button is clicked.
     */
    String msg = "";
    /**
     * Set by initChristmas; onStop and onResume read it to decide whether to stop or restart the
     * snow animation.
     */
    boolean isShowCanta = false;
    private FloatingActionMenu mHomeFloatingActionMenu;
    /**
     * Assigned only inside the holiday window, so outside that window it stays null and the
     * lifecycle null checks skip it.
     */
    private SnowFlakesLayout snowFlakesLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final SimpleSideDrawer slide_me;
        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.app_name);
        Button slide = findViewById(R.id.btn_slide);
        slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        slide.setVisibility(View.VISIBLE);

        // Must run before the adapter is built, because the adapter reads the header and child
        // lists that this call fills in on Slider.
        Slider.prepareListData(MainActivity.this);

        ExpandableListView lvExp = findViewById(R.id.lvExp);

        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, MainActivity.this, Slider.listDataHeader, Slider.listDataChild);

        // setting list adapter
        lvExp.setAdapter(listAdapter);

        slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slide_me.toggleLeftDrawer();
            }
        });

        // The header icon is hidden by default in the shared layout; this screen shows it and
        // opens the daily message on tap.
        findViewById(R.id.iv_daily_message).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_daily_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manageDailyMessage();
            }
        });


        TextView melodyTv=findViewById(R.id.tv_melady);
        TextView copticTv=findViewById(R.id.tv_cop);

        Calendar cal = Calendar.getInstance();
        String dayWeek;
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and MONTH runs from 0 for January,
        // which is why the month gets +1 below.
        int di1 = cal.get(Calendar.DAY_OF_WEEK);
        int di2 = cal.get(Calendar.DAY_OF_MONTH);
        int di3 = cal.get(Calendar.MONTH);
        int di4 = cal.get(Calendar.YEAR);
        cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
        dayWeek = dayOfWeek(di1);

        // ICU's CopticCalendar has 13 months with a 0-based MONTH, so coptdi3+1 gives the 1..13
        // range that getmonthCoptic expects.
        CopticCalendar coptCal= new CopticCalendar();
        int coptdi3 = coptCal.get(Calendar.MONTH);
        int coptdi4 = coptCal.get(Calendar.YEAR);
        int coptdi2 = coptCal.get(Calendar.DAY_OF_MONTH);


        // The weekday goes through two lookups: for example DAY_OF_WEEK 2 becomes "Mon", then the
        // R.string.mon text; the month goes from MONTH 4 to 5, then R.string.m_5.
        melodyTv.setText(dayOfWeekArabic(dayWeek)+" "+di2+" "+getmonthArabic(di3+1)+" "+di4);
        copticTv.setText(coptdi2+" "+getmonthCoptic(coptdi3+1)+" "+coptdi4);

        initView();
        // Without the overlay permission, the settings screen opens with request code 1234 and the
        // alarm setup waits for onActivityResult; with it, both follow-up steps run right away.
        if (!Settings.canDrawOverlays(this)) {

            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 1234);

        } else {
            checkFirstTimeRandom();
            askNotificationPermission();
        }

        // Runs after the overlay branch, and before postStartUseOrsozoxi could create a share
        // dialog.
        FacebookSdk.sdkInitialize(getApplicationContext());
        initFloating();
        initChristmas();
        // The rate prompt is set up only when the app reports a Play Store build; onStart shows it
        // under the same condition.
        if (Orsozoxi.isPlay_Store())
            RateThisApp.init(new RateThisApp.Config(3, 5));

        // Runs last, so the layout is in place before the blocking progress dialog covers it.
        copyDatabasesTask();
    }


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; the result callback is empty, so granted and denied are
     * handled the same way.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                    });


    /**
     * POST_NOTIFICATIONS exists only from API 33, so older devices skip all of this; when a
     * rationale is due, the dialog sends the user to the app's system settings page instead of the
     * prompt.
     */
    private void askNotificationPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.notifications_hint));
                    builder.setMessage(getString(R.string.notifications_allow));
                    builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        }
                    });

                    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {}});
                    builder.show();


                } else {
                    // No rationale is due, either on the first request or after a permanent
                    // denial, so the system prompt is launched directly.
                    requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    /**
     * Calendar.MONTH is 0-based, so month 11 is December and 0 is January: snow shows from 25
     * December to 5 January inclusive, e.g. 3 January gives month 0, day 3 < 6, true.
     */
    private void initChristmas() {
        final Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (month == 11 && (day >= 25)) {
            isShowCanta = true;
        } else if (month == 0 && day < 6) {
            isShowCanta = true;
        } else
            isShowCanta = false;

        if (isShowCanta) {
            findViewById(R.id.iv_iceman).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_santa).setVisibility(View.VISIBLE);
            snowFlakesLayout = findViewById(R.id.snowflakelayout);
            snowFlakesLayout.init();
            // Timings are in milliseconds: each flake falls for 10 s, a new one appears every 500
            // ms, and the whole run lasts 3,000,000 ms.
            snowFlakesLayout.setWholeAnimateTiming(3000000);
            snowFlakesLayout.setAnimateDuration(10000);
            snowFlakesLayout.setGenerateSnowTiming(500);
            snowFlakesLayout.setRandomSnowSizeRange(40, 1);
            snowFlakesLayout.setImageResourceID(R.drawable.snow_flakes_pic);
            snowFlakesLayout.setEnableRandomCurving(true);
            snowFlakesLayout.setEnableAlphaFade(true);
            snowFlakesLayout.startSnowing();
            snowFlakesLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops the animation while the screen is hidden; onResume starts it again, so both must
        // keep the same null and season check.
        if (snowFlakesLayout != null && isShowCanta)
            snowFlakesLayout.stopSnowing();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // RateThisApp.onStart is called before showRateDialogIfNeeded on every start, so its
        // launch counting comes before the threshold check set by Config(3, 5).
        if (Orsozoxi.isPlay_Store()) {
            RateThisApp.onStart(this);
            RateThisApp.showRateDialogIfNeeded(this);
        }
    }


    // preparing Databases in the background
    private void copyDatabasesTask() {

        // Shown before the work is queued and not cancelable, so the user cannot reach the menus
        // while the database copy is running.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.plz_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);

        // RxJava 2 fromCallable cannot emit null, so a throwaway false is returned; the value is
        // ignored and only completion matters.
        Observable.fromCallable(() -> {

                    copyDataBases();
                    return false;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(aBoolean -> {
                    // The Rx chain has no disposal, so this runs even if the activity was closed
                    // meanwhile; dismissing a dialog of a finished or destroyed activity can
                    // throw, so those states are skipped and any remaining exception is logged.
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing() && !isDestroyed()) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Runs on the io scheduler; the native sqlcipher library must be loaded before the handler
     * opens encrypted databases.
     */
    private void copyDataBases() {
        System.loadLibrary("sqlcipher");
        UseDatabaseHandler useDB = UseDatabaseHandler.getInstance(MainActivity.this, app.getSqKey(this));
        try {
            // The target folder is under the app's private data directory; an IOException is only
            // logged, so the dialog is still dismissed after a failed copy.
            useDB.CopyDataBaseFromAsset(getApplicationInfo().dataDir + "/database_v2_/");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Facebook share dialog for a link post; the callback only logs success, error or
     * cancel, and needs mCallbackManager to receive activity results to run at all.
     */
    private void postStartUseOrsozoxi() {

        mCallbackManager = CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(this);

        shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result) {


                Log.d("Orso post", "success");
            }

            @Override
            public void onError(FacebookException error) {

                Log.d("Orso post", "error");
            }

            @Override
            public void onCancel() {

                Log.d("Orso post", "cancel");
            }
        });

        ShareLinkContent shareContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://fb.me/000000000000000"))
                .setContentTitle(getString(R.string.app_name))
                .setImageUrl(Uri.parse("https://www.daily-app.example/wp-content/uploads/2015/06/Icon-40@3x.png"))
                .setContentDescription("Now,"+" "+"I"+" "+"'"+"m"+" "+"using"+" "+"Orsozoxi"+" "+"+"+" "+"Katamaras"+" "+"App")
                .build();

        shareDialog.show(shareContent);

    }

    /**
     * Code 1234 is the return from the overlay settings screen: the alarm setup runs only if the
     * permission is now held, and the notification prompt runs in both cases.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234){
            if (Settings.canDrawOverlays(this)){
                checkFirstTimeRandom();
                askNotificationPermission();
            } else {
                askNotificationPermission();
            }
        }else {
            // A result code of 0 (RESULT_CANCELED) or missing data stops here, before anything is
            // passed to mCallbackManager.
            if (resultCode == 0 || data == null) {
                return;
            }
            mCallbackManager.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * Logs a Base64 SHA-1 digest of each signing certificate of this package; both lookup failures
     * are ignored and nothing is logged.
     */
    private void getKeyHash() {
        // print out the key hash of each signing certificate
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.app.orsozoxi",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // In the Java security API, "SHA" is the SHA-1 algorithm name; a new digest is
                // created per certificate so digest() starts from an empty state each time.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    /**
     * This activity is the wheel's select, click, rotation-end and center listener; the label
     * starts with the name of whichever item the layout reports as selected.
     */
    private void initView() {
        CircleLayout circleLayout = findViewById(R.id.main_circle_layout);
        circleLayout.setOnItemSelectedListener(this);
        circleLayout.setOnItemClickListener(this);
        circleLayout.setOnRotationFinishedListener(this);
        circleLayout.setOnCenterClickListener(this);
        selectedTextView = findViewById(R.id.main_selected_textView);
        // The selected item is cast to CircleImageView to read its name, so every wheel child must
        // be of that type.
        selectedTextView.setText(((CircleImageView) circleLayout.getSelectedItem()).getName());
    }

    /**
     * The main button toggles the menu with animation, and tapping outside also closes it; the
     * three item buttons send their clicks to onClick.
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

        findViewById(R.id.fb_about).setOnClickListener(this);
        findViewById(R.id.fb_share).setOnClickListener(this);
        findViewById(R.id.fb_follow).setOnClickListener(this);
    }

    /**
     * Each item closes the menu first, so the menu is not left open when the user comes back to
     * this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_about:
                mHomeFloatingActionMenu.toggle(false);
                startActivity(new Intent(this, MainActivity_About.class));
                break;
            case R.id.fb_follow:
                mHomeFloatingActionMenu.toggle(false);
                // The follow screen opens 500 ms after the tap, the same delay the wheel items
                // use.
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        Intent intentIndex = new Intent(MainActivity.this, Follow_options.class);
                        startActivity(intentIndex);
                    }
                };
                handler.postDelayed(r, 500);
                break;
            case R.id.fb_share:
                mHomeFloatingActionMenu.toggle(false);
                // Shares the app name and a store link as plain text through the app helper.
                app.shareText(this, getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=com.app.orsozoxi");
                break;
        }

    }

    @Override
    public void onCenterClick() {
    }

    /**
     * After a rotation stops, the item spins one full turn around its own center in 250 ms and the
     * home background switches to its selected drawable.
     */
    @Override
    public void onRotationFinished(View view, String currentItemName) {
        RotateAnimation glowAnimation = new RotateAnimation(0.0f, +360.0f,
                view.getWidth() / 2, view.getHeight() / 2);
        glowAnimation.setDuration(250);
        view.startAnimation(glowAnimation);
        findViewById(R.id.Relative_home_main).setBackgroundResource(R.drawable.back_selected);

    }

    /**
     * Every section except messages opens after a 500 ms postDelayed, and most slide in from the
     * left; a new Handler is created for each tap, bound to the main looper.
     */
    @Override
    public void onItemClick(View view, String currentItemName) {
        switch (view.getId()) {
            case R.id.main_biblee:
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        Intent intentIndex = new Intent(MainActivity.this, Bible_options.class);
                        // The Bible options screen is told with extra "type2" = "bib" which
                        // content to open.
                        intentIndex.putExtra("type2","bib");
                        startActivity(intentIndex);
                        overridePendingTransition(R.anim.slide_in_left,
                                R.anim.empty);
                    }
                };
                handler.postDelayed(r, 500);
                break;
            case R.id.main_mangalyaa:
                handler = new Handler();
                r = new Runnable() {
                    public void run() {
                        Intent intentIndex = new Intent(MainActivity.this, mangalya_options.class);
                        startActivity(intentIndex);
                        overridePendingTransition(R.anim.slide_in_left,
                                R.anim.empty);
                    }
                };
                handler.postDelayed(r, 500);

                break;
            case R.id.main_note_book:
                handler = new Handler();
                r = new Runnable() {
                    public void run() {
                        Intent intentIndex = new Intent(MainActivity.this, NotesMainActivity.class);
                        startActivity(intentIndex);
                    }
                };
                handler.postDelayed(r, 500);
                break;
            case R.id.main_gwhara:
                handler = new Handler();
                r = new Runnable() {
                    public void run() {
                        Intent intentIndex = new Intent(MainActivity.this, gawhara_options.class);
                        startActivity(intentIndex);
                        overridePendingTransition(R.anim.slide_in_left,
                                R.anim.empty);
                    }
                };
                handler.postDelayed(r, 500);

                break;
            case R.id.main_media:
                handler = new Handler();
                r = new Runnable() {
                    public void run() {
                        Intent intentIndex = new Intent(MainActivity.this, Media_options.class);
                        startActivity(intentIndex);
                        overridePendingTransition(R.anim.slide_in_left,
                                R.anim.empty);
                    }
                };
                handler.postDelayed(r, 500);

                break;
            // Messages opens at once, with no delay and the default transition.
            case R.id.main_messagess:
                startActivity(new Intent(this, TabMessagesActivity.class));
                break;
        }
    }

    /**
     * Clears the selected state on all six wheel items; only the label is updated to the new
     * item's name.
     */
    @Override
    public void onItemSelected(View view, String currentItemName) {
        selectedTextView.setText(currentItemName);
        findViewById(R.id.main_biblee).setSelected(false);
        findViewById(R.id.main_gwhara).setSelected(false);
        findViewById(R.id.main_mangalyaa).setSelected(false);
        findViewById(R.id.main_media).setSelected(false);
        findViewById(R.id.main_note_book).setSelected(false);
        findViewById(R.id.main_messagess).setSelected(false);

    }


    @Override
    protected void onResume() {
        // Records this activity in AppLeftSlider before super.onResume, then restarts the snow
        // that onStop paused.
        AppLeftSlider.setCurrentActivity(this);
        if (snowFlakesLayout != null && isShowCanta)
            snowFlakesLayout.startSnowing();

        super.onResume();

    }

    /**
     * When no RandomDaily is saved, an 11:00 daily alarm is stored and scheduled, then hours=11 is
     * saved. A later run that finds hours=11 deletes every alarm row, saves hours=12, and stores
     * and schedules the same alarm again. From then on hours is 12 and nothing more is done.
     */
    private void checkFirstTimeRandom() {
        RandomDaily shakingBeans = new SavePrefs<>(MainActivity.this, RandomDaily.class).load();
        if (shakingBeans == null) {

            RingtoneManager ringtoneManager = new RingtoneManager(this);
            ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);

            Cursor cursor = ringtoneManager.getCursor();

            // Both arrays are one longer than the cursor so slot 0 can hold the silent entry;
            // cursor row N goes into slot N+1.
            String[] titles = new String[cursor.getCount() + 1];
            titles[0] = getString(R.string.silent);
            String[] paths = new String[cursor.getCount() + 1];
            paths[0] = "";

            if (cursor.moveToFirst()) {
                do {
                    int position = cursor.getPosition();
                    // A null ringtone still fills its slot with an empty title and a warning, so
                    // the arrays keep the same length and order.
                    Ringtone ringtonePos = ringtoneManager.getRingtone(position);

                    if (ringtonePos != null) {
                        titles[position + 1] = ringtonePos.getTitle(this);
                    } else {
                        titles[position + 1] = "";
                        Log.w("MainActivity", "Ringtone at position " + position + " is null!");
                    }

                    Uri ringtoneUri = ringtoneManager.getRingtoneUri(position);
                    paths[position + 1] = (ringtoneUri != null) ? ringtoneUri.toString() : "";

                } while (cursor.moveToNext());
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());

            // Keeps today's date and sets 11:00; seconds and milliseconds stay as they were read
            // from the clock.
            calendar.set(Calendar.HOUR_OF_DAY, 11);
            calendar.set(Calendar.MINUTE, 0);
            Alarm data = new Alarm();
            data.setAlarmActive(true);
            data.setAlarmName(getString(R.string.s_daily_msg));
            data.setAlarmTime(calendar);
            // paths[0] is the slot paired with the silent title, so the alarm is stored with that
            // entry instead of a device tone.
            data.setAlarmTonePath(paths[0]);
            data.setVibrate(true);
            // All seven days are given, so the alarm repeats every day of the week.
            Alarm.Day[] days={Alarm.Day.MONDAY,Alarm.Day.TUESDAY,Alarm.Day.WEDNESDAY,Alarm.Day.THURSDAY,Alarm.Day.FRIDAY,Alarm.Day.SATURDAY,Alarm.Day.SUNDAY};
            data.setDays(days);

            // Database.init is called before create so the static database helper has a context.
            Database.init(getApplicationContext());
            Database.create(data);

            // Scheduling is triggered only after the row exists, so the receiver runs with the new
            // alarm in place.
            callMathAlarmScheduleService();

            // The marker is saved last, so if anything above throws, the next launch runs the
            // first-time branch again.
            SavePrefs savePrefs = new SavePrefs<RandomDaily>(MainActivity.this, RandomDaily.class);
            RandomDaily randomDailynew = new RandomDaily();
            randomDailynew.setHours(11);
            randomDailynew.setMinutes(0);
            savePrefs.save(randomDailynew);

        } else {
            // The saved hour is used as a version mark here, not as an alarm time: 11 means the
            // first setup ran, 12 means the rebuild below already happened.
            final int hours = shakingBeans.getHours();

            if (hours == 11) {
                Database.init(getApplicationContext());
                // Removes every stored alarm, including any the user added, before the daily alarm
                // is recreated.
                Database.deleteAll();
                SavePrefs savePrefs=new SavePrefs<RandomDaily>(this,RandomDaily.class);
                RandomDaily randomDaily=new RandomDaily();
                // Saving 12 before rebuilding means this branch never runs again, even if the
                // steps below fail.
                randomDaily.setHours(12);
                randomDaily.setMinutes(0);
                savePrefs.save(randomDaily);
                RingtoneManager ringtoneManager = new RingtoneManager(this);
                ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);

                Cursor cursor = ringtoneManager.getCursor();

                String[] titles = new String[cursor.getCount() + 1];
                titles[0] = getString(R.string.silent);
                String[] paths = new String[cursor.getCount() + 1];
                paths[0] = "";

                if (cursor.moveToFirst()) {
                    do {
                        int position = cursor.getPosition();
                        Ringtone ringtonePos = ringtoneManager.getRingtone(position);

                        if (ringtonePos != null) {
                            titles[position + 1] = ringtonePos.getTitle(this);
                        } else {
                            titles[position + 1] = "";
                            Log.w("MainActivity", "Ringtone at position " + position + " is null!");
                        }

                        Uri ringtoneUri = ringtoneManager.getRingtoneUri(position);
                        paths[position + 1] = (ringtoneUri != null) ? ringtoneUri.toString() : "";

                    } while (cursor.moveToNext());
                }

                // Same alarm as in the first-time branch: 11:00, silent entry, vibrate, every day.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());

                calendar.set(Calendar.HOUR_OF_DAY, 11);
                calendar.set(Calendar.MINUTE, 0);
                Alarm data = new Alarm();
                data.setAlarmActive(true);
                data.setAlarmName(getString(R.string.s_daily_msg));
                data.setAlarmTime(calendar);
                data.setAlarmTonePath(paths[0]);

                data.setVibrate(true);
                Alarm.Day[] days={Alarm.Day.MONDAY,Alarm.Day.TUESDAY,Alarm.Day.WEDNESDAY,Alarm.Day.THURSDAY,Alarm.Day.FRIDAY,Alarm.Day.SATURDAY,Alarm.Day.SUNDAY};
                data.setDays(days);

                Database.init(getApplicationContext());
                Database.create(data);

                callMathAlarmScheduleService();
            }
        }

    }

    /**
     * Sends an explicit broadcast to AlarmServiceBroadcastReciever with no receiver permission;
     * called after each Database.create in checkFirstTimeRandom.
     */
    protected void callMathAlarmScheduleService()
    {
        Intent intent = new Intent(this, AlarmServiceBroadcastReciever.class);
        sendBroadcast(intent, null);
    }
    /**
     * Takes a 1-based month, 1..12, and returns its month name resource; any other value gives an
     * empty string.
     */
    public String getmonthArabic(int month) {
        if (month == 1) {
            return getString(R.string.m_1);
        } else if (month == 2) {
            return getString(R.string.m_2);
        } else if (month == 3) {
            return getString(R.string.m_3);
        } else if (month == 4) {
            return getString(R.string.m_4);
        } else if (month == 5) {
            return getString(R.string.m_5);
        } else if (month == 6) {
            return getString(R.string.m_6);
        } else if (month == 7) {
            return getString(R.string.m_7);
        } else if (month == 8) {
            return getString(R.string.m_8);
        } else if (month == 9) {
            return getString(R.string.m_9);
        } else if (month == 10) {
            return getString(R.string.m_10);
        } else if (month == 11) {
            return getString(R.string.m_11);
        } else if (month == 12) {
            return getString(R.string.m_12);
        } else {
            return "";
        }
    }

    /**
     * Takes a 1-based Coptic month, 1..13, and returns its name resource; 13 is the short month
     * after the twelfth, and any other value gives an empty string.
     */
    public String getmonthCoptic(int month) {
        if (month == 1) {
            return getString(R.string.c_1);
        } else if (month == 2) {
            return getString(R.string.c_2);
        } else if (month == 3) {
            return getString(R.string.c_3);
        } else if (month == 4) {
            return getString(R.string.c_4);
        } else if (month == 5) {
            return getString(R.string.c_5);
        } else if (month == 6) {
            return getString(R.string.c_6);
        } else if (month == 7) {
            return getString(R.string.c_7);
        } else if (month == 8) {
            return getString(R.string.c_8);
        } else if (month == 9) {
            return getString(R.string.c_9);
        } else if (month == 10) {
            return getString(R.string.c_10);
        } else if (month == 11) {
            return getString(R.string.c_11);
        } else if (month == 12) {
            return getString(R.string.c_12);
        } else if (month == 13) {
            return getString(R.string.c_13);
        } else {
            return "";
        }
    }

    /**
     * Gives fixed English three-letter abbreviations for months 1..12; out-of-range input gives an
     * empty string.
     */
    public String getmonth(int month) {
        if (month == 1) {
            return "jan";
        } else if (month == 2) {
            return "feb";
        } else if (month == 3) {
            return "Mar";
        } else if (month == 4) {
            return "Apr";
        } else if (month == 5) {
            return "May";
        } else if (month == 6) {
            return "Jun";
        } else if (month == 7) {
            return "Jul";
        } else if (month == 8) {
            return "Aug";
        } else if (month == 9) {
            return "Sep";
        } else if (month == 10) {
            return "Oct";
        } else if (month == 11) {
            return "Nov";
        } else if (month == 12) {
            return "Dec";
        }
        return "";
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, 1 = Sunday, to an abbreviation; every value not 1..6 falls
     * through to "Sat".
     */
    private String dayOfWeek(int i) {

        if (i == 1) {

            return "Sun";

        } else if (i == 2) {

            return "Mon";

        } else if (i == 3) {

            return "Tue";

        } else if (i == 4) {

            return "Wed";

        } else if (i == 5) {

            return "Thu";

        } else if (i == 6) {

            return "Fri";


        } else {

            return "Sat";

        }

    }

    /**
     * Takes the abbreviations from dayOfWeek and returns their localized string resource; any
     * unmatched string, like any value from the else branch above, gives Saturday.
     */
    private String dayOfWeekArabic(String day) {

        if (day.equals("Sun")) {

            return getString(R.string.sun);

        } else if (day.equals("Mon")) {

            return getString(R.string.mon);

        } else if (day.equals("Tue")) {

            return getString(R.string.tues);

        } else if (day.equals("Wed")) {

            return getString(R.string.wed);

        } else if (day.equals("Thu")) {

            return getString(R.string.thurs);

        } else if (day.equals("Fri")) {

            return getString(R.string.fri);

        } else {
            return getString(R.string.satur);

        }

    }


    /**
     * Back first closes an open floating menu; only when the menu is closed does it ask whether to
     * leave the app.
     */
    @Override
    public void onBackPressed() {

        // Reads the open state instead of closing the menu every time, so one back press closes
        // the menu and a second one opens the leave dialog.
        if (mHomeFloatingActionMenu.isOpened()) {
            mHomeFloatingActionMenu.toggle(true);
        } else {
            closeAlert();
        }
    }


    /**
     * finish() runs only on the positive button; the negative button has no listener, so the
     * dialog just closes.
     */
    public void closeAlert() {

        new AlertDialog.Builder(MainActivity.this)
                //set icon
                .setIcon(R.drawable.logo)
                //set title
                .setTitle(getString(R.string.leave_app))
                //set message
                .setMessage(getString(R.string.leave_app_question))
                //set positive button
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //set what would happen when positive button is clicked
                        finish();

                    }
                })
                //set negative button
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    /**
     * Picks a new random message when none is saved, when the saved date is on a different day or
     * year, or when the saved date can't be parsed; otherwise the saved message is reused, so each
     * calendar day shows one message.
     */
    private void manageDailyMessage() {

        SavePrefs<DailyMsg> savePrefs = new SavePrefs<>(this, DailyMsg.class);
        DailyMsg saved = savePrefs.load();

        // First use: nothing saved yet, so a message is drawn and stored with the current time.
        if (saved == null) {
            msg = readExcelFileAndReturnRandom();
            setLastMsg(msg, savePrefs);
        } else {
            Calendar cal = Calendar.getInstance();
            Date date = new Date();

            // Must match setLastMsg's pattern exactly: "hh" with "aa" is a 12-hour clock with
            // AM/PM, so "03/14/2024 01:05:00 PM" parses back to 13:05.
            DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
            Date savedDate = null;

            try {
                savedDate = dateFormat.parse(saved.getDateStr());
                Calendar calSaved = Calendar.getInstance();
                calSaved.setTime(savedDate);

                // Day of year and year are compared together, so the same day number in another
                // year still counts as a new day.
                if (cal.get(Calendar.DAY_OF_YEAR) == calSaved.get(Calendar.DAY_OF_YEAR) &&
                        cal.get(Calendar.YEAR) == calSaved.get(Calendar.YEAR)) {
                    msg = saved.getMessage();
                } else {
                    msg = readExcelFileAndReturnRandom();
                    setLastMsg(msg, savePrefs);
                }
            } catch (ParseException e) {
                msg = readExcelFileAndReturnRandom();
                setLastMsg(msg, savePrefs);
                e.printStackTrace();
            }
        }

        // An empty result, from the spreadsheet or from a stored empty message, gets one more
        // random draw; if that is also empty, the dialog shows an empty message.
        if (msg.equals("")) {
            msg = readExcelFileAndReturnRandom();
            setLastMsg(msg, savePrefs);
        }

        // The positive button shares the message with a footer through the system chooser; the
        // negative button only dismisses.
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.logo)
                .setTitle(getString(R.string.s_daily_msg))
                .setMessage(msg)
                .setPositiveButton(getString(R.string.fb_share), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                msg + "\n\n" + getString(R.string.message_from_orsozoxi) + "\n" +
                                        "https://www.daily-app.example/");
                        sharingIntent.setType("text/plain");
                        // The chooser starts with NEW_TASK | CLEAR_TASK flags, so the share target
                        // opens in a separate task.
                        startActivity(Intent.createChooser(sharingIntent, getString(R.string.app_name)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                })
                .setNegativeButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Stores the message with the current time, formatted with the same pattern manageDailyMessage
     * uses to parse it, so the two stay compatible.
     */
    private void setLastMsg(String rand_msg, SavePrefs<DailyMsg> savePrefs) {

        Calendar cal = Calendar.getInstance();
        // Both sides use SimpleDateFormat's default locale, so the AM/PM text written here is the
        // text expected when it is read back.
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");

        DailyMsg dailyMsg = new DailyMsg();
        dailyMsg.setDateStr(dateFormat.format(cal.getTime()));
        dailyMsg.setMessage(rand_msg);

        savePrefs.save(dailyMsg);
    }

    /* Method to check whether external media is mounted read-only. */

    public static boolean isExternalStorageReadOnly() {
        // True only for MEDIA_MOUNTED_READ_ONLY; any other state, including unmounted, gives
        // false.
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /* Method to check whether external media is mounted. */

    public static boolean isExternalStorageAvailable() {
        // True only for a fully mounted, writable state; read-only mounts give false here.
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    // Read data from Excel file
    private String readExcelFileAndReturnRandom() {

        // Returned unchanged when storage is unavailable, when the sheet has no cells, or when any
        // exception is caught below.
        String randomProverb = "";
        // The spreadsheet is read from the APK assets, but the read happens only while external
        // storage is mounted and writable.
        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            String filename = "random.xls";

            //Saving some info...
            ArrayList excels = new ArrayList<>();

            try {
                AssetManager assetManager = getAssets();
                // Opened from assets, so the file must be packaged with the app; a missing file
                // throws IOException, which the catch below logs.
                InputStream inputStream = assetManager.open(filename);

                //work on the excel file ...
                POIFSFileSystem myFileSystem = new POIFSFileSystem(inputStream);
                // HSSF reads the older binary .xls format, and only the first sheet is used.
                HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
                HSSFSheet mySheet = myWorkBook.getSheetAt(0);
                Iterator rowIter = mySheet.rowIterator();
                FileExcel e = new FileExcel();

                // One list for the whole sheet: every cell of every row is added here, and each
                // row's FileExcel holds a reference to this same list.
                ArrayList<String> cellsInfo = new ArrayList<String>();

                int rowno = 0;

                while (rowIter.hasNext()) {
                    e = new FileExcel();
                    e.setRow(rowno);

                    HSSFRow myRow = (HSSFRow) rowIter.next();
                    Iterator cellIter = myRow.cellIterator();
                    HSSFCell myCell;

                    int colno;

                    ArrayList<Integer> cellPositions = new ArrayList<Integer>();

                    while (cellIter.hasNext()) {

                        myCell = (HSSFCell) cellIter.next();
                        // toString gives the cell's displayed text, so number and formula cells
                        // are taken as text too.
                        cellsInfo.add(myCell.toString());
                        colno = myCell.getColumnIndex();
                        cellPositions.add(colno);
                    }

                    e.setCellPos(cellPositions);
                    // Every FileExcel gets the same growing cellsInfo list, while cellPositions is
                    // new for each row and holds only that row's column indexes.
                    e.setCell(cellsInfo);
                    excels.add(e);
                    rowno++;
                }

                Random generator = new Random();
                // The index covers all cells across all rows; for example 40 cells give 0..39.
                // With no cells, nextInt(0) throws IllegalArgumentException, which the catch logs,
                // so an empty string is returned.
                int index = generator.nextInt(cellsInfo.size());

                // check if we have messages
                if (cellsInfo.size() > 0)
                    randomProverb = cellsInfo.get(index);


            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Returned from inside the storage branch whether the read worked or not; on failure
            // it is still the empty string set above.
            return randomProverb;
        }

        return randomProverb;
    }


}
