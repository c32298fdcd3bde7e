/*
 * Holds the integer ids that name bindable properties. Each value must equal the field of the same
 * name in com.dalvatra.boom.BR, which repeats ids 0 to 16, so code using either class passes the
 * same number to a binding.
 */
package androidx.databinding.library.baseAdapters;

/**
 * Property ids of the adapters library, regenerated in the app's id space.
 */
public class BR {
  /**
   * Id 0 stands for every property at once when a change is announced.
   */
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
}
