/*
 * Checks that the splash screen leaves already-installed promoted apps out of the home list, the
 * exit list and the package image list. The test installs one package through the package-manager
 * shadow and clears the three static lists in Constantts. It then runs the splash until it
 * finishes and compares what remains by package.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.content.pm.PackageInfo;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ServerRule;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.HomeExitModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.PackNameImageClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityRulesTest {

    /**
     * Applied around each test; the splash here gets its configuration through it, since no server
     * is set in the test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Reduces each entry to its app URL, which holds a bare package name here, so the lists
     * compare by package.
     */
    private static List<String> packages(List<HomeExitModel> apps) {
        List<String> names = new ArrayList<>();
        for (HomeExitModel app : apps) names.add(app.getAppUrl());
        return names;
    }

    @Test
    public void installedPromotedAppsAreLeftOut() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.stub.compasspro";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // The lists are static and may hold entries from earlier tests, so they are emptied and
        // the results reflect this launch alone.
        Constantts.HomeArrayList.clear();
        Constantts.ExitArrayList.clear();
        Constantts.packageNameImages.clear();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Finishing is the cue that the splash has handled its configuration and filled the lists.
        ServerRule.idleUntil(splash::isFinishing);

        // compasspro is absent from the remaining three, so the installed package was filtered out
        // of both lists.
        List<String> rest = Arrays.asList("com.example.stub.speedmeter", "com.example.stub.callertalker", "com.example.stub.routefinder");
        assertEquals(rest, packages(Constantts.HomeArrayList));
        assertEquals(rest, packages(Constantts.ExitArrayList));
        // package_data: the full store address, less its 46-character prefix, is the package compared
        List<String> promo = new ArrayList<>();
        for (PackNameImageClass p : Constantts.packageNameImages) promo.add(p.getFullUrl());
        // The image list holds PLAYSTORE_URL plus a package, and only speedmeter and callertalker
        // remain.
        assertEquals(Arrays.asList(Constantts.PLAYSTORE_URL + "com.example.stub.speedmeter",
                Constantts.PLAYSTORE_URL + "com.example.stub.callertalker"), promo);
    }
}
