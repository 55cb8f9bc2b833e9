/*
 * Wraps comment operations on the course service: posting a comment, two list variants, and three
 * calls keyed by a comment id. Each method returns the service Observable after the exception
 * transformer and then the schedulers transformer.
 */
package com.talteto.home.mvvm.model;

import android.annotation.SuppressLint;
import android.app.Application;

import com.talteto.common.bean.CommentBean;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

public class CommentModel extends BaseModel {
    public CommentModel(Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<CommentBean>> courseComment(String content, String courseId, String disableFlag, String parentId, String topFlag, String userId, String rootId) {
        // All seven caller arguments pass through to the service unchanged and in the same order.
        return mNetManager.getCourseService().courseComment(content, courseId, disableFlag, parentId, topFlag, userId, rootId)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }



    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<List<CommentBean>>> courseCommentList(String courseId, int page,String rootId) {
        // page is turned into a string by concatenation, so page 2 is sent as "2". The third
        // argument is "1", the sixth is empty, and the caller's rootId goes last.
        return mNetManager.getCourseService().courseCommentList(courseId,"desc","1","10",page+"","",rootId)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<List<CommentBean>>> courseCommentJJList(String courseId) {
        // Same service call as courseCommentList, but with third argument "0", page fixed at "1"
        // (1 + "" gives "1"), sixth argument "1" and an empty rootId, so it only ever asks for
        // that first page.
        return mNetManager.getCourseService().courseCommentList(courseId,"desc","0","10",1+"","1","")
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO> deleteComment(String id) {
        return mNetManager.getCourseService().deleteComment(id)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO> detailComment(String id) {
        return mNetManager.getCourseService().detailComment(id)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO> dianzanComment(String id) {
        return mNetManager.getCourseService().dianzanComment(id)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

}
