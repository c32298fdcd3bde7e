/*
 * Drives the one-key login dialog's views from a OneKeyLoginViewModel. The login error fills a
 * format string for the title, the loading flag shows or hides the logo, and an observable
 * drawable becomes the root layout's background. Changes arrive as bits in mDirtyFlags, set by
 * invalidateAll, setViewModel or the onFieldChange handlers, and each change requests a rebind.
 * executeBindings then takes and clears those bits under the object's lock and recomputes only the
 * values whose bits are set. It re-registers observers on the view model's current sources and
 * writes to the views last. Skin styling of the login button and checkbox runs only on a full
 * invalidation.
 */
package com.dalvatra.boom.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;
import com.dalvatra.boom.enums.BoomFontType;
import com.dalvatra.boom.viewmodel.OneKeyLoginViewModel;

public class OneKeyLoginBinding extends DialogOneKeyLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These views have an id but no binding expression. mapBindings places each one at the index
    // given here, after the five tagged views at 0 to 4, so the close image lands at 5 and the
    // user agreement text at 8.
    sViewsWithIds.put(R.id.iv_close, 5);
    sViewsWithIds.put(R.id.tv_phone_number, 6);
    sViewsWithIds.put(R.id.tv_other_login_type, 7);
    sViewsWithIds.put(R.id.tv_user_agreement, 8);
  }

  // Local field for viewModel.background (ObservableField<Drawable>)
  private static final int LOCAL_FIELD_BACKGROUND = 2;

  // Local field for viewModel.getLoginLoading()
  private static final int LOCAL_FIELD_LOGIN_LOADING = 1;

  // Local field for viewModel.getLoginError()
  private static final int LOCAL_FIELD_LOGIN_ERROR = 0;

  public OneKeyLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 9 sizes the bindings array: five tagged views plus the four id-only views
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private OneKeyLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed sources and matches local field ids 0 to 2. Each cast must
    // match the view type found at that index, or construction fails with a ClassCastException.
    super(bindingComponent, root, 3
        , (Button) bindings[3]
        , (CheckBox) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        );
    // Clears the binding tags that mapBindings read from these views. setRootTag then ties the
    // root view to this binding.
    this.loginButton.setTag(null);
    this.agreeCheckBox.setTag(null);
    this.rootLayout.setTag(null);
    this.logoImage.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Field initializers have already run by this point, so invalidateAll's overwrite of
    // mDirtyFlags decides the first pass. Every section of executeBindings runs, because each mask
    // it tests includes 0x10.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x10 by itself forces every value to be recomputed and the
        // one-time skin styling to be applied.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit set since executeBindings last cleared the flags counts as a pending change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is recognised. Any other id returns false so the caller can tell
    // nothing was applied, and a value of the wrong type fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((OneKeyLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OneKeyLoginViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is part of all three value masks (0x19, 0x1a and 0x1c). A new view model therefore
      // refreshes the title, the logo visibility and the background together, and moves every
      // observer to its sources.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a change that lands while views are
      // being updated sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String tvTitleAndroidTelecomVerificationErrorMessage = null;
    OneKeyLoginViewModel viewModel = this.viewModel;
    boolean visibilityFlagBoolean = false;
    LiveData<String> errorMessage = null;
    String errorMessageGet = null;
    Boolean visibilityFlagGet = null;
    LiveData<Boolean> visibilityFlag = null;
    Drawable backgroundGet = null;
    int viewModelLoginLoadingViewVISIBLEViewGONE = 0;
    ObservableField<Drawable> background = null;
    android.content.res.Resources tvTitleResources = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 means login error (0x1), view model (0x8) or invalidateAll (0x10). Example: a new
        // error value sets only 0x1, so this block and the title write run while the loading and
        // background blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {

                errorMessage = null;
                if (viewModel != null) {
                    errorMessage = viewModel.getLoginError();
                }
                // Slot 0 now observes the current error LiveData, replacing any earlier source
                // held there; a null view model just clears the slot. LiveData updates reach
                // onFieldChange only after a lifecycle owner is set on the binding.
                updateLiveDataRegistration(LOCAL_FIELD_LOGIN_ERROR, errorMessage);


                if (errorMessage != null) {
                    errorMessageGet = errorMessage.getValue();
                }


                // fill the telecom_verification format with the error message
                tvTitleResources = titleText.getResources();
                // getString formats the string resource with the error as its argument. A missing
                // view model or an unset value passes null instead of skipping the update.
                tvTitleAndroidTelecomVerificationErrorMessage = tvTitleResources.getString(R.string.telecom_verification, errorMessageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                visibilityFlag = null;
                if (viewModel != null) {
                    visibilityFlag = viewModel.getLoginLoading();
                }
                // Slot 1 follows the current loading LiveData, so a later setValue or postValue on
                // it lands in onLoginLoadingChanged.
                updateLiveDataRegistration(LOCAL_FIELD_LOGIN_LOADING, visibilityFlag);


                if (visibilityFlag != null) {
                    visibilityFlagGet = visibilityFlag.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides the logo image.
                visibilityFlagBoolean = ViewDataBinding.safeUnbox(visibilityFlagGet);
            if((dirtyFlags & 0x1aL) != 0) {
                if(visibilityFlagBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: true gives View.VISIBLE, while false or null gives View.GONE, which
                // also removes the logo from the layout instead of only hiding it.
                viewModelLoginLoadingViewVISIBLEViewGONE = ((visibilityFlagBoolean) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x1c means background (0x4), view model (0x8) or invalidateAll (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {


                background = null;
                if (viewModel != null) {
                    background = viewModel.background;
                }
                // An ObservableField is registered through updateRegistration, not the LiveData
                // variant, and its changes reach onFieldChange without a lifecycle owner.
                updateRegistration(LOCAL_FIELD_BACKGROUND, background);


                if (background != null) {
                    backgroundGet = background.get();
                }
        }
    }
    // Only a full invalidation reaches this block. Skin styling is therefore applied at
    // construction and on invalidateAll, not when the view model or its values change.
    if ((dirtyFlags & 0x10L) != 0) {

        SkinBindingAdaptersKt.setCustomMainFont(this.loginButton, BoomFontType.BUTTON);
        SkinBindingAdaptersKt.setCustomTextColor(this.loginButton, true);
        SkinBindingAdaptersKt.setCustomCorner(this.loginButton, true, false, true);
        SkinBindingAdaptersKt.setCustomCheckBoxColor(this.agreeCheckBox, true);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // With no view model or no drawable, backgroundGet is null, which clears the root layout's
        // background.
        ViewBindingAdapter.setBackground(this.rootLayout, backgroundGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.logoImage.setVisibility(viewModelLoginLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, tvTitleAndroidTelecomVerificationErrorMessage);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the slot number given at registration. Returning true tells the base class to
    // schedule a rebind.
    switch (localFieldId) {
      case LOCAL_FIELD_LOGIN_ERROR :
        return onLoginErrorChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case LOCAL_FIELD_LOGIN_LOADING :
        return onLoginLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case LOCAL_FIELD_BACKGROUND :
        return onBackgroundChanged((ObservableField<Drawable>) object, fieldId);
    }
    return false;
  }
  private boolean onLoginErrorChanged(androidx.lifecycle.MutableLiveData<String> ViewModelErrorMessage, int fieldId) {
    // LiveData reports changes with BR._all, so a new error sets bit 0x1 and returns true. Any
    // other field id leaves the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoginLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelVisibilityFlag, int fieldId) {
    // Bit 0x2 feeds the 0x1a mask, so only the logo visibility is recomputed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onBackgroundChanged(ObservableField<Drawable> ViewModelBackground, int fieldId) {
    // ObservableField.set notifies with BR._all, so a new drawable sets bit 0x4 and refreshes just
    // the background.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.getLoginError()
      flag 1 (0x2L): viewModel.getLoginLoading()
      flag 2 (0x4L): viewModel.background
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): invalidateAll
      flag 5 (0x20L): getLoginLoading().getValue() ? View.VISIBLE : View.GONE
      flag 6 (0x40L): getLoginLoading().getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
