/*
 * Binds the custom default toast layout, whose only binding work is a one-time corner style on the
 * root layout. The constructor calls invalidateAll, which sets bit 0x1, and the next
 * executeBindings clears the bit and applies the style. With no variables and no observable
 * fields, nothing else sets a bit.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.boom.R;

public class ToastCustomDefaultBindingImpl extends ToastCustomDefaultBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The message text is found by id in slot 1. Slot 0, the root, is found by its binding tag.
    sViewsWithIds.put(R.id.tv_toast_content, 1);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty bit 0x1: initial binding
  private long mDirtyFlags = -1L;

  public ToastCustomDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root layout and the message text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ToastCustomDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields, so onFieldChange has nothing to route.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the mask under the lock.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs only on full invalidation, so calling invalidateAll again reapplies the corner style.
    if ((dirtyFlags & 0x1L) != 0) {
      com.dalvatra.boom.databinding.SkinBindingAdaptersKt.setCustomCorner(this.rootLayout, true, false, false);
    }
  }
}
