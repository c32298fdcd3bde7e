/*
 * Binds the verification-code dialog to a VerificationCodeInputModel. It applies the view model's
 * observable background drawable to the inner container, and sets the error text's font once, on
 * the first pass. Unlike the feedback bindings, it observes a field: executeBindings registers
 * viewModel.background in local slot 0. A change to that ObservableField then reaches
 * onFieldChange, sets a dirty bit and schedules another pass. Setting a new view model moves the
 * registration to the new model's field.
 */
package com.dalvatra.boom.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;
import com.dalvatra.boom.enums.BoomFontType;
import com.dalvatra.boom.viewmodel.BaseDialogViewModel;

public class VerificationCodeDialogBindingImpl extends DialogVerificationCodeInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions get fixed slots 3 to 6. Slots 0 to 2 hold the
        // scroll root, the inner container and the error text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_phone_number_format, 4);
        sViewsWithIds.put(R.id.piw_verification_code, 5);
        sViewsWithIds.put(R.id.tv_resend_verification_code, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public VerificationCodeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the four id entries plus the three views that carry bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VerificationCodeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, meaning one observed object: the background field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.dalvatra.boom.widget.CustomPasswordInputBox) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the binding marker tag on each of the three bound views after mapping.
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces the full pass, which includes the one-time font setup.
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
        if (BR.viewModel == variableId) {
            // The value is cast to VerificationCodeInputModel, so passing any other type for this
            // id throws ClassCastException.
            setViewModel((com.dalvatra.boom.viewmodel.VerificationCodeInputModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalvatra.boom.viewmodel.VerificationCodeInputModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read viewModel.background and move the registration
            // to that field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the background field that executeBindings registers.
                return onChangeViewModelBackground((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackground(ObservableField<Drawable> ViewModelBackground, int fieldId) {
        // Changes on the ObservableField arrive as BR._all. Any other id returns false, so no
        // rebind is scheduled for it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read as BaseDialogViewModel, because only its background field is needed
        // here.
        BaseDialogViewModel viewModel = this.viewModel;
        Drawable viewModelBackgroundValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<Drawable> viewModelBackground = null;
                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.background;
                }
                // Registering null drops the listener on the previous field, so a cleared or
                // replaced view model stops triggering rebinds.
                updateRegistration(0, viewModelBackground);

                if (viewModelBackground != null) {
                    // read viewModel.background.get()
                    viewModelBackgroundValue = viewModelBackground.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, with a null view model the value stays null and the container's
            // background is cleared.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelBackgroundValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-rebind bit reaches this call, so the title font is applied once rather
            // than on every background change.
            SkinBindingAdaptersKt.setCustomMainFont(this.errorText, BoomFontType.TITLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.background
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
