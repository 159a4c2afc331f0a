package it.orsozoxi.android.orsonotes;

/** Build constants of the notes module (named by the app's crash-report configuration). */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.orsozoxi";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = com.app.orsozoxi.BuildConfig.VERSION_CODE;
  public static final String VERSION_NAME = com.app.orsozoxi.BuildConfig.VERSION_NAME;
}
