/*
 * Drives the membership screen: it loads membership cards, redeems an activation code, submits an
 * order, reads the coin balance, and loads courses. Each call subscribes to a model request, moves
 * back to the main thread, and posts the result to its own live event. Some calls also raise
 * loading, empty, error or clear-status events. Courses are loaded in a chain: courseClassFindList
 * stores the first class id in a field, then calls courseFindList, which reads that field.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.talteto.common.bean.BuyGiveBean;
import com.talteto.common.bean.CardBean;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.WXPayBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseViewModel;
import com.talteto.user.mvvm.model.VipModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class VipViewModel extends BaseViewModel<VipModel> {


    public VipViewModel(@NonNull Application application, VipModel model) {
        super(application, model);
    }

    /**
     * The loading view is shown on subscribe. A null or empty card list shows the empty view and
     * returns early, so clear-status is skipped on that path. A non-empty list is posted first and
     * clear-status fires after it. An error only clears the status.
     */
    public void vipFindList() {
        mModel.vipFindList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .subscribe(dto -> {
                    if (CollectionUtils.isEmpty(dto.results)) {
                        getShowEmptyViewEvent().call();
                        return;
                    }
                    getVipfindListEvent().setValue(dto.results);
                    getClearStatusEvent().call();
                }, e -> {
                    e.printStackTrace();
                    getClearStatusEvent().call();
                });
    }

    //兑换
    public void buyGiveActive(String activeCode) {
        // The code is sent with a fixed second argument of "1". The loading view is cleared by
        // doFinally, and on error nothing is posted.
        mModel.buyGiveActive(activeCode, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(dto -> {
                    getBuyGiveListEvent().setValue(dto.results);
                }, e -> {
                    e.printStackTrace();
                });
    }

    //订单提交
    public void submitOrder(String goodsId, String payType, String couponId, String addressId, String remark) {
        // All five strings go to the model unchanged. The payment bean returned is posted to
        // orderEvent. A failure is only logged, and doFinally clears the loading view.
        mModel.submitOrder(goodsId, payType, couponId, addressId, remark)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(dto -> {
                    getOrderEvent().setValue(dto.results);
                }, e -> {
                    e.printStackTrace();
                });
    }


    //我的经书币金额
    public void taltetoCBalance() {
        mModel.taltetoCBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(dto -> {
                    String results = dto.results;
                    // The service can return the literal text "null", which is shown as "0". For
                    // example, "null" becomes "0", while "12.5" is posted as it is.
                    if ("null".equals(results)) {
                        results = "0";
                    }
                    getTaltetoBalanceEvent().setValue(results);
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Holds null until courseClassFindList gets a non-empty class list. It is then overwritten
     * with that list's first class id on each such success.
     */
    private String courseClassId;

    public void courseClassFindList() {
        // An empty string is passed to the model. A null list shows the empty view. A non-empty
        // list picks only its first class and chains into courseFindList. An empty list does
        // nothing further, so no status event fires.
        mModel.courseClassFindList("")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(dto -> {
                    if (dto.results==null) {
                        getShowEmptyViewEvent().call();
                        return;
                    }
                    if (dto.results.size()>0) {
                        courseClassId = dto.results.get(0).getCourseClassId();
                        courseFindList();
                    }
                }, e -> {
                    getShowErrorViewEvent().call();
                    getClearStatusEvent().call();
                    e.printStackTrace();
                });
    }

    public void courseFindList() {
        // Uses the class id stored by courseClassFindList and a fixed "1". A null list shows the
        // empty view, but an empty non-null list is still posted to courseListEvent.
        mModel.courseFindList(courseClassId, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(dto -> {
                    if (dto.results==null) {
                        getShowEmptyViewEvent().call();
                        return;
                    }
                    getCourseListEvent().setValue(dto.results);
                    getClearStatusEvent().call();
                }, e -> {
                    getClearStatusEvent().call();
                    e.printStackTrace();
                });
    }


    private SingleLiveEvent<List<CardBean>> vipFindListEvent;
    private SingleLiveEvent<List<CourseBean>> courseListEvent;
    private SingleLiveEvent<String> taltetoBalanceEvent;
    private SingleLiveEvent<WXPayBean> orderEvent;
    private SingleLiveEvent<List<BuyGiveBean>> buyGiveListEvent;

    /**
     * Each getter hands its field to createLiveData and stores the result back in the field, so
     * every later call passes the stored value in again.
     */
    public SingleLiveEvent<List<CardBean>> getVipfindListEvent() {
        return vipFindListEvent = createLiveData(vipFindListEvent);
    }

    public SingleLiveEvent<WXPayBean> getOrderEvent() {
        return orderEvent = createLiveData(orderEvent);
    }
    public SingleLiveEvent<String> getTaltetoBalanceEvent() {
        return taltetoBalanceEvent = createLiveData(taltetoBalanceEvent);
    }

    public SingleLiveEvent<List<CourseBean>> getCourseListEvent() {

        return courseListEvent = createLiveData(courseListEvent);
    }
    public SingleLiveEvent<List<BuyGiveBean>> getBuyGiveListEvent() {
        return buyGiveListEvent = createLiveData(buyGiveListEvent);
    }
}
