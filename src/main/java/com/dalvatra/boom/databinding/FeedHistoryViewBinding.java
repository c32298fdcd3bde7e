/*
 * Declares the binding for the feed history layout: two bindable inputs (a click listener and a
 * FeedHistoryViewMode), four exposed views (a RecyclerView, a TextView, a ConstraintLayout and an
 * ImageView) and static factories that inflate feed_history_view or wrap a view inflated from it.
 * The setters are abstract for a subclass to implement, and the getters return the stored fields.
 */
package com.dalvatra.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.FeedHistoryViewMode;

public abstract class FeedHistoryViewBinding extends ViewDataBinding {

    /**
     * Bindable fields that the subclass setters write; each one is null until set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected FeedHistoryViewMode mViewModel;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final TextView historyEmptyText;
    @NonNull
    public final ConstraintLayout historyLayout;
    @NonNull
    public final ImageView backIcon;
    /**
     * Unlike the feed detail binding, this one holds no included bindings, so the constructor only
     * stores the views and passes _localFieldCount to the base class.
     */
    protected FeedHistoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView historyList
        , TextView historyEmptyText
        , ConstraintLayout historyLayout
        , ImageView backIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyList = historyList;
        this.historyEmptyText = historyEmptyText;
        this.historyLayout = historyLayout;
        this.backIcon = backIcon;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setViewModel(@Nullable com.dalvatra.boom.viewmodel.FeedHistoryViewMode ViewModel);
    @Nullable
    public com.dalvatra.boom.viewmodel.FeedHistoryViewMode getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
     * parameters and the caller adds getRoot() itself.
     */
    @NonNull
    public static FeedHistoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedHistoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FeedHistoryViewBinding>inflateInternal(inflater, R.layout.feed_history_view, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, leaving the caller to place getRoot() in a
     * hierarchy.
     */
    @NonNull
    public static FeedHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedHistoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FeedHistoryViewBinding>inflateInternal(inflater, R.layout.feed_history_view, null, false, component);
    }
    /**
     * Binds by the feed_history_view layout id with the default component and casts the result to
     * this type.
     */
    public static FeedHistoryViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedHistoryViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FeedHistoryViewBinding)bind(component, view, R.layout.feed_history_view);
    }
}
