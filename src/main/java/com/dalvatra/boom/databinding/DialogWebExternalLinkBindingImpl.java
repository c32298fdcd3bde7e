/*
 * Builds the binding from an inflated dialog root: mapBindings fills a three-slot array with the
 * root and the two views found by id, and those become the base class's fields. With no variables
 * or observables, every rebind does nothing.
 */
package com.dalvatra.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.boom.R;

/**
 * Has no variables; the close icon and the web view are found by id.
 */
public class DialogWebExternalLinkBindingImpl extends DialogWebExternalLinkBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps a view id to its slot in the bindings array, for views that carry no binding tag.
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 is the root, found by its tag.
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.web_view, 2);
  }

  public DialogWebExternalLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root at 0, close icon at 1, web view at 2; sIncludes is null because no layout
    // is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogWebExternalLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.webkit.WebView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since this binding keeps no dirty state to flush.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
