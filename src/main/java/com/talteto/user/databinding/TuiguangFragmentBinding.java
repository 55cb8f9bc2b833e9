/*
 * Exposes fifteen views of one layout as public final fields: a CommonTitleBar from the titlebar
 * library, three LinearLayouts, one RecyclerView and ten TextViews. A subclass locates each view
 * and passes it in through the constructor, and afterwards the references never change.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class TuiguangFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar ctbWhite;

  @NonNull
  public final LinearLayout lyOrder;

  @NonNull
  public final LinearLayout lyShouyi;

  @NonNull
  public final LinearLayout lyYaoqing;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDuihuan;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyAll;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvShengji;

  @NonNull
  public final TextView tvTixian;

  @NonNull
  public final TextView tvVipDengji;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvYaoqing;

  /**
   * Ten of the parameters are TextViews in a row, from tvDuihuan to tvYaoqing, so the subclass
   * must keep its casts in exactly this order. A shift by one would still compile and leave, for
   * example, tvMoney pointing at the view meant for tvMoneyAll.
   */
  protected TuiguangFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar ctbWhite, LinearLayout lyOrder, LinearLayout lyShouyi, LinearLayout lyYaoqing, RecyclerView recyclerView, TextView tvDuihuan, TextView tvMoney, TextView tvMoneyAll, TextView tvOrder, TextView tvShengji, TextView tvTixian, TextView tvVipDengji, TextView tvVipDesc, TextView tvVipTime, TextView tvYaoqing) {
    // The base class receives the component and root first; the view fields are assigned only
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbWhite = ctbWhite;
    this.lyOrder = lyOrder;
    this.lyShouyi = lyShouyi;
    this.lyYaoqing = lyYaoqing;
    this.recyclerView = recyclerView;
    this.tvDuihuan = tvDuihuan;
    this.tvMoney = tvMoney;
    this.tvMoneyAll = tvMoneyAll;
    this.tvOrder = tvOrder;
    this.tvShengji = tvShengji;
    this.tvTixian = tvTixian;
    this.tvVipDengji = tvVipDengji;
    this.tvVipDesc = tvVipDesc;
    this.tvVipTime = tvVipTime;
    this.tvYaoqing = tvYaoqing;
  }
}
