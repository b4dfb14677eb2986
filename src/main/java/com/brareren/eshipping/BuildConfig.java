package com.brareren.eshipping;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.brareren.eshipping";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 11800;

  public static final String VERSION_NAME = "1.18.0";
}
