/*
 * Holds the progress bar and message text of the dialog_loading layout plus a bindable
 * LifecycleOwner, leaving setLifecycle to a concrete subclass. The static inflate and bind
 * factories all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Loading 对话框。
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    /**
     * Null until setLifecycle assigns it; getLifecycle returns it unchanged.
     */
    @Bindable
    protected LifecycleOwner mLifecycle;

    /**
     * _localFieldCount sizes the base class's listener table; the two views arrive already
     * located.
     */
    protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Nullable
    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    public abstract void setLifecycle(@Nullable LifecycleOwner lifecycleOwner);

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and not attached, so the caller must add the returned root view itself.
        return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
    }

    public static DialogLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a dialog_loading layout for the cast to hold.
        return (DialogLoadingBinding) bind(component, view, R.layout.dialog_loading);
    }
}
