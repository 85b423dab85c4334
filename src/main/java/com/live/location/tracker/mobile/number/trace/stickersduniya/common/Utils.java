package com.live.location.tracker.mobile.number.trace.stickersduniya.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.live.location.tracker.mobile.number.trace.stickersduniya.R;

/**
 * Checks and messages shared by the screens: network, empty text, mobile number, alerts, toast,
 * keyboard and the asset fonts of the custom text views.
 */
public class Utils {

    /**
     * True when a connected network is there. Otherwise, with showMessage, the no-network alert is
     * shown; with finishOnOk its OK button also finishes the activity.
     */
    public static boolean isNetworkAvailable(Activity activity, boolean showMessage, boolean finishOnOk) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        if (showMessage) {
            showAlertWithFinis(activity, activity.getString(R.string.app_name), activity.getString(R.string.utils_no_network), finishOnOk);
        }
        return false;
    }

    public static boolean isEmpty(String value) {
        return CheckNullOrBlank(value);
    }

    public static boolean CheckNullOrBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * True when the text is not a ten digit mobile number (the call blocker adds +91 itself).
     */
    public static boolean CheckMobileNoNullOrBlank(String mobileNo) {
        return CheckNullOrBlank(mobileNo) || !mobileNo.trim().matches("[0-9]{10}");
    }

    public static void showAlert(Activity activity, String title, String message) {
        showAlertWithFinis(activity, title, message, false);
    }

    /**
     * Alert with an OK button; with isFinish the button also finishes the activity.
     */
    public static void showAlertWithFinis(final Activity activity, String title, String message, final boolean isFinish) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFinish) {
                    activity.finish();
                }
            }
        }).show();
    }

    public static void ShowTost(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyBoard(View view, Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static Typeface SetCustomFontTypeface(String fontPath, Context context) {
        return Typeface.createFromAsset(context.getAssets(), fontPath);
    }

    public static Typeface SetCustomFont(String fontPath, Context context) {
        return SetCustomFontTypeface(fontPath, context);
    }
}
