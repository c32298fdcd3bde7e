/*
 * Declares the typed view fields and view-model slot for the verification code input dialog. It
 * also provides the static entry points that inflate R.layout.dialog_verification_code_input or
 * bind a view already inflated from it. The constructor receives every view from the concrete
 * subclass that ViewDataBinding builds. The view model is written only through the abstract
 * setter, so the subclass controls rebinding.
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
import com.dalvatra.boom.viewmodel.VerificationCodeInputModel;
import com.dalvatra.boom.widget.CustomPasswordInputBox;

public abstract class DialogVerificationCodeInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CustomPasswordInputBox passwordInputBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView errorText;

  @Bindable
  protected VerificationCodeInputModel viewModel;

  protected DialogVerificationCodeInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, CustomPasswordInputBox passwordInputBox,
      TextView titleText, TextView descriptionText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    // Typed as CustomPasswordInputBox, so callers reach that widget's own methods without a cast.
    this.passwordInputBox = passwordInputBox;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.errorText = errorText;
  }

  public abstract void setViewModel(@Nullable VerificationCodeInputModel viewModel);

  @Nullable
  public VerificationCodeInputModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVerificationCodeInputBinding>inflateInternal(inflater, R.layout.dialog_verification_code_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root comes back detached.
    return ViewDataBinding.<DialogVerificationCodeInputBinding>inflateInternal(inflater, R.layout.dialog_verification_code_input, null, false, component);
  }

  public static DialogVerificationCodeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVerificationCodeInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (DialogVerificationCodeInputBinding)bind(component, view, R.layout.dialog_verification_code_input);
  }
}
