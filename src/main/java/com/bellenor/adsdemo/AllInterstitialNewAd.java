/*
 * Loads full-screen interstitial ads ahead of time and shows them later, for three ad networks
 * picked by an account type string. A request builds a new ad object and stores it in that
 * network's map under its ad id at once, before the load finishes; isAdLoaded then asks the stored
 * object whether it is ready. displayInterstitial removes the ad from the map as it shows it, so
 * each loaded ad is shown at most once. It also stores the caller's callback and reload flag in
 * single fields that the close listener reads later, so a display started before the previous ad
 * closes takes over both.
 */
package com.bellenor.adsdemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

/**
 * Singleton keeping one interstitial per network and ad id, and one display callback. Screens
 * preload with AllInterstitialNewAd in onResume and show with displayInterstitial. The display
 * callback is called exactly once: when the shown ad is closed, or at once when there is nothing
 * to show (account type "0" or unknown, load failed or not finished), so the screen moves on.
 */
public class AllInterstitialNewAd {

    /**
     * Lazily created on the first getInstance call; every screen shares its maps, dialog and
     * pending callback.
     */
    private static AllInterstitialNewAd mInstance = null;
    private final String TAG = AllInterstitialNewAd.class.getSimpleName();

    /**
     * Holds one ad per id and network; a new request for the same id replaces the stored object.
     */
    private final HashMap<String, com.facebook.ads.InterstitialAd> fbInterstitialAds = new HashMap<>();
    private final HashMap<String, InterstitialAd> googleInterstitialAds = new HashMap<>();
    private final HashMap<String, Interstitial> appNextInterstitialAds = new HashMap<>();

    /**
     * Set only while the loading dialog of ShowAds is up; DismissDialog clears it.
     */
    private AlertDialog alertDialog;
    /**
     * Pending display callback, set by displayInterstitial and cleared by CallBack as it fires.
     */
    private MyCallback myCallback;
    /**
     * Read by AdClosed when the shown ad is closed, so it holds the flag of the latest display
     * call.
     */
    private boolean isLoadAgain;

    public static AllInterstitialNewAd getInstance() {
        if (mInstance == null) {
            mInstance = new AllInterstitialNewAd();
        }
        return mInstance;
    }

    /**
     * Requests an interstitial of the network named by accounttype: "1" Facebook, "2" AdMob,
     * "3" Appnext; "0" and any other value request nothing. With isCheckLoaded, an ad already
     * loaded for the same network and id is kept instead of being requested again.
     */
    public void AllInterstitialNewAd(Activity activity, String accounttype, String adsId, String accountNo, boolean isCheckLoaded) {
        Log.e(TAG, "Load Interstitial AccountType " + accounttype + " AccountNo " + accountNo);

        // Without isCheckLoaded a new ad is requested even when one is ready, and it replaces that
        // one in the map. With the check, an ad whose load failed still reads as not loaded, so a
        // new request is made for it.
        if (isCheckLoaded && isAdLoaded(accounttype, adsId)) {
            Log.e(TAG, "Interstitial already loaded " + adsId);
            return;
        }
        LoadAds(activity, accounttype, adsId);
    }

