/*
 * Runs five ad wrappers (interstitial, banner, native, rewarded and native banner) through each
 * account type and checks that every request ends in exactly one callback with the expected text.
 * Each callback appends a "type:..." entry to the shared heard list. idle() then drains the main
 * looper so that work the wrappers posted has run before the assertions read the list.
 * countPerType groups the entries by their type prefix for the tests that issue several calls per
 * type. The wrappers come from getInstance, so every iteration of a test reuses them.
 */
package com.bellenor.adsdemo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.NativeAdLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wrapper picks the network by account type: "1" Facebook, "2" AdMob, "3" Appnext, else none.
 * The stand-in networks never fill, so every call must end in its callback, once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsWrapperTest {

    /**
     * "0" and "9" match no network and so take the fallback branch. Tests compare heard.get(i)
     * with TYPES[i], so the order of this array is also the expected order of callbacks.
     */
    private static final String[] TYPES = {"0", "1", "2", "3", "9"};
    private Activity activity;
    /** Every callback heard, "type:kind:message", in order. */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so every test begins with a
        // fresh, resumed activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including tasks queued while it runs. Without
        // this, callbacks the wrappers post to the main thread would not have arrived when the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts entries by the text before the first colon. For example, ["2:fail:3", "2:fail:3",
     * "9:fail:x"] gives {2=2, 9=1}. A type with no entries is absent and maps to null, so
     * comparing it with Integer.valueOf(2) fails the assertion rather than throwing.
     */
    private Map<String, Integer> countPerType() {
        Map<String, Integer> counts = new HashMap<>();
        for (String h : heard) {
            // Type strings contain no colon, so the first colon always ends the type exactly.
            String type = h.substring(0, h.indexOf(':'));
            counts.put(type, counts.containsKey(type) ? counts.get(type) + 1 : 1);
        }
        return counts;
    }

    @Test
    public void interstitialDisplayCallsBackOnceForEveryAccountType() {
        AllInterstitialNewAd ads = AllInterstitialNewAd.getInstance();
        for (final String type : TYPES) {
            // Asks for a load before display and idles so that any load attempt settles first.
            // Display then sees the wrapper in its not-loaded state.
            ads.AllInterstitialNewAd(activity, type, "int-" + type, "1", true);
            idle();
            ads.displayInterstitial(activity, type, "int-" + type, "1", new AllInterstitialNewAd.MyCallback() {
                @Override
                public void callbackCall(String message) {
                    // The wrapper's message itself ends with the type, so a full entry reads, for
                    // example, "3:Interstitial not loaded 3".
                    heard.add(type + ":" + message);
                }
            }, true, true);
            idle();
        }
        // Nothing was filled, so no loading dialog and each caller moves on at once with the type named.
        assertEquals(TYPES.length, heard.size());
        for (int i = 0; i < TYPES.length; i++) {
            assertEquals(TYPES[i] + ":Interstitial not loaded " + TYPES[i], heard.get(i));
        }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void bannerReportsFailOncePerCallEvenWhenSlotsLoadTogether() {
        for (final String type : TYPES) {
            // Two requests per type go out back to back with no idle in between, so both are
            // pending together. The single idle below lets every request finish.
            for (int slot = 0; slot < 2; slot++) {
                AllBannerAds.getInstance().BannerAds(activity, type, "2", "banner-" + type, new AllBannerAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(View bannerView) {
                        heard.add(type + ":success");
                    }

                    @Override
                    public void callbackCallFail(String errorString) {
                        heard.add(type + ":fail:" + errorString);
                    }

                    @Override
                    public void callbackCallClose() {
                        heard.add(type + ":close");
                    }
                }, "1");
            }
        }
        idle();
        for (String type : TYPES) {
            // Exactly two entries per type shows that the two slots' failures neither merged nor
            // doubled.
            assertEquals(Integer.valueOf(2), countPerType().get(type));
        }
        // The fallback text is the label, a run of spaces, then the type. The exact spacing is
        // part of what is asserted.
        assertTrue(heard.contains("0:fail:Banner Ads      0"));
        assertTrue(heard.contains("9:fail:Banner Ads      9"));
        // AdMob's error code comes through as text: 3 is "no fill".
        assertTrue(heard.contains("2:fail:3"));
        // Every entry must be a failure; no success or close may appear for any type.
        for (String h : heard) {
            assertTrue(h, h.contains(":fail:"));
        }
    }

    @Test
    public void nativeLoadThenDisplayReportsFailForEveryNetworkAndLeavesContainersEmpty() {
        // One container per network, reused for all types, so the final child count sums over
        // every attempt.
        NativeAdLayout fb = new NativeAdLayout(activity);
        FrameLayout google = new FrameLayout(activity);
        NativeAdView appNext = new NativeAdView(activity);
        for (final String type : TYPES) {
            AllNativeAdsFirstLoadDisplayAds.MyCallback callback = new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallSuccess(String message) {
                    heard.add(type + ":success:" + message);
                }

                @Override
                public void callbackCallFail(String errorString) {
                    heard.add(type + ":fail:" + errorString);
                }

                @Override
                public void callbackCallClose() {
                    heard.add(type + ":close");
                }
            };
            // Load and display run with the same id and callback. The display must then report
            // not-loaded as the latest entry for that type.
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, type, "native-" + type, callback, "1");
            idle();
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, type, "native-" + type, callback, fb, google, appNext);
            idle();
            assertEquals(type + ":fail:Nativ Ads not loaded      " + type, heard.get(heard.size() - 1));
        }
        for (String type : TYPES) {
            // Two entries per type: one from the load request and one from the display call.
            assertEquals(Integer.valueOf(2), countPerType().get(type));
        }
        assertTrue(heard.contains("0:fail:Nativ Ads      0"));
        assertTrue(heard.contains("2:fail:3"));
        // No failed load or display added a view to any of the three containers.
        assertEquals(0, fb.getChildCount() + google.getChildCount() + appNext.getChildCount());
    }

    @Test
    public void rewardedEndsOnceWithTheDialogGoneEvenWhenTwoNetworksAreAsked() {
        // The rewarded wrapper takes its account type as an int, not a string.
        int[] types = {0, 1, 2, 3, 9};
        for (final int type : types) {
            AllRewardedAd.getInstance().RewardedVideoAd(activity, type, "rewarded-" + type, new AllRewardedAd.MyCallback() {
                @Override
                public void callbackCallSuccess(boolean isReward) {
                    heard.add(type + ":success");
                }

                @Override
                public void callbackCallFail(String errorString) {
                    heard.add(type + ":fail:" + errorString);
                }

                @Override
                public void callbackCallClose() {
                    heard.add(type + ":close");
                }
            }, "");
            idle();
            // A dialog must have been created during the request, and it must no longer be showing
            // once the callback has run.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertFalse(dialog.isShowing());
        }
        // Type 1 asks Facebook and AdMob; only the first answer reaches the caller.
        assertEquals(types.length, heard.size());
        assertEquals("0:fail:no Ads", heard.get(0));
        assertEquals("2:fail:3", heard.get(2));
        assertEquals("9:fail:no Ads", heard.get(4));
        // For types 1 and 3 the failure text comes from the network SDK, so only the prefix is
        // checked.
        assertTrue(heard.get(1).startsWith("1:fail:") && heard.get(3).startsWith("3:fail:"));
    }

    @Test
    public void nativeBannerAsksFacebookOnlyForTypeOne() {
        NativeAdLayout layout = new NativeAdLayout(activity);
        for (final String type : TYPES) {
            // The first string is the flag "2" and the second is the account type; the argument
            // order differs from the other wrappers.
            AllNativBanner.getInstance().FbNativBanner(activity, "2", type, "nb-" + type, layout, new AllNativBanner.MyCallback() {
                @Override
                public void callbackCallSuccess(String message) {
                    heard.add(type + ":success");
                }

                @Override
                public void callbackCallFail(String errorString) {
                    heard.add(type + ":fail:" + errorString);
                }

                @Override
                public void callbackCallClose() {
                    heard.add(type + ":close");
                }
            });
            idle();
        }
        assertEquals(TYPES.length, heard.size());
        for (int i = 0; i < TYPES.length; i++) {
            String type = TYPES[i];
            if (type.equals("1")) {
                // Type 1's text comes from the network and must not be the wrapper's own fallback
                // label.
                assertTrue(heard.get(i), heard.get(i).startsWith("1:fail:"));
                assertFalse(heard.get(i).contains("Fb Nativ Banner Ads"));
            } else {
                assertEquals(type + ":fail:Fb Nativ Banner Ads      " + type, heard.get(i));
            }
        }
        // The shared layout got no child from any of the five attempts.
        assertEquals(0, layout.getChildCount());
    }
}
