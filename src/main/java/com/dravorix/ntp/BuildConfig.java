package com.dravorix.ntp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.dravorix.ntp";

  public static final String BUILD_TYPE = "releaseMutil";
}
