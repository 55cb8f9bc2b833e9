/*
 * Fetches one course order by id and posts its data to the view through a single live event.
 */
package com.talteto.home.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.talteto.common.bean.CoursePayBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseViewModel;
import com.talteto.home.mvvm.model.PayModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

/*
 * 支付 ViewModel
 *
 */
public class PayViewModel extends BaseViewModel<PayModel> {

    private SingleLiveEvent<CoursePayBean> findByIdEvent;

    public PayViewModel(@NonNull Application application, PayModel model) {
        super(application, model);
    }

    /**
     * On success, posts the order's results and then clears the view status. On error, the stack
     * trace is printed and no event is fired.
     */
    public void orderFindById(String orderId) {
        mModel.orderFindById(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(resDto -> {
                    getFindByIdEvent().setValue(resDto.results);
                    getClearStatusEvent().call();
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Stores the createLiveData result in the field, so repeated calls return the same event.
     */
    public SingleLiveEvent<CoursePayBean> getFindByIdEvent() {
        return findByIdEvent = createLiveData(findByIdEvent);
    }
}
