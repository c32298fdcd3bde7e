/*
 * Fills the issue card from a FeedbackDetailRes and hands the issue type and feed type to the
 * nested type widget. executeBindings takes and clears the dirty bits under the lock, sets the
 * texts, pushes both values into typeWidget, then runs typeWidget's own pending bindings in the
 * same pass. Invalidation, pending checks and the lifecycle owner are all passed on to typeWidget
 * so the two stay in step.
 */
package com.dalvatra.boom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.blankj.utilcode.util.TimeUtils;
import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;
import com.dalvatra.boom.enums.FeedType;
import com.dalvatra.boom.model.FeedbackDetailRes;

/**
 * Dirty bits: 0x1 feedbackDetail, 0x2 feedType, 0x4 full rebind.
 */
public class FeedIssueCardBindingImpl extends FeedIssueCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: root 0, type widget 1, then issue text, time and contact at 2 to 4, all found by
    // their binding tags since sViewsWithIds is null.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The type tag sits inside the root (slot 0) and binds into slot 1.
    sIncludes.setIncludes(0, new String[] {"feed_back_type_widget"}, new int[] {1},
        new int[] {R.layout.feed_back_type_widget});
    sViewsWithIds = null;
  }

  /**
   * -1 marks everything dirty until invalidateAll in the constructor sets exactly 0x4.
   */
  private long mDirtyFlags = -1;

  public FeedIssueCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FeedIssueCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (FeedbackTypeWidgetBinding) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
    );
    this.issueLayout.setTag(null);
    this.issueText.setTag(null);
    this.issueTimeText.setTag(null);
    this.contactText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidates the nested widget too, so a full rebind redraws it as well.
    typeWidget.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in typeWidget counts too, even when this card has none.
    return typeWidget.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.feedbackDetail == variableId) {
      setFeedbackDetail((FeedbackDetailRes) variable);
    } else if (BR.feedType == variableId) {
      setFeedType((FeedType.Companion) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeedbackDetail(@Nullable FeedbackDetailRes feedbackDetail) {
    this.mFeedbackDetail = feedbackDetail;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.feedbackDetail);
    super.requestRebind();
  }

  @Override
  public void setFeedType(@Nullable FeedType.Companion feedType) {
    this.mFeedType = feedType;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.feedType);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    typeWidget.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedbackDetailRes feedbackDetail = mFeedbackDetail;
    FeedType.Companion feedType = mFeedType;
    String issue = null;
    String contact = null;
    String issueTime = null;
    int issueType = 0;
    // 0x5 is feedbackDetail or full rebind. With a null feedbackDetail the three texts are cleared
    // to null and typeIndex falls back to 0.
    if ((dirtyFlags & 0x5L) != 0) {
      if (feedbackDetail != null) {
        issue = feedbackDetail.getIssue();
        contact = feedbackDetail.getContact();
        // getIssueTime is in milliseconds; the pattern gives year/month/day then 24-hour hours and
        // minutes.
        issueTime = TimeUtils.millis2String(feedbackDetail.getIssueTime(), "yyyy/MM/dd HH:mm");
        issueType = feedbackDetail.getIssueType();
      }
      TextViewBindingAdapter.setText(this.issueText, issue);
      TextViewBindingAdapter.setText(this.contactText, contact);
      TextViewBindingAdapter.setText(this.issueTimeText, issueTime);
      // The child's values are only stored here and are applied by executeBindingsOn at the end of
      // this method.
      this.typeWidget.setTypeIndex(issueType);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Only on a full rebind: rounds all four corners of the card background with the dialog
      // corner radius.
      SkinBindingAdaptersKt.setCustomCorner(this.issueLayout, true, false, false);
    }
    // 0x6 is feedType or full rebind. Example: setFeedType alone leaves 0x2; 0x2 & 0x5 is 0, so
    // the texts are kept, while 0x2 & 0x6 passes the new type on.
    if ((dirtyFlags & 0x6L) != 0) {
      this.typeWidget.setFeedType(feedType);
    }
    // Runs typeWidget's pending bindings now, after both setters above, so the card and its type
    // tag change in the same pass.
    executeBindingsOn(typeWidget);
  }
}
