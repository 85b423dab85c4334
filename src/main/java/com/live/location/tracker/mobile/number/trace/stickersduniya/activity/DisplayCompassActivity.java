/*
 * Shows a compass image that turns with the device's orientation sensor, a title taken from the
 * launching intent, a bottom banner ad and a gift icon that opens an interstitial. onResume
 * registers the activity for the orientation sensor at game rate and onPause unregisters it, so
 * readings arrive only while the screen is in front. Each reading in onSensorChanged animates the
 * image from the last angle, kept in current_Degree, to the new one. One click listener serves
 * both the back and gift icons and chooses by view id.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;

public class DisplayCompassActivity extends BaseScreenActivity implements SensorEventListener {

    private TextView txtv_Title;
    private ImageView imgbtnBack;
    private ImageView img_Compass;
    private ImageView imge_Gifts;

    /**
     * The angle the image was last left at, starting at 0 with north up. It is never wrapped, so
     * after several full turns it can lie outside -360..360; only its difference to the new target
     * matters.
     */
    private float current_Degree = 0f;
    private RelativeLayout rel_Adview;
    private Activity activity;
    private SensorManager mSensor_Manager;

    @Override
    @SuppressLint("MissingPermission")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        activity = this;
        imge_Gifts = (ImageView) findViewById(R.id.imagev_Gifts);
        // Fetched once here and used by onResume to register and by onPause to unregister.
        mSensor_Manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        imgbtnBack = (ImageView) findViewById(R.id.imagebtnBack);
        rel_Adview = (RelativeLayout) findViewById(R.id.relativel_Adview);
        txtv_Title = (TextView) findViewById(R.id.txtv_Title);
        img_Compass = (ImageView) findViewById(R.id.imagev_Compass);
        // Both icons share the OnClick listener, which tells them apart by id.
        imge_Gifts.setOnClickListener(OnClick);
        imgbtnBack.setOnClickListener(OnClick);
        //for gift anim
        AnimationDrawable frameAnimation = (AnimationDrawable) imge_Gifts.getBackground();
        frameAnimation.start();
        Intent intent = getIntent();
        if (intent != null) {
            // The title is whatever the launcher put under Constantts.TITLE_NAME.
            String title_name = intent.getStringExtra(Constantts.TITLE_NAME);
            txtv_Title.setText(title_name);
        }

    }

    private View.OnClickListener OnClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks from any other view id fall through and do nothing.
            int id = v.getId();
            if (id == R.id.imagebtnBack) {
                onBackPressed();
            }  else if(id == R.id.imagev_Gifts) {
                imge_Gifts.setBackgroundResource(R.drawable.blast_anim);
                AnimationDrawable frameAnimation = (AnimationDrawable) imge_Gifts.getBackground();
                frameAnimation.start();

                // The interstitial is shown straight after the blast starts, with no delay, and
                // the filling animation returns only when its callback fires.
                AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_gift_id");
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                    @Override
                    public void callbackCall(String message) {

                        Log.e("is Suc==>", message);
                        imge_Gifts.clearAnimation();
                        imge_Gifts.setBackgroundResource(R.drawable.animation_list_filling);
                        AnimationDrawable frameAnimation = (AnimationDrawable) imge_Gifts.getBackground();
                        frameAnimation.start();

                    }
                }, true, true);
            }  
        }
    };

    @Override
    protected void onResume() {
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_gift_id");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), true);

        if (mSensor_Manager != null) {
            // For TYPE_ORIENTATION, values[0] is the azimuth in degrees from 0 to 360, with 0
            // meaning north.
            Sensor mCompass = mSensor_Manager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            mSensor_Manager.registerListener(this, mCompass, SensorManager.SENSOR_DELAY_GAME);
        }
        super.onResume();
        DisplayBottomSideBannerAds();
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int acc) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Rounds to whole degrees; for example, 89.6 becomes 90.
        float degree = Math.round(sensorEvent.values[0]);
        Log.e("degree", degree + "");
        // The image turns by the negative azimuth so its north mark stays on north; a heading of
        // 90 (east) rotates it to -90. Pivot is the image centre.
        // It takes the short way round: from 359 to 1 degree it turns two degrees, not almost a
        // full turn.
        float to_Degree = -degree;
        while (to_Degree - current_Degree > 180) to_Degree -= 360;
        while (to_Degree - current_Degree < -180) to_Degree += 360;
        // For example, with current 0, a reading of 350 gives -350, which the loop lifts to 10, so
        // the image turns 10 degrees instead of 350.
        RotateAnimation animation = new RotateAnimation(current_Degree, to_Degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The turn lasts 210 ms. fillAfter keeps the image at the end angle, since the rotation is
        // only an animation and the view would otherwise snap back to 0.
        animation.setDuration(210);
        animation.setFillAfter(true);
        img_Compass.startAnimation(animation);
        // The next animation starts from this target. A reading that arrives before 210 ms have
        // passed therefore starts from the stored target, not from the angle shown mid-turn.
        current_Degree = to_Degree;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no readings are delivered while the screen
        // is paused.
        mSensor_Manager.unregisterListener(this);
    }

    private void DisplayBottomSideBannerAds() {
        // The banner is looked up under the compass key; success and failure are handled as on the
        // other screens, emptying the container first.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetBanner("sd_banner_compass_ADS_ID");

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
                if (rel_Adview != null)
                    rel_Adview.removeAllViews();
            }

            @Override
            public void callbackCallClose() {

            }

        }, admc.getAccountNo());
    }


}
