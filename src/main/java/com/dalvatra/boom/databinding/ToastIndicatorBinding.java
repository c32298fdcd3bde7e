/*
 * Binds the toast_cutom_indicate layout. It keeps the indicator image and content text for callers
 * and styles the root ConstraintLayout's corners. There are no variables and no observed sources.
 * invalidateAll therefore sets the only dirty bit, and executeBindings applies the corner styling
 * whenever that bit is found set.
 */
package com.dalvatra.boom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.R;

public class ToastIndicatorBinding extends ToastCustomIndicatorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The image and text have ids but no expressions and land at indices 1 and 2, after the root
    // at 0.
    sViewsWithIds.put(R.id.iv_toast_indicator, 1);
    sViewsWithIds.put(R.id.tv_toast_content, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ToastIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 sizes the bindings array: the root plus the two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToastIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means this binding observes no sources, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // The root is kept so executeBindings can style it, and its layout tag is cleared here.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x1, so the first pass styles the root's corners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, and it is used only by invalidateAll.
        mDirtyFlags = 0x1L;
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
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs once per invalidateAll, including the call made in the constructor.
    if ((dirtyFlags & 0x1L) != 0) {

        SkinBindingAdaptersKt.setCustomCorner(this.mboundView0, true, false, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered sources, no change can arrive, so no rebind is ever requested from here.
    return false;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
