package com.talteto.guoxue;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.talteto.guoxue";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jsxy_huawei";
  public static final int VERSION_CODE = 73;
  public static final String VERSION_NAME = "2.7.3";
}
