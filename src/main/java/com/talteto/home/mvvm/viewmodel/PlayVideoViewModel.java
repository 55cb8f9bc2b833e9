/*
 * Loads a course's video list page by page from PlayModel and reports the results through the
 * refresh, load-more and status events inherited from BaseRefreshViewModel, plus its own
 * total-count and share-item events. setResourceType must be called before any refresh or
 * load-more, because orderList reads courseBean and resourceType on every request. A refresh
 * resets the page counter to 1, and each successful response moves it forward by one. Each
 * returned item gets the lock and VIP-free flags of the course it belongs to.
 */
package com.talteto.home.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.CollectionUtils;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.talteto.home.mvvm.model.PlayModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PlayVideoViewModel extends BaseRefreshViewModel<PlayModel, CourseBean> {
    /**
     * Page number for the next request; set to 1 by onViewRefresh and increased after every
     * successful response, including an empty one.
     */
    private int no = 1;
    private String resourceType;
    /**
     * Optional view that is shown when a refresh returns nothing; when it is null, the base
     * class's empty-view event is used instead.
     */
    private LinearLayout ly_nodata;
    /**
     * Carries dto.total after a refresh that returned items.
     */
    private SingleLiveEvent<String> totalEvent;
    /**
     * Carries the first item of a refresh that returned items.
     */
    private SingleLiveEvent<CourseBean> courseShareEvent;
    /**
     * Supplies the course id for the request and the lock and VIP-free flags copied onto each
     * result.
     */
    private CourseBean courseBean;

    public PlayVideoViewModel(@NonNull Application application, PlayModel model) {
        super(application, model);
    }


    /***
     * 加载视频列表数据
     * @param isRefresh
     */
    public void orderList(boolean isRefresh) {
        // Asks for page `no` along with the fixed arguments "1" and "10"; results are observed on
        // the main thread because the handler changes view visibility.
        mModel.courseFindList(courseBean.getCourseId(), resourceType, no, "1", "10")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(dto -> {
                            if (isRefresh) {
                                // An empty refresh either shows ly_nodata and clears the status,
                                // or fires the base empty-view event.
                                if (CollectionUtils.isEmpty(dto.results)) {
                                    if (ly_nodata != null) {
                                        getClearStatusEvent().call();
                                        ly_nodata.setVisibility(View.VISIBLE);
                                    } else {
                                        getShowEmptyViewEvent().call();
                                    }
                                } else {
                                    if (ly_nodata != null) {
                                        ly_nodata.setVisibility(View.GONE);
                                    }
                                    getTotalEvent().setValue(dto.total);
                                    // The first item is published as the share target, and every
                                    // item copies its lock flags from courseBean.
                                    for (int i = 0; i < dto.results.size(); i++) {
                                        if(i==0){
                                            getCourseShareEvent().setValue(dto.results.get(i));
                                        }
                                        dto.results.get(i).setIsLock(courseBean.getIsLock());
                                        dto.results.get(i).setVipFree(courseBean.getVipFree());
                                    }
                                    getFinishRefreshEvent().setValue(dto.results);
                                    getClearStatusEvent().call();
                                }
                            } else {
                                if (CollectionUtils.isEmpty(dto.results)) {
                                    // Calls the base implementation directly rather than this
                                    // class's override, which would start another request.
                                    super.onViewLoadmore();
                                } else {
                                    if (dto.results != null && dto.results.size() > 0) {
                                        for (int i = 0; i < dto.results.size(); i++) {
                                            dto.results.get(i).setIsLock(courseBean.getIsLock());
                                            dto.results.get(i).setVipFree(courseBean.getVipFree());
                                        }
                                    }
                                    getFinishLoadmoreEvent().setValue(dto.results);
                                }
                            }
                            // Runs after both refresh and load-more; e.g. a refresh that loads
                            // page 1 leaves no at 2, so the next load-more asks for page 2.
                            no++;
                        }
                        , e -> {
                            // On failure all three status events fire so no refresh or load-more
                            // state stays pending; no is not advanced, so a retry asks for the
                            // same page.
                            getClearStatusEvent().call();
                            getFinishLoadmoreEvent().call();
                            getFinishRefreshEvent().call();
                            e.printStackTrace();
                        });
    }

    /**
     * 设置
     *
     * @param courseBean
     * @param resourceType
     */
    public void setResourceType(CourseBean courseBean, String resourceType) {
        // orderList dereferences courseBean, so this must run before the first refresh or
        // load-more.
        this.courseBean = courseBean;
        this.resourceType = resourceType;
    }

    public void setLy_nodata(LinearLayout ly_nodata) {
        this.ly_nodata = ly_nodata;
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // Reset before the request so the refresh always fetches page 1.
        no = 1;
        orderList(true);
    }

    @Override
    public void onViewLoadmore() {
        // Continues from the current no without resetting it.
        orderList(false);
    }

    public SingleLiveEvent<String> getTotalEvent() {
        // Creates the event through createLiveData and stores the result back in the field, so
        // later calls reuse it.
        return totalEvent = createLiveData(totalEvent);
    }

    public SingleLiveEvent<CourseBean> getCourseShareEvent() {
        return courseShareEvent = createLiveData(courseShareEvent);
    }

}
