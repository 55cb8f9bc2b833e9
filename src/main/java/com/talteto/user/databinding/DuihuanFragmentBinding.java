/*
 * Typed binding for the duihuan_fragment layout: it exposes an EditText, a LinearLayout and a
 * TextView through final fields. Static inflate and bind factories hand R.layout.duihuan_fragment
 * to DataBindingUtil and cast what it returns. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(), so both paths end in the same two DataBindingUtil calls.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.user.R;

public abstract class DuihuanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText et1;

  @NonNull
  public final LinearLayout lyJilu;

  @NonNull
  public final TextView tvOk;

  /**
   * Stores the child views handed in when the binding is built; the first three arguments belong
   * to ViewDataBinding.
   */
  protected DuihuanFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText et1, LinearLayout lyJilu, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.lyJilu = lyJilu;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DuihuanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that adds the default binding component and then defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DuihuanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The root and attachToRoot pair decides whether the new view is added to root or only takes
    // its layout parameters.
    return (DuihuanFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.duihuan_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DuihuanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, routed through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DuihuanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing null and false means the returned root view has no parent until the caller attaches
    // it.
    return (DuihuanFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.duihuan_fragment, null, false, component);
  }

  public static DuihuanFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DuihuanFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view inflated elsewhere from duihuan_fragment; the cast only holds for that layout.
    return (DuihuanFragmentBinding)bind(component, view, R.layout.duihuan_fragment);
  }
}
