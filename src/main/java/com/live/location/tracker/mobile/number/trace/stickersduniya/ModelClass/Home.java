package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One section of the app hub's Home tab: a title and its apps.
 */
public class Home implements Serializable {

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
