/*
 * Connects a phone-login layout to a skin configuration and a PhoneLoginViewModel, and pushes
 * their values into the views. Setters and observed view model fields record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose masks they touch. phoneVisible, passwordVisible and agreementVisible are
 * observed as LiveData and buttonIcon as an ObservableField, each under a local field id that
 * onFieldChange maps back to its bit. Fixed skin styling is applied only on a full invalidation,
 * which the constructor requests.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.boom.BR;

/**
 * Views bound by this layout live in a 12-slot array. Slots 0 to 10 hold tagged views (slot 10
 * is iv_back, tag binding_10), and slot 11 is the one id-only view, tv_user_agreement.
 */
public class PhoneLoginBinding extends PhoneLoginDialogBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views found by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Id-only views receive indexes after the tagged views, so these numbers must stay below
        // the 12 passed to mapBindings. btn_delete is tagged binding_2, so its entry is never used.
        sViewsWithIds.put(com.dalvatra.boom.R.id.btn_delete, 10);
        sViewsWithIds.put(com.dalvatra.boom.R.id.tv_user_agreement, 11);
    }

    /**
     * The ScrollView root in slot 0, kept here because the parent binding has no field for it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills a 12-slot array that the private
     * constructor hands out by slot number.
     */
    public PhoneLoginBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }


    /**
     * Takes the filled slot array so that the views can be passed to the parent constructor before
     * any field of this class is set.
     */
    private PhoneLoginBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 4 is the number of observable local fields, matching the ids 0 to 3 handled in
        // onFieldChange and registered in executeBindings.
        super(
                bindingComponent, root, 4,
                (android.widget.Button) bindings[10],
                (android.widget.TextView) bindings[8],
                (android.widget.Button) bindings[7],
                (android.widget.CheckBox) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.ImageView) bindings[4],
                (com.dalvatra.boom.widget.ForceInvalidateEditText) bindings[6],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[11]
        );
        // The binding tags have served their purpose once mapBindings has found the views, so they
        // are cleared here.
        this.btnGuestLogin.setTag(null);
        this.sendCodeButton.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.rootLayout.setTag(null);
        this.closeImage.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.clearPhoneImage.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.userAgreementText.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the all-ones start value of mDirtyFlags becomes just
            // 0x40. Every mask in executeBindings includes 0x40, so this one bit refreshes every
            // view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock the writers use; any set bit, including a case bit, counts as
     * pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, so a caller can tell the variable was
     * ignored. A value of the wrong type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.skinConfig == variableId) {
            setSkinConfig((com.dalvatra.boom.library.BoomSkinConfig.Companion) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dalvatra.boom.viewmodel.PhoneLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before the flag is raised, so the next executeBindings reads the new
     * object. Bit 0x10 only reaches the guest icon color block, not the fixed skin styling under
     * 0x40.
     */
    @Override
    public void setSkinConfig(@Nullable com.dalvatra.boom.library.BoomSkinConfig.Companion SkinConfig) {
        this.mSkinConfig = SkinConfig;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.skinConfig);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is in the masks for all four view-model-driven views, so replacing the view model
     * re-reads and re-registers every observed property.
     */
    @Override
    public void setViewModel(@Nullable com.dalvatra.boom.viewmodel.PhoneLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration or updateRegistration in
     * executeBindings; unknown ids report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelPasswordVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelButtonIcon((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelAgreementVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1; any other fieldId is reported as
     * unhandled and triggers nothing.
     */
    private boolean onChangeViewModelPhoneVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelPhoneVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelPasswordVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the ObservableField, marking 0x4; its observer fires with BR._all when set
     * is called.
     */
    private boolean onChangeViewModelButtonIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelButtonIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAgreementVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelAgreementVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a new phoneVisible value sets 0x1. Then only the 0x6f and 0x61 sections run, and
     * only clearPhoneImage has its visibility set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being updated sets fresh bits and leads to another pass rather than being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int roleColorValue = 0;
        android.graphics.drawable.Drawable viewModelButtonIconGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelButtonIcon = null;
        // Both variables are read once into locals so that one pass uses a consistent pair, even
        // if a setter runs meanwhile.
        com.dalvatra.boom.library.BoomSkinConfig.Companion skinConfig = mSkinConfig;
        com.dalvatra.boom.library.BoomSkinConfig skinConfigInstance = null;
        com.dalvatra.boom.viewmodel.PhoneLoginViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPhoneVisible = null;
        java.lang.Boolean viewModelPhoneVisibleGet = null;
        boolean viewModelPhoneVisibleBoolean = false;
        int viewModelPhoneVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPasswordVisible = null;
        java.lang.Boolean viewModelPasswordVisibleGet = null;
        boolean viewModelPasswordVisibleBoolean = false;
        int viewModelPasswordVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAgreementVisible = null;
        java.lang.Boolean viewModelAgreementVisibleGet = null;
        boolean viewModelAgreementVisibleBoolean = false;
        int viewModelAgreementVisibleViewVISIBLEViewGONE = 0;

        // 0x50 is skinConfig or a full rebind; a null skinConfig or null instance leaves
        // roleColorValue at 0.
        if ((dirtyFlags & 0x50L) != 0) {
            if (skinConfig != null) {
                // read skinConfig.getInstance()
                skinConfigInstance = skinConfig.getInstance();
            }


            if (skinConfigInstance != null) {
                // read skinConfig.getInstance().getDialogGuestIconColor()
                roleColorValue = skinConfigInstance.getDialogGuestIconColor();
            }
        }
        // 0x6f joins all the view-model-driven bits; a change to skinConfig alone (0x10) skips
        // this whole section.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 = full rebind, new view model or a phoneVisible change.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneVisible()
                        viewModelPhoneVisible = viewModel.getPhoneVisible();
                    }
                // Runs even when viewModel is null, so id 0 always tracks whatever LiveData the
                // current view model supplies, or none.
                updateLiveDataRegistration(0, viewModelPhoneVisible);


                if (viewModelPhoneVisible != null) {
                    // read viewModel.getPhoneVisible().getValue()
                    viewModelPhoneVisibleGet = viewModelPhoneVisible.getValue();
                }

                    // read safeUnbox(viewModel.getPhoneVisible().getValue())
                    viewModelPhoneVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneVisibleGet);
                if((dirtyFlags & 0x61L) != 0) {
                    // safeUnbox turns a null value into false. A missing value therefore shows
                    // clearPhoneImage, because true hides it and false shows it.
                    if(viewModelPhoneVisibleBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.getPhoneVisible().getValue()) ? View.GONE : View.VISIBLE
                    viewModelPhoneVisibleViewGONEViewVISIBLE = viewModelPhoneVisibleBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
            }


            // 0x62 = full rebind, new view model or a passwordVisible change; the result is
            // registered under id 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordVisible()
                        viewModelPasswordVisible = viewModel.getPasswordVisible();
                    }
                updateLiveDataRegistration(1, viewModelPasswordVisible);


                if (viewModelPasswordVisible != null) {
                    // read viewModel.getPasswordVisible().getValue()
                    viewModelPasswordVisibleGet = viewModelPasswordVisible.getValue();
                }

                    // read safeUnbox(viewModel.getPasswordVisible().getValue())
                    viewModelPasswordVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordVisibleGet);
                if((dirtyFlags & 0x62L) != 0) {
                    // A null passwordVisible unboxes to false, which hides logoImage.
                    if(viewModelPasswordVisibleBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read safeUnbox(viewModel.getPasswordVisible().getValue()) ? View.VISIBLE : View.GONE
                    viewModelPasswordVisibleViewVISIBLEViewGONE = viewModelPasswordVisibleBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }


            // 0x64 = full rebind, new view model or a buttonIcon change. buttonIcon is read as a
            // field, not through a getter.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonIcon
                        viewModelButtonIcon = viewModel.buttonIcon;
                    }
                // Uses updateRegistration rather than the LiveData variant because buttonIcon is
                // an ObservableField.
                updateRegistration(2, viewModelButtonIcon);


                if (viewModelButtonIcon != null) {
                    // read viewModel.buttonIcon.get()
                    viewModelButtonIconGet = viewModelButtonIcon.get();
                }
            }


            // 0x68 = full rebind, new view model or an agreementVisible change; the result is
            // registered under id 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAgreementVisible()
                        viewModelAgreementVisible = viewModel.getAgreementVisible();
                    }
                updateLiveDataRegistration(3, viewModelAgreementVisible);


                if (viewModelAgreementVisible != null) {
                    // read viewModel.getAgreementVisible().getValue()
                    viewModelAgreementVisibleGet = viewModelAgreementVisible.getValue();
                }

                    // read safeUnbox(viewModel.getAgreementVisible().getValue())
                    viewModelAgreementVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreementVisibleGet);
                if((dirtyFlags & 0x68L) != 0) {
                    // A null agreementVisible unboxes to false, which hides closeImage.
                    if(viewModelAgreementVisibleBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(viewModel.getAgreementVisible().getValue()) ? View.VISIBLE : View.GONE
                    viewModelAgreementVisibleViewVISIBLEViewGONE = viewModelAgreementVisibleBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Example: with skinConfig null, roleColorValue is 0 and 0 is what btnGuestLogin receives.
        if ((dirtyFlags & 0x50L) != 0) {

            SkinBindingAdaptersKt.setCustomIconColor(this.btnGuestLogin, true, false, false, false, roleColorValue);
        }
        // Runs only when 0x40 is set, that is after invalidateAll. These calls take no bound
        // value, so setSkinConfig does not reapply them.
        if ((dirtyFlags & 0x40L) != 0) {

            SkinBindingAdaptersKt.setCustomMainFont(this.sendCodeButton, com.dalvatra.boom.enums.BoomFontType.BUTTON);
            SkinBindingAdaptersKt.setCustomTextColor(this.sendCodeButton, true);
            SkinBindingAdaptersKt.setCustomCorner(this.sendCodeButton, true, false, true);
            SkinBindingAdaptersKt.setCustomCheckBoxColor(this.agreementCheckBox, true);
            SkinBindingAdaptersKt.setCustomCorner(this.phoneNumberInput, true, false, false);
            SkinBindingAdaptersKt.setCustomMainFont(this.userAgreementText, com.dalvatra.boom.enums.BoomFontType.TITLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null viewModel or buttonIcon passes a null drawable as the rootLayout background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, viewModelButtonIconGet);
        }
        // Each of the last three blocks uses the same mask as the section that computed its value,
        // so no view gets the zero default of an uncomputed local.
        if ((dirtyFlags & 0x68L) != 0) {

            this.closeImage.setVisibility(viewModelAgreementVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.clearPhoneImage.setVisibility(viewModelPhoneVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.logoImage.setVisibility(viewModelPasswordVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Every write to this field is made under synchronized(this). Its all-ones start value is
     * replaced by 0x40 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneVisible
        flag 1 (0x2L): viewModel.passwordVisible
        flag 2 (0x4L): viewModel.buttonIcon
        flag 3 (0x8L): viewModel.agreementVisible
        flag 4 (0x10L): skinConfig
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all bindings
        flag 7 (0x80L): viewModel.phoneVisible false
        flag 8 (0x100L): viewModel.phoneVisible true
        flag 9 (0x200L): viewModel.agreementVisible false
        flag 10 (0x400L): viewModel.agreementVisible true
        flag 11 (0x800L): viewModel.passwordVisible false
        flag 12 (0x1000L): viewModel.passwordVisible true
    flag mapping end*/
}
