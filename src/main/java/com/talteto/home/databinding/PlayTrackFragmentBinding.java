/*
 * Holds typed references to the views of the play_track_fragment layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory goes through DataBindingUtil, which builds the concrete binding and fills the final
 * fields through the protected constructor, so callers reach views through fields instead of
 * findViewById. The class is abstract: its constructor only stores what a subclass hands it, and
 * the subclass decides which view goes to which field. Fields are written once, during
 * construction, and never reassigned.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talteto.common.widget.BubbleSeekBar;
import com.talteto.common.widget.KbWithWordsCircleProgressBar;
import com.talteto.common.widget.StickyScrollView;
import com.talteto.common.widget.WrapContentHeightViewPager;
import com.talteto.common.widget.rclayout.RCImageView;
import com.talteto.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Extends ViewDataBinding, which owns the root view and the rebind scheduling; this layer adds
 * only the view fields and the factories.
 */
public abstract class PlayTrackFragmentBinding extends ViewDataBinding {
  /**
   * Each view field below is final and marked non-null, and is set once from the constructor
   * argument of the same name, so a subclass must pass a real view of the declared type for every
   * one.
   */
  @NonNull
  public final BubbleSeekBar bubbleSeekBar;

  @NonNull
  public final KbWithWordsCircleProgressBar circleProgress;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final LinearLayout clTitlebar;

  @NonNull
  public final FrameLayout flPlayPause;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final RCImageView ivCourse;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDownloadSuccess;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivTempo;

  @NonNull
  public final TextView ivZj;

  @NonNull
  public final LottieAnimationView lavBuffering;

  @NonNull
  public final ImageView lavNext;

  @NonNull
  public final ImageView lavPause;

  @NonNull
  public final ImageView lavPlay;

  @NonNull
  public final ImageView lavPre;

  @NonNull
  public final LinearLayout lyAll;

  @NonNull
  public final LinearLayout lyCollect;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyCourse;

  @NonNull
  public final LinearLayout lyDownload;

  @NonNull
  public final LinearLayout lyPinglun;

  @NonNull
  public final LinearLayout lyPinglunList;

  @NonNull
  public final LinearLayout lyPlayList;

  @NonNull
  public final LinearLayout lyPlaymenu;

  @NonNull
  public final LinearLayout lySchedule;

  @NonNull
  public final LinearLayout lyTempo;

  @NonNull
  public final LinearLayout lyVip;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final StickyScrollView nsv;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvActionCur;

  @NonNull
  public final TextView tvActionDuration;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final ImageView tvNext15;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvPinglunNum;

  @NonNull
  public final TextView tvPlayList;

  @NonNull
  public final ImageView tvPre15;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTempo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Parameters arrive in the same order as the fields, one view per field, while _localFieldCount
   * goes straight to ViewDataBinding as the number of observable local fields to track. Swapping
   * two arguments of the same type, such as two ImageViews, would still compile but wire the wrong
   * views to the fields.
   */
  protected PlayTrackFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BubbleSeekBar bubbleSeekBar, KbWithWordsCircleProgressBar circleProgress,
      ConstraintLayout clAction, LinearLayout clTitlebar, FrameLayout flPlayPause, ImageView ivBack,
      ImageView ivBg, ImageView ivBg1, ImageView ivCollect, RCImageView ivCourse,
      ImageView ivDownload, ImageView ivDownloadSuccess, ImageView ivPlayList, ImageView ivRight,
      ImageView ivSchedule, ImageView ivTempo, TextView ivZj, LottieAnimationView lavBuffering,
      ImageView lavNext, ImageView lavPause, ImageView lavPlay, ImageView lavPre, LinearLayout lyAll,
      LinearLayout lyCollect, LinearLayout lyContent, LinearLayout lyCourse, LinearLayout lyDownload,
      LinearLayout lyPinglun, LinearLayout lyPinglunList, LinearLayout lyPlayList,
      LinearLayout lyPlaymenu, LinearLayout lySchedule, LinearLayout lyTempo, LinearLayout lyVip,
      MagicIndicator magicIndicator, StickyScrollView nsv, TextView textView11, TextView tvActionCur,
      TextView tvActionDuration, TextView tvCenterText, TextView tvCollect, TextView tvCourseDesc,
      TextView tvCourseTitle, TextView tvDesc, TextView tvDownload, ImageView tvNext15,
      TextView tvPinglun, TextView tvPinglunNum, TextView tvPlayList, ImageView tvPre15,
      TextView tvSchedule, TextView tvTempo, TextView tvTitle, TextView tvUpdate,
      WrapContentHeightViewPager viewPager) {
    // Java requires the superclass constructor first; the assignments that follow copy each
    // argument into its field unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleSeekBar = bubbleSeekBar;
    this.circleProgress = circleProgress;
    this.clAction = clAction;
    this.clTitlebar = clTitlebar;
    this.flPlayPause = flPlayPause;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBg1 = ivBg1;
    this.ivCollect = ivCollect;
    this.ivCourse = ivCourse;
    this.ivDownload = ivDownload;
    this.ivDownloadSuccess = ivDownloadSuccess;
    this.ivPlayList = ivPlayList;
    this.ivRight = ivRight;
    this.ivSchedule = ivSchedule;
    this.ivTempo = ivTempo;
    this.ivZj = ivZj;
    this.lavBuffering = lavBuffering;
    this.lavNext = lavNext;
    this.lavPause = lavPause;
    this.lavPlay = lavPlay;
    this.lavPre = lavPre;
    this.lyAll = lyAll;
    this.lyCollect = lyCollect;
    this.lyContent = lyContent;
    this.lyCourse = lyCourse;
    this.lyDownload = lyDownload;
    this.lyPinglun = lyPinglun;
    this.lyPinglunList = lyPinglunList;
    this.lyPlayList = lyPlayList;
    this.lyPlaymenu = lyPlaymenu;
    this.lySchedule = lySchedule;
    this.lyTempo = lyTempo;
    this.lyVip = lyVip;
    this.magicIndicator = magicIndicator;
    this.nsv = nsv;
    this.textView11 = textView11;
    this.tvActionCur = tvActionCur;
    this.tvActionDuration = tvActionDuration;
    this.tvCenterText = tvCenterText;
    this.tvCollect = tvCollect;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDesc = tvDesc;
    this.tvDownload = tvDownload;
    this.tvNext15 = tvNext15;
    this.tvPinglun = tvPinglun;
    this.tvPinglunNum = tvPinglunNum;
    this.tvPlayList = tvPlayList;
    this.tvPre15 = tvPre15;
    this.tvSchedule = tvSchedule;
    this.tvTempo = tvTempo;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PlayTrackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent, which may be null when none has been
    // set, and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayTrackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root; with
    // attachToRoot false, root only supplies layout parameters. The result is cast to this type,
    // so the layout resource must map to a binding of this class or the cast throws
    // ClassCastException.
    return (PlayTrackFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.play_track_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlayTrackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: delegates to the two-argument overload below with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayTrackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false mean the inflated root is attached nowhere and its own layout_*
    // attributes have no parent to resolve them, so the caller must add the root to a container
    // itself.
    return (PlayTrackFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.play_track_fragment, null, false, component);
  }

  /**
   * Meant for a view that already came from play_track_fragment: nothing is inflated, the existing
   * hierarchy is mapped onto the fields.
   */
  public static PlayTrackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PlayTrackFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calls the inherited static ViewDataBinding.bind with the layout id so the binding class for
    // that layout is chosen, then casts the result to this type.
    return (PlayTrackFragmentBinding)bind(component, view, R.layout.play_track_fragment);
  }
}
