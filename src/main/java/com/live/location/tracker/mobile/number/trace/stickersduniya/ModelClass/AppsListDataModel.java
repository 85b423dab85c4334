/*
 * Gson data holder for the settings object nested in a server response. It holds developer names,
 * flags for the ad, rate and user dialogs with their text, URL, button and image, and lists of
 * home and exit entries. It also holds a play-store marker, a version code and an id. Keys absent
 * from the JSON leave their field null, and numeric-looking values such as the dialog time and
 * version code arrive as Strings, so callers handle null and do any parsing themselves.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class shape and any
 * field change makes earlier serialized copies unreadable.
 */
public class AppsListDataModel implements Serializable {

    /**
     * The home and exit lists share the element type HomeExitModel.
     */
    @Expose
    @SerializedName("home")
    private ArrayList<HomeExitModel> home = null;
    @Expose
    @SerializedName("developer_name")
    private String developerName;
    @Expose
    @SerializedName("is_ad_dialog")
    private Boolean isAdDialog;
    /**
     * Held as text, so a caller needing a number must parse it and handle a non-numeric value.
     */
    @Expose
    @SerializedName("ad_dialog_time")
    private String adDialogTime;
    @Expose
    @SerializedName("is_rate_dialog")
    private Boolean isRateDialog;
    @Expose
    @SerializedName("is_user_dialog")
    private Boolean isUserDialog;
    @Expose
    @SerializedName("user_dialog_text")
    private String userDialogText;
    @Expose
    @SerializedName("user_dialog_url")
    private String userDialogUrl;
    /**
     * Both the field and the JSON key use the "usr" spelling, unlike the other user dialog keys.
     */
    @Expose
    @SerializedName("usr_dialog_btn")
    private String usrDialogBtn;
    @Expose
    @SerializedName("rate_text")
    private String rate_text;
    @Expose
    @SerializedName("exit")
    private ArrayList<HomeExitModel> exit = null;
    @Expose
    @SerializedName("is_play_store")
    private String is_play_store;
    @Expose
    @SerializedName("user_dialog_img")
    private String user_dialog_img;
    @Expose
    @SerializedName("developer_name_second")
    private String developerNameSecond;
    /**
     * A String, so comparing it with an installed version code needs a parse first.
     */
    @Expose
    @SerializedName("app_version_code")
    private String app_version_code;
    @Expose
    @SerializedName("google_id")
    private String googleid;

    @Expose
    @SerializedName("user_dialog_update_text")
    private String userdialogupdatetext;

    public ArrayList<HomeExitModel> getHome() {
        return home;
    }

    /**
     * The setter for the "home" list is named setHomeExitModel, while its getter is getHome.
     */
    public void setHomeExitModel(ArrayList<HomeExitModel> home) {
        this.home = home;
    }

    public ArrayList<HomeExitModel> getExit() {
        return exit;
    }

    public void setExit(ArrayList<HomeExitModel> exit) {
        this.exit = exit;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public Boolean getIsAdDialog() {
        return isAdDialog;
    }

    public void setIsAdDialog(Boolean isAdDialog) {
        this.isAdDialog = isAdDialog;
    }

    public String getAdDialogTime() {
        return adDialogTime;
    }

    public void setAdDialogTime(String adDialogTime) {
        this.adDialogTime = adDialogTime;
    }

    public Boolean getIsRateDialog() {
        return isRateDialog;
    }

    public void setIsRateDialog(Boolean isRateDialog) {
        this.isRateDialog = isRateDialog;
    }

    public Boolean getIsUserDialog() {
        return isUserDialog;
    }

    public void setIsUserDialog(Boolean isUserDialog) {
        this.isUserDialog = isUserDialog;
    }

    public String getUserDialogText() {
        return userDialogText;
    }

    public void setUserDialogText(String userDialogText) {
        this.userDialogText = userDialogText;
    }

    public String getUserDialogUrl() {
        return userDialogUrl;
    }

    public void setUserDialogUrl(String userDialogUrl) {
        this.userDialogUrl = userDialogUrl;
    }

    public String getUsrDialogBtn() {
        return usrDialogBtn;
    }

    public void setUsrDialogBtn(String usrDialogBtn) {
        this.usrDialogBtn = usrDialogBtn;
    }

    public String getRate_text() {
        return rate_text;
    }

    public void setRate_text(String rate_text) {
        this.rate_text = rate_text;
    }

    public String getIs_play_store() {
        return is_play_store;
    }

    public void setIs_play_store(String is_play_store) {
        this.is_play_store = is_play_store;
    }

    public String getUser_dialog_img() {
        return user_dialog_img;
    }

    public void setUser_dialog_img(String user_dialog_img) {
        this.user_dialog_img = user_dialog_img;
    }

    public String getDeveloperNameSecond() {
        return developerNameSecond;
    }

    public void setDeveloperNameSecond(String developerNameSecond) {
        this.developerNameSecond = developerNameSecond;
    }

    public String getApp_version_code() {
        return app_version_code;
    }

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getUserdialogupdatetext() {
        return userdialogupdatetext;
    }

    public void setUserdialogupdatetext(String userdialogupdatetext) {
        this.userdialogupdatetext = userdialogupdatetext;
    }

    public String getGoogleid() {
        return googleid;
    }

    public void setGoogleid(String googleid) {
        this.googleid = googleid;
    }
}
