/*
 * Drives the home screen: a three-column grid of promoted apps from Constantts.HomeArrayList, four
 * buttons (start, rate, share, more apps), a header banner, preloaded interstitial and native ads,
 * and a fused location client. onCreate builds the place list, binds views and starts the location
 * client. When a stored preference allows, it also shows a promo or update dialog after 500 ms,
 * chosen by a stored version code. Once the client connects, the permission is checked, then
 * high-accuracy updates and a settings check start. Back presses walk a chain: a trending-apps
 * popup that preloads a native ad, then a full-screen exit dialog that displays it, whose Yes
 * button is the only way off the screen.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.appnext.nativeads.NativeAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.hsalf.smilerating.SmileRating;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.DevloModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.PlacesListDataResponseModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.adapter.CompanyApplicationssAdAdapter;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.ShPrefrencesData;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Utils;
import com.live.location.tracker.mobile.number.trace.stickersduniya.views.CustomBoldTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own adapter click receiver, Play services connection listener and location listener.
 * Taps in either app grid land in click(), a connected client leads to checkedPermissions(), and
 * each location fix reaches onLocationChanged().
 */
public class HomeScreenActivity extends BaseScreenActivity implements CompanyApplicationssAdAdapter.ClickItem, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Set to true when the scan of installed packages finds the package id taken from the promo
     * URL; a true value keeps the promo dialog from appearing.
     */
    private boolean is_Found = false;
    /**
     * Holds this activity for ad calls, adapters, layout managers and dialogs. It is assigned
     * first in onCreate, so anything that reads it must run after that.
     */
    private Activity activity = null;
    private ImageView img_Ratebtn, img_Startbtn, img_ShareAppbtn, img_MoreAppsbtn;
    private CustomBoldTextView txt_NoappAvilable;
    private RecyclerView rcv_MoreAppList;
    private CompanyApplicationssAdAdapter companyApps_AdAdapter;
    private GoogleApiClient googleApi_Client;
    /**
     * Request code handed to startResolutionForResult when location settings need a change. Its
     * result arrives in onActivityResult, which only acts on IS_BACK_REQ_CODE, so this result is
     * not handled there.
     */
    private static final int REQ_CHECK_SETTINGS_GPS = 1;
    /**
     * Request code for the fine-location permission prompt. onRequestPermissionsResult does not
     * compare against it and rechecks the permission itself.
     */
    private static final int REQ_ID_MULTIPLE_PERMISSIONS = 2;
    /**
     * Last known fix read from the fused provider; it can stay null when the provider has no last
     * known location yet.
     */
    private Location location;
    /**
     * Request code for the start screen. An OK result with this code can open the rating popup. It
     * differs from 1 and 2, which are used for the settings and permission requests.
     */
    private int IS_BACK_REQ_CODE = 1000;
    /**
     * Log tag used for each smiley selection in the rating popup.
     */
    private static final String TAG = "FaceBook Advertising ";
    private RelativeLayout rel_Adview;
    private String str_AppsUrl;
    /**
     * Place types, each built from a key, a display label and a third value; refilled in onCreate
     * before the views are bound.
     */
    private ArrayList<PlacesListDataResponseModel> placesListsDataModArrList = new ArrayList<>();
    /**
     * Texts for the promo and update dialogs, read from preferences in the delayed runnable, where
     * empty values are replaced with string resources.
     */
    private String st_UserDialogUpdateTxtFinal = "", UserDialogTxtFinal = "", st_userImage, st_UserDialogBtn = "";
    /**
     * Popups in the back-press and rating chain. onBackPressed checks which of them is showing to
     * decide the next step, and each dismiss handler sets its popup back to null.
     */
    private PopupWindow PowExitApps, Popw_RateDialog, Popw_TrandingApps, PowRateApps;
    /**
     * ExitApps_Ad_Dialog is the full-screen exit prompt and User_DialogHomeLink the promo/update
     * dialog; each is set to null when its own button dismisses it.
     */
    private Dialog ExitApps_Ad_Dialog, User_DialogHomeLink;
    private LinearLayout llDialog;
    /**
     * This container, the next two and llMainSelection are looked up each time the exit dialog is
     * built and passed together to the native ad display call along with the account type.
     */
    private FrameLayout GoogleNativeAdLayout;
    private NativeAdView appNextNativAds;
    private NativeAdLayout FbNativeAdLayout;
    /**
     * Root of the exit dialog's ad area: made visible when the native ad call reports success,
     * hidden when it reports failure or close.
     */
    private View llMainSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must be set before the helpers below, since initComponents hands it to the
        // GridLayoutManager and the ad and adapter code reads it.
        activity = HomeScreenActivity.this;

        // Order matters: the place list first, then the views, then the client, whose connection
        // callbacks may run once views exist.
        AddPlaces_ListDataType();
        initComponents();
        setUp_Client();

        // Shows the promoted-app grid only when the shared list has at least one entry; a null or
        // empty list shows the "no apps" text instead.
        if (Constantts.HomeArrayList != null && Constantts.HomeArrayList.size() > 0) {
            rcv_MoreAppList.setVisibility(View.VISIBLE);
            txt_NoappAvilable.setVisibility(View.GONE);
            companyApps_AdAdapter = new CompanyApplicationssAdAdapter(activity, Constantts.HomeArrayList);
            rcv_MoreAppList.setAdapter(companyApps_AdAdapter);
            // Registering this activity routes each tapped item's URL to click(), which opens it
            // with a view intent.
            companyApps_AdAdapter.RegisterInterface(this);
            txt_NoappAvilable.setVisibility(View.GONE);
            rcv_MoreAppList.setVisibility(View.VISIBLE);
        } else {
            txt_NoappAvilable.setVisibility(View.VISIBLE);
            rcv_MoreAppList.setVisibility(View.GONE);
        }


        // The promo/update check runs only when the IS_USER_DIALOG preference is true. It is
        // posted 500 ms later on a handler bound to the main thread, since onCreate runs there.
        if (ShPrefrencesData.getBoolenValue(Constantts.IS_USER_DIALOG)) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    // Stored version code, compared below with this build's code. Any difference
                    // leads to the update dialog rather than a promo.
                    String Get_AppCode = ShPrefrencesData.getStringName(Constantts.App_VERSION_CODE);
                    // version code of this build
                    String Cur_Versoin = String.valueOf(1);
                    UserDialogTxtFinal = ShPrefrencesData.getStringName(Constantts.USER_DIALOG_TEXT);
                    st_UserDialogUpdateTxtFinal = ShPrefrencesData.getStringName(Constantts.USER_DIALOG_UPDATE_TEXT);
                    // Declares a local that shadows the field of the same name, so the field
                    // st_userImage is not assigned by this runnable.
                    String st_userImage = ShPrefrencesData.getStringName(Constantts.USER_DIALOG_IMG);
                    String st_IsDirectStore = ShPrefrencesData.getStringName(Constantts.IS_PLAY_STORE);
                    String st_UserDialogUrl = ShPrefrencesData.getStringName(Constantts.USER_DIALOG_URL);
                    st_UserDialogBtn = ShPrefrencesData.getStringName(Constantts.USER_DIALOG_BTN);

                    // Empty stored values fall back to string resources, so the dialog gets a text
                    // and a button label even when preferences hold nothing.
                    if (st_UserDialogUpdateTxtFinal.equalsIgnoreCase("")) {
                        st_UserDialogUpdateTxtFinal = getString(R.string.An_update);
                    }

                    if (UserDialogTxtFinal.equalsIgnoreCase("")) {
                        UserDialogTxtFinal = getString(R.string.app_name);
                    }

                    if (st_UserDialogBtn.equalsIgnoreCase("")) {
                        st_UserDialogBtn = getString(R.string.download);
                    }
                    // Equal codes mean this build is current, so a promo may be shown. Otherwise
                    // an update dialog points to this app's own store page (PLAYSTORE_URL plus the
                    // package name), with no image and the button labelled "Update".
                    if (TextUtils.equals(Get_AppCode, Cur_Versoin)) {
                        // A value of "0" opens the promo URL as a plain link with no install
                        // check. Any other value treats it as a store link whose app must not
                        // already be installed.
                        if (st_IsDirectStore.equals("0")) {
                            Log.e("chkUpdates--->", "Is Open Youtube or Link");

                            // An empty promo URL means nothing to promote, so no dialog is shown.
                            if (!st_UserDialogUrl.equalsIgnoreCase("")) {

                                DisplayPlayStoreLinkOrUrlUserDialog("IsNotUpdate", UserDialogTxtFinal, st_userImage, st_UserDialogBtn, st_UserDialogUrl);
                            }
                        } else {
                            if (!st_UserDialogUrl.equalsIgnoreCase("")) {
                                PackageManager pm = getPackageManager();
                                // Flags of 0 fetch the installed packages with no extra details;
                                // only each packageName is compared with the id taken from the
                                // URL.
                                List<PackageInfo> packs = pm.getInstalledPackages(0);

                                Log.e("chkUpdates--->", "is upto date");

                                // package id that follows the store details URL prefix
                                String packageName = st_UserDialogUrl.substring(46);

                                // Linear scan that stops at the first match. For example, if the
                                // promo names an app already on the device, is_Found becomes true
                                // and the dialog is skipped.
                                for (int i = 0; i < packs.size(); i++) {
                                    String s_pack = packs.get(i).packageName;
                                    if (packageName.equals(s_pack)) {
                                        is_Found = true;
                                        break;
                                    }
                                }
                                // Reached only when no installed package matched: the dialog opens
                                // with the stored text, image, button label and URL.
                                if (!is_Found) {
                                    Log.e("chkUpdates--->", "is not install app");

                                    DisplayPlayStoreLinkOrUrlUserDialog("IsNotUpdate", UserDialogTxtFinal, st_userImage, st_UserDialogBtn, st_UserDialogUrl);
                                }
                            }
                        }

                    } else {
                        Log.e("chkUpdates--->", "new updated avilable");

                        // Passes an empty image string, so the image view keeps whatever its
                        // layout shows.
                        DisplayPlayStoreLinkOrUrlUserDialog("IsUpdate", st_UserDialogUpdateTxtFinal, "", "Update", Constantts.PLAYSTORE_URL + getPackageName());
                    }

                }
            }, 500);
        }

    }

    /**
     * Rebuilds the list from scratch; clear() first keeps a repeated call from doubling the
     * entries.
     */
    private void AddPlaces_ListDataType() {
        placesListsDataModArrList.clear();
        placesListsDataModArrList.add(new PlacesListDataResponseModel("jewelry_store", "Jewelry store", "jewelry_store"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("airport", "Airport", "airport"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("amusement_park", "Amusement park", "amusement_park"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("aquarium", "Aquarium", "aquarium"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("library", "Library", "library"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("art_gallery", "Art gallery", "art_gallery"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("atm", "Atm", "atm"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("local_government_office", "Local government office", "local_government_office"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("bakery", "Bakery", "bakery"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("locksmith", "Locksmith", "locksmith"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("bank", "Bank", "Bank"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("meal_delivery", "Meal delivery", "meal_delivery"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("beauty_salon", "Beauty salon", "beauty_salon"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("bicycle_store", "Bicycle store", "bicycle_store"));

        placesListsDataModArrList.add(new PlacesListDataResponseModel("mosque", "Mosque", "mosque"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("book_store", "Book store", "book_store"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("movie_rental", "Movie rental", "movie_rental"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("bowling_alley", "Bowling alley", "bowling_alley"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("movie_theater", "Movie theater", "movie_theater"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("bus_station", "Bus station", "bus_station"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("cafe", "Cafe", "cafe"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("museum", "Museum", "museum"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("night_club", "Night club", "night_club"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("car_dealer", "Car dealer", "car_dealer"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("painter", "Painter", "painter"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("car_rental", "Car rental", "car_rental"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("park", "Park", "park"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("car_repair", "Car repair", "car_repair"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("parking", "Parking", "parking"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("car_wash", "Car wash", "car_wash"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("pet_store", "Pet store", "pet_store"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("casino", "Casino", "casino"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("pharmacy", "Pharmacy", "pharmacy"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("cemetery", "Cemetery", "cemetery"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("physiotherapist", "Physiotherapist", "physiotherapist"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("church", "Church", "church"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("plumber", "Plumber", "plumber"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("city_hall", "City hall", "city_hall"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("police", "Police", "police"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("clothing_store", "Clothing store", "clothing_store"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("post_office", "Post office", "post_office"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("convenience_store", "Convenience store", "convenience_store"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("real_estate_agency", "Real estate agency", "real_estate_agency"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("courthouse", "Courthouse", "courthouse"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("restaurant", "Restaurant", "restaurant"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("dentist", "Dentist", "dentist"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("roofing_contractor", "Roofing contractor", "roofing_contractor"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("department_store", "Department store", "department_store"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("rv_park", "Rv park", "rv_park"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("doctor", "Doctor", "doctor"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("school", "School", "school"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("electrician", "Electrician", "electrician"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("shoe_store", "Shoe store", "shoe_store"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("electronics_store", "Electronics store", "electronics_store"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("shopping_mall", "Shopping mall", "shopping_mall"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("embassy", "Embassy", "embassy"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("spa", "Spa", "spa"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("fire_station", "Fire station", "fire_station"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("stadium", "Stadium", "stadium"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("furniture_store", "Furniture store", "furniture_store"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("subway_station", "Subway station", "subway_station"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("gas_station", "Gas station", "gas_station"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("supermarket", "Supermarket", "supermarket"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("gym", "Gym", "gym"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("gas_station", "Gas station", "gas_station"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("hair_care", "Hair care", "hair_care"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("taxi_stand", "Taxi stand", "taxi_stand"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("hardware_store", "Hardware store", "hardware_store"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("train_station", "Train station", "train_station"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("hindu_temple", "Hindu temple", "hindu_temple"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("home_goods_store", "Home goods store", "home_goods_store"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("travel_agency", "Travel agency", "travel_agency"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("hospital", "Hospital", "hospital"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("veterinary_care", "Veterinary care", "veterinary_care"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("insurance_agency", "Insurance agency", "insurance_agency"));
        placesListsDataModArrList.add(new PlacesListDataResponseModel("zoo", "Zoo", "zoo"));
    }

    /**
     * Binds the home views and their click handler. It must run after setContentView, and after
     * activity is set, because the GridLayoutManager is given activity.
     */
    private void initComponents() {

        img_Startbtn = (ImageView) findViewById(R.id.img_Startbtn);
        img_Ratebtn = (ImageView) findViewById(R.id.img_Ratebtn);
        img_ShareAppbtn = (ImageView) findViewById(R.id.img_ShareAppbtn);
        img_MoreAppsbtn = (ImageView) findViewById(R.id.img_MoreAppsbtn);
        rel_Adview = (RelativeLayout) findViewById(R.id.relAdview);

        // Click event initlations

        img_Startbtn.setOnClickListener(OnClickItemHome);
        // The four buttons share one listener that branches on the view id.
        img_Ratebtn.setOnClickListener(OnClickItemHome);
        img_ShareAppbtn.setOnClickListener(OnClickItemHome);
        img_MoreAppsbtn.setOnClickListener(OnClickItemHome);

        txt_NoappAvilable = (CustomBoldTextView) findViewById(R.id.txtv_NoappAvilable);
        rcv_MoreAppList = (RecyclerView) findViewById(R.id.relativev_MoreAppList);
        // Three columns. setHasFixedSize tells the RecyclerView that adapter changes do not resize
        // the view itself.
        rcv_MoreAppList.setLayoutManager(new GridLayoutManager(activity, 3));
        rcv_MoreAppList.setItemAnimator(new DefaultItemAnimator());
        rcv_MoreAppList.setHasFixedSize(true);
    }

    /**
     * Builds the Play services client with the location API. enableAutoManage (client id 0) ties
     * connect and disconnect to the activity lifecycle and reports unresolved failures to
     * onConnectionFailed. connect() starts the attempt now, and onConnected then begins the
     * permission flow.
     */
    private synchronized void setUp_Client() {
        googleApi_Client = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        googleApi_Client.connect();
    }

    private View.OnClickListener OnClickItemHome = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Looks up the interstitial config for "sd_int_home" on every tap, including taps on
            // buttons that do not show an ad.
            final AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_home");
            switch (v.getId()) {
                case R.id.img_Startbtn:
                    // The start screen is opened only inside the ad callback, so navigation waits
                    // until the ad step reports back; the reported message is logged first.
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String message) {
                            Log.e("is Suc==>", message);
                            Intent intent = new Intent(activity, SelectStartActivity.class);
                            // Started for a result with IS_BACK_REQ_CODE, so a RESULT_OK return
                            // can trigger the rating popup in onActivityResult.
                            startActivityForResult(intent, IS_BACK_REQ_CODE);
                        }
                    }, true, true);
                    break;

                case R.id.img_Ratebtn:
                    try {
                        // Opens this app's store page. If no activity can handle the view intent,
                        // the exception is printed and the tap does nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constantts.PLAYSTORE_URL + getPackageName())));
                    } catch (ActivityNotFoundException exception) {
                        exception.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("05/04 url ----> ", Constantts.PLAYSTORE_URL + getPackageName());
                    break;

                case R.id.img_ShareAppbtn:
                    // Builds a plain-text share: the share message, a blank line, then the short
                    // link, with a separate subject. The chooser shows the app picker every time.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.message_to_share) + "\n\n" + Constantts.ShareAppsSortLink);
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.subject_awesome_app_share_link));
                    startActivity(Intent.createChooser(intent, getString(R.string.lbl_share_app)));
                    break;

                case R.id.img_MoreAppsbtn:
                    ArrayList<DevloModel> devloArrList = Constantts.GetDeveloperName();

                    // rotate through the developer names on each click
                    if (devloArrList.size() > 0) {

                        // Worked example with three names and IndexMore at -1. Tap 1 moves it to 0
                        // and uses name[0]. Tap 2 gives 1 and name[1]. Tap 3 gives 2 and name[2],
                        // and since 2 ≥ 3−1 it resets to -1, so tap 4 uses name[0] again.
                        Constantts.IndexMore += 1;
                        if (Constantts.IndexMore < devloArrList.size()) {
                            Constantts.DEVELOPER_NAME = devloArrList.get(Constantts.IndexMore).getDevName();
                            if (Constantts.IndexMore >= devloArrList.size() - 1) {
                                Constantts.IndexMore = -1;
                            }
                        } else {
                            // If IndexMore is already past the end, for example when the list
                            // shrank between taps, it restarts at 0 and takes the first name.
                            Constantts.IndexMore = -1;
                            Constantts.IndexMore += 1;
                            if (Constantts.IndexMore < devloArrList.size()) {
                                Constantts.DEVELOPER_NAME = devloArrList.get(Constantts.IndexMore).getDevName();
                            }
                        }
                    }

                    // The literal placeholder "developer_name" is swapped for the developer_name
                    // string resource before it goes into the URL.
                    if (Constantts.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                        Constantts.DEVELOPER_NAME = getString(R.string.developer_name);
                    }

                    try {
                        // The developer page URL is PLAYSTORE_DEVELOPER_URL plus the chosen name.
                        // With an empty list, whatever DEVELOPER_NAME held before is reused.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constantts.PLAYSTORE_DEVELOPER_URL + Constantts.DEVELOPER_NAME)));
                    } catch (ActivityNotFoundException exception) {
                        exception.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void click(String appsUrl) {
        // Keeps the tapped URL in a field because funcMoveAppsFromPlayStoreAdapter reads it from
        // there instead of taking a parameter.
        str_AppsUrl = appsUrl;
        funcMoveAppsFromPlayStoreAdapter();
    }

    private void funcMoveAppsFromPlayStoreAdapter() {
        try {
            // Opens any URL from either app grid with ACTION_VIEW. A URL that no activity handles
            // prints the exception instead of crashing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str_AppsUrl)));
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Requests the home interstitial again each time the screen resumes, before
        // super.onResume, so the next start tap has a fresh request behind it.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_home");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), true);
        super.onResume();
        // Then refreshes the header banner and preloads the "sd_native_select" native ad.
        LoadBannersAds();
        loadnextnative();
    }

    /**
     * Requests the native ad for "sd_native_select" without showing it. All three callbacks only
     * log.
     */
    private void loadnextnative() {
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetNativeAds("sd_native_select");

        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, admc.getAccount_type(), admc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
            @Override
            public void callbackCallSuccess(String message) {
                Log.e("Arlo Ads Exit Dlg==>", "" + message);
            }

            @Override
            public void callbackCallFail(String message) {
                Log.e("Arlo Ads Exit Dlg==>", "" + message);
            }

            @Override
            public void callbackCallClose() {
                Log.e("Arlo  Ads Exit Dlg ==>", "Close fb Yes");
            }
        }, admc.getAccountNo());
    }

    @Override
    public void onBackPressed() {

        // Because && binds tighter than ||, this returns when the rating popup shows while the
        // activity is alive, or whenever PowRateApps shows. Back is swallowed while a rating popup
        // is up.
        if ((activity != null && !activity.isFinishing()) && (Popw_RateDialog != null && Popw_RateDialog.isShowing()) || (PowRateApps != null && PowRateApps.isShowing())) {

            return;
        }

        // First back press opens the trending popup. Because that popup is not focusable, the next
        // press still reaches here and opens the exit dialog, unless PowExitApps is showing.
        // super.onBackPressed is never called, so back alone never closes the screen.
        if ((Popw_TrandingApps != null && Popw_TrandingApps.isShowing())) {
            if ((PowExitApps != null && PowExitApps.isShowing())) {
                return;
            }
            DisplayBackPressOnOpenAdsDialog();
        } else {

            DisplayBackPressTrandingAppsShowBackPressDialog();
        }
    }

    /**
     * Builds a full-screen exit dialog that is not cancelable: back and outside taps cannot close
     * it, so only its three buttons act. Any exception while building is printed and no dialog
     * appears.
     */
    private void DisplayBackPressOnOpenAdsDialog() {
        try {
            ExitApps_Ad_Dialog = new Dialog(activity, R.style.DialogTheme);
            ExitApps_Ad_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ExitApps_Ad_Dialog.getWindow().setBackgroundDrawable(null);
            ExitApps_Ad_Dialog.setContentView(R.layout.dial_exit_ads_open);
            ExitApps_Ad_Dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
            ExitApps_Ad_Dialog.setCancelable(false);
            ExitApps_Ad_Dialog.setCanceledOnTouchOutside(false);

            llMainSelection = ExitApps_Ad_Dialog.findViewById(R.id.llMainSelection);
            FbNativeAdLayout = (NativeAdLayout) ExitApps_Ad_Dialog.findViewById(R.id.native_ad_container);
            GoogleNativeAdLayout = (FrameLayout) ExitApps_Ad_Dialog.findViewById(R.id.fl_adplaceholder);
            appNextNativAds = (NativeAdView) ExitApps_Ad_Dialog.findViewById(R.id.appNextNativAds);

            ImageView ibtnYes = (ImageView) ExitApps_Ad_Dialog.findViewById(R.id.ibtn_Yes);
            ImageView ibtnRateApps = (ImageView) ExitApps_Ad_Dialog.findViewById(R.id.ibtn_RateApps);
            ImageView ibtnNo = (ImageView) ExitApps_Ad_Dialog.findViewById(R.id.ibtn_No);
            ibtnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Yes sends the user to the home launcher in a new task and finishes this
                    // activity. It then dismisses the dialog and the trending popup so neither
                    // outlives the activity.
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                    finish();

                    if (ExitApps_Ad_Dialog != null && ExitApps_Ad_Dialog.isShowing()) {
                        ExitApps_Ad_Dialog.dismiss();
                        ExitApps_Ad_Dialog = null;
                        if ((Popw_TrandingApps != null && Popw_TrandingApps.isShowing())) {
                            Popw_TrandingApps.dismiss();
                            Popw_TrandingApps = null;
                        }
                    }
                }
            });

            ibtnRateApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rate opens this app's store page and leaves the exit dialog open behind it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constantts.PLAYSTORE_URL + getPackageName())));
                }
            });

            ibtnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No closes both the exit dialog and the trending popup, leaving the plain
                    // home screen, so the next back press starts the chain again.
                    if (ExitApps_Ad_Dialog != null && ExitApps_Ad_Dialog.isShowing()) {
                        ExitApps_Ad_Dialog.dismiss();
                        ExitApps_Ad_Dialog = null;
                        if ((Popw_TrandingApps != null && Popw_TrandingApps.isShowing())) {
                            Popw_TrandingApps.dismiss();
                            Popw_TrandingApps = null;
                        }
                    }
                }
            });
            // Displays the native ad under "sd_native_exit", the same key that loadnative()
            // requested when the trending popup opened, so this call follows that preload.
            AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetNativeAds("sd_native_exit");
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, admc.getAccount_type(), admc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallSuccess(String message) {
                    llMainSelection.setVisibility(View.VISIBLE);
                    Log.e("Display Nativ Ads==>", "" + message);
                }

                @Override
                public void callbackCallFail(String message) {
                    llMainSelection.setVisibility(View.GONE);
                    Log.e("Display Nativ Ads==>", "" + message);
                }

                @Override
                public void callbackCallClose() {
                    llMainSelection.setVisibility(View.GONE);
                    Log.e("Resmeg ==>", "Close fb Yes");
                }
            }, FbNativeAdLayout, GoogleNativeAdLayout, appNextNativAds);

            // show() comes after the ad call, so the callbacks may toggle llMainSelection either
            // before or after the dialog appears.
            ExitApps_Ad_Dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a start-screen return with RESULT_OK; the settings resolution result and
        // cancelled returns do nothing here. The rating popup also needs the IS_RAT_DIALOG
        // preference and waits 250 ms.
        if (requestCode == IS_BACK_REQ_CODE && resultCode == Activity.RESULT_OK) {
            if (ShPrefrencesData.getBoolenValue(Constantts.IS_RAT_DIALOG)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShowSmilyRateDialogOnBackPressFromList();
                    }
                }, 250);
            }
        }
    }

    /**
     * Shows the trending-apps popup full screen from Constantts.ExitArrayList, loads its own
     * banner and preloads the exit native ad. The exit dialog, opened by the next back press, then
     * displays that ad.
     */
    private void DisplayBackPressTrandingAppsShowBackPressDialog() {
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View promptView = layoutInflaterAndroid.inflate(R.layout.dialog_back_press_tranding, (ViewGroup) findViewById(R.id.llopenAdsDialog));

        Popw_TrandingApps = new PopupWindow();
        Popw_TrandingApps.setContentView(promptView);
        Popw_TrandingApps.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        Popw_TrandingApps.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Not focusable, so key events, including back, keep going to the activity while this
        // popup shows.
        Popw_TrandingApps.setFocusable(false);
        Popw_TrandingApps.setOutsideTouchable(false);
        Popw_TrandingApps.setAnimationStyle(R.style.Pop_animations);
        Popw_TrandingApps.showAtLocation(promptView, Gravity.CENTER, 0, 0);

        RecyclerView rcvMoreAppExit = (RecyclerView) promptView.findViewById(R.id.rev_MoreAppListExit);
        TextView txtNoAppExit = (TextView) promptView.findViewById(R.id.txt_NoappAvilExit);
        RelativeLayout relativel_Adview = (RelativeLayout) promptView.findViewById(R.id.relAdview);

        rcvMoreAppExit.setLayoutManager(new GridLayoutManager(activity, 3));
        rcvMoreAppExit.setItemAnimator(new DefaultItemAnimator());
        rcvMoreAppExit.setHasFixedSize(true);

        // Same empty handling as the home grid: a null or empty list shows the text instead. Taps
        // go to click().
        if (Constantts.ExitArrayList != null && Constantts.ExitArrayList.size() > 0) {
            CompanyApplicationssAdAdapter companyAppsAdapter = new CompanyApplicationssAdAdapter(activity, Constantts.ExitArrayList);
            rcvMoreAppExit.setAdapter(companyAppsAdapter);
            companyAppsAdapter.RegisterInterface(this);
            txtNoAppExit.setVisibility(View.GONE);
            rcvMoreAppExit.setVisibility(View.VISIBLE);
        } else {
            txtNoAppExit.setVisibility(View.VISIBLE);
            rcvMoreAppExit.setVisibility(View.GONE);
        }

        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetBanner("sd_banner_trend_app_home");
        // Banner for "sd_banner_trend_app_home". On success it replaces any child of the popup's
        // ad container. On failure the container is emptied, and close does nothing.
        AllBannerAds.getInstance().BannerAds(activity, admc.getAccount_type(), admc.getAddSize(), admc.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                if (relativel_Adview != null) {
                    relativel_Adview.removeAllViews();
                    relativel_Adview.addView(view);
                }
            }

            @Override
            public void callbackCallFail(String msg) {
                Log.e("Error banner", msg);
                if (relativel_Adview != null) {
                    relativel_Adview.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {

            }
        }, admc.getAccountNo());

        loadnative();
    }

    /**
     * Requests the native ad for "sd_native_exit" without showing it;
     * DisplayBackPressOnOpenAdsDialog displays it later.
     */
    private void loadnative() {
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetNativeAds("sd_native_exit");

        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, admc.getAccount_type(), admc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
            @Override
            public void callbackCallSuccess(String message) {
                Log.e("Arlo Ads Exit Dlg==>", "" + message);
            }

            @Override
            public void callbackCallFail(String message) {
                Log.e("Arlo Ads Exit Dlg==>", "" + message);
            }

            @Override
            public void callbackCallClose() {
                Log.e("Arlo  Ads Exit Dlg ==>", "Close fb Yes");
            }
        }, admc.getAccountNo());
    }

    /**
     * Header banner for "sd_banner_hdr_home", requested on every resume. removeAllViews before
     * addView keeps at most one banner in rel_Adview.
     */
    private void LoadBannersAds() {

        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetBanner("sd_banner_hdr_home");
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

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The permission flow starts only here because getMy_LiveLocation returns early unless the
        // client is connected.
        checkedPermissions();
    }

    /**
     * A suspended or failed connection does nothing here, so no location updates are requested in
     * that case.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    private void checkedPermissions() {
        // If fine location is not granted, it is requested. Otherwise location starts at once.
        int permissionLocation = ContextCompat.checkSelfPermission(HomeScreenActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQ_ID_MULTIPLE_PERMISSIONS);
            }
        } else {
            getMy_LiveLocation();
        }
    }

    /**
     * Does nothing unless the client is connected and fine location is granted. Both are rechecked
     * because this runs from onConnected and from the permission result. It then reads the last
     * fix, requests updates every 3000 ms (fastest 3000 ms) at high accuracy, and checks device
     * settings against that same request.
     */
    private void getMy_LiveLocation() {
        if (googleApi_Client != null && googleApi_Client.isConnected()) {
            if (ContextCompat.checkSelfPermission(HomeScreenActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                location = LocationServices.FusedLocationApi.getLastLocation(googleApi_Client);

                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(3000);
                locationRequest.setFastestInterval(3000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);
                // setAlwaysShow(true) makes the settings dialog appear without a "never" choice
                // when resolution is needed.
                builder.setAlwaysShow(true);

                // Updates are requested before the settings result is known, so registration does
                // not depend on the check below.
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApi_Client, locationRequest, this);

                PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApi_Client, builder.build());
                result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult result) {
                        final Status status = result.getStatus();
                        switch (status.getStatusCode()) {
                            // On success, location is refreshed from the last known fix, guarded
                            // again by the permission check that getLastLocation requires.
                            case LocationSettingsStatusCodes.SUCCESS:
                                if (ContextCompat.checkSelfPermission(HomeScreenActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    location = LocationServices.FusedLocationApi.getLastLocation(googleApi_Client);
                                }
                                break;

                            // The user can fix the settings: this starts the system dialog, and
                            // its result returns to onActivityResult with REQ_CHECK_SETTINGS_GPS.
                            // A failed send is swallowed.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    status.startResolutionForResult(HomeScreenActivity.this, REQ_CHECK_SETTINGS_GPS);
                                } catch (IntentSender.SendIntentException e) {
                                    // Ignore the error.
                                }
                                break;

                            // Settings cannot be changed. Nothing happens, and the updates
                            // requested earlier stay registered.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks the actual permission state rather than grantResults or the request code, so any
        // permission result leads here, and location starts only if fine location is now granted.
        if (ContextCompat.checkSelfPermission(HomeScreenActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getMy_LiveLocation();
        }
    }

    /**
     * Opens a URL as a view intent in a new task; used by the promo/update dialog's button.
     */
    private void redirectStore(String updateUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix, roughly every 3 s, is only logged; the location field is not updated here.
        Log.e("05/04 onLocati----> ", "onLocationChanged");
    }

    /**
     * Copies a bitmap's pixels into a new ARGB_8888 bitmap of the same size. getPixels always
     * yields ARGB ints, so a 565 source comes out opaque. For example, a 10×20 image uses a
     * 200-int buffer, one int per pixel, held in memory at once.
     */
    private Bitmap RGB565toARGB888(Bitmap img) throws Exception {
        int numPixels = img.getWidth() * img.getHeight();
        int[] pixels = new int[numPixels];

        //Get pixels.  Each int is the color values for one pixel.
        img.getPixels(pixels, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
        Bitmap result = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());

        return result;
    }

    /**
     * Shows the rating popup full screen with a smiley scale, a message and No/Yes buttons; any
     * exception while building is printed. It is not focusable, so back reaches onBackPressed,
     * which swallows it while this popup shows.
     */
    private void ShowSmilyRateDialogOnBackPressFromList() {

        try {
            LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View promptView = layoutInflaterAndroid.inflate(R.layout.dialog_rate_app_home_screen, (ViewGroup) findViewById(R.id.ll_view), false);

            Popw_RateDialog = new PopupWindow();
            Popw_RateDialog.setContentView(promptView);
            Popw_RateDialog.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            Popw_RateDialog.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            Popw_RateDialog.setFocusable(false);
            Popw_RateDialog.setOutsideTouchable(false);
            Popw_RateDialog.setAnimationStyle(R.style.Pop_animations);
            Popw_RateDialog.showAtLocation(promptView, Gravity.CENTER, 0, 0);

            TextView txtNo = (TextView) promptView.findViewById(R.id.txt_No);
            TextView txtYes = (TextView) promptView.findViewById(R.id.txt_Yes);
            TextView txtRateMsg = (TextView) promptView.findViewById(R.id.txt_RateMsg);
            SmileRating ratingView = (SmileRating) promptView.findViewById(R.id.rating_View);

            // Loads the font from assets each time the popup is built.
            ratingView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/raleway_regular.ttf"));

            ratingView.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
                @SuppressLint("LongLogTag")
                @Override
                public void onSmileySelected(int smiley, boolean reselected) {
                    // BAD and TERRIBLE show a thanks toast and keep the popup open. OKAY, GOOD and
                    // GREAT close it and open the store page, but only while it is still showing,
                    // so a later selection after closing does nothing.
                    switch (smiley) {
                        case SmileRating.BAD:
                            Log.i(TAG, "BAD");
                            Utils.ShowTost(getApplicationContext(), "Thanks for review");
                            break;
                        case SmileRating.GOOD:
                            if (Popw_RateDialog != null && Popw_RateDialog.isShowing()) {
                                Popw_RateDialog.dismiss();
                                Popw_RateDialog = null;
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constantts.PLAYSTORE_URL + getPackageName())));
                            }
                            Log.i(TAG, "GOOD");
                            break;
                        case SmileRating.GREAT:
                            Log.i(TAG, "Great");
                            if (Popw_RateDialog != null && Popw_RateDialog.isShowing()) {
                                Popw_RateDialog.dismiss();
                                Popw_RateDialog = null;
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constantts.PLAYSTORE_URL + getPackageName())));
                            }
                            break;
                        case SmileRating.OKAY:
                            Log.i(TAG, "Okay");
                            if (Popw_RateDialog != null && Popw_RateDialog.isShowing()) {
                                Popw_RateDialog.dismiss();
                                Popw_RateDialog = null;
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constantts.PLAYSTORE_URL + getPackageName())));
                            }
                            break;
                        case SmileRating.TERRIBLE:
                            Log.i(TAG, "TERRIBLE");
                            Utils.ShowTost(getApplicationContext(), "Thanks for review");
                            break;
                    }
                }
            });
            // A custom rate message from preferences is used unless it is empty or equals the
            // developer_name resource, in which case the default text is shown.
            String Rate_Msg = ShPrefrencesData.getStringName(Constantts.RATE_TEXT_MESSAGE);

            if (Rate_Msg.equalsIgnoreCase(getString(R.string.developer_name)) || Rate_Msg.equalsIgnoreCase("")) {
                txtRateMsg.setText(getString(R.string.dialog_rate_message));
            } else {
                txtRateMsg.setText(Rate_Msg);
            }

            txtNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Popw_RateDialog != null && Popw_RateDialog.isShowing()) {
                        Popw_RateDialog.dismiss();
                        Popw_RateDialog = null;
                    }
                }
            });

            // Yes closes the popup and opens the next developer page. It uses the same rotation as
            // the more-apps button and advances the shared IndexMore, so the two buttons step
            // through one sequence. It runs only while the popup is still showing.
            txtYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Popw_RateDialog != null && Popw_RateDialog.isShowing()) {
                        Popw_RateDialog.dismiss();
                        Popw_RateDialog = null;

                        ArrayList<DevloModel> devloArrList = Constantts.GetDeveloperName();

                        if (devloArrList.size() > 0) {

                            Constantts.IndexMore += 1;
                            if (Constantts.IndexMore < devloArrList.size()) {
                                Constantts.DEVELOPER_NAME = devloArrList.get(Constantts.IndexMore).getDevName();
                                if (Constantts.IndexMore >= devloArrList.size() - 1) {
                                    Constantts.IndexMore = -1;
                                }
                            } else {
                                Constantts.IndexMore = -1;
                                Constantts.IndexMore += 1;
                                if (Constantts.IndexMore < devloArrList.size()) {
                                    Constantts.DEVELOPER_NAME = devloArrList.get(Constantts.IndexMore).getDevName();
                                }
                            }
                        }

                        if (Constantts.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                            Constantts.DEVELOPER_NAME = getString(R.string.developer_name);
                        }

                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constantts.PLAYSTORE_DEVELOPER_URL + Constantts.DEVELOPER_NAME)));
                        } catch (ActivityNotFoundException exception) {
                            exception.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the full-screen promo/update dialog. The text and button label override the layout
     * only when non-empty, the image loads asynchronously, and the button dismisses the dialog and
     * opens ClickUrl. Unlike the exit dialog, cancelable is left on, so back can close it.
     */
    private void DisplayPlayStoreLinkOrUrlUserDialog(String DialogFor, String userDialogText, String userImage, String userDialogBtn, String ClickUrl) {
        Log.e("Chkk===>", "" + DialogFor + "\n User Texts ==>" + userDialogText + "\n UserImageUrl  ==>" + userImage + "\n userDialogBtn  ==>" + userDialogBtn + "\n ClickUrl ==>" + ClickUrl);
        try {
            User_DialogHomeLink = new Dialog(activity, R.style.DialogTheme);
            User_DialogHomeLink.requestWindowFeature(Window.FEATURE_NO_TITLE);
            User_DialogHomeLink.getWindow().setBackgroundDrawable(null);
            User_DialogHomeLink.setContentView(R.layout.dialog_user_home_screen);
            User_DialogHomeLink.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);

            ImageView imgUsersImagebtn = (ImageView) User_DialogHomeLink.findViewById(R.id.img_UserImg);
            TextView tvDesc = (TextView) User_DialogHomeLink.findViewById(R.id.tv_Desc);
            TextView txtvDownload = (TextView) User_DialogHomeLink.findViewById(R.id.txtv_Download);
            if (userDialogText != null && !userDialogText.equalsIgnoreCase("")) {
                tvDesc.setText(userDialogText);
            }

            if (userDialogBtn != null && !userDialogBtn.equalsIgnoreCase("")) {
                txtvDownload.setText(userDialogBtn);
            }
            if (userImage != null && !userImage.equalsIgnoreCase("")) {
                // Glide loads the image URL as a bitmap and sets it on the image view when ready;
                // an empty or null image skips the load.
                Glide.with(activity).load(userImage).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        imgUsersImagebtn.setImageBitmap(resource);
                    }
                });
            }

            txtvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The redirect runs only while the dialog is showing, and the field is cleared
                    // first, so a quick second tap does not open the URL twice.
                    if (User_DialogHomeLink != null && User_DialogHomeLink.isShowing()) {
                        User_DialogHomeLink.dismiss();
                        User_DialogHomeLink = null;
                        redirectStore(ClickUrl);
                    }
                }
            });

            User_DialogHomeLink.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
