/*
 * Renders the feedback-type badge. From the type index and the FeedType companion it resolves a
 * FeedType, then sets the title's text, text color and background drawable. Both setters set a
 * dirty bit and request a rebind. executeBindings clears the flags under the lock and recomputes
 * all three properties whenever any bit is set. The companion is the only lookup source, so
 * without it the badge gets default values even when an index is present.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.enums.FeedType;

public class FeedbackTypeWidgetBindingImpl extends FeedbackTypeWidgetBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FeedbackTypeWidgetBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There is one slot: the title view is the layout's root, at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FeedbackTypeWidgetBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 requests a full rebind; this binding has no included bindings to pass it on to.
        mDirtyFlags = 0x4L;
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
    if (BR.feedType == variableId) {
      setFeedType((FeedType.Companion) variable);
    }
    else if (BR.typeIndex == variableId) {
      // A value for typeIndex that is not an Integer throws ClassCastException here; null is
      // accepted.
      setTypeIndex((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeedType(@Nullable FeedType.Companion FeedType) {
    this.mFeedType = FeedType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.feedType);
    super.requestRebind();
  }

  @Override
  public void setTypeIndex(@Nullable Integer typeIndex) {
    this.mTypeIndex = typeIndex;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.typeIndex);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor is given a local field count of 0, so nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer typeIndex = mTypeIndex;
    int feedTypeWidgetFontColor = 0;
    com.dalvatra.boom.enums.FeedType feedTypePreview = null;
    com.dalvatra.boom.enums.FeedType.Companion feedType = mFeedType;
    int feedTypeGetWidgetBackResFeedTypePreview = 0;
    java.lang.String feedTypePreviewTitle = null;

    // Mask 0x7 covers typeIndex, feedType and full rebind, so any change recomputes all three
    // outputs together.
    if ((dirtyFlags & 0x7L) != 0) {
      // read safeUnbox(typeIndex)
      int typeIndexInt = androidx.databinding.ViewDataBinding.safeUnbox(typeIndex);


      // For example, a null index unboxes to 0 and is still passed to parseToType. With a null
      // companion, the color stays 0, the background resource stays 0 and the title stays null.
      if (feedType != null) {
        // read feedType.parseToType(safeUnbox(typeIndex))
        feedTypePreview = feedType.parseToType(typeIndexInt);
        // read feedType.getWidgetFontColor(feedTypePreview)
        feedTypeWidgetFontColor = feedType.getWidgetFontColor(feedTypePreview);
        // read feedType.getWidgetBackRes(feedTypePreview)
        feedTypeGetWidgetBackResFeedTypePreview = feedType.getWidgetBackRes(feedTypePreview);
      }


      // read feedTypePreview == null ? null : feedTypePreview.title
      feedTypePreviewTitle = (feedTypePreview) == (null) ? (null) : ((feedTypePreview).getTitle());
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Color 0 is fully transparent, and setBackgroundResource(0) removes the background. A
      // missing companion therefore leaves the badge empty and invisible.
      this.title.setTextColor(feedTypeWidgetFontColor);
      this.title.setBackgroundResource(feedTypeGetWidgetBackResFeedTypePreview);
      this.title.setText(feedTypePreviewTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): typeIndex
      flag 1 (0x2L): feedType
      flag 2 (0x4L): full rebind
    flag mapping end*/
}
