/* Stand-in for the OneSignal push SDK's OSNotificationOpenResult (not served): the tapped
   notification. */
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
}
