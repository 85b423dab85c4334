/*
 * Exercises the start menu's navigation, its Back button and its gift animation. Each of eight
 * buttons must open one screen after the interstitial step, and Back must finish with RESULT_OK.
 * The gift must swap from a looping three-frame animation to a one-shot four-frame blast and back.
 * The start helper saves an interstitial configuration under sd_int_select_btn before building the
 * activity, so it is stored when setup runs. Clicked_Rate is a static counter shared across the
 * process, which is why the first test zeroes it before counting.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectStartActivityTest {

    /**
     * Only the account type varies between calls; the tests pass 2 or 0, while id and account
     * number stay fixed.
     */
    private static SelectStartActivity start(String interstitialAccountType) {
        // A real network ("2", AdMob) or none ("0"): either way the stand-in has no ad to show.
        AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_select_btn",
                "{\"account_type\":\"" + interstitialAccountType + "\",\"id\":\"int-select\",\"account_no\":\"1\"}");
        // Saving comes before the build so the configuration is already stored when setup creates
        // the activity.
        return Robolectric.buildActivity(SelectStartActivity.class).setup().get();
    }

    @Test
    public void eachButtonOpensItsScreenAfterTheInterstitialAndBackReturnsOk() {
        // Clicked_Rate is static and keeps values from earlier activities, so it is zeroed to make
        // the count below exact.
        SelectStartActivity.Clicked_Rate = 0;
        SelectStartActivity menu = start("2");
        ShadowActivity shadow = shadowOf(menu);
        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // the same index.
        int[] buttons = {R.id.txtv_NumberLocator, R.id.txtv_LiveAddress, R.id.txtv_Compass, R.id.txtv_NearbyPlaces,
                R.id.txtv_SearchHistory, R.id.txtv_CallBlocker, R.id.txtv_DeviceInfo, R.id.txtv_AppHub};
        Class<?>[] screens = {MobileNumLocationTracActivity.class, DisplayLiveAddressActivity.class,
                DisplayCompassActivity.class, Place_No_ListForActivity.class, SearchNumberHistoryActivity.class,
                BlockNumActivity.class, DeviceInformationActivity.class, ApplicationHubActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // The interstitial step runs through the main looper, so it is idled before the
            // started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // A null second read proves each click starts exactly one screen.
            assertNull(shadow.getNextStartedActivity());
            if (screens[i] == DisplayCompassActivity.class) {
                // Only the compass screen is checked for a title, passed under the TITLE_NAME key.
                assertEquals(menu.getString(R.string.title_compass), next.getStringExtra(Constantts.TITLE_NAME));
            }
        }
        // Only the number locator counts towards its rate popup.
        assertEquals(1, SelectStartActivity.Clicked_Rate);

        menu.findViewById(R.id.imagebtnBack).performClick();
        // Back sets RESULT_OK and finishes the menu.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void giftBlastsThenAsksForTheInterstitialThenFillsAgain() {
        SelectStartActivity menu = start("0");
        ImageView gift = menu.findViewById(R.id.imge_Gifts);
        AnimationDrawable idle = (AnimationDrawable) gift.getBackground();
        // Before any click the gift runs a looping three-frame animation.
        assertEquals(3, idle.getNumberOfFrames());
        assertFalse(idle.isOneShot());

        // A click swaps in a one-shot four-frame blast that is already running.
        gift.performClick();
        AnimationDrawable blast = (AnimationDrawable) gift.getBackground();
        assertEquals(4, blast.getNumberOfFrames());
        assertTrue(blast.isOneShot());
        assertTrue(blast.isRunning());

        // The interstitial is asked for once the blast has played (700 ms); its callback fills again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // At 600 ms the blast is still the background, so nothing swaps before the 700 ms mark.
        assertTrue(gift.getBackground() == blast);
        // After 750 ms in total the interstitial step has run, and a looping three-frame animation
        // is running again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        AnimationDrawable filling = (AnimationDrawable) gift.getBackground();
        assertEquals(3, filling.getNumberOfFrames());
        assertFalse(filling.isOneShot());
        assertTrue(filling.isRunning());
    }
}
