/* Stand-in for Google Play services' FusedLocationProviderApi (not served): the last location and the
 * updates come from the framework's LocationManager. Callers hold the location permission. */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    /** The newest last known location of the enabled providers, or null when none has one. */
    @SuppressLint("MissingPermission")
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager locationManager = client.getLocationManager();
        Location last = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return last;
    }

    /**
     * Updates from the provider that best serves the request, delivered on the main thread; a new
     * request for the same listener replaces its earlier one. With no provider on, nothing is
     * registered; the settings check then asks for one to be turned on.
     */
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        LocationManager locationManager = client.getLocationManager();
        String provider = request.bestProvider(locationManager);
        if (provider == null) {
            return;
        }
        android.location.LocationListener forward = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        };
        locationManager.requestLocationUpdates(provider, request.interval, 0, forward, Looper.getMainLooper());
        client.setLocationUpdates(listener, forward);
    }
}
