/* Stand-in for the Google Maps SDK's Marker (not served): a marker on the stand-in GoogleMap; its
 * info window is shown by that map. */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {

    private final MarkerOptions options;
    private final GoogleMap map;
    private Object tag;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options, GoogleMap map) {
        this.options = options;
        this.map = map;
    }

    public String getTitle() {
        return options.title;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
