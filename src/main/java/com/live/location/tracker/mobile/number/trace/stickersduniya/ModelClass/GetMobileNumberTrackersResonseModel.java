package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the number lookup: the number, its circle (state), operator and the circle's
 * coordinates. error is 1 when the number was rejected; lat and lon are boxed, so a missing key
 * gives null.
 */
public class GetMobileNumberTrackersResonseModel implements Serializable {

    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("circle")
    private String circleCode;
    @Expose
    @SerializedName("operator")
    private String operator;
    @Expose
    @SerializedName("lat")
    private Double lat;
    @Expose
    @SerializedName("lon")
    private Double lon;
    @Expose
    @SerializedName("error")
    private Integer error;

    public String getMobile() {
        return mobile;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public String getOperator() {
        return operator;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public Integer getError() {
        return error;
    }
}
