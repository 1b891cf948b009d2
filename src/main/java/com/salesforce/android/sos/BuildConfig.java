package com.salesforce.android.sos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.salesforce.android.sos";
  public static final String LIBRARY_PACKAGE_NAME = "com.salesforce.android.sos";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "4.0.9";
  // Fields from build type: release
  public static final String GIT_SHA = "8f412463";
  public static final String BUILD_DATE = "4 March 2020";
}
