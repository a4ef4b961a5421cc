package com.ellerix.kidsguard.map;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.ellerix.kidsguard.map";
  public static final String BUILD_TYPE = "releaseMutil";
}
