/*
 * Gives typed access to the four id'd views of the fenxiaoshang_fragment layout: three text inputs
 * and one text view. The static inflate and bind overloads all pass R.layout.fenxiaoshang_fragment
 * to the data binding runtime, which creates the concrete subclass and fills these fields through
 * the protected constructor. The fields are final and set only there.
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
import android.widget.EditText;
import android.widget.TextView;

import com.talteto.user.R;

public abstract class FenxiaoshangFragmentBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters are listed alphabetically by name. The subclass matches each
   * one to its own array slot, so this order differs from the slot order.
   */
  @NonNull
  public final EditText tvArea;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final EditText tvPhone;

  protected FenxiaoshangFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText tvArea, EditText tvName, TextView tvOk, EditText tvPhone) {
    // The parent must be set up before the views are stored. It keeps the component, the root and
    // the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvArea = tvArea;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static FenxiaoshangFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FenxiaoshangFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the runtime's binding to this type. If attachToRoot is true the inflated
    // tree is added to root, and if it is false root only supplies layout params.
    return (FenxiaoshangFragmentBinding)DataBindingUtil.<FenxiaoshangFragmentBinding>inflate(inflater, R.layout.fenxiaoshang_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FenxiaoshangFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates without a parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FenxiaoshangFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached tree that has no parent layout
    // params.
    return (FenxiaoshangFragmentBinding)DataBindingUtil.<FenxiaoshangFragmentBinding>inflate(inflater, R.layout.fenxiaoshang_fragment, null, false, bindingComponent);
  }

  public static FenxiaoshangFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FenxiaoshangFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that was already inflated from this layout, using the layout id to find the
    // implementation.
    return (FenxiaoshangFragmentBinding)bind(bindingComponent, view, R.layout.fenxiaoshang_fragment);
  }
}
