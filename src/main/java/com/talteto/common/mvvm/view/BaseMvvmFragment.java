/*
 * Adds a ViewModel to BaseFragment. onCreate builds it from the subclass's class and factory.
 * initObservers then wires the ViewModel's four status events to the inherited status-page calls,
 * and afterwards hands over to initViewObservable for page-specific observers.
 */
package com.talteto.common.mvvm.view;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.kingja.loadsir.callback.Callback;
import com.talteto.common.mvvm.view.status.LoadingStatus;
import com.talteto.common.mvvm.viewmodel.BaseViewModel;

/**
 * 带 ViewModel 的页面：ViewModel 的加载中、空、出错、清除状态事件切换状态页
 */
public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V> {
    protected VM mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment, so the same instance survives configuration
        // changes. It must exist before initObservers reads mViewModel.
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
    }

    @Override
    void initObservers() {
        mViewModel.getShowLoadingViewEvent().observe(this, v -> showInitStatus());
        mViewModel.getShowEmptyViewEvent().observe(this, v -> showEmptyView());
        mViewModel.getShowErrorViewEvent().observe(this, v -> showErrorView());
        mViewModel.getClearStatusEvent().observe(this, v -> clearStatus());
        initViewObservable();
    }

    /**
     * LoadingStatus is supplied as the starting status page.
     */
    @Override
    public Callback getInitStatus() {
        return new LoadingStatus();
    }

    protected abstract Class<VM> onBindViewModel();

    protected abstract ViewModelProvider.Factory onBindViewModelFactory();

    protected abstract void initViewObservable();
}
