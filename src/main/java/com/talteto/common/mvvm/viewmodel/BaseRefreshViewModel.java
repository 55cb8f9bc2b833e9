/*
 * Holds the two list events a refresh page observes. Each getter creates its event once and
 * returns that same one afterwards.
 */
package com.talteto.common.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.model.BaseModel;

import java.util.List;

/**
 * 列表的下拉刷新和上拉加载：结束刷新时带上第一页，结束加载时带上下一页；不带数据的结束加载表示没有更多了
 */
public class BaseRefreshViewModel<M extends BaseModel, T> extends BaseViewModel<M> {
    private SingleLiveEvent<List<T>> mFinishRefreshEvent;
    private SingleLiveEvent<List<T>> mFinishLoadmoreEvent;

    public BaseRefreshViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    public SingleLiveEvent<List<T>> getFinishRefreshEvent() {
        return mFinishRefreshEvent = createLiveData(mFinishRefreshEvent);
    }

    public SingleLiveEvent<List<T>> getFinishLoadmoreEvent() {
        return mFinishLoadmoreEvent = createLiveData(mFinishLoadmoreEvent);
    }

    /**
     * The base version fires the event without fetching anything. A page that loads data overrides
     * this and posts its own list to the event.
     */
    public void onViewRefresh() {
        getFinishRefreshEvent().call();
    }

    public void onViewLoadmore() {
        getFinishLoadmoreEvent().call();
    }
}
