/*
 * Fills the DialogCashierBinding fields from an inflated dialog_cashier tree and runs its
 * bindings. mapBindings walks the root once into a 20-slot array, using the include table and id
 * map built in the static block. The constructor then casts each slot into the base-class
 * parameters. A bit set guarded by this object drives rebinding. invalidateAll marks the constant
 * bindings dirty, and executeBindings applies them once and then lets each of the three includes
 * run its own pending work.
 */
package com.dalvatra.boom.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;

public class DialogCashierBindingImpl extends DialogCashierBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 20 slots are laid out as follows: 0 is the ScrollView root, 1 the ConstraintLayout,
        // 2 the LinearLayout, 3 to 5 the layouts included inside slot 1, and 6 to 19 the views
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"include_purchase_channel_closed", "dialog_network_error", "include_order_confirm"},
            new int[] {3, 4, 5},
            new int[] {R.layout.include_purchase_channel_closed,
                R.layout.dialog_network_error,
                R.layout.include_order_confirm});
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogCashierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are cast in the base constructor's parameter order, so the first one is slot 4 (the
     * network error include), not slot 3. The local field count of 3 matches the three ids that
     * onFieldChange handles.
     */
    private DialogCashierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.dalvatra.boom.databinding.DialogNetworkErrorBinding) bindings[4]
                , (com.dalvatra.boom.databinding.IncludeOrderConfirmBinding) bindings[5]
                , (com.dalvatra.boom.databinding.IncludePurchaseChannelClosedBinding) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[15]
        );
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the binding tags that mapBindings used to find views. setRootTag then ties the
        // root view back to this binding.
        this.scrollRoot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with only the constant bit, then schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x10 is set, which covers the one-time constants. The include bits stay clear
        // because each child is invalidated directly below.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        purchaseChannelClosed.invalidateAll();
        networkErrorDialog.invalidateAll();
        orderConfirm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock, then asks each include, so pending work
        // in any child also counts.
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
        // Only the viewModel id is accepted; any other id returns false, so the caller can tell
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable androidx.lifecycle.ViewModel viewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, and executeBindings
        // reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to every include so that LiveData inside them is observed with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        purchaseChannelClosed.setLifecycleOwner(lifecycleOwner);
        networkErrorDialog.setLifecycleOwner(lifecycleOwner);
        orderConfirm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to the order confirm, channel closed and network error
        // includes, which set bits 0x1, 0x2 and 0x4 respectively.
        switch (localFieldId) {
            case 0 :
                return onOrderConfirmChanged((com.dalvatra.boom.databinding.IncludeOrderConfirmBinding) object, fieldId);
            case 1 :
                return onPurchaseChannelClosedChanged((com.dalvatra.boom.databinding.IncludePurchaseChannelClosedBinding) object, fieldId);
            case 2 :
                return onNetworkErrorChanged((com.dalvatra.boom.databinding.DialogNetworkErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onOrderConfirmChanged(IncludeOrderConfirmBinding object, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. A specific property id returns false
        // and requests nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPurchaseChannelClosedChanged(IncludePurchaseChannelClosedBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNetworkErrorChanged(DialogNetworkErrorBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a bit set by another thread afterwards
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll: it enables retry on the network error include and applies
        // corner styling once. Bits 0x1 to 0x4 change nothing here directly.
        if ((dirtyFlags & 0x10L) != 0) {

            this.networkErrorDialog.setRetryEnabled(true);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomCorner(this.rootLayout, false, true, false);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomCorner(this.linearLayout, true, false, false);
        }
        // Each include then executes its own pending bindings, whichever bits were set.
        executeBindingsOn(purchaseChannelClosed);
        executeBindingsOn(networkErrorDialog);
        executeBindingsOn(orderConfirm);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderConfirm
        flag 1 (0x2L): purchaseChannelClosed
        flag 2 (0x4L): networkErrorDialog
        flag 4 (0x10L): null
    flag mapping end*/
}
