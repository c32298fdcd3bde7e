/*
 * Binds the guest login prompt by tracking pending work in a three-bit dirty mask and applying it
 * in executeBindings. setViewModel sets 0x2, a change to the model's observable background sets
 * 0x1 through onFieldChange, and invalidateAll sets only 0x4; each path leads to a rebind.
 * executeBindings re-reads and applies the background when any bit is set, but applies fonts, text
 * colors and corners only when 0x4 is set. The constructor ends with invalidateAll, so the first
 * pass styles every view.
 */
package com.dalvatra.boom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;

public class DialogGuestLoginPromptBindingImpl extends DialogGuestLoginPromptBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; slots 0 to 3 are not listed and are
     * filled from the views' binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.space_temp1, 4);
        sViewsWithIds.put(R.id.space_temp2, 5);
        sViewsWithIds.put(R.id.tv_guest_login_prompt, 6);
        sViewsWithIds.put(R.id.space_temp3, 7);
        sViewsWithIds.put(R.id.space_temp4, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogGuestLoginPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the title and two buttons at 1 to 3, and the five id-mapped
        // views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogGuestLoginPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one listener slot, used for viewModel.background; the argument order must
        // match the superclass constructor, since each cast picks the array slot for one field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags now that each of these views is held in a field.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        // Lets ViewDataBinding.getBinding(root) find this binding later.
        setRootTag(root);
        // Schedules the first pass with flag 0x4, so styling and the background are both applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both the 0x7 and the 0x4 checks in
                // executeBindings, so every binding runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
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
            setViewModel((com.dalvatra.boom.viewmodel.BaseDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalvatra.boom.viewmodel.BaseDialogViewModel ViewModel) {
        // Stored before the flag is set so the next executeBindings reads the new model; 0x2
        // reaches only the background branch, not the styling branch.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Informs observers of this binding's viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only listener slot, registered by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground, int fieldId) {
        // ObservableField.set reports changes with BR._all, so any other id is ignored; returning
        // false requests no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvatra.boom.viewmodel.BaseDialogViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelBackgroundGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground = null;

        // Any of the three bits; for example setViewModel leaves 0x2, and 0x2 & 0x7 is nonzero, so
        // the background is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.background;
                }
                // Points listener slot 0 at the current field, or drops it when the model is null,
                // so later set calls on the field reach onFieldChange.
                updateRegistration(0, viewModelBackground);


                if (viewModelBackground != null) {
                    // read viewModel.background.get()
                    viewModelBackgroundGet = viewModelBackground.get();
                }
        }
        // Only after invalidateAll: 0x1 & 0x4 and 0x2 & 0x4 are both zero, so model or background
        // changes never reapply fonts, colors or corners.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dalvatra.boom.enums.BoomFontType buttonFontType = com.dalvatra.boom.enums.BoomFontType.BUTTON;
            // Both buttons get the BUTTON font and differ only in the boolean arguments passed to
            // the color and corner adapters.
            SkinBindingAdaptersKt.setCustomMainFont(this.leftButton, buttonFontType);
                SkinBindingAdaptersKt.setCustomTextColor(this.leftButton, true);
                SkinBindingAdaptersKt.setCustomCorner(this.leftButton, true, false, true);
            SkinBindingAdaptersKt.setCustomMainFont(this.rightButton, buttonFontType);
                SkinBindingAdaptersKt.setCustomTextColor(this.rightButton, false);
                SkinBindingAdaptersKt.setCustomCorner(this.rightButton, true, false, false);

            SkinBindingAdaptersKt.setCustomMainFont(this.titleText, com.dalvatra.boom.enums.BoomFontType.TITLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null field value passes null here, which leaves the root with no
            // background.
            ViewBindingAdapter.setBackground(this.mboundView0, viewModelBackgroundGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.background
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
