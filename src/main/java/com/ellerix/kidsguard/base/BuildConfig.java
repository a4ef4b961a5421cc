package com.ellerix.kidsguard.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ellerix.kidsguard.base";

  public static final String BUILD_TYPE = "releaseMutil";
}
