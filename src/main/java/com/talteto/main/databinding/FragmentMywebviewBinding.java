/*
 * Holds the web-view layout's progressBar1 and WebView as public final fields, set once by a
 * subclass through the protected constructor together with the root and the local field count.
 */
package com.talteto.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public abstract class FragmentMywebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final WebView webView;

  protected FragmentMywebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar1, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar1 = progressBar1;
    this.webView = webView;
  }
}
