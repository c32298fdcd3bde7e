/*
 * Holds the views of the dialog_guest_login_prompt layout as final fields and a
 * BaseDialogViewModel as a bindable variable, leaving setViewModel to a concrete subclass. Callers
 * get an instance only through the static inflate and bind factories, which end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * twins.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.BaseDialogViewModel;

/**
 * 游客未登录提示。
 */
public abstract class DialogGuestLoginPromptBinding extends ViewDataBinding {
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final Space spaceOne;
    @NonNull
    public final Space spaceTwo;
    @NonNull
    public final Space spaceThree;
    @NonNull
    public final Space spaceFour;
    @NonNull
    public final TextView promptText;
    @NonNull
    public final TextView titleText;
    /**
     * Null until the subclass's setViewModel assigns it; getViewModel returns whatever was last
     * stored.
     */
    @Bindable
    protected BaseDialogViewModel mViewModel;

    /**
     * Receives views the subclass has already located and only stores them; _localFieldCount sizes
     * the base class's table of listeners for observable values.
     */
    protected DialogGuestLoginPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, Button leftButton, Button rightButton, Space spaceOne, Space spaceTwo, Space spaceThree, Space spaceFour, TextView promptText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.spaceOne = spaceOne;
        this.spaceTwo = spaceTwo;
        this.spaceThree = spaceThree;
        this.spaceFour = spaceFour;
        this.promptText = promptText;
        this.titleText = titleText;
    }

    @Nullable
    public BaseDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The concrete implementation stores the model, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable BaseDialogViewModel baseDialogViewModel);

    @NonNull
    public static DialogGuestLoginPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGuestLoginPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogGuestLoginPromptBinding>inflateInternal(inflater, R.layout.dialog_guest_login_prompt, root, attachToRoot, component);
    }

    @NonNull
    public static DialogGuestLoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGuestLoginPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false, so the returned root view is attached to nothing and the caller
        // must add it to a container.
        return ViewDataBinding.<DialogGuestLoginPromptBinding>inflateInternal(inflater, R.layout.dialog_guest_login_prompt, null, false, component);
    }

    public static DialogGuestLoginPromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGuestLoginPromptBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated dialog_guest_login_prompt
        // layout.
        return (DialogGuestLoginPromptBinding) bind(component, view, R.layout.dialog_guest_login_prompt);
    }
}
