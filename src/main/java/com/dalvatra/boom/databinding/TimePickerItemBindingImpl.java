/*
 * Styles a time picker row from its selected flag. setSelected stores the value, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings then picks the text color and size for the time
 * text. The row watches no observable fields, so a rebind follows only setSelected or
 * invalidateAll, which the constructor calls once.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;

public class TimePickerItemBindingImpl extends TimePickerItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because both views, the root and the time text, are found by binding tags rather than by
   * id.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty bits: 0x1 selected, 0x2 initial binding
  private long mDirtyFlags = -1L;

  public TimePickerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root layout and 1 is the time text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TimePickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0 means nothing observable is watched, so onFieldChange never has a slot to
    // handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone passes the 0x3 test, so the first pass styles the text even while selected is
      // still null.
      mDirtyFlags = 0x2L;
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
    // The cast throws for a non-Boolean value, while null is accepted.
    if (BR.selected == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the mask under the lock, so a setSelected call during the pass is
      // kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean selected = this.selected;

    boolean selectedValue = false;
    float textSize = 0f;
    int textColor = 0;

    // 0x3 covers a new selected value or full invalidation. safeUnbox turns null into false, so an
    // unset row gets subTitleTextColor and size14, while selected true gives
    // buttonBackgroundNormalColor and size16.
    if ((dirtyFlags & 0x3L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
      selectedValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
      if ((dirtyFlags & 0x3L) != 0) {
        if (selectedValue) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x10L;
        }
      }
      // read selected ? R.color.buttonBackgroundNormalColor : R.color.subTitleTextColor
      textColor = ((selectedValue) ? (getColorFromResource(timeText, R.color.buttonBackgroundNormalColor)) : (getColorFromResource(timeText, R.color.subTitleTextColor)));
      // read selected ? R.dimen.size16 : R.dimen.size14
      textSize = ((selectedValue) ? (timeText.getResources().getDimension(R.dimen.size16)) : (timeText.getResources().getDimension(R.dimen.size14)));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // textSize comes from getDimension in pixels, and this adapter applies it as pixels, so no
      // unit conversion happens twice.
      this.timeText.setTextColor(textColor);
      TextViewBindingAdapter.setTextSize(this.timeText, textSize);
    }
  }
}
