package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import java.io.Serializable;

/**
 * Tag of the map marker: the address and the coordinates as text.
 */
public class InfoWinDataModel implements Serializable {

    private String address;
    private String lat;
    private String lng;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
