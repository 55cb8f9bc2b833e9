/*
 * Typed binding for the about_fragment layout: it holds references to two LinearLayouts and two
 * TextViews, and offers static inflate and bind factories. Every factory passes
 * R.layout.about_fragment to DataBindingUtil and casts the result to this type. Overloads that
 * take no DataBindingComponent fill in DataBindingUtil.getDefaultComponent(), so callers can omit
 * it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.user.R;

public abstract class AboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersion1;

  /**
   * Receives the already-found child views and stores them in the final fields; the component,
   * root and local field count go straight to ViewDataBinding.
   */
  protected AboutFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ly1, LinearLayout ly2, TextView tvVersion, TextView tvVersion1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.tvVersion = tvVersion;
    this.tvVersion1 = tvVersion1;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (AboutFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.about_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view with no parent yet: delegates to the component overload below, which passes a
    // null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false leaves the view detached, so the caller must add it to a
    // parent.
    return (AboutFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.about_fragment, null, false, component);
  }

  public static AboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AboutFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from about_fragment; the cast relies on the view
    // really coming from that layout.
    return (AboutFragmentBinding)bind(component, view, R.layout.about_fragment);
  }
}
