/*
 * Defines the typed view holder for the dialog_cashier layout. It exposes a public final reference
 * to each view with an id, three bindings for included sub-layouts, and one bindable view-model
 * slot. The static inflate and bind overloads all pass R.layout.dialog_cashier to ViewDataBinding,
 * which builds the concrete subclass that fills these fields. Callers read views from the fields
 * and hand the model over through setViewModel, whose body lives in that subclass.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.boom.R;

public abstract class DialogCashierBinding extends ViewDataBinding {
    /**
     * Binding of an included sub-layout. Unlike the plain view fields, its bindings are driven by
     * this parent, because the constructor registers it with setContainedBinding.
     */
    @NonNull
    public final IncludeOrderConfirmBinding orderConfirm;
    @NonNull
    public final IncludePurchaseChannelClosedBinding purchaseChannelClosed;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView cashierTitleText;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view the layout lists as a
     * member, so it toggles a set of views at once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group purchaseChannelGroup;
    @NonNull
    public final ImageView noticeImage;
    @NonNull
    public final RecyclerView purchaseChannelList;
    @NonNull
    public final DialogNetworkErrorBinding networkErrorDialog;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final TextView noticeContentText;
    @NonNull
    public final TextView phoneNumberText;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView unitOfAmountText;
    @NonNull
    public final View productDivider;
    @NonNull
    public final View spaceView;
    /**
     * Declared as the base ViewModel type, so any model subclass can be stored here; the subclass
     * decides what setting it does.
     */
    @Bindable
    protected ViewModel viewModel;

    /**
     * Parameters are positional, so the subclass's casts must follow this list rather than the
     * field declaration order. Each included binding goes to setContainedBinding right after it is
     * assigned. This links it to this binding, so its rebind requests run through the parent
     * instead of being scheduled on their own.
     */
    protected DialogCashierBinding(Object _bindingComponent, View _root, int _localFieldCount, DialogNetworkErrorBinding networkErrorDialog, IncludeOrderConfirmBinding orderConfirm, IncludePurchaseChannelClosedBinding purchaseChannelClosed, ImageView backImage, ImageView noticeImage, LinearLayout linearLayout, Group purchaseChannelGroup, RecyclerView purchaseChannelList, TextView accountText, TextView amountText, TextView cashierTitleText, TextView helpText, TextView noticeContentText, TextView phoneNumberText, TextView productNameText, TextView unitOfAmountText, View productDivider, View spaceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkErrorDialog = networkErrorDialog;
        setContainedBinding(this.networkErrorDialog);
        this.orderConfirm = orderConfirm;
        setContainedBinding(this.orderConfirm);
        this.purchaseChannelClosed = purchaseChannelClosed;
        setContainedBinding(this.purchaseChannelClosed);
        this.backImage = backImage;
        this.accountText = accountText;
        this.amountText = amountText;
        this.cashierTitleText = cashierTitleText;
        this.noticeImage = noticeImage;
        this.linearLayout = linearLayout;
        this.purchaseChannelGroup = purchaseChannelGroup;
        this.helpText = helpText;
        this.noticeContentText = noticeContentText;
        this.phoneNumberText = phoneNumberText;
        this.productNameText = productNameText;
        this.unitOfAmountText = unitOfAmountText;
        this.productDivider = productDivider;
        this.spaceView = spaceView;
        this.purchaseChannelList = purchaseChannelList;
    }

    /**
     * Null until a model has been stored.
     */
    @Nullable
    public ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with the app-wide default binding component. root supplies layout params and
     * becomes the parent only when attachToRoot is true.
     */
    @NonNull
    public static DialogCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cashier, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach. The root view therefore gets no layout params
     * from a container, and the caller must add it somewhere itself.
     */
    @NonNull
    public static DialogCashierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cashier, null, false, component);
    }

    /**
     * Wraps a view already inflated from dialog_cashier instead of inflating a new one, using the
     * default component.
     */
    public static DialogCashierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCashierBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCashierBinding) ViewDataBinding.bind(component, view, R.layout.dialog_cashier);
    }

    /**
     * The subclass implements this; the base only declares the bindable field.
     */
    public abstract void setViewModel(@Nullable ViewModel viewModel);
}
