/*
 * Gives typed access to the vip_detail_fragment layout through static factories that inflate the
 * layout or attach to an existing root, all deferring to the data binding library. The binding
 * declares no view fields, only the root and the base binding behaviour.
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

import com.talteto.user.R;

public abstract class VipDetailFragmentBinding extends ViewDataBinding {
  /**
   * Only passes its arguments through to the base class, since there are no views to store.
   */
  protected VipDetailFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VipDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The library chooses the concrete binding for this layout; attachToRoot decides whether the
    // tree joins root.
    return DataBindingUtil.<VipDetailFragmentBinding>inflate(inflater, R.layout.vip_detail_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VipDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller must add the returned root to a container itself.
    return DataBindingUtil.<VipDetailFragmentBinding>inflate(inflater, R.layout.vip_detail_fragment, null, false, bindingComponent);
  }

  public static VipDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VipDetailFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view is expected to be the root inflated from vip_detail_fragment.
    return (VipDetailFragmentBinding)bind(bindingComponent, view, R.layout.vip_detail_fragment);
  }
}
