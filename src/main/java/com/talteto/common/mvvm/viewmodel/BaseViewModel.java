/*
 * Base for view models. It holds the model, a router instance and four lazily created single-shot
 * status events that BaseMvvmFragment observes. It also collects Rx subscriptions so they are all
 * cancelled together when the ViewModel is cleared.
 */
package com.talteto.common.mvvm.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.model.BaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 页面状态事件：加载中、空、出错、清除状态（显示内容）
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements Consumer<Disposable> {
    protected M mModel;
    /**
     * Created eagerly, so accept never finds it null.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected ARouter mRouter = ARouter.getInstance();
    private SingleLiveEvent<Void> mShowLoadingViewEvent;
    private SingleLiveEvent<Void> mShowEmptyViewEvent;
    private SingleLiveEvent<Void> mShowErrorViewEvent;
    private SingleLiveEvent<Void> mClearStatusEvent;

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        mModel = model;
    }

    public SingleLiveEvent<Void> getShowLoadingViewEvent() {
        return mShowLoadingViewEvent = createLiveData(mShowLoadingViewEvent);
    }

    public SingleLiveEvent<Void> getShowEmptyViewEvent() {
        return mShowEmptyViewEvent = createLiveData(mShowEmptyViewEvent);
    }

    public SingleLiveEvent<Void> getShowErrorViewEvent() {
        return mShowErrorViewEvent = createLiveData(mShowErrorViewEvent);
    }

    public SingleLiveEvent<Void> getClearStatusEvent() {
        return mClearStatusEvent = createLiveData(mClearStatusEvent);
    }

    /**
     * 请求订阅时收下，ViewModel 清除时一起取消
     */
    @Override
    public void accept(Disposable disposable) {
        // Implementing Consumer<Disposable> lets a request be tracked simply by handing it this
        // ViewModel, for example through doOnSubscribe.
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes each tracked subscription, so pending results do not reach a page that is
        // gone.
        mCompositeDisposable.clear();
    }

    /**
     * Returns the given event, or a new one when it is null. The getters store the result back
     * into their field, so each event is built on first use and every later call returns that
     * instance.
     */
    protected <T> SingleLiveEvent<T> createLiveData(SingleLiveEvent<T> liveData) {
        return liveData == null ? new SingleLiveEvent<T>() : liveData;
    }
}
