/*
 * Builds two request streams, a course search by keyword and a hot-word lookup, each through a
 * service on the inherited network manager. Both compose the exception transformer before the
 * scheduler transformer.
 */
package com.talteto.home.mvvm.model;

import android.annotation.SuppressLint;
import android.app.Application;

import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.HotWordsBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

public class SearchModel extends BaseModel {
    public SearchModel(Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<List<CourseBean>>> courseFindList(String keyword) {
        // Only the keyword varies; every other argument is a fixed literal, empty strings
        // included, sent unchanged on each call.
        return mNetManager.getCourseService().courseFindList("", keyword, "", "0","100","1","","","")
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<ResponseDTO<HotWordsBean>> globlefindByCode() {
        // The code "hot_search" is fixed, so every call asks for the same entry.
        return mNetManager.getCommonService().globlefindByCode("hot_search")
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }
}
