/*
 * Top data-binding mapper for the app module: it maps no layouts of its own and instead lists the
 * mappers of the library and feature modules, which answer the actual layout and tag lookups.
 */
package com.talteto.guoxue;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Every lookup in this class comes up empty (null or 0), leaving it to the dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the shared _all id has a name here; any other id gives null.
    return localId == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talteto.common.DataBinderMapperImpl());
    result.add(new com.talteto.main.DataBinderMapperImpl());
    result.add(new com.talteto.user.DataBinderMapperImpl());
    result.add(new com.talteto.home.DataBinderMapperImpl());
    result.add(new com.talteto.discover.DataBinderMapperImpl());
    return result;
  }
}
