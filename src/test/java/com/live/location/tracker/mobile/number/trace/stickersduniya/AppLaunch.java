/*
 * Walks the app from launch to a number lookup. Before the test runs, ServerRule starts the local
 * server and points the server.url setting at it. next() polls the current activity until it
 * starts another activity. show() builds that activity through setup, prints its name and hands it
 * to save(), which draws the decor view into a PNG named after the shots counter. Clicks move the
 * flow from the splash screen to home, home to the menu, and the menu to the locator. The lookup
 * result arrives asynchronously, so the test waits for the details view before printing and
 * saving.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn test -Dtest=AppLaunch): with the stand-in server up, starts the
 * app as Android does (the Application, then the launcher activity) and follows it to the home
 * screen, the feature menu and a number lookup, printing each screen and saving a PNG of it under
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {

    /**
     * JUnit starts the rule before run() and stops the server afterwards, so the app's requests
     * reach a live server.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Pre-incremented in save(), so file names start at "1_" and sort in the order the screens
     * were shown.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        // Resolves the manifest's launcher activity the same way the home screen does.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = show(launch);
        Activity home = show(next(splash));
        RecyclerView apps = home.findViewById(R.id.relativev_MoreAppList);
        System.out.println("  promoted apps shown: " + apps.getAdapter().getItemCount());
        home.findViewById(R.id.img_Startbtn).performClick();
        Activity menu = show(next(home));
        menu.findViewById(R.id.txtv_NumberLocator).performClick();
        Activity locator = show(next(menu));
        ((EditText) locator.findViewById(R.id.etMobileNumSearch)).setText("9810012345");
        locator.findViewById(R.id.img_LocateButton).performClick();
        View details = locator.findViewById(R.id.ll_SearchValueDetails);
        // The lookup answer arrives from the server on its own schedule. idleUntil keeps running
        // the looper and throws if the view is not visible within 15 s.
        ServerRule.idleUntil(() -> details.getVisibility() == View.VISIBLE);
        System.out.println("  9810012345: operator "
                + ((TextView) locator.findViewById(R.id.txtv_ServiceProvider)).getText() + ", circle "
                + ((TextView) locator.findViewById(R.id.txtv_State)).getText());
        save(locator);
    }

    /** Waits for the activity to start the next screen and returns its intent. */
    private Intent next(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local variable, so a one-element array carries the intent out.
        // Because getNextStartedActivity removes the intent it returns, the value is kept rather
        // than fetched again.
        ServerRule.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private Activity show(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the component named in the intent is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed through, so its extras reach the new activity as they would on a
        // real start.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen: " + type.getSimpleName());
        save(activity);
        return activity;
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size. Bitmap.createBitmap throws if either dimension is
        // 0. The class's NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", (++shots) + "_" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
