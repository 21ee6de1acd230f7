/*
 * Maps each data-binding variable name to a fixed int id, with _all at 0 and the eight named
 * variables numbered 1 to 8 in name order.
 */
package com.gartanix.appbaselibrary;

public class BR {
  public static final int _all = 0;

  public static final int bindResultViewMode = 1;

  public static final int bindViewMode = 2;

  public static final int firstSetViewMode = 3;

  public static final int mViewMode = 4;

  public static final int mainViewMode = 5;

  public static final int mainViewMode2 = 6;

  public static final int setModeViewMode = 7;

  public static final int settingViewMode = 8;
}
