/* Stand-in for the OneSignal push SDK's OSNotificationPayload (not served): the launch URL a
   notification carries, null when it has none. */
package com.onesignal;

public class OSNotificationPayload {
    public String launchURL;
}
