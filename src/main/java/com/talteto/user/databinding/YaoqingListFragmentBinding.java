/*
 * Holds a MagicIndicator and a ViewPager of a layout as final fields. The generated subclass sets
 * both once through the protected constructor. That constructor passes the binding component, the
 * root and the local field count on to ViewDataBinding.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.v4.view.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class YaoqingListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  protected YaoqingListFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }
}
