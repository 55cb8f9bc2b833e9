/*
 * Holds the play-workbook layout's two views, the no-data LinearLayout and the RecyclerView, as
 * public final fields that a subclass supplies once through the protected constructor, along with
 * the root and the local field count.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

public abstract class PlayWorkbookFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyNodata;

  @NonNull
  public final RecyclerView recyclerView;

  protected PlayWorkbookFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyNodata, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyNodata = lyNodata;
    this.recyclerView = recyclerView;
  }
}
