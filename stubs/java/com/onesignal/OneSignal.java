/* Stand-in for the OneSignal push SDK's OneSignal (not served): the startInit builder only keeps
   the settings it is given; init() makes them the current ones. No push service is reached. */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    private static Builder currentBuilder;

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        Context context;
        NotificationOpenedHandler notificationOpenedHandler;
        boolean promptLocation;
        OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
        boolean unsubscribeWhenNotificationsAreDisabled;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * The handler given here is never called in this stub, whereas the OneSignal SDK calls it
         * when the user opens a notification.
         */
        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            notificationOpenedHandler = handler;
            return this;
        }

        public Builder autoPromptLocation(boolean enable) {
            promptLocation = enable;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            currentBuilder = this;
        }
    }
}
