/*
 * Holds three TextViews of one layout, tvDetail, tvTime and tvTitle, as public final fields that a
 * subclass fills through the constructor.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class MessageDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three arguments are TextViews, so passing them out of order would compile and bind the
   * wrong view.
   */
  protected MessageDetailFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvDetail, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
