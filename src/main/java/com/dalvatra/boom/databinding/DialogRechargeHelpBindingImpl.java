/*
 * Binds the recharge help dialog layout that has no title divider. It maps the views into the
 * parent's fields and, on each pass after invalidateAll, gives the root ConstraintLayout a
 * drawable chosen by screen orientation. The view model is only stored and no observable fields
 * are registered. Nothing sets mDirtyFlags except invalidateAll, which the constructor calls once,
 * so the background keeps the orientation seen at that pass until invalidateAll runs again.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;

public class DialogRechargeHelpBindingImpl extends DialogRechargeHelpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven id-only views fill slots 1 to 11; slot 0 is the root, which is found through its
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_help_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.cl_customer_service_telephone, 3);
        sViewsWithIds.put(R.id.iv_customer_service_telephone, 4);
        sViewsWithIds.put(R.id.tv_customer_service_telephone_description, 5);
        sViewsWithIds.put(R.id.tv_customer_service_telephone, 6);
        sViewsWithIds.put(R.id.cl_customer_service_email, 7);
        sViewsWithIds.put(R.id.iv_customer_service_email, 8);
        sViewsWithIds.put(R.id.tv_customer_service_email_description, 9);
        sViewsWithIds.put(R.id.tv_customer_service_email, 10);
        sViewsWithIds.put(R.id.tv_version_name, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogRechargeHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogRechargeHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches the empty
        // onFieldChange. The trailing null fills dividerView, because this layout has no divider.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , null
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that executeBindings acts on before updating a view.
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
        // Only stores the reference. No bit is set and no rebind is requested, so the view model
        // has no effect on the views.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so an invalidateAll that arrives during
            // the pass schedules a fresh one.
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
            // The orientation is read when the pass runs, so a later rotation is picked up only
            // after another invalidateAll.
            isLandscape = com.blankj.utilcode.util.ScreenUtils.isLandscape();
        }

        if ((dirtyFlags & 0x2L) != 0) {

                // Example: in landscape, isLandscape is true and
                // shape_dialog_background_help_landscape is used; in portrait,
                // shape_dialog_background_help is used.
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
