/*
 * Abstract binding for the course list layout, exposing the no-data LinearLayout, the RecyclerView
 * and its SmartRefreshLayout as final fields set once by the constructor.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CourseDetailListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes these three in slot order 1, 2, 3 of its view map, so the parameter order
   * must stay in step with it.
   */
  protected CourseDetailListFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyNodata, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyNodata = lyNodata;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
