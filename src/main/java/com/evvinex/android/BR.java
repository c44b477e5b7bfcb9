/*
 * Integer ids for the data-binding variable names used in layouts;
 * DataBinderMapperImpl.InnerBrLookup maps the same numbers back to names, so an id changed here
 * must change there too.
 */
package com.evvinex.android;

public class BR {
  /**
   * Zero is reserved for _all, which data binding uses to mean every bound property.
   */
  public static final int _all = 0;

  public static final int areaName = 8;

  public static final int areaSize = 13;

  public static final int clickListener = 14;

  public static final int downloadStatus = 11;

  public static final int downloadedAreaViewModel = 12;

  public static final int fragment = 6;

  public static final int fragmentSettings = 7;

  public static final int height = 15;

  public static final int mapImage = 4;

  public static final int mapStyleModel = 2;

  public static final int maxZoom = 1;

  public static final int progress = 10;

  public static final int settingItemModel = 5;

  public static final int settingModel = 9;

  public static final int styleUrl = 3;
}
