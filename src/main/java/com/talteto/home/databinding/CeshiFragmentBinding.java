/*
 * Base binding class for the ceshi_fragment layout, whose only exposed view is a RecyclerView. The
 * inflate and bind overloads all resolve to DataBindingUtil calls with that layout id. Those that
 * take no component use the default component, and the library supplies the concrete instance.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talteto.home.R;

public abstract class CeshiFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleview;

  /**
   * The RecyclerView comes in already found in the inflated layout and is fixed for the binding's
   * lifetime.
   */
  protected CeshiFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleview = recycleview;
  }

  @NonNull
  public static CeshiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CeshiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Attaches to root only when attachToRoot is true; otherwise root, which may be null, only
    // shapes the layout parameters.
    return (CeshiFragmentBinding)DataBindingUtil.<CeshiFragmentBinding>inflate(inflater, R.layout.ceshi_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CeshiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CeshiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container.
    return (CeshiFragmentBinding)DataBindingUtil.<CeshiFragmentBinding>inflate(inflater, R.layout.ceshi_fragment, null, false, component);
  }

  public static CeshiFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CeshiFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects the root view of ceshi_fragment; a view from another layout does not yield this
    // binding.
    return (CeshiFragmentBinding)bind(component, view, R.layout.ceshi_fragment);
  }
}
