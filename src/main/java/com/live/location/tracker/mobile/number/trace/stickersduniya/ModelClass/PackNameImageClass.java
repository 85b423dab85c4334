/*
 * Gson data holder for one package entry. A play-store marker, a download value, an image and a
 * full URL are read as Strings from their JSON keys, and one extra field is kept only in memory.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackNameImageClass implements Serializable {
    @Expose
    @SerializedName("is_play_store")
    private String isPlayStore;
    @Expose
    @SerializedName("download")
    private String download;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("full_url")
    private String fullUrl;
    private String SaveImageOffline;

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIsPlayStore() {
        return isPlayStore;
    }

    public void setIsPlayStore(String isPlayStore) {
        this.isPlayStore = isPlayStore;
    }

    public String getSaveImageOffline() {
        return SaveImageOffline;
    }

    public void setSaveImageOffline(String saveImageOffline) {
        SaveImageOffline = saveImageOffline;
    }

}
