/*
 * Base binding for the dialog_binding_phone_number layout: it exposes nine views of that layout as
 * final fields (two buttons, the ForceInvalidateEditText, three icons, a spacer and two text
 * views) and one bindable PhoneNumberBindingViewModel. The abstract setViewModel is left to a
 * subclass, which decides how the model reaches the views; getViewModel only returns the stored
 * reference. Instances come from inflate, which inflates R.layout.dialog_binding_phone_number, or
 * from bind on a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.PhoneNumberBindingViewModel;
import com.dalvatra.boom.widget.ForceInvalidateEditText;

public abstract class DialogBindingPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ForceInvalidateEditText phoneNumberInput;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * Stays null until a subclass assigns it, so getViewModel can return null.
   */
  @Bindable
  protected PhoneNumberBindingViewModel viewModel;

  /**
   * Stores each view as given. Argument order alone decides the fields, because the two buttons,
   * the three image views and the two text views share types, so a swapped argument still
   * compiles.
   */
  protected DialogBindingPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button confirmButton,
      ForceInvalidateEditText phoneNumberInput, ImageView backIcon, ImageView clearIcon,
      ImageView helpIcon, Space spacer, TextView titleText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.phoneNumberInput = phoneNumberInput;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.helpIcon = helpIcon;
    this.spacer = spacer;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  public abstract void setViewModel(@Nullable PhoneNumberBindingViewModel viewModel);

  @Nullable
  public PhoneNumberBindingViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogBindingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated dialog content is added to root; with false root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogBindingPhoneNumberBinding>inflateInternal(inflater, R.layout.dialog_binding_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and takes no layout
    // parameters from one.
    return ViewDataBinding.<DialogBindingPhoneNumberBinding>inflateInternal(inflater, R.layout.dialog_binding_phone_number, null, false, component);
  }

  public static DialogBindingPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindingPhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for this layout id on an existing view instead of inflating a new one.
    return (DialogBindingPhoneNumberBinding)bind(component, view, R.layout.dialog_binding_phone_number);
  }
}
