/*
 * Confirms that WidgetsInformation is declared as an app-widget provider and renders its layout.
 * The test finds the class among this package's APPWIDGET_UPDATE receivers and follows its
 * provider metadata to R.xml.widget_info. It reads that file's initialLayout attribute, then
 * creates a widget through ShadowAppWidgetManager to check the title text.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetsInformationTest {

    @Test
    public void registeredAsAppWidgetAndShowsItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo receiver = null;
        // setPackage limits the query to this app. Without GET_META_DATA, metaData would be null
        // and the getInt call below would fail.
        for (ResolveInfo ri : app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA)) {
            // receiver stays null when the class is not declared, and the assertNotNull below then
            // fails.
            if (ri.activityInfo.name.equals(WidgetsInformation.class.getName())) receiver = ri.activityInfo;
        }
        assertNotNull(receiver);
        int info = receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        assertEquals(R.xml.widget_info, info);

        XmlResourceParser parser = app.getResources().getXml(info);
        while (parser.getEventType() != XmlPullParser.START_TAG) parser.next();
        assertEquals("appwidget-provider", parser.getName());
        // Returns 0 if the attribute is missing, which fails the layout comparison.
        int layout = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        assertEquals(R.layout.widget_information, layout);

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(WidgetsInformation.class, layout);
        // getViewFor returns the view inflated for that widget id.
        View view = shadowOf(manager).getViewFor(id);
        assertNotNull(view);
        // The title must be the root's second child. Reordering the layout's children breaks this
        // cast or the text check.
        TextView title = (TextView) ((android.view.ViewGroup) view).getChildAt(1);
        assertEquals(app.getString(R.string.app_name), title.getText().toString());
    }
}
