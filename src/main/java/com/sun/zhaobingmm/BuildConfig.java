package com.sun.zhaobingmm;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sun.zhaobingmm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 66;
  public static final String VERSION_NAME = "5.0.6";
  public static final int startImageVersion = 1;
}
