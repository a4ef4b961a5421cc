package com.ellerix.kidsguard.util;

public final class BuildConfig {
    public static final String BUILD_TYPE = "releaseMutil";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.ellerix.kidsguard.util";
}
