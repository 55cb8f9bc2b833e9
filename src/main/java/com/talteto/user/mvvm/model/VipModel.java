/*
 * Builds the card list, buy-give, order submission, balance, course class and course list
 * requests. taltetoCBalance, courseClassFindList and courseFindList match the methods of the same
 * names in TalteToBiModel and TuiGuangModel. Each Observable is composed with the exception
 * transformer and then the schedulers transformer.
 */
package com.talteto.user.mvvm.model;

import android.app.Application;

import com.talteto.common.bean.BuyGiveBean;
import com.talteto.common.bean.CardBean;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.CourseType;
import com.talteto.common.bean.WXPayBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

public class VipModel extends BaseModel {

    public VipModel(Application application) {
        super(application);
    }

    /**
     * The single argument is fixed as "0".
     */
    public Observable<ResponseDTO<List<CardBean>>> vipFindList() {

        return mNetManager.getUserService()
            .vipFindList("0")
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO<List<BuyGiveBean>>> buyGiveActive(String courseId, String courseType) {
        return mNetManager.getUserService()
            .buyGiveActive(courseId,courseType)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    /**
     * The service call orders its arguments differently from this method. vipId and goodType go
     * first and second, "0" is inserted third, and status and amount follow. The sixth slot is an
     * empty string and couponCode comes last.
     */
    public Observable<ResponseDTO<WXPayBean>> submitOrder(String vipId, String goodType, String status,
        String amount, String couponCode) {


        return mNetManager.getOrderService()
            .submitOrder(vipId,goodType,"0",status,amount,"",couponCode)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());
    }


    public Observable<ResponseDTO<String>> taltetoCBalance() {

        return mNetManager.getUserService()
            .taltetoCBalance()
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }



    public Observable<ResponseDTO<List<CourseType>>> courseClassFindList(String courseType) {

        return mNetManager.getCourseService()
            .courseClassFindList(courseType)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());
    }

    /**
     * Builds the same nine-argument request as TuiGuangModel.courseFindList.
     */
    public Observable<ResponseDTO<List<CourseBean>>> courseFindList(String classId, String no) {


        return mNetManager.getCourseService()
            .courseFindList(classId,"","","1","10", no,"","","")
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
}
