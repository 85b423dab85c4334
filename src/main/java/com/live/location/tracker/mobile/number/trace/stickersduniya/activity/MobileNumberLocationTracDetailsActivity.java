/*
 * Shows the carrier details for a phone number passed in the launching intent, and can open a map
 * at the coordinates the lookup returns. onCreate reads the number, binds the views and, when the
 * network check passes, posts the number as JSON to the tracker API. The Retrofit callback fills
 * the text views and stores the response and its coordinates in fields. The map button and the
 * animated gift icon both ask the ad library to display the same interstitial. Only the map
 * button's callback goes on to start TrackInMapsActivity, after a background geocoder lookup turns
 * the stored coordinates into an address line. Each resume calls the ad library again for that
 * interstitial and loads a native ad, and the ad callbacks set whether the shared container is
 * visible.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.NativeAdLayout;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.GetMobileNumberTrackersResonseModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.apis.APIInterfaces;
import com.live.location.tracker.mobile.number.trace.stickersduniya.apis.ApiRequestests;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for the map button; the back and gift icons use their own
 * anonymous listeners.
 */
public class MobileNumberLocationTracDetailsActivity extends BaseScreenActivity implements View.OnClickListener {
    TextView textMobileNumber, textState;

    /**
     * These three containers and the three declared below are looked up from views found with the
     * same llMainSelection id, so each pair resolves to the same widget; only this dlg set is
     * handed to the native ad loader.
     */
    NativeAdLayout FbNativeAdLayoutdlg;
    FrameLayout GoogleNativeAdLayoutdlg;
    NativeAdView appNextNativAdsdlg;
    private View llMainSelectiondlg;

    private Activity activity;
    private ImageView imgTrackOnMapBtn;
    private LinearLayout llSearchValueDetails;
    private ImageView imgesGifts;
    private TextView textServiceProvider;

    /**
     * Set from the mobile_number intent extra in onCreate; it is null when the caller did not
     * supply that extra, and is then put into the JSON body as it stands.
     */
    private String mobile_number = "";
    /**
     * Assigned only from a successful API response and left at 0 until then, which
     * GetCurrentLiveAddresss treats as having no location.
     */
    private double latitude, longitude;

    /**
     * Holds the last successful response body; while it is null, a map button tap goes no further
     * than the interstitial.
     */
    private GetMobileNumberTrackersResonseModel trackerResponse = null;

