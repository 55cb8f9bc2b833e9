/*
 * Exposes the views of the vip_fragment layout as typed final fields, including two title bars, a
 * scroll container, a list, and price and time labels. Static factories either inflate that layout
 * or attach to a root that is already inflated. All factories funnel into the data binding
 * library, which picks the concrete subclass and supplies the located views through the protected
 * constructor. Overloads that take no DataBindingComponent substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.user.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Every field is final and assigned once in the constructor, so a binding's view references never
 * change after construction.
 */
public abstract class VipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar ctbTrans;

  @NonNull
  public final CommonTitleBar ctbWhite;

  @NonNull
  public final LinearLayout flParallax;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout lyActive;

  @NonNull
  public final LinearLayout lyUser;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Nothing here sets an adapter or layout manager on this list; the code that owns the binding
   * has to do that.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvActiveDesc;

  @NonNull
  public final TextView tvActiveTime1;

  @NonNull
  public final TextView tvActiveTime2;

  @NonNull
  public final TextView tvActiveTime3;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOk1;

  @NonNull
  public final TextView tvPriceHuaxian;

  @NonNull
  public final TextView tvPriceHuaxian1;

  @NonNull
  public final TextView tvPriceNonal;

  @NonNull
  public final TextView tvPriceNonal1;

  @NonNull
  public final TextView tvSlogin;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameters are matched by position and many share the type TextView. A subclass that passes
   * views out of this order still compiles but swaps, for instance, tvPriceNonal with
   * tvPriceNonal1.
   */
  protected VipFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar ctbTrans, CommonTitleBar ctbWhite,
      LinearLayout flParallax, RoundedImageView ivAvatar, ImageView ivVip, LinearLayout lyActive,
      LinearLayout lyUser, NestedScrollView nsv, RecyclerView recyclerView,
      TextView tvActiveDesc, TextView tvActiveTime1, TextView tvActiveTime2,
      TextView tvActiveTime3, TextView tvDetail, TextView tvOk, TextView tvOk1,
      TextView tvPriceHuaxian, TextView tvPriceHuaxian1, TextView tvPriceNonal,
      TextView tvPriceNonal1, TextView tvSlogin, TextView tvUsername) {
    // The base class stores the component, the root and the observable field count before the
    // views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTrans = ctbTrans;
    this.ctbWhite = ctbWhite;
    this.flParallax = flParallax;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.lyActive = lyActive;
    this.lyUser = lyUser;
    this.nsv = nsv;
    this.recyclerView = recyclerView;
    this.tvActiveDesc = tvActiveDesc;
    this.tvActiveTime1 = tvActiveTime1;
    this.tvActiveTime2 = tvActiveTime2;
    this.tvActiveTime3 = tvActiveTime3;
    this.tvDetail = tvDetail;
    this.tvOk = tvOk;
    this.tvOk1 = tvOk1;
    this.tvPriceHuaxian = tvPriceHuaxian;
    this.tvPriceHuaxian1 = tvPriceHuaxian1;
    this.tvPriceNonal = tvPriceNonal;
    this.tvPriceNonal1 = tvPriceNonal1;
    this.tvSlogin = tvSlogin;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added to root. Otherwise root, if not null, only supplies
    // layout parameters for the inflated root.
    return DataBindingUtil.<VipFragmentBinding>inflate(inflater, R.layout.vip_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return DataBindingUtil.<VipFragmentBinding>inflate(inflater, R.layout.vip_fragment, null, false, bindingComponent);
  }

  public static VipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VipFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view is expected to be the root inflated from vip_fragment; the cast relies on the library
    // returning this layout's binding.
    return (VipFragmentBinding)bind(bindingComponent, view, R.layout.vip_fragment);
  }
}
