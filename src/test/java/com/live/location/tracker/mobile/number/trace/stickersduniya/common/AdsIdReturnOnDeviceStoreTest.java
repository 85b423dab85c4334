/*
 * Checks how ad ids are stored and read per placement key. With nothing stored, each getter
 * returns its default model. JSON saved with SaveAdsId is parsed back into account type, id,
 * account number and size, which the check helper compares in one call.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.common;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdsIdReturnOnDeviceStoreTest {

    private static void check(AdsDataModelClass ad, String type, String id, String accountNo, String size) {
        assertEquals(type, ad.getAccount_type());
        assertEquals(id, ad.getId());
        assertEquals(accountNo, ad.getAccountNo());
        assertEquals(size, ad.getAddSize());
    }

    @Test
    public void nothingStoredGivesTheDefaults() {
        // Every default has account type 0 and an empty account number; banner and native banner
        // default to size 1, interstitial and native ads to a null size.
        check(AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_home"), "0", "ca-app-pub-3940256099942544/1033173712", "", null);
        check(AdsIdReturnOnDeviceStore.GetBanner("sd_banner_hdr_home"), "0", "ca-app-pub-3940256099942544/6300978111", "", "1");
        check(AdsIdReturnOnDeviceStore.GetNativeAds("sd_native_exit"), "0", "IMG_16_9_LINK#YOUR_PLACEMENT_ID", "", null);
        check(AdsIdReturnOnDeviceStore.Getnativebanner("sd_native_banner"), "0", "YOUR_PLACEMENT_ID", "", "1");
    }

    @Test
    public void storedIdsAreParsedBack() {
        // account_type, id, account_no and add_size map to the four checked fields; key and
        // add_type are present but not checked.
        AdsIdReturnOnDeviceStore.SaveAdsId("sd_banner_hdr_home",
                "{\"key\":\"sd_banner_hdr_home\",\"add_type\":\"Banner\",\"account_type\":\"1\",\"id\":\"FB_ID\",\"account_no\":\"2\",\"add_size\":\"3\"}");
        AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_home",
                "{\"key\":\"sd_int_home\",\"add_type\":\"Interstitial\",\"account_type\":\"3\",\"id\":\"NEXT_ID\",\"account_no\":\"1\"}");
        check(AdsIdReturnOnDeviceStore.GetBanner("sd_banner_hdr_home"), "1", "FB_ID", "2", "3");
        // An interstitial saved without add_size reads back a null size.
        check(AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_home"), "3", "NEXT_ID", "1", null);
        // another key keeps its default
        assertEquals("0", AdsIdReturnOnDeviceStore.GetNativeAds("sd_native_exit").getAccount_type());
    }
}
