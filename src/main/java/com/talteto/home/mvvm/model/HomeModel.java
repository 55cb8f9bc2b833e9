/*
 * Supplies home-screen data as Observables: client binding, configuration lists and the home
 * course list through the app's own services, plus a category query through an open SDK. Service
 * calls compose the exception transformer and then the schedulers transformer. getXmlyMyCategory
 * adapts a callback-based SDK request into an Observable and composes only the exception
 * transformer.
 */
package com.talteto.home.mvvm.model;

import android.annotation.SuppressLint;
import android.app.Application;

import com.google.gson.Gson;
import com.talteto.common.bean.HomeCourseBean;
import com.talteto.common.bean.IntentItem;
import com.talteto.common.beanxmly.XmlyCategoryBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.net.exception.CustException;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

import androidx.annotation.Nullable;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class HomeModel extends BaseModel {
    public HomeModel(Application application) {
        super(application);
    }

    public Observable<ResponseDTO> bindClient(String clientId, String userId) {
        return mNetManager.getUserService().bindClient(clientId, userId)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }
    public Observable<ResponseDTO<List<IntentItem>>> activeConfigList(String dsBind) {
        // The single-argument form sends empty strings for user key and group; otherwise it is
        // identical to the three-argument overload below.
        return mNetManager.getCommonService().activeConfigList(dsBind, "", "", "0", "1000", "1")
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }
    public Observable<ResponseDTO<List<IntentItem>>> activeConfigList(String dsBind, String dsUserKey, String dsUserGroup) {
        return mNetManager.getCommonService().activeConfigList(dsBind, dsUserKey, dsUserGroup, "0", "1000", "1")
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<List<HomeCourseBean>>> findListByHome() {
        return mNetManager.getCommonService().findListByHome()
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<XmlyCategoryBean> getXmlyMyCategory(Map<String,String> mPublicParamMap) {
        // Observable.create makes each subscription issue a fresh request. The SDK callback then
        // ends the stream either with onNext plus onComplete, or with onError.
        return Observable.<XmlyCategoryBean>create(emitter -> {
            CommonRequest.baseGetRequest("https://api.ximalaya.com//operation/columns", mPublicParamMap, new IDataCallBack<XmlyCategoryBean>() {
                @Override
                public void onSuccess(@Nullable XmlyCategoryBean entity) {
                    // If the SDK passes null here, RxJava 2 turns onNext(null) into an onError
                    // with a NullPointerException instead of emitting.
                    emitter.onNext(entity);
                    emitter.onComplete();
                }

                @Override
                public void onError(int code, String message) {
                    // The integer code is turned into a string for CustException, so code 3
                    // becomes "3".
                    emitter.onError(new CustException(String.valueOf(code), message));
                }
            }, jsonStr -> {
                // The last argument is the parser the SDK applies to the raw body: it prints the
                // JSON to standard output, then maps it to XmlyCategoryBean with a new Gson per
                // response.
                System.out.println("****************xmly****************" + jsonStr);
                return new Gson().fromJson(jsonStr, XmlyCategoryBean.class);
            });
        }).compose(RxAdapter.exceptionTransformer());
    }
}
