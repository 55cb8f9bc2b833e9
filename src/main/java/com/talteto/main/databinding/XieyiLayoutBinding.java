package com.talteto.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class XieyiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetail;

  protected XieyiLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static XieyiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XieyiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (XieyiLayoutBinding)DataBindingUtil.<XieyiLayoutBinding>inflate(inflater, com.talteto.main.R.layout.xieyi_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static XieyiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XieyiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (XieyiLayoutBinding)DataBindingUtil.<XieyiLayoutBinding>inflate(inflater, com.talteto.main.R.layout.xieyi_layout, null, false, bindingComponent);
  }

  public static XieyiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static XieyiLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (XieyiLayoutBinding)bind(bindingComponent, view, com.talteto.main.R.layout.xieyi_layout);
  }
}
