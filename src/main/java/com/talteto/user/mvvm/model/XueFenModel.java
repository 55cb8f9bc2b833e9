/*
 * Gathers these requests: play records and clearing them, collections, credit records and credit
 * exchange, the user record, invite and extension lists, and the order list. Most paged list
 * methods pass the fixed "1" and "10" followed by the caller's no. collectionCourseList puts
 * courseType in front of them, cieditRecordList puts an empty string there, and orderList adds the
 * user id and payStatus after no. Each Observable is given the exception transformer and then the
 * schedulers transformer.
 */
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

    public Observable<ResponseDTO<HistoryBean>> coursePlayRecord(String courseType, String no) {


        return mNetManager.getCourseService()
            .coursePlayRecord("1", "10", no)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<ResponseDTO> clearPlay() {

        return mNetManager.getCourseService()
            .clearPlay()
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO<List<CollectBean>>> collectionCourseList(String courseType, String no) {
        return mNetManager.getCourseService()
            .collectionCourseList(courseType, "1", "10", no)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());


    }

    public Observable<ResponseDTO<List<ScoreBean>>> cieditRecordList(String no) {

        return mNetManager.getUserService()
            .cieditRecordList("", "1", "10", no)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());


    }
    /**
     * The credit amount is forwarded as a string with no local validation.
     */
    public Observable<ResponseDTO> creditExchange(String credit) {

        return mNetManager.getUserService()
            .creditExchange(credit)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());


    }
    /**
     * Builds the same request as MainUserModel.appUser.
     */
    public Observable<ResponseDTO<UserBean.UserModelBean>> appUser(String id) {
        return mNetManager.getUserService()
            .appUser()
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
    /**
     * findInvite and orderExtension send the same argument layout and both return YaoQingBean
     * lists.
     */
    public Observable<ResponseDTO<List<YaoQingBean>>> findInvite(String no) {

        return mNetManager.getUserService()
            .findInvite("1","10",no)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
    public Observable<ResponseDTO<List<YaoQingBean>>> orderExtension(String no) {

        return mNetManager.getUserService()
            .orderExtension("1","10",no)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    /**
     * The user id is read from LoginHelper when this method is called and is sent between no and
     * payStatus.
     */
    public Observable<ResponseDTO<List<OrderTgBean>>> orderList(String no, String payStatus) {

        return mNetManager.getOrderService()
                .orderList("1", "10", no, LoginHelper.getInstance().getUserId(), payStatus)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
}
