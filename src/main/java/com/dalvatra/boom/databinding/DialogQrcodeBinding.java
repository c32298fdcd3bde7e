/*
 * Holds the QR code purchase dialog's inflated layout as typed view references, plus two bindable
 * variables: a click listener and a `QRCodePurchaseVM`. Callers get an instance from the static
 * `inflate` or `bindView` factories, then set both variables. The shown subclass implements the
 * setters and pushes the model's amount, channel and status, and the listener, onto these views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.QRCodePurchaseVM;

public abstract class DialogQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final TextView amountIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Set through the subclass's `setClickListener`; the shown subclass attaches it to both the
   * close icon and the confirm button.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected QRCodePurchaseVM mViewModel;

  /**
   * The subclass fills these by position from its bindings array. Several arguments share a type
   * (TextView, ImageView), so the order must match its call or views are silently swapped.
   */
  protected DialogQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView amountIcon, ImageView closeIcon, ImageView qrCodeImage,
      TextView statusText, Button confirmButton, TextView titleText, ImageView channelIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.channelIcon = channelIcon;
    this.amountIcon = amountIcon;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.qrCodeImage = qrCodeImage;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable QRCodePurchaseVM viewModel);

  @Nullable
  public QRCodePurchaseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation path as the other factories, but for `R.layout.dialog_qrcode`; `attachToRoot`
    // behaves as in `LayoutInflater`.
    return ViewDataBinding.<DialogQrcodeBinding>inflateInternal(inflater, R.layout.dialog_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds the detached root to a container.
    return ViewDataBinding.<DialogQrcodeBinding>inflateInternal(inflater, R.layout.dialog_qrcode, null, false, component);
  }

  public static DialogQrcodeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQrcodeBinding bindView(@NonNull View view, @Nullable Object component) {
    // `view` must be the root of `dialog_qrcode`.
    return (DialogQrcodeBinding)bind(component, view, R.layout.dialog_qrcode);
  }
}
