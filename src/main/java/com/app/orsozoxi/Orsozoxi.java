/*
 * Application class that sets up process-wide services before any screen runs: multidex, the
 * Universal Image Loader, Firebase analytics and Crashlytics, and push messaging. isPlay_Store
 * selects between two setups. The store setup configures a crash screen and Firebase Messaging
 * auto-init. The other setup enables or disables HMS push depending on whether Google Play
 * services are present. A static field holds the selected playlist item so screens can share it
 * without intents.
 */
package com.app.orsozoxi;

import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.app.orsozoxi.Youtube.Beans.PlaylistItemDetails;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.hms.push.HmsMessaging;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import it.orsozoxi.android.orsonotes.OrsoNotes;

import org.acra.annotation.AcraCore;
import org.acra.annotation.AcraToast;

/**
 * ACRA reads build data from the notes library's BuildConfig and shows the crash_toast string when
 * it catches a crash.
 */
@AcraCore(buildConfigClass = it.orsozoxi.android.orsonotes.BuildConfig.class)
@AcraToast(resText = R.string.crash_toast)
public class Orsozoxi extends OrsoNotes {

    private static PlaylistItemDetails selectedPlaylistItem;
    private static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load on API
        // levels without native multidex support.
        MultiDex.install(this);
    }

    private void enableStrictMode() {
        if (isDebugBuild()) {
            // [ VM-Thread policy ]:

            StrictMode.enableDefaults();
        }
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Runs first so the ImageLoader singleton is configured before any screen asks it for an
        // image.
        initImageLoader(getApplicationContext());

        FirebaseApp.initializeApp(this);
        Orsozoxi.activateFireBase(this);



        if (Orsozoxi.isPlay_Store()) {
            // Configures the crash screen for silent background mode, with no error details, no
            // activity tracking and a restart button.
            CaocConfig.Builder.create()
                    .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                    .showErrorDetails(false)
                    .showRestartButton(true)
                    .trackActivities(false)
                    .logErrorOnRestart(true)
                    .errorDrawable(R.mipmap.ic_launcher)
                    .apply();
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        }

        app.updateLanguage(this, "en");
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);


        if (!Orsozoxi.isPlay_Store()) {


            // HMS push is turned on only when Google Play services are missing, and turned off
            // otherwise.
            if (!isGooglePlayServicesAvailable(this)) {
                //Init Push
                HmsMessaging.getInstance(this).setAutoInitEnabled(true);
                HmsMessaging.getInstance(this).turnOnPush();
            } else {
                //Init Push
                HmsMessaging.getInstance(this).setAutoInitEnabled(false);
                HmsMessaging.getInstance(this).turnOffPush();
            }
        }
    }

    public boolean isGooglePlayServicesAvailable(Context activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        // Both user-resolvable and other errors return false; only SUCCESS counts as available.
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {

                return false;
            }
            return false;
        }
        return true;
    }

    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
// Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }


    public static PlaylistItemDetails getSelectedPlaylistItem() {
        return selectedPlaylistItem;
    }

    public static void activateFireBase(Context contex) {
        // Also initializes Firebase, so the method works when called on its own with any context.
        FirebaseApp.initializeApp(contex);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(contex);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }


    /**
     * Stored statically, so the value lives only as long as the process.
     */
    public static void setSelectedPlaylistItem(PlaylistItemDetails selectItem) {
        selectedPlaylistItem = selectItem;
    }

    /**
     * Fixed at true, so onCreate takes the store branch.
     */
    public static boolean isPlay_Store() {
        return true;
    }
}
