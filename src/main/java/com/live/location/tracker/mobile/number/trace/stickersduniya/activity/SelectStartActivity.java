/*
 * Runs the feature menu screen. onCreate wires the back button, the eight feature buttons and the
 * animated gift image; onResume preloads the menu interstitial, then loads the header banner and
 * the native ad. A feature tap and a gift tap both go through the ads wrapper's
 * displayInterstitial, and the screen acts only from the wrapper's callback, which opens the
 * tapped screen or restarts the gift animation. Clicked_Rate is static state shared with
 * MobileNumLocationTracActivity.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.appnext.nativeads.NativeAdView;
import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.facebook.ads.NativeAdLayout;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;

/**
 * Feature menu opened by the home screen's Start. Each button opens its feature screen after the
 * "sd_int_select_btn" interstitial; Back returns RESULT_OK so the home screen can offer the rate
 * popup.
 */
public class SelectStartActivity extends BaseScreenActivity {

    /**
     * Counts the openings of the number locator. MobileNumLocationTracActivity shows its rate popup
     * when this reaches 4 and sets it back to 0.
     */
    public static int Clicked_Rate = 0;

    /**
     * Set to this in onCreate so the anonymous listeners and ad callbacks can pass the screen as
     * their Activity.
     */
    private Activity activity;
    private ImageView imgbtnBack, imge_Gifts;
    private RelativeLayout rel_Adview;
    private View llMainSelection;
    private NativeAdLayout FbNativeAdLayout;
    private FrameLayout GoogleNativeAdLayout;
    private NativeAdView appNextNativAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_start);
        activity = this;
        initComponents();
    }

    private void initComponents() {
        imgbtnBack = (ImageView) findViewById(R.id.imagebtnBack);
        imge_Gifts = (ImageView) findViewById(R.id.imge_Gifts);
        rel_Adview = (RelativeLayout) findViewById(R.id.relAdview);

        llMainSelection = findViewById(R.id.llMainSelection);
        // The three native ad containers sit inside llMainSelection; loadnative hands all of them
        // to the wrapper, and llMainSelection's visibility shows or hides the whole block.
        FbNativeAdLayout = llMainSelection.findViewById(R.id.native_ad_container);
        GoogleNativeAdLayout = llMainSelection.findViewById(R.id.fl_adplaceholder);
        appNextNativAds = llMainSelection.findViewById(R.id.appNextNativAds);

        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button goes through onBackPressed, so it also returns
                // RESULT_OK.
                onBackPressed();
            }
        });

        // All eight feature buttons share OnClickSelect, which branches on the view id in
        // OpenSelectedScreen.
        findViewById(R.id.txtv_NumberLocator).setOnClickListener(OnClickSelect);
        findViewById(R.id.txtv_LiveAddress).setOnClickListener(OnClickSelect);
        findViewById(R.id.txtv_Compass).setOnClickListener(OnClickSelect);
        findViewById(R.id.txtv_NearbyPlaces).setOnClickListener(OnClickSelect);
        findViewById(R.id.txtv_SearchHistory).setOnClickListener(OnClickSelect);
        findViewById(R.id.txtv_CallBlocker).setOnClickListener(OnClickSelect);
        findViewById(R.id.txtv_DeviceInfo).setOnClickListener(OnClickSelect);
        findViewById(R.id.txtv_AppHub).setOnClickListener(OnClickSelect);

        //for gift anim
        AnimationDrawable frameAnimation = (AnimationDrawable) imge_Gifts.getBackground();
        // The cast requires imge_Gifts's layout background to be an AnimationDrawable; any other
        // drawable throws ClassCastException here in onCreate.
        frameAnimation.start();
        imge_Gifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting blast_anim replaces the looping gift frames, so getBackground must be
                // read again before starting the new animation.
                imge_Gifts.setBackgroundResource(R.drawable.blast_anim);
                AnimationDrawable frameAnimation = (AnimationDrawable) imge_Gifts.getBackground();
                frameAnimation.start();
                // Show the interstitial once the blast animation has played
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_select_btn");
                        // The gift uses the same interstitial unit as the feature buttons; here
                        // the callback opens no screen.
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String data) {
                                Log.e("is Suc==>", data);
                                // Once the wrapper calls back, the filling frames are set and
                                // restarted so the gift loops again for the next tap.
                                imge_Gifts.setBackgroundResource(R.drawable.animation_list_filling);
                                AnimationDrawable frameAnimation = (AnimationDrawable) imge_Gifts.getBackground();
                                frameAnimation.start();
                            }
                        }, true, true);
                    }
                }, 700);
            }
        });
    }

    /**
     * One listener serves every feature button. The screen is opened from the ad callback whatever
     * it reports, so a button leads on whether or not an ad was shown.
     */
    private View.OnClickListener OnClickSelect = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The id is copied into a final local because the callback runs later and must still
            // know which button was tapped.
            final int id = v.getId();
            AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_select_btn");
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                @Override
                public void callbackCall(String message) {
                    Log.e("is Suc==>", message);
                    OpenSelectedScreen(id);
                }
            }, true, true);
        }
    };

    /**
     * Maps a tapped view id to its screen; an id not listed leaves intent null, and nothing is
     * started.
     */
    private void OpenSelectedScreen(int id) {
        Intent intent = null;
        if (id == R.id.txtv_NumberLocator) {
            // Counted before the screen opens: with Clicked_Rate at 3, this open makes it 4, so
            // the locator shows its rate popup and sets it back to 0.
            Clicked_Rate += 1;
            intent = new Intent(activity, MobileNumLocationTracActivity.class);
        } else if (id == R.id.txtv_LiveAddress) {
            intent = new Intent(activity, DisplayLiveAddressActivity.class);
        } else if (id == R.id.txtv_Compass) {
            intent = new Intent(activity, DisplayCompassActivity.class);
            // Of the screens opened here, the compass is the one that receives a title through
            // Constantts.TITLE_NAME.
            intent.putExtra(Constantts.TITLE_NAME, getString(R.string.title_compass));
        } else if (id == R.id.txtv_NearbyPlaces) {
            intent = new Intent(activity, Place_No_ListForActivity.class);
        } else if (id == R.id.txtv_SearchHistory) {
            intent = new Intent(activity, SearchNumberHistoryActivity.class);
        } else if (id == R.id.txtv_CallBlocker) {
            intent = new Intent(activity, BlockNumActivity.class);
        } else if (id == R.id.txtv_DeviceInfo) {
            intent = new Intent(activity, DeviceInformationActivity.class);
        } else if (id == R.id.txtv_AppHub) {
            intent = new Intent(activity, ApplicationHubActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        // The interstitial is preloaded on every resume, so it is ready for the next button.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_select_btn");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), true);
        super.onResume();
        LoadBannersAds();
        // Displays the "sd_native_select" native ad that the home screen preloads.
        loadnative();
    }

    /**
     * Each success empties the header before adding the new view, so repeated resumes never stack
     * banners; a failure empties it so no old banner stays.
     */
    private void LoadBannersAds() {
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetBanner("sd_banner_hdr_select");
        AllBannerAds.getInstance().BannerAds(activity, admc.getAccount_type(), admc.getAddSize(), admc.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                if (rel_Adview != null) {
                    rel_Adview.removeAllViews();
                    rel_Adview.addView(view);
                }
            }

            @Override
            public void callbackCallFail(String msg) {
                Log.e("Error banner", msg);
                if (rel_Adview != null) {
                    rel_Adview.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {

            }
        }, admc.getAccountNo());
    }

    private void loadnative() {
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetNativeAds("sd_native_select");
        // The wrapper gets FbNativeAdLayout, GoogleNativeAdLayout and appNextNativAds together;
        // llMainSelection follows the outcome, visible on success and gone on failure or close.
        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, admc.getAccount_type(), admc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
            @Override
            public void callbackCallSuccess(String message) {
                Log.e("Display Nativ Ads==>", "" + message);
                llMainSelection.setVisibility(View.VISIBLE);
            }

            @Override
            public void callbackCallFail(String message) {
                Log.e("Display Nativ Ads==>", "" + message);
                llMainSelection.setVisibility(View.GONE);
            }

            @Override
            public void callbackCallClose() {
                llMainSelection.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");
            }
        }, FbNativeAdLayout, GoogleNativeAdLayout, appNextNativAds);
    }

    /**
     * RESULT_OK tells the home screen the menu was left by Back, so it may offer the rate popup.
     */
    @Override
    public void onBackPressed() {
        // setResult has to come before super.onBackPressed, which finishes the activity; a result
        // set after that would not reach the home screen.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
