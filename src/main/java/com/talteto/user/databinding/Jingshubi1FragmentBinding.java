/*
 * Gives typed access to the jingshubi1_fragment layout. The layout holds a pull-to-refresh
 * container from the SmartRefreshLayout library, a custom header view and a RecyclerView. The
 * static inflate and bind overloads all pass R.layout.jingshubi1_fragment to the data binding
 * runtime, whose concrete subclass fills the three final fields through the protected constructor.
 * Callers use the fields to attach adapters and refresh listeners; the binding itself binds no
 * data.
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

import com.talteto.common.widget.TRefreshHeader;
import com.talteto.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class Jingshubi1FragmentBinding extends ViewDataBinding {
  /**
   * The custom refresh header declared in the layout, exposed so callers can reach it directly.
   */
  @NonNull
  public final TRefreshHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The pull-to-refresh container; the header and the list are declared in the layout alongside
   * it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected Jingshubi1FragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TRefreshHeader header, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // The parent is set up first with the component, the root and the count of observed fields,
    // and then the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static Jingshubi1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Jingshubi1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the runtime's binding for this layout id. attachToRoot decides whether the
    // tree is added to root or only takes layout params from it.
    return (Jingshubi1FragmentBinding)DataBindingUtil.<Jingshubi1FragmentBinding>inflate(inflater, R.layout.jingshubi1_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static Jingshubi1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Jingshubi1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false gives a detached tree, which suits callers that add the view
    // themselves.
    return (Jingshubi1FragmentBinding)DataBindingUtil.<Jingshubi1FragmentBinding>inflate(inflater, R.layout.jingshubi1_fragment, null, false, bindingComponent);
  }

  public static Jingshubi1FragmentBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Jingshubi1FragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout; the id selects the implementation class.
    return (Jingshubi1FragmentBinding)bind(bindingComponent, view, R.layout.jingshubi1_fragment);
  }
}
