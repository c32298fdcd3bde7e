/*
 * Typed handle for the include_purchase_channel_closed layout. It holds its action button, root
 * layout, icon and description text, and offers static factories that inflate the layout or bind a
 * view that already exists. The overloads without a component argument forward DataBindingUtil's
 * default component. It declares no bindable variables, so all behaviour beyond holding the views
 * is in the subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;

public abstract class IncludePurchaseChannelClosedBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final Button rActionButton;
    @NonNull
    public final ConstraintLayout rRootLayout;
    @NonNull
    public final ImageView rIconView;
    @NonNull
    public final TextView rDescriptionText;

    /**
     * Only stores the four views a subclass supplies. _localFieldCount is passed unchanged to the
     * base class.
     */
    protected IncludePurchaseChannelClosedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton
            , ConstraintLayout rootLayout
            , ImageView iconView
            , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rActionButton = actionButton;
        this.rRootLayout = rootLayout;
        this.rIconView = iconView;
        this.rDescriptionText = descriptionText;
    }

    /**
     * Expects a view that was inflated from include_purchase_channel_closed.
     */
    public static IncludePurchaseChannelClosedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludePurchaseChannelClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<IncludePurchaseChannelClosedBinding>inflateInternal(inflater, R.layout.include_purchase_channel_closed, (ViewGroup) root, attachToRoot, component);
    }

    @NonNull
    public static IncludePurchaseChannelClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludePurchaseChannelClosedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludePurchaseChannelClosedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding found for the view belongs to
        // include_purchase_channel_closed.
        return (IncludePurchaseChannelClosedBinding) bind(component, view, R.layout.include_purchase_channel_closed);
    }

    @Deprecated
    @NonNull
    public static IncludePurchaseChannelClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludePurchaseChannelClosedBinding>inflateInternal(inflater, R.layout.include_purchase_channel_closed, null, false, component);
    }

}
