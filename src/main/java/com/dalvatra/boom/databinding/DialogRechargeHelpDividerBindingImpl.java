/*
 * Binds the recharge help dialog layout that includes a title divider, filling the same parent
 * fields as the variant without one, plus dividerView. On a pass after invalidateAll, it picks the
 * root ConstraintLayout's background from the screen orientation. invalidateAll is the only method
 * that sets the bit this depends on, and the constructor calls it once. The view model is stored
 * but never read or observed, so changing it triggers no rebind.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;

public class DialogRechargeHelpDividerBindingImpl extends DialogRechargeHelpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Twelve id-only views fill slots 1 to 12. The divider takes slot 3, so every later index
        // is one higher than in the variant without a divider.
        sViewsWithIds.put(R.id.tv_help_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.view_divider_title, 3);
        sViewsWithIds.put(R.id.cl_customer_service_telephone, 4);
        sViewsWithIds.put(R.id.iv_customer_service_telephone, 5);
        sViewsWithIds.put(R.id.tv_customer_service_telephone_description, 6);
        sViewsWithIds.put(R.id.tv_customer_service_telephone, 7);
        sViewsWithIds.put(R.id.cl_customer_service_email, 8);
        sViewsWithIds.put(R.id.iv_customer_service_email, 9);
        sViewsWithIds.put(R.id.tv_customer_service_email_description, 10);
        sViewsWithIds.put(R.id.tv_customer_service_email, 11);
        sViewsWithIds.put(R.id.tv_version_name, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogRechargeHelpDividerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRechargeHelpDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the divider from slot 3 as dividerView instead of null. The local field count is
        // 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, setting bit 0x2, the only bit executeBindings tests
                // before updating a view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the viewModel id. Other ids are reported as not set, and a value
        // of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvatra.boom.viewmodel.RechargeHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalvatra.boom.viewmodel.RechargeHelpViewModel viewModel) {
        // Stores the reference only. With no dirty bit set and no rebind requested, the displayed
        // views do not change.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock, so a bit set during the
            // update survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLandscape = false;

        if (((dirtyFlags & 0x2L) != 0)) {
                if((dirtyFlags & 0x2L) != 0) {
                    if(com.blankj.utilcode.util.ScreenUtils.isLandscape()) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // The orientation is read when the pass runs, so a rotation alone does not refresh the
            // background; invalidateAll must run again.
            isLandscape = com.blankj.utilcode.util.ScreenUtils.isLandscape();
        }

        if ((dirtyFlags & 0x2L) != 0) {

                // Example: a portrait screen gives false and the shape_dialog_background_help
                // drawable; landscape gives shape_dialog_background_help_landscape.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, isLandscape ?
                    androidx.databinding.ViewDataBinding.getDrawableFromResource(rootLayout, R.drawable.shape_dialog_background_help_landscape) :
                    androidx.databinding.ViewDataBinding.getDrawableFromResource(rootLayout, R.drawable.shape_dialog_background_help));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): isLandscape ? @drawable/shape_dialog_background_help_landscape : @drawable/shape_dialog_background_help
        flag 3 (0x8L): isLandscape ? @drawable/shape_dialog_background_help_landscape : @drawable/shape_dialog_background_help
    flag mapping end*/
}
