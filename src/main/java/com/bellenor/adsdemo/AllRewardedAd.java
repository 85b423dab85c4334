/*
 * Shows a blocking progress dialog, loads a rewarded video from Facebook, AdMob or Appnext
 * according to an integer account type, shows the ad as soon as it loads and reports the result
 * through one callback. RewardedVideoAd resets the reward flag and stores the callback and the
 * dialog in fields of the shared instance, then dispatches to FacebookAds, GoogleAds or AppNext.
 * Each of these registers listeners that dismiss the dialog and set isRewarded when the network
 * signals a completed or rewarded view. On close they report success if the view was rewarded and
 * close otherwise. Every call on the stored callback is followed by clearing the field, so a
 * stored callback receives at most one result, and with account type 1 the Facebook and AdMob
 * loads race for it.
 */
package com.bellenor.adsdemo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnVideoEnded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AllRewardedAd {

    /**
     * Lazily created by getInstance; all requests share the dialog, reward flag and callback
     * fields below.
     */
    private static AllRewardedAd mInstance = null;

    private static String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.VIBRATE,
    };
    /**
     * One dialog per request, and every path that dismisses it also nulls the field so that the
     * guards in other listeners skip it.
     */
    private AlertDialog alertDialog;
    private com.facebook.ads.RewardedVideoAd rewardedVideoAd;
    /**
     * Set by Facebook completion, AdMob onRewarded or Appnext video end, and read on close to
     * choose callbackCallSuccess over callbackCallClose.
     */
    boolean isRewarded = false;
    private String TAG = "Facebook";
    private RewardedVideoAd mRewardedVideoAd;

    public static AllRewardedAd getInstance() {
        if (mInstance == null) {
            mInstance = new AllRewardedAd();
        }
        return mInstance;
    }

    private MyCallback myCallback;

    /**
     * Account type 1 requests from Facebook and AdMob, 2 from AdMob only and 3 from Appnext, while
     * 0 or any other value fails with "no Ads". placementId goes unchanged to whichever network
     * runs, so with 1 the same id reaches both.
     */
    public void RewardedVideoAd(@NonNull final Activity activity, int accounttype, @NonNull final String
            placementId, @NonNull final MyCallback myCallback, String dialogdi) {

        // Cleared before any load starts, so a reward earned in an earlier request cannot turn
        // this request's close into success.
        isRewarded = false;

        this.myCallback = myCallback;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.progessbar_fb_load_ads, null);
        alertDialogBuilder.setView(dialogLayout);
        alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // If the activity is finishing, no dialog is shown, no ad is requested and the stored
        // callback is never called.
        if (activity != null && !activity.isFinishing() ) {
            try {
                // Any exception from here through the dispatch is printed and swallowed, and the
                // callback is then not called from this method.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                try {

                    if (alertDialog != null)
                        alertDialog.show();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

                // default sits before case 3, but Java matches case labels regardless of their
                // order, so 3 still reaches AppNext and default takes only unmatched values such
                // as 4 or -1.
                switch (accounttype) {
                    case 0:
                        if (activity != null && !activity.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                        if (this.myCallback != null) {
                            this.myCallback.callbackCallFail("no Ads");
                            this.myCallback = null;
                        }

                        break;
                    case 1:
                        FacebookAds(activity, placementId);
                        // falls through: the AdMob ad is requested as well
                    case 2:
                        GoogleAds(activity, placementId);
                        break;
                    default:
                        if (activity != null && !activity.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                        if (this.myCallback != null) {
                            this.myCallback.callbackCallFail("no Ads");
                            this.myCallback = null;
                        }
                        break;
                    case 3:
                        AppNext(activity, placementId);
                        break;

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }

    public void GoogleAds(final Activity activity, final String placementId) {

        Bundle extras = new Bundle();
        // The G content rating extra and child-directed tagging are attached to every AdMob
        // request made here.
        extras.putString("max_ad_content_rating", "G");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        mRewardedVideoAd.loadAd(placementId, adRequest);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

            @Override
            public void onRewardedVideoAdLoaded() {

                // The dialog is dismissed first, then the ad is shown immediately if AdMob reports
                // it loaded.
                if (activity != null && !activity.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }

                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();

                }

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Without a stored callback, for example when the Facebook load already answered
                // under account type 1, the close is ignored and the dialog is left as it is.
                if (myCallback == null)
                    return;

                if (activity != null && !activity.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }

                // Example: the user watches to the end, onRewarded sets the flag and the close
                // sends callbackCallSuccess(true), while closing early sends callbackCallClose.
                if (isRewarded) {
                    if (myCallback != null) {
                        myCallback.callbackCallSuccess(isRewarded);
                        myCallback = null;
                    }
                } else {
                    if (myCallback != null) {
                        myCallback.callbackCallClose();
                        myCallback = null;
                    }
                }
            }

            @Override
            public void onRewarded(RewardItem reward) {
                isRewarded = true;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                if (myCallback != null) {
                    if (activity != null && !activity.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }
                    // The numeric AdMob error code is passed as text, so code 3 arrives as "3".
                    myCallback.callbackCallFail(String.valueOf(errorCode));
                    myCallback = null;
                }

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

        });
    }

    private void FacebookAds(final Activity activity, String placementId) {

        // Kept in a field so that onAdLoaded can check and show the same instance.
        rewardedVideoAd = new com.facebook.ads.RewardedVideoAd(activity, placementId);
        rewardedVideoAd.setAdListener(new com.facebook.ads.RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

                if (activity != null && !activity.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
                // Rewarded video ad failed to load
                if (myCallback != null) {
                    myCallback.callbackCallFail(error.getErrorMessage());
                    myCallback = null;
                }
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Here the ad is shown before the dialog goes, and the dismissal runs 500 ms later
                // on a Handler bound to the current thread's Looper.
                if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
                    rewardedVideoAd.show();
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null && !activity.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }

                    }
                }, 500);

                // Rewarded video ad is loaded and ready to be displayed
                Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
                Log.d(TAG, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression
                Log.d(TAG, "Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the video has been played to the end.
                isRewarded = true;
                Log.d(TAG, "Rewarded video completed!");
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed
                Log.d(TAG, "Rewarded video ad closed!");

                // Only a stored callback triggers dialog cleanup and a report, so a request that
                // has already been answered does nothing more on close.
                if (myCallback != null) {

                    if (activity != null && !activity.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }

                    if (isRewarded) {
                        if (myCallback != null) {
                            myCallback.callbackCallSuccess(isRewarded);
                            myCallback = null;
                        }

                    } else {
                        if (myCallback != null) {
                            myCallback.callbackCallClose();
                            myCallback = null;
                        }

                    }
                }
            }
        });
        rewardedVideoAd.loadAd();

    }

    private void AppNext(Activity activity, String placementId) {

        // A local variable rather than a field, reachable only through the anonymous listeners
        // below that capture it.
        RewardedVideo rewardedVideo = new RewardedVideo(activity, placementId);
        rewardedVideo.setMode("normal");
        rewardedVideo.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
            }
        });
        rewardedVideo.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                Log.e("ss dis", "is destro");
                // The dialog is not touched here because adLoaded already dismissed it.
                if (myCallback != null) {
                    if (isRewarded) {
                        myCallback.callbackCallSuccess(isRewarded);
                        myCallback = null;
                    } else {
                        myCallback.callbackCallClose();
                        myCallback = null;
                    }

                }
            }
        });

        rewardedVideo.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerId, AppnextAdCreativeType adCreativeType) {

                // The ad is shown first and the dialog is then dismissed in the same callback,
                // with no delay.
                if (rewardedVideo != null && rewardedVideo.isAdLoaded()) {
                    rewardedVideo.showAd();
                }
                if (activity != null && !activity.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
            }
        });

        rewardedVideo.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                if (activity != null && !activity.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
                Log.e("ss", error);
                if (myCallback != null) {
                    myCallback.callbackCallFail(error);
                    myCallback = null;
                }
            }
        });
        rewardedVideo.setOnVideoEndedCallback(new OnVideoEnded() {
            @Override
            public void videoEnded() {
                // For Appnext, reaching the end of the video is what marks the view as rewarded.
                isRewarded = true;
            }
        });

        // The postback values are fixed literals, the same on every request.
        rewardedVideo.setRewardedServerSidePostback("TransactionId", "UserId", "TypeCurrency", "Amount", "CustomParameter");
        rewardedVideo.loadAd();

    }

    /**
     * callbackCallSuccess is only reached inside an isRewarded check, so the value it receives is
     * always true.
     */
    public interface MyCallback {
        void callbackCallSuccess(boolean isReward);

        void callbackCallFail(String errorString);

        void callbackCallClose();
    }
}
