/*
 * Holds four views of one layout as public final fields: the LinearLayouts ly1, ly2 and ly3 and
 * the TextView tv1, each set once through the constructor.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class MysafeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final TextView tv1;

  /**
   * The three LinearLayout arguments are positional and same-typed, so their order here decides
   * which view each field names.
   */
  protected MysafeFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ly1, LinearLayout ly2, LinearLayout ly3, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.tv1 = tv1;
  }
}
