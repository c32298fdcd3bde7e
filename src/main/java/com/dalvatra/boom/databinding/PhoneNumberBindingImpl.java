/*
 * Connects a PhoneNumberBindingViewModel to the dialog views. Three LiveData booleans drive the
 * visibility of three icons, and an ObservableField drawable drives the root layout background.
 * mapBindings collects 11 slots, which the constructor passes positionally to
 * DialogBindingPhoneNumberBinding. setViewModel and each observed object set their own bit in
 * mDirtyFlags. executeBindings re-reads and re-registers only the sources whose bits (or the
 * viewModel or invalidate bits) are set, then applies the results; LiveData changes arrive only
 * once a lifecycle owner is set.
 */
package com.dalvatra.boom.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;

public class PhoneNumberBindingImpl extends DialogBindingPhoneNumberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that have only an id take slots 8 and 10. Slots 0 to 7 and 9 are the tagged views
        // (slot 9 is iv_close, tag binding_9), so the bindings array needs 11 entries. btn_delete
        // is tagged binding_3, so its entry here is never used.
        sViewsWithIds.put(R.id.tv_binding_phone_number_description, 8);
        sViewsWithIds.put(R.id.btn_delete, 9);
        sViewsWithIds.put(R.id.space_temp5, 10);
    }

    @NonNull
    private final android.widget.ScrollView scrollRoot;
    /**
     * Receives the background drawable in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all flags start dirty so the first bind applies everything
    private long mDirtyFlags = -1L;

    public PhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 provides slots 0 to 3 for phoneVisible, codeVisible,
        // submitVisible and background. These are the ids used by the registration calls in
        // executeBindings and by onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[7]
                , (com.dalvatra.boom.widget.ForceInvalidateEditText) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Space) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the binding tags mapBindings used to locate these views. setRootTag then links
        // the root view back to this binding.
        this.confirmButton.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.backIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones value with 0x20 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 marks a full refresh. Every mask tested in executeBindings contains it, so all
            // four sources are re-read and the constant styling is re-applied.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast is unchecked, so passing any other type under BR.viewModel throws
            // ClassCastException.
            setViewModel((com.dalvatra.boom.viewmodel.PhoneNumberBindingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalvatra.boom.viewmodel.PhoneNumberBindingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is part of all four source masks. A new model therefore makes each source
            // be read from it and re-registered, which drops the old model's objects from
            // observation.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 set bits 0x1, 0x2, 0x4 and 0x8, in the same order as the registration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onPhoneVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onCodeVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onSubmitVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onPhoneVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        // Only BR._all (a change of the whole value) sets the bit. A fieldId naming a specific
        // property returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCodeVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubmitVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> object, int fieldId) {
        // ObservableField.set reports its change as BR._all, so each new drawable sets 0x8 and
        // leads to a rebind that calls get again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a bit set by another thread afterwards
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<Boolean> viewModelPhoneVisibleGetValue = null;
        int viewModelPhoneVisibleViewGONEViewVISIBLE = 0;
        com.dalvatra.boom.viewmodel.PhoneNumberBindingViewModel viewModel = this.viewModel;
        int viewModelSubmitVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackgroundGet = null;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelCodeVisibleGetValue = null;
        int viewModelCodeVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelSubmitVisibleGetValue = null;
        android.graphics.drawable.Drawable viewModelBackgroundGetValue = null;

        // 0x3f covers all six bits. When none is set, every local keeps its null or 0 default and
        // no view below is touched, since all their masks are subsets of it.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x1 + 0x10 + 0x20. The mapping is inverted: true hides backIcon.
            // safeUnbox turns a null viewModel or null value into false, so backIcon is then
            // VISIBLE.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.phoneVisible.getValue()
                    viewModelPhoneVisibleGetValue = viewModel != null ? viewModel.getPhoneVisible() : null;
                // Moves observation slot 0 to the current LiveData, or clears it when there is no
                // model, so that later value changes reach onPhoneVisibleChanged.
                updateLiveDataRegistration(0, viewModelPhoneVisibleGetValue);
                // read boolean
                boolean viewModelPhoneVisibleGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneVisibleGetValue != null ? viewModelPhoneVisibleGetValue.getValue() : null);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelPhoneVisibleGetValueJavaLangBooleanFalse) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                // read viewModel.phoneVisible.getValue() ? View.GONE : View.VISIBLE
                viewModelPhoneVisibleViewGONEViewVISIBLE = ((viewModelPhoneVisibleGetValueJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Uses a direct mapping: codeVisible true makes helpIcon VISIBLE, while false, null or
            // no model gives GONE. The mask is 0x2 + 0x10 + 0x20.
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.codeVisible.getValue()
                    viewModelCodeVisibleGetValue = viewModel != null ? viewModel.getCodeVisible() : null;
                updateLiveDataRegistration(1, viewModelCodeVisibleGetValue);
                // read boolean
                boolean viewModelCodeVisibleGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCodeVisibleGetValue != null ? viewModelCodeVisibleGetValue.getValue() : null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelCodeVisibleGetValueJavaLangBooleanFalse) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                // read viewModel.codeVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelCodeVisibleViewVISIBLEViewGONE = ((viewModelCodeVisibleGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // submitVisible drives clearIcon in the same direct way through slot 2; the mask is
            // 0x4 + 0x10 + 0x20.
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.submitVisible.getValue()
                    viewModelSubmitVisibleGetValue = viewModel != null ? viewModel.getSubmitVisible() : null;
                updateLiveDataRegistration(2, viewModelSubmitVisibleGetValue);
                // read boolean
                boolean viewModelSubmitVisibleGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitVisibleGetValue != null ? viewModelSubmitVisibleGetValue.getValue() : null);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelSubmitVisibleGetValueJavaLangBooleanFalse) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                // read viewModel.submitVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelSubmitVisibleViewVISIBLEViewGONE = ((viewModelSubmitVisibleGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // background is read as a plain field and registered with updateRegistration, the form
            // for Observable objects, not the LiveData form. If the model or the field is null,
            // the drawable stays null and is still applied, which removes the root layout's
            // background.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelBackgroundGet = viewModel.background;
                    }
                updateRegistration(3, viewModelBackgroundGet);


                if (viewModelBackgroundGet != null) {
                    // read viewModel.background.get()
                    viewModelBackgroundGetValue = viewModelBackgroundGet.get();
                }
            }
        }
        // Constant skin styling, applied only when 0x20 is set, that is after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomMainFont(this.confirmButton, com.dalvatra.boom.enums.BoomFontType.BUTTON);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomTextColor(this.confirmButton, true);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomCorner(this.confirmButton, true, false, true);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomCorner(this.phoneNumberInput, true, false, false);
            com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomMainFont(this.hintText, com.dalvatra.boom.enums.BoomFontType.TITLE);
        }
        // Views are updated only for the bits that fired. For example, a codeVisible change alone
        // sets 0x2, so of these only helpIcon is touched.
        if ((dirtyFlags & 0x31L) != 0) {

            this.backIcon.setVisibility(viewModelPhoneVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.clearIcon.setVisibility(viewModelSubmitVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.helpIcon.setVisibility(viewModelCodeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, viewModelBackgroundGetValue);
        }
    }
}
