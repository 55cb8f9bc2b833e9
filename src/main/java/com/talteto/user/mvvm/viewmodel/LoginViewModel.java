/*
 * Runs LoginModel's login, verification-code, password-reset and profile-update requests and turns
 * their results into UI signals. A successful login publishes the returned UserBean on userEvent
 * and then stores it through putUser, which hands it to LoginHelper and saves its token. The
 * exception is loginWx when the server answers "204". The three profile updates instead change the
 * passed UserBean in memory and post a LOGINSUCC FragmentEvent on EventBus, whether the request
 * succeeds or fails. Failed logins, code sends and resets show the error view.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.talteto.common.App;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.UserBean;
import com.talteto.common.event.EventCode;
import com.talteto.common.event.FragmentEvent;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseViewModel;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;
import com.talteto.user.mvvm.model.LoginModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class LoginViewModel extends BaseViewModel<LoginModel> {
    private SingleLiveEvent<ResponseDTO> msgEvent;
    private SingleLiveEvent<UserBean> userEvent;
    private SingleLiveEvent<ResponseDTO> resetEvent;

    public LoginViewModel(@NonNull Application application, LoginModel model) {
        super(application, model);
    }

    //发送消息验证码
    public void sendMsgCode(String phone, String type){
        // Both outcomes call CommonUtils.setUMNoLog with a distinct tag and the phone number. On
        // success the full response is published on msgEvent first.
        mModel.sendMsgCode(phone, type)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    getMsgEvent().setValue(result);

                    CommonUtils.setUMNoLog("send_yzm_success", phone);
                }, throwable -> {
                    CommonUtils.setUMNoLog("send_yzm_fail", phone);

                    getShowErrorViewEvent().call();
                });
    }

    //消息验证码登录
    public void loginCode(String account, String openId, String msgCode, String shareUserId){
        mModel.loginCode(account, openId, msgCode, shareUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    // userEvent is set before putUser runs. Keep this order in mind if an observer
                    // reads LoginHelper or the stored token during dispatch.
                    getUserEvent().setValue(result.results);
                    putUser(result.results);
                }, throwable -> {
                    getShowErrorViewEvent().call();
                });
    }

    //密码登录
    public void loginPassword(String account, String openId, String password, String shareUserId){
        mModel.loginPassword(account, openId, password, shareUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    getUserEvent().setValue(result.results);
                    putUser(result.results);
                }, throwable -> {
                    getShowErrorViewEvent().call();
                });
    }

    //微信登录
    public void loginWx(String account, String openId, String password, String shareUserId, String iconurl, String name, String access_token){
        // No loading view is shown. iconurl, name and access_token are used only for the
        // bind-phone navigation, and account, not openId, is sent as its openId extra.
        mModel.loginWx(account, openId, password, shareUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    System.out.println("***********result.code**************"+result.code);
             // A code of "204" navigates to /user/login/bind/phone instead of completing the
             // login, so neither userEvent nor putUser fires on that branch. Any other code is
             // treated as a logged-in user. result.code must be non-null because equals is called
             // on it.
             if (result.code.equals("204")){
              RouterUtil.navigateTo(mRouter.build("/user/login/bind/phone")
              .withString("openId", account)
              .withString("iconurl", iconurl)
              .withString("name", name) .withString("access_token", access_token));
             }else {

                 getUserEvent().setValue(result.results);
                 putUser(result.results);
             }
                }, throwable -> {
                    getShowErrorViewEvent().call();
                });
    }
    //微信登录
    public void loginWxBindPhone(String account, String openId, String password, String shareUserId){
        // Same request as loginWx but without the "204" branch. Whatever results holds, even null,
        // is published and stored, so every response counts as a login.
        mModel.loginWx(account, openId, password, shareUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    getUserEvent().setValue(result.results);
                    putUser(result.results);
                }, throwable -> {
                    getShowErrorViewEvent().call();
                });
    }

    //一键登录
    public void loginOneClick(String phone){
        mModel.loginOneClick(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    getUserEvent().setValue(result.results);
                    putUser(result.results);
                }, throwable -> {
                    getShowErrorViewEvent().call();
                });
    }

    //微信登录之后完善  微信信息
    public void userUpdateWxInfo(UserBean userBean,String userId, String head, String name){
        // Both handlers apply name and head to the passed UserBean and post LOGINSUCC, so
        // listeners get the new values even when the request fails. userBean.getUserModel() must
        // be non-null. There is no doFinally, so no status event is sent.
        mModel.userUpdateWxInfo(userId, head, name)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(result -> {
                    userBean.getUserModel().setUserName(name);
                    userBean.getUserModel().setFace(head);
                    EventBus.getDefault().post(new FragmentEvent(EventCode.Main.LOGINSUCC, userBean));
                }, throwable -> {
                    userBean.getUserModel().setUserName(name);
                    userBean.getUserModel().setFace(head);
                    EventBus.getDefault().post(new FragmentEvent(EventCode.Main.LOGINSUCC, userBean));
                    throwable.printStackTrace();
                });
    }

    /**
     * Same pattern as userUpdateWxInfo, limited to the face field.
     */
    public void userUpdateHeadUrl(UserBean userBean,String userId, String head){
        mModel.userUpdateHeadUrl(userId, head)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(result -> {
                    userBean.getUserModel().setFace(head);

                    EventBus.getDefault().post(new FragmentEvent(EventCode.Main.LOGINSUCC, userBean));
                }, throwable -> {
                    userBean.getUserModel().setFace(head);
                    EventBus.getDefault().post(new FragmentEvent(EventCode.Main.LOGINSUCC, userBean));
                    throwable.printStackTrace();
                });
    }

    /**
     * Same pattern again, limited to the user name.
     */
    public void userUpdateName(UserBean userBean, String userId, String name){
        mModel.userUpdateName(userId, name)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(result -> {
                    userBean.getUserModel().setUserName(name);

                    EventBus.getDefault().post(new FragmentEvent(EventCode.Main.LOGINSUCC, userBean));
                }, throwable -> {
                    userBean.getUserModel().setUserName(name);
                    EventBus.getDefault().post(new FragmentEvent(EventCode.Main.LOGINSUCC, userBean));
                    throwable.printStackTrace();
                });
    }

    public void resetPassword(String phone, String code, String password){
        // The whole ResponseDTO goes to resetEvent, so the observer has to read its code. A
        // failure shows the error view and publishes nothing.
        mModel.resetPassword(phone, code, password)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getShowLoadingViewEvent().call())
                .doFinally(()-> getClearStatusEvent().call())
                .subscribe(result -> {
                    getResetEvent().setValue(result);
                }, throwable -> {
                    getShowErrorViewEvent().call();
                });
    }

    public void putUser(UserBean user){
        // The user is handed to LoginHelper even when null. Only a non-null user has its token
        // written through SPUtils with the application instance.
        LoginHelper.getInstance().setUser(user);

        if (user != null){
            SPUtils.setToken(App.getInstance(), user.getToken());
        }
    }

    public SingleLiveEvent<ResponseDTO> getMsgEvent() {
        // Passes the field, null at first, to createLiveData and keeps the returned value; the
        // other getters do the same.
        return msgEvent = createLiveData(msgEvent);
    }

    public SingleLiveEvent<UserBean> getUserEvent() {
        return userEvent = createLiveData(userEvent);
    }

    public SingleLiveEvent<ResponseDTO> getResetEvent() {
        return resetEvent = createLiveData(resetEvent);
    }
}
