/*
 * Shows a full-screen splash, waits 750 ms, and if the network is up sends two requests whose
 * answers both go to one callback. A successful answer does several things: it stores dialog and
 * store settings in preferences and starts the mobile ads SDK with the returned id. It keeps only
 * promoted apps that are not installed on the device, saves each recognised ad unit by key, starts
 * loading the launch interstitial and then starts a background task that downloads promo images as
 * Base64. When that task ends, the launch interstitial is shown and its callback opens the home
 * screen. The asyncTask field stops a second answer from starting a second image task, and
 * isFinishing stops a second failure from opening the home screen again.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.util.IOUtils;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AppAdListDataRes;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.PackNameImageClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.apis.ApiRequestests;
import com.live.location.tracker.mobile.number.trace.stickersduniya.apis.ResponseCallback;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.ShPrefrencesData;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Utils;
import com.live.location.tracker.mobile.number.trace.stickersduniya.cronjob.OpenAdJob;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SplashActivity extends Activity {
    /**
     * Ad unit entries from the latest successful answer, cleared and refilled on each one; each is
     * later saved by key and type.
     */
    public ArrayList<AdsDataModelClass> Array_Ads = new ArrayList<>();
    /**
     * Package entries from the first answer only, before they are filtered into
     * Constantts.packageNameImages.
     */
    public ArrayList<PackNameImageClass> ArrayPackData = new ArrayList<>();
    private Activity activity;
    /**
     * Set once, on the UI thread, when the image task starts; it stays non-null after that and is
     * used both as a run-once guard and for cancelling in onDestroy.
     */
    private AsyncTask asyncTask = null;

    /**
     * Delay in milliseconds before the network check and the requests in onCreate.
     */
    private static int SPLASH_TIME_OUT_ = 750;
    TextView tvLoading;

    /**
     * Receives the answers of both requests sent by GetApplicationsAdsApi, so every step here can
     * run twice per launch.
     */
    ResponseCallback callBackAppAds = new ResponseCallback() {
        @SuppressLint("NewApi")
        @Override
        public void ResponseSuccessCallBack(Object obj) {
            // Any other success object is handled like a bad answer: an alert is shown and the
            // activity is finished.
            if (obj instanceof AppAdListDataRes) {
                try {

                    AppAdListDataRes response = (AppAdListDataRes) obj;

                    PackageManager pm = getPackageManager();
                    // Flags 0 asks only for basic package info; only packageName is read below, to
                    // compare against the promoted apps.
                    List<PackageInfo> apps = pm.getInstalledPackages(0);

                    // shareprefrenc data
                    ShPrefrencesData.setBoolenValue(Constantts.IS_ADS_DIALOG, response.getData().getIsAdDialog());
                    ShPrefrencesData.SetStringName(Constantts.ADS_DIALOG_TIME, response.getData().getAdDialogTime());


                    ShPrefrencesData.SetStringName(Constantts.RATE_TEXT_MESSAGE, response.getData().getRate_text());
                    ShPrefrencesData.setBoolenValue(Constantts.IS_USER_DIALOG, response.getData().getIsUserDialog());


                    ShPrefrencesData.setBoolenValue(Constantts.IS_RAT_DIALOG, response.getData().getIsRateDialog());
                    ShPrefrencesData.setBoolenValue(Constantts.IS_USER_DIALOG, response.getData().getIsUserDialog());
                    ShPrefrencesData.SetStringName(Constantts.USER_DIALOG_TEXT, response.getData().getUserDialogText());
                    ShPrefrencesData.SetStringName(Constantts.USER_DIALOG_URL, response.getData().getUserDialogUrl());

                    ShPrefrencesData.SetStringName(Constantts.IS_PLAY_STORE, response.getData().getIs_play_store());

                    ShPrefrencesData.SetStringName(Constantts.USER_DIALOG_BTN, response.getData().getUsrDialogBtn());
                    ShPrefrencesData.SetStringName(Constantts.USER_DIALOG_IMG, response.getData().getUser_dialog_img());
                    ShPrefrencesData.SetStringName(Constantts.App_VERSION_CODE, response.getData().getApp_version_code());

                    ShPrefrencesData.SetStringName(Constantts.USER_DIALOG_UPDATE_TEXT, response.getData().getUserdialogupdatetext());

                    ShPrefrencesData.SetStringName(Constantts.GOOGLE_ID, response.getData().getGoogleid());

                    // Read back from preferences rather than from the answer, so the value tested
                    // is the one just stored.
                    String googleid = ShPrefrencesData.getStringName(Constantts.GOOGLE_ID);

                    if (!Utils.isEmpty(googleid)) {
                        Log.e("adis2--->", googleid);

                        // The ads SDK is started only when the server sent a non-empty id;
                        // otherwise this step is skipped and the rest goes on.
                        MobileAds.initialize(activity, googleid);
                    }



                    // Both shared lists are emptied before filling, so a second answer replaces
                    // the first answer's entries instead of adding duplicates.
                    Constantts.HomeArrayList.clear();
                    Constantts.ExitArrayList.clear();


                    //check here app installed or not home engine
                    if (response.getData().getHome() != null && response.getData().getHome().size() > 0) {


                        // Keeps a home entry only when its app url matches no installed package
                        // name; for example, with entries A, B, C and only B installed,
                        // HomeArrayList becomes A, C.
                        for (int i = 0; i < response.getData().getHome().size(); i++) {


                            boolean isInstalled = false;
                            // The app url is compared as a plain package name, so it must hold the
                            // package name itself for the match to work.
                            String appPackageName = response.getData().getHome().get(i).getAppUrl();

                            for (int j = 0; j < apps.size(); j++) {
                                if (appPackageName.equals(apps.get(j).packageName)) {
                                    isInstalled = true;
                                    break;
                                }
                            }
                            if (!isInstalled) {

                                Constantts.HomeArrayList.add(response.getData().getHome().get(i));

                            }
                        }
                    }


                    //exit
                    if (response.getData().getExit() != null && response.getData().getExit().size() > 0) {


                        // Same installed-app filter as the home list, applied to the exit entries.
                        for (int i = 0; i < response.getData().getExit().size(); i++) {


                            boolean isInstalled = false;
                            String appPackageName = response.getData().getExit().get(i).getAppUrl();

                            for (int j = 0; j < apps.size(); j++) {
                                if (appPackageName.equals(apps.get(j).packageName)) {
                                    isInstalled = true;
                                    break;
                                }
                            }
                            if (!isInstalled) {

                                Constantts.ExitArrayList.add(response.getData().getExit().get(i));

                            }
                        }
                    }


                    // Unlike the home and exit lists, these two are copied whole without any
                    // installed-app check.
                    Constantts.HomeApphubArrayList.clear();
                    Constantts.AppCenterArrayList.clear();
                    if (response.getHome() != null && response.getHome().size() > 0) {
                        Constantts.HomeApphubArrayList.addAll(response.getHome());
                        Log.e("AppHome", "" + Constantts.HomeArrayList.size());
                    }

                    if (response.getAppCenter() != null && response.getAppCenter().size() > 0) {
                        Constantts.AppCenterArrayList.addAll(response.getAppCenter());

                    }

                    Array_Ads.clear();
                    // If getAdid returns null, addAll throws and the catch below shows the alert
                    // and finishes.
                    Array_Ads.addAll(response.getAdid());
                    // Dev names are stored as a JSON array even when empty, so the stored value is
                    // then "[]".
                    ArrayList devNames = new ArrayList<>();
                    devNames.clear();
                    if (response.getDev_data().size() > 0) {
                        devNames.addAll(response.getDev_data());
                    }

                    ShPrefrencesData.SETDEVNAME("DEV_NAME", new Gson().toJson(devNames));

                    ArrayPackData.clear();
                    // Once the first answer's image task is started, it alone trims and fills
                    // packageNameImages: a second answer leaves the list to it.
                    if (asyncTask == null) {
                        Constantts.packageNameImages.clear();
                        if (response.getPackageData().size() > 0) {
                            ArrayPackData.addAll(response.getPackageData());
                        }
                    }


                    // Only entries flagged "1" for the play store are considered; an entry with
                    // any other flag is never added to packageNameImages.
                    if (ArrayPackData.size() > 0) {
                        for (int i = 0; i < ArrayPackData.size(); i++) {
                            String is_play_store = ArrayPackData.get(i).getIsPlayStore();
                            String app_url = ArrayPackData.get(i).getFullUrl();
                            if (is_play_store.equalsIgnoreCase("1")) {


                                // strip the fixed store URL prefix, leaving the package name
                                app_url = app_url.substring(46);

                                // Matches the stripped package name against installed apps; only
                                // apps not yet installed go on to have their image downloaded.
                                boolean isInstalled = false;

                                for (int j = 0; j < apps.size(); j++) {
                                    if (app_url.equals(apps.get(j).packageName)) {
                                        isInstalled = true;
                                        break;
                                    }
                                }
                                if (!isInstalled) {

                                    Constantts.packageNameImages.add(ArrayPackData.get(i));

                                }

                            }
                        }
                    }




                    // Permissions are asked on each successful answer, before the ad ids are saved
                    // and independent of them.
                    dexterPermi();

                    // An answer with no ad entries shows the alert and finishes instead of loading
                    // ads.
                    if (Array_Ads.size() > 0) {
                        Gson gson = new Gson();
                        // Each entry is checked against three chains, interstitial, banner and
                        // native, and is saved only when both its key (ignoring case) and its ad
                        // type match. It is saved under the lower-case key written here, so an
                        // entry keyed "SD_INT_HOME" is stored as "sd_int_home"; an entry whose key
                        // or type fits no branch is not saved.
                        for (int p = 0; p < Array_Ads.size(); p++) {
                            String adKey = Array_Ads.get(p).getKey();
                            String adJson = gson.toJson(Array_Ads.get(p));
                            // A type mismatch skips the entry even if the key is known:
                            // "sd_int_home" sent as a Banner is saved by none of the three chains.
                            if (adKey.equalsIgnoreCase("sd_int_job_ADS_ID") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_job_ADS_ID", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_int_lnch_app") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_lnch_app", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_int_home") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_home", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_int_select_btn") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_select_btn", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_int_live_address") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_live_address", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_int_mobile_number_tracker") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_mobile_number_tracker", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_int_search_history") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Interstitial")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_search_history", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_int_places_list") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Interstitial")) {

                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_places_list", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_int_gift_id") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Interstitial")) {

                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_gift_id", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_int_block_number_ACC_ID") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Interstitial")) {

                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_block_number_ACC_ID", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_int_track_map") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Interstitial")) {

                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_track_map", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_int_mobile_number_details") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Interstitial")) {

                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_int_mobile_number_details", adJson);
                            }



                            /* banners */

                            if (adKey.equalsIgnoreCase("sd_banner_trend_app_home") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_banner_trend_app_home", adJson);

                            } else if (adKey.equalsIgnoreCase("sd_banner_hdr_home") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_banner_hdr_home", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_banner_hdr_select") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_banner_hdr_select", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_banner_hdr_live_address") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_banner_hdr_live_address", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_banner_hdr_places_list") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_banner_hdr_places_list", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_banner_compass_ADS_ID") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_banner_compass_ADS_ID", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_banner_device_info_ADS_ID") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_banner_device_info_ADS_ID", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_banner_block_number_ADS_ID") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_banner_block_number_ADS_ID", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_banner_track_map") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_banner_track_map", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_banner_mobile_number_details") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Banner")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_banner_mobile_number_details", adJson);
                            }


                            /* natives */
                            if (adKey.equalsIgnoreCase("sd_native_select") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Native")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_native_select", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_native_mobile_number_details") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Native")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_native_mobile_number_details", adJson);
                            } else if (adKey.equalsIgnoreCase("sd_native_exit") && Array_Ads.get(p).getAddType().equalsIgnoreCase("Native")) {
                                AdsIdReturnOnDeviceStore.SaveAdsId("sd_native_exit", adJson);
                            }


                        }


                        // Reads back the launch interstitial saved in the loop above; if it comes
                        // back null, the method calls on it throw and the catch shows the alert.
                        AdsDataModelClass launchAd = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_lnch_app");
                        // Begins loading the launch interstitial now, so it has the whole image
                        // download time to load before onPostExecute shows it.
                        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, launchAd.getAccount_type(), launchAd.getId(), launchAd.getAccountNo(), true);
                        // Posted to the UI thread because AsyncTask must be executed there and
                        // asyncTask is read and written only in that thread, which makes the null
                        // check race-free between the two answers.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // THREAD_POOL_EXECUTOR lets the task run in parallel instead of
                                // queuing behind other AsyncTasks on the default serial executor.
                                // Only one task: its ad callback opens the home screen once.
                                if (asyncTask == null)
                                    asyncTask = new Byte_array_Asynk().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                            }
                        });


                    } else {
                        // Uses the same finishing alert as the parse and type failures below.
                        Utils.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                    }

                    // Runs whether or not ad entries were present, but not when an exception
                    // aborted the steps above; that one shows the same alert as a missing answer.
                    OpenAdJob.timeForAd();

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                }
            } else {
                // Reached when a success carries some object other than the expected response
                // type.
                Utils.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }

        }

        @Override
        public void ResponseFailCallBack(Object obj) {
            // A failure that carries a parsed response keeps the user on the splash with the
            // server message. Any other failure goes straight to the home screen, once for both
            // requests.
            if (obj instanceof AppAdListDataRes) {
                AppAdListDataRes response = (AppAdListDataRes) obj;
                // The activity is left open here, so no home screen is started and no image task
                // runs from this path.
                Utils.showAlert(activity, getString(R.string.app_name), response.getResponseMsg());
            } else if (!isFinishing()) {


                // The first such failure opens the home screen and finishes; a second one then
                // sees isFinishing() and does nothing.
                startActivity(new Intent(activity, HomeScreenActivity.class));
                finish();

            }


        }
    };


    /**
     * Downloads one url and returns its bytes as Base64 without line breaks, blocking the calling
     * thread until the download ends. It returns null when the download or encoding fails, because
     * the task catches its own exceptions, and returns an empty string when waiting for the result
     * throws.
     */
    public static String getByte_ArrayData_FromURL(String image) {
        ExecutorService executorService;
        // A new single-thread pool is made for each call; it holds only this one task.
        executorService = Executors.newSingleThreadExecutor();
        Future future = executorService.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                try {
                    URL img = new URL(image);
                  InputStream in = img.openConnection().getInputStream();
                  try {
                      return Base64.encodeToString(IOUtils.toByteArray(in), Base64.NO_WRAP);
                  } finally {
                      in.close();
                  }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });

        // Shutdown after submit lets the queued task still run, then frees the pool's thread
        // instead of keeping it alive.
        executorService.shutdown();
        String base64Data = "";
        try {
            // The cast is safe because the Callable returns only String or null.
            base64Data = (String) future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Data;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the splash layout set just after.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_splash);
        activity = this;

        // StrictMode exists only above API 9; permitAll turns off all thread-policy checks, so
        // disk and network work on this thread is not flagged.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Posted on this thread's looper, so the network check and requests run on the main thread
        // after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                // When no network is found, no request is made, and nothing in this class leaves
                // the splash after that.
                if (Utils.isNetworkAvailable(activity, true, true)) {
                    GetApplicationsAdsApi();
                }
            }

        }, SPLASH_TIME_OUT_);
    }

    /**
     * Sends two requests that share callBackAppAds; the first takes a url produced by
     * ApiRequestests.decrypttion, the second a fixed argument.
     */
    private void GetApplicationsAdsApi() {
        ApiRequestests splashModels = new ApiRequestests(null, getString(R.string.lbl_MoreApps));
        splashModels.getSplashAppsAds(callBackAppAds, ApiRequestests.decrypttion("s+EBRDbdptXgtjajf+SNohBR60nDDDVEzgM5xEWibjgOMGhokIUNrDE1wV9Qh2+HZ7FsGEjLqSzXRh/yhpHcQKHhqe4LapXIc1TadejZa2q0FMI98BiigVbf7S9K05wo"));
        // Its answer may arrive before or after the first one; the guards in the callback handle
        // either order.
        splashModels.getApplicationAds(callBackAppAds, "17");
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        try {
            if (asyncTask != null) {
                // Passing true interrupts the running download; a cancelled AsyncTask calls
                // onCancelled instead of onPostExecute, so the interstitial and home screen are
                // not opened after destroy.
                asyncTask.cancel(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static task: it uses the activity field and startActivity, and it works on the
     * shared Constantts.packageNameImages list on a background thread.
     */
    public class Byte_array_Asynk extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Walks packageNameImages in place: entries with a usable image url get their Base64
            // image, and the rest are removed. For example, with [x, empty, z], index 1 is removed
            // and i steps back, so z, now at index 1, is processed on the next pass.
            if (Constantts.packageNameImages.size() > 0) {
                for (int i = 0; i < Constantts.packageNameImages.size(); i++) {
                    if (Constantts.packageNameImages.size() > 0) {
                        String imageUrl = Constantts.packageNameImages.get(i).getImg();

                        // A null, empty or literal "null" url is treated the same and leads to
                        // removal of the entry.
                        if (imageUrl == null || imageUrl.equals("") || imageUrl.equals("null")) {
                            imageUrl = "";
                        }
                        if (!imageUrl.equalsIgnoreCase("")) {
                            // Downloads one image at a time; each call blocks this background
                            // thread until its download ends.
                            String imageBase64 = getByte_ArrayData_FromURL(Constantts.packageNameImages.get(i).getImg());
                            // A failed download leaves the entry in the list without an offline
                            // image.
                            if (imageBase64 != null) {
                                Log.e("bytedata--->", imageBase64);
                                Constantts.packageNameImages.get(i).setSaveImageOffline(imageBase64);
                            }
                        } else {
                            Constantts.packageNameImages.remove(i);
                            // Stepping back after the removal keeps the following entry, which has
                            // shifted into index i, from being skipped.
                            i--;
                        }
                    }
                }
            }
            // The result is unused; only completion matters to onPostExecute.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Called only if publishProgress is invoked, which doInBackground does not do.
            Log.e("ByterArrayCompeted--->", "Wait " + values);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(String s) {
            Log.e("ByterArrayCompeted", "yes");

            // Same launch ad entry that was loaded in the success callback before this task
            // started.
            AdsDataModelClass launchAd = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_lnch_app");
            // The home screen opens only from this callback, whatever message it carries.
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, launchAd.getAccount_type(), launchAd.getId(), launchAd.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                @Override
                public void callbackCall(String message) {
                    Log.e("is Suc==>", message);
                    // The only path from a successful answer to the home screen; finish() removes
                    // the splash from the back stack.
                    startActivity(new Intent(activity, HomeScreenActivity.class));
                    finish();
                }
            }, true, false);

            super.onPostExecute(s);
        }

        @Override
        protected void onCancelled(String s) {
            super.onCancelled(s);
        }
    }


    /**
     * Asks at runtime for phone state and call permissions through Dexter, once per successful
     * answer.
     */
    public void dexterPermi() {
        // onSameThread below makes Dexter report results on the thread that calls check() instead
        // of the main thread.
        Dexter.withActivity(SplashActivity.this)
                .withPermissions(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE)


                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.areAllPermissionsGranted();

                        // A permanently denied permission is not asked for again: Dexter would
                        // answer at once with the same denial, over and over.


                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                        // Continues the request straight to the system dialog without showing a
                        // custom rationale first.
                        token.continuePermissionRequest();
                    }
                })

                .onSameThread()
                .check();
    }

}
