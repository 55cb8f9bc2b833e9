/*
 * Fetches poster config and the user's apply record through InviteModel and publishes each result
 * on the main thread through a SingleLiveEvent. Both calls show the loading view when subscribed.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.talteto.common.bean.IntentItem;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseViewModel;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.user.mvvm.model.InviteModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class InviteViewModel extends BaseViewModel<InviteModel> {

    private SingleLiveEvent<List<IntentItem>> shareEvent; //攒学分
    private SingleLiveEvent<ResponseDTO> fxsEvent; //分享师

    public InviteViewModel(@NonNull Application application, InviteModel model) {
        super(application, model);
    }

    //邀请分享海报
    public void activeConfigList5(){
        // The status is cleared only in the error handler, so on success nothing here clears the
        // loading view. The observer gets only the results list.
        mModel.activeConfigList("5")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getShowLoadingViewEvent().call())
                .doFinally(() -> {})
                .subscribe(result -> {
                    getShareEvent().setValue(result.results);
                }, throwable -> {
                    getClearStatusEvent().call();
                    throwable.printStackTrace();
                });
    }

    //判断是否是分享师
    public void userApplyRecord(String applyContent){
        // Unlike activeConfigList5, the status is cleared in doFinally. The whole ResponseDTO is
        // published so the observer can inspect it; errors publish nothing.
        mModel.userApplyRecord(applyContent)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getShowLoadingViewEvent().call())
                .doFinally(() -> getClearStatusEvent().call())
                .subscribe(result -> {
                    getFxsEvent().setValue(result);
                }, throwable -> throwable.printStackTrace());
    }

    public SingleLiveEvent<List<IntentItem>> getShareEvent() {
        // Passes the field, null at first, to createLiveData and keeps the returned value in it.
        return shareEvent = createLiveData(shareEvent);
    }

    public SingleLiveEvent<ResponseDTO> getFxsEvent() {
        return fxsEvent = createLiveData(fxsEvent);
    }
}
