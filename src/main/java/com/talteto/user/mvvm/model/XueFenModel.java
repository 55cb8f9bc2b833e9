package com.talteto.user.mvvm.model;

import android.app.Application;

import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.CollectBean;
import com.talteto.common.bean.HistoryBean;
import com.talteto.common.bean.OrderTgBean;
import com.talteto.common.bean.ScoreBean;
import com.talteto.common.bean.UserBean;
import com.talteto.common.bean.YaoQingBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

public class XueFenModel extends BaseModel {

    public XueFenModel(Application application) {
        super(application);
    }

    public Observable<ResponseDTO<HistoryBean>> coursePlayRecord(String userId, String name) {


        return mNetManager.getCourseService()
            .coursePlayRecord("1", "10", name)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<ResponseDTO> clearPlay() {

        return mNetManager.getCourseService()
            .clearPlay()
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO<List<CollectBean>>> collectionCourseList(String userId, String courseName) {
        return mNetManager.getCourseService()
            .collectionCourseList(userId, "1", "10", courseName)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());


    }

    public Observable<ResponseDTO<List<ScoreBean>>> cieditRecordList(String userId) {

        return mNetManager.getUserService()
            .cieditRecordList("", "1", "10", userId)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());


    }
    public Observable<ResponseDTO> creditExchange(String credit) {

        return mNetManager.getUserService()
            .creditExchange(credit)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());


    }
    public Observable<ResponseDTO<UserBean.UserModelBean>> appUser(String id) {
        return mNetManager.getUserService()
            .appUser()
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
    public Observable<ResponseDTO<List<YaoQingBean>>> findInvite(String userId) {

        return mNetManager.getUserService()
            .findInvite("1","10",userId)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
    public Observable<ResponseDTO<List<YaoQingBean>>> orderExtension(String userId) {

        return mNetManager.getUserService()
            .orderExtension("1","10",userId)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO<List<OrderTgBean>>> orderList(String state, String around) {

        return mNetManager.getOrderService()
                .orderList("1", "10", state, LoginHelper.getInstance().getUserId(), around)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
}
