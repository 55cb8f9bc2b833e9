/*
 * Declares the user-account endpoints for Retrofit: login variants, verification codes, profile
 * updates, balances and exchanges, paged record lists, file upload and card redemption. Parameters
 * are sent in four ways. Some are @Query values in the URL, some are @FormUrlEncoded fields in the
 * body, one is a multipart part, and one goes in the path with a @Body. Several methods post to
 * the same apiAppUser/updateUser endpoint and differ only in which form fields they send.
 */
package com.talteto.common.net.service;

import com.talteto.common.bean.BuyGiveBean;
import com.talteto.common.bean.CardBean;
import com.talteto.common.bean.DuiHuanBean;
import com.talteto.common.bean.DuiHuanItemBean;
import com.talteto.common.bean.FileUpBean;
import com.talteto.common.bean.TalteToBiBean;
import com.talteto.common.bean.MessageBean;
import com.talteto.common.bean.ScoreBean;
import com.talteto.common.bean.TuiGuangBean;
import com.talteto.common.bean.UserBean;
import com.talteto.common.bean.YaoQingBean;
import com.talteto.common.net.dto.ResponseDTO;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {
    //个人信息
    @POST("api/apiAppUser/getUser")
    Observable<ResponseDTO<UserBean.UserModelBean>> appUser();

    //发送验证码
    @POST("third/msg/sendMsgCode")
    Observable<ResponseDTO> sendMsgCode(@Query("phone") String phone, @Query("key") String key);

    //验证码登录
    @POST("api/apiAuth/loginCode")
    Observable<ResponseDTO<UserBean>> loginCode(@Query("account") String account, @Query("openId") String openId,
                                                @Query("password") String password, @Query("shareUserId") String shareUserId, @Query("source") String source);

    //密码登录
    @FormUrlEncoded
    @POST("api/apiAuth/loginPassword")
    Observable<ResponseDTO<UserBean>> loginPassword(@Field("account") String account, @Field("openId") String openId,
                                                @Field("password") String password, @Field("shareUserId") String shareUserId, @Field("source") String source);

    //一键注册登录
    @POST("api/apiAuth/loginOneClick/{source}")
    Observable<ResponseDTO<UserBean>> loginOneClick(@Path("source") String source, @Body String content);

    //微信登录
    @POST("api/apiAuth/loginWx")
    Observable<ResponseDTO<UserBean>> loginWx(@Query("account") String account, @Query("openId") String openId,
                                                @Query("password") String password, @Query("shareUserId") String shareUserId, @Query("source") String source);

    //修改密码
    @FormUrlEncoded
    @POST("api/apiAuth/forgetPaw")
    Observable<ResponseDTO> resetPassword(@Field("phone") String phone, @Field("code") String code,
                                          @Field("password") String password);

    //绑定 clientId
    @POST("api/apiAppUser/bindClient")
    Observable<ResponseDTO> bindClient(@Query("clientId") String clientId, @Query("userId") String userId);

    //消息列表
    @POST("api/apiNotice/list")
    Observable<ResponseDTO<List<MessageBean>>> noticeList(@Query("isPage") String isPage, @Query("limit") String limit,
                                                          @Query("no") String no);


    //修改名字
    @FormUrlEncoded
    @POST("api/apiAppUser/updateUser")
    Observable<ResponseDTO> userUpdateName(@Field("userId") String userId, @Field("userName") String nickname);

    //修改头像
    @FormUrlEncoded
    @POST("api/apiAppUser/updateUser")
    Observable<ResponseDTO> userUpdateHeadUrl(@Field("userId") String userId, @Field("face") String face);

    //修改微信信息
    @FormUrlEncoded
    @POST("api/apiAppUser/updateUser")
    Observable<ResponseDTO> userUpdateWxInfo(@Field("userId") String userId, @Field("face") String face, @Field("userName") String userName);


    //绑定微信信息
    @FormUrlEncoded
    @POST("api/apiAppUser/updateUser")
    Observable<ResponseDTO> userBindWxInfo(@Field("userId") String userId, @Field("face") String face, @Field("openId") String openId, @Field("userName") String userName);


    //修改邮箱
    @FormUrlEncoded
    @POST("api/apiAppUser/updateUser")
    Observable<ResponseDTO> userUpdateEmail(@Field("userId") String userId, @Field("mail") String email);

    //提交申请
    @POST("api/apiApply/submitApply")
    Observable<ResponseDTO> userApplyRecord(@Query("applyContent") String applyContent, @Query("applyType") String applyType);

    @FormUrlEncoded
    @POST("api/apiAppUser/updateUser")
    Observable<ResponseDTO> appUserUpdate(@Field("userId") String userId, @Field("birthday") String birthday, @Field("distributorId") String distributorId,
                                          @Field("face") String face, @Field("mail") String mail, @Field("marital") String marital,
                                          @Field("openId") String openId, @Field("parentId") String parentId, @Field("profession") String profession,
                                          @Field("readLike") String readLike, @Field("remark") String remark, @Field("userName") String userName);

    //用户精数币余额变动列表
    @POST("api/apiJinShuBi/list")
    Observable<ResponseDTO<List<TalteToBiBean>>> taltetoCRecordList(@Query("handleLable") String handleLable, @Query("isPage") String isPage,
                                                                    @Query("limit") String limit, @Query("no") String no);

    //用户积分变动列表
    @POST("api/apiCredit/findList")
    Observable<ResponseDTO<List<ScoreBean>>> cieditRecordList(@Query("handleLable") String creditName, @Query("isPage") String isPage,
                                                              @Query("limit") String limit, @Query("no") String no);


    //上传文件
    @Multipart
    @POST("file/user/uploadFile")
    Observable<ResponseDTO<FileUpBean>> uploadFile(@Part MultipartBody.Part file);


    //推广统计
    @POST("api/apiCommission/getCommissionSurplus")
    Observable<ResponseDTO<TuiGuangBean>> commissionStatisticsUser();


    //精数币余额
    @POST("api/apiJinShuBi/balance")
    Observable<ResponseDTO<String>> taltetoCBalance();

    //积分兑换余额
    @POST("api/apiCredit/creditExchange")
    Observable<ResponseDTO> creditExchange(@Query("creditNum") String num);

    //收益兑换余额
    @POST("api/apiCommission/commissionExchange")
    Observable<ResponseDTO> commissionExchange(@Query("commissionNum") String num);


    //推广订单
    @POST("api/apiOrder/orderExtension")
    Observable<ResponseDTO<List<YaoQingBean>>> orderExtension(@Query("isPage") String isPage,
                                                         @Query("limit") String limit, @Query("no") String no);

    //邀请好友
    @POST("api/apiAppUser/findInvite")
    Observable<ResponseDTO<List<YaoQingBean>>> findInvite(@Query("isPage") String isPage,
                                                      @Query("limit") String limit, @Query("no") String no);

    //意见反馈
    @FormUrlEncoded
    @POST("api/apiFeedBack/insert")
    Observable<ResponseDTO> feedback(@Field("content") String content, @Field("imgUrl") String imgUrl);


    //买赠活动
    @POST("api/apiBuyGiveActive/findByIdAndType")
    Observable<ResponseDTO<List<BuyGiveBean>>> buyGiveActive(@Query("id") String id, @Query("type") String type);

    //兑换列表
    @POST("api/apiCard/findList")
    Observable<ResponseDTO<List<DuiHuanBean>>> cardList(@Query("isPage") String isPage,
                                                        @Query("limit") String limit, @Query("no") String no,
                                                        @Query("sessionFlag") String sessionFlag);

    //会员兑换列表
    @POST("api/apiCardType/submitOrder")
    Observable<ResponseDTO<List<CardBean>>> vipFindList(@Query("isPage") String isPage);

    //会员兑换详情
    @POST("api/apiCard/findById")
    Observable<ResponseDTO<DuiHuanItemBean>> cardFindById(@Query("cardId") String cardId);

    //会员激活
    @POST("api/apiCard/activeCard")
    Observable<ResponseDTO> activeCard(@Query("cardNo") String num);

}
