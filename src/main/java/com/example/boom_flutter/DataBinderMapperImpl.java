package com.example.boom_flutter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both layout tables here are empty, so this mapper binds no layouts itself. It only lists
 * dependency mappers and names BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get always returns 0 and the tag checks below never throw.
   */
  private static final SparseIntArray internalLayoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The mappers listed here handle every layout this one does not own.
    ArrayList<DataBinderMapper> list = new ArrayList<>(2);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.dalvatra.boom.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Ids outside 0 to 16 give null.
    return BrIdHolder.brNames.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This method always returns null for every layoutId.
    if (internalLayoutIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no known layout. The table is empty, so every tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdHolder.layoutIds.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked.
    if (views != null && views.length != 0 && internalLayoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  /**
   * The table is filled when this holder class first loads, on the first convertBrIdToString call.
   * Capacity 17 matches its 17 entries.
   */
  private static class BrIdHolder {
    static final SparseArray<String> brNames = new SparseArray<>(17);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "boomSkinConfig");
      brNames.put(2, "click");
      brNames.put(3, "clickListener");
      brNames.put(4, "companion");
      brNames.put(5, "data");
      brNames.put(6, "feedData");
      brNames.put(7, "feedType");
      brNames.put(8, "innerLayout");
      brNames.put(9, "item");
      brNames.put(10, "option");
      brNames.put(11, "replyData");
      brNames.put(12, "selected");
      brNames.put(13, "showDivider");
      brNames.put(14, "showOption");
      brNames.put(15, "title");
      brNames.put(16, "viewModel");
    }
  }
}
