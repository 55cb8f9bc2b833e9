/*
 * Loads pages of invitation records and promotion details for a pull-to-refresh list, and reports
 * the results through two live events. Both fetch methods take a page number and pass it to the
 * model as a string. Page 1 replaces the list through the list event. Any later page is appended
 * through the down-list event. The same SmartRefreshLayout is told how each request ended, and the
 * adapter shows its empty view when the first page has nothing.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.talteto.common.bean.YaoQingBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseViewModel;
import com.talteto.user.adapter.TuiGuangYaoQingAdapter;
import com.talteto.user.mvvm.model.XueFenModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class TuiGuangYaoQingViewModel extends BaseViewModel<XueFenModel> {

    public TuiGuangYaoQingViewModel(@NonNull Application application, XueFenModel model) {
        super(application, model);
    }

    /**
     * The page number no decides the branch: 1 means a refresh and any other value means a
     * load-more. For example, no=1 with an empty list ends the refresh as successful and shows the
     * empty view, while no=3 with an empty list marks the footer as fully loaded. Clear-status
     * fires from doFinally after both success and error.
     */
    public void findInvite(int no, SmartRefreshLayout refreshLayout, TuiGuangYaoQingAdapter adapter) {
        mModel.findInvite(no+"")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() ->
                        getClearStatusEvent().call()
                )
                .subscribe(dto -> {
                    // On the first page a null results field counts as a failed refresh, but an
                    // empty list counts as a successful one; both show the empty view. Only a
                    // non-empty page re-enables load-more.
                    if (no == 1) {
                        if (dto.results == null) {
                            refreshLayout.finishRefresh(false);
                            adapter.showEmptyView(true);
                        } else if (dto.results.size() == 0) {
                            refreshLayout.finishRefresh(true);
                            adapter.showEmptyView(true);
                        } else {
                            refreshLayout.finishRefresh(true);
                            // This clears any no-more-data state left by an earlier page or an
                            // error, so load-more works again after a good refresh.
                            refreshLayout.setNoMoreData(false);
                            getYaoqingListEvent().setValue(dto.results);
                        }

                    } else {
                        // Load-more pages never touch the empty view, because rows from earlier
                        // pages are already shown.
                        if (dto.results== null) {
                            refreshLayout.finishLoadMore(false);
                        } else if (dto.results.size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                            getYaoqingDownListEvent().setValue(dto.results);
                        }
                    }
                }, e -> {
                    // After an error the footer is left in the no-more-data state, so load-more
                    // stays off until a successful first page calls setNoMoreData(false).
                    getClearStatusEvent().call();
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();//释放之前的加载数据
                    refreshLayout.finishLoadMoreWithNoMoreData();//显示已全部加载完毕
                    e.printStackTrace();
                });

    }

    /**
     * 推广明细
     */
    public void orderExtension(int no, SmartRefreshLayout refreshLayout, TuiGuangYaoQingAdapter adapter) {
        // Follows the same page rules and sends to the same two events as findInvite, but takes
        // its data from the model's orderExtension call, so both lists feed whichever observer is
        // on these events.
        mModel.orderExtension(no+"")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(dto -> {
                    if (no == 1) {
                        if (dto.results == null) {
                            refreshLayout.finishRefresh(false);
                            adapter.showEmptyView(true);
                        } else if (dto.results.size() == 0) {
                            refreshLayout.finishRefresh(true);
                            adapter.showEmptyView(true);
                        } else {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.setNoMoreData(false);
                            getYaoqingListEvent().setValue(dto.results);
                        }

                    } else {
                        if (dto.results== null) {
                            refreshLayout.finishLoadMore(false);
                        } else if (dto.results.size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                            getYaoqingDownListEvent().setValue(dto.results);
                        }
                    }
                }, e -> {
                    getClearStatusEvent().call();
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();//释放之前的加载数据
                    refreshLayout.finishLoadMoreWithNoMoreData();//显示已全部加载完毕
                    e.printStackTrace();
                });

    }

    /**
     * The first event carries a replacement first page; the second carries a page to append to the
     * rows already shown.
     */
    private SingleLiveEvent<List<YaoQingBean>> yaoqingListEvent;
    private SingleLiveEvent<List<YaoQingBean>> yaoqingDownListEvent;

    /**
     * Each getter hands its field to createLiveData and stores the result back in the field before
     * returning it.
     */
    public SingleLiveEvent<List<YaoQingBean>> getYaoqingListEvent() {
        return yaoqingListEvent = createLiveData(yaoqingListEvent);
    }
    public SingleLiveEvent<List<YaoQingBean>> getYaoqingDownListEvent() {
        return yaoqingDownListEvent = createLiveData(yaoqingDownListEvent);
    }
}
