/*
 * Base binding class for the category_main_fragment layout, exposing its divider view,
 * MagicIndicator and ViewPager as final fields. Every inflate and bind overload funnels into
 * DataBindingUtil with that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The library builds the concrete subclass instance, and
 * callers then reach the views through the fields instead of calling findViewById.
 */
package com.talteto.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talteto.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CategoryMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The views arrive already resolved from the inflated layout and are assigned once, so they
   * never change for the life of the binding.
   */
  protected CategoryMainFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View line, MagicIndicator magicIndicator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static CategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that differs only by supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root; when false, root is only used
    // to size the layout parameters, and it may be null.
    return (CategoryMainFragmentBinding)DataBindingUtil.<CategoryMainFragmentBinding>inflate(inflater, R.layout.category_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attaching, so the returned root has no parent-derived layout
    // parameters until the caller adds it to a container.
    return (CategoryMainFragmentBinding)DataBindingUtil.<CategoryMainFragmentBinding>inflate(inflater, R.layout.category_main_fragment, null, false, component);
  }

  public static CategoryMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryMainFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view that is already inflated; the view must be the root of category_main_fragment,
    // otherwise the cast or the lookup fails.
    return (CategoryMainFragmentBinding)bind(component, view, R.layout.category_main_fragment);
  }
}
