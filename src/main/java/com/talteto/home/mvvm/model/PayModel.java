/*
 * Fetches a course payment order by id through the order service on the inherited network manager,
 * composing the shared exception and scheduler transformers in that order.
 */
package com.talteto.home.mvvm.model;

import android.annotation.SuppressLint;
import android.app.Application;

import com.talteto.common.bean.CoursePayBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

public class PayModel extends BaseModel {
    public PayModel(Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<CoursePayBean>> orderFindById(String orderId) {
        return mNetManager.getOrderService().orderFindById(orderId)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }


}
