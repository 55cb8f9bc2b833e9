/*
 * Fetches configuration lists from the common service and submits application records through the
 * user service. Each request is returned as an Observable composed with the exception transformer
 * and then the schedulers transformer.
 */
package com.talteto.user.mvvm.model;

import android.app.Application;

import com.talteto.common.bean.IntentItem;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

public class InviteModel extends BaseModel {

    public InviteModel(Application application) {
        super(application);
    }

    /**
     * Only type comes from the caller; the other five arguments are fixed literals, two of them
     * empty strings.
     */
    public Observable<ResponseDTO<List<IntentItem>>> activeConfigList(String type) {

        return mNetManager.getCommonService()
            .activeConfigList(type, "", "", "0", "1000", "1")
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    /**
     * The second argument is fixed as the literal "0".
     */
    public Observable<ResponseDTO> userApplyRecord(String applyContent) {
        return mNetManager.getUserService()
            .userApplyRecord(applyContent, "0")
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

}
