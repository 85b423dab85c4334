/*
 * Hosts one interstitial in a bare Activity: onCreate starts loading it, and a Runnable posted for
 * LOAD_WAIT_MILLIS later asks the wrapper to display it, finishing the activity from the wrapper's
 * callback.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.cronjob;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;

/**
 * Opened by OpenAdJob: requests the "sd_int_job_ADS_ID" interstitial, gives it LOAD_WAIT_MILLIS
 * to load, shows it and closes when the wrapper reports back (ad closed, or nothing to show).
 */
public class OpenAdActivity extends Activity {

    private static final long LOAD_WAIT_MILLIS = 3000;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // Final, so the delayed Runnable displays the same ad unit that was just requested for
        // loading.
        final AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_job_ADS_ID");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may already be closing after the wait; in that case the Runnable
                // stops without displaying anything.
                if (activity.isFinishing()) {
                    return;
                }
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                    @Override
                    public void callbackCall(String message) {
                        Log.e("is Suc==>", message);
                        // The activity closes whenever the wrapper calls back, whatever message it
                        // reports.
                        finish();
                    }
                }, true, false);
            }
        }, LOAD_WAIT_MILLIS);
    }
}
