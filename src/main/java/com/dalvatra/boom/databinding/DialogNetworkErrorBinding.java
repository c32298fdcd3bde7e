/*
 * Holds the retry button, a ConstraintLayout, the error icon, four spaces and the message text of
 * the dialog_network_error layout. Two bindable variables sit alongside them, a
 * NetworkErrorViewModel and a Boolean retry switch, whose setters are abstract while the getters
 * return whatever was last stored. Instances come from the static inflate and bind factories,
 * which resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and
 * use DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.NetworkErrorViewModel;

/**
 * 网络错误。
 */
public abstract class DialogNetworkErrorBinding extends ViewDataBinding {
    @NonNull
    public final Button retryButton;
    /**
     * Exposed as a public field, so callers can reach this layout without a view lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final Space spaceOne;
    @NonNull
    public final Space spaceTwo;
    @NonNull
    public final Space spaceThree;
    @NonNull
    public final Space spaceFour;
    @NonNull
    public final TextView messageText;
    /**
     * Null until setViewModel stores a model.
     */
    @Bindable
    protected NetworkErrorViewModel mViewModel;
    /**
     * A boxed Boolean, so null is a third state apart from true and false; it stays null until
     * setRetryEnabled runs.
     */
    @Bindable
    protected Boolean mRetryEnabled;

    /**
     * _localFieldCount sizes the base class's listener table; every view arrives already located
     * and is only stored.
     */
    protected DialogNetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button retryButton, ConstraintLayout rootLayout, ImageView errorIcon, Space spaceOne, Space spaceTwo, Space spaceThree, Space spaceFour, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.errorIcon = errorIcon;
        this.spaceOne = spaceOne;
        this.spaceTwo = spaceTwo;
        this.spaceThree = spaceThree;
        this.spaceFour = spaceFour;
        this.messageText = messageText;
    }

    @Nullable
    public Boolean getRetryEnabled() {
        return mRetryEnabled;
    }

    /**
     * Null is accepted; the concrete binding decides how the value reaches the views.
     */
    public abstract void setRetryEnabled(@Nullable Boolean retryEnabled);

    @Nullable
    public NetworkErrorViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable NetworkErrorViewModel networkErrorViewModel);

    @NonNull
    public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogNetworkErrorBinding>inflateInternal(inflater, R.layout.dialog_network_error, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and not attached, so the caller must add the returned root view to a
        // container.
        return ViewDataBinding.<DialogNetworkErrorBinding>inflateInternal(inflater, R.layout.dialog_network_error, null, false, component);
    }

    public static DialogNetworkErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNetworkErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_network_error layout.
        return (DialogNetworkErrorBinding) bind(component, view, R.layout.dialog_network_error);
    }
}
