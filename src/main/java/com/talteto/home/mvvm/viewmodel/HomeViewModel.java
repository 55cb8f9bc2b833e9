/*
 * Loads the home screen's data through HomeModel and hands each result to the view through its own
 * SingleLiveEvent. Each loader subscribes to a model call, switches to the Android main thread
 * before setting a value, and on failure prints the stack trace and usually fires the clear-status
 * event so a pull-to-refresh indicator can stop. onViewRefresh reloads four of these sources
 * together; the other loaders run only when the view calls them. All event fields are reached only
 * through their getters, which assign them from createLiveData.
 */
package com.talteto.home.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.talteto.common.bean.HomeCourseBean;
import com.talteto.common.bean.IntentItem;
import com.talteto.common.beanxmly.XmlyCategoryBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.talteto.home.mvvm.model.HomeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 首页 ViewModel
 *
 */
public class HomeViewModel extends BaseRefreshViewModel<HomeModel, String> {

    /**
     * Each event carries one kind of home-screen payload and is read through its getter rather
     * than directly, since the field can still be null before that getter first runs.
     */
    private SingleLiveEvent<List<IntentItem>> bannerEvent;
    private SingleLiveEvent<List<IntentItem>> categoryEvent;
    private SingleLiveEvent<List<HomeCourseBean>> homeListEvent;
    private SingleLiveEvent<List<IntentItem>> cebianEvent;
    private SingleLiveEvent<List<IntentItem>> homeadEvent;
    private SingleLiveEvent<List<IntentItem>> tanchuangEvent;
    private SingleLiveEvent<List<IntentItem>> xinxiliuEvent;
    private SingleLiveEvent<Void> mShowAdEvent;
    private SingleLiveEvent<List<XmlyCategoryBean.ColumnsBean>> xmlyCategoryList;


    public HomeViewModel(@NonNull Application application, HomeModel homeModel) {
        super(application, homeModel);
    }

    /**
     * Skips the request when either id is null or empty; the server reply is ignored and a failure
     * is only logged.
     */
    public void bindClient(String clientId, String userId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(clientId)) {
            return;
        }
        mModel.bindClient(clientId, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(res -> {

                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * The activeConfigList methods differ only in the type code passed to the model and in which
     * event receives res.results; codes 1, 4 and 7 also run on every refresh.
     */
    public void activeConfigList1() {
        mModel.activeConfigList("1")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(res -> {
                    getBannerEvent().setValue(res.results);
                }, throwable -> {
                    throwable.printStackTrace();
                    getClearStatusEvent().call();
                });
    }

    public void activeConfigList2() {
        mModel.activeConfigList("2")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(res -> {
                    getTanchuangEvent().setValue(res.results);
                }, throwable -> {
                    throwable.printStackTrace();
                    getClearStatusEvent().call();
                });
    }

    public void activeConfigList4() {
        mModel.activeConfigList("4")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(res -> {
                    getCategoryEvent().setValue(res.results);
                }, throwable -> {
                    throwable.printStackTrace();
                    getClearStatusEvent().call();
                });
    }

    public void activeConfigList3() {
        mModel.activeConfigList("3")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(res -> {
                    getCebianEvent().setValue(res.results);
                }, throwable -> {
                    throwable.printStackTrace();
                    getClearStatusEvent().call();
                });
    }

    public void activeConfigList7() {
        mModel.activeConfigList("7")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(res -> {
                    getHomeadEvent().setValue(res.results);
                }, throwable -> {
                    throwable.printStackTrace();
                    getClearStatusEvent().call();
                });
    }

    /**
     * Unlike the other loaders, this one passes two more arguments to the model and clears the
     * status in doFinally, so the indicator is reset after success as well as after failure.
     */
    public void activeConfigList8() {
        mModel.activeConfigList("8", "0","")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(res -> {
                    getXinxiliuEvent().setValue(res.results);
                }, throwable -> {
                    throwable.printStackTrace();
                    getClearStatusEvent().call();
                    // Posting null on failure lets observers tell a failed load from a list of
                    // results.
                    getXinxiliuEvent().setValue(null);
                });
    }

    /**
     * Posts the course list for the home page to the home-list event; it is one of the four loads
     * run by onViewRefresh.
     */
    public void findListByHome() {
        mModel.findListByHome()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(res -> {
                    getHomeListEvent().setValue(res.results);
                }, throwable -> {
                    throwable.printStackTrace();
                    getClearStatusEvent().call();
                });
    }

    /**
     * The request asks for page 1 with 10 entries under the developer scope; these values are
     * fixed, so later pages are never requested here.
     */
    public void getXmlyMyCategory() {
        Map<String, String> map = new HashMap<>();
        map.put("scopes", "developer");
        map.put("page", "1");
        map.put("count", "10");

        // No observeOn is applied, so setValue runs on whichever thread the model's observable
        // emits on.
        mModel.getXmlyMyCategory(map).subscribe(bean -> {
            // An empty or null column list posts nothing, leaving observers with their previous
            // value.
            if (CollectionUtils.isEmpty(bean.getColumns())) {
                return;
            }
            getXmlyCategoryList().setValue(bean.getColumns());
        }, throwable -> {
            // Failure here shows the error view instead of firing the clear-status event used by
            // the other loaders.
            getShowErrorViewEvent().call();
            throwable.printStackTrace();
        });
    }

    @Override
    public void onViewRefresh() {
        // The superclass's refresh handling runs first, and then the four reloads start; each one
        // completes independently of the others.
        super.onViewRefresh();
        activeConfigList1();
        activeConfigList4();
        activeConfigList7();
        findListByHome();
    }

    public SingleLiveEvent<List<XmlyCategoryBean.ColumnsBean>> getXmlyCategoryList() {
        // Stores whatever createLiveData returns back into the field, so each later call passes
        // that same instance back in and observers registered earlier keep receiving values.
        return xmlyCategoryList = createLiveData(xmlyCategoryList);
    }

    public SingleLiveEvent<Void> getShowAdEvent() {
        // No method in this class sets a value on this event, so anything it delivers must come
        // from outside this class.
        return mShowAdEvent = createLiveData(mShowAdEvent);
    }

    public SingleLiveEvent<List<IntentItem>> getBannerEvent() {
        return bannerEvent = createLiveData(bannerEvent);
    }

    public SingleLiveEvent<List<IntentItem>> getCategoryEvent() {
        return categoryEvent = createLiveData(categoryEvent);
    }

    public SingleLiveEvent<List<HomeCourseBean>> getHomeListEvent() {
        return homeListEvent = createLiveData(homeListEvent);
    }

    public SingleLiveEvent<List<IntentItem>> getCebianEvent() {
        return cebianEvent = createLiveData(cebianEvent);
    }

    public SingleLiveEvent<List<IntentItem>> getHomeadEvent() {
        return homeadEvent = createLiveData(homeadEvent);
    }

    public SingleLiveEvent<List<IntentItem>> getTanchuangEvent() {
        return tanchuangEvent = createLiveData(tanchuangEvent);
    }

    public SingleLiveEvent<List<IntentItem>> getXinxiliuEvent() {
        return xinxiliuEvent = createLiveData(xinxiliuEvent);
    }

}
