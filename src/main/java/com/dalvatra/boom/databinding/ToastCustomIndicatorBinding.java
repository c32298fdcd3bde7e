/*
 * Declares the abstract binding for the toast_cutom_indicate layout, exposing its indicator image
 * and content text as public fields. The layout has no bindable variables. The inflate and bind
 * overloads all pass the layout id to ViewDataBinding, which returns the concrete subclass, and
 * that subclass passes the two views into the protected constructor.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;

/**
 * 自定义吐司
 */
public abstract class ToastCustomIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView toastIndicator;

  @NonNull
  public final TextView toastContent;

  /**
   * Subclasses pass the indicator image first and the text second; _localFieldCount tells the base
   * class how many observed sources to track.
   */
  protected ToastCustomIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toastIndicator, TextView toastContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastIndicator = toastIndicator;
    this.toastContent = toastContent;
  }

  @NonNull
  public static ToastCustomIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. When attachToRoot is false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static ToastCustomIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates toast_cutom_indicate and binds it in one step.
    return ViewDataBinding.<ToastCustomIndicatorBinding>inflateInternal(inflater, R.layout.toast_cutom_indicate, root, attachToRoot, component);
  }

  @NonNull
  public static ToastCustomIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits a parent, so the toast view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, with the given binding component passed as Object.
   */
  @NonNull
  @Deprecated
  public static ToastCustomIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root without parent layout parameters.
    return ViewDataBinding.<ToastCustomIndicatorBinding>inflateInternal(inflater, R.layout.toast_cutom_indicate, null, false, component);
  }

  public static ToastCustomIndicatorBinding bind(@NonNull View view) {
    // Wraps a view already inflated from toast_cutom_indicate, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as Object.
   */
  @Deprecated
  public static ToastCustomIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that came from toast_cutom_indicate.
    return (ToastCustomIndicatorBinding)bind(component, view, R.layout.toast_cutom_indicate);
  }
}
