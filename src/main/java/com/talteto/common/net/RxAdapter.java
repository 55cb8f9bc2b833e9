/*
 * Two reusable Rx transformers for network calls. One turns server failure codes and transport
 * errors into CustException. The other runs the work on the io thread and delivers results on the
 * main thread.
 */
package com.talteto.common.net;

import com.talteto.common.net.dto.ResponseDTO;
import com.talteto.common.net.exception.CustException;
import com.talteto.common.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

public class RxAdapter {

    /**
     * 服务器返回的错误码（非 2xx）和网络错误都变成 CustException；服务器拒绝时提示它给的原因
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream
                .map(response -> {
                    if (response instanceof ResponseDTO) {
                        ResponseDTO dto = (ResponseDTO) response;
                        // A code starting with "2" passes, as does a null code. For example, "401"
                        // shows the message as a toast and fails with CustException("401",
                        // message). The toast is posted to the main thread because this map may
                        // run on the io thread.
                        if (dto.code != null && !dto.code.startsWith("2")) {
                            AndroidSchedulers.mainThread().scheduleDirect(() -> ToastUtil.showToast(dto.message));
                            throw new CustException(dto.code, dto.message);
                        }
                    }
                    return response;
                })
                .onErrorResumeNext((Throwable e) -> {
                    if (e instanceof CustException) {
                        return Observable.error(e);
                    }
                    if (e instanceof HttpException) {
                        return Observable.error(new CustException(String.valueOf(((HttpException) e).code()), e.getMessage()));
                    }
                    return Observable.error(new CustException("-1", "网络连接失败"));
                });
    }

    /**
     * 在 io 线程请求，在主线程回调
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
