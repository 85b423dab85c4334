package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.content.Intent;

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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void launchStoresTheConfigurationAndOpensHomeOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        List<Intent> started = new ArrayList<>();
        ServerRule.idleUntil(() -> {
            Intent next = shadow.getNextStartedActivity();
            if (next != null) started.add(next);
            return splash.isFinishing();
        });
        assertEquals(1, started.size());
        assertEquals(HomeScreenActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertFalse(Constantts.HomeArrayList.isEmpty());
        assertTrue(ShPrefrencesData.getBoolenValue(Constantts.IS_USER_DIALOG));
        assertEquals("2", AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_lnch_app").getAccount_type());
    }
}
