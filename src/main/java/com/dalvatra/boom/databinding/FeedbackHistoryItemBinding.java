/*
 * Provides the typed view holder for the feedback-history row layout. The three bound views are
 * exposed as final fields, and the two bindable variables are stored by a subclass through
 * abstract setters and read back through getters. The static inflate overloads all resolve to the
 * same layout resource: the non-deprecated forms pass the default binding component to the
 * deprecated forms, which do the inflation. Bind wraps a view that has already been inflated
 * instead of inflating a new one.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.enums.FeedType;
import com.dalvatra.boom.model.FeedbackHistoryRes;

public abstract class FeedbackHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView createdTime;

  @NonNull
  public final TextView issueTitle;

  @NonNull
  public final ImageView statusIcon;

  @Bindable
  protected FeedType.Companion mFeedType;

  @Bindable
  protected FeedbackHistoryRes mFeedbackHistory;

  /**
   * The views arrive in a different order (title, icon, time) from the field declarations. Each is
   * assigned by name, so only the caller's argument order has to match.
   */
  protected FeedbackHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView issueTitle, ImageView statusIcon, TextView createdTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createdTime = createdTime;
    this.issueTitle = issueTitle;
    this.statusIcon = statusIcon;
  }

  public abstract void setFeedType(@Nullable FeedType.Companion feedType);

  @Nullable
  public FeedType.Companion getFeedType() {
    return mFeedType;
  }

  public abstract void setFeedbackHistory(@Nullable FeedbackHistoryRes feedbackHistory);

  @Nullable
  public FeedbackHistoryRes getFeedbackHistory() {
    return mFeedbackHistory;
  }

  /**
   * With attachToRoot true the row is added to root. With false, root only supplies layout
   * parameters, which is the usual choice for list items.
   */
  @NonNull
  public static FeedbackHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackHistoryItemBinding>inflateInternal(inflater, R.layout.feed_back_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackHistoryItemBinding>inflateInternal(inflater, R.layout.feed_back_history_item, null, false, component);
  }

  /**
   * Use this only on a view inflated from this same layout; it wraps that view without inflating
   * again.
   */
  public static FeedbackHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackHistoryItemBinding)bind(component, view, R.layout.feed_back_history_item);
  }
}
