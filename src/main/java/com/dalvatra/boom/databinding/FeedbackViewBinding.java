/*
 * Provides the typed holder for the feedback-entry screen. Every view the layout names is exposed
 * as a final, non-null field. Three bindable variables, a FeedbackViewModel companion, the view
 * model and a click listener, are written through abstract setters that a subclass implements and
 * read back through getters. The static inflate overloads inflate the screen with or without a
 * parent and a binding component, and bind attaches to a view that is already inflated. The
 * non-deprecated overloads pass the default component to the deprecated ones.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.FeedbackViewModel;
import com.dalvatra.boom.widget.ForceInvalidateEditText;

public abstract class FeedbackViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final TextView counterText;

  /**
   * This field is typed as TextView, so code that reaches it through here sees only TextView
   * methods.
   */
  @NonNull
  public final TextView contentEdit;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView emptyText;

  /**
   * This field and footerHint use the app's ForceInvalidateEditText widget, not a plain EditText.
   */
  @NonNull
  public final ForceInvalidateEditText extraEdit;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ForceInvalidateEditText footerHint;

  /**
   * The list is exposed so the caller can attach an adapter and a layout manager; nothing in this
   * class configures it.
   */
  @NonNull
  public final RecyclerView picsList;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final View listDivider;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView warningText;

  /**
   * The companion and the instance are separate variables, so companion-level values can be bound
   * before any view model instance is set.
   */
  @Bindable
  protected FeedbackViewModel.Companion mFeedbackCompanion;

  @Bindable
  protected com.dalvatra.boom.viewmodel.FeedbackViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The parameter order follows the layout's binding slots, not the field order below. Each view
   * is assigned to the field with its own name, so a caller that passes views in the wrong order
   * stores them under the wrong names.
   */
  protected FeedbackViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView bottomLabel, TextView bottomText, ConstraintLayout bottomLayout,
      TextView counterText, ImageView bottomIcon, TextView contentEdit, TextView emptyText,
      ConstraintLayout contentLayout, ForceInvalidateEditText extraEdit, Button sendButton,
      TextView footerLabel, ForceInvalidateEditText footerHint, TextView footerText,
      TextView hintText, TextView subtitleText, ConstraintLayout inputLayout, TextView submitText,
      ImageView iconImage, TextView titleText, RecyclerView picsList, View listDivider,
      TextView warningText, CheckBox agreementCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheck = agreementCheck;
    this.bottomLabel = bottomLabel;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.bottomIcon = bottomIcon;
    this.counterText = counterText;
    this.contentEdit = contentEdit;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.emptyText = emptyText;
    this.extraEdit = extraEdit;
    this.footerLabel = footerLabel;
    this.footerText = footerText;
    this.footerHint = footerHint;
    this.picsList = picsList;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.inputLayout = inputLayout;
    this.listDivider = listDivider;
    this.sendButton = sendButton;
    this.subtitleText = subtitleText;
    this.submitText = submitText;
    this.titleText = titleText;
    this.warningText = warningText;
  }

  /**
   * Change these variables through the abstract setters rather than the protected fields. The
   * getters only return the last value stored.
   */
  public abstract void setFeedbackCompanion(@Nullable FeedbackViewModel.Companion feedbackCompanion);

  @Nullable
  public FeedbackViewModel.Companion getFeedbackCompanion() {
    return mFeedbackCompanion;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Passing attachToRoot false with a non-null root gives correct layout parameters without adding
   * the screen to root.
   */
  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackViewBinding>inflateInternal(inflater, R.layout.feed_back_view, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackViewBinding>inflateInternal(inflater, R.layout.feed_back_view, null, false, component);
  }

  /**
   * The cast in the deprecated overload assumes the view came from the feedback screen layout.
   */
  public static FeedbackViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackViewBinding)bind(component, view, R.layout.feed_back_view);
  }
}
