package com.example.boom_flutter;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.boom_flutter";
  public static final String BUILD_TYPE = "release";
}
