/* Stand-in for Google Play services' LocationRequest (not served): the interval and priority of a
 * request, turned into a framework provider choice (high accuracy asks for a fine provider). */
package com.google.android.gms.location;

import android.location.Criteria;
import android.location.LocationManager;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;
    private int priority;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** There are no other clients' updates to share here, so this changes nothing. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** The enabled framework provider that best serves this request, or null when none is on. */
    String bestProvider(LocationManager locationManager) {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(priority == PRIORITY_HIGH_ACCURACY ? Criteria.ACCURACY_FINE : Criteria.ACCURACY_COARSE);
        return locationManager.getBestProvider(criteria, true);
    }
}
