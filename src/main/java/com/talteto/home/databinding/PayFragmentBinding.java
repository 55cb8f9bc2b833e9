/*
 * Abstract binding for the payment layout: thirteen views, among them an RCImageView, two
 * ImageViews, two LinearLayouts and eight TextViews, are stored once as public final fields.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talteto.common.widget.rclayout.RCImageView;

public abstract class PayFragmentBinding extends ViewDataBinding {
  /**
   * The only RCImageView here, so this one image draws through RCHelper.
   */
  @NonNull
  public final RCImageView iv1;

  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final LinearLayout lyJsb;

  @NonNull
  public final LinearLayout lyWechar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJingshubi;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPriceHuaxian;

  @NonNull
  public final TextView tvSumbit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopay;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Parameters follow the fields' alphabetical order, which a subclass must match when passing its
   * mapped views; eight of them are TextViews, so an order slip would still compile.
   */
  protected PayFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RCImageView iv1, ImageView ivCheck1, ImageView ivCheck2, LinearLayout lyJsb, LinearLayout lyWechar, TextView tvDesc, TextView tvJingshubi, TextView tvMoney, TextView tvPriceHuaxian, TextView tvSumbit, TextView tvTitle, TextView tvTopay, TextView tvUpdate) {
    // The base class is given the root and the count of observable fields before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.lyJsb = lyJsb;
    this.lyWechar = lyWechar;
    this.tvDesc = tvDesc;
    this.tvJingshubi = tvJingshubi;
    this.tvMoney = tvMoney;
    this.tvPriceHuaxian = tvPriceHuaxian;
    this.tvSumbit = tvSumbit;
    this.tvTitle = tvTitle;
    this.tvTopay = tvTopay;
    this.tvUpdate = tvUpdate;
  }
}
