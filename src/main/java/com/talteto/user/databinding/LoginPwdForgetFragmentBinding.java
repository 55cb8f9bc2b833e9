/*
 * Exposes the views of one layout as typed public fields: two LinearLayouts, three EditTexts
 * (etPhone, etPwd, etVarcode), an ImageView and three TextViews. A subclass finds the views and
 * passes them to the constructor, and callers then read the fields directly instead of searching
 * the view tree.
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

public abstract class LoginPwdForgetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTitlebar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etVarcode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lyShowpsd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvToptext;

  /**
   * The view parameters after _localFieldCount must arrive in the same order the subclass casts
   * its view slots. Several share a type, so a swapped pair would still compile but would bind the
   * wrong widget.
   */
  protected LoginPwdForgetFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clTitlebar, EditText etPhone, EditText etPwd, EditText etVarcode, ImageView ivBack, LinearLayout lyShowpsd, TextView tvLogin, TextView tvSend, TextView tvToptext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitlebar = clTitlebar;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etVarcode = etVarcode;
    this.ivBack = ivBack;
    this.lyShowpsd = lyShowpsd;
    this.tvLogin = tvLogin;
    this.tvSend = tvSend;
    this.tvToptext = tvToptext;
  }
}
