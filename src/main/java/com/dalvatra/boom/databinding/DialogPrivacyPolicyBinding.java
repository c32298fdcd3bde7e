/*
 * Holds the privacy policy dialog's inflated layout as typed view references, together with the
 * bindable `BaseDialogViewModel`. Callers get an instance from one of the static `inflate` or
 * `bindView` factories and then pass a view model. The shown subclass implements `setViewModel`,
 * keeps the dirty state and pushes the model's background drawable and the skin styling onto these
 * views.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.BaseDialogViewModel;
import com.dalvatra.boom.widget.FullUrlTextView;

public abstract class DialogPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final FullUrlTextView agreementText;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView phoneInfo;

  @NonNull
  public final TextView storageInfo;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView storageTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  /**
   * Assigned only by the subclass's `setViewModel` and read back by `getViewModel`; null until a
   * model is set.
   */
  @Bindable
  protected BaseDialogViewModel mViewModel;

  /**
   * The subclass fills these parameters by position from its bindings array, so the order here
   * must match its call exactly. Most arguments are TextViews, so a reordering would still compile
   * but point fields like `phoneTitle` and `phoneInfo` at each other's views. `_localFieldCount`
   * is the number of observable fields the subclass watches.
   */
  protected DialogPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ImageView callIcon, ImageView saveIcon, Space bottomSpace,
      Button positiveButton, Button negativeButton, ConstraintLayout rootLayout,
      TextView phoneTitle, TextView phoneInfo, TextView storageTitle, TextView storageInfo,
      TextView tipText, TextView titleText, ScrollView scrollView, FullUrlTextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.agreementText = agreementText;
    this.callIcon = callIcon;
    this.saveIcon = saveIcon;
    this.bottomSpace = bottomSpace;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.rootLayout = rootLayout;
    this.phoneInfo = phoneInfo;
    this.storageInfo = storageInfo;
    this.phoneTitle = phoneTitle;
    this.storageTitle = storageTitle;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.tipText = tipText;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseDialogViewModel viewModel);

  @Nullable
  public BaseDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from `DataBindingUtil`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `root` and `attachToRoot` behave as in `LayoutInflater.inflate`: with `attachToRoot` true
    // the layout is added to `root`.
    return ViewDataBinding.<DialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and the caller must add it to
    // a container.
    return ViewDataBinding.<DialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy, null, false, component);
  }

  public static DialogPrivacyPolicyBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyPolicyBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // `view` must be the root of the `dialog_privacy_policy` layout, or the binding cannot be
    // built.
    return (DialogPrivacyPolicyBinding)bind(component, view, R.layout.dialog_privacy_policy);
  }
}
