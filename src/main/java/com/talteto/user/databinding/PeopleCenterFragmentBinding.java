/*
 * Exposes seven views of one layout as public final fields: five LinearLayouts ly1 to ly5, a
 * SwitchView from the common widget package, and the tvLogout TextView. A subclass finds them and
 * passes them in once through the constructor.
 */
package com.talteto.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talteto.common.widget.SwitchView;

public abstract class PeopleCenterFragmentBinding extends ViewDataBinding {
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
  public final SwitchView switchview;

  @NonNull
  public final TextView tvLogout;

  /**
   * The five LinearLayouts are positional and same-typed, so the subclass's argument order alone
   * fixes which view each of ly1 to ly5 refers to.
   */
  protected PeopleCenterFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ly1, LinearLayout ly2, LinearLayout ly3, LinearLayout ly4, LinearLayout ly5, SwitchView switchview, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.ly5 = ly5;
    this.switchview = switchview;
    this.tvLogout = tvLogout;
  }
}
