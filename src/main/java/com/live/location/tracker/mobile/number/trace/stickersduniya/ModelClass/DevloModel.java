package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of "dev_data": a developer (publisher) name for the store's "more apps" search. The
 * list is kept in preferences as Gson JSON under the same key.
 */
public class DevloModel implements Serializable {

    @Expose
    @SerializedName("dev_name")
    private String devName;

    public String getDevName() {
        return devName;
    }
}
