/*
 * Holds the one EditText of this layout, et1, as a public final field that a subclass sets once
 * through the constructor after the base class records the root view.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

public abstract class MyinfoEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText et1;

  protected MyinfoEditFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText et1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
  }
}
