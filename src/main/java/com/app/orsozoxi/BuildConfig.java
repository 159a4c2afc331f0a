package com.app.orsozoxi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.orsozoxi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playstore_version";
  public static final int VERSION_CODE = 116;
  public static final String VERSION_NAME = "13.3.0";
  public static final boolean IsPlayStore = true;
}
