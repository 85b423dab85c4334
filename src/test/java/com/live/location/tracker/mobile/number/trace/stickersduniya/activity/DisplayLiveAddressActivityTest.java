/*
 * Tests DisplayLiveAddressActivity from permission to shown address. A resume while the location
 * permission is still denied must not ask again, and once it is granted the screen starts
 * locating. It polls for a GPS fix only while in the foreground, then fills in the coordinates and
 * a reverse-geocoded address, and its location button opens a geo link. AddressAtGeocoder replaces
 * Geocoder for the whole class, so the address is predictable and the thread that asked for it is
 * recorded.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DisplayLiveAddressActivityTest.AddressAtGeocoder.class)
public class DisplayLiveAddressActivityTest {

    /** Answers a reverse lookup with an address naming the coordinates it was asked for. */
    @Implements(Geocoder.class)
    public static class AddressAtGeocoder {
        /**
         * Thread of the latest lookup, set by getFromLocation. The test reads it to show the
         * lookup ran off the main thread; it is static so the test can reach it without the shadow
         * instance.
         */
        static Thread thread;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            thread = Thread.currentThread();
            // The first line embeds the coordinates asked for, so 12.5 and 77.6 give "Plot
            // 12.5/77.6" and the test can tell which fix was looked up; max is ignored and one
            // address is always returned.
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Plot " + lat + "/" + lng);
            address.setLocality("Bengaluru");
            address.setAdminArea("Karnataka");
            address.setCountryName("India");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void fixArrivingLaterShowsCoordinatesAddressAndOpensGeoLink() throws Exception {
        ShadowLocationManager locations = shadowOf((LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        // GPS is enabled so the activity has a provider to request updates from.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        ActivityController<DisplayLiveAddressActivity> screen = Robolectric.buildActivity(DisplayLiveAddressActivity.class).setup();
        DisplayLiveAddressActivity activity = screen.get();
        // Denied: coming back to the screen does not ask again at once; granted later, it locates.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        screen.pause().resume();
        // assertSame compares identity, so any new permission request, even for the same
        // permissions, would fail here.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The resume after the grant is what lets the screen start locating; with no fix yet the
        // latitude shows the not-available text.
        screen.pause().resume();
        TextView latitude = activity.findViewById(R.id.txt_Latitude);
        assertEquals(activity.getString(R.string.not_available), latitude.getText().toString());

        // No fix yet: the screen polls again every 700 ms until one comes, but not while away.
        screen.pause();
        // Counts the GPS requests at pause. Seven idle seconds would allow ten polls at 700 ms,
        // yet the count must stay unchanged.
        int requests = locations.getLocationRequests(LocationManager.GPS_PROVIDER).size();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(requests, locations.getLocationRequests(LocationManager.GPS_PROVIDER).size());
        screen.resume();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.6);
        locations.simulateLocation(fix);
        // The fix is handled asynchronously, so the test idles until the latitude view shows 12.5
        // instead of asserting at once.
        ServerRule.idleUntil(() -> latitude.getText().toString().equals("12.5"));
        // The geocoder must have run on a thread other than the main looper's.
        assertNotSame(activity.getMainLooper().getThread(), AddressAtGeocoder.thread);
        assertEquals("77.6", ((TextView) activity.findViewById(R.id.txt_Longitude)).getText().toString());
        assertEquals("Plot 12.5/77.6", ((TextView) activity.findViewById(R.id.txt_Address)).getText().toString());
        assertEquals("Bengaluru", ((TextView) activity.findViewById(R.id.txt_City)).getText().toString());
        assertEquals("Karnataka", ((TextView) activity.findViewById(R.id.txtv_State)).getText().toString());
        assertEquals("India", ((TextView) activity.findViewById(R.id.txt_Country)).getText().toString());

        activity.findViewById(R.id.imgv_CurrentLocation).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Both coordinates are written with six decimal places, so 12.5 becomes 12.500000.
        assertEquals("geo:12.500000,77.600000", map.getDataString());
    }
}
