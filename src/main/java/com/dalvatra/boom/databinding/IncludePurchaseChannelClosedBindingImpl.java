/*
 * Fills IncludePurchaseChannelClosedBinding from a 4-slot view map and styles its action button
 * once per full rebind. With no observed fields and no variables, invalidateAll is the only method
 * that sets its single dirty bit, 0x1. executeBindings takes and clears that bit and, when the bit
 * was set, applies the skin font, text colour and corners to rActionButton.
 */
package com.dalvatra.boom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;
import com.dalvatra.boom.enums.BoomFontType;

public class IncludePurchaseChannelClosedBindingImpl extends IncludePurchaseChannelClosedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the tagged root and slot 1 the tagged button. The image is found by
        // R.id.iv_order_loading at slot 2, and the description by id at slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_order_loading, 2);
        sViewsWithIds.put(R.id.tv_purchase_channel_description, 3);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1;

    public IncludePurchaseChannelClosedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludePurchaseChannelClosedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses zero local fields, so onFieldChange is never given an id to handle.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rActionButton.setTag(null);
        this.rRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bit under the lock, so an invalidateAll that comes during this
        // pass schedules a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the flags are 0x1, so the first pass styles the button. A later
        // pass with no new invalidateAll finds 0 and leaves the button as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            SkinBindingAdaptersKt.setCustomMainFont(this.rActionButton, BoomFontType.BUTTON);
            SkinBindingAdaptersKt.setCustomTextColor(this.rActionButton, true);
            SkinBindingAdaptersKt.setCustomCorner(this.rActionButton, true, false, true);
        }
    }
}
