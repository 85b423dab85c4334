package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One promoted app of data.home or data.exit. app_url holds the package name, which the callers
 * append to the store URL and compare with installed packages.
 */
public class HomeExitModel implements Serializable {

    @Expose
    @SerializedName("app_name")
    private String appName;
    @Expose
    @SerializedName("app_url")
    private String appUrl;
    @Expose
    @SerializedName("app_img")
    private String appImg;

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppImg() {
        return appImg;
    }
}
