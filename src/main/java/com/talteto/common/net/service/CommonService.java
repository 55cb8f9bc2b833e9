/*
 * Declares shared endpoints as a Retrofit interface, so Retrofit generates the implementation.
 * Most methods return an RxJava Observable that emits the decoded response, while downloadFile
 * returns a Call that the caller must execute or enqueue.
 */
package com.talteto.common.net.service;

import com.talteto.common.bean.HomeCourseBean;
import com.talteto.common.bean.HotWordsBean;
import com.talteto.common.bean.IntentItem;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 公共数据接口
 */
public interface CommonService {
    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * segment of the base URL, unlike the relative "api/..." paths below.
     */
    @POST("/api/apiCourse/courseHome")
    Observable<ResponseDTO<List<HomeCourseBean>>> findListByHome();

    @GET
    Observable<ResponseBody> getCommonBody(@Url String url);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    //活动列表
    @POST("api/apiAppContent/findListByCurrentEffect")
    Observable<ResponseDTO<List<IntentItem>>> activeConfigList(@Query("viewRegionIn") String viewRegionIn, @Query("listRegion") String listRegion,
                                                               @Query("courseClassId") String courseClassId, @Query("isPage") String isPage,
                                                               @Query("limit") String limit, @Query("no") String no);

    /**
     * 按编码获取配置
     */
    @POST("api/apiAppConfig/findByCode")
    Observable<ResponseDTO<HotWordsBean>> globlefindByCode(@Query("configCode") String configCode);
}
