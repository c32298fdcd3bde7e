/*
 * Binds a OneKeyBindingViewModel to the one-key binding dialog views and tracks what changed in a
 * bit mask, so each binding pass redoes only the needed work. setViewModel, a change of the view
 * model's observable background, and invalidateAll each set a bit and request a rebind.
 * executeBindings later snapshots and clears the mask, re-reads and re-registers the background,
 * and sets it on the root layout. Fixed skin styling of the login button, icon and title, and
 * hiding the logo, run only on the full-invalidation bit, which the constructor sets once.
 */
package com.dalvatra.boom.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.BaseDialogViewModel;

public class DialogOneKeyBindingImpl extends DialogOneKeyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots 5 to 10 of the bindings array. Slots 0 to 4 hold the root and the
    // views that carry binding expressions, and mapBindings finds those by their binding tags
    // rather than by id.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 5);
    sViewsWithIds.put(R.id.tv_description, 6);
    sViewsWithIds.put(R.id.tv_phone_number, 7);
    sViewsWithIds.put(R.id.tv_other_login_type_title, 8);
    sViewsWithIds.put(R.id.ll_policy, 9);
    sViewsWithIds.put(R.id.tv_user_agreement, 10);
  }

  // dirty bits: 0x1 viewModel.background, 0x2 viewModel, 0x4 initial binding
  private long mDirtyFlags = -1L;

  public DialogOneKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots, matching indexes 0 to 10 used in the cast list below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogOneKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves observable slot 0, which holds viewModel.background. Array
    // positions map to the base constructor's view parameters in order; for example, bindings[3]
    // is the login button and bindings[0] is the root layout.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.loginButton.setTag(null);
    this.rootLayout.setTag(null);
    this.logoImage.setTag(null);
    this.iconText.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
    setRootTag(root);
    // Replaces the all-ones initial mask with just 0x4, so the first pass applies both the styling
    // and the background.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, because 0x4 alone already passes every mask tested in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than viewModel, so callers can tell the variable was not
    // applied.
    if (BR.viewModel == variableId) {
      setViewModel((com.dalvatra.boom.viewmodel.OneKeyBindingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dalvatra.boom.viewmodel.OneKeyBindingViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners on the binding itself. The rebind requested next reads the new model's
    // background.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, attached by updateRegistration(0, ...) in
        // executeBindings.
        return onChangeViewModelBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
    // An observable field reports its change under BR._all, which marks the binding dirty. Any
    // other property id returns false.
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
    // Snapshots and clears the mask under the lock. A change that arrives while the views are
    // being updated sets a new bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseDialogViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x4L) != 0) {
      dirtyFlags |= 0x8L;
    }

    Drawable viewModelBackgroundGet = null;
    ObservableField<Drawable> viewModelBackground = null;

    // 0x7 covers a background change, a new view model, or full invalidation. For example,
    // setViewModel alone leaves 0x2, so the background is re-read and re-registered, but the
    // styling block below is skipped.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.background
        viewModelBackground = viewModel.background;
      }
      // Moves the slot-0 listener to the current field. With a null field, because there is no
      // view model, it only drops the old listener, so a replaced model's background changes stop
      // reaching this binding.
      updateRegistration(0, viewModelBackground);
      if (viewModelBackground != null) {
        // read viewModel.background.get()
        viewModelBackgroundGet = viewModelBackground.get();
      }
    }
    // These calls take constant arguments, so they run only on full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomMainFont(this.loginButton, com.dalvatra.boom.enums.BoomFontType.BUTTON);
      com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomTextColor(this.loginButton, true);
      com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomCorner(this.loginButton, true, false, true);
      this.logoImage.setVisibility(android.view.View.GONE);
      com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomIconColor(this.iconText, true, false, false, false, 0);
      com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomMainFont(this.titleText, com.dalvatra.boom.enums.BoomFontType.TITLE);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null drawable, from a null view model or an empty field, clears the root background.
      ViewBindingAdapter.setBackground(this.rootLayout, viewModelBackgroundGet);
    }
  }
}
