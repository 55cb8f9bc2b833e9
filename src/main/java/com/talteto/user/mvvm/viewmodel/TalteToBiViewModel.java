/*
 * Backs the balance screen. The package list, the balance and order creation each publish one
 * result, while two paged record lists share the base refresh and load-more events. type selects
 * which list onViewRefresh and onViewLoadmore drive. Each list keeps its own page counter, so
 * switching with setType keeps the other list's position. A refresh resets the selected counter to
 * 1, and for type 1 it also posts JINGSHUBI_RESULT on EventBus.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.talteto.common.bean.TalteToBiBean;
import com.talteto.common.bean.TalteToBiItemBean;
import com.talteto.common.bean.WXPayBean;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.talteto.user.mvvm.model.TalteToBiModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TalteToBiViewModel extends BaseRefreshViewModel<TalteToBiModel, TalteToBiBean> {
    /**
     * Next page to request for each list. It is incremented after every successful response except
     * a null refresh result, including after an empty page.
     */
    private int zhichuNo = 1;
    private int shouruNo = 1;
    /**
     * Values other than 1 and 2 make refresh and load-more do nothing beyond super.onViewRefresh.
     */
    private int type = 1; //1:充值记录  2：消费记录

    private SingleLiveEvent<List<TalteToBiBean>> jingshubiEvent;
    private SingleLiveEvent<String> taltetoBalanceEvent;
    private SingleLiveEvent<WXPayBean> orderEvent;
    private SingleLiveEvent<List<TalteToBiItemBean>> jingshubiGoods;

    public TalteToBiViewModel(@NonNull Application application, TalteToBiModel model) {
        super(application, model);
    }

    //生成微信订单
    public void submitOrder(String id, String payType, String count){
        // The fourth argument is always an empty string. The observer of orderEvent receives only
        // the WXPayBean payload, and errors are only printed.
        mModel.submitOrder(id, payType, count, "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getShowLoadingViewEvent().call())
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    getOrderEvent().setValue(result.results);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    //用于显示JingShuBiFragmnet中充值记录
    public void zhichuRecordList(boolean isRefresh){
        // Sends the fixed "1" code and zhichuNo as the page. Example: a refresh sets zhichuNo to
        // 1, the response fills the list, and zhichuNo becomes 2, so the next load-more asks for
        // page 2.
        mModel.taltetoCRecordList("1", zhichuNo)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(result -> {
                    // A null refresh result shows the empty view and returns before the increment,
                    // so the counter stays at 1. An empty but non-null list is still sent as a
                    // refresh.
                    if (isRefresh) {
                        if (result.results == null){
                            getShowEmptyViewEvent().call();
                            return;
                        }

                        getFinishRefreshEvent().setValue(result.results);
                    }else {
                        // An empty or null page calls the base onViewLoadmore directly, skipping
                        // this class's override, which would request again. The page counter still
                        // advances.
                        if (CollectionUtils.isEmpty(result.results)){
                            super.onViewLoadmore();
                        } else {
                            getFinishLoadmoreEvent().setValue(result.results);
                        }
                    }
                    zhichuNo++;
                }, throwable -> {
                    // Errors send a bare call to both finish events so the view ends whichever
                    // gesture is running. The counter is not advanced.
                    getFinishLoadmoreEvent().call();
                    getFinishRefreshEvent().call();
                    throwable.printStackTrace();
                });
    }

    //用于显示JingShuBiFragmnet中消费记录
    public void shouruRecordList(boolean isRefresh){
        // Mirror of zhichuRecordList, using the literal "0" and shouruNo.
        mModel.taltetoCRecordList("0", shouruNo)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(result -> {
                    if (isRefresh) {
                        if (result.results == null){
                            getShowEmptyViewEvent().call();
                            return;
                        }

                        getFinishRefreshEvent().setValue(result.results);
                    }else {
                        if (CollectionUtils.isEmpty(result.results)){
                            super.onViewLoadmore();
                        } else {
                            getFinishLoadmoreEvent().setValue(result.results);
                        }
                    }
                    shouruNo++;
                }, throwable -> {
                    getFinishLoadmoreEvent().call();
                    getFinishRefreshEvent().call();
                    throwable.printStackTrace();
                });
    }

    //静书币套餐列表
    public void jinshubiGoods(){
        mModel.jinshubiGoods()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getShowLoadingViewEvent().call())
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    getJingshubiGoods().setValue(result.results);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    //静书币余额
    public void taltetoCBalance(){
        mModel.taltetoCBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getShowLoadingViewEvent().call())
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    String balance = result.results;
                    // A balance that arrives as the text "null" is shown as "0". An actual null
                    // reference passes through unchanged.
                    if ("null".equals(balance)){
                        balance = "0";
                    }
                    getTaltetoBalanceEvent().setValue(balance);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onViewRefresh() {
        // The base refresh runs first. The page counter is then reset before the request, because
        // the record methods read it when building the call.
        super.onViewRefresh();
        if (type == 1){
            zhichuNo = 1;
            zhichuRecordList(true);
            //通知静书币余额同步更新
            EventBus.getDefault().post(new FragmentEvent(EventCode.Home.JINGSHUBI_RESULT));
            return;
        }

        if (type == 2){
            shouruNo = 1;
            shouruRecordList(true);
            return;
        }
    }

    @Override
    public void onViewLoadmore() {
        // Unlike onViewRefresh, this does not call the base onViewLoadmore. The base version is
        // reached only from the record methods when a page comes back empty.
        if (type == 1){
            zhichuRecordList(false);
            return;
        }

        if (type == 2){
            shouruRecordList(false);
            return;
        }
    }

    public SingleLiveEvent<WXPayBean> getOrderEvent() {
        // Each getter passes its field, null at first, to createLiveData and stores the returned
        // value back.
        return orderEvent = createLiveData(orderEvent);
    }

    public SingleLiveEvent<List<TalteToBiBean>> getJingshubiEvent() {
        return jingshubiEvent = createLiveData(jingshubiEvent);
    }

    public SingleLiveEvent<String> getTaltetoBalanceEvent() {
        return taltetoBalanceEvent = createLiveData(taltetoBalanceEvent);
    }

    public SingleLiveEvent<List<TalteToBiItemBean>> getJingshubiGoods() {
        return jingshubiGoods = createLiveData(jingshubiGoods);
    }
}
