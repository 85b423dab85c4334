/*
 * Gson data holder for one sub-category item. Names, ids for the item, its category and mapp, an
 * icon, two banner values and an app link are read as Strings, and two active flags are read as
 * Integers. One extra boolean, CheckInstallOrNot, has no JSON binding and is set by callers
 * through its setter. Keys absent from the JSON leave the String and Integer fields null.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubCategory implements Serializable {

    private boolean CheckInstallOrNot;
    @Expose
    @SerializedName("icon")
    private String icon;
    /**
     * Separate from str_banner below: "banner_image" and "str_banner" are distinct JSON keys, read
     * through getBannerimage and getStr_banner.
     */
    @Expose
    @SerializedName("banner_image")
    private String banner_image;
    @Expose
    @SerializedName("str_name")
    private String str_name;
    @Expose
    @SerializedName("subcat_id")
    private String str_subcatId;
    @Expose
    @SerializedName("cat_id")
    private String str_catId;
    @Expose
    @SerializedName("mapp_id")
    private String str_mappId;
    @Expose
    @SerializedName("str_banner")
    private String str_banner;
    @Expose
    @SerializedName("app_link")
    private String str_appLink;
    /**
     * Boxed, so a missing "is_active" key gives null, and unboxing it to an int would then throw.
     */
    @Expose
    @SerializedName("is_active")
    private Integer int_isActive;
    /**
     * The JSON key "image_active" fills this field, read through getInt_imhActive, and it is
     * nullable like int_isActive.
     */
    @Expose
    @SerializedName("image_active")
    private Integer int_imhActive;

    public String getBannerimage() {
        return banner_image;
    }

    public void setBannerimage(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getStr_subcatId() {
        return str_subcatId;
    }

    public void setStr_subcatId(String str_subcatId) {
        this.str_subcatId = str_subcatId;
    }

    public String getStr_catId() {
        return str_catId;
    }

    public void setStr_catId(String str_catId) {
        this.str_catId = str_catId;
    }

    public String getStr_mappId() {
        return str_mappId;
    }

    public void setStr_mappId(String str_mappId) {
        this.str_mappId = str_mappId;
    }

    public String geticon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getStr_banner() {
        return str_banner;
    }

    public void setStr_banner(String str_banner) {
        this.str_banner = str_banner;
    }

    public String getStr_appLink() {
        return str_appLink;
    }

    public void setStr_appLink(String str_appLink) {
        this.str_appLink = str_appLink;
    }

    public String getStr_name() {
        return str_name;
    }

    public void setStr_name(String str_name) {
        this.str_name = str_name;
    }

    public Integer getInt_isActive() {
        return int_isActive;
    }

    public void setInt_isActive(Integer int_isActive) {
        this.int_isActive = int_isActive;
    }

    public Integer getInt_imhActive() {
        return int_imhActive;
    }

    public void setInt_imhActive(Integer int_imhActive) {
        this.int_imhActive = int_imhActive;
    }

    public boolean isCheckInstallOrNot() {
        return CheckInstallOrNot;
    }

    public void setCheckInstallOrNot(boolean CheckInstallOrNot) {
        this.CheckInstallOrNot = CheckInstallOrNot;
    }

}
