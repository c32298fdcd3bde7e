/*
 * Concrete binding for boom_title_layout that pushes its five bindable values into the views
 * lazily. Each setter stores its value, ORs a bit into mDirtyFlags under the instance lock,
 * notifies observers and requests a rebind. executeBindings later takes and clears the flags in
 * one locked step and updates only the views whose bits are set. invalidateAll sets the
 * constant-bindings bit 0x20, which every mask in executeBindings includes, so the first pass
 * after construction applies every value and the fixed title font.
 */
package com.dalvatra.boom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.enums.BoomFontType;

public class BoomTitleLayoutBindingImpl extends BoomTitleLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = null;

  // 0x1 subtitleVisible, 0x2 dividerVisible, 0x4 title, 0x8 clickHandler, 0x10 subtitle,
  // 0x20 constant bindings still to apply
  private long mDirtyFlags = -1L;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public BoomTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a five-slot array from the root view, and the private constructor reads it
    // as 0 root, 1 icon, 2 title view, 3 subtitle view, 4 divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private BoomTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tag on each captured view; setRootTag then marks the root so the binding can be
    // found from it.
    this.icon.setTag(null);
    this.divider.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass so every view is set before any setter has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which drops any pending per-field bits; this does no harm
        // because 0x20 alone passes every mask in executeBindings.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, including right after construction.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.subtitleVisible == variableId) {
      setSubtitleVisible((java.lang.Boolean) variable);
    }
    else if (BR.dividerVisible == variableId) {
      setDividerVisible((java.lang.Boolean) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.clickHandler == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else if (BR.subtitle == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubtitleVisible(@Nullable Boolean SubtitleVisible) {
    this.subtitleVisible = SubtitleVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding see the new value at once, but the view update waits for the
    // rebind.
    notifyPropertyChanged(BR.subtitleVisible);
    super.requestRebind();
  }
  @Override
  public void setDividerVisible(@Nullable Boolean DividerVisible) {
    this.dividerVisible = DividerVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.dividerVisible);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.clickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot and clears under the lock, so a setter that runs during this pass sets a
    // fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean subtitleVisible = this.subtitleVisible;
    java.lang.Boolean dividerVisible = this.dividerVisible;
    java.lang.String title = this.title;
    android.view.View.OnClickListener clickHandler = this.clickHandler;
    java.lang.String subtitle = this.subtitle;
    int subtitleVisibleViewVISIBLEViewGONE = 0;
    int dividerVisibleViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x21L) != 0) {
      // safeUnbox maps null to false, so an unset flag hides the subtitle: null gives View.GONE
      // and TRUE gives View.VISIBLE.
      boolean subtitleVisibleGet = ViewDataBinding.safeUnbox(subtitleVisible);
      if((dirtyFlags & 0x21L) != 0) {
        if(subtitleVisibleGet) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      subtitleVisibleViewVISIBLEViewGONE = ((subtitleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x22L) != 0) {
      boolean dividerVisibleGet = ViewDataBinding.safeUnbox(dividerVisible);
      if((dirtyFlags & 0x22L) != 0) {
        if(dividerVisibleGet) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      dividerVisibleViewVISIBLEViewGONE = ((dividerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The 0x28 mask matches a changed handler (0x8) or a full pass (0x20); one listener goes to
    // the icon and the subtitle view, and titleView gets none.
    if ((dirtyFlags & 0x28L) != 0) {
      this.icon.setOnClickListener(clickHandler);
      this.subtitleView.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.divider.setVisibility(dividerVisibleViewVISIBLEViewGONE);
    }
    // The subtitle text is set even when subtitleVisible is false, so it is already in place when
    // the view is shown.
    if ((dirtyFlags & 0x30L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      this.subtitleView.setVisibility(subtitleVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    // Runs only on a full pass, because the title font depends on no variable.
    if ((dirtyFlags & 0x20L) != 0) {
      SkinBindingAdaptersKt.setCustomMainFont(this.titleView, BoomFontType.TITLE);
    }
  }
}
