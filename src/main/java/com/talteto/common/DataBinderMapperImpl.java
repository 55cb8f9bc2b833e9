/*
 * Maps the common_layout_list layout to its binding class for Android data binding. getDataBinder
 * turns a layout resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and builds CommonLayoutListBindingImpl. getLayoutId goes the other way, from tag to
 * layout id. convertBrIdToString turns BR ids back into names through InnerBrLookup, and
 * collectDependencies hands the base adapters mapper to the merging mapper.
 */
package com.talteto.common;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.talteto.common.databinding.CommonLayoutListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local code for common_layout_list. It must be above 0, because the lookup returns 0 for
   * layouts it does not know.
   */
  private static final int LAYOUT_COMMONLAYOUTLIST = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.common.R.layout.common_layout_list, LAYOUT_COMMONLAYOUTLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts outside this module give 0 here and fall through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a bound layout must carry a tag naming its layout. Without one the view cannot
      // be matched, so this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONLAYOUTLIST: {
          // Only the exact tag layout/common_layout_list_0 is accepted. Any other tag on this
          // layout throws.
          if ("layout/common_layout_list_0".equals(tag)) {
            return new CommonLayoutListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds several root views, so this lookup has nothing to return.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for every id except 0, which maps to _all.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/common_layout_list_0", com.talteto.common.R.layout.common_layout_list);
    }
  }
}
