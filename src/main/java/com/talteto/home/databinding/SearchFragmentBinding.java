/*
 * Exposes the search layout's views as public final fields, so fragment code can reach the search
 * box, the two LabelsView groups, the result list and the surrounding panels without lookups. A
 * subclass supplies every view once through the protected constructor, whose argument order has to
 * match the order in which it reads them from its bindings array.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.donkingliang.labels.LabelsView;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTitlebar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LabelsView labelsHis;

  @NonNull
  public final LabelsView labelsHot;

  @NonNull
  public final LinearLayout lyHisTishi;

  @NonNull
  public final LinearLayout lyHistory;

  @NonNull
  public final LinearLayout lyHot;

  @NonNull
  public final LinearLayout lyNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvCancle;

  /**
   * Parameters come in the same order as slots 1 to 12 of SearchFragmentBindingImpl's bindings
   * array.
   */
  protected SearchFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clTitlebar, EditText etSearch, ImageView ivDelete, LabelsView labelsHis, LabelsView labelsHot, LinearLayout lyHisTishi, LinearLayout lyHistory, LinearLayout lyHot, LinearLayout lyNodata, RecyclerView recyclerView, NestedScrollView scrollview, TextView tvCancle) {
    // The local field count goes to ViewDataBinding; the views are then assigned once and never
    // changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitlebar = clTitlebar;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.labelsHis = labelsHis;
    this.labelsHot = labelsHot;
    this.lyHisTishi = lyHisTishi;
    this.lyHistory = lyHistory;
    this.lyHot = lyHot;
    this.lyNodata = lyNodata;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.tvCancle = tvCancle;
  }
}