    /**
     * Shows the interstitial loaded for accounttype and adsId. isShowDialog puts the loading dialog
     * up for a moment before the ad; isLoadAgain requests the next ad once this one is closed, or
     * at once when there was nothing to show.
     */
    public void displayInterstitial(Activity activity, String accounttype, String adsId, String accountNo, MyCallback callbackCallBack, boolean isShowDialog, boolean isLoadAgain) {
        // Stored first, so every exit below, including the early report from ShowAds and the close
        // listener, reaches this callback.
        this.myCallback = callbackCallBack;
        this.isLoadAgain = isLoadAgain;
        Log.e(TAG, "Display Interstitial AccountType " + accounttype + " AccountNo " + accountNo);

        // A finishing or null activity is treated like a missing ad: nothing is removed from the
        // map, the callback fires at once and no reload is requested.
        if (activity != null && !activity.isFinishing() && isAdLoaded(accounttype, adsId)) {
            switch (accounttype) {
                case "1": {
                    // The ad leaves the map before it is shown, so isAdLoaded is false for this id
                    // until a new load is requested, by AdClosed when isLoadAgain is set or by the
                    // caller.
                    final com.facebook.ads.InterstitialAd interstitialAd = fbInterstitialAds.remove(adsId);
                    ShowAds(activity, isShowDialog, new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.show();
                        }
                    });
                    // Returning here leaves the callback pending until the ad is closed or ShowAds
                    // finds the screen closing.
                    return;
                }
                case "2": {
                    final InterstitialAd interstitialAd = googleInterstitialAds.remove(adsId);
                    ShowAds(activity, isShowDialog, new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.show();
                        }
                    });
                    return;
                }
                case "3": {
                    final Interstitial interstitial = appNextInterstitialAds.remove(adsId);
                    ShowAds(activity, isShowDialog, new Runnable() {
                        @Override
                        public void run() {
                            interstitial.showAd();
                        }
                    });
                    return;
                }
            }
        }

        // Nothing to show: the caller hears it now and goes on.
        CallBack("Interstitial not loaded " + accounttype);
        // The next ad is requested for the same type and id only for a live screen; an unknown
        // type just logs in LoadAds.
        if (isLoadAgain && activity != null && !activity.isFinishing())
            LoadAds(activity, accounttype, adsId);
    }

    /**
     * Looks up the stored ad and asks its SDK whether loading has finished. An ad still loading,
     * or one whose load failed, stays in the map and reads false.
     */
    private boolean isAdLoaded(String accounttype, String adsId) {
        switch (accounttype) {
            case "1":
                return fbInterstitialAds.get(adsId) != null && fbInterstitialAds.get(adsId).isAdLoaded();
            case "2":
                return googleInterstitialAds.get(adsId) != null && googleInterstitialAds.get(adsId).isLoaded();
            case "3":
                return appNextInterstitialAds.get(adsId) != null && appNextInterstitialAds.get(adsId).isAdLoaded();
            default:
                return false;
        }
    }

    /**
     * Every request passes through here, whether from the public load call, a display that found
     * nothing, or a closed ad.
     */
    private void LoadAds(Activity activity, String accounttype, String adsId) {
        switch (accounttype) {
            case "1":
                FacebookAds(activity, adsId);
                break;
            case "2":
                GoogleAds(activity, adsId);
                break;
            case "3":
                AppNext(activity, adsId);
                break;
            default:
                Log.e(TAG, "no Ads " + accounttype);
                break;
        }
    }

    private void ShowAds(final Activity activity, boolean isShowDialog, final Runnable showAd) {
        // Without the dialog, the ad is shown at once on the caller's thread.
        if (!isShowDialog) {
            showAd.run();
            return;
        }

        // The dialog cannot be cancelled by back or by an outside touch, so the user waits out the
        // delay; the transparent window background leaves only the inflated layout visible.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.progessbar_fb_load_ads, null);
        alertDialogBuilder.setView(dialogLayout);
        alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.show();

        // The ad is shown once the dialog has been up for 500 ms; a screen closed meanwhile gets
        // its callback instead.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed first, in both branches, so it never stays over the ad
                // or over a closing screen.
                DismissDialog(activity);
                if (activity.isFinishing()) {
                    CallBack("Interstitial not shown, screen closed");
                    return;
                }
                showAd.run();
            }
        }, 500);
    }

    private void DismissDialog(Activity activity) {
        // Dismiss runs only on a live screen with a showing dialog; the field is cleared in every
        // case, so the next ShowAds starts fresh.
        if (activity != null && !activity.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }

    /**
     * Hands the message to the waiting caller once; later calls find no callback.
     */
    private void CallBack(String message) {
        if (myCallback != null) {
            // The field is cleared before the call, so a callback that starts another display
            // keeps the new callback it stores, and a later close of an ad already reported calls
            // nothing.
            MyCallback callback = myCallback;
            myCallback = null;
            callback.callbackCall(message);
        }
    }

    /**
     * Each network's close listener passes that ad's own type and id, so the reload asks for the
     * same slot that was just shown.
     */
    private void AdClosed(Activity activity, String accounttype, String adsId, String message) {
        CallBack(message);
        if (isLoadAgain && activity != null && !activity.isFinishing())
            LoadAds(activity, accounttype, adsId);
    }

    private void FacebookAds(final Activity activity, final String adsId) {
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, adsId);
        // Stored before loadAd, so isAdLoaded can find the ad while it is still loading. Load
        // errors are only logged, which leaves the unready ad in the map.
        fbInterstitialAds.put(adsId, interstitialAd);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                AdClosed(activity, "1", adsId, "Facebook Interstitial Close");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Facebook Interstitial failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "Facebook Interstitial loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    private void GoogleAds(final Activity activity, final String adsId) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        // As with Facebook, the ad is stored before the load, and the unit id is set before loadAd
        // is called.
        googleInterstitialAds.put(adsId, interstitialAd);
        interstitialAd.setAdUnitId(adsId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "Google Interstitial loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG, "Google Interstitial failed to load: " + errorCode);
            }

            @Override
            public void onAdClosed() {
                AdClosed(activity, "2", adsId, "Google Interstitial Close");
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void AppNext(final Activity activity, final String adsId) {
        // Appnext takes the placement id in the constructor; its load, error and close callbacks
        // are set separately before loadAd.
        Interstitial interstitial = new Interstitial(activity, adsId);
        appNextInterstitialAds.put(adsId, interstitial);
        interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerId, AppnextAdCreativeType adCreativeType) {
                Log.e(TAG, "AppNext Interstitial loaded");
            }
        });
        interstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                Log.e(TAG, "AppNext Interstitial failed to load: " + error);
            }
        });
        interstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                AdClosed(activity, "3", adsId, "AppNext Interstitial Close");
            }
        });
        interstitial.loadAd();
    }

    /**
     * callbackCall receives either the close message of the shown network or the reason nothing
     * was shown.
     */
    public interface MyCallback {
        void callbackCall(String message);
    }
}
