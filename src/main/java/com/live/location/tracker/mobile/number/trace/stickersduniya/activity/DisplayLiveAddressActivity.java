/*
 * Finds the device's current coordinates and turns them into an address, city, state and country,
 * shown beside the latitude and longitude. The screen also has a banner ad, a gift icon that opens
 * an interstitial, and a button that shows an interstitial and then opens the position in a map
 * app. onResume drives the flow: with both location permissions held it starts GetCurrentLat_Lng,
 * otherwise it asks for them once per activity instance. GetCurrentLat_Lng polls GPSTrackerr
 * through handler until a non-zero latitude comes back, stores the coordinates and calls
 * GetLiveAdd, which geocodes on a worker thread and fills the views on the UI thread.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.GPSTrackerr;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class DisplayLiveAddressActivity extends BaseScreenActivity {

    private static final int PERMISSION_REQ_CODE = 200;
    private RelativeLayout relativel_Adview;
    TextView txt_City;
    TextView txt_Address;
    TextView txt_Longitude;
    private ImageView imge_Gifts;
    private TextView txt_Latitude;
    private TextView txt_Country;
    private TextView txt_State;

    private Activity activity=null;
    /**
     * Both stay 0 until a fix is stored. The map button reads them too, so a click before any fix
     * opens geo:0.000000,0.000000.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Posts the 700 ms polling for a fix; onPause drops what is still waiting.
     */
    private final Handler handler = new Handler();
    /**
     * Lives only as long as this instance, so a recreated activity asks for the permissions again.
     */
    private boolean isPermissionAsked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_address);
        // Kept for the listeners and ad callbacks, which need the activity as their context.
        activity=this;
        initData();
    }

    /**
     * Reverse lookup of the stored coordinates, asking for at most one result. It may wait on the
     * network, so it runs on its own thread and the views are set on the UI thread.
     */
    private void GetLiveAdd() {
        /*Function to get Live Address*/
        final Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        // Copying into final locals lets both runnables use the values, and fixes them at call
        // time even if the fields change during the lookup.
        final double latitude = this.latitude, longitude = this.longitude;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The lookup can return null or an empty list when no address is known; both
                    // cases are caught below and leave the views unchanged.
                    final List<Address> addressList = geocoder.getFromLocation(
                            latitude, longitude, 1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing is shown unless the first address has a non-empty first
                            // line, so the coordinates appear only together with an address.
                            if (addressList != null && addressList.size() > 0) {
                                if (addressList.get(0).getAddressLine(0) != null && addressList.get(0).getAddressLine(0).length() > 0) {

                                    String locationAddress = addressList.get(0).getAddressLine(0);
                                    String locality = addressList.get(0).getLocality();
                                    String admin_Area = addressList.get(0).getAdminArea();
                                    String strCountry = addressList.get(0).getCountryName();

                                    // Appending "" uses Double.toString; for example, 12.5 shows
                                    // as "12.5".
                                    txt_Latitude.setText(latitude + "");
                                    txt_Longitude.setText(longitude + "");

                                    // Each part is optional, and a null part keeps whatever text
                                    // the view already had.
                                    if (locationAddress != null)
                                        txt_Address.setText(locationAddress);
                                    if (locality != null)
                                        txt_City.setText(locality);
                                    if (admin_Area != null)
                                        txt_State.setText(admin_Area);
                                    if (strCountry != null)
                                        txt_Country.setText(strCountry);
                                }
                            }
                        }
                    });
                } catch (IOException e) {
                    // A failed lookup, for example with no network or no geocoding service, is
                    // only printed, and the views keep their layout text.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Does nothing when GPS is off or GPSTrackerr cannot give a location. A zero latitude means no
     * fix yet and is polled again every 700 ms while the screen is in front; a non-zero one triggers
     * the address lookup.
     */
    private void GetCurrentLat_Lng() {
        // Each poll builds a new GPSTrackerr and checks GPS again. If GPS has been switched off,
        // the chain stops without being rescheduled.
        GPSTrackerr gps = new GPSTrackerr(activity);
        if (gps.isgpsenabled()&&gps.canGetLocation()) {
            longitude = gps.getLongitude();
            latitude = gps.getLatitude();
            if (latitude == 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GetCurrentLat_Lng();
                    }
                }, 700);
            } else {
                GetLiveAdd();
            }
        }
    }

    private void reqPermission() {
        // Fine and coarse are asked for together, once per screen. The dialog pauses the activity,
        // so the onResume that follows checks again, without asking again after a denial.
        isPermissionAsked = true;
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}
                , PERMISSION_REQ_CODE);

    }

    private boolean checkedPermissions() {
        // Both permissions must be granted. A coarse-only grant counts as missing and leads to the
        // one request in onResume.
        int permissionFinePlace = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCoarsePlace = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return permissionFinePlace == PackageManager.PERMISSION_GRANTED && permissionCoarsePlace == PackageManager.PERMISSION_GRANTED;
    }


    private void initData() {
      
        // The container that receives the banner view from loadbanner.
        relativel_Adview = (RelativeLayout) findViewById(R.id.relAdview);

        findViewById(R.id.imagevBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.imgv_CurrentLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same key as onResume, so the button shows the interstitial set up
                // there.
                AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_live_address");
                // The map opens only from the interstitial callback, whatever message it carries.
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                    @Override
                    public void callbackCall(String message) {
                        try {
                            // Locale.ENGLISH keeps '.' as the decimal separator, so the geo URI
                            // parses in any locale; 12.5 and 77.25 give "geo:12.500000,77.250000".
                            String uri = String.format(Locale.ENGLISH, "geo:%f,%f", latitude, longitude);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, getString(R.string.please_install_google_map), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, true, true);


            }
        });

        txt_City = (TextView) findViewById(R.id.txt_City);
        txt_State = (TextView) findViewById(R.id.txtv_State);
        txt_Country = (TextView) findViewById(R.id.txt_Country);
        txt_Latitude = (TextView) findViewById(R.id.txt_Latitude);
        txt_Longitude = (TextView) findViewById(R.id.txt_Longitude);
        txt_Address = (TextView) findViewById(R.id.txt_Address);
        imge_Gifts = (ImageView) findViewById(R.id.imge_Gifts);

        // Needs an AnimationDrawable background on imge_Gifts in the layout; any other drawable
        // throws ClassCastException.
        AnimationDrawable frameAnimation = (AnimationDrawable) imge_Gifts.getBackground();
        frameAnimation.start();

        imge_Gifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This is the same gift flow as on the device info screen: the blast plays for 700
                // ms, then the interstitial for this screen's key is shown.
                imge_Gifts.setBackgroundResource(R.drawable.blast_anim);
                AnimationDrawable frameAnimation = (AnimationDrawable) imge_Gifts.getBackground();
                frameAnimation.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_live_address");

                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String message) {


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

    @Override
    protected void onResume() {
        // Hands the interstitial data to the ad library on every resume, before super.onResume.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_live_address");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), true);
        super.onResume();
        // After a denial the first branch fails and the flag blocks a second request, so the
        // screen keeps its layout text until the permissions are granted.
        if (checkedPermissions()) {
            GetCurrentLat_Lng();
        } else if (!isPermissionAsked) {
            reqPermission();
        }

        // The banner loads whether or not location is available.
        loadbanner();
    }

    private void loadbanner() {
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetBanner("sd_banner_hdr_live_address");

        AllBannerAds.getInstance().BannerAds(activity, admc.getAccount_type(), admc.getAddSize(), admc.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                // The container is emptied before adding, so each resume leaves a single banner.
                if (relativel_Adview != null) {
                    relativel_Adview.removeAllViews();
                    relativel_Adview.addView(view);
                }
            }

            @Override
            public void callbackCallFail(String msg) {
                // A failed banner is logged and any earlier banner view is removed.
                Log.e("Error banner", msg);
                if (relativel_Adview != null)
                    relativel_Adview.removeAllViews();
            }

            @Override
            public void callbackCallClose() {

            }

        }, admc.getAccountNo());
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the polling for a fix; onResume starts it again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
