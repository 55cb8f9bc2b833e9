// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.datatrasfer, not served): the SDK's data requests, sent to the app's own backend instead of Ximalaya's servers.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Every request is an HTTP GET to {baseUrl}xmly/&lt;request name&gt; with the request's parameters as
 * query parameters; the JSON body is turned into the result by Gson (or by the caller's converter).
 * The work runs on OkHttp's background threads, the callback is called on the main thread.
 * <p>
 * Error codes given to {@link IDataCallBack#onError}: the HTTP status when it is not 2xx, the body's
 * "error_no" when the body is a JSON object holding one, {@link #ERROR_NETWORK} when the server cannot
 * be reached, {@link #ERROR_PARSE} when the body cannot be turned into the result,
 * {@link #ERROR_BAD_URL} when the address cannot be built.
 */
public final class CommonRequest {
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_PARSE = -2;
    public static final int ERROR_BAD_URL = -3;

    /** Turns the response body into the request's result (runs on a background thread). */
    public interface IRequestCallBack<T> {
        T success(String responseContent) throws Exception;
    }

    private static volatile String sBaseUrl = "http://localhost/";
    private static volatile OkHttpClient sClient;
    private static final Gson GSON = new Gson();

    private CommonRequest() {
    }

    /** Address of the backend serving the "xmly/..." requests, e.g. "http://10.0.2.2:8080/api/". */
    public static void setBaseUrl(String baseUrl) {
        if (baseUrl == null || baseUrl.length() == 0) {
            throw new IllegalArgumentException("baseUrl is empty");
        }
        sBaseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /** One page of an album's tracks: GET {base}xmly/getTracks (album_id, count, page, ...). */
    public static void getTracks(Map<String, String> specificParams, IDataCallBack<TrackList> callback) {
        request("getTracks", null, specificParams, callback, gsonConverter(TrackList.class));
    }

    /** Albums by ids: GET {base}xmly/getBatch (ids, ...). */
    public static void getBatch(Map<String, String> specificParams, IDataCallBack<BatchAlbumList> callback) {
        request("getBatch", null, specificParams, callback, gsonConverter(BatchAlbumList.class));
    }

    /**
     * A request to any Ximalaya open-API address: the address's path (e.g. "operation/columns" for
     * "http://api.ximalaya.com//operation/columns") is sent as GET {base}xmly/operation/columns,
     * with the address's own query and the given parameters; the body goes to the converter.
     */
    public static <T> void baseGetRequest(String url, Map<String, String> specificParams,
                                          IDataCallBack<T> callback, IRequestCallBack<T> converter) {
        String name = url == null ? "" : url;
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed != null) {
            StringBuilder path = new StringBuilder();
            for (String segment : parsed.pathSegments()) {
                if (segment.length() > 0) {
                    if (path.length() > 0) {
                        path.append('/');
                    }
                    path.append(segment);
                }
            }
            name = path.toString();
        } else {
            while (name.startsWith("/")) {
                name = name.substring(1);
            }
        }
        request(name, parsed, specificParams, callback, converter);
    }

    private static <T> IRequestCallBack<T> gsonConverter(Class<T> type) {
        return body -> GSON.fromJson(body, type);
    }

    private static OkHttpClient client() {
        if (sClient == null) {
            synchronized (CommonRequest.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sClient;
    }

    private static <T> void request(String name, HttpUrl original, Map<String, String> params,
                                    IDataCallBack<T> callback, IRequestCallBack<T> converter) {
        HttpUrl base = HttpUrl.parse(sBaseUrl + "xmly/" + name);
        if (base == null) {
            deliverError(callback, ERROR_BAD_URL, "bad request address: " + sBaseUrl + "xmly/" + name);
            return;
        }
        HttpUrl.Builder builder = base.newBuilder();
        if (original != null) {
            for (String key : original.queryParameterNames()) {
                for (String value : original.queryParameterValues(key)) {
                    builder.addQueryParameter(key, value);
                }
            }
        }
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    builder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, ERROR_NETWORK, e.getMessage() == null ? e.toString() : e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    ResponseBody responseBody = response.body();
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    deliverError(callback, ERROR_NETWORK, e.getMessage() == null ? e.toString() : e.getMessage());
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    String message = body.length() > 0 ? body : response.message();
                    deliverError(callback, response.code(), message);
                    return;
                }
                int[] errorNo = new int[1];
                String errorDesc = serverError(body, errorNo);
                if (errorDesc != null) {
                    deliverError(callback, errorNo[0], errorDesc);
                    return;
                }
                T result;
                try {
                    result = converter.success(body);
                } catch (Exception e) {
                    deliverError(callback, ERROR_PARSE, "bad response: " + e);
                    return;
                }
                if (result == null) {
                    deliverError(callback, ERROR_PARSE, "empty response");
                    return;
                }
                deliverSuccess(callback, result);
            }
        });
    }

    /** The body's error, when it is a JSON object with "error_no" (message from "error_desc"). */
    private static String serverError(String body, int[] errorNo) {
        try {
            JsonElement element = new JsonParser().parse(body);
            if (element != null && element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("error_no") && object.get("error_no").isJsonPrimitive()) {
                    errorNo[0] = object.get("error_no").getAsInt();
                    JsonElement desc = object.get("error_desc");
                    return desc != null && desc.isJsonPrimitive() ? desc.getAsString() : "error " + errorNo[0];
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: left to the converter
        }
        return null;
    }

    private static <T> void deliverSuccess(IDataCallBack<T> callback, T result) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
    }

    private static void deliverError(IDataCallBack<?> callback, int code, String message) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(code, message));
    }
}
