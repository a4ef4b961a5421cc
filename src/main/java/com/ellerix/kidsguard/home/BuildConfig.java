package com.ellerix.kidsguard.home;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.ellerix.kidsguard.home";
  public static final String BUILD_TYPE = "releaseMutil";
}
