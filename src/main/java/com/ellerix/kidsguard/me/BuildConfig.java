package com.ellerix.kidsguard.me;

public final class BuildConfig {
  public static final String BUILD_TYPE = "releaseMutil";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ellerix.kidsguard.me";
  public static final String CONTACT_US_URL = "https://vendor.example/contact-us/";
  public static final String CONTACT_US_EMAIL = "support@vendor.example";
  public static final String COPYRIGHT = "@ 2022 vendor.example All rights reserved";
  public static final Integer HOT_TIPS_PID = 88;
}
