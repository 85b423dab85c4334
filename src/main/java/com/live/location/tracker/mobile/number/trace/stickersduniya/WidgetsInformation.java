/*
 * App widget provider that leaves every framework callback to its base class.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya;

import android.appwidget.AppWidgetProvider;

public class WidgetsInformation extends AppWidgetProvider {
    public void onUpdate() {
    }
}
