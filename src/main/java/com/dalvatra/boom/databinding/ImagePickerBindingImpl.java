/*
 * Fills the ImagePickerBinding fields from an inflated image_picker tree and turns its two
 * variables into view state. Each setter records a dirty bit and requests a rebind.
 * executeBindings then snapshots the bits and updates only the views tied to them, before running
 * the included title layout's own pending bindings. Bit 0x1 is the listener, 0x2 the count, and
 * 0x4 the one-time constants set by invalidateAll.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;

public class ImagePickerBindingImpl extends ImagePickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 4 slots are: the ConstraintLayout root at 0, the confirm button at 1, the title
        // layout included inside the root at 2, and the images list found by id at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"boom_title_layout"},
            new int[] {2},
            new int[] {R.layout.boom_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.images, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final BoomTitleLayoutBinding boomTitleLayout;

    public ImagePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.Button) bindings[1]
        );
        this.boomTitleLayout = (BoomTitleLayoutBinding) bindings[2];
        // Routes the title layout's rebind requests through this binding.
        setContainedBinding(this.boomTitleLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to only the constant bit. Both 0x5 and 0x6 in executeBindings include it, so
            // a full invalidate also re-applies the listener and the count text.
            mDirtyFlags = 0x4L;
        }
        boomTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (boomTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted; any other returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.selectedCount == variableId) {
            setSelectedCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The bit is set under the lock before requestRebind, so the pass that gets scheduled sees
        // it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSelectedCount(@Nullable java.lang.Integer selectedCount) {
        this.selectedCount = selectedCount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        boomTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String confirmButtonAndroidStringPickImagesConfirmSelectedCount = null;
        java.lang.Integer selectedCount = this.selectedCount;

        // 0x5 means the listener changed or an invalidate happened. The same listener instance
        // goes to the title layout's handler and to the confirm button, so it receives clicks from
        // both.
        if ((dirtyFlags & 0x5L) != 0) {

            this.boomTitleLayout.setClickHandler(clickListener);
            this.confirmButton.setOnClickListener(clickListener);
        }
        // The title string and the button styling are constants, applied only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.boomTitleLayout.setDividerVisible(true);
            this.boomTitleLayout.setSubtitleVisible(false);
            this.boomTitleLayout.setTitle(getRoot().getResources().getString(R.string.feed_images_title));
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomMainFont(this.confirmButton, com.dalvatra.boom.enums.BoomFontType.BUTTON);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomTextColor(this.confirmButton, true);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomCorner(this.confirmButton, true, false, true);
        }
        // 0x6 means the count changed or an invalidate happened. With selectedCount 3, the text is
        // pick_images_confirm formatted with 3; a null count is passed through unchanged as the
        // argument.
        if ((dirtyFlags & 0x6L) != 0) {

                confirmButtonAndroidStringPickImagesConfirmSelectedCount = this.confirmButton.getResources().getString(R.string.pick_images_confirm, selectedCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmButtonAndroidStringPickImagesConfirmSelectedCount);
        }
        // Runs after this layout's own updates, so the title layout applies the values just set on
        // it.
        executeBindingsOn(boomTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): selectedCount
        flag 2 (0x4L): null
    flag mapping end*/
}
