/*
 * Exposes the login layout's views as public final fields, so the fragment can reach the phone
 * input, the check image and its LinearLayout, the ivWechar icon and the text views without
 * lookups. A subclass supplies all ten views once through the protected constructor, after the
 * root and the local field count. Because the fields are final, they never change afterwards.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTitlebar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivWechar;

  @NonNull
  public final LinearLayout lyCheck;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvXyShiyong;

  @NonNull
  public final TextView tvYsShiyong;

  protected LoginFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clTitlebar, EditText etPhone, ImageView ivBack, ImageView ivCheck, ImageView ivWechar, LinearLayout lyCheck, TextView tvChange, TextView tvLogin, TextView tvXyShiyong, TextView tvYsShiyong) {
    // ViewDataBinding receives the root and the field count first; the views are then assigned in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitlebar = clTitlebar;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivWechar = ivWechar;
    this.lyCheck = lyCheck;
    this.tvChange = tvChange;
    this.tvLogin = tvLogin;
    this.tvXyShiyong = tvXyShiyong;
    this.tvYsShiyong = tvYsShiyong;
  }
}
