/*
 * Exposes seven views of one layout as public final fields: three LinearLayouts (lyHistory,
 * lyNodata, lyToday), two RecyclerViews (recyclerView, recyclerViewToday), a SmartRefreshLayout
 * and the tvTohome TextView. A subclass locates the views and passes them in once through the
 * constructor.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MyhistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyHistory;

  @NonNull
  public final LinearLayout lyNodata;

  @NonNull
  public final LinearLayout lyToday;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewToday;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTohome;

  /**
   * The two RecyclerViews and the three LinearLayouts are same-typed neighbours, so the subclass
   * must keep its argument order matched to this list.
   */
  protected MyhistoryFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyHistory, LinearLayout lyNodata, LinearLayout lyToday, RecyclerView recyclerView, RecyclerView recyclerViewToday, SmartRefreshLayout refreshLayout, TextView tvTohome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyHistory = lyHistory;
    this.lyNodata = lyNodata;
    this.lyToday = lyToday;
    this.recyclerView = recyclerView;
    this.recyclerViewToday = recyclerViewToday;
    this.refreshLayout = refreshLayout;
    this.tvTohome = tvTohome;
  }
}
