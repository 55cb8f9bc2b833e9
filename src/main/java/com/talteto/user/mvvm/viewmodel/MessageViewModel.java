/*
 * Loads notices page by page into the refresh and load-more events inherited from
 * BaseRefreshViewModel. onViewRefresh resets the page counter and requests with isRefresh true,
 * while onViewLoadmore requests the current page with isRefresh false, and each handled response
 * advances the counter. Responses are handled on the Android main thread, and a failure fires the
 * status, load-more and refresh events with no payload.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.talteto.common.bean.MessageBean;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.talteto.user.mvvm.model.MessageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MessageViewModel extends BaseRefreshViewModel<MessageModel, MessageBean> {

    private int no = 1;

    public MessageViewModel(@NonNull Application application, MessageModel model) {
        super(application, model);
    }

    public void noticeList(boolean isRefresh) {
        mModel.noticeList(no + "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(responseDTO -> {
                    // A null or empty first page shows the empty view and returns before no++, so
                    // the counter stays at 1.
                    if (isRefresh) {
                        if (CollectionUtils.isEmpty(responseDTO.results)) {
                            getShowEmptyViewEvent().call();
                            return;
                        }
                        getFinishRefreshEvent().setValue(responseDTO.results);
                        getClearStatusEvent().call();
                    } else {
                        if (!CollectionUtils.isEmpty(responseDTO.results)) {
                            getFinishLoadmoreEvent().setValue(responseDTO.results);
                        } else {
                            // An empty later page defers to the base load-more handling, and the
                            // counter still advances below.
                            super.onViewLoadmore();
                        }
                    }
                    no++;
                }, e -> {
                    getClearStatusEvent().call();
                    getFinishLoadmoreEvent().call();
                    getFinishRefreshEvent().call();
                    e.printStackTrace();
                });
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        no = 1;
        noticeList(true);
    }

    @Override
    public void onViewLoadmore() {
        noticeList(false);
    }
}
