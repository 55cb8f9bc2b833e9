/*
 * Abstract binding class exposing a layout's RecyclerView, SmartRefreshLayout and three TextViews
 * as public final fields; XuefenFragmentBindingImpl fills them by casting slots 1 to 5 of the
 * array that mapBindings builds from the view ids.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class XuefenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDuihuan;

  @NonNull
  public final TextView tvHuoqu;

  @NonNull
  public final TextView tvXuefen;

  /**
   * Parameter order must match the subclass's bindings[1] to bindings[5]: swapping two of the
   * TextView parameters would still compile but put each field on another view.
   */
  protected XuefenFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvDuihuan, TextView tvHuoqu, TextView tvXuefen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDuihuan = tvDuihuan;
    this.tvHuoqu = tvHuoqu;
    this.tvXuefen = tvXuefen;
  }
}
