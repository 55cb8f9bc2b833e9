/*
 * Exposes the views of one layout as typed public fields: two EditTexts (etPhone, etPwd), three
 * ImageViews, three LinearLayouts and five TextViews. The subclass locates them and passes them in
 * through the constructor, after which the references stay fixed.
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

public abstract class LoginPwdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTitlebar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivWechar;

  @NonNull
  public final LinearLayout lyCheck;

  @NonNull
  public final LinearLayout lyShowpsd;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvXyShiyong;

  @NonNull
  public final TextView tvYsShiyong;

  /**
   * The thirteen view parameters follow field order, and the subclass must pass its casts in the
   * same order. Several share a type, so a swap would compile and silently bind the wrong view.
   */
  protected LoginPwdFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clTitlebar, EditText etPhone, EditText etPwd, ImageView ivBack, ImageView ivCheck, ImageView ivWechar, LinearLayout lyCheck, LinearLayout lyShowpsd, TextView tvChange, TextView tvForget, TextView tvLogin, TextView tvXyShiyong, TextView tvYsShiyong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitlebar = clTitlebar;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivWechar = ivWechar;
    this.lyCheck = lyCheck;
    this.lyShowpsd = lyShowpsd;
    this.tvChange = tvChange;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvXyShiyong = tvXyShiyong;
    this.tvYsShiyong = tvYsShiyong;
  }
}
