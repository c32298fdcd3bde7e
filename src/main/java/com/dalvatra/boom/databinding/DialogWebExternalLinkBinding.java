package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;

/**
 * Binds dialog_web_external_link: a close icon over a web view. It has no bindable variables.
 */
public abstract class DialogWebExternalLinkBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final WebView webView;

  protected DialogWebExternalLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.webView = webView;
  }

  @NonNull
  public static DialogWebExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogWebExternalLinkBinding>inflateInternal(inflater, R.layout.dialog_web_external_link, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWebExternalLinkBinding bind(@NonNull View view) {
    return (DialogWebExternalLinkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_web_external_link);
  }
}
