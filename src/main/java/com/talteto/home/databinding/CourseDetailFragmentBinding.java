/*
 * Abstract binding for the course detail layout: it holds final references to seventeen views,
 * each set once by the constructor, which the concrete subclass calls with views pulled from its
 * id map. Callers reach views through these public fields instead of looking them up by id.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talteto.common.widget.rclayout.RCImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CourseDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar ctbWhite;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Typed as RCImageView, so this view's drawing goes through RCHelper like other RCImageViews.
   */
  @NonNull
  public final RCImageView ivCourse;

  @NonNull
  public final ImageView ivCourseXmly;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout lyBuy;

  @NonNull
  public final LinearLayout lyCollect;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPlayno;

  @NonNull
  public final TextView tvPriceHuaxian;

  @NonNull
  public final TextView tvPriceNonal;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameter order must match the subclass's casts of bindings[1] to bindings[17]; swapping two
   * same-typed views, such as the TextViews, would compile but bind the wrong views.
   */
  protected CourseDetailFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar ctbWhite, ImageView ivCollect, RCImageView ivCourse, ImageView ivCourseXmly, ImageView ivTop, ImageView ivVip, LinearLayout lyBuy, LinearLayout lyCollect, MagicIndicator magicIndicator, TextView tvBuy, TextView tvCollect, TextView tvCourseInfo, TextView tvCourseName, TextView tvPlayno, TextView tvPriceHuaxian, TextView tvPriceNonal, ViewPager viewpager) {
    // _localFieldCount is 0 from the subclass, since nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbWhite = ctbWhite;
    this.ivCollect = ivCollect;
    this.ivCourse = ivCourse;
    this.ivCourseXmly = ivCourseXmly;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.lyBuy = lyBuy;
    this.lyCollect = lyCollect;
    this.magicIndicator = magicIndicator;
    this.tvBuy = tvBuy;
    this.tvCollect = tvCollect;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseName = tvCourseName;
    this.tvPlayno = tvPlayno;
    this.tvPriceHuaxian = tvPriceHuaxian;
    this.tvPriceNonal = tvPriceNonal;
    this.viewpager = viewpager;
  }
}
