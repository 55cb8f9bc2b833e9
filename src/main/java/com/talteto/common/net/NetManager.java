/*
 * Builds one Retrofit client for the app and hands out service interfaces from it. getInstance
 * creates the single instance on first use. Its OkHttp client adds a token header read from saved
 * preferences on every request. The Gson converter and the RxJava2 adapter let service methods
 * return parsed Observables.
 */
package com.talteto.common.net;

import com.talteto.common.App;
import com.talteto.common.net.service.CommonService;
import com.talteto.common.net.service.CourseService;
import com.talteto.common.net.service.OrderService;
import com.talteto.common.net.service.UserService;
import com.talteto.common.util.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口服务：Retrofit 在 Api.API_BASE_URL 上，请求头带上保存的 token
 */
public class NetManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile NetManager sInstance;
    private final Retrofit mRetrofit;

    public static NetManager getInstance() {
        if (sInstance == null) {
            synchronized (NetManager.class) {
                if (sInstance == null) {
                    sInstance = new NetManager();
                }
            }
        }
        return sInstance;
    }

    private NetManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read on each request rather than cached, so a login or logout
                    // takes effect on the next call without rebuilding the client. With no token,
                    // the request goes out unchanged.
                    String token = SPUtils.getToken(App.getInstance());
                    Request.Builder request = chain.request().newBuilder();
                    if (token != null) {
                        request.header(Api.TOKEN_KEY, token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Api.API_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public CommonService getCommonService() {
        // Retrofit.create builds a new proxy on each call, but all proxies share the one client
        // and its interceptor.
        return mRetrofit.create(CommonService.class);
    }

    public CourseService getCourseService() {
        return mRetrofit.create(CourseService.class);
    }

    public UserService getUserService() {
        return mRetrofit.create(UserService.class);
    }

    public OrderService getOrderService() {
        return mRetrofit.create(OrderService.class);
    }
}
