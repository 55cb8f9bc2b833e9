/*
 * Gathers course, order, user, collection and exercise-paper calls on the app's services, a local
 * play-history write, and album and track lookups through the open SDK's CommonRequest. Service
 * calls compose the exception transformer and then the schedulers transformer. putHistory instead
 * runs a database insert on the IO scheduler with no transformer, and getBatch and getTracks wrap
 * SDK callbacks in Observable.create with only the exception transformer.
 */
package com.talteto.home.mvvm.model;

import android.annotation.SuppressLint;
import android.app.Application;

import com.talteto.common.bean.CourseBean;
import com.talteto.common.bean.ExerAnswerVo;
import com.talteto.common.bean.ExerBean;
import com.talteto.common.bean.ExerResultBean;
import com.talteto.common.bean.PlayHistoryBean;
import com.talteto.common.bean.UserBean;
import com.talteto.common.bean.WXPayBean;
import com.talteto.common.db.DBManager;
import com.talteto.common.mvvm.model.BaseModel;
import com.talteto.common.net.RxAdapter;
import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.net.exception.CustException;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class PlayModel extends BaseModel {
    public PlayModel(Application application) {
        super(application);
    }

    public Observable<ResponseDTO<CourseBean>> courseFindById(String id) {
        return mNetManager.getCourseService().courseFindById(id)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<ResponseDTO<WXPayBean>> submitOrder(String courseId,String productType,String price,String ticketUserId,String redPacketId) {
        // The service receives seven values: the caller's courseId and productType, a fixed "0",
        // then price, ticketUserId and redPacketId, and a trailing empty string.
        return mNetManager.getOrderService().submitOrder(courseId,productType,"0",price,ticketUserId,redPacketId,"")
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<ResponseDTO<UserBean.UserModelBean>> appUser(String userId) {
        return mNetManager.getUserService().appUser()
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<ResponseDTO> courseRecordUpdate(String objId,String period) {
        return mNetManager.getCourseService().courseRecordUpdate(objId,period)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    /**
     * 本地播放历史：每个声音一条（以声音 id 为主键）
     */
    public Observable<Long> putHistory(PlayHistoryBean bean) {
        // fromCallable defers the insert until subscription, so calling putHistory without
        // subscribing writes nothing; the emitted Long is whatever the DAO's insertOrReplace
        // returns. subscribeOn(Schedulers.io()) keeps the write off the caller's thread, and with
        // no observeOn here the result arrives on an IO thread. A database exception reaches the
        // subscriber's onError untouched, because no exception transformer is composed.
        return Observable.fromCallable(() -> DBManager.getInstance().getDaoSession().getPlayHistoryBeanDao().insertOrReplace(bean))
                .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseDTO<String>> courseCollect(String courseId, String collectContentType) {
        return mNetManager.getCourseService().courseCollect(courseId,collectContentType)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }
    public Observable<ResponseDTO<String>> taltetoCBalance() {
        return mNetManager.getUserService().taltetoCBalance()
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }


    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<List<CourseBean>>> courseFindList(String parentId, String resourceType, int no, String isPage, String limit) {
        // no becomes a string by concatenation (no 3 gives "3") and goes sixth. isPage and limit
        // fill the fourth and fifth positions, followed by parentId, a fixed "1" and resourceType,
        // with the first three positions empty.
        return mNetManager.getCourseService().courseFindList("","","",isPage,limit,no+"",parentId,"1",resourceType)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }


    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<List<CourseBean>>> courseFindListNoPage(String parentId, String resourceType) {
        // Same call as courseFindList, with fixed "0", "10" and "0" in the isPage, limit and page
        // positions.
        return mNetManager.getCourseService().courseFindList("","","","0","10","0",parentId,"1",resourceType)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<List<ExerBean>>> findPaperByCourseId(String id) {
        return mNetManager.getCourseService().findPaperByCourseId(id)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<ExerBean>> paperById(String courseId,String paperId) {
        return mNetManager.getCourseService().paperById(courseId,paperId)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseDTO<ExerResultBean>> submitPaper(List<ExerAnswerVo>  body, String paperId) {
        // Argument order flips here: the service takes paperId first and the answer list second.
        return mNetManager.getCourseService().submitPaper(paperId,body)
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<BatchAlbumList> getBatch(Map<String, String> map) {
        // Each subscription triggers its own getBatch request. Success emits the result and
        // completes; failure emits a CustException carrying the code as a string, so 3 becomes
        // "3".
        return Observable.<BatchAlbumList>create(
                emitter -> {
                    CommonRequest.getBatch(map, new IDataCallBack<BatchAlbumList>() {
                        @Override
                        public void onSuccess(@Nullable BatchAlbumList batchAlbumList) {
                            // A null result from the SDK makes RxJava 2 signal a
                            // NullPointerException through onError rather than emit null.
                            emitter.onNext(batchAlbumList);
                            emitter.onComplete();
                        }
                        @Override
                        public void onError(int code, String message) {
                            emitter.onError(new CustException(String.valueOf(code), message));
                        }
                    });

                }).compose(RxAdapter.exceptionTransformer());
    }

    public Observable<TrackList> getTracks(Map<String, String> map) {
        // Same callback-to-Observable bridge as getBatch, using CommonRequest.getTracks; a null
        // TrackList likewise ends in onError.
        return Observable.<TrackList>create(
                emitter -> {
                    CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {
                        @Override
                        public void onSuccess(@Nullable TrackList trackList) {
                            emitter.onNext(trackList);
                            emitter.onComplete();
                        }
                        @Override
                        public void onError(int code, String message) {
                            emitter.onError(new CustException(String.valueOf(code), message));
                        }
                    });

                }).compose(RxAdapter.exceptionTransformer());
    }
}
