/*
 * Holds the action button, icon, progress bar and message text of the popup_window_auto_login
 * layout along with a bindable LifecycleOwner whose setter a concrete subclass supplies. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id and each bind
 * overload in ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used when no
 * component is given.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvatra.boom.R;

/**
 * 自动登录提示弹出窗。
 */
public abstract class PopupWindowAutoLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    /**
     * This is null until setLifecycle stores a value. Any LifecycleOwner, including null, is accepted.
     */
    @Bindable
    protected LifecycleOwner mLifecycle;

    /**
     * _localFieldCount sizes the base class's listener table; the four views arrive already
     * located and are only stored.
     */
    protected PopupWindowAutoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ImageView iconView, ProgressBar progressBar, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Nullable
    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    /**
     * The concrete implementation decides whether storing the owner affects the views.
     */
    public abstract void setLifecycle(@Nullable LifecycleOwner lifecycleOwner);

    @NonNull
    public static PopupWindowAutoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupWindowAutoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupWindowAutoLoginBinding>inflateInternal(inflater, R.layout.popup_window_auto_login, root, attachToRoot, component);
    }

    @NonNull
    public static PopupWindowAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupWindowAutoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and not attached, so the caller must place the returned root view, for
        // example in a popup window.
        return ViewDataBinding.<PopupWindowAutoLoginBinding>inflateInternal(inflater, R.layout.popup_window_auto_login, null, false, component);
    }

    public static PopupWindowAutoLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupWindowAutoLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a popup_window_auto_login layout.
        return (PopupWindowAutoLoginBinding) bind(component, view, R.layout.popup_window_auto_login);
    }
}
