/*
 * Exposes the main layout's navigation bar, two image views, splash RelativeLayout and ViewPager
 * as public final fields. A subclass passes each view once through the protected constructor,
 * whose parameter order matches slots 1 to 5 of MainFragmentMainBindingImpl's bindings array.
 */
package com.talteto.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.next.easynavigation.view.EasyNavigationBar;

public abstract class MainFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final EasyNavigationBar enb;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RelativeLayout rySplash;

  @NonNull
  public final ViewPager viewpager;

  protected MainFragmentMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EasyNavigationBar enb, ImageView ivReturn, ImageView ivStart, RelativeLayout rySplash, ViewPager viewpager) {
    // The root and the local field count go to ViewDataBinding before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.enb = enb;
    this.ivReturn = ivReturn;
    this.ivStart = ivStart;
    this.rySplash = rySplash;
    this.viewpager = viewpager;
  }
}
