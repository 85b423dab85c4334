/*
 * Checks the application's notification-open handler. A tap carrying a launch URL starts an
 * ACTION_VIEW intent for that URL with no explicit component. A null or empty URL starts
 * SplashActivity instead. tap() builds just the result → notification → payload chain that the
 * handler reads.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya;

import android.content.Intent;

import com.live.location.tracker.mobile.number.trace.stickersduniya.activity.SplashActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Mobile_Num_LocationTrackerTest {

    static OSNotificationOpenResult tap(String launchURL) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.launchURL = launchURL;
        return result;
    }

    @Test
    public void pushTapOpensItsLaunchUrlOrElseTheSplash() {
        Mobile_Num_LocationTracker app = (Mobile_Num_LocationTracker) RuntimeEnvironment.getApplication();
        // The handler is an inner class, so it needs the running application instance as its outer
        // object.
        Mobile_Num_LocationTracker.ExampleNotiOpenedHandler handler = app.new ExampleNotiOpenedHandler();

        handler.notificationOpened(tap("https://example.com/offer?id=7"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/offer?id=7", view.getDataString());
        assertNull(view.getComponent());

        // Null and the empty string are both treated as "no URL".
        for (String none : new String[]{null, ""}) {
            handler.notificationOpened(tap(none));
            Intent splash = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        }
        // Each tap started exactly one activity, so the queue is now empty.
        assertNull(shadowOf(app).getNextStartedActivity());

        // No installed app opens the launch URL: the tap is dropped, not a crash.
        shadowOf(app).checkActivities(true);
        handler.notificationOpened(tap("https://example.com/offer?id=7"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
