package com.ellerix.kidsguard.net;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ellerix.kidsguard.net";
  public static final String BUILD_TYPE = "releaseMutil";
  public static final String BRAND = "RY665KXv4ddptWgW";
}
