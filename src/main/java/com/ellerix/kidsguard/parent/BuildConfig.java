package com.ellerix.kidsguard.parent;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.parent.famiguard";
  public static final String BUILD_TYPE = "releaseMutil";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "3.0.1";
}
