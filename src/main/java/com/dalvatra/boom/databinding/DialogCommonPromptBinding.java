/*
 * Declares the typed handle for the dialog_common_prompt layout: the views a caller reaches
 * directly, one bindable view-model slot, and static factories that either inflate the layout or
 * bind an existing view through DataBindingUtil. The factories without a component argument
 * forward DataBindingUtil's default component. A concrete subclass supplies setViewModel and the
 * logic that updates the views.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.CommonPromptViewModel;
import com.dalvatra.boom.widget.FullUrlTextView;

public abstract class DialogCommonPromptBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final Button rConfirmButton;
    @NonNull
    public final Button rCancelButton;
    @NonNull
    public final ConstraintLayout rDialogLayout;
    @NonNull
    public final ImageView rIconView;
    @NonNull
    public final Barrier topBarrier;
    @NonNull
    public final FullUrlTextView rMessageText;
    @NonNull
    public final TextView rTitleText;
    // variables
    @Bindable
    protected CommonPromptViewModel mViewModel;

    /**
     * Only stores the view arguments a subclass builds. _localFieldCount is passed to the base
     * class as the number of fields it will observe.
     */
    protected DialogCommonPromptBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button confirmButton
            , Button cancelButton
            , ConstraintLayout dialogLayout
            , ImageView iconView
            , Barrier topBarrier
            , FullUrlTextView messageText
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rConfirmButton = confirmButton;
        this.rCancelButton = cancelButton;
        this.rDialogLayout = dialogLayout;
        this.rIconView = iconView;
        this.topBarrier = topBarrier;
        this.rMessageText = messageText;
        this.rTitleText = titleText;
    }

    /**
     * Expects a view that was inflated from dialog_common_prompt.
     */
    public static DialogCommonPromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommonPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<DialogCommonPromptBinding>inflateInternal(inflater, R.layout.dialog_common_prompt, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCommonPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonPromptBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCommonPromptBinding) bind(component, view, R.layout.dialog_common_prompt);
    }

    @Deprecated
    @NonNull
    public static DialogCommonPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCommonPromptBinding>inflateInternal(inflater, R.layout.dialog_common_prompt, null, false, component);
    }

    /**
     * Returns null until setViewModel has been called.
     */
    @Nullable
    public CommonPromptViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CommonPromptViewModel viewModel);

}
