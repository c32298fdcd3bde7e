/*
 * Declares the typed view fields and view-model slot for the real-name authentication dialog, plus
 * the static entry points that create them. The inflate overloads inflate
 * R.layout.dialog_real_name_authentication through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from that layout. Both paths yield a concrete subclass
 * whose constructor fills the final view fields. The view model sits in a protected field that
 * only the abstract setter writes, so the subclass decides how a new value leads to a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.RealNameAuthenticationViewModel;
import com.dalvatra.boom.widget.ForceInvalidateEditText;

public abstract class DialogRealNameAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ForceInvalidateEditText idNumberInput;

  @NonNull
  public final ForceInvalidateEditText realNameInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout nameInputLayout;

  @NonNull
  public final LinearLayout idInputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected RealNameAuthenticationViewModel viewModel;

  protected DialogRealNameAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, ForceInvalidateEditText idNumberInput,
      ForceInvalidateEditText realNameInput, ImageView closeIcon, LinearLayout nameInputLayout,
      LinearLayout idInputLayout, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.idNumberInput = idNumberInput;
    this.realNameInput = realNameInput;
    this.closeIcon = closeIcon;
    this.nameInputLayout = nameInputLayout;
    this.idInputLayout = idInputLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setViewModel(@Nullable RealNameAuthenticationViewModel viewModel);

  @Nullable
  public RealNameAuthenticationViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so it matches the four-argument form
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRealNameAuthenticationBinding>inflateInternal(inflater, R.layout.dialog_real_name_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root view comes back detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<DialogRealNameAuthenticationBinding>inflateInternal(inflater, R.layout.dialog_real_name_authentication, null, false, component);
  }

  public static DialogRealNameAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the binding
    // returned is looked up by the layout id.
    return (DialogRealNameAuthenticationBinding)bind(component, view, R.layout.dialog_real_name_authentication);
  }
}
