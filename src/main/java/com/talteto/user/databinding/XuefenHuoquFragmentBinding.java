/*
 * Holds two LinearLayouts of a layout as final fields. The generated subclass sets them once
 * through the protected constructor, which forwards the binding component, the root and the local
 * field count to ViewDataBinding.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class XuefenHuoquFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyXuexi;

  @NonNull
  public final LinearLayout lyYaoqing;

  protected XuefenHuoquFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyXuexi, LinearLayout lyYaoqing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyXuexi = lyXuexi;
    this.lyYaoqing = lyYaoqing;
  }
}
