/*
 * Exposes the layout's views as public final fields: a CommonTitleBar, five TextViews, two plain
 * Views (vLine1, vLine2) and a NoScrollViewPager. A subclass sets each one once through the
 * protected constructor. That constructor's parameter order has to match slots 1 to 9, which
 * JingshubiFragmentBindingImpl reads from its bindings array.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import com.talteto.common.widget.NoScrollViewPager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class JingshubiFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar ctbWhite;

  @NonNull
  public final TextView tvChongzhi;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvShiyong;

  @NonNull
  public final TextView tvShouru;

  @NonNull
  public final TextView tvZhichu;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final NoScrollViewPager viewpager;

  protected JingshubiFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar ctbWhite, TextView tvChongzhi, TextView tvMoney, TextView tvShiyong, TextView tvShouru, TextView tvZhichu, View vLine1, View vLine2, NoScrollViewPager viewpager) {
    // The root and the local field count go to ViewDataBinding; the nine views are stored once and
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbWhite = ctbWhite;
    this.tvChongzhi = tvChongzhi;
    this.tvMoney = tvMoney;
    this.tvShiyong = tvShiyong;
    this.tvShouru = tvShouru;
    this.tvZhichu = tvZhichu;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.viewpager = viewpager;
  }
}
