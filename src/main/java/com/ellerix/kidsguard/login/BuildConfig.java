package com.ellerix.kidsguard.login;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ellerix.kidsguard.login";
  public static final String BUILD_TYPE = "releaseMutil";
}
