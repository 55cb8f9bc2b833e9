/*
 * Drives a screen with commission statistics, commission exchange and a course list. Course
 * loading takes two steps: courseClassFindList fetches the classes, stores the first class id in
 * courseClassId, then calls courseFindList, which requests the courses for that id. Each reply is
 * posted to a lazily created event field. Statistics and exchange also clear the status view when
 * their stream ends.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.TuiGuangBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseViewModel;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.user.mvvm.model.TuiGuangModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class TuiGuangViewModel extends BaseViewModel<TuiGuangModel> {

    /**
     * Null until courseClassFindList receives a non-empty list, and overwritten by each later such
     * reply.
     */
    private String courseClassId;

    private SingleLiveEvent<TuiGuangBean> tuiguangEvent;
    private SingleLiveEvent<List<CourseBean>> courseListEvent;
    private SingleLiveEvent<ResponseDTO> commissionExchangeEvent;

    public TuiGuangViewModel(@NonNull Application application, TuiGuangModel model) {
        super(application, model);
    }

    /**
     * 佣金兑换
     */
    public void commissionExchange(String commission) {
        // Shows the loading view while the request runs and posts the whole reply, so the observer
        // can read its status. The status is cleared in the success callback and again in
        // doFinally.
        mModel.commissionExchange(commission)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(responseDTO -> {
                    getCommissionExchangeEvent().setValue(responseDTO);
                    getClearStatusEvent().call();
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * 课程班别
     */
    public void courseClassFindList() {
        // Its only argument is an empty string. A null result shows the empty view, and an empty
        // but non-null list posts nothing and loads no courses. A failure shows the error view
        // before clearing the status.
        mModel.courseClassFindList("")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(responseDTO -> {
                    if (responseDTO.results == null) {
                        getShowEmptyViewEvent().call();
                        return;
                    }
                    if (responseDTO.results.size() > 0) {
                        // Only the first class is used; any others in the list are ignored.
                        this.courseClassId = responseDTO.results.get(0).getCourseClassId();
                        courseFindList();
                    }
                }, e -> {
                    getShowErrorViewEvent().call();
                    getClearStatusEvent().call();
                    e.printStackTrace();
                });
    }

    /**
     * 根据课程班别获取列表
     */
    public void courseFindList() {
        // Always sends "1" as the second argument, along with the id stored by
        // courseClassFindList, so calling this first sends a null id. A null result shows the
        // empty view and leaves the status as it is; a failure only clears the status.
        mModel.courseFindList(courseClassId, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(responseDTO -> {
                    if (responseDTO.results == null) {
                        getShowEmptyViewEvent().call();
                        return;
                    }
                    getCourseListEvent().setValue(responseDTO.results);
                    getClearStatusEvent().call();
                }, e -> {
                    getClearStatusEvent().call();
                    e.printStackTrace();
                });
    }

    /**
     * 推荐统计
     */
    public void commissionStatisticsUser() {
        // Shows no loading view. The status is cleared after success or failure, and the reply's
        // results are posted as a TuiGuangBean.
        mModel.commissionStatisticsUser()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(responseDTO -> {
                    getTuiguangEvent().setValue(responseDTO.results);
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Lazy getter: the field holds createLiveData's result after the first call and is passed back
     * in on each later one.
     */
    public SingleLiveEvent<ResponseDTO> getCommissionExchangeEvent() {
        return commissionExchangeEvent = createLiveData(commissionExchangeEvent);
    }

    public SingleLiveEvent<List<CourseBean>> getCourseListEvent() {
        return courseListEvent = createLiveData(courseListEvent);
    }

    public SingleLiveEvent<TuiGuangBean> getTuiguangEvent() {
        return tuiguangEvent = createLiveData(tuiguangEvent);
    }
}
