/*
 * Loads the logged-in user's profile and sends profile edits, feedback and file uploads through
 * MainUserModel, turning each reply into an event the view observes. Every request method follows
 * one pattern: call the model, move to the Android main thread, then post the result to one of
 * four lazily created event fields. The write requests signal a loading view on subscribe and
 * clear the status when the stream ends, whether it succeeded or failed. The profile fetch instead
 * finishes through the base class's refresh handling. Errors are only printed, so a failed call
 * posts no result event.
 */
package com.talteto.user.mvvm.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.FileUpBean;
import com.talteto.common.bean.UserBean;
import com.talteto.common.event.SingleLiveEvent;
import com.talteto.common.mvvm.viewmodel.BaseRefreshViewModel;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.user.mvvm.model.MainUserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MultipartBody;

public class MainUserViewModel extends BaseRefreshViewModel<MainUserModel, Object> {

    /**
     * Receives only the user model inside the profile reply, not the whole response.
     */
    private SingleLiveEvent<UserBean.UserModelBean> userInfoEvent;
    /**
     * Shared by every profile-changing call (full update, name, email, head URL, Wx update and Wx
     * bind), so an observer cannot tell from the event alone which request produced a given reply.
     */
    private SingleLiveEvent<ResponseDTO> userUpdateEvent;
    private SingleLiveEvent<ResponseDTO> feedbackEvent;
    private SingleLiveEvent<FileUpBean> fileUpEvent;

    public MainUserViewModel(@NonNull Application application, MainUserModel model) {
        super(application, model);
    }

    public void init() {
    }

    /**
     * Fetches the profile for the user id that LoginHelper returns and posts responseDTO.results.
     * It shows no loading view; its doFinally hands over to the base class's onViewRefresh
     * instead.
     */
    public void appUser() {
        mModel.appUser(LoginHelper.getInstance().getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> super.onViewRefresh())
                .subscribe(responseDTO -> {
                    getUserInfoEvent().setValue(responseDTO.results);
                }, e -> {
                    e.printStackTrace();
                });
    }

    public void feedback(String content) {
        // The second argument is always an empty string. The whole reply, not only its results, is
        // posted to the feedback event.
        mModel.feedback(content, "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(responseDTO -> {
                    getFeedbackEvent().setValue(responseDTO);
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Passes all eleven strings through to appUserUpdate in this same order, so callers must
     * follow this signature's order exactly. The reply goes to the shared update event.
     */
    public void userUpdate(String email, String headUrl, String introduction,
                           String jobMap, String nickName, String positionId,
                           String positionName, String schoolId, String schoolName,
                           String source, String userName) {
        mModel.appUserUpdate(email, headUrl, introduction,
                jobMap, nickName, positionId,
                positionName, schoolId, schoolName,
                source, userName)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(responseDTO -> {
                    getUserUpdateEvent().setValue(responseDTO);
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * One-field update; like the other single-field methods below, it posts the whole reply to the
     * shared update event.
     */
    public void userUpdateName(String nickname) {
        mModel.userUpdateName(nickname)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(responseDTO -> {
                    getUserUpdateEvent().setValue(responseDTO);
                }, e -> {
                    e.printStackTrace();
                });
    }

    public void userUpdateEmail(String email) {
        mModel.userUpdateEmail(email)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(responseDTO -> {
                    getUserUpdateEvent().setValue(responseDTO);
                }, e -> {
                    e.printStackTrace();
                });
    }

    public void userUpdateHeadUrl(String headUrl) {
        mModel.userUpdateHeadUrl(headUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(responseDTO -> {
                    getUserUpdateEvent().setValue(responseDTO);
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Sends name and head URL together in one request instead of two separate updates.
     */
    public void userUpdateWxInfo(String nickname, String headUrl) {
        mModel.userUpdateWxInfo(nickname, headUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(responseDTO -> {
                    getUserUpdateEvent().setValue(responseDTO);
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Uses the same update event as the profile edits, so a bind reply reaches the same observer.
     */
    public void userBindWxInfo(String face, String openId, String userName) {
        mModel.userBindWxInfo(face, openId, userName)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(responseDTO -> {
                    getUserUpdateEvent().setValue(responseDTO);
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * The multipart part goes straight to the model; only the reply's results, a FileUpBean, are
     * posted, without the response wrapper.
     */
    public void uploadFile(MultipartBody.Part file) {
        mModel.uploadFile(file)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getShowLoadingViewEvent().call();
                })
                .doFinally(() -> {
                    getClearStatusEvent().call();
                })
                .subscribe(responseDTO -> {
                    getFileUpEvent().setValue(responseDTO.results);
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Reloads the profile; init runs first and has an empty body.
     */
    @Override
    public void onViewRefresh() {
        init();
        appUser();
    }

    /**
     * 用户信息 存储
     */
    public void putUser(UserBean userBean) {
        // Hands the whole bean to the LoginHelper singleton; nothing in this class reads it back.
        LoginHelper.getInstance().setUser(userBean);
    }

    /**
     * Each getter assigns createLiveData's result back to its field. The field is therefore null
     * until the first call and is passed in again on every later call. The request callbacks go
     * through these getters rather than the fields for that reason.
     */
    public SingleLiveEvent<UserBean.UserModelBean> getUserInfoEvent() {
        return userInfoEvent = createLiveData(userInfoEvent);
    }

    public SingleLiveEvent<ResponseDTO> getUserUpdateEvent() {
        return userUpdateEvent = createLiveData(userUpdateEvent);
    }

    public SingleLiveEvent<ResponseDTO> getFeedbackEvent() {
        return feedbackEvent = createLiveData(feedbackEvent);
    }

    public SingleLiveEvent<FileUpBean> getFileUpEvent() {
        return fileUpEvent = createLiveData(fileUpEvent);
    }
}
