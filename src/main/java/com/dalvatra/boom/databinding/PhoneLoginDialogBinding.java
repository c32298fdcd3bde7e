/*
 * Declares the abstract binding for the dialog_phone_login layout. It exposes public references to
 * the layout's buttons, phone input, agreement checkbox, images and texts, plus two bindable
 * variables: a PhoneLoginViewModel and a BoomSkinConfig.Companion. Every static inflate and bind
 * overload passes that layout id to ViewDataBinding, which builds the concrete subclass for the
 * layout. That subclass supplies the views through the protected constructor and implements the
 * two abstract setters that store and rebind the variables.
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
import com.dalvatra.boom.library.BoomSkinConfig;
import com.dalvatra.boom.viewmodel.PhoneLoginViewModel;
import com.dalvatra.boom.widget.ForceInvalidateEditText;

/**
 * 手机号登录
 */
public abstract class PhoneLoginDialogBinding extends ViewDataBinding {
  @Bindable
  protected PhoneLoginViewModel mViewModel;

  @Bindable
  protected BoomSkinConfig.Companion mSkinConfig;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView btnGuestLogin;

  @NonNull
  public final Button sendCodeButton;

  @NonNull
  public final ForceInvalidateEditText phoneNumberInput;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView clearPhoneImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView hintText;

  /**
   * The parameter order differs from the field declaration order, so subclasses must pass each
   * view in this parameter order. _localFieldCount sizes the base class's table of observed
   * sources.
   */
  protected PhoneLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, TextView btnGuestLogin, Button sendCodeButton,
      CheckBox agreementCheckBox, ConstraintLayout rootLayout, ImageView closeImage,
      ForceInvalidateEditText phoneNumberInput, ImageView clearPhoneImage, ImageView logoImage,
      TextView userAgreementText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.btnGuestLogin = btnGuestLogin;
    this.sendCodeButton = sendCodeButton;
    this.agreementCheckBox = agreementCheckBox;
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.phoneNumberInput = phoneNumberInput;
    this.clearPhoneImage = clearPhoneImage;
    this.logoImage = logoImage;
    this.userAgreementText = userAgreementText;
    this.hintText = hintText;
  }

  /**
   * The concrete binding decides how a new skin config is stored and when the views are rebound.
   */
  public abstract void setSkinConfig(@Nullable BoomSkinConfig.Companion skinConfig);

  @Nullable
  public BoomSkinConfig.Companion getSkinConfig() {
    // Returns the field as it currently stands; it is null until subclass code assigns it.
    return mSkinConfig;
  }

  public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);

  @Nullable
  public PhoneLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhoneLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil. With attachToRoot false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static PhoneLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_phone_login and binds the result, returning it as this type.
    return ViewDataBinding.<PhoneLoginDialogBinding>inflateInternal(inflater, R.layout.dialog_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, with the given binding component passed as Object.
   */
  @NonNull
  @Deprecated
  public static PhoneLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the layout's root gets no parent layout parameters.
    return ViewDataBinding.<PhoneLoginDialogBinding>inflateInternal(inflater, R.layout.dialog_phone_login, null, false, component);
  }

  public static PhoneLoginDialogBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_phone_login, such as one set as a dialog's content,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as Object.
   */
  @Deprecated
  public static PhoneLoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_phone_login.
    return (PhoneLoginDialogBinding)bind(component, view, R.layout.dialog_phone_login);
  }
}
