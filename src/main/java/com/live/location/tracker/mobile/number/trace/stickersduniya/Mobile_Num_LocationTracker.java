/*
 * Application subclass that sets up process-wide services and exposes itself through a static
 * field. The constructor and onCreate both store the instance, and attachBaseContext installs
 * MultiDex before anything else runs. onCreate then starts crash reporting, registers the job
 * creator and configures push notifications with a handler that opens a link or the splash screen.
 * Last, it installs a StrictMode VM policy, except in the ad network's process.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;
import com.facebook.ads.AudienceNetworkAds;
import com.live.location.tracker.mobile.number.trace.stickersduniya.activity.SplashActivity;
import com.live.location.tracker.mobile.number.trace.stickersduniya.cronjob.OpenJobInterface;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

public class Mobile_Num_LocationTracker extends Application {

    private static final String TAG = "Mobile_Num_LocationTracker";
    /**
     * Assigned in the constructor, so it is non-null as soon as the framework creates the
     * application, before onCreate runs.
     */
    public static Mobile_Num_LocationTracker application;

    public Mobile_Num_LocationTracker() {
        application = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes in secondary dex files can load before onCreate
        // touches the libraries below.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        application = this;

        JobManager.create(this).addJobCreator(new OpenJobInterface());

        // Turns off the GCM-based job API, so the job manager schedules through its other back
        // ends.
        JobConfig.setApiEnabled(JobApi.GCM, false);

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new ExampleNotiOpenedHandler())
                .autoPromptLocation(false)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // The ad library creates this Application in its own process as well. Returning here skips
        // only the StrictMode step there; everything above still runs in that process.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }

        // The builder has no detections enabled, so the installed policy turns on no VM checks.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Returns the stored instance. If none exists yet it constructs one directly, and the
     * constructor assigns the field.
     */
    public static Context getAppContext() {
        if (application == null) {
            application = new Mobile_Num_LocationTracker();
        }
        return application;
    }

    public static Mobile_Num_LocationTracker getApp() {
        if (application == null) {
            application = new Mobile_Num_LocationTracker();
        }
        return application;
    }

    /**
     * Declared as an inner class, so the startActivity call in the link branch runs on the
     * enclosing Application.
     */
    public class ExampleNotiOpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            String launchURL = result.notification.payload.launchURL;
            Log.e("launchURL","0------->"+launchURL);
            // A missing or empty launch URL falls through to reopening the splash screen.
            if (launchURL != null && !(launchURL.equalsIgnoreCase(""))) {
                Log.d("", "Launch URL: " + launchURL);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(launchURL));
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
                    // Application context rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    activityNotFoundException.printStackTrace();
                }
            }else {
                Log.e("is Call Selection", "yese");
                Intent newIntent = new Intent(Mobile_Num_LocationTracker.application, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                Mobile_Num_LocationTracker.application.startActivity(newIntent);
            }

        }
    }

}
