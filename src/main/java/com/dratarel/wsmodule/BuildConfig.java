package com.dratarel.wsmodule;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dratarel.wsmodule";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.14";
  public static final boolean ENABLE_CACHING = true;
  public static final boolean ENABLE_LOGGING = false;
}
