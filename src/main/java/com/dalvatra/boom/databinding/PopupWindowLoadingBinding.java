/*
 * Holds the MyFrameAnimationView of the popup_window_loading layout and a bindable LifecycleOwner,
 * leaving setLifecycle to a concrete subclass. The static inflate and bind factories all resolve
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvatra.boom.R;
import com.dalvatra.boom.widget.MyFrameAnimationView;

/**
 * Loading 弹出窗。
 */
public abstract class PopupWindowLoadingBinding extends ViewDataBinding {
    @NonNull
    public final MyFrameAnimationView frameAnimationView;
    /**
     * Null until setLifecycle assigns it; getLifecycle returns it unchanged.
     */
    @Bindable
    protected LifecycleOwner mLifecycle;

    /**
     * _localFieldCount sizes the base class's listener table; the animation view arrives already
     * located.
     */
    protected PopupWindowLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, MyFrameAnimationView frameAnimationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameAnimationView = frameAnimationView;
    }

    @Nullable
    public LifecycleOwner getLifecycle() {
        return mLifecycle;
    }

    /**
     * Null is accepted; the concrete implementation decides whether the owner affects the views.
     */
    public abstract void setLifecycle(@Nullable LifecycleOwner lifecycleOwner);

    @NonNull
    public static PopupWindowLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupWindowLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupWindowLoadingBinding>inflateInternal(inflater, R.layout.popup_window_loading, root, attachToRoot, component);
    }

    @NonNull
    public static PopupWindowLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupWindowLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and not attached, so the caller must place the returned root view itself.
        return ViewDataBinding.<PopupWindowLoadingBinding>inflateInternal(inflater, R.layout.popup_window_loading, null, false, component);
    }

    public static PopupWindowLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupWindowLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a popup_window_loading layout.
        return (PopupWindowLoadingBinding) bind(component, view, R.layout.popup_window_loading);
    }
}
