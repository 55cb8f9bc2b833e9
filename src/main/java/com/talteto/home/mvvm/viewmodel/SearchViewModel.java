/*
 * Runs two searches for the view layer: a course search by name and a fetch of hot search words.
 * Each call subscribes to a model stream on the Android main thread, fires the loading event on
 * subscribe, then publishes data through a SingleLiveEvent and clears status, or fires the error
 * event on failure.
 */
package com.talteto.home.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.talteto.common.bean.CourseBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseViewModel;
import com.talteto.home.mvvm.model.SearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;

public class SearchViewModel extends BaseViewModel<SearchModel> {
    /**
     * Both event fields start null and are filled only through their getters, so code should read
     * them via getCourseEvent and getHotWrodsEvent.
     */
    private SingleLiveEvent<List<CourseBean>> courseEvent;
    private SingleLiveEvent<List<String>> hotWrodsEvent;

    public SearchViewModel(@NonNull Application application, SearchModel model) {
        super(application, model);
    }

    /**
     * 搜索
     */
    public void searchGoods(String name) {
        mModel.courseFindList(name)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doOnComplete(() -> getClearStatusEvent().call())
                .subscribe(dto -> {
                    getCourseEvent().setValue(dto.results);
                            getClearStatusEvent().call();
                        }
                        , e -> {
                            getShowErrorViewEvent().call();
                            e.printStackTrace();
                        });
    }

    /***
     * 热词
     */
    public void searchHotWords() {
        mModel.globlefindByCode().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doOnComplete(() -> getClearStatusEvent().call())
                .subscribe(dto -> {
                            // A null or empty rule publishes nothing, yet status is still cleared
                            // below, so the view leaves loading with no hot words.
                            if (!TextUtils.isEmpty(dto.results.getConfigRule())) {
                                // The comma-separated rule becomes the list; for example
                                // "java,python,go" gives three entries, and split drops trailing
                                // empty pieces, so "a,b," gives two.
                                String hotWode[] = dto.results.getConfigRule().split(",");
                                getHotWrodsEvent().setValue(Arrays.asList(hotWode));
                            }
                            getClearStatusEvent().call();
                        }
                        , e -> {
                            getShowErrorViewEvent().call();
                            e.printStackTrace();
                        });
    }

    /**
     * The field keeps whatever createLiveData returns, so the next call passes that instance back
     * in.
     */
    public SingleLiveEvent<List<CourseBean>> getCourseEvent() {
        return courseEvent = createLiveData(courseEvent);
    }

    public SingleLiveEvent<List<String>> getHotWrodsEvent() {
        return hotWrodsEvent = createLiveData(hotWrodsEvent);
    }
}
