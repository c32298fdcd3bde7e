package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.boom.R;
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

  @Bindable
  protected FeedbackReplyRes mFeedbackReply;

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

  @Nullable
  public FeedbackReplyRes getFeedbackReply() {
    return mFeedbackReply;
  }

  @NonNull
  public static FeedReplyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FeedReplyCardBinding>inflateInternal(inflater, R.layout.feed_reply_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FeedReplyCardBinding bind(@NonNull View view) {
    return (FeedReplyCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.feed_reply_card);
  }
}
