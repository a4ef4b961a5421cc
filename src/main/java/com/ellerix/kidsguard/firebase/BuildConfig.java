package com.ellerix.kidsguard.firebase;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.ellerix.kidsguard.firebase";
  public static final String BUILD_TYPE = "releaseMutil";
}
