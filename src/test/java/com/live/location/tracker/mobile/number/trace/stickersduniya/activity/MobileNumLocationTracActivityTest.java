/*
 * Tests MobileNumLocationTracActivity's number lookup. A number is typed or picked from contacts,
 * and pressing locate leads either to an alert or to a details panel with the state and operator.
 * A successful lookup is saved to the local SQLite store and can open TrackInMapsActivity with
 * coordinates. search() drives one lookup and waits for whichever outcome appears, returning the
 * alert text, or null when the panel showed. Lookups finish asynchronously, so each step waits
 * with ServerRule.idleUntil.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ServerRule;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.SQLiteDbHandler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MobileNumLocationTracActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    private MobileNumLocationTracActivity activity;

    @Before
    public void setUp() {
        // Static, so it is reset before the activity is built to keep a value from another test
        // from carrying over.
        SelectStartActivity.Clicked_Rate = 0;
        activity = Robolectric.buildActivity(MobileNumLocationTracActivity.class).setup().get();
    }

    /** Message of the app's alert (Utils.showAlert) on top, or null while none is showing. */
    static String alertText() {
        // Only a showing AlertDialog counts, so a dismissed alert or another kind of dialog yields
        // null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing()
                ? ((TextView) d.findViewById(android.R.id.message)).getText().toString() : null;
    }

    private String search(String number) throws Exception {
        // Reset so an alert left by an earlier search is not read as this one's.
        ShadowDialog.reset();
        ((EditText) activity.findViewById(R.id.etMobileNumSearch)).setText(number);
        activity.findViewById(R.id.img_LocateButton).performClick();
        // Waits for either outcome: an alert, or the details panel becoming visible.
        ServerRule.idleUntil(() -> alertText() != null
                || activity.findViewById(R.id.ll_SearchValueDetails).getVisibility() == View.VISIBLE);
        return alertText();
    }

    @Test
    public void pickedNumberIsLookedUpShownSavedAndTrackedOnMap() throws Exception {
        assertEquals("Please Enter Valid Mobile Number", search("  "));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Any query on the phone data URI gets this one-row cursor: column 0 returns an
        // international number and every other column a spaced local form; close does nothing, so
        // the fake survives being closed.
        shadowOf(activity.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return column == 0 ? "+919810012345" : "098100 12345";
            }

            @Override
            public void close() {
            }
        });
        activity.findViewById(R.id.img_ContactsOpen).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result is a contact URI. The activity then reads the numbers from the fake
        // cursor and must reduce them to the ten digits 9810012345.
        shadow.receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)));
        shadowOf(activity.getMainLooper()).idle();
        EditText field = activity.findViewById(R.id.etMobileNumSearch);
        assertEquals("9810012345", field.getText().toString());

        ShadowDialog.reset();
        activity.findViewById(R.id.img_LocateButton).performClick();
        ServerRule.idleUntil(() -> activity.findViewById(R.id.ll_SearchValueDetails).getVisibility() == View.VISIBLE);
        assertEquals("+919810012345", ((TextView) activity.findViewById(R.id.txt_MobileNum)).getText().toString());
        assertEquals("Delhi NCR", ((TextView) activity.findViewById(R.id.txtv_State)).getText().toString());
        assertEquals("Airtel", ((TextView) activity.findViewById(R.id.txtv_ServiceProvider)).getText().toString());
        // Exactly one row is saved, holding the bare ten-digit number even though the details show
        // it with +91.
        assertEquals(1, new SQLiteDbHandler(activity).getAll().size());
        assertEquals("9810012345", new SQLiteDbHandler(activity).getAll().get(0).getMobilenumber());

        activity.findViewById(R.id.img_TrackOnMapBtn).performClick();
        // The map activity starts after background work, so the test idles until something has
        // been started; peek leaves the intent in the queue.
        ServerRule.idleUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent map = shadow.getNextStartedActivity();
        assertEquals(TrackInMapsActivity.class.getName(), map.getComponent().getClassName());
        // The coordinates travel as string extras and are parsed back for comparison.
        assertEquals(28.6139, Double.parseDouble(map.getStringExtra("lat")), 1e-9);
        assertEquals(77.2090, Double.parseDouble(map.getStringExtra("lng")), 1e-9);
        assertTrue(map.hasExtra("address"));
    }

    @Test
    public void invalidAndUnknownNumbersGetTheLookupErrorAlertAndAreNotSaved() throws Exception {
        String alert = activity.getString(R.string.valid_mobile_number);
        // Too few digits and an unknown ten-digit number both get the valid_mobile_number alert,
        // leave the panel hidden and save nothing.
        assertEquals(alert, search("12345"));
        assertEquals(alert, search("6000000000"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_SearchValueDetails).getVisibility());
        assertTrue(new SQLiteDbHandler(activity).getAll().isEmpty());
    }
}
