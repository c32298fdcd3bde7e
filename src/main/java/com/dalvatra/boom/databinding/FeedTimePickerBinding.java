/*
 * Base binding for the feed_time_picker layout: it keeps two buttons, two RecyclerViews for dates
 * and times, a divider and a title text as final fields, plus one bindable click handler whose
 * setter a subclass implements. The inflate overloads inflate R.layout.feed_time_picker, and bind
 * attaches to a view already inflated from it. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.boom.R;

public abstract class FeedTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView timeList;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass setter stores the handler here, and getClickHandler returns it as is, even before
   * the buttons have received it.
   */
  @Bindable
  protected View.OnClickListener clickHandler;

  /**
   * cancelButton and confirmButton share a type, as do dateList and timeList, so only the argument
   * order decides which view goes into which field.
   */
  protected FeedTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, RecyclerView dateList, View divider,
      RecyclerView timeList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dateList = dateList;
    this.divider = divider;
    this.timeList = timeList;
    this.titleText = titleText;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static FeedTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated picker is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<FeedTimePickerBinding>inflateInternal(inflater, R.layout.feed_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FeedTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FeedTimePickerBinding>inflateInternal(inflater, R.layout.feed_time_picker, null, false, component);
  }

  public static FeedTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view instead of inflating a new one.
    return (FeedTimePickerBinding)bind(component, view, R.layout.feed_time_picker);
  }
}
