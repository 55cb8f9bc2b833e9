/*
 * Wraps course-service and common-service calls for a category screen, returning each as an
 * Observable of ResponseDTO. Every method composes the shared exception transformer and then the
 * schedulers transformer onto the service Observable, so callers only subscribe.
 */
package com.talteto.home.mvvm.model;

import android.annotation.SuppressLint;
import android.app.Application;

import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.CourseType;
import com.talteto.common.bean.IntentItem;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

public class CategoryModel extends BaseModel {
    public CategoryModel(Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<List<CourseType>>> courseClassFindList(String parentId) {
        return mNetManager.getCourseService().courseClassFindList(parentId)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<List<CourseBean>>> courseFindList(String classId, String no) {
        // Only classId and no come from the caller. Fixed "1" and "10" fill the fourth and fifth
        // positions, where PlayModel.courseFindList passes its isPage and limit, and the remaining
        // positions are empty strings.
        return mNetManager.getCourseService().courseFindList(classId, "", "", "1", "10", no, "", "", "")
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<List<IntentItem>>> activeConfigList(String dsBind, String dsUserKey, String dsUserGroup) {
        // Same request as HomeModel's three-argument activeConfigList, with the same fixed
        // trailing "0", "1000" and "1".
        return mNetManager.getCommonService().activeConfigList(dsBind, dsUserKey, dsUserGroup, "0", "1000", "1")
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }
}
