/*
 * Typed binding for the duihuan_jilu_fragment layout: it exposes a TRefreshHeader, a RecyclerView
 * and a SmartRefreshLayout as final fields, so callers can use the list and its refresh container
 * without looking the views up. All inflate and bind factories pass R.layout.duihuan_jilu_fragment
 * to DataBindingUtil and cast the result. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talteto.common.widget.TRefreshHeader;
import com.talteto.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class DuihuanJiluFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TRefreshHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Keeps the header, list and refresh layout passed in at construction; the first three arguments
   * go to ViewDataBinding unchanged.
   */
  protected DuihuanJiluFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TRefreshHeader header, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static DuihuanJiluFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the full inflate overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DuihuanJiluFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the view joins root at once; when false, root only shapes its
    // layout parameters.
    return (DuihuanJiluFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.duihuan_jilu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DuihuanJiluFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, via the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DuihuanJiluFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null root and false, nothing is attached, so the caller places the returned view.
    return (DuihuanJiluFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.duihuan_jilu_fragment, null, false, component);
  }

  public static DuihuanJiluFragmentBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DuihuanJiluFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from duihuan_jilu_fragment; any other layout makes the cast fail.
    return (DuihuanJiluFragmentBinding)bind(component, view, R.layout.duihuan_jilu_fragment);
  }
}
