/*
 * Sets the model, manufacturer, brand and board through ShadowBuild, starts
 * DeviceInformationActivity and checks that each of its text views shows the matching Build value.
 * The ID, incremental version and fingerprint are not staged, so they are compared with whatever
 * Robolectric's Build already holds.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.app.Activity;
import android.os.Build;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DeviceInformationActivityTest {

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDeviceBuildFields() {
        // The shadow values are set before setup() runs, so they are in place when the screen
        // fills its views.
        ShadowBuild.setModel("Pixel 9");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setBoard("tokay");

        Activity activity = Robolectric.buildActivity(DeviceInformationActivity.class).setup().get();

        assertEquals("Pixel 9", text(activity, R.id.text_Model));
        assertEquals("Google", text(activity, R.id.txt_Manufacture));
        assertEquals("google", text(activity, R.id.txt_Brand));
        assertEquals("tokay", text(activity, R.id.txt_BOARD));
        assertEquals(Build.ID, text(activity, R.id.txt_ID));
        assertEquals(Build.VERSION.INCREMENTAL, text(activity, R.id.txt_INCREMENTAL));
        assertEquals(Build.FINGERPRINT, text(activity, R.id.txt_FINGERPRINT));
    }
}
