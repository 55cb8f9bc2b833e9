/*
 * Gives typed access to the common_layout_list layout and exposes its RecyclerView and
 * SmartRefreshLayout as final fields. Callers get an instance either by inflating the layout
 * through one of the inflate overloads or by binding an already inflated view with bind. Overloads
 * without a DataBindingComponent fall back to DataBindingUtil's default component. The class is
 * abstract, so instances come through DataBindingUtil or bind, not direct construction.
 */
package com.talteto.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talteto.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CommonLayoutListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The view references are stored once and both fields are final and NonNull, so the layout must
   * contain both views.
   */
  protected CommonLayoutListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * root is optional; attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static CommonLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CommonLayoutListBinding)DataBindingUtil.<CommonLayoutListBinding>inflate(inflater, R.layout.common_layout_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommonLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the view is inflated detached and no parent layout
    // parameters apply.
    return (CommonLayoutListBinding)DataBindingUtil.<CommonLayoutListBinding>inflate(inflater, R.layout.common_layout_list, null, false, bindingComponent);
  }

  public static CommonLayoutListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Associates an existing view with the common_layout_list layout id instead of inflating a new
    // one; the cast narrows the result to this type.
    return (CommonLayoutListBinding)bind(bindingComponent, view, R.layout.common_layout_list);
  }
}
