/*
 * Shows a fixed set of the device's build properties, read from android.os.Build, with a banner ad
 * at the bottom and an animated gift icon that opens an interstitial. onCreate inflates the
 * layout, and initt binds the views, starts the gift animation and fills the text once; nothing
 * updates the text later. Each onResume hands the "sd_int_gift_id" ad data to AllInterstitialNewAd
 * and requests the banner again, so both are set up anew whenever the screen comes back to the
 * front.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;

public class DeviceInformationActivity extends AppCompatActivity {

    private RelativeLayout relAdview;
    private ImageView imgeGifts;
    TextView textID, textManufacture, textBrand, textFINGERPRINT, textINCREMENTAL, textBOARD, textDeviceInfo, textModel;
    Activity activity;
    ImageView ibtnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        // Kept so the anonymous click listeners and ad callbacks can pass this activity to the ad
        // library.
        activity = this;
        // Must run after setContentView, because its findViewById calls search the inflated layout
        // and would return null before it.
        initt();
    }

    private void initt() {
        textBrand = (TextView) findViewById(R.id.txt_Brand);
        textINCREMENTAL = (TextView) findViewById(R.id.txt_INCREMENTAL);
        textBOARD = (TextView) findViewById(R.id.txt_BOARD);
        textDeviceInfo = (TextView) findViewById(R.id.txt_DeviceInfo);
        textModel = (TextView) findViewById(R.id.text_Model);
        ibtnBack = (ImageView) findViewById(R.id.imagebtnBack);
        imgeGifts = (ImageView) findViewById(R.id.imge_Gifts);
        textID = (TextView) findViewById(R.id.txt_ID);
        textManufacture = (TextView) findViewById(R.id.txt_Manufacture);
        textFINGERPRINT = (TextView) findViewById(R.id.txt_FINGERPRINT);
        relAdview = (RelativeLayout) findViewById(R.id.relativel_Adview);

        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        //for gift anim
        AnimationDrawable frameAnimation = (AnimationDrawable) imgeGifts.getBackground();
        frameAnimation.start();

        imgeGifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click swaps in the blast animation at once, so it plays for 700 ms before the
                // interstitial is shown.
                imgeGifts.setBackgroundResource(R.drawable.blast_anim);
                AnimationDrawable frameAnimation = (AnimationDrawable) imgeGifts.getBackground();
                frameAnimation.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The ad data is looked up by the same key that onResume uses, so the
                        // click shows the interstitial configured there.
                        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_gift_id");

                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String message) {


                                // The icon returns to the filling animation whenever the callback
                                // fires, whatever message it carries.
                                imgeGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                AnimationDrawable frameAnimation = (AnimationDrawable) imgeGifts.getBackground();
                                frameAnimation.start();

                            }
                        }, true, true);

                    }
                }, 700);
            }
        });

        // Each view gets one Build field, set once at creation; these values do not change while
        // the system runs, so nothing refreshes them.
        textDeviceInfo.setText(Build.SERIAL);
        textModel.setText(Build.MODEL);
        textID.setText(Build.ID);
        textManufacture.setText(Build.MANUFACTURER);
        textBrand.setText(Build.BRAND);
        textINCREMENTAL.setText(Build.VERSION.INCREMENTAL);
        textBOARD.setText(Build.BOARD);
        textBrand.setText(Build.BRAND);
        textFINGERPRINT.setText(Build.FINGERPRINT);

    }

    @Override
    protected void onResume() {
        // Runs on every return to the front, before super.onResume, so the gift interstitial is
        // handed to the ad library again each time.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_gift_id");

        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), true);
        super.onResume();
        ShowBottomSideBannerAds();
    }


    @Override
    public void onBackPressed() {
        // Only defers to the default back handling; the back icon also routes here.
        super.onBackPressed();
    }


    /*Display Banner Ad*/
    private void ShowBottomSideBannerAds() {

        // The banner has its own key for this screen, separate from the interstitial key.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetBanner("sd_banner_device_info_ADS_ID");

        AllBannerAds.getInstance().BannerAds(activity, admc.getAccount_type(), admc.getAddSize(), admc.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                // The container is emptied before the new view is added, so repeated onResume
                // calls leave one banner instead of stacking them.
                if (relAdview != null) {
                    relAdview.removeAllViews();
                    relAdview.addView(view);
                }
            }

            @Override
            public void callbackCallFail(String msg) {
                // On failure the message is logged and the container is cleared, so a banner from
                // an earlier resume does not linger.
                Log.e("Error banner", msg);
                if (relAdview != null)
                    relAdview.removeAllViews();
            }

            @Override
            public void callbackCallClose() {

            }

        }, admc.getAccountNo());
    }
}
