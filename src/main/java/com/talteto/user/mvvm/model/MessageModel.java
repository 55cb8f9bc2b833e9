/*
 * Requests the notice list from the user service, sending the caller's no after the fixed "1" and
 * "10", and composes the result with the exception transformer and then the schedulers
 * transformer.
 */
package com.talteto.user.mvvm.model;

import android.app.Application;

import com.talteto.common.bean.MessageBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

public class MessageModel extends BaseModel {

    public MessageModel(Application application) {
        super(application);
    }

    public Observable<ResponseDTO<List<MessageBean>>> noticeList(String no) {


        return mNetManager.getUserService()
            .noticeList("1","10",no)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());
    }
}
