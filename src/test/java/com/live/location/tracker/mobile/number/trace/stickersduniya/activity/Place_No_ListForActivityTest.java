/*
 * Drives the nearby-places screen under Robolectric through two paths: typing filters the place
 * list, and tapping a row either toasts or starts a geo view intent at the last known position.
 * When no activity resolves that intent, the row toasts; when one does, the intent is centred on
 * the last known position. The type helper sets the query, waits for the adapter count, then
 * measures and lays out the RecyclerView so child views exist. The names helper reads the place
 * label of each laid-out child.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Place_No_ListForActivityTest {

    /** Types the query and waits for the list to show the expected number of rows. */
    private static RecyclerView type(Place_No_ListForActivity activity, String query, int rows) throws Exception {
        ((EditText) activity.findViewById(R.id.edit_Searches)).setText(query);
        RecyclerView list = activity.findViewById(R.id.revPlacesList);
        // Filtering may complete on a later looper pass, so the count is polled rather than read
        // once; a query with no matches waits for an empty adapter.
        ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        // Without a measure and layout pass the RecyclerView has no child views and getChildCount
        // stays zero; the 2000-pixel height leaves room for the rows these tests read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so this lists the visible rows in screen order, not the
        // whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtv_PlaceName)).getText().toString());
        }
        return names;
    }

    @Test
    public void filterIsCaseInsensitiveSubstringAndEmptyQueryRestoresAll() throws Exception {
        Place_No_ListForActivity activity = Robolectric.buildActivity(Place_No_ListForActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.revPlacesList);
        int all = list.getAdapter().getItemCount();
        // More than four rows are needed so the PARK filter below is shown to drop rows.
        assertTrue(all > 4);

        // The upper-case query matches Parking, Amusement park, Park and Rv park, so matching
        // ignores case and finds the query anywhere in the name.
        assertEquals(List.of("Parking", "Amusement park", "Park", "Rv park"), names(type(activity, "PARK", 4)));
        type(activity, "zzz", 0);
        // Clearing the query restores the count read before any filtering.
        type(activity, "", all);
    }

    @Test
    public void tapSearchesMapsAroundThePositionOrToastsWithoutMaps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location permission, an enabled GPS provider and a last fix of 12.5, 77.25 give the
        // activity the position that appears in the geo URI below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // With checkActivities on, starting an intent that nothing resolves throws as on a device,
        // which sends the activity into its toast branch.
        shadowOf(app).checkActivities(true);

        Place_No_ListForActivity activity = Robolectric.buildActivity(Place_No_ListForActivity.class).setup().get();
        RecyclerView list = type(activity, "cafe", 1);

        list.getChildAt(0).performClick();
        // No maps activity is registered yet, so the first tap starts nothing and only shows the
        // install message.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.please_install_google_map), ShadowToast.getTextOfLatestToast());

        // Registering an activity with a VIEW, DEFAULT, geo filter under this package makes the
        // same intent resolvable for the second tap.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, geo);

        list.getChildAt(0).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("com.google.android.apps.maps", search.getPackage());
        // The URI is geo:latitude,longitude?q=name, so 12.5, 77.25 and the row Cafe, found by the
        // query cafe, give this string.
        assertEquals("geo:12.5,77.25?q=Cafe", search.getDataString());
    }
}
