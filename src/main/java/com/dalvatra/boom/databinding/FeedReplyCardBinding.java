/*
 * Declares the reply card's layout, reply text, reply time and picture list as final fields, plus
 * one bindable FeedbackReplyRes whose setter a subclass implements to mark it dirty and rebind.
 */
package com.dalvatra.boom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.boom.model.FeedbackReplyRes;

/**
 * Base binding for feed_reply_card: the service's reply, its time and the picture list.
 */
public abstract class FeedReplyCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout replyLayout;
  @NonNull
  public final TextView replyText;
  @NonNull
  public final TextView replyTimeText;
  @NonNull
  public final RecyclerView picsList;

  /**
   * Read by the subclass's executeBindings for the reply text and time; null clears both.
   */
  @Bindable
  protected FeedbackReplyRes mFeedbackReply;

  /**
   * _localFieldCount is the number of observable slots; the reply card uses none.
   */
  protected FeedReplyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout replyLayout, TextView replyText, TextView replyTimeText,
      RecyclerView picsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.replyTimeText = replyTimeText;
    this.picsList = picsList;
  }

  public abstract void setFeedbackReply(@Nullable FeedbackReplyRes feedbackReply);
}
