/*
 * Gives typed access to the jingshubi_chongzhi_fragment layout. The layout has a title bar from
 * the CommonTitleBar library, a RecyclerView and four text views. All four static factories pass
 * R.layout.jingshubi_chongzhi_fragment to the data binding runtime: two inflate overloads create a
 * new tree and two bind overloads wrap an existing one. The concrete subclass built by the runtime
 * calls the protected constructor, which assigns each final field once. Callers reach the views
 * through these fields, and the binding binds no data of its own.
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
import android.widget.TextView;

import com.talteto.user.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class JingshubiChongzhiFragmentBinding extends ViewDataBinding {
  /**
   * The title bar widget, stored as a typed field so callers need no cast.
   */
  @NonNull
  public final CommonTitleBar ctbWhite;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCzwt;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvYhxy;

  /**
   * The parameters are in alphabetical order by field name, and the subclass must pass the views
   * in this same order. Four of them are TextView, so a misordered call would still compile.
   */
  protected JingshubiChongzhiFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar ctbWhite, RecyclerView recyclerView, TextView tvCzwt,
      TextView tvMoney, TextView tvOk, TextView tvYhxy) {
    // The parent is set up before the six view references are stored, holding the component, the
    // root and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbWhite = ctbWhite;
    this.recyclerView = recyclerView;
    this.tvCzwt = tvCzwt;
    this.tvMoney = tvMoney;
    this.tvOk = tvOk;
    this.tvYhxy = tvYhxy;
  }

  @NonNull
  public static JingshubiChongzhiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JingshubiChongzhiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the runtime result. With attachToRoot false, root only gives layout params
    // and the caller attaches the view.
    return (JingshubiChongzhiFragmentBinding)DataBindingUtil.<JingshubiChongzhiFragmentBinding>inflate(inflater, R.layout.jingshubi_chongzhi_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static JingshubiChongzhiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JingshubiChongzhiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give a detached tree with no parent layout params.
    return (JingshubiChongzhiFragmentBinding)DataBindingUtil.<JingshubiChongzhiFragmentBinding>inflate(inflater, R.layout.jingshubi_chongzhi_fragment, null, false, bindingComponent);
  }

  public static JingshubiChongzhiFragmentBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static JingshubiChongzhiFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from this layout, the layout id picks the implementation and the
    // result is cast to this type.
    return (JingshubiChongzhiFragmentBinding)bind(bindingComponent, view, R.layout.jingshubi_chongzhi_fragment);
  }
}
