/*
 * Defines the typed view holder for the one-key binding dialog layout. It keeps final references
 * to the layout's button, images, container and text views, plus the OneKeyBindingViewModel that
 * the concrete subclass binds into them. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.dialog_one_key_binding, so callers get
 * this type whether they create the view tree or wrap one already inflated. The view model is
 * stored here but is written only through the abstract setViewModel, whose implementation marks
 * the binding dirty and schedules the rebind.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.OneKeyBindingViewModel;

public abstract class DialogOneKeyBinding extends ViewDataBinding {

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final TextView otherLoginTitleText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userAgreementText;

  /**
   * The subclass's binding pass reads this field. Assigning it directly skips the dirty marking
   * that setViewModel performs, so the views would not refresh.
   */
  @Bindable
  protected OneKeyBindingViewModel viewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * slots the subclass watches, and the base uses it to size its listener table.
   */
  protected DialogOneKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, ConstraintLayout rootLayout, ImageView closeImage, ImageView logoImage,
      LinearLayout policyLayout, TextView descriptionText, TextView iconText,
      TextView otherLoginTitleText, TextView phoneNumberText, TextView titleText,
      TextView userAgreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.logoImage = logoImage;
    this.policyLayout = policyLayout;
    this.descriptionText = descriptionText;
    this.iconText = iconText;
    this.otherLoginTitleText = otherLoginTitleText;
    this.phoneNumberText = phoneNumberText;
    this.titleText = titleText;
    this.userAgreementText = userAgreementText;
  }

  public abstract void setViewModel(@Nullable OneKeyBindingViewModel viewModel);

  @Nullable
  public OneKeyBindingViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogOneKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's process-wide default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogOneKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // view is not added to it.
    return ViewDataBinding.<DialogOneKeyBinding>inflateInternal(inflater, R.layout.dialog_one_key_binding, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no parent layout params and stays detached.
    return ViewDataBinding.<DialogOneKeyBinding>inflateInternal(inflater, R.layout.dialog_one_key_binding, null, false, component);
  }

  public static DialogOneKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogOneKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from dialog_one_key_binding. The cast assumes the view
    // came from that layout.
    return (DialogOneKeyBinding)bind(component, view, R.layout.dialog_one_key_binding);
  }
}
