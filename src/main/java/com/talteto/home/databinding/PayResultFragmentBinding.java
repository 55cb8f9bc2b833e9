/*
 * Abstract binding for the payment result layout, keeping twelve views as public final fields set
 * once by the constructor: one RCImageView, one ImageView, two LinearLayouts and eight TextViews.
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

public abstract class PayResultFragmentBinding extends ViewDataBinding {
  /**
   * Its RCImageView type routes drawing through RCHelper.
   */
  @NonNull
  public final RCImageView iv1;

  @NonNull
  public final ImageView ivStatsu;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyCourse;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  /**
   * The subclass casts slots 1 to 12 of its view map into these parameters in order, so this order
   * and its slot table must change together; same-typed TextViews would be swapped silently.
   */
  protected PayResultFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RCImageView iv1, ImageView ivStatsu, LinearLayout lyContent, LinearLayout lyCourse, TextView tv1, TextView tv2, TextView tvDesc, TextView tvInfo, TextView tvMoney, TextView tvResult, TextView tvTitle, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.ivStatsu = ivStatsu;
    this.lyContent = lyContent;
    this.lyCourse = lyCourse;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvMoney = tvMoney;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }
}
