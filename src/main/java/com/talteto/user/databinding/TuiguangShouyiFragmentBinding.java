/*
 * Holds three views of one layout as public final fields: a RecyclerView, a SmartRefreshLayout and
 * the tvMoneyAll TextView, each set once through the constructor.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class TuiguangShouyiFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMoneyAll;

  /**
   * Arguments are positional; the subclass supplies the list, the refresh layout and the text view
   * in this order after the component, root and observed-field count.
   */
  protected TuiguangShouyiFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvMoneyAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMoneyAll = tvMoneyAll;
  }
}
