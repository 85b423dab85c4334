/*
 * Tests HomeScreenActivity: the promoted-app grid, the rate and share buttons, the rotating
 * developer-page link, the configurable user dialog, the back-press popup and exit dialog, the
 * smiley rating offered when the start menu returns, and location permission handling. The screen
 * reads its inputs from static lists and fields in Constantts and from ShPrefrencesData, so setUp
 * clears that shared state and each test stages its data before calling home(). home() builds the
 * activity and drains pending main-looper work and started intents, so nextView sees only intents
 * caused by the test's own actions. ServerRule.idleUntil waits on work that finishes
 * asynchronously.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hsalf.smilerating.SmileRating;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.HomeExitModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ServerRule;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.ShPrefrencesData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    private static final String STORE = Constantts.PLAYSTORE_URL;
    /**
     * This app's own store page: the store base with this package name appended, which rate,
     * update and positive-rating actions are expected to open.
     */
    private static final String OWN_PAGE = STORE + "com.live.location.tracker.mobile.number.trace.stickersduniya";

    @Before
    public void setUp() {
        // These are static and outlive a test, so staged apps would leak into later tests without
        // clearing; IndexMore -1 makes the developer rotation start from the first name.
        Constantts.HomeArrayList.clear();
        Constantts.ExitArrayList.clear();
        Constantts.IndexMore = -1;
        Constantts.DEVELOPER_NAME = "developer_name";
    }

    /**
     * Each package p becomes an entry named "App " plus p with app_url p, so "com.example.two"
     * gives name "App com.example.two".
     */
    private static ArrayList<HomeExitModel> apps(String... packages) {
        ArrayList<HomeExitModel> list = new ArrayList<>();
        for (String p : packages) {
            list.add(new Gson().fromJson("{\"app_name\":\"App " + p + "\",\"app_url\":\"" + p + "\"}", HomeExitModel.class));
        }
        return list;
    }

    private static HomeScreenActivity home() {
        // setup() runs create, start and resume; idle(0) then runs main-looper tasks that are
        // already due.
        HomeScreenActivity activity = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        idle(0);
        // the location permission request, when not granted, is a started activity too
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        return activity;
    }

    private static void idle(long millis) {
        // idleFor advances the paused main looper's clock by the given millis and runs everything
        // due by then; 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String nextView(Activity activity) {
        // Pops the next started intent and requires a VIEW action; if nothing was started, the
        // null intent throws NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getDataString();
    }

    /** Lays out a view of a popup the way its window would, so touches land where they are drawn. */
    private static View laidOut(View view) {
        // Exactly 1080 wide and at most 1920 tall, a phone-sized area; unlaid, the view has zero
        // size and the touch points computed from it would all be 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Test
    public void promotedAppsRateAndShare() {
        // The apps are staged before home() so the grid built during setup sees them.
        Constantts.HomeArrayList.addAll(apps("com.example.one", "com.example.two"));
        HomeScreenActivity activity = home();
        RecyclerView grid = activity.findViewById(R.id.relativev_MoreAppList);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtv_NoappAvilable).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        // The holder exists because setup laid out the grid; position 1 is the second app, whose
        // click must open its store page.
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(1);
        assertEquals("App com.example.two", ((TextView) second.itemView.findViewById(R.id.txtAppsName)).getText().toString());
        second.itemView.performClick();
        assertEquals(STORE + "com.example.two", nextView(activity));

        activity.findViewById(R.id.img_Ratebtn).performClick();
        assertEquals(OWN_PAGE, nextView(activity));

        activity.findViewById(R.id.img_ShareAppbtn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.message_to_share) + "\n\n" + Constantts.ShareAppsSortLink,
                send.getStringExtra(Intent.EXTRA_TEXT));

        // No app takes the store links: the taps open nothing and do not crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        second.itemView.performClick();
        activity.findViewById(R.id.img_Ratebtn).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // With an empty list, a new home screen shows the no-apps text instead of the grid.
        Constantts.HomeArrayList.clear();
        HomeScreenActivity empty = home();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtv_NoappAvilable).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.relativev_MoreAppList).getVisibility());
    }

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPromoCardReusedForAnAppWithoutImageDropsTheIconItShowed() throws Exception {
        // The first app's app_img points at an icon under the base URL from the server.url system
        // property, while the second app has no image.
        Constantts.HomeArrayList.add(new Gson().fromJson("{\"app_name\":\"App one\",\"app_url\":\"com.example.one\",\"app_img\":\""
                + System.getProperty("server.url") + "images/icon_red.png\"}", HomeExitModel.class));
        Constantts.HomeArrayList.addAll(apps("com.example.two"));
        HomeScreenActivity activity = home();
        RecyclerView grid = activity.findViewById(R.id.relativev_MoreAppList);
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        ImageView logo = first.itemView.findViewById(R.id.imgAppsLogo);
        // Waits until the icon is loaded, so the rebind below hits a card that shows one.
        ServerRule.idleUntil(() -> logo.getDrawable() != null);
        ((RecyclerView.Adapter) grid.getAdapter()).onBindViewHolder(first, 1);
        // After the same holder is rebound to position 1, as RecyclerView does when it reuses a
        // card, the icon of the earlier app must be gone within 500 ms, not left over.
        idle(500);
        assertNull(logo.getDrawable());
    }

    @Test
    public void moreAppsRotatesThroughTheSavedDeveloperNames() {
        HomeScreenActivity activity = home();
        View moreApps = activity.findViewById(R.id.img_MoreAppsbtn);
        // Developer page base; each click appends a developer name to it.
        String pub = Constantts.PLAYSTORE_DEVELOPER_URL;

        // Nothing saved (the splash never got the configuration): the app's own developer page.
        moreApps.performClick();
        assertEquals(pub + activity.getString(R.string.developer_name), nextView(activity));

        String[] names = {"Dev A", "Dev B", "Dev C"};
        // For n names saved as a JSON array of dev_name objects, n+1 clicks must cycle through
        // them and wrap, so with n=2 the clicks open Dev A, Dev B, Dev A.
        for (int n = 1; n <= names.length; n++) {
            StringBuilder json = new StringBuilder("[");
            for (int i = 0; i < n; i++) {
                json.append(i > 0 ? "," : "").append("{\"dev_name\":\"").append(names[i]).append("\"}");
            }
            ShPrefrencesData.SETDEVNAME("DEV_NAME", json.append("]").toString());
            // Resetting the index makes each round start from the first name.
            Constantts.IndexMore = -1;
            for (int click = 0; click <= n; click++) {
                moreApps.performClick();
                assertEquals("N=" + n + " click " + click, pub + names[click % n], nextView(activity));
            }
        }
    }

    @Test
    public void userDialogShowsUpdateOrLinkAndItsButtonOpensIt() {
        // All dialog settings go into preferences before the screen is built.
        ShPrefrencesData.setBoolenValue(Constantts.IS_USER_DIALOG, true);
        ShPrefrencesData.SetStringName(Constantts.USER_DIALOG_IMG, "");
        ShPrefrencesData.SetStringName(Constantts.USER_DIALOG_TEXT, "Try our video");
        ShPrefrencesData.SetStringName(Constantts.USER_DIALOG_UPDATE_TEXT, "New version");
        ShPrefrencesData.SetStringName(Constantts.USER_DIALOG_BTN, "Watch");
        ShPrefrencesData.SetStringName(Constantts.USER_DIALOG_URL, "https://video.example/watch?v=1");

        // A stored version code other than this build's "1": the update dialog for this app.
        ShPrefrencesData.SetStringName(Constantts.App_VERSION_CODE, "2");
        HomeScreenActivity activity = home();
        // The dialog appears after a delay, so the looper is advanced 500 ms before looking for
        // it.
        idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.tv_Desc)).getText().toString());
        TextView button = dialog.findViewById(R.id.txtv_Download);
        // In the update case the description uses the update text and the button reads Update, so
        // USER_DIALOG_TEXT and USER_DIALOG_BTN are not shown.
        assertEquals("Update", button.getText().toString());
        button.performClick();
        // The button dismisses the dialog as well as opening the page.
        assertFalse(dialog.isShowing());
        assertEquals(OWN_PAGE, nextView(activity));

        // Same version, IS_PLAY_STORE "0": the configured link.
        ShPrefrencesData.SetStringName(Constantts.App_VERSION_CODE, "1");
        ShPrefrencesData.SetStringName(Constantts.IS_PLAY_STORE, "0");
        activity = home();
        idle(500);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Try our video", ((TextView) dialog.findViewById(R.id.tv_Desc)).getText().toString());
        button = dialog.findViewById(R.id.txtv_Download);
        assertEquals("Watch", button.getText().toString());
        button.performClick();
        assertEquals("https://video.example/watch?v=1", nextView(activity));

        // A store link to an app already installed: no dialog.
        ShPrefrencesData.SetStringName(Constantts.IS_PLAY_STORE, "1");
        ShPrefrencesData.SetStringName(Constantts.USER_DIALOG_URL, STORE + "com.example.installed");
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        // Registering the package makes it count as installed, which must suppress the dialog for
        // a store link to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Reset so that a null latest dialog proves this home screen showed none.
        ShadowDialog.reset();
        home();
        idle(500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsTrendingAppsThenTheExitDialog() {
        Constantts.ExitArrayList.addAll(apps("com.example.exit1", "com.example.exit2", "com.example.exit3"));
        HomeScreenActivity activity = home();
        ShadowActivity shadow = shadowOf(activity);

        // The first back shows a popup listing the apps in ExitArrayList; the second back shows
        // the exit dialog over it.
        activity.onBackPressed();
        PopupWindow trending = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(trending.isShowing());
        RecyclerView list = trending.getContentView().findViewById(R.id.rev_MoreAppListExit);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());

        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.ibtn_RateApps).performClick();
        assertEquals(OWN_PAGE, nextView(activity));
        // No closes both the dialog and the popup and leaves the activity running, so the next
        // back starts the sequence over.
        exit.findViewById(R.id.ibtn_No).performClick();
        assertFalse(exit.isShowing());
        assertFalse(trending.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        activity.onBackPressed();
        // Yes starts the launcher, a MAIN intent with the HOME category, and finishes the
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ibtn_Yes).performClick();
        Intent launcher = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startOpensTheMenuAndItsReturnOffersTheSmileyRating() {
        HomeScreenActivity activity = home();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.img_Startbtn).performClick();
        // The menu opens after a delay, so the looper is advanced one second.
        idle(1000);
        ShadowActivity.IntentForResult menu = shadow.getNextStartedActivityForResult();
        assertEquals(SelectStartActivity.class.getName(), menu.intent.getComponent().getClassName());
        // The same intent is also in the plain started-activity queue; taking it here clears it so
        // later nextView calls do not see it.
        assertSame(menu.intent, shadow.getNextStartedActivity());

        // IS_RAT_DIALOG not set: coming back offers nothing.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup recorded just before lets the next check show that no new popup appeared.
        shadow.receiveResult(menu.intent, Activity.RESULT_OK, null);
        idle(250);
        assertSame(before, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        ShPrefrencesData.setBoolenValue(Constantts.IS_RAT_DIALOG, true);
        // Each face gets a fresh result and a fresh rating popup: TERRIBLE and BAD show a
        // thank-you toast and open nothing, and the other three open this app's store page.
        for (int face : Arrays.asList(SmileRating.TERRIBLE, SmileRating.BAD, SmileRating.OKAY, SmileRating.GOOD, SmileRating.GREAT)) {
            ShadowToast.reset();
            shadow.receiveResult(menu.intent, Activity.RESULT_OK, null);
            idle(250);
            PopupWindow rate = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(rate.isShowing());
            View smileys = laidOut(rate.getContentView()).findViewById(R.id.rating_View);
            // The face constant is used as a slot index among five equal slots across the bar, and
            // the touch aims at the slot's centre, halfway down.
            float x = smileys.getWidth() * (face + 0.5f) / 5, y = smileys.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            // A down and an up 50 ms later at the same point make one tap.
            smileys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            smileys.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            if (face == SmileRating.TERRIBLE || face == SmileRating.BAD) {
                assertEquals("Thanks for review", ShadowToast.getTextOfLatestToast());
                assertNull(shadow.getNextStartedActivity());
                // After a low rating the popup is closed with its No button, whereas higher
                // ratings must leave it closed on their own.
                rate.getContentView().findViewById(R.id.txt_No).performClick();
            } else {
                assertEquals("face " + face, OWN_PAGE, nextView(activity));
                assertNull(ShadowToast.getTextOfLatestToast());
            }
            assertFalse(rate.isShowing());
        }
    }

    @Test
    public void grantedLocationGivesTheLastFixAndAsksForUpdates() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.61);
        fix.setLongitude(77.21);
        fix.setTime(System.currentTimeMillis());
        // A recent last-known GPS fix, so the screen has one to read once allowed.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // Not granted yet: the home screen asks for it.
        HomeScreenActivity activity = home();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission, no location listener is registered.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());

        // Only the fine permission is granted; a new home screen then registers a GPS listener.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = home();
        assertFalse(shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        // The last fix is kept in the screen's location field (nothing else shows it).
        Field location = HomeScreenActivity.class.getDeclaredField("location");
        // The field is private, so it is read by reflection; the name must match the activity's
        // field.
        location.setAccessible(true);
        Location last = (Location) location.get(activity);
        assertNotNull(last);
        assertEquals(28.61, last.getLatitude(), 1e-9);
    }
}
