/* Stand-in for the OneSignal push SDK's OSNotification (not served): holds the payload. */
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
