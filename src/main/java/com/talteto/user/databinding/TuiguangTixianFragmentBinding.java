/*
 * Abstract binding class that keeps one EditText and three TextViews of a layout in public final
 * fields marked @NonNull; a subclass supplies the views through the protected constructor, which
 * passes the component, root and local field count on to ViewDataBinding.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class TuiguangTixianFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText et1;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  protected TuiguangTixianFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText et1, TextView tvAll, TextView tvOk, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.tvAll = tvAll;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
  }
}
