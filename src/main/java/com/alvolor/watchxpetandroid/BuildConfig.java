package com.alvolor.watchxpetandroid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.alvolor.watchxpetandroid";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 10600002;

  public static final String VERSION_NAME = "1.0.60";
}
