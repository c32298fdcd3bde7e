/*
 * Concrete binding for feed_type_view that embeds a boom_title_layout binding and drives it. The
 * static includes table tells mapBindings to build that nested binding into slot 1, and the
 * constructor registers it with setContainedBinding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also act on the nested binding. executeBindings sets the nested variables, the
 * click handler when it changes and, on a full pass, a visible divider, a hidden subtitle and the
 * feed type title, then calls executeBindingsOn so the nested views update in the same pass.
 */
package com.dalvatra.boom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvatra.boom.BR;
import com.dalvatra.boom.R;

public class FeedTypeViewBindingImpl extends FeedTypeViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // 3 is the number of binding slots; the root in slot 0 holds the include, whose binding goes
    // to slot 1 with boom_title_layout as its layout.
    includes = new ViewDataBinding.IncludedLayouts(3);
    includes.setIncludes(0, 
        new String[] {"boom_title_layout"},
        new int[] {1},
        new int[] {com.dalvatra.boom.R.layout.boom_title_layout});
    viewIdMap = new SparseIntArray();
    // The list is found by its id and put in slot 2, which the constructor passes on as
    // recyclerView.
    viewIdMap.put(R.id.feed_type_list, 2);
  }

  // 0x1: clickHandler changed, 0x2: constant bindings still to apply
  private long mDirtyFlags = -1L;

  @Nullable
  private final BoomTitleLayoutBinding mboundView1;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FeedTypeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }

  private FeedTypeViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView1 = (BoomTitleLayoutBinding) bindings[1];
    setContainedBinding(this.mboundView1);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Also invalidates the nested binding, so a full pass here reapplies the title font and every
    // value in the nested layout.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding counts as pending here, even when this binding's own
    // flags are clear.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.clickHandler == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.clickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the nested binding uses the same lifecycle as this one.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = this.clickHandler;
    // The handler goes only into the nested binding, which puts it on the title icon and subtitle
    // view; recyclerView gets no listener here.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setClickHandler(clickHandler);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Constant values set only on a full pass: subtitleVisible false makes the nested subtitle
      // GONE, and the title is read from the root view's resources on each full pass.
      this.mboundView1.setDividerVisible(true);
      this.mboundView1.setSubtitleVisible(false);
      this.mboundView1.setTitle(getRoot().getResources().getString(R.string.feed_type_title));
    }
    // Runs the nested binding's pending updates now, after the setters above have set its dirty
    // bits, instead of waiting for its own scheduled pass.
    executeBindingsOn(mboundView1);
  }
}
