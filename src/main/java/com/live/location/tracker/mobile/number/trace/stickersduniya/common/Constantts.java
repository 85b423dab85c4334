/*
 * Holds app-wide values shared through public static fields: font asset paths, string constants,
 * store URL prefixes, and mutable lists and counters. None of these are final, so any class can
 * read or replace them. GetDeveloperName is the only method; on each call it rebuilds a developer
 * list from JSON saved in the preferences file under "DEV_NAME" and returns a new list without
 * touching ArrayDeveloper.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AppsCenter;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.DevloModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.Home;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.HomeExitModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.PackNameImageClass;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Constantts {

    public static String ralewayBold = "fonts/raleway_bold.ttf";

    public static String ralewayRegular = "fonts/raleway_regular.ttf";

    /**
     * These lists start empty and are shared by reference, so an entry added by one screen is seen
     * by every other until the process ends.
     */
    public static ArrayList<HomeExitModel> HomeArrayList = new ArrayList<HomeExitModel>();
    public static ArrayList<AppsCenter> AppCenterArrayList = new ArrayList<AppsCenter>();
    public static ArrayList<HomeExitModel> ExitArrayList = new ArrayList<HomeExitModel>();
    public static ArrayList<Home> HomeApphubArrayList=new ArrayList<>();
    public static String IS_BACK_LIST = "isBackList";

    public static String IS_FIRSTIME = "IS_FIRSTIME";

    public static String App_VERSION_CODE = "app_version_code";

    public static String USER_DIALOG_UPDATE_TEXT = "user_dialog_update_text";
    public static String GOOGLE_ID = "google_id";

    /**
     * Ends in "id=", so a package name must be appended to form a store page address.
     */
    public static String PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Ends in "pub:", so a developer name is appended to build the search address.
     */
    public static String PLAYSTORE_DEVELOPER_URL = "market://search?q=pub:";

    public static String ShareAppsSortLink = "https://share.example/app";

    /**
     * Reads the JSON saved under "DEV_NAME". When nothing is saved the stored value is "", and
     * Gson returns null for empty input; that gives an empty list, as the callers call size().
     */
    public static ArrayList<DevloModel>GetDeveloperName(){
        Gson gson=new Gson();
        String developersJson=  ShPrefrencesData.GETDENAME("DEV_NAME");
        // The anonymous TypeToken subclass keeps the element type; with a plain ArrayList class,
        // Gson would fill the list with generic maps instead of DevloModel objects.
        Type type = new TypeToken<ArrayList<DevloModel>>(){}.getType();
        ArrayList<DevloModel> developers = gson.fromJson(developersJson, type);
        return developers != null ? developers : new ArrayList<DevloModel>();
    }

    public static ArrayList<DevloModel> ArrayDeveloper = new ArrayList<DevloModel>();

    /**
     * Starts at -1, which is outside every list index range.
     */
    public static int IndexMore = -1;

    public static int Count = 0;

    public static String TITLE_NAME = "TITLE_NAME";

    public static ArrayList<PackNameImageClass> packageNameImages = new ArrayList<PackNameImageClass>();

    public static int Index = -1;

    public static String DEVELOPER_NAME = "developer_name";

    public static String USER_DIALOG_URL = "user_dialog_url";

    public static String USER_DIALOG_BTN = "usr_dialog_btn";

    public static String RATE_TEXT_MESSAGE = "rate_text";

    public static String IS_PLAY_STORE = "is_play_store";

    public static String USER_DIALOG_IMG = "user_dialog_img";

    public static String IS_ADS_DIALOG = "is_ad_dialog";

    public static String ADS_DIALOG_TIME = "ad_dialog_time";

    public static String IS_RAT_DIALOG = "is_rate_dialog";

    public static String IS_USER_DIALOG = "is_user_dialog";
    public static String USER_DIALOG_TEXT = "user_dialog_text";
}
