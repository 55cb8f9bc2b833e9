/*
 * Pages through the user's order list, keeping only entries that carry a course model, and feeds
 * them to the base class's refresh and load-more events. A page counter starts at 1, is reset on
 * refresh and advances after each successful reply. Refresh must therefore run before load-more
 * for the pages to line up.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.talteto.common.bean.CollectBean;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.talteto.user.mvvm.model.MyBuyModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MyBuyViewModel extends BaseRefreshViewModel<MyBuyModel, CollectBean> {

    /**
     * Next page to request, counting from 1.
     */
    private int no = 1;

    public MyBuyViewModel(@NonNull Application application, MyBuyModel model) {
        super(application, model);
    }

    /**
     * On refresh, an empty page shows the empty view and returns before the counter advances.
     * Otherwise entries with a null course model are dropped: 10 results with 2 lacking one post a
     * list of 8. A refreshed page whose entries all lack a course posts an empty list rather than
     * the empty view.
     */
    public void orderList(boolean isRefresh) {
        mModel.orderFindList(no)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(responseDTO -> {
                    if (isRefresh) {
                        if (CollectionUtils.isEmpty(responseDTO.results)) {
                            getShowEmptyViewEvent().call();
                            return;
                        }
                        List<CollectBean> list = new ArrayList<>();
                        for (int i = 0; i < responseDTO.results.size(); i++) {
                            if (responseDTO.results.get(i).getCourseModel() != null) {
                                list.add(responseDTO.results.get(i));
                            }
                        }
                        getFinishRefreshEvent().setValue(list);
                        getClearStatusEvent().call();
                    } else {
                        if (!CollectionUtils.isEmpty(responseDTO.results)) {
                            List<CollectBean> list = new ArrayList<>();
                            for (int i = 0; i < responseDTO.results.size(); i++) {
                                if (responseDTO.results.get(i).getCourseModel() != null) {
                                    list.add(responseDTO.results.get(i));
                                }
                            }
                            getFinishLoadmoreEvent().setValue(list);
                        } else {
                            // An empty load-more page goes to the base class's load-more handling
                            // instead of posting a list; the counter below still advances.
                            super.onViewLoadmore();
                        }
                    }
                    no++;
                }, e -> {
                    // On failure all three status events are finished, and the page counter keeps
                    // its value.
                    getClearStatusEvent().call();
                    getFinishLoadmoreEvent().call();
                    getFinishRefreshEvent().call();
                    e.printStackTrace();
                });
    }

    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        // Reset after the base refresh call so page 1 is fetched. After this reply no becomes 2,
        // so the next load-more asks for page 2.
        no = 1;
        orderList(true);
    }

    @Override
    public void onViewLoadmore() {
        orderList(false);
    }
}
