/*
 * Fills the reply card's text and time from a FeedbackReplyRes. setFeedbackReply sets bit 0x1 and
 * requests a rebind; executeBindings takes and clears the bits under the lock, rewrites both texts
 * whenever the reply or a full rebind is dirty, and restyles the card's corners only on a full
 * rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;
import com.dalvatra.boom.model.FeedbackReplyRes;

/**
 * Dirty bits: 0x1 feedbackReply, 0x2 full rebind.
 */
public class FeedReplyCardBindingImpl extends FeedReplyCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The picture list has an id but no binding tag, so mapBindings finds it by id and places it
    // in slot 3.
    sViewsWithIds.put(R.id.reply_pics_list, 3);
  }

  /**
   * -1 until the constructor's invalidateAll sets exactly 0x2.
   */
  private long mDirtyFlags = -1;

  public FeedReplyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FeedReplyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots, since FeedbackReplyRes is set directly and not observed.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[3]
    );
    this.replyLayout.setTag(null);
    this.replyText.setTag(null);
    this.replyTimeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.feedbackReply == variableId) {
      setFeedbackReply((FeedbackReplyRes) variable);
      return true;
    }
    // False lets the caller know this layout has no variable with that id.
    return false;
  }

  @Override
  public void setFeedbackReply(@Nullable FeedbackReplyRes feedbackReply) {
    this.mFeedbackReply = feedbackReply;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.feedbackReply);
    super.requestRebind();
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
      // Clearing inside the lock keeps a bit set after the snapshot for the next pass.
      mDirtyFlags = 0;
    }
    FeedbackReplyRes feedbackReply = mFeedbackReply;
    String content = null;
    String createdOn = null;
    // 0x3 is reply or full rebind; the full-rebind bit is set after construction, so both texts
    // are written once, as null, even before any reply is set.
    if ((dirtyFlags & 0x3L) != 0) {
      if (feedbackReply != null) {
        content = feedbackReply.getContent();
        // Milliseconds formatted as year/month/day and 24-hour time.
        createdOn = TimeUtils.millis2String(feedbackReply.getCreatedOn(), "yyyy/MM/dd HH:mm");
      }
      TextViewBindingAdapter.setText(this.replyText, content);
      TextViewBindingAdapter.setText(this.replyTimeText, createdOn);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Rounds all four corners of the card background with the dialog corner radius.
      SkinBindingAdaptersKt.setCustomCorner(this.replyLayout, true, false, false);
    }
  }
}
