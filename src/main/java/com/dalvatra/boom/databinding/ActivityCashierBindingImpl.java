/*
 * Connects the cashier screen's view tree to the fields of DialogCashierBinding and keeps three
 * nested include bindings in step with it. The constructor maps a 20-slot array of views and
 * include bindings, passes them to the superclass, clears the tags used for lookup and calls
 * invalidateAll. One long of dirty bits, guarded by the instance lock, records what must be
 * redone: one bit for each include and 0x10 for a full rebind. executeBindings takes and clears
 * those bits, applies styling when 0x10 is set, then runs the bindings of each include.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass on to all three includes.
 */
package com.dalvatra.boom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;

public class ActivityCashierBindingImpl extends DialogCashierBinding {

    /**
     * Lists the three layouts included inside slot 1, the ConstraintLayout, index for index: their
     * names, the binding-array slots 3, 4 and 5 that receive their bindings, and their layout
     * resources.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 6 to 19 so mapBindings can find those views by id.
     * Slots 0 to 2 hold the tagged ScrollView, ConstraintLayout and LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x10. The
     * bits are 0x1 for orderConfirm, 0x2 for purchaseChannelClosed, 0x4 for networkErrorDialog and
     * 0x10 for a full rebind.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"include_purchase_channel_closed", "dialog_network_error", "include_order_confirm"}
                , new int[]{3, 4, 5}
                , new int[]{R.layout.include_purchase_channel_closed, R.layout.dialog_network_error, R.layout.include_order_confirm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cashier_title, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_help, 8);
        sViewsWithIds.put(R.id.tv_product_name, 9);
        sViewsWithIds.put(R.id.tv_unit_of_amount, 10);
        sViewsWithIds.put(R.id.tv_amount, 11);
        sViewsWithIds.put(R.id.view_divider_product, 12);
        sViewsWithIds.put(R.id.tv_account, 13);
        sViewsWithIds.put(R.id.tv_phone_number, 14);
        sViewsWithIds.put(R.id.view_space, 15);
        sViewsWithIds.put(R.id.iv_notice, 16);
        sViewsWithIds.put(R.id.tv_notice_content, 17);
        sViewsWithIds.put(R.id.purchase_channel_group, 18);
        sViewsWithIds.put(R.id.rv_purchase_channel, 19);
    }

    /**
     * mapBindings walks root and fills a 20-element array whose slots match sIncludes and
     * sViewsWithIds.
     */
    public ActivityCashierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityCashierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, which matches the three include cases in
        // onFieldChange. Each cast relies on the slot layout set up in the static block, so a
        // layout that puts another view type at a slot fails here with ClassCastException.
        super(bindingComponent, root, 3
                , (DialogNetworkErrorBinding) bindings[4]
                , (IncludeOrderConfirmBinding) bindings[5]
                , (IncludePurchaseChannelClosedBinding) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[16]
                , (LinearLayout) bindings[2]
                , (Group) bindings[18]
                , (RecyclerView) bindings[19]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (View) bindings[12]
                , (View) bindings[15]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the binding tags that let mapBindings locate these three views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.linearLayout.setTag(null);
        // Stores this binding as the root's tag, so DataBindingUtil lookups on root return it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the corner styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending include bits are dropped.
            // executeBindings calls executeBindingsOn for every include regardless of those bits.
            mDirtyFlags = 0x10L;
        }
        // Each include is invalidated as well, so a full rebind also restyles the nested views.
        purchaseChannelClosed.invalidateAll();
        networkErrorDialog.invalidateAll();
        orderConfirm.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (purchaseChannelClosed.hasPendingBindings()) {
            return true;
        }
        if (networkErrorDialog.hasPendingBindings()) {
            return true;
        }
        if (orderConfirm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable androidx.lifecycle.ViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set here, and executeBindings never reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives each include the same lifecycle owner as the host.
        super.setLifecycleOwner(lifecycleOwner);
        purchaseChannelClosed.setLifecycleOwner(lifecycleOwner);
        networkErrorDialog.setLifecycleOwner(lifecycleOwner);
        orderConfirm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderConfirm((IncludeOrderConfirmBinding) object, fieldId);
            case 1:
                return onChangeCashierNetworkError((IncludePurchaseChannelClosedBinding) object, fieldId);
            case 2:
                return onChangeNetworkError((DialogNetworkErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCashierNetworkError(IncludePurchaseChannelClosedBinding CashierNetworkError, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty. Any other field id returns
        // false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNetworkError(DialogNetworkErrorBinding NetworkError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderConfirm(IncludeOrderConfirmBinding OrderConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are updating then sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind reaches these calls. When only include bits are set, execution goes
        // straight to the executeBindingsOn calls.
        if ((dirtyFlags & 0x10L) != 0) {
            this.networkErrorDialog.setRetryEnabled(true);
            SkinBindingAdaptersKt.setCustomCorner(this.mboundView1, false, true, false);
            SkinBindingAdaptersKt.setCustomCorner(this.linearLayout, true, false, false);
        }
        // Runs each include's own bindings after the host's, always in this order.
        executeBindingsOn(purchaseChannelClosed);
        executeBindingsOn(networkErrorDialog);
        executeBindingsOn(orderConfirm);
    }
}
