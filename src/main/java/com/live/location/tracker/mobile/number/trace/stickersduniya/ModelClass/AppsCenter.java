package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of "app_center": a tab of the app hub, named by "name", with its apps.
 */
public class AppsCenter implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("sub_category")
    private ArrayList<SubCategory> subCategory = null;

    public String getName() {
        return name;
    }

    public ArrayList<SubCategory> getSubCategory() {
        return subCategory;
    }
}
