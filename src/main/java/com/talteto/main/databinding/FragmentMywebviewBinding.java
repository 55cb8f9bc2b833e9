package com.talteto.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public abstract class FragmentMywebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected FragmentMywebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentMywebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMywebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentMywebviewBinding)DataBindingUtil.<FragmentMywebviewBinding>inflate(inflater, com.talteto.main.R.layout.fragment_mywebview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMywebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMywebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentMywebviewBinding)DataBindingUtil.<FragmentMywebviewBinding>inflate(inflater, com.talteto.main.R.layout.fragment_mywebview, null, false, bindingComponent);
  }

  public static FragmentMywebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMywebviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentMywebviewBinding)bind(bindingComponent, view, com.talteto.main.R.layout.fragment_mywebview);
  }
}
