/* Stand-in for Google Play services' SettingsApi (not served): SUCCESS when each request has an
 * enabled framework provider, else RESOLUTION_REQUIRED with the system location settings screen. */
package com.google.android.gms.location;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        LocationManager locationManager = client.getLocationManager();
        Status status = new Status(LocationSettingsStatusCodes.SUCCESS, null);
        for (LocationRequest locationRequest : request.requests) {
            if (locationRequest.bestProvider(locationManager) == null) {
                status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            }
        }
        return new PendingResult<>(new LocationSettingsResult(status));
    }
}
