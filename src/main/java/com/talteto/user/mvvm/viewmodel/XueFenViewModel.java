/*
 * Pages through score records for a refreshable list and also loads user info and runs a credit
 * exchange. The base class's refresh and load-more hooks both lead to cieditRecordList. A refresh
 * first resets the shared page counter to 1. Results go out through the base class's
 * finish-refresh and finish-load-more events, while the user and exchange results have events of
 * their own.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.ScoreBean;
import com.talteto.common.bean.UserBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.user.mvvm.model.XueFenModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class XueFenViewModel extends BaseRefreshViewModel<XueFenModel, ScoreBean> {


    @Override
    public void onViewRefresh() {
        // The base refresh runs first, then the page is reset, so the request below always asks
        // for page 1.
        super.onViewRefresh();
        no = 1;
        cieditRecordList(true);
    }

    @Override
    public void onViewLoadmore() {
        // The base load-more is not called here. It runs only when a page comes back empty.
        cieditRecordList(false);
    }

    public XueFenViewModel(@NonNull Application application, XueFenModel model) {
        super(application, model);
    }

    //获取个人信息
    public void appUser() {
        // The user id comes from the LoginHelper singleton at call time. A failure is only logged,
        // and doFinally clears the status either way.
        mModel.appUser(LoginHelper.getInstance().getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                        getClearStatusEvent().call()
                )
                .subscribe(dto -> {
                    getUserInfoEvent().setValue(dto.results);
                }, e -> {
                    e.printStackTrace();
                });

    }

    public void creditExchange(String credit) {
        mModel.creditExchange(credit)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() ->
                        getClearStatusEvent().call()
                )
                .subscribe(dto -> {
                    // The whole response object is posted, not just its results. Clear-status runs
                    // here and again from doFinally.
                    getCreditExchangeEvent().setValue(dto);
                    getClearStatusEvent().call();
                }, e -> {
                    e.printStackTrace();
                });
    }
    // 当前页码，每次成功加载后递增
    private int no = 1;
    public void cieditRecordList(boolean isRefresh) {
        mModel.cieditRecordList(no + "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() ->
                        getClearStatusEvent().call()
                )
                .subscribe(dto -> {
                    if (isRefresh) {
                        // An empty first page shows the empty view and returns before the counter
                        // moves, so the next refresh still asks for page 1.
                        if (CollectionUtils.isEmpty(dto.results)) {
                            getShowEmptyViewEvent().call();
                            return;
                        } else {
                            getFinishRefreshEvent().setValue(dto.results);
                            getClearStatusEvent().call();
                        }
                    } else {
                        if (!CollectionUtils.isEmpty(dto.results)) {
                            getFinishLoadmoreEvent().setValue(dto.results);
                        } else {
                            // An empty later page hands control to the base load-more.
                            super.onViewLoadmore();
                        }

                    }
                    // Reached after any non-empty page, and after an empty load-more page. For
                    // example, if page 2 is empty, no still becomes 3.
                    no++;
                }, e -> {
                    getClearStatusEvent().call();
                    // Both finish events are fired whatever isRefresh was, so the view can end
                    // either state.
                    getFinishLoadmoreEvent().call();
                    getFinishRefreshEvent().call();
                    e.printStackTrace();
                });

    }

    private SingleLiveEvent<UserBean.UserModelBean> userInfoEvent;
    private SingleLiveEvent<ResponseDTO> creditExchangeEvent;

    public SingleLiveEvent<ResponseDTO> getCreditExchangeEvent() {
        return creditExchangeEvent = createLiveData(creditExchangeEvent);
    }

    public SingleLiveEvent<UserBean.UserModelBean> getUserInfoEvent() {
        return userInfoEvent = createLiveData(userInfoEvent);
    }


}
