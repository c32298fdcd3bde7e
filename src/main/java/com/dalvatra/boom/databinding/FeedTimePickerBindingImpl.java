/*
 * Concrete binding for feed_time_picker that applies one variable, the click handler, plus fixed
 * styling. setClickHandler stores the listener, sets bit 0x1 under the lock and requests a rebind.
 * executeBindings takes and clears the flags in one locked step, gives both buttons the same
 * listener when either bit is set, and applies fonts, text colours and corners only on a full pass
 * (0x2). invalidateAll, called from the constructor, sets 0x2 so the styling runs once after each
 * invalidation.
 */
package com.dalvatra.boom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;
import com.dalvatra.boom.enums.BoomFontType;

public class FeedTimePickerBindingImpl extends FeedTimePickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots in the bindings array (divider to 4, date_picker to 5, time_picker to
   * 6); the constructor reads dateList from slot 5 and timeList from slot 6, so ids and slots must
   * stay in step.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  // 0x1: clickHandler changed, 0x2: constant bindings still to apply
  private long mDirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.divider, 4);
    viewIdMap.put(R.id.date_picker, 5);
    viewIdMap.put(R.id.time_picker, 6);
  }

  private final ConstraintLayout mboundView0;

  public FeedTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array, covering slots 0 to 6 as the private constructor reads
    // them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
  }

  private FeedTimePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.view.View) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags only on the views that executeBindings styles; the divider and the two lists
    // are not touched here.
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces instead of ORing, because 0x2 alone passes both masks in executeBindings.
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
    // Accepts only clickHandler; any other id returns false and changes nothing.
    if (BR.clickHandler == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.clickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = this.clickHandler;
    // The 0x3 mask covers a changed handler or a full pass; a null handler removes the listener
    // from both buttons.
    if ((dirtyFlags & 0x3L) != 0) {
      this.cancelButton.setOnClickListener(clickHandler);
      this.confirmButton.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Every argument is a constant, so this runs only on a full pass; cancel and confirm differ
      // only in the colour flag and the last corner flag.
      SkinBindingAdaptersKt.setCustomMainFont(this.cancelButton, BoomFontType.BUTTON);
      SkinBindingAdaptersKt.setCustomTextColor(this.cancelButton, false);
      SkinBindingAdaptersKt.setCustomCorner(this.cancelButton, true, false, false);
      SkinBindingAdaptersKt.setCustomMainFont(this.confirmButton, BoomFontType.BUTTON);
      SkinBindingAdaptersKt.setCustomTextColor(this.confirmButton, true);
      SkinBindingAdaptersKt.setCustomCorner(this.confirmButton, true, false, true);
      SkinBindingAdaptersKt.setCustomCorner(this.mboundView0, true, false, false);
      SkinBindingAdaptersKt.setCustomMainFont(this.titleText, BoomFontType.TITLE);
    }
  }
}
