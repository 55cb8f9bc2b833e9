/*
 * Abstract binding for a layout with a single TextView, tvDetail, which the constructor stores for
 * callers to fill in.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class CourseDetailInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetail;

  /**
   * Set once here from the subclass's mapped views.
   */
  protected CourseDetailInfoFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
  }
}
