package com.talteto.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
    super(_bindingComponent, _root, _localFieldCount);
    this.enb = enb;
    this.ivReturn = ivReturn;
    this.ivStart = ivStart;
    this.rySplash = rySplash;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MainFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (MainFragmentMainBinding)DataBindingUtil.<MainFragmentMainBinding>inflate(inflater, com.talteto.main.R.layout.main_fragment_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (MainFragmentMainBinding)DataBindingUtil.<MainFragmentMainBinding>inflate(inflater, com.talteto.main.R.layout.main_fragment_main, null, false, bindingComponent);
  }

  public static MainFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainFragmentMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MainFragmentMainBinding)bind(bindingComponent, view, com.talteto.main.R.layout.main_fragment_main);
  }
}
