/*
 * Exposes the dialog's close image and web view as final fields so callers use them directly; a
 * subclass locates both views and passes them to the constructor.
 */
package com.dalvatra.boom.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binds dialog_web_external_link: a close icon over a web view. It has no bindable variables.
 */
public abstract class DialogWebExternalLinkBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is how many observable slots the subclass may register;
   * DialogWebExternalLinkBindingImpl passes 0.
   */
  protected DialogWebExternalLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.webView = webView;
  }
}
