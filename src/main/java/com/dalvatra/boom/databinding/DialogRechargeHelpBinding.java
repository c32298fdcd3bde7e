/*
 * Declares the typed view fields and view-model slot for the recharge help dialog, plus the static
 * inflate and bind entry points for R.layout.dialog_recharge_help. Two concrete subclasses fill
 * these fields from different view sets, one with a title divider and one without. The view tree
 * being bound therefore determines which subclass is built. Inflation runs through
 * ViewDataBinding.inflateInternal and binding an existing view through ViewDataBinding.bind, and
 * both return that subclass typed as this class.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.RechargeHelpViewModel;

public abstract class DialogRechargeHelpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout customerServiceEmailLayout;

  @NonNull
  public final ConstraintLayout customerServiceTelephoneLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView customerServiceEmailIcon;

  @NonNull
  public final ImageView customerServiceTelephoneIcon;

  @NonNull
  public final TextView customerServiceEmailText;

  @NonNull
  public final TextView customerServiceEmailDescription;

  @NonNull
  public final TextView customerServiceTelephoneText;

  @NonNull
  public final TextView customerServiceTelephoneDescription;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final TextView versionNameText;

  /**
   * Unlike the other views this one is nullable, because the subclass without a divider passes
   * null here. Callers must check it before use.
   */
  @Nullable
  public final View dividerView;

  @Bindable
  protected RechargeHelpViewModel viewModel;

  protected DialogRechargeHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout customerServiceEmailLayout, ConstraintLayout customerServiceTelephoneLayout,
      ImageView backIcon, ImageView customerServiceEmailIcon, ImageView customerServiceTelephoneIcon,
      TextView customerServiceEmailText, TextView customerServiceEmailDescription,
      TextView customerServiceTelephoneText, TextView customerServiceTelephoneDescription,
      TextView helpTitle, TextView versionNameText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerServiceEmailLayout = customerServiceEmailLayout;
    this.customerServiceTelephoneLayout = customerServiceTelephoneLayout;
    this.backIcon = backIcon;
    this.customerServiceEmailIcon = customerServiceEmailIcon;
    this.customerServiceTelephoneIcon = customerServiceTelephoneIcon;
    this.customerServiceEmailText = customerServiceEmailText;
    this.customerServiceEmailDescription = customerServiceEmailDescription;
    this.customerServiceTelephoneText = customerServiceTelephoneText;
    this.customerServiceTelephoneDescription = customerServiceTelephoneDescription;
    this.helpTitle = helpTitle;
    this.versionNameText = versionNameText;
    this.dividerView = dividerView;
  }

  public abstract void setViewModel(@Nullable RechargeHelpViewModel viewModel);

  @Nullable
  public RechargeHelpViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if nothing has been stored.
    return viewModel;
  }

  @NonNull
  public static DialogRechargeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument overload takes the component
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeHelpBinding>inflateInternal(inflater, R.layout.dialog_recharge_help, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<DialogRechargeHelpBinding>inflateInternal(inflater, R.layout.dialog_recharge_help, null, false, component);
  }

  public static DialogRechargeHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (DialogRechargeHelpBinding)bind(component, view, R.layout.dialog_recharge_help);
  }
}
