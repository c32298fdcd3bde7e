/*
 * Declares the issue card's views and its two bindable values, feedbackDetail and feedType, whose
 * setters a subclass implements; the type tag is a nested binding rather than a plain view.
 */
package com.dalvatra.boom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.enums.FeedType;
import com.dalvatra.boom.model.FeedbackDetailRes;

/**
 * Base binding for feed_issue_card: the submitted feedback's type tag, text, time and contact.
 */
public abstract class FeedIssueCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout issueLayout;
  @NonNull
  public final FeedbackTypeWidgetBinding typeWidget;
  @NonNull
  public final TextView issueText;
  @NonNull
  public final TextView issueTimeText;
  @NonNull
  public final TextView contactText;

  /**
   * Set through setFeedbackDetail, whose implementation also marks a dirty bit and requests a
   * rebind.
   */
  @Bindable
  protected FeedbackDetailRes mFeedbackDetail;
  @Bindable
  protected FeedType.Companion mFeedType;

  protected FeedIssueCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout issueLayout, FeedbackTypeWidgetBinding typeWidget, TextView issueText,
      TextView issueTimeText, TextView contactText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.issueLayout = issueLayout;
    this.typeWidget = typeWidget;
    // setContainedBinding makes typeWidget send its rebind requests to this card, so the two are
    // rebound together.
    setContainedBinding(this.typeWidget);
    this.issueText = issueText;
    this.issueTimeText = issueTimeText;
    this.contactText = contactText;
  }

  public abstract void setFeedbackDetail(@Nullable FeedbackDetailRes feedbackDetail);

  public abstract void setFeedType(@Nullable FeedType.Companion feedType);
}
