/*
 * Typed handle for the include_order_confirm layout. It holds the four views a caller uses and
 * offers static factories that inflate the layout or bind a view that already exists. The
 * overloads without a component argument forward DataBindingUtil's default component. It declares
 * no bindable variables.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;

public abstract class IncludeOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView descriptionText;

  /**
   * Only stores the views a subclass supplies. _localFieldCount is passed unchanged to the base
   * class.
   */
  protected IncludeOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout rootLayout, ImageView iconView, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static IncludeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeOrderConfirmBinding>inflateInternal(inflater, R.layout.include_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeOrderConfirmBinding>inflateInternal(inflater, R.layout.include_order_confirm, null, false, component);
  }

  /**
   * Expects a view that was inflated from include_order_confirm. The static factory here is named
   * bindView.
   */
  public static IncludeOrderConfirmBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOrderConfirmBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for the view belongs to include_order_confirm.
    return (IncludeOrderConfirmBinding)bind(component, view, R.layout.include_order_confirm);
  }
}
