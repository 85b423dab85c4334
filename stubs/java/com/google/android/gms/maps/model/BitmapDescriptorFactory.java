/* Stand-in for the Google Maps SDK's BitmapDescriptorFactory (not served): makes marker icons. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    /** The default marker pin in the given hue (0 to 360 degrees on the colour wheel). */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
