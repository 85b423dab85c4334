/* Stand-in for the Google Maps SDK's CameraUpdate (not served): a new target, and a new zoom when
 * one is given, applied to the current camera position. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition.Builder().target(target).zoom(zoom != null ? zoom : current.zoom).build();
    }
}
