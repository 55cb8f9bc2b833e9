/*
 * Gives typed access to the invite_fragment layout: a banner carousel view and three text views.
 * The inflate overloads go through DataBindingUtil with R.layout.invite_fragment, and the bind
 * overloads wrap an existing view. The runtime then supplies the concrete subclass that calls the
 * protected constructor and fills each final field once.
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
import android.widget.TextView;

import com.talteto.user.R;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class InviteFragmentBinding extends ViewDataBinding {
  /**
   * This is the MZBannerView carousel, stored the same way as the text views.
   */
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final TextView tvFufei;

  @NonNull
  public final TextView tvJilu;

  @NonNull
  public final TextView tvZhuce;

  protected InviteFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MZBannerView banner, TextView tvFufei, TextView tvJilu,
      TextView tvZhuce) {
    // The parent is set up before any view reference is stored, holding the component, the root
    // and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tvFufei = tvFufei;
    this.tvJilu = tvJilu;
    this.tvZhuce = tvZhuce;
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the runtime result. If attachToRoot is false the caller must add the
    // returned root to the parent, because root only supplies layout params.
    return (InviteFragmentBinding)DataBindingUtil.<InviteFragmentBinding>inflate(inflater, R.layout.invite_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout params
    // from a parent.
    return (InviteFragmentBinding)DataBindingUtil.<InviteFragmentBinding>inflate(inflater, R.layout.invite_fragment, null, false, bindingComponent);
  }

  public static InviteFragmentBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static InviteFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the layout id to choose the implementation for a view that was already inflated; the
    // result is cast to this type.
    return (InviteFragmentBinding)bind(bindingComponent, view, R.layout.invite_fragment);
  }
}
