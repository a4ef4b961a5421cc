package com.ellerix.kidsguard.main;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.ellerix.kidsguard.main";
  public static final String BUILD_TYPE = "releaseMutil";
  public static final Integer HOT_TIPS_PID = 88;
  public static final boolean ADVANCE_CONTROL = true;
  public static final String ADVANCE_URL = "https://panel.example/demo/my-products";
  public static final String DOWNLOAD_URL = "download.example";
}
