/*
 * Sends the two ad-list requests through APIInterfaces on a Retrofit client built for each call;
 * both share appAdsCallback, which sorts the parsed answer into success or failure for the
 * caller's ResponseCallback.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.apis;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AppAdListDataRes;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Requests to the app's server. The server address is the system property "server.url"
 * (default http://127.0.0.1:8080/). Answers are delivered on the main thread.
 */
public class ApiRequestests {

    private Activity activity;
    private String title;

    public ApiRequestests(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    /**
     * The argument is hidden text; it is passed on unchanged, nothing is decoded here.
     */
    public static String decrypttion(String text) {
        return text;
    }

    /**
     * A new Retrofit is built on every call, so a changed server.url is used from the next request
     * on; Gson maps the JSON answer onto the model classes.
     */
    public static Retrofit ApiClientGetMobileNumTracker() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("server.url", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Each callback is posted to the main looper, so ResponseCallback methods
                        // may touch views directly.
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build();
    }

    public void getSplashAppsAds(ResponseCallback responseCallback, String key) {
        Call<AppAdListDataRes> call = ApiClientGetMobileNumTracker().create(APIInterfaces.class).getSplashAppsAds(key);
        // enqueue sends the request without blocking the caller; the outcome arrives later through
        // appAdsCallback.
        call.enqueue(appAdsCallback(responseCallback));
    }

    public void getApplicationAds(ResponseCallback responseCallback, String appId) {
        Call<AppAdListDataRes> call = ApiClientGetMobileNumTracker().create(APIInterfaces.class).getApplicationAds(appId);
        call.enqueue(appAdsCallback(responseCallback));
    }

    /**
     * ResponseCode 1 is success; any other parsed answer is a failure carrying the answer; no
     * parsed answer is a failure carrying the HTTP status text or the Throwable.
     */
    private Callback<AppAdListDataRes> appAdsCallback(final ResponseCallback responseCallback) {
        return new Callback<AppAdListDataRes>() {
            @Override
            public void onResponse(Call<AppAdListDataRes> call, Response<AppAdListDataRes> response) {
                AppAdListDataRes res = response.body();
                // getResponseCode is checked for null first, because comparing a null Integer with
                // 1 unboxes it and throws NullPointerException.
                if (res != null && res.getResponseCode() != null && res.getResponseCode() == 1) {
                    responseCallback.ResponseSuccessCallBack(res);
                } else if (res != null) {
                    Log.e("ApiRequestests", "" + res.getResponseMsg());
                    responseCallback.ResponseFailCallBack(res);
                } else {
                    // A response with no body, such as a non-2xx status, gives the failure text
                    // like "404 Not Found".
                    Log.e("ApiRequestests", response.code() + " " + response.message());
                    responseCallback.ResponseFailCallBack(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<AppAdListDataRes> call, Throwable t) {
                // Network errors and answers Gson could not convert end here, and the caller
                // receives the Throwable.
                Log.e("ApiRequestests", "" + t.getMessage());
                responseCallback.ResponseFailCallBack(t);
            }
        };
    }
}
