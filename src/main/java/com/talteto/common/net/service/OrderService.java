/*
 * Declares the order endpoints for Retrofit: submitting an order, fetching one order's detail and
 * paging through the order list. Each call is a POST whose arguments all travel as query strings
 * in the URL, not as a request body. Retrofit leaves out any @Query whose argument is null, so
 * callers can pass null to drop an optional filter such as commissionUserId.
 */
package com.talteto.common.net.service;

import com.talteto.common.bean.CoursePayBean;
import com.talteto.common.bean.OrderTgBean;
import com.talteto.common.bean.WXPayBean;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * submitOrder yields a WXPayBean payload, orderFindById a CoursePayBean, and orderList a list of
 * OrderTgBean. orderList pages through isPage, limit and no, the same trio the list calls in the
 * other interfaces use.
 */
public interface OrderService {
    //获取新的订单
    @POST("api/apiOrder/submitOrder")
    Observable<ResponseDTO<WXPayBean>> submitOrder(@Query("orderContentId") String orderContentId, @Query("orderContentType") String orderContentType,
                                                   @Query("payMode") String payMode, @Query("payType") String payType,
                                                   @Query("payMoney") String payMoney, @Query("commissionUserId") String commissionUserId, @Query("buyGiveActiveId") String buyGiveActiveId);

    //订单详情
    @POST("api/apiOrder/findById")
    Observable<ResponseDTO<CoursePayBean>> orderFindById(@Query("orderId") String orderId);

    /* 订单记录列表*/
    @POST("api/apiOrder/findList")
    Observable<ResponseDTO<List<OrderTgBean>>> orderList(@Query("isPage") String isPage, @Query("limit") String limit,
                                                         @Query("no") String no, @Query("commissionUserId") String commissionUserId,
                                                         @Query("payStatus") String payStatus);
}
