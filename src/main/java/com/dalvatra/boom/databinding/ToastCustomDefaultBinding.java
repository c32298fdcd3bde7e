/*
 * Defines the typed holder for the custom default toast layout, exposing only its message text
 * view. The static inflate overloads create the view tree from R.layout.toast_cutom_default, with
 * or without a parent, and the bind overloads wrap a tree already inflated from it. There is no
 * bindable variable, so callers set the message text on messageText directly.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;

public abstract class ToastCustomDefaultBinding extends ViewDataBinding {

  @NonNull
  public final TextView messageText;

  /**
   * The message view comes from the subclass's slot array. _localFieldCount sizes the base's
   * observable listener table.
   */
  protected ToastCustomDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  @NonNull
  public static ToastCustomDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ToastCustomDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<ToastCustomDefaultBinding>inflateInternal(inflater, R.layout.toast_cutom_default, root, attachToRoot, component);
  }

  @NonNull
  public static ToastCustomDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ToastCustomDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the toast view gets no parent layout params.
    return ViewDataBinding.<ToastCustomDefaultBinding>inflateInternal(inflater, R.layout.toast_cutom_default, null, false, component);
  }

  public static ToastCustomDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ToastCustomDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from toast_cutom_default.
    return (ToastCustomDefaultBinding)bind(component, view, R.layout.toast_cutom_default);
  }
}
