/*
 * Drives the card screens. activeCard, cardFindById and cardList each subscribe to a DuiHuanModel
 * call, switch to the Android main thread, and publish results through SingleLiveEvent fields or
 * the base class status events. cardList also steers a SmartRefreshLayout supplied by the caller.
 * It treats page 1 as a refresh that replaces the list and any other page as a load-more that
 * appends. sessionFlag is state that every cardList call reads, so setSessionFlag has to run
 * before the first page is requested, or the model receives null.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.talteto.common.bean.DuiHuanBean;
import com.talteto.common.bean.DuiHuanItemBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseViewModel;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.user.adapter.DuiHuanAdapter;
import com.talteto.user.mvvm.model.DuiHuanModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class DuiHuanViewModel extends BaseViewModel<DuiHuanModel> {
    /**
     * Sent with each page request; it stays null until setSessionFlag is called.
     */
    private String sessionFlag;
    private SingleLiveEvent<ResponseDTO> activeCardEvent;

    private SingleLiveEvent<List<DuiHuanBean>> cardListEvent; //优惠卡列表
    private SingleLiveEvent<DuiHuanItemBean> cardFindByIdEvent; //优惠卡详情

    private SingleLiveEvent<List<DuiHuanBean>> cardDownListEvent; //下拉的优惠卡列表

    public DuiHuanViewModel(@NonNull Application application, DuiHuanModel model) {
        super(application, model);
    }

    //激活优惠卡
    public void activeCard(String key){
        // No loading view is shown here. The status view is still cleared in doFinally on both
        // success and failure. Failures are only printed, so observers of getActiveCardEvent hear
        // nothing on error.
        mModel.activeCard(key)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {})
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    getActiveCardEvent().setValue(result);
                }, throwable -> { throwable.printStackTrace(); });
    }

    public void cardFindById(String cardId){
        mModel.cardFindById(cardId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call(); })
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    // Only the results payload is forwarded, so the observer gets a
                    // DuiHuanItemBean, possibly null, and not the whole response.
                    getCardFindByIdEvent().setValue(result.results);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    //卡券列表
    public void cardList(int no, SmartRefreshLayout smartRefreshLayout, DuiHuanAdapter adapter){
        // The page number picks the branch. no == 1 reports through finishRefresh and
        // cardListEvent; any other value reports through finishLoadMore and cardDownListEvent.
        // Example: calling with 1 and then 2 first replaces the list and then appends page 2.
        mModel.cardList(no, sessionFlag)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {})
                .doFinally(()-> {})
                .subscribe(result -> {
                    if (no == 1){
                        // A null list ends the refresh as failed, while an empty list ends it as
                        // successful. Both show the empty view and emit no list.
                        if (result.results == null){
                            smartRefreshLayout.finishRefresh(false);
                            getShowEmptyViewEvent().call();
                            return;
                        }

                        if (result.results.size() == 0){
                            smartRefreshLayout.finishRefresh(true);
                            getShowEmptyViewEvent().call();
                            return;
                        }

                        smartRefreshLayout.finishRefresh(true);
                        // Re-enables load-more, which an earlier empty later page may have
                        // switched off through finishLoadMoreWithNoMoreData.
                        smartRefreshLayout.setNoMoreData(false);
                        getClearStatusEvent().call();
                        getCardListEvent().setValue(result.results);

                    }else {
                        if (result.results == null){
                            smartRefreshLayout.finishLoadMore(false);
                            return;
                        }

                        // An empty later page marks the end so the layout stops asking for more. A
                        // null page only fails this load and leaves further attempts open.
                        if (result.results.size() == 0){
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }

                        smartRefreshLayout.finishLoadMore(true);
                        getCardDownListEvent().setValue(result.results);
                    }
                }, throwable -> {
                    // On any error both gestures are ended. resetNoMoreData followed by
                    // finishLoadMoreWithNoMoreData leaves the layout in the no-more-data state.
                    getClearStatusEvent().call();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.resetNoMoreData();
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    throwable.printStackTrace();
                });
    }

    public void setSessionFlag(String sessionFlag) {
        this.sessionFlag = sessionFlag;
    }

    public SingleLiveEvent<ResponseDTO> getActiveCardEvent() {
        // Passes the current field, null on the first call, to createLiveData and stores the
        // result back, so the field always holds what the getter last returned. The other getters
        // follow the same pattern.
        return activeCardEvent = createLiveData(activeCardEvent);
    }

    public SingleLiveEvent<List<DuiHuanBean>> getCardListEvent() {
        return cardListEvent = createLiveData(cardListEvent);
    }

    public SingleLiveEvent<DuiHuanItemBean> getCardFindByIdEvent() {
        return cardFindByIdEvent = createLiveData(cardFindByIdEvent);
    }

    public SingleLiveEvent<List<DuiHuanBean>> getCardDownListEvent() {
        return cardDownListEvent = createLiveData(cardDownListEvent);
    }
}
