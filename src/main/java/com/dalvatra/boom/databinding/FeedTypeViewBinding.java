/*
 * Base binding for the feed_type_view layout: it exposes the layout's RecyclerView and one
 * bindable click handler that a subclass applies. The inflate overloads inflate
 * R.layout.feed_type_view, and bind wraps an existing view from that layout. The forms without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.boom.R;

public abstract class FeedTypeViewBinding extends ViewDataBinding {
  /**
   * getClickHandler returns this as stored; only the subclass setter passes it on to the views.
   */
  @Bindable
  protected View.OnClickListener clickHandler;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the list view that the caller has already looked up; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FeedTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static FeedTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<FeedTypeViewBinding>inflateInternal(inflater, R.layout.feed_type_view, root, attachToRoot, component);
  }

  @NonNull
  public static FeedTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FeedTypeViewBinding>inflateInternal(inflater, R.layout.feed_type_view, null, false, component);
  }

  public static FeedTypeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedTypeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view instead of inflating a new one.
    return (FeedTypeViewBinding)bind(component, view, R.layout.feed_type_view);
  }
}
