/*
 * Supplies the commission requests on the user service and the course class and course list
 * requests on the course service. Every method returns its Observable after the exception
 * transformer and the schedulers transformer, in that order.
 */
package com.talteto.user.mvvm.model;

import android.app.Application;

import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.CourseType;
import com.talteto.common.bean.TuiGuangBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

public class TuiGuangModel extends BaseModel {

    public TuiGuangModel(Application application) {
        super(application);
    }

    /**
     * The commission value is sent as the caller's string, with no local parsing or checks.
     */
    public Observable<ResponseDTO> commissionExchange(String commission) {

        return mNetManager.getUserService()
            .commissionExchange(commission)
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
     * Only classId and no vary. Of the nine arguments, the rest are fixed: "1" and "10" in fourth
     * and fifth place and empty strings elsewhere. VipModel.courseFindList builds the identical
     * request.
     */
    public Observable<ResponseDTO<List<CourseBean>>> courseFindList(String classId, String no) {


        return mNetManager.getCourseService()
            .courseFindList(classId,"","","1","10", no,"","","")
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO<TuiGuangBean>> commissionStatisticsUser() {
        return mNetManager.getUserService()
            .commissionStatisticsUser()
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());
    }
}
