/*
 * Loads a paged course play history from XueFenModel and passes the results to the view through
 * single-shot events, with today's entries kept apart from older history. A refresh resets the
 * page counter and calls coursePlayRecord(true), while load-more calls it with false. A successful
 * load that is not an empty refresh advances the counter. clearPlay asks the model to wipe the
 * records and then signals the empty state. Every callback is observed on the Android main thread,
 * so events are set there.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.talteto.common.bean.HistoryBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.talteto.user.mvvm.model.XueFenModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class HistoryViewModel extends BaseRefreshViewModel<XueFenModel, HistoryBean.CourseHis> {
    /**
     * Page number sent as a string, starting at 1. For example, a refresh requests "1" and the
     * next load-more requests "2".
     */
    private int no = 1;

    /**
     * Passed unchanged to the model; it stays null until setCourseType is called.
     */
    private String courseType;
    private SingleLiveEvent<List<HistoryBean.CourseHis>> historyEvent;
    private SingleLiveEvent emptyEvent;
    private SingleLiveEvent<List<HistoryBean.CourseHis>> todayEvent;

    public HistoryViewModel(@NonNull Application application, XueFenModel model) {
        super(application, model);
    }

    //课程播放记录
    public void coursePlayRecord(boolean isRefresh){
        mModel.coursePlayRecord(courseType, no+"")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(result -> {
                    if (isRefresh) {
                        // If a refresh returns both lists empty, it shows the empty state and
                        // returns before no++, so the page stays at 1.
                        if (CollectionUtils.isEmpty(result.results.getHistory()) &&
                                CollectionUtils.isEmpty(result.results.getToday())) {
                            getEmptyEvent().setValue(null);
                            getClearStatusEvent().call();
                            return;
                        }

                        getTodayEvent().setValue(result.results.getToday());

                        getHistoryEvent().setValue(result.results.getHistory());
                        getFinishRefreshEvent().setValue(result.results.getHistory());


                        getClearStatusEvent().call();
                    }else {
                        // An empty load-more page calls the base class onViewLoadmore rather than
                        // this override, so no new request is made from here.
                        if (CollectionUtils.isEmpty(result.results.getHistory())){
                            super.onViewLoadmore();
                        } else {
                            getFinishLoadmoreEvent().setValue(result.results.getHistory());
                        }
                    }
                    // The counter advances even when a load-more page came back empty.
                    no++;
                }, throwable -> {
                    // Errors release the status, load-more and refresh indicators. Since no is
                    // unchanged, a retry requests the same page.
                    getClearStatusEvent().call();
                    getFinishLoadmoreEvent().call();
                    getFinishRefreshEvent().call();
                    throwable.printStackTrace();
                });
    }

    //清空播放记录
    public void clearPlay(){
        mModel.clearPlay()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getShowLoadingViewEvent().call())
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    getEmptyEvent().setValue(null);
                    getClearStatusEvent().call();
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    public SingleLiveEvent<List<HistoryBean.CourseHis>> getHistoryEvent() {
        // Creates the event on first access and caches it in the field.
        return historyEvent = createLiveData(historyEvent);
    }

    public SingleLiveEvent getEmptyEvent() {
        return emptyEvent = createLiveData(emptyEvent);
    }

    public SingleLiveEvent<List<HistoryBean.CourseHis>> getTodayEvent() {
        return todayEvent = createLiveData(todayEvent);
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // Reset before the request so a refresh always fetches page 1.
        no = 1;
        coursePlayRecord(true);
    }

    @Override
    public void onViewLoadmore() {
        coursePlayRecord(false);
    }
}
