/*
 * Loads order pages into the refresh and load-more events inherited from BaseRefreshViewModel,
 * always passing the page counter and the fixed second argument "1" to orderList. onViewRefresh
 * resets the counter to 1 and requests with isRefresh true, while onViewLoadmore requests the
 * current page with isRefresh false. Responses are handled on the Android main thread, and a
 * failure fires the status, load-more and refresh events with no payload.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.talteto.common.bean.OrderTgBean;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.talteto.user.mvvm.model.XueFenModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TuiGuangOrderViewModel extends BaseRefreshViewModel<XueFenModel, OrderTgBean> {

    private int no = 1;

    public TuiGuangOrderViewModel(@NonNull Application application, XueFenModel model) {
        super(application, model);
    }

    public void orderList(boolean isRefresh) {
        mModel.orderList(no + "", "1")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(responseDTO -> {
                    if (isRefresh) {
                        // Only a null list shows the empty view; an empty list is delivered to the
                        // refresh event and the counter advances to 2.
                        if (responseDTO.results == null) {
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
                            // counter still advances.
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
        orderList(true);
    }

    @Override
    public void onViewLoadmore() {
        orderList(false);
    }
}
