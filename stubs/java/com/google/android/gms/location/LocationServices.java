/* Stand-in for Google Play services' LocationServices (the Play services app is not to be had): its
 * fused location and settings APIs, answered through the framework's LocationManager. */
package com.google.android.gms.location;

public final class LocationServices {

    /** The token passed to GoogleApiClient.Builder.addApi. */
    public static final Object API = "LocationServices.API";

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static final SettingsApi SettingsApi = new SettingsApi();
}
