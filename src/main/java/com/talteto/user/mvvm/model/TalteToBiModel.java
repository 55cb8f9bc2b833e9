/*
 * Groups four requests: submitting an order on the order service, listing records and reading the
 * balance on the user service, and listing goods on the course service. Each returns an Observable
 * composed with the exception transformer and then the schedulers transformer.
 */
package com.talteto.user.mvvm.model;

import android.app.Application;

import com.talteto.common.bean.TalteToBiBean;
import com.talteto.common.bean.TalteToBiItemBean;
import com.talteto.common.bean.WXPayBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

public class TalteToBiModel extends BaseModel {

    public TalteToBiModel(Application application) {
        super(application);
    }

    /**
     * Of the seven arguments, goodsId, total, id and remark come from the caller. The second,
     * third and last are fixed as "2", "0" and an empty string.
     */
    public Observable<ResponseDTO<WXPayBean>> submitOrder(String goodsId, String total,String id,String remark) {
        return mNetManager.getOrderService()
            .submitOrder(goodsId, "2", "0", total, id, remark, "")
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    /**
     * The int no is appended as text after "1" and "10", so no = 1 is sent as "1". handleLable
     * goes first, unchanged.
     */
    public Observable<ResponseDTO<List<TalteToBiBean>>> taltetoCRecordList(String handleLable, int no) {
        return mNetManager.getUserService()
            .taltetoCRecordList(handleLable, "1", "10", no + "")
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<ResponseDTO<String>> taltetoCBalance() {

        return mNetManager.getUserService()
            .taltetoCBalance()
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO<List<TalteToBiItemBean>>> jinshubiGoods() {

        return mNetManager.getCourseService()
            .jinshubiGoods("1", "20", "1")
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
}
