/*
 * Declares the binding for the feed detail layout: three bindable inputs (a FeedbackDetailRes, a
 * click listener and a FeedType.Companion), the views and two included card bindings the layout
 * exposes, and static factories that inflate feed_detail_view or wrap a view inflated from it. The
 * setters are abstract so FeedDetailViewBindingImpl can mark its dirty bits and schedule a rebind,
 * while the getters just return the stored fields.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FeedDetailViewBinding extends ViewDataBinding {

    /**
     * The subclass setters write these bindable fields, and each one is null until its setter
     * runs.
     */
    @Bindable
    protected com.dalvatra.boom.model.FeedbackDetailRes mFeedbackDetail;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected com.dalvatra.boom.enums.FeedType.Companion mFeedType;
    /**
     * The included issue card's own binding; data reaches the card through this field.
     */
    @NonNull
    public final com.dalvatra.boom.databinding.FeedIssueCardBinding issueCard;
    @NonNull
    public final com.dalvatra.boom.databinding.FeedReplyCardBinding replyCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
    @NonNull
    public final android.widget.TextView noReplyText;
    /**
     * The subclass resolves the views from mapBindings before calling this. _localFieldCount sizes
     * the table of observed fields that the base class keeps.
     */
    protected FeedDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvatra.boom.databinding.FeedIssueCardBinding issueCard
        , com.dalvatra.boom.databinding.FeedReplyCardBinding replyCard
        , androidx.constraintlayout.widget.ConstraintLayout detailLayout
        , android.widget.TextView noReplyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.issueCard = issueCard;
        // Registering each card as a contained binding links it to this one, so a rebind requested
        // inside the card is routed through this binding.
        setContainedBinding(this.issueCard);
        this.replyCard = replyCard;
        setContainedBinding(this.replyCard);
        this.detailLayout = detailLayout;
        this.noReplyText = noReplyText;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setFeedType(@Nullable com.dalvatra.boom.enums.FeedType.Companion FeedType);
    @Nullable
    public com.dalvatra.boom.enums.FeedType.Companion getFeedType() {
        return mFeedType;
    }

    public abstract void setFeedbackDetail(@Nullable com.dalvatra.boom.model.FeedbackDetailRes FeedbackDetail);
    @Nullable
    public com.dalvatra.boom.model.FeedbackDetailRes getFeedbackDetail() {
        return mFeedbackDetail;
    }

    /**
     * Inflates feed_detail_view with the default DataBindingComponent. When attachToRoot is false,
     * root only supplies layout parameters.
     */
    @NonNull
    public static FeedDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FeedDetailViewBinding>inflateInternal(inflater, com.dalvatra.boom.R.layout.feed_detail_view, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static FeedDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FeedDetailViewBinding>inflateInternal(inflater, com.dalvatra.boom.R.layout.feed_detail_view, null, false, component);
    }
    /**
     * Binds by the feed_detail_view layout id with the default component and casts the result to
     * this type.
     */
    public static FeedDetailViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedDetailViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FeedDetailViewBinding)bind(component, view, com.dalvatra.boom.R.layout.feed_detail_view);
    }
}
