/*
 * Holds the bind-phone layout's title bar, phone EditText, back icon and tvLogin text as public
 * final fields. A subclass passes each one once through the protected constructor, along with the
 * root and the local field count.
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

public abstract class LoginBindPhoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTitlebar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLogin;

  protected LoginBindPhoneFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clTitlebar, EditText etPhone, ImageView ivBack, TextView tvLogin) {
    // The views are stored after the superclass has the root, and they are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitlebar = clTitlebar;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvLogin = tvLogin;
  }
}
