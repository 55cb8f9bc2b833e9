/*
 * Exposes the views of the user_fragment_main layout as typed final fields. Static factories
 * produce the binding either by inflating that layout or by attaching to a root view that is
 * already inflated. All inflate and bind overloads end in the data binding library, which picks
 * the concrete subclass for the layout and passes the located views in through the protected
 * constructor. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(), so the paths differ only in where that component comes
 * from.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.common.widget.TRefreshHeader;
import com.talteto.user.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Callers hold this abstract type. Every field is final and set only in the constructor, so a
 * binding's view references never change after construction.
 */
public abstract class UserFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTitlebar;

  @NonNull
  public final CommonTitleBar ctbTrans;

  @NonNull
  public final TRefreshHeader header;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final LinearLayout ly4;

  @NonNull
  public final LinearLayout ly5;

  @NonNull
  public final LinearLayout ly6;

  @NonNull
  public final LinearLayout ly7;

  @NonNull
  public final LinearLayout lyMenu1;

  @NonNull
  public final LinearLayout lyMenu2;

  @NonNull
  public final LinearLayout lyMenu3;

  @NonNull
  public final LinearLayout lyMenu4;

  @NonNull
  public final LinearLayout lyUser;

  @NonNull
  public final LinearLayout lyVip;

  @NonNull
  public final LinearLayout lyWenhao;

  @NonNull
  public final LinearLayout lyXuefen;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSlogin;

  @NonNull
  public final TextView tvStudyAll;

  @NonNull
  public final TextView tvStudyScore;

  @NonNull
  public final TextView tvStudyToday;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipinfo;

  /**
   * Views are matched to fields by position, so a subclass must pass them in exactly this
   * parameter order. Swapping two LinearLayout arguments still compiles but wires, for example,
   * ly1 to the view meant for ly2.
   */
  protected UserFragmentMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clTitlebar, CommonTitleBar ctbTrans, TRefreshHeader header,
      RoundedImageView ivAvatar, ImageView ivHistory, ImageView ivMessage, ImageView ivVip,
      LinearLayout ly1, LinearLayout ly2, LinearLayout ly3, LinearLayout ly4, LinearLayout ly5,
      LinearLayout ly6, LinearLayout ly7, LinearLayout lyMenu1, LinearLayout lyMenu2,
      LinearLayout lyMenu3, LinearLayout lyMenu4, LinearLayout lyUser, LinearLayout lyVip,
      LinearLayout lyWenhao, LinearLayout lyXuefen, NestedScrollView nsv,
      SmartRefreshLayout refreshLayout, TextView tvSlogin, TextView tvStudyAll,
      TextView tvStudyScore, TextView tvStudyToday, TextView tvUsername, TextView tvVipinfo) {
    // The base class stores the binding component, the root view and the number of observable
    // local fields before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitlebar = clTitlebar;
    this.ctbTrans = ctbTrans;
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.ivHistory = ivHistory;
    this.ivMessage = ivMessage;
    this.ivVip = ivVip;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.ly5 = ly5;
    this.ly6 = ly6;
    this.ly7 = ly7;
    this.lyMenu1 = lyMenu1;
    this.lyMenu2 = lyMenu2;
    this.lyMenu3 = lyMenu3;
    this.lyMenu4 = lyMenu4;
    this.lyUser = lyUser;
    this.lyVip = lyVip;
    this.lyWenhao = lyWenhao;
    this.lyXuefen = lyXuefen;
    this.nsv = nsv;
    this.refreshLayout = refreshLayout;
    this.tvSlogin = tvSlogin;
    this.tvStudyAll = tvStudyAll;
    this.tvStudyScore = tvStudyScore;
    this.tvStudyToday = tvStudyToday;
    this.tvUsername = tvUsername;
    this.tvVipinfo = tvVipinfo;
  }

  @NonNull
  public static UserFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root. With it false, root only supplies
    // layout parameters, and a null root supplies none.
    return DataBindingUtil.<UserFragmentMainBinding>inflate(inflater, R.layout.user_fragment_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // parameters until the caller adds it to a container.
    return DataBindingUtil.<UserFragmentMainBinding>inflate(inflater, R.layout.user_fragment_main, null, false, bindingComponent);
  }

  public static UserFragmentMainBinding bind(@NonNull View view) {
    // Delegates with the default component; view is expected to be the root inflated from
    // user_fragment_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library returning the binding registered for
    // R.layout.user_fragment_main, which is a subtype of this class.
    return (UserFragmentMainBinding)bind(bindingComponent, view, R.layout.user_fragment_main);
  }
}
