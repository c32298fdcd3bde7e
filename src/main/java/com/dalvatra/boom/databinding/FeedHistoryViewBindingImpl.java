/*
 * Keeps the feedback-history screen's views in step with its variables. Setters and observable
 * changes set dirty bits, and executeBindings takes and clears them, then updates only the views
 * tied to the bits it saw. The view model's loading flag is observed in field slot 0, so a
 * finished load re-evaluates the empty text without any setter call.
 */
package com.dalvatra.boom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;
import com.dalvatra.boom.viewmodel.FeedHistoryViewMode;

/**
 * Dirty bits: 0x1 viewModel.loading, 0x2 clickListener, 0x4 viewModel, 0x8 full rebind. The empty
 * text shows once a load has finished with no history.
 */
public class FeedHistoryViewBindingImpl extends FeedHistoryViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The history list has an id but no binding tag, so mapBindings finds it by id into slot 3;
    // slots 0 to 2 are found by tag.
    sViewsWithIds.put(R.id.feed_history_list, 3);
  }

  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with exactly 0x8.
   */
  private long mDirtyFlags = -1;

  public FeedHistoryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FeedHistoryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves field slot 0 for the loading observable.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
    );
    this.historyEmptyText.setTag(null);
    this.historyLayout.setTag(null);
    this.backIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((FeedHistoryViewMode) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FeedHistoryViewMode viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, and ObservableBoolean reports a change of its value with BR._all;
    // returning true asks the base class to schedule a rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a bit set after this snapshot is kept for the next pass
      // instead of lost.
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    FeedHistoryViewMode viewModel = mViewModel;
    // 0xd is loading, viewModel or full rebind. Example: setViewModel leaves 0x4; 0x4 & 0xd is
    // 0x4, so visibility is recomputed, while 0x4 & 0xa is 0, so the listener is not reset.
    if ((dirtyFlags & 0xdL) != 0) {
      ObservableBoolean loading = viewModel != null ? viewModel.getLoading() : null;
      // Re-registers slot 0 on the current loading flag, dropping any earlier one; null only
      // unregisters.
      updateRegistration(0, loading);
      // With no view model the flag is null and the text is hidden.
      boolean empty = loading != null && !loading.get() && viewModel.getFeedbackHistory().isEmpty();
      this.historyEmptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.backIcon.setOnClickListener(clickListener);
    }
  }
}
