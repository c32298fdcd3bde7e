/*
 * Defines the typed view holder for the one-key login dialog layout, including its agreement check
 * box and policy text, plus the OneKeyLoginViewModel slot that the concrete subclass binds. Every
 * static inflate and bind overload resolves to ViewDataBinding with R.layout.dialog_one_key_login,
 * either creating the view tree or wrapping one already inflated. The view model is written only
 * through the abstract setViewModel, whose implementation decides how the views refresh.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.OneKeyLoginViewModel;

public abstract class DialogOneKeyLoginBinding extends ViewDataBinding {

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView otherLoginTypeText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView policyText;

  /**
   * Nullable until setViewModel is called. Writing the field directly bypasses whatever rebind
   * scheduling setViewModel performs.
   */
  @Bindable
  protected OneKeyLoginViewModel viewModel;

  /**
   * Views arrive already resolved by the subclass. _localFieldCount tells the base how many
   * observable slots to allocate listeners for.
   */
  protected DialogOneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, CheckBox agreeCheckBox, ConstraintLayout rootLayout, ImageView closeImage,
      ImageView logoImage, TextView titleText, TextView otherLoginTypeText, TextView phoneNumberText,
      TextView policyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.agreeCheckBox = agreeCheckBox;
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.otherLoginTypeText = otherLoginTypeText;
    this.phoneNumberText = phoneNumberText;
    this.policyText = policyText;
  }

  public abstract void setViewModel(@Nullable OneKeyLoginViewModel viewModel);

  @Nullable
  public OneKeyLoginViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only provides layout params, and the caller must add
    // the root view itself.
    return ViewDataBinding.<DialogOneKeyLoginBinding>inflateInternal(inflater, R.layout.dialog_one_key_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view has no parent layout
    // params.
    return ViewDataBinding.<DialogOneKeyLoginBinding>inflateInternal(inflater, R.layout.dialog_one_key_login, null, false, component);
  }

  public static DialogOneKeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogOneKeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from dialog_one_key_login.
    return (DialogOneKeyLoginBinding)bind(component, view, R.layout.dialog_one_key_login);
  }
}
