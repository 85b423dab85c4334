/*
 * Tests the splash launch flow. It downloads the configuration, stores ad ids and flags, and must
 * start the home screen exactly once. That holds whether one answer, two answers or two failures
 * arrive. The tests either let the real request run against the rule's server or call the
 * callBackAppAds callbacks directly to force a case. Starts of Dexter's permission screen are
 * ignored when counting.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.content.Intent;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AppAdListDataRes;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.PackNameImageClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ServerRule;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.ShPrefrencesData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Dexter's permission screen: the splash starts it on the first permission request of the process. */
    private static final String DEXTER_SCREEN = "com.karumi.dexter.DexterActivity";

    @Test
    public void launchStoresTheConfigurationAndOpensHomeOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        List<Intent> started = new ArrayList<>();
        // Each poll takes the next started intent, so every start before finishing is collected,
        // except Dexter's screen.
        ServerRule.idleUntil(() -> {
            Intent next = shadow.getNextStartedActivity();
            if (next != null && !next.getComponent().getClassName().equals(DEXTER_SCREEN)) started.add(next);
            return splash.isFinishing();
        });
        // Exactly one counted start, and it must be the home screen.
        assertEquals(1, started.size());
        assertEquals(HomeScreenActivity.class.getName(), started.get(0).getComponent().getClassName());
        // Launch leaves a filled home list, IS_USER_DIALOG true, and the sd_int_lnch_app
        // interstitial stored with account type 2.
        assertFalse(Constantts.HomeArrayList.isEmpty());
        assertTrue(ShPrefrencesData.getBoolenValue(Constantts.IS_USER_DIALOG));
        assertEquals("2", AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_lnch_app").getAccount_type());
    }

    @Test
    public void twoSuccessfulAnswersKeepOnePromoListAndOpenHomeOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two success callbacks in a row act as two answers arriving; neither a second home start
        // nor duplicate promos may follow.
        splash.callBackAppAds.ResponseSuccessCallBack(ServerRule.configuration(System.getProperty("server.url")));
        splash.callBackAppAds.ResponseSuccessCallBack(ServerRule.configuration(System.getProperty("server.url")));
        List<Intent> started = new ArrayList<>();
        // Long.MAX_VALUE marks that finishing has not been seen yet; the array lets the lambda
        // change it.
        long[] end = {Long.MAX_VALUE};
        ServerRule.idleUntil(() -> {
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null && !next.getComponent().getClassName().equals(DEXTER_SCREEN)) started.add(next);
            // After finishing is first seen, polling goes on for 2000 ms more so a late second
            // start would still be caught.
            if (splash.isFinishing() && end[0] == Long.MAX_VALUE) end[0] = System.currentTimeMillis() + 2000;
            return System.currentTimeMillis() > end[0];
        });
        assertEquals(1, started.size());
        List<String> promo = new ArrayList<>();
        for (PackNameImageClass p : Constantts.packageNameImages) promo.add(p.getFullUrl());
        // Three promo entries, all distinct, so the second answer did not append another copy.
        assertEquals(3, promo.size());
        assertEquals(3, new HashSet<>(promo).size());
    }

    @Test
    public void bothRequestsFailingOpenHomeOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One exception and one error string, the two failure forms this callback accepts,
        // represent both requests failing.
        splash.callBackAppAds.ResponseFailCallBack(new java.io.IOException("Failed to connect"));
        splash.callBackAppAds.ResponseFailCallBack("500 Server Error");
        // Home is started at once after the failures, and the null next read shows it was started
        // only once.
        assertEquals(HomeScreenActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anAnswerMissingItsAdListShowsTheAlert() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppAdListDataRes answer = ServerRule.configuration(System.getProperty("server.url"));
        // Clearing the adid list makes an otherwise valid answer incomplete.
        answer.setAdid(null);
        splash.callBackAppAds.ResponseSuccessCallBack(answer);
        // The alert's text sits in the platform message view, android.R.id.message.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(splash.getString(R.string.something_went_wrong_try_agains), message.getText().toString());
    }
}