    private View llMainSelection;
    private NativeAdLayout FbNativeAdLayout;
    private FrameLayout GoogleNativeAdLayout;
    private NativeAdView appNextNativAds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number_location_trac_details);

        activity = this;
        mobile_number = getIntent().getStringExtra("mobile_number");
        initComposData();
        // The request is made only when Utils.isNetworkAvailable passes; otherwise the details
        // panel stays hidden and nothing is sent.
        if (Utils.isNetworkAvailable(activity, true, false)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mobile",mobile_number);
                MobileNumbertrackerApi(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the views and listeners; it has to run before the API call because the Retrofit
     * callback writes into the text views and the details panel fetched here.
     */
    private void initComposData() {
        llMainSelectiondlg = findViewById(R.id.llMainSelection);
        FbNativeAdLayoutdlg = llMainSelectiondlg.findViewById(R.id.native_ad_container);
        GoogleNativeAdLayoutdlg = llMainSelectiondlg.findViewById(R.id.fl_adplaceholder);
        appNextNativAdsdlg = llMainSelectiondlg.findViewById(R.id.appNextNativAds);
        llMainSelection = (View) findViewById(R.id.llMainSelection);
        FbNativeAdLayout = llMainSelection.findViewById(R.id.native_ad_container);
        GoogleNativeAdLayout = llMainSelection.findViewById(R.id.fl_adplaceholder);
        appNextNativAds = llMainSelection.findViewById(R.id.appNextNativAds);

        findViewById(R.id.imagevBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imgTrackOnMapBtn = findViewById(R.id.img_TrackOnMapBtn);
        llSearchValueDetails = findViewById(R.id.ll_SearchValueDetails);
        // Kept hidden until onResponse receives a successful body, so the empty labels are not
        // shown while the request is pending or after it fails.
        llSearchValueDetails.setVisibility(View.GONE);
        textMobileNumber = findViewById(R.id.txt_MobileNum);
        textState = findViewById(R.id.txtv_State);
        textServiceProvider = findViewById(R.id.txtv_ServiceProvider);

        imgTrackOnMapBtn.setOnClickListener(this);

        imgesGifts = (ImageView) findViewById(R.id.imge_Gifts);
        // The cast requires the layout to give this image an AnimationDrawable background; any
        // other drawable type makes it throw ClassCastException.
        AnimationDrawable frameAnimation = (AnimationDrawable) imgesGifts.getBackground();
        frameAnimation.start();

        imgesGifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap replaces the idle frames with blast_anim and starts it; the ad callback
                // below later sets animation_list_filling back, returning the icon to its looping
                // idle state.
                imgesGifts.setBackgroundResource(R.drawable.blast_anim);
                AnimationDrawable frameAnimation = (AnimationDrawable) imgesGifts.getBackground();
                frameAnimation.start();
                // Show the interstitial once the blast animation has played
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The same sd_int_mobile_number_details key is used in onResume and by the
                        // map button, so all three places read one interstitial configuration.
                        AdsDataModelClass admc= AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_mobile_number_details");

                        AllInterstitialNewAd.getInstance().displayInterstitial(activity,admc.getAccount_type(),admc.getId(),admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String message) {
                                Log.e("is Suc==>", message);
                                imgesGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                AnimationDrawable frameAnimation = (AnimationDrawable) imgesGifts.getBackground();
                                frameAnimation.start();
                            }
                        }       ,true,true);

                    }
                }, 700);
            }
        });

    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from an interstitial or from the map screen,
        // so the ad library is called again with the same ids each time.
        AdsDataModelClass admc= AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_mobile_number_details");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity,admc.getAccount_type(),admc.getId(),admc.getAccountNo() , true);
        super.onResume();
        loadnative();

    }

    /**
     * Requests a native ad for the sd_native_mobile_number_details key into the dlg containers;
     * the three callbacks only switch the shared llMainSelection container on or off.
     */
    private void loadnative() {
        AdsDataModelClass admc= AdsIdReturnOnDeviceStore.GetNativeAds("sd_native_mobile_number_details");

        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity,admc.getAccount_type(), admc.getId(),
                new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
            @Override
            public void callbackCallSuccess(String message) {
                Log.e("Display Nativ Ads==>",""+message);
                llMainSelectiondlg.setVisibility(View.VISIBLE);

                }

                @Override
                public void callbackCallFail(String message) {
                    Log.e("Display Nativ Ads==>",""+message);
                    // Failure and close both hide the container, so no empty ad area stays on
                    // screen.
                    llMainSelectiondlg.setVisibility(View.GONE);
                }

                @Override
                public void callbackCallClose() {
                    llMainSelectiondlg.setVisibility(View.GONE);

                    Log.e("Resmeg ==>","Close fb Yes");
                }
            },
                FbNativeAdLayoutdlg,
                GoogleNativeAdLayoutdlg, appNextNativAdsdlg  );
    }

    /**
     * Shows the progress dialog and sends the JSON body asynchronously; Retrofit on Android
     * delivers onResponse and onFailure on the main thread, which is why they can touch views
     * directly.
     */
    public void MobileNumbertrackerApi(JSONObject jsonObject) {
        ShowProgressDialog(activity, getString(R.string.please_wait));
        Call<GetMobileNumberTrackersResonseModel> call_getMobileNumberTracker_api = ApiRequestests.ApiClientGetMobileNumTracker().create(APIInterfaces.class).getMobileNumTrackerApi(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        call_getMobileNumberTracker_api.enqueue(new Callback<GetMobileNumberTrackersResonseModel>() {
            @Override
            public void onResponse(Call<GetMobileNumberTrackersResonseModel> call, Response<GetMobileNumberTrackersResonseModel> response) {
                hideProgressDialog();
                // A successful response can take one of two branches. If its body has error equal
                // to 1, the number was rejected and the valid-number alert is shown. Any other
                // successful body fills the panel; for example, error 0 or a null error reaches
                // that branch. An unsuccessful response shows the alert only when its body is
                // null.
                if (response.isSuccessful() && response.body()!=null && response.body().getError()!=null&&response.body().getError()==1) {
                    Utils.showAlert(activity, getString(R.string.app_name),getString(R.string.valid_mobile_number));
                }else  if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Each field is copied only when it is non-null, so a missing mobile,
                        // circle, operator or coordinate leaves the earlier text or value in
                        // place.
                        trackerResponse=null;
                        trackerResponse=response.body();
                        llSearchValueDetails.setVisibility(View.VISIBLE);
                        if (response.body().getMobile()!=null)
                            textMobileNumber.setText(response.body().getMobile());
                        if (response.body().getCircleCode()!=null)
                            textState.setText(response.body().getCircleCode());
                        if (response.body().getOperator()!=null)
                            textServiceProvider.setText(response.body().getOperator());

                        if (response.body().getLat()!=null)
                            latitude=response.body().getLat();
                        if (response.body().getLon()!=null)
                            longitude=response.body().getLon();
                    }
                }else{
                    if (response.body()==null)
                        Utils.showAlert(activity, getString(R.string.app_name),getString(R.string.valid_mobile_number));
                }
            }

            @Override
            public void onFailure(Call<GetMobileNumberTrackersResonseModel> call, Throwable t) {
                // A network failure dismisses the dialog and shows the try-again alert. The details
                // stay hidden.
                hideProgressDialog();
                Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns the first result's first address line. It returns an empty string when latitude is
     * 0, when the geocoder finds nothing or only an empty line, or when an IOException occurs.
     */
    private String GetCurrentLiveAddresss() {
        if (latitude == 0)
            return "";
        Geocoder geocoder = new Geocoder(MobileNumberLocationTracDetailsActivity.this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0 && (addresses.get(0).getAddressLine(0) != null && addresses.get(0).getAddressLine(0).length() > 0)) {
                String LocalytyAddress = addresses.get(0).getLocality();
                String addressLine1 = addresses.get(0).getAddressLine(0);
                String cityAddress = addresses.get(0).getAdminArea();
                String pinCodeAddress = addresses.get(0).getPostalCode();
                String Countryaddress = addresses.get(0).getCountryName();
                String Country_code = addresses.get(0).getFeatureName();
                return addressLine1 + "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        // The interstitial is requested first and the map opens from its callback, so the map
        // screen starts only if the ad library calls callbackCall.
        if (v == imgTrackOnMapBtn) {

            AdsDataModelClass admc= AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_mobile_number_details");

            AllInterstitialNewAd.getInstance().displayInterstitial(activity,admc.getAccount_type(),admc.getId(),admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                @Override
                public void callbackCall(String message) {
                    Log.e("is Suc==>", message);

                    // The coordinates sent to the map come from the stored response object, not
                    // from the latitude and longitude fields that the geocoder reads.
                    if (trackerResponse!=null) {
                        final Intent intent = new Intent(activity, TrackInMapsActivity.class);
                        intent.putExtra("lat",""+trackerResponse.getLat());
                        intent.putExtra("lng",""+trackerResponse.getLon());
                        // The address lookup may wait on the network, so it runs on its own thread
                        // and the map opens from the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The address extra is added on the worker thread before
                                // startActivity is posted, so the Intent is complete when the UI
                                // thread starts the activity.
                                intent.putExtra("address",GetCurrentLiveAddresss());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(intent);
                                    }
                                });
                            }
                        }).start();
                    }
                }
            }       ,true,true);

        }
    }
}
