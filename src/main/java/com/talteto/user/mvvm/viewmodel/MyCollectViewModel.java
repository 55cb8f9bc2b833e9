/*
 * Loads the user's collected courses page by page for the course type set through setCourseType,
 * feeding the refresh and load-more events inherited from BaseRefreshViewModel. onViewRefresh
 * resets the page counter to 1 and requests with isRefresh true, while onViewLoadmore requests the
 * current page with isRefresh false. In both paths only entries whose getCourseModel() is non-null
 * reach the view. Responses are handled on the Android main thread, and a failure fires the
 * load-more, refresh and status events with no payload.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.talteto.common.bean.CollectBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.talteto.user.mvvm.model.XueFenModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCollectViewModel extends BaseRefreshViewModel<XueFenModel, CollectBean> {

    private SingleLiveEvent<List<CollectBean>> historyListEvent;

    private int no = 1;
    /**
     * Passed as-is with every request; until setCourseType is called it is null and is passed as
     * null.
     */
    private String courseType;

    public MyCollectViewModel(@NonNull Application application, XueFenModel model) {
        super(application, model);
    }

    public void collectionCourseList(boolean isRefresh) {
        mModel.collectionCourseList(courseType, no + "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(responseDTO -> {
                    if (isRefresh) {
                        // Only a null list counts as empty here; an empty list goes on to the
                        // filter below and is caught by the size check.
                        if (responseDTO.results == null) {
                            getShowEmptyViewEvent().call();
                            return;
                        }
                        List<CollectBean> list = new ArrayList<>();
                        // Keeps entries that have a course model: for 3 results where one has no
                        // course model, list holds the other 2.
                        for (int i = 0; i < responseDTO.results.size(); i++) {
                            if (responseDTO.results.get(i).getCourseModel() != null) {
                                list.add(responseDTO.results.get(i));
                            }
                        }
                        System.out.println("****************list*****************" + list.size());
                        if (list.size() == 0) {
                            getShowEmptyViewEvent().call();
                            return;
                        }
                        getFinishRefreshEvent().setValue(list);
                        getClearStatusEvent().call();
                    } else {
                        // The emptiness test uses the unfiltered list, so a page whose entries all
                        // lack course models still delivers an empty list and advances the
                        // counter.
                        if (!CollectionUtils.isEmpty(responseDTO.results)) {
                            List<CollectBean> list = new ArrayList<>();
                            for (int i = 0; i < responseDTO.results.size(); i++) {
                                if (responseDTO.results.get(i).getCourseModel() != null) {
                                    list.add(responseDTO.results.get(i));
                                }
                            }
                            getFinishLoadmoreEvent().setValue(list);
                        } else {
                            super.onViewLoadmore();
                        }
                    }
                    no++;
                }, e -> {
                    getFinishLoadmoreEvent().call();
                    getFinishRefreshEvent().call();
                    getClearStatusEvent().call();
                    e.printStackTrace();
                });
    }

    public SingleLiveEvent<List<CollectBean>> getHistoryListEvent() {
        return historyListEvent = createLiveData(historyListEvent);
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        no = 1;
        collectionCourseList(true);
    }

    @Override
    public void onViewLoadmore() {
        collectionCourseList(false);
    }
}
