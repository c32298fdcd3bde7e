/*
 * Binds the scrolling variant of the one-key login dialog, whose root view is a ScrollView holding
 * the same ConstraintLayout and controls. From a OneKeyLoginViewModel it fills the title from the
 * login error, toggles the logo with the loading flag and sets the inner layout's background.
 * invalidateAll, setViewModel and the onFieldChange handlers each set bits in mDirtyFlags and
 * request a rebind. executeBindings swaps those bits out under the lock, recomputes only the
 * affected values, moves observers to the current view model's sources and then updates the views.
 * Button and checkbox skin styling happens only on a full invalidation.
 */
package com.dalvatra.boom.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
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

public class OneKeyLoginScrollBinding extends DialogOneKeyLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The id-only views follow the six tagged ones (indices 0 to 5), so they occupy indices 6 to
    // 9.
    sViewsWithIds.put(R.id.iv_close, 6);
    sViewsWithIds.put(R.id.tv_phone_number, 7);
    sViewsWithIds.put(R.id.tv_other_login_type, 8);
    sViewsWithIds.put(R.id.tv_user_agreement, 9);
  }

  /**
   * The root ScrollView at index 0 carries no binding expression; the constructor holds it only to
   * clear its tag.
   */
  @NonNull
  private final ScrollView mboundView0;

  // Local field for viewModel.background (ObservableField<Drawable>)
  private static final int LOCAL_FIELD_BACKGROUND = 2;

  // Local field for viewModel.getLoginLoading()
  private static final int LOCAL_FIELD_LOGIN_LOADING = 1;

  // Local field for viewModel.getLoginError()
  private static final int LOCAL_FIELD_LOGIN_ERROR = 0;

  public OneKeyLoginScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 is six tagged views plus four id-only views, one more than the non-scrolling
    // layout because of the ScrollView root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private OneKeyLoginScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices are shifted by one compared with the plain dialog: the ConstraintLayout sits at 1
    // under the ScrollView. Each cast must match the view found at its index.
    super(bindingComponent, root, 3
        , (Button) bindings[4]
        , (CheckBox) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        );
    // Clearing the tags that mapBindings read frees these views' tags; setRootTag then links the
    // root view back to this binding.
    this.loginButton.setTag(null);
    this.agreeCheckBox.setTag(null);
    this.rootLayout.setTag(null);
    this.logoImage.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // mDirtyFlags' initializer has run before this point, so the first pass is governed by the
    // single 0x10 bit that invalidateAll writes, and it touches every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags; bit 0x10 by itself triggers every block in executeBindings.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means some change has not yet been applied to the views.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than viewModel return false and are ignored; a non-matching type throws at the
    // cast.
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
      // Setting 0x8 makes all three value blocks run on the next pass, because 0x19, 0x1a and 0x1c
      // each contain it.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy-then-zero under the lock: any change that arrives during the view updates sets a new
      // bit and schedules its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String tvTitleAndroidTelecomVerificationErrorMessage = null;
    OneKeyLoginViewModel viewModel = this.viewModel;
    boolean visibilityFlagBoolean = false;
    LiveData<String> errorMessage = null;
    String errorMessageGet = null;
    LiveData<Boolean> visibilityFlag = null;
    Drawable backgroundGet = null;
    Boolean visibilityFlagGet = null;
    ObservableField<Drawable> background = null;
    android.content.res.Resources tvTitleResources = null;
    int viewModelLoginLoadingViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x1fL) != 0) {


        // Runs for an error change (0x1), a new view model (0x8) or a full invalidation (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                errorMessage = null;
                if (viewModel != null) {
                    errorMessage = viewModel.getLoginError();
                }
                // Re-points slot 0 at the current error LiveData, or clears it when there is no
                // view model. LiveData only delivers to the binding once a lifecycle owner has
                // been set.
                updateLiveDataRegistration(LOCAL_FIELD_LOGIN_ERROR, errorMessage);


                if (errorMessage != null) {
                    errorMessageGet = errorMessage.getValue();
                }


                // fill the telecom_verification format with the error message
                tvTitleResources = titleText.getResources();
                // The error is formatted into the string resource; null is passed through as the
                // argument when no value is available.
                tvTitleAndroidTelecomVerificationErrorMessage = tvTitleResources.getString(R.string.telecom_verification, errorMessageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                visibilityFlag = null;
                if (viewModel != null) {
                    visibilityFlag = viewModel.getLoginLoading();
                }
                // Slot 1 now watches the loading LiveData of the current view model.
                updateLiveDataRegistration(LOCAL_FIELD_LOGIN_LOADING, visibilityFlag);


                if (visibilityFlag != null) {
                    visibilityFlagGet = visibilityFlag.getValue();
                }


                // A null Boolean unboxes to false, so the logo image starts hidden.
                visibilityFlagBoolean = ViewDataBinding.safeUnbox(visibilityFlagGet);
            if((dirtyFlags & 0x1aL) != 0) {
                if(visibilityFlagBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: a loading value of true shows the logo; false or null gives View.GONE
                // and drops it from the layout.
                viewModelLoginLoadingViewVISIBLEViewGONE = ((visibilityFlagBoolean) ? (View.VISIBLE) : (View.GONE));
        }

        // Runs for a background change (0x4), a new view model (0x8) or a full invalidation
        // (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {


                background = null;
                if (viewModel != null) {
                    background = viewModel.background;
                }
                // The ObservableField goes through updateRegistration, which needs no lifecycle
                // owner to report set() calls.
                updateRegistration(LOCAL_FIELD_BACKGROUND, background);


                if (background != null) {
                    backgroundGet = background.get();
                }
        }
    }
    // Reached only through invalidateAll, including the call in the constructor, so the skin calls
    // are not repeated on data changes.
    if ((dirtyFlags & 0x10L) != 0) {

        SkinBindingAdaptersKt.setCustomMainFont(this.loginButton, BoomFontType.BUTTON);
        SkinBindingAdaptersKt.setCustomTextColor(this.loginButton, true);
        SkinBindingAdaptersKt.setCustomCorner(this.loginButton, true, false, true);
        SkinBindingAdaptersKt.setCustomCheckBoxColor(this.agreeCheckBox, true);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // The background goes on the inner ConstraintLayout, not the ScrollView; a null drawable
        // removes the existing background.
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
    // The local field id picks the handler. A true result makes the base class request a rebind.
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
    // A LiveData change arrives with BR._all and marks bit 0x1; other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoginLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelVisibilityFlag, int fieldId) {
    // Marks bit 0x2, so the next pass recomputes only the logo visibility.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onBackgroundChanged(ObservableField<Drawable> ViewModelBackground, int fieldId) {
    // ObservableField.set reports BR._all, so bit 0x4 is set and only the background is reapplied.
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
