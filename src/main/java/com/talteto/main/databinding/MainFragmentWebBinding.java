package com.talteto.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MainFragmentWebBinding extends ViewDataBinding {
  protected MainFragmentWebBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (MainFragmentWebBinding)DataBindingUtil.<MainFragmentWebBinding>inflate(inflater, com.talteto.main.R.layout.main_fragment_web, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (MainFragmentWebBinding)DataBindingUtil.<MainFragmentWebBinding>inflate(inflater, com.talteto.main.R.layout.main_fragment_web, null, false, bindingComponent);
  }

  public static MainFragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainFragmentWebBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MainFragmentWebBinding)bind(bindingComponent, view, com.talteto.main.R.layout.main_fragment_web);
  }
}
