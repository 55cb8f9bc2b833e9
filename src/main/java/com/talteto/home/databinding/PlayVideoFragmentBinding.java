/*
 * Holds typed references to the views of the play_video_fragment layout, a VideoView among them,
 * and provides static factories that inflate that layout or attach to a view already inflated from
 * it. Every factory goes through DataBindingUtil, which creates the concrete binding and fills the
 * final fields through the protected constructor. The class is abstract, and a subclass supplies
 * the views in constructor order.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;
import com.talteto.common.widget.StickyScrollView;
import com.talteto.common.widget.WrapContentHeightViewPager;
import com.talteto.common.widget.rclayout.RCImageView;
import com.talteto.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PlayVideoFragmentBinding extends ViewDataBinding {
  /**
   * Each field is final and non-null, assigned once from the constructor argument of the same
   * name.
   */
  @NonNull
  public final RCImageView ivCourse;

  @NonNull
  public final TextView ivZj;

  @NonNull
  public final LinearLayout lyAll;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyCourse;

  @NonNull
  public final LinearLayout lyPinglunList;

  @NonNull
  public final LinearLayout lyVideoList;

  @NonNull
  public final LinearLayout lyVip;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final StickyScrollView nsv;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvPinglunNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Arguments follow field order and are stored unchanged once the superclass has the root and
   * local field count; two TextViews swapped in a subclass call would compile yet bind the wrong
   * views.
   */
  protected PlayVideoFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RCImageView ivCourse, TextView ivZj, LinearLayout lyAll, LinearLayout lyContent,
      LinearLayout lyCourse, LinearLayout lyPinglunList, LinearLayout lyVideoList,
      LinearLayout lyVip, MagicIndicator magicIndicator, StickyScrollView nsv, TextView tvCourseDesc,
      TextView tvCourseTitle, TextView tvPinglun, TextView tvPinglunNum, TextView tvTitle,
      TextView tvUpdate, VideoView videoPlayer, WrapContentHeightViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourse = ivCourse;
    this.ivZj = ivZj;
    this.lyAll = lyAll;
    this.lyContent = lyContent;
    this.lyCourse = lyCourse;
    this.lyPinglunList = lyPinglunList;
    this.lyVideoList = lyVideoList;
    this.lyVip = lyVip;
    this.magicIndicator = magicIndicator;
    this.nsv = nsv;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvPinglun = tvPinglun;
    this.tvPinglunNum = tvPinglunNum;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.videoPlayer = videoPlayer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PlayVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, then to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast requires R.layout.play_video_fragment to map to a binding of this type; the
    // inflated view is added to root only when root is non-null and attachToRoot is true.
    return (PlayVideoFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.play_video_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlayVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must attach the root itself.
    return (PlayVideoFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.play_video_fragment, null, false, component);
  }

  public static PlayVideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PlayVideoFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Maps an existing play_video_fragment hierarchy onto a binding instead of inflating; the
    // inherited bind picks the binding class from the layout id.
    return (PlayVideoFragmentBinding)bind(component, view, R.layout.play_video_fragment);
  }
}
