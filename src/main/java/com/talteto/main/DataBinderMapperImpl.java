/*
 * Maps this module's four layouts to their binding classes. getDataBinder turns a layout resource
 * id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's
 * tag equals the expected "layout/..._0" string before it builds the binding. getLayoutId goes the
 * other way, from tag to resource id, through InnerLayoutIdLookup. collectDependencies returns the
 * base-adapters and common-module mappers so that lookups for other layouts can be passed on to
 * them.
 */
package com.talteto.main;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.talteto.main.databinding.FragmentMywebviewBindingImpl;
import com.talteto.main.databinding.MainFragmentMainBindingImpl;
import com.talteto.main.databinding.MainFragmentWebBindingImpl;
import com.talteto.main.databinding.XieyiLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not in this module.
   */
  private static final int LAYOUT_FRAGMENTMYWEBVIEW = 1;

  private static final int LAYOUT_MAINFRAGMENTMAIN = 2;

  private static final int LAYOUT_MAINFRAGMENTWEB = 3;

  private static final int LAYOUT_XIEYILAYOUT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mywebview, LAYOUT_FRAGMENTMYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_main, LAYOUT_MAINFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_web, LAYOUT_MAINFRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xieyi_layout, LAYOUT_XIEYILAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root view must carry its layout tag; an untagged view is rejected before any case
      // is checked.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMYWEBVIEW: {
          // The tag must match exactly; e.g. passing fragment_mywebview's id with a view tagged
          // "layout/main_fragment_web_0" throws below.
          if ("layout/fragment_mywebview_0".equals(tag)) {
            return new FragmentMywebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mywebview is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMAIN: {
          if ("layout/main_fragment_main_0".equals(tag)) {
            return new MainFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTWEB: {
          if ("layout/main_fragment_web_0".equals(tag)) {
            return new MainFragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_XIEYILAYOUT: {
          if ("layout/xieyi_layout_0".equals(tag)) {
            return new XieyiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xieyi_layout is invalid. Received: " + tag);
        }
      }
    }
    // Returns null for layout ids this module does not know.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases, so a known layout with a tagged first view still falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only id mapped to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper comes first, then the common module's mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talteto.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings checked in getDataBinder, each mapped to the layout resource
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_mywebview_0", com.talteto.main.R.layout.fragment_mywebview);
      sKeys.put("layout/main_fragment_main_0", com.talteto.main.R.layout.main_fragment_main);
      sKeys.put("layout/main_fragment_web_0", com.talteto.main.R.layout.main_fragment_web);
      sKeys.put("layout/xieyi_layout_0", com.talteto.main.R.layout.xieyi_layout);
    }
  }
}
