/*
 * Wraps one private SharedPreferences file with static getters and setters, fetching the file from
 * the application context on every call. Each getter supplies its own default for a missing key.
 * The setters differ in how they write: most commit synchronously, while the ad-id and
 * developer-name setters use apply, which returns before the disk write.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.location.tracker.mobile.number.trace.stickersduniya.Mobile_Num_LocationTracker;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;

public class ShPrefrencesData {

    public static String count_new_full_app_advertise_4_times="count_new_full_app_advertise_4_times";

    private static SharedPreferences get() {

        return Mobile_Num_LocationTracker.getAppContext().getSharedPreferences("MobileNumberLocationTrackerApp",
                Context.MODE_PRIVATE);
    }

    public static String getStringName(String key) {

        // A missing key yields the developer_name string resource rather than an empty string,
        // unlike getStringNameNew.
        return get().getString(key,
               Mobile_Num_LocationTracker.getAppContext().getString(R.string.developer_name));
    }

    public static void SetStringName(String key, String value) {

        get().edit().putString(key, value).commit();
    }

    public static boolean getBoolenValue(String key) {
        return get().getBoolean(key, false);

    }

    public static void setBoolenValue(String key, boolean value) {
        get().edit().putBoolean(key, value).commit();
    }

    public static String getStringNameNew(String key) {

        return get().getString(key,"");
    }

    public static void SetStringNameNew(String key, String value) {

        get().edit().putString(key, value).commit();
    }

    public static int getClick(String key) {

        return get().getInt(key,
                1);
    }

    public static void SetClick(String key, int value) {

        get().edit().putInt(key, value).commit();
    }


    public static void setInteger(String key, int value){
        get().edit().putInt(key,  value).commit();
    }
    public static int getInteger(String key){
        // Like getClick, an unset key reads as 1, not 0, so a counter that was never saved starts
        // at 1.
        return get().getInt(key, 1);

    }

    public static String GETSAVEADSID(String key) {

        // Returns "" for a missing key, which AdsIdReturnOnDeviceStore treats as no saved ad
        // record.
        return get().getString(key, "");
    }
    public static void SETSAVEADSID(String key, String value) {
        get().edit().putString(key,value).apply();
    }

    public static String GETDENAME(String key) {

        return get().getString(key, "");
    }
    public static void SETDEVNAME(String key, String value) {
        get().edit().putString(key,value).apply();
    }


}
