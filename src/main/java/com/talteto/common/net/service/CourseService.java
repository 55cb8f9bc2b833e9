/*
 * Declares, as a Retrofit interface, the app's HTTP endpoints for courses, play history, study
 * time, collections, comments, orders, exam papers and coin-exchange goods. Each method maps to
 * one POST and returns an RxJava Observable of a ResponseDTO, and the request is sent when a
 * caller subscribes. The relative "api/..." paths resolve against the base URL of the Retrofit
 * instance that creates the implementation. Arguments go as query parameters unless marked @Field
 * (form body, which is why those two methods carry @FormUrlEncoded), @Path (placed in the URL) or
 * @Body (the answer list, passed to the registered converter). List calls share the isPage, limit
 * and no paging strings.
 */
package com.talteto.common.net.service;

import com.talteto.common.bean.CollectBean;
import com.talteto.common.bean.CommentBean;
import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.CourseType;
import com.talteto.common.bean.ExerAnswerVo;
import com.talteto.common.bean.ExerBean;
import com.talteto.common.bean.ExerResultBean;
import com.talteto.common.bean.HistoryBean;
import com.talteto.common.bean.TalteToBiItemBean;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseService {
    /**
     * 课程详情
     */
    @POST("api/apiCourse/courseInfoSelf")
    Observable<ResponseDTO<CourseBean>> courseFindById(@Query("courseId") String courseId);

    /**
     * 课程列表
     */
    @POST("api/apiCourse/course")
    Observable<ResponseDTO<List<CourseBean>>> courseFindList(@Query("courseClassId") String courseClassId, @Query("courseNameLike") String courseNameLike,
                                                             @Query("isBuy") String isBuy, @Query("isPage") String isPage,
                                                             @Query("limit") String limit, @Query("no") String no,
                                                             @Query("parentId") String parentId, @Query("courseType") String courseType,
                                                             @Query("resourceType") String resourceType);

    /**
     * 清除播放记录
     */
    @POST("api/apiCoursePlay/clearPlay")
    Observable<ResponseDTO> clearPlay();

    /**
     * 播放进度保存
     */
    @POST("api/apiCoursePlay/keepPlayRecord")
    Observable<ResponseDTO> courseRecordUpdate(@Query("courseId") String courseId, @Query("courseProgress") String courseProgress);

    /**
     * 播放记录列表
     */
    @POST("api/apiCoursePlay/listNewestGroup")
    Observable<ResponseDTO<HistoryBean>> coursePlayRecord(@Query("isPage") String isPage,
                                                          @Query("limit") String limit, @Query("no") String no);

    /**
     * 学习时长记录
     */
    @POST("api/apiStudyLength/keepStudyTime")
    Observable<ResponseDTO> studyLengthRecord(@Query("studyLengthNum") String studyLengthNum);

    /**
     * 课程分类列表
     */
    @FormUrlEncoded
    @POST("api/apiCourse/courseClass")
    Observable<ResponseDTO<List<CourseType>>> courseClassFindList(@Field("courseClassNameLike") String courseClassNameLike);

    /**
     * 课程收藏动作
     */
    @POST("api/apiCollection/collection")
    Observable<ResponseDTO<String>> courseCollect(@Query("collectContentId") String courseId, @Query("collectContentType") String collectContentType);


    /*评论*/
    @FormUrlEncoded
    @POST("api/apiCourseComment")
    Observable<ResponseDTO<CommentBean>> courseComment(@Field("courseCommentContent") String courseCommentContent, @Field("courseId") String courseId, @Field("disableFlag") String disableFlag, @Field("parentId") String parentId, @Field("topFlag") String topFlag, @Field("userId") String userId, @Field("rootId") String rootId);

    /*评论列表*/
    @POST("api/apiCourseComment/list")
    Observable<ResponseDTO<List<CommentBean>>> courseCommentList(@Query("courseId") String courseId, @Query("createTimeDesc") String createTimeDesc,
                                                                 @Query("isPage") String isPage, @Query("limit") String limit,
                                                                 @Query("no") String no, @Query("topFlag") String topFlag,
                                                                 @Query("rootId") String rootId);

    /*课程收藏列表*/
    @POST("api/apiCollection/getCollectionList")
    Observable<ResponseDTO<List<CollectBean>>> collectionCourseList(@Query("courseType") String courseType, @Query("isPage") String isPage,
                                                                    @Query("limit") String limit, @Query("no") String no);

    /*课程支付记录*/
    @POST("api/apiOrder/findList")
    Observable<ResponseDTO<List<CollectBean>>> orderFindList(@Query("orderContentType") String orderContentType, @Query("payStatus") String payStatus,
                                                             @Query("isPage") String isPage, @Query("limit") String limit,
                                                             @Query("no") String no);

    /*删除评论*/
    @POST("api/apiCourseComment/deleteSelf/{courseCommentIds}")
    Observable<ResponseDTO> deleteComment(@Path("courseCommentIds") String courseCommentIds);

    /*点赞评论*/
    @POST("api/apiCourseComment/assistHandle")
    Observable<ResponseDTO> dianzanComment(@Query("courseCommentId") String courseCommentId);

    /*评论详情*/
    @POST("api/apiCourseComment/findById/{courseCommentIds}")
    Observable<ResponseDTO> detailComment(@Path("courseCommentIds") String courseCommentIds);

    /*课程试题*/
    @POST("api/apiExam/findPaperByCourseId")
    Observable<ResponseDTO<List<ExerBean>>> findPaperByCourseId(@Query("courseId") String courseId);

    /*试卷信息*/
    @POST("api/apiExam/getPaperById")
    Observable<ResponseDTO<ExerBean>> paperById(@Query("infoFlag") String infoFlag, @Query("paperId") String paperId);

    /*提交试题*/
    @POST("api/apiExam/submitPaper/{examPaperId}")
    Observable<ResponseDTO<ExerResultBean>> submitPaper(@Path("examPaperId") String examPaperId, @Body List<ExerAnswerVo> content);

    /*精数币兑换商品列表*/
    @POST("api/apiJinShuBi/goodsList")
    Observable<ResponseDTO<List<TalteToBiItemBean>>> jinshubiGoods(@Query("isPage") String isPage, @Query("limit") String limit,
                                                                   @Query("no") String no);
}
