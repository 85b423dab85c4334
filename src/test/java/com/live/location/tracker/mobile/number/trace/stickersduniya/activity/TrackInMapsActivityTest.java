/*
 * Checks the map screen opened with lat, lng and address extras. Its info window must show the
 * address, and clicking it must start a directions URL from the device's last known position to
 * the given point. Both tests run directionsFromHere and differ only in whether location
 * permission exists at launch or is granted after the first idle.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackInMapsActivityTest {

    @Test
    public void infoWindowShowsTheAddressAndOpensDirectionsFromHere() {
        directionsFromHere(true);
    }

    @Test
    public void locationGrantedInTheFirstLaunchDialogGivesDirectionsFromHere() {
        directionsFromHere(false);
    }

    /**
     * The permission is always granted after the first idle, so grantedBefore changes only the
     * path, not the final permission state.
     */
    private void directionsFromHere(boolean grantedBefore) {
        Context app = RuntimeEnvironment.getApplication();
        if (grantedBefore) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // An enabled GPS provider with last fix 19.076, 72.8777 supplies the saddr part of the
        // expected URL.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.076);
        here.setLongitude(72.8777);
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // The coordinates are passed as strings and reappear verbatim as the daddr part.
        Intent start = new Intent(app, TrackInMapsActivity.class)
                .putExtra("lat", "28.6139").putExtra("lng", "77.209").putExtra("address", "Connaught Place, New Delhi");
        TrackInMapsActivity activity = Robolectric.buildActivity(TrackInMapsActivity.class, start).setup().get();
        // Runs work posted during setup before permission is granted and the views are read.
        shadowOf(activity.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        SupportMapFragment map = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_map);
        // The info window is read as the first child of the map fragment's view.
        View window = ((ViewGroup) map.getView()).getChildAt(0);
        assertEquals("Connaught Place, New Delhi", ((TextView) window.findViewById(R.id.txtv_Address)).getText().toString());

        window.performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // saddr is the device position and daddr the extras, each written as latitude,longitude.
        assertEquals("http://maps.google.com/maps?saddr=19.076,72.8777&daddr=28.6139,77.209", directions.getDataString());
    }
}
