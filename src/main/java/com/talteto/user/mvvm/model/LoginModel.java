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

    public Observable<ResponseDTO<UserBean>> loginCode(String mobile, String msgCode, String invitationCode,
        String device_id) {
        String channelName = AnalyticsConfig.getChannel(App.getInstance());
        return mNetManager.getUserService()
            .loginCode(mobile, msgCode, invitationCode, device_id, channelName)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO<UserBean>> loginPassword(String mobile, String password,
        String device_id, String JPushToken) {
        String channelName = AnalyticsConfig.getChannel(App.getInstance());
        return mNetManager.getUserService()
            .loginPassword(mobile, password, device_id, JPushToken, channelName)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO<UserBean>> loginWx(String wxCode, String unionid, String nickname,
        String headPortrait) {
        String channelName = AnalyticsConfig.getChannel(App.getInstance());
        return mNetManager.getUserService()
            .loginWx(wxCode, unionid, nickname, headPortrait, channelName)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }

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
    public Observable<ResponseDTO> userUpdateWxInfo(String token,String nickname, String headPortrait) {

        return mNetManager.getUserService().userUpdateWxInfo(token, nickname, headPortrait)
            .compose(RxAdapter.exceptionTransformer())
            .compose(RxAdapter.schedulersTransformer());

    }
    public Observable<ResponseDTO> userUpdateHeadUrl(String token, String headPortrait) {
        return mNetManager.getUserService()
            .userUpdateHeadUrl(token, headPortrait)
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
