/*
 * Requests the order list from the course service, passing four fixed literals followed by the int
 * no converted to text (no = 2 is sent as "2"); the Observable then gets the exception and
 * schedulers transformers.
 */
package com.talteto.user.mvvm.model;

import android.app.Application;

import com.talteto.common.bean.CollectBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

public class MyBuyModel extends BaseModel {

    public MyBuyModel(Application application) {
        super(application);
    }
    public Observable<ResponseDTO<List<CollectBean>>> orderFindList(int no) {
        return mNetManager.getCourseService()
            .orderFindList("0","1","1","10",no+"")
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());
    }


}
