/*
 * Wraps three card requests on the user service: activating a card by its code, listing cards, and
 * fetching one card by id. Each method takes the user service from the inherited network manager,
 * builds the request, and applies the exception transformer and then the schedulers transformer
 * before returning the Observable.
 */
package com.talteto.user.mvvm.model;

import android.app.Application;

import com.talteto.common.bean.DuiHuanBean;
import com.talteto.common.bean.DuiHuanItemBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

public class DuiHuanModel extends BaseModel {

    public DuiHuanModel(Application application) {
        super(application);
    }

    public Observable<ResponseDTO> activeCard(String card_code) {
        return mNetManager.getUserService()
            .activeCard(card_code)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());
    }

    /**
     * The int is turned into text by string concatenation, so no = 3 is sent as "3" after the
     * fixed "1" and "10". sessionFlag is passed through unchanged.
     */
    public Observable<ResponseDTO<List<DuiHuanBean>>> cardList(int no,String sessionFlag) {

        return mNetManager.getUserService()
            .cardList("1", "10", no + "",sessionFlag)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
    public Observable<ResponseDTO<DuiHuanItemBean>> cardFindById(String cardId) {

        return mNetManager.getUserService()
            .cardFindById(cardId)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

}
