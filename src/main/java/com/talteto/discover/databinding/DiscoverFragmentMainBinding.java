/*
 * Typed binding for the discover_fragment_main layout that exposes its refresh view as a field.
 * Each inflate overload fills in defaults and ends in DataBindingUtil.inflate with that layout id.
 * The bind overloads wrap a view that is already inflated. Both paths cast the result to this
 * abstract type and leave the choice of concrete subclass to DataBindingUtil.
 */
package com.talteto.discover.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class DiscoverFragmentMainBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor and never reassigned.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected DiscoverFragmentMainBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static DiscoverFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component. If attachToRoot is true and root is non-null,
        // the inflated view is added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DiscoverFragmentMainBinding) DataBindingUtil.<DiscoverFragmentMainBinding>inflate(inflater, com.talteto.discover.R.layout.discover_fragment_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoverFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null root and false for attach, so the view is inflated detached and the caller
        // must add it to a parent.
        return (DiscoverFragmentMainBinding)DataBindingUtil.<DiscoverFragmentMainBinding>inflate(inflater, com.talteto.discover.R.layout.discover_fragment_main, null, false, bindingComponent);
    }
    public static DiscoverFragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiscoverFragmentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root of discover_fragment_main, because the result is
        // cast to this binding type.
        return (DiscoverFragmentMainBinding)bind(bindingComponent, view, com.talteto.discover.R.layout.discover_fragment_main);
    }
}
