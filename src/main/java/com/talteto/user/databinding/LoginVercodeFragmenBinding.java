/*
 * Exposes five views of one layout as public final fields: the clTitlebar LinearLayout, the
 * etVercode EditText, the ivBack ImageView and two TextViews, tvLogin and tvSend.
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

public abstract class LoginVercodeFragmenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTitlebar;

  @NonNull
  public final EditText etVercode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSend;

  /**
   * Each view argument is stored as given; the caller must supply them in parameter order, since
   * tvLogin and tvSend share a type.
   */
  protected LoginVercodeFragmenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clTitlebar, EditText etVercode, ImageView ivBack, TextView tvLogin, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitlebar = clTitlebar;
    this.etVercode = etVercode;
    this.ivBack = ivBack;
    this.tvLogin = tvLogin;
    this.tvSend = tvSend;
  }
}
