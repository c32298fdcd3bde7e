/*
 * Binds the real-name authentication dialog by mapping the inflated views into its parent's
 * fields, recording pending changes as dirty bits and applying them in executeBindings. Setting
 * the view model, or a change in that model's observable background field, sets a bit and requests
 * a rebind. executeBindings then rereads viewModel.background, registers it as observed field 0
 * and sets it as the content layout's background. The skin font, text-colour and corner adapters
 * run only on a pass that follows invalidateAll, which the constructor calls once. After
 * construction, every access to mDirtyFlags happens under the instance lock.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;

public class DialogRealNameAuthenticationBindingImpl extends DialogRealNameAuthenticationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have an id but no binding expression, each mapped to its slot in
        // the bindings array. Slots 0 to 5 hold the views with expressions, which are found
        // through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.tv_real_name_description, 7);
        sViewsWithIds.put(R.id.et_real_name, 8);
        sViewsWithIds.put(R.id.et_id_number, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public DialogRealNameAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the tagged views 0 to 5 plus the four id-only views 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogRealNameAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, which holds
        // viewModel.background.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.dalvatra.boom.widget.ForceInvalidateEditText) bindings[9]
            , (com.dalvatra.boom.widget.ForceInvalidateEditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings read to locate these views.
        this.submitButton.setTag(null);
        this.nameInputLayout.setTag(null);
        this.idInputLayout.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits. 0x4 covers every expression, because the
                // background block tests the mask 0x7 and the skin block tests 0x4 alone.
                mDirtyFlags = 0x4L;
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
        // Returns true only for the viewModel id; any other id is ignored and reported as not set.
        // A value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvatra.boom.viewmodel.RealNameAuthenticationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalvatra.boom.viewmodel.RealNameAuthenticationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the background, but the skin adapters wait for
            // bit 0x4 and do not run again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the background ObservableField registered in executeBindings;
                // it is the only slot, so any other id returns false.
                return onBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        // An observable field reports its change under BR._all, which marks flag 0. Any other
        // field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock, so a change marked
            // while the views update sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvatra.boom.viewmodel.BaseDialogViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelBackgroundGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.background;
                }
                // Moves observation to the current background field, so a later set() on it
                // reaches onFieldChange through slot 0. With no view model, both the field and the
                // drawable stay null.
                updateRegistration(0, viewModelBackground);


                if (viewModelBackground != null) {
                    // read viewModel.background.get()
                    viewModelBackgroundGet = viewModelBackground.get();
                }
        }
        // Example: after invalidateAll the bits are 0x4, so both blocks run; after setViewModel
        // they are 0x2, which passes the 0x7 mask but not this one.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomMainFont(this.submitButton, com.dalvatra.boom.enums.BoomFontType.BUTTON);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomTextColor(this.submitButton, true);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomCorner(this.submitButton, true, false, true);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomCorner(this.nameInputLayout, true, false, false);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomCorner(this.idInputLayout, true, false, false);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomMainFont(this.titleText, com.dalvatra.boom.enums.BoomFontType.TITLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null drawable, from a missing view model or an unset field, is still passed on as
            // the content layout's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, viewModelBackgroundGet);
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
