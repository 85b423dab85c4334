/* Stand-in for the Google Maps SDK's OnMapReadyCallback (not served): receives the map of getMapAsync. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
