package com.live.location.tracker.mobile.number.trace.stickersduniya.cronjob;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.ShPrefrencesData;

import java.util.concurrent.TimeUnit;

/**
 * Timed ad: scheduled by timeForAd() to run once, ADS_DIALOG_TIME minutes later. The ads wrapper
 * shows an interstitial only on an Activity, so the job opens OpenAdActivity, which shows the
 * "sd_int_job_ADS_ID" interstitial and closes.
 */
public class OpenAdJob extends Job {

    public static final String TAG = "open_ad_job";

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        Log.e("OnJob", "run " + params.getId());
        try {
            Intent intent = new Intent(getContext(), OpenAdActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return Result.FAILURE;
        }
        return Result.SUCCESS;
    }

    /**
     * Schedules the job when IS_ADS_DIALOG is set, replacing one already waiting. ADS_DIALOG_TIME
     * is text from the server; a value that is not a positive whole number schedules nothing.
     */
    public static void timeForAd() {
        if (!ShPrefrencesData.getBoolenValue(Constantts.IS_ADS_DIALOG)) {
            Log.e("OnJob", "ads dialog off");
            return;
        }
        try {
            long adDialogMinutes = Long.parseLong(ShPrefrencesData.getStringName(Constantts.ADS_DIALOG_TIME).trim());
            int jobId = new JobRequest.Builder(TAG)
                    .setExact(TimeUnit.MINUTES.toMillis(adDialogMinutes))
                    .setUpdateCurrent(true)
                    .build()
                    .schedule();
            Log.e("OnJob", "scheduled " + jobId + " in " + adDialogMinutes + " min");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
