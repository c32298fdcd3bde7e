/*
 * Binds a NetworkErrorViewModel and a retryEnabled flag to the network error dialog views, using a
 * dirty bit mask to decide what a binding pass must redo. A new view model, or a change of its
 * observable background, sets a bit and requests a rebind. executeBindings then snapshots and
 * clears the mask, re-reads and re-registers the background, and applies it to the root layout.
 * Skinning of the retry button runs only after invalidateAll, which the constructor calls once.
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

public class NetworkErrorBindingImpl extends DialogNetworkErrorBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Id-mapped slots 2 to 7 are the spacers, the error image and the description. Slots 0 and 1,
    // the root and the retry button, are found by their binding tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.space_temp1, 2);
    sViewsWithIds.put(R.id.iv_network_error, 3);
    sViewsWithIds.put(R.id.space_temp2, 4);
    sViewsWithIds.put(R.id.tv_network_error_description, 5);
    sViewsWithIds.put(R.id.space_temp3, 6);
    sViewsWithIds.put(R.id.space_temp4, 7);
  }

  // dirty bits: 0x1 viewModel.background, 0x4 viewModel, 0x8 initial binding
  private long mDirtyFlags = -1L;

  public NetworkErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, matching indexes 0 to 7 in the cast list below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NetworkErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, holds viewModel.background.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.Space) bindings[2]
        , (android.widget.Space) bindings[4]
        , (android.widget.Space) bindings[6]
        , (android.widget.Space) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags used to locate the two tagged views.
    this.retryButton.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone passes both the 0xd test and the 0x8 test in executeBindings, so it forces the
      // whole pass.
      mDirtyFlags = 0x8L;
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
    if (BR.retryEnabled == variableId) {
      // The cast throws ClassCastException for a non-Boolean value, while null passes through.
      setRetryEnabled((Boolean) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.dalvatra.boom.viewmodel.NetworkErrorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRetryEnabled(@Nullable Boolean RetryEnabled) {
    // The value is only stored. executeBindings never reads it, so no dirty bit or rebind is set
    // here.
    this.mRetryEnabled = RetryEnabled;
  }
  @Override
  public void setViewModel(@Nullable com.dalvatra.boom.viewmodel.NetworkErrorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 marks a new view model, whose background must be re-read.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the background field registered in executeBindings.
        return onBackgroundChange((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
    }
    return false;
  }
  private boolean onBackgroundChange(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
    // An observable field reports its change under BR._all, which marks the binding dirty. Any
    // other property id returns false, and no rebind follows.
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
    // Snapshots and clears the mask under the lock, so bits set during the pass survive for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseDialogViewModel viewModel = mViewModel;

    Drawable viewModelBackgroundGet = null;
    ObservableField<Drawable> viewModelBackground = null;

    // 0xd is 0x1, 0x4 and 0x8 together: a background change, a new view model, or full
    // invalidation. For example, a background change alone leaves 0x1; 0x1 & 0xd is nonzero, so
    // the new drawable is read and applied, while the button skinning is skipped.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        // read viewModel.background
        viewModelBackground = viewModel.background;
      }
      // Re-points the slot-0 listener at the current field, or drops it when there is no view
      // model.
      updateRegistration(0, viewModelBackground);
      if (viewModelBackground != null) {
        // read viewModel.background.get()
        viewModelBackgroundGet = viewModelBackground.get();
      }
    }
    // Constant styling, so it is applied only on full invalidation.
    if ((dirtyFlags & 0x8L) != 0) {
      com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomMainFont(this.retryButton, com.dalvatra.boom.enums.BoomFontType.BUTTON);
      com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomTextColor(this.retryButton, true);
      com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomCorner(this.retryButton, true, false, true);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // A null drawable clears the root background.
      ViewBindingAdapter.setBackground(this.rootLayout, viewModelBackgroundGet);
    }
  }
}
