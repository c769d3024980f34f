/*
 * Holds custom permission name strings as constants, grouped in the nested permission class, so
 * code can refer to them by name.
 */
package com.sun.zhaobingmm;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.sun.zhaobingmm.permission.JPUSH_MESSAGE";
    public static final String C2D_MESSAGE = "com.hyphenate.chatuidemo.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.hyphenate.chatuidemo.permission.MIPUSH_RECEIVE";
  }
}
