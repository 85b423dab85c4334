package com.live.location.tracker.mobile.number.trace.stickersduniya.apis;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AppAdListDataRes;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.GetMobileNumberTrackersResonseModel;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Endpoints of the app's server, relative to the base URL set in ApiRequestests.
 */
public interface APIInterfaces {

    /**
     * The body is the JSON object {"mobile": "..."}.
     */
    @POST("api/number_lookup")
    Call<GetMobileNumberTrackersResonseModel> getMobileNumTrackerApi(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/splash_ads")
    Call<AppAdListDataRes> getSplashAppsAds(@Field("key") String key);

    @FormUrlEncoded
    @POST("api/app_ads")
    Call<AppAdListDataRes> getApplicationAds(@Field("app_id") String appId);
}
