/*
 * Issues the current user's profile requests on the user service: loading the user record,
 * updating the name, email, head URL, Wx info and the full profile, binding Wx info, sending
 * feedback and uploading a file. The update and bind methods take no user id from the caller. They
 * read it from the LoginHelper singleton, so they act on whichever user it reports. Each
 * Observable gets the exception transformer followed by the schedulers transformer.
 */
package com.talteto.user.mvvm.model;

import android.app.Application;

import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.FileUpBean;
import com.talteto.common.bean.UserBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class MainUserModel extends BaseModel {


    public MainUserModel(Application application) {
        super(application);
    }

    public Observable<ResponseDTO<UserBean.UserModelBean>> appUser(String id) {
        return mNetManager.getUserService()
                .appUser()
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());

    }


    /**
     * LoginHelper.getInstance().getUserId() is evaluated here, when the Observable is built, so a
     * later change of login does not alter a request that was already created.
     */
    public Observable<ResponseDTO> userUpdateName(String nickname) {
        return mNetManager.getUserService()
                .userUpdateName(LoginHelper.getInstance().getUserId(), nickname)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO> userUpdateEmail(String email) {
        return mNetManager.getUserService()
                .userUpdateEmail(LoginHelper.getInstance().getUserId(), email)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO> userUpdateHeadUrl(String headUrl) {
        return mNetManager.getUserService()
                .userUpdateHeadUrl(LoginHelper.getInstance().getUserId(), headUrl)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO> userUpdateWxInfo(String face, String userName) {
        return mNetManager.getUserService()
                .userUpdateWxInfo(LoginHelper.getInstance().getUserId(), face, userName)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());

    }

    /**
     * The eleven caller values are forwarded in the same order, with the user id placed first.
     * Reordering either list would send fields to the wrong parameters.
     */
    public Observable<ResponseDTO> appUserUpdate(String nickname, String sex, String birthdays, String province, String city, String area, String address, String phone, String school, String grade, String whereToKnow) {
        return mNetManager.getUserService()
                .appUserUpdate(LoginHelper.getInstance().getUserId(), nickname, sex, birthdays, province, city, area, address, phone, school, grade, whereToKnow)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());

    }

    public Observable<ResponseDTO> userBindWxInfo(String face, String openId, String userName) {
        return mNetManager.getUserService()
                .userBindWxInfo(LoginHelper.getInstance().getUserId(), face, openId, userName)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());

    }

    /**
     * appUser, feedback and uploadFile are the methods here that pass no user id to the service.
     */
    public Observable<ResponseDTO> feedback(String content, String imgUrl) {

        return mNetManager.getUserService()
                .feedback(content, imgUrl)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    /**
     * The caller builds the multipart part. This method only forwards it and returns the server's
     * FileUpBean response.
     */
    public Observable<ResponseDTO<FileUpBean>> uploadFile(MultipartBody.Part part) {
        return mNetManager.getUserService()
                .uploadFile(part)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());

    }
}
