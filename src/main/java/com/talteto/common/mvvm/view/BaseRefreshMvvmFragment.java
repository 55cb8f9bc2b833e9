/*
 * Connects a SmartRefreshLayout and an optional adapter to a BaseRefreshViewModel. Pull and load
 * gestures call into the ViewModel, and its two finish events carry a list back that replaces or
 * extends the adapter data. A null list on refresh just ends the spinner, and a null list on
 * load-more marks the list as exhausted.
 */
package com.talteto.common.mvvm.view;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;

import java.util.List;

/**
 * 下拉刷新、上拉加载的列表页：刷新取第一页，加载取下一页，没有下一页时停止加载
 */
public abstract class BaseRefreshMvvmFragment<V extends ViewDataBinding, VM extends BaseRefreshViewModel, T> extends BaseMvvmFragment<V, VM> {

    /**
     * Holds the views a subclass supplies. quickAdapter may be null, in which case arriving lists
     * only stop the spinners.
     */
    public class WrapRefresh {
        public final SmartRefreshLayout refreshLayout;
        public final BaseQuickAdapter quickAdapter;

        public WrapRefresh(SmartRefreshLayout refreshLayout, BaseQuickAdapter quickAdapter) {
            this.refreshLayout = refreshLayout;
            this.quickAdapter = quickAdapter;
        }
    }

    @NonNull
    protected abstract WrapRefresh onBindWrapRefresh();

    @SuppressWarnings("unchecked")
    @Override
    void initObservers() {
        super.initObservers();
        WrapRefresh wrap = onBindWrapRefresh();
        wrap.refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> mViewModel.onViewRefresh());
        wrap.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> mViewModel.onViewLoadmore());
        mViewModel.getFinishRefreshEvent().observe(this, list -> {
            if (list != null) {
                if (wrap.quickAdapter != null) {
                    // The event's list type comes from the ViewModel's T, which is not tied to
                    // this fragment's T, hence the unchecked cast.
                    wrap.quickAdapter.setNewData((List<T>) list);
                }
                // Clearing the no-more flag after a fresh first page lets load-more trigger again
                // after an earlier end of list.
                wrap.refreshLayout.setNoMoreData(false);
            }
            wrap.refreshLayout.finishRefresh();
        });
        mViewModel.getFinishLoadmoreEvent().observe(this, list -> {
            if (list == null) {
                wrap.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            if (wrap.quickAdapter != null) {
                wrap.quickAdapter.addData((List<T>) list);
            }
            wrap.refreshLayout.finishLoadMore();
        });
    }
}
