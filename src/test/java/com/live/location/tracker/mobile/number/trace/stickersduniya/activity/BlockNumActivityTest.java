/*
 * Drives BlockNumActivity's add, list and delete flow and its contact picker. alertOk reads the
 * latest alert's message, presses OK and idles, so each step's alert is closed before the next
 * click. list() measures and lays out the RecyclerView so its rows exist as children to count.
 * Contacts is registered under ContactsContract.AUTHORITY, so the activity's phone query for a
 * picked contact reaches it.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.SQLiteBlockedDBHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlockNumActivityTest {

    /** Contacts provider holding contact 7 with one phone number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The cursor takes its columns from the caller's projection. addRow throws
         * IllegalArgumentException unless that projection has exactly two columns, which the raw
         * and formatted numbers fill in order.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only a selection text exactly equal to "contact_id = 7" returns the row. Any other
            // selection gets an empty cursor.
            if (selection.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = 7")) cursor.addRow(new Object[]{"+919812345678", "98123 45678"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Message of the latest alert; presses its OK. */
    static String alertOk() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_BlockNum);
        // Zero specs mean UNSPECIFIED. Laying the list out at 1000 × 1000 attaches its visible
        // rows as children.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        return rv;
    }

    @Test
    public void addListAndDeleteWithAlerts() {
        BlockNumActivity activity = Robolectric.buildActivity(BlockNumActivity.class).setup().get();
        EditText number = activity.findViewById(R.id.contact_num);

        activity.findViewById(R.id.btn_Done).performClick();
        // Done with an empty field raises the invalid-number alert.
        assertEquals(activity.getString(R.string.alert_enter_valid_mobile_no), alertOk());

        number.setText("9876543210");
        activity.findViewById(R.id.btn_Done).performClick();
        // A valid number is saved and confirmed by an alert, and the field is cleared for the next
        // entry.
        assertEquals(activity.getString(R.string.mobile_no), alertOk());
        assertEquals("", number.getText().toString());
        RecyclerView rv = list(activity);
        assertEquals(1, rv.getChildCount());
        // The ten digits are stored with a "+91" prefix, so "9876543210" is listed as
        // "+919876543210".
        assertEquals("+919876543210", ((TextView) rv.getChildAt(0).findViewById(R.id.txtv_PlaceName)).getText().toString());

        number.setText("9876543210");
        activity.findViewById(R.id.btn_Done).performClick();
        // Entering the same number again raises the duplicate alert and leaves the database with
        // one row.
        assertEquals(activity.getString(R.string.this_mobile_no), alertOk());
        assertEquals(1, new SQLiteBlockedDBHandler(activity).getAll().size());

        rv.getChildAt(0).findViewById(R.id.img_Delete).performClick();
        // The delete icon removes the number from the database and from the list after a fresh
        // layout.
        assertTrue(new SQLiteBlockedDBHandler(activity).getAll().isEmpty());
        assertEquals(0, list(activity).getChildCount());
    }

    @Test
    public void pickFromContactsFillsTheNumber() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        BlockNumActivity activity = Robolectric.buildActivity(BlockNumActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Granting read-contacts before the click lets it go straight to the picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        activity.findViewById(R.id.from_contacts).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        // Delivers the picker's result with contact 7's URI, as Android would after the user picks
        // that contact.
        shadow.receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)));
        shadowOf(Looper.getMainLooper()).idle();
        // The field receives the number without the "+91" prefix: "+919812345678" becomes
        // "9812345678".
        assertEquals("9812345678", ((EditText) activity.findViewById(R.id.contact_num)).getText().toString());
    }
}
