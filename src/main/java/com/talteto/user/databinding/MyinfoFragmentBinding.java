/*
 * Exposes six views of one layout as public final fields: the ivUser ImageView, three
 * LinearLayouts named ly1 to ly3, and two TextViews, tvEmail and tvName.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class MyinfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * ly1, ly2 and ly3 share a type and arrive in that order; the subclass must keep its arguments
   * in the same sequence or the fields point at the wrong views.
   */
  protected MyinfoFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUser, LinearLayout ly1, LinearLayout ly2, LinearLayout ly3, TextView tvEmail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }
}
