/*
 * Provides the typed holder for the feedback-type badge layout. It holds one title view and two
 * bindable variables, a FeedType companion and a boxed type index, which a subclass sets through
 * abstract setters. The static inflate overloads inflate that layout with or without a parent and
 * a binding component, and bind wraps a view that already exists. The non-deprecated forms supply
 * the default component.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.enums.FeedType;

public abstract class FeedbackTypeWidgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  protected FeedType.Companion mFeedType;

  /**
   * The index is boxed, so it can be null; the concrete binding unboxes null as 0.
   */
  @Bindable
  protected Integer mTypeIndex;

  protected FeedbackTypeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setFeedType(@Nullable FeedType.Companion feedType);

  @Nullable
  public FeedType.Companion getFeedType() {
    return mFeedType;
  }

  /**
   * The history row passes an int issue type here, and Java autoboxes it.
   */
  public abstract void setTypeIndex(@Nullable Integer typeIndex);

  @Nullable
  public Integer getTypeIndex() {
    return mTypeIndex;
  }

  /**
   * attachToRoot decides whether the badge is added to root or only takes root's layout
   * parameters.
   */
  @NonNull
  public static FeedbackTypeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackTypeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackTypeWidgetBinding>inflateInternal(inflater, R.layout.feed_back_type_widget, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackTypeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackTypeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackTypeWidgetBinding>inflateInternal(inflater, R.layout.feed_back_type_widget, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating again.
   */
  public static FeedbackTypeWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackTypeWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackTypeWidgetBinding)bind(component, view, R.layout.feed_back_type_widget);
  }
}
