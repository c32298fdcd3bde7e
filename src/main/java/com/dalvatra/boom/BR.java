/*
 * Holds the integer ids that layouts and observables use to name bindable properties. Each value
 * must match the name stored for it in InnerBrLookup of com.dalvatra.boom.DataBinderMapperImpl,
 * because convertBrIdToString reads names from there and not from these fields.
 */
package com.dalvatra.boom;

/**
 * Variable and property ids of the SDK's layouts. Ids 0-16 are the app's table (see
 * com.example.boom_flutter.DataBinderMapperImpl); the names the bindings use beyond it follow.
 */
public class BR {
  public static final int _all = 0;
  public static final int boomSkinConfig = 1;
  public static final int click = 2;
  public static final int clickListener = 3;
  public static final int companion = 4;
  public static final int data = 5;
  public static final int feedData = 6;
  public static final int feedType = 7;
  public static final int innerLayout = 8;
  public static final int item = 9;
  public static final int option = 10;
  public static final int replyData = 11;
  public static final int selected = 12;
  public static final int showDivider = 13;
  public static final int showOption = 14;
  public static final int title = 15;
  public static final int viewModel = 16;
  /**
   * Ids from 17 on exist only here, so the adapters library's BR class has no field for them.
   */
  public static final int background = 17;
  public static final int clickHandler = 18;
  public static final int dividerVisible = 19;
  public static final int feedbackDetail = 20;
  public static final int feedbackHistory = 21;
  public static final int feedbackReply = 22;
  public static final int listener = 23;
  public static final int retryEnabled = 24;
  public static final int selectedCount = 25;
  public static final int skinConfig = 26;
  public static final int subtitle = 27;
  public static final int subtitleVisible = 28;
  public static final int titleClickHandler = 29;
  public static final int typeIndex = 30;
  /**
   * 31 is the highest id. A new property takes 32 and also needs its own entry in InnerBrLookup.
   */
  public static final int lifecycle = 31;
}
