/*
 * Screens extend this class to share one progress dialog handle; each show first hides the
 * previous dialog, so at most one is open, and hiding twice is harmless.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: one progress dialog per screen, shown while a request runs.
 */
public class BaseScreenActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void ShowProgressDialog(Activity activity, String message) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        // Back does not dismiss it, so hideProgressDialog must be called when the request ends.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
