/*
 * Gives typed access to the three id'd views of the feedback_fragment layout: a text input, a text
 * view and a linear container. Every static factory ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.feedback_fragment, and the runtime builds the concrete
 * subclass that fills the fields. The fields are assigned once in the constructor and never
 * reassigned.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talteto.user.R;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText et1;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final LinearLayout tvQq;

  protected FeedbackFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText et1, TextView tvOk, LinearLayout tvQq) {
    // The parent is set up first, holding the component, the root view and the count of observed
    // local fields, before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.tvOk = tvOk;
    this.tvQq = tvQq;
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which is null unless one was registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because DataBindingUtil.inflate returns the runtime's binding for the
    // layout id. With attachToRoot false, root only supplies layout params and the caller adds the
    // returned root view itself.
    return (FeedbackFragmentBinding)DataBindingUtil.<FeedbackFragmentBinding>inflate(inflater, R.layout.feedback_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the new tree is detached and gets no
    // layout params from a parent.
    return (FeedbackFragmentBinding)DataBindingUtil.<FeedbackFragmentBinding>inflate(inflater, R.layout.feedback_fragment, null, false, bindingComponent);
  }

  public static FeedbackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FeedbackFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated; the layout id lets the runtime pick the matching
    // implementation class.
    return (FeedbackFragmentBinding)bind(bindingComponent, view, R.layout.feedback_fragment);
  }
}
