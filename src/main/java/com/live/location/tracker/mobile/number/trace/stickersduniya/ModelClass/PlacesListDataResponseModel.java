package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import java.io.Serializable;

/**
 * One place category of the nearby-places list: its id, the name shown and searched, and its type.
 */
public class PlacesListDataResponseModel implements Serializable {

    private String place_id;
    private String place_name;
    private String place_type;

    public PlacesListDataResponseModel(String place_id, String place_name, String place_type) {
        this.place_id = place_id;
        this.place_name = place_name;
        this.place_type = place_type;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getPlace_name() {
        return place_name;
    }

    public String getPlace_type() {
        return place_type;
    }
}
