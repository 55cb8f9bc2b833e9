/*
 * Builds the login and account requests on the user service: sending a message code, logging in by
 * code, password, loginWx or one-click phone, resetting a password, and updating profile fields
 * for a user id the caller supplies. The four login methods also attach the Umeng channel name,
 * read through the App instance, so each login request carries that channel. The other methods
 * pass their arguments straight through. Every returned Observable gets the exception transformer
 * first and then the schedulers transformer.
 */
package com.talteto.user.mvvm.model;

import android.app.Application;

import com.talteto.common.App;
import com.talteto.common.bean.UserBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;
import com.umeng.analytics.AnalyticsConfig;

import io.reactivex.Observable;

public class LoginModel extends BaseModel {

    public LoginModel(Application application) {
        super(application);
    }

    public Observable<ResponseDTO> sendMsgCode(String mobile, String type) {

        return mNetManager.getUserService()
            .sendMsgCode(mobile, type)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO<UserBean>> loginCode(String account, String openId, String msgCode,
        String shareUserId) {
        // The channel is looked up each time this method is called, before the Observable exists,
        // so it reflects the value at call time rather than at subscription.
        String channelName = AnalyticsConfig.getChannel(App.getInstance());
        return mNetManager.getUserService()
            .loginCode(account, openId, msgCode, shareUserId, channelName)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO<UserBean>> loginPassword(String account, String openId,
        String password, String shareUserId) {
        String channelName = AnalyticsConfig.getChannel(App.getInstance());
        return mNetManager.getUserService()
            .loginPassword(account, openId, password, shareUserId, channelName)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    /**
     * Same argument layout as loginPassword, but sent to the loginWx endpoint; the third parameter
     * is named password here as well.
     */
    public Observable<ResponseDTO<UserBean>> loginWx(String account, String openId, String password,
        String shareUserId) {
        String channelName = AnalyticsConfig.getChannel(App.getInstance());
        return mNetManager.getUserService()
            .loginWx(account, openId, password, shareUserId, channelName)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    /**
     * The argument order differs from the other logins: channelName comes first, then the phone.
     */
    public Observable<ResponseDTO<UserBean>> loginOneClick(String phone) {
        String channelName = AnalyticsConfig.getChannel(App.getInstance());
        return mNetManager.getUserService()
            .loginOneClick(channelName, phone)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());


    }
    public Observable<ResponseDTO> resetPassword(String mobile, String msgCode,String newPassword) {
        return mNetManager.getUserService()
            .resetPassword(mobile,msgCode,newPassword)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
    /**
     * Unlike the update methods in MainUserModel, these take the user id from the caller instead
     * of reading it from LoginHelper.
     */
    public Observable<ResponseDTO> userUpdateWxInfo(String userId,String face, String userName) {

        return mNetManager.getUserService().userUpdateWxInfo(userId, face, userName)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
    public Observable<ResponseDTO> userUpdateHeadUrl(String userId, String face) {
        return mNetManager.getUserService()
            .userUpdateHeadUrl(userId, face)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
    public Observable<ResponseDTO> userUpdateName(String userId, String userName) {

        return mNetManager.getUserService()
            .userUpdateName(userId, userName)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
}
