/*
 * Abstract binding for the exercise end layout: eight views, a circular progress bar, a
 * LinearLayout, a RecyclerView and five TextViews, are stored once by the constructor for the
 * fragment to fill.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talteto.common.widget.ExerCircleProgressBar;

public abstract class ExercisesEndFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ExerCircleProgressBar circleProgress;

  @NonNull
  public final LinearLayout lyAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFenshu;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotal1;

  @NonNull
  public final TextView tvXuefen;

  /**
   * A subclass must pass the views in this parameter order; tvTotal and tvTotal1 share a type, so
   * a swap would still compile but bind the wrong view.
   */
  protected ExercisesEndFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ExerCircleProgressBar circleProgress, LinearLayout lyAll, RecyclerView recyclerView, TextView tvFenshu, TextView tvProgress, TextView tvTotal, TextView tvTotal1, TextView tvXuefen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.lyAll = lyAll;
    this.recyclerView = recyclerView;
    this.tvFenshu = tvFenshu;
    this.tvProgress = tvProgress;
    this.tvTotal = tvTotal;
    this.tvTotal1 = tvTotal1;
    this.tvXuefen = tvXuefen;
  }
}
