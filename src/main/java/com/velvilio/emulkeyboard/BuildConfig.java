package com.velvilio.emulkeyboard;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velvilio.emulkeyboard";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 408;
  public static final String VERSION_NAME = "1.4.8.0";
}
