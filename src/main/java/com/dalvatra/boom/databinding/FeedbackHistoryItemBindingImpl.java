/*
 * Fills a feedback-history row from a FeedbackHistoryRes and a FeedType companion. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * a snapshot of the flags, clears them under the lock, and updates only the views whose inputs
 * changed. This binding forwards the issue type and FeedType to the included type-widget binding.
 * It passes invalidation, the lifecycle owner and pending-work checks down to that binding, and
 * runs the included binding's pass at the end of its own.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;
import com.dalvatra.boom.enums.FeedType;
import com.dalvatra.boom.model.FeedbackHistoryRes;

public class FeedbackHistoryItemBindingImpl extends FeedbackHistoryItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // There are five slots: the root at 0, three row views, and the included widget at index 4
    // inside the root.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"feed_back_type_widget"},
        new int[] {4},
        new int[] {R.layout.feed_back_type_widget});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Nullable
  private final com.dalvatra.boom.databinding.FeedbackTypeWidgetBinding mboundView01;

  public FeedbackHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FeedbackHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding marker tags that mapBindings read from these views.
    this.createdTime.setTag(null);
    this.issueTitle.setTag(null);
    this.statusIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.dalvatra.boom.databinding.FeedbackTypeWidgetBinding) bindings[4];
    // Registers the included widget as a child, so it follows this binding's lifecycle and rebind
    // scheduling.
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-rebind bit, and every mask in executeBindings includes it. The
        // included widget keeps its own flags, so it is invalidated separately.
        mDirtyFlags = 0x4L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.feedType == variableId) {
      setFeedType((FeedType.Companion) variable);
    }
    else if (BR.feedbackHistory == variableId) {
      setFeedbackHistory((FeedbackHistoryRes) variable);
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
  public void setFeedbackHistory(@Nullable FeedbackHistoryRes FeedbackHistory) {
    this.mFeedbackHistory = FeedbackHistory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.feedbackHistory);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset under the lock, so a setter that runs during this pass sets a
    // fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int feedbackHistoryReplyStatus = 0;
    com.dalvatra.boom.enums.FeedType.Companion feedType = mFeedType;
    java.lang.String feedbackHistoryIssueTitle = null;
    long feedbackHistoryCreatedOn = 0;
    boolean feedbackHistoryReplyStatusEqualsOne = false;
    java.lang.String feedbackHistoryCreatedOnStringYyyyMmDdHhMm = null;
    int feedbackHistoryReplyStatusEqualsOneViewVISIBLEViewGONE = 0;
    com.dalvatra.boom.model.FeedbackHistoryRes feedbackHistory = mFeedbackHistory;
    int feedbackHistoryIssueType = 0;

    // Mask 0x5 means feedbackHistory or full rebind. With a null record the defaults stay: null
    // title, reply status 0, issue type 0 and createdOn 0, which is still formatted as the epoch
    // instant rather than blank.
    if ((dirtyFlags & 0x5L) != 0) {



        if (feedbackHistory != null) {
          // read feedbackHistory.issueTitle
          feedbackHistoryIssueTitle = feedbackHistory.getIssueTitle();
          // read feedbackHistory.replyStatus
          feedbackHistoryReplyStatus = feedbackHistory.getReplyStatus();
          // read feedbackHistory.createdOn
          feedbackHistoryCreatedOn = feedbackHistory.getCreatedOn();
          // read feedbackHistory.issueType
          feedbackHistoryIssueType = feedbackHistory.getIssueType();
        }


        // read feedbackHistory.replyStatus == 1
        feedbackHistoryReplyStatusEqualsOne = (feedbackHistoryReplyStatus) == (1);
        // read TimeUtils.millis2String(feedbackHistory.createdOn, "yyyy/MM/dd HH:mm")
        feedbackHistoryCreatedOnStringYyyyMmDdHhMm = TimeUtils.millis2String(feedbackHistoryCreatedOn, "yyyy/MM/dd HH:mm");
    if((dirtyFlags & 0x5L) != 0) {
        // For example, replyStatus 1 sets bit 0x10 and shows the status icon. Status 0, 2 or a
        // null record sets 0x8 and uses GONE, so the icon takes no layout space.
        if(feedbackHistoryReplyStatusEqualsOne) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }


        // read feedbackHistory.replyStatus == 1 ? View.VISIBLE : View.GONE
        feedbackHistoryReplyStatusEqualsOneViewVISIBLEViewGONE = ((feedbackHistoryReplyStatusEqualsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.createdTime.setText(feedbackHistoryCreatedOnStringYyyyMmDdHhMm);
      this.issueTitle.setText(feedbackHistoryIssueTitle);
      this.statusIcon.setVisibility(feedbackHistoryReplyStatusEqualsOneViewVISIBLEViewGONE);
      // Sends the raw issue type as an index; the widget resolves it to a FeedType itself.
      this.mboundView01.setTypeIndex(feedbackHistoryIssueType);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on a full rebind, because every corner argument is a constant.
      SkinBindingAdaptersKt.setCustomCorner(this.mboundView0, true, false, false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView01.setFeedType(feedType);
    }
    // Runs the included widget's pending bindings now, so it updates in the same pass as the row.
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): feedbackHistory
      flag 1 (0x2L): feedType
      flag 2 (0x4L): full rebind
      flag 3 (0x8L): feedbackHistory.replyStatus != 1
      flag 4 (0x10L): feedbackHistory.replyStatus == 1
    flag mapping end*/
}
