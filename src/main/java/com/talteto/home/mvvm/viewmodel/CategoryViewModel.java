/*
 * Loads course categories under a parent id, and pages of courses for the class id set through
 * setCourseClassId, posting each result to the view through live events. A pull-to-refresh first
 * fetches config items, keeps them in xinxiliuList and resets the page counter. It then loads page
 * one, and each load-more requests the next page. Every course page has the config items whose
 * courseId matches a course's own attached to that course's intent items.
 */
package com.talteto.home.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.CourseType;
import com.talteto.common.bean.IntentItem;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.talteto.home.mvvm.model.CategoryModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/*
 * 类别 ViewModel
 *
 */
public class CategoryViewModel extends BaseRefreshViewModel<CategoryModel, CourseBean> {

    /**
     * Lazily built through getFindListEvent; carries the category list that courseClassFindList
     * gets back.
     */
    private SingleLiveEvent<List<CourseType>> findListEvent;

    /**
     * Sent with both the course-page request and the config request, so setCourseClassId must run
     * before the first refresh.
     */
    private String courseClassId;
    /**
     * Next page to request. It is reset to 1 by activeConfigList8 and advanced after each handled
     * course response.
     */
    private int no = 1;

    /**
     * Config items from the last successful activeConfigList8 call, matched onto courses by
     * courseId.
     */
    private List<IntentItem> xinxiliuList = new ArrayList<>();

    public CategoryViewModel(@NonNull Application application, CategoryModel model) {
        super(application, model);
    }

    public void courseClassFindList(String parentClassId) {
        mModel.courseClassFindList(parentClassId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(res -> {
                    // A null result shows the empty view. A non-null but empty list is still
                    // posted to observers.
                    if (res.results == null) {
                        getShowEmptyViewEvent().call();
                        return;
                    }
                    getFindListEvent().setValue(res.results);
                    getClearStatusEvent().call();
                }, throwable -> {
                    getClearStatusEvent().call();
                    getShowErrorViewEvent().call();
                    throwable.printStackTrace();
                });
    }

    public void courseFindList(boolean isRefresh) {
        // The page number is sent as a string, for example "1" on refresh and then "2" on the
        // first load-more.
        mModel.courseFindList(courseClassId, no + "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(res -> {
                    if (isRefresh) {
                        if (res.results == null) {
                            getShowEmptyViewEvent().call();
                            return;
                        }
                        // Each course is compared against every config item, so one course can
                        // collect several items. For example, items A1 and A2 for course A and B1
                        // for course B, against a page holding A and C, append A1 then A2 to A and
                        // nothing to C.
                        if (null != xinxiliuList && xinxiliuList.size() > 0) {
                            for (int i = 0; i < res.results.size(); i++) {
                                for (int j = 0; j < xinxiliuList.size(); j++) {
                                    if (res.results.get(i).getCourseId().equals(xinxiliuList.get(j).getCourseId())) {
                                        res.results.get(i).getIntentItems().add(xinxiliuList.get(j));
                                    }
                                }
                            }
                        }
                        // Refresh results go to the refresh event so the view replaces its list,
                        // while load-more results go to the load-more event.
                        getFinishRefreshEvent().setValue(res.results);
                        getClearStatusEvent().call();
                    } else {
                        if (!CollectionUtils.isEmpty(res.results)) {
                            if (null != xinxiliuList && xinxiliuList.size() > 0) {
                                for (int i = 0; i < res.results.size(); i++) {
                                    for (int j = 0; j < xinxiliuList.size(); j++) {
                                        if (res.results.get(i).getCourseId().equals(xinxiliuList.get(j).getCourseId())) {
                                            res.results.get(i).getIntentItems().add(xinxiliuList.get(j));
                                        }
                                    }
                                }
                            }
                            getFinishLoadmoreEvent().setValue(res.results);
                        } else {
                            // no more data: let the base class finish the load-more state
                            super.onViewLoadmore();
                        }
                    }
                    // On refresh this runs only when results were non-null, so after a first page
                    // the next load-more asks for page 2.
                    no++;
                }, throwable -> {
                    // All three events are fired because the failed request may have been either a
                    // refresh or a load-more.
                    getFinishLoadmoreEvent().call();
                    getFinishRefreshEvent().call();
                    getClearStatusEvent().call();
                    throwable.printStackTrace();
                });
    }

    public void activeConfigList8() {
        // On success the cached config items are replaced and page one is reloaded, so the course
        // list always follows the newest matches.
        mModel.activeConfigList("8", "1", courseClassId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(res -> {
                    // Clearing before adding means an empty or null response leaves no stale items
                    // to attach.
                    xinxiliuList.clear();
                    if (!CollectionUtils.isEmpty(res.results)) {
                        xinxiliuList.addAll(res.results);
                    }
                    no = 1;
                    courseFindList(true);
                }, throwable -> {
                    throwable.printStackTrace();
                    getClearStatusEvent().call();
                    // The error path still reloads page one. Because the list is only cleared on
                    // success, it keeps the items from the previous successful call.
                    no = 1;
                    courseFindList(true);
                });
    }

    @Override
    public void onViewLoadmore() {
        courseFindList(false);
    }

    /**
     * Stores whatever createLiveData returns in the field, so later calls hand back that same
     * event.
     */
    public SingleLiveEvent<List<CourseType>> getFindListEvent() {
        return findListEvent = createLiveData(findListEvent);
    }

    public void setCourseClassId(String courseClassId) {
        this.courseClassId = courseClassId;
    }

    @Override
    public void onViewRefresh() {
        // The base refresh handling runs first; then the config fetch starts the chain that ends
        // in loading page one.
        super.onViewRefresh();
        activeConfigList8();
    }
}
