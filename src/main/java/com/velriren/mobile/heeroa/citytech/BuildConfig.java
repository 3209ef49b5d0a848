package com.velriren.mobile.heeroa.citytech;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velriren.mobile.heeroa.citytech";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "heer";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "2.1";
}
