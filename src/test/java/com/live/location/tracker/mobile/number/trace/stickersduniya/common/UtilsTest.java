/*
 * Checks the Utils string checks and network check. isEmpty treats null and whitespace as empty,
 * and CheckNullOrBlank is true for an empty string. CheckMobileNoNullOrBlank is true for anything
 * that is not ten digits after trimming. isNetworkAvailable returns true silently when connected;
 * when disconnected it shows the no-network alert, whose OK button finishes the activity.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void emptyAndMobileNumberChecks() {
        assertTrue(Utils.isEmpty(null));
        assertTrue(Utils.isEmpty(" \t "));
        assertFalse(Utils.isEmpty(" a "));
        assertTrue(Utils.CheckNullOrBlank(""));
        assertFalse(Utils.CheckNullOrBlank("0"));
        // Each value breaks a different rule: null, empty, blank, nine digits, eleven digits, a
        // dash, and +91 with too few digits; it is also the assertion message, so a failure names
        // it.
        for (String bad : new String[]{null, "", "   ", "987654321", "98765432100", "98765-4321", "+919876543"}) {
            assertTrue(bad, Utils.CheckMobileNoNullOrBlank(bad));
        }
        assertFalse(Utils.CheckMobileNoNullOrBlank("9876543210"));
        // Spaces around ten digits are accepted.
        assertFalse(Utils.CheckMobileNoNullOrBlank(" 9876543210 "));
    }

    @Test
    public void noNetworkShowsTheAppsMessageAndOkFinishes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Robolectric begins with a connected network, so true comes back and no dialog is shown.
        assertTrue(Utils.isNetworkAvailable(activity, true, true));
        assertNull(ShadowDialog.getLatestDialog());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network is made the active one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Utils.isNetworkAvailable(activity, true, true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.utils_no_network),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Showing the alert does not finish the activity; the positive button does, once the
        // looper has run the click.
        assertFalse(activity.isFinishing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
