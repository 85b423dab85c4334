/* Stand-in for the Google Maps SDK's BitmapDescriptor (not served): a marker icon, here the hue of
 * the default marker (no map renderer draws it). */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
