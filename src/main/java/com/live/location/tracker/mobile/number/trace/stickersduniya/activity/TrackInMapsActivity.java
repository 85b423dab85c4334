/*
 * Shows one tracked location on a Google map and offers directions to it from the device's
 * position. The target latitude, longitude and address come from the launching intent, and the
 * device position from GPSTrackerr when location permission is granted. The map is set up
 * asynchronously: onMapReady places a marker with an InfoWinDataModel tag and zooms in on it.
 * Tapping the info window shows an interstitial, then opens a maps URL from the current position
 * to the target. An animated gift icon and each resume also drive interstitial and banner ads
 * keyed by "sd_int_track_map" and "sd_banner_track_map".
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.InfoWinDataModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.GPSTrackerr;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Utils;
import com.live.location.tracker.mobile.number.trace.stickersduniya.views.CustomWindowGoogleMap;

public class TrackInMapsActivity extends BaseScreenActivity implements View.OnClickListener {
    private GoogleMap goMap;
    private SupportMapFragment SupportmapFragment;
    /**
     * Target latitude parsed from the "lat" extra; it stays 0.0 when the extra is missing or
     * blank, so the marker then sits at 0,0.
     */
    private double do_latitude = 0.0;
    /**
     * Device latitude, overwritten only when GetGpsLocation gets a fix; otherwise it keeps its
     * previous value, 0.0 at start.
     */
    private double current_lat = 0.0;
    /**
     * Replaced by the "address" extra even when that extra is absent, so it can become null and
     * give the marker a null title and snippet.
     */
    private String str_address = "";
    private double current_long = 0.0;
    private double do_long = 0.0;
    /**
     * Request code sent with the location permission request, so a result can be matched to it.
     */
    private static final int PERMISSION_REQ_CODE = 200;
    private ImageView imges_Gifts;
    private RelativeLayout relativel_Adview;
    /**
     * Set to this activity in onCreate and used as the context for the ad calls, the info window
     * adapter and toasts; it is null before onCreate.
     */
    private Activity activity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_on_maps);
        activity = TrackInMapsActivity.this;
        // Extras are read before initializMap, so do_latitude, do_long and str_address hold their
        // final values by the time onMapReady builds the marker.
        ReadIntentExtras();
        // The GPS position is read only when both location permissions are already granted.
        // Otherwise current_lat and current_long keep 0.0 in onCreate; the info window click reads
        // it again.
        if (checkedPermissions())
            GetGpsLocation();
        else reqedPermission();

        initCompos();
        initializMap();
    }

    private boolean checkedPermissions() {
        // Both the fine and the coarse permission must be granted; if either is missing this
        // returns false and onCreate asks for both.
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(),
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    private void reqedPermission() {
        // The request is asynchronous, so onCreate carries on and sets up the map without waiting
        // for the user's answer.
        ActivityCompat.requestPermissions(TrackInMapsActivity.this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQ_CODE);

    }


    /**
     * Builds a new GPSTrackerr on each call; the stored position changes only when GPS is enabled
     * and a location can be read, so a failed call keeps the old coordinates.
     */
    public void GetGpsLocation() {
        GPSTrackerr gps = new GPSTrackerr(getApplicationContext());

        if (gps.isgpsenabled() && gps.canGetLocation()) {
            current_lat = gps.getLatitude();
            current_long = gps.getLongitude();
        }
    }

    private void ReadIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // A non-numeric extra makes Double.parseDouble throw NumberFormatException, which is
            // not caught in this method.
            if (!Utils.CheckNullOrBlank(intent.getStringExtra("lat"))) {
                do_latitude = Double.parseDouble(intent.getStringExtra("lat"));
            }
            if (!Utils.CheckNullOrBlank(intent.getStringExtra("lng"))) {
                do_long = Double.parseDouble(intent.getStringExtra("lng"));
            }
            str_address = intent.getStringExtra("address");
        }
    }

    private void initializMap() {
        // goMap is assigned only inside onMapReady, so once the map is ready a second call skips
        // all setup.
        if (goMap == null) {
            // The map fragment comes from the layout set in onCreate, so setContentView must run
            // before this lookup.
            SupportmapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.frag_map);
            SupportmapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    goMap = googleMap;
                    goMap.getUiSettings().setZoomControlsEnabled(true);
                    // The user cannot zoom out further than level 11; the zoom of 16 set below
                    // stays inside that limit.
                    goMap.setMinZoomPreference(11.0f);

                    LatLng latLng = new LatLng(do_latitude, do_long);
                    MarkerOptions markerOptions = new MarkerOptions();
                    // The title and the snippet both show the address, and hue 30 gives an orange
                    // default pin.
                    markerOptions.position(latLng).title(str_address).snippet(str_address).icon(BitmapDescriptorFactory.defaultMarker(30.0F));
                    InfoWinDataModel data = new InfoWinDataModel();
                    data.setAddress(str_address);
                    // Coordinates are stored as text by string concatenation; for example 23.0225
                    // becomes "23.0225" and an unset target becomes "0.0".
                    data.setLat(do_latitude + "");
                    data.setLng(do_long + "");
                    // The adapter is installed before the marker is added and showInfoWindow runs,
                    // so the window that opens at once uses the custom view.
                    goMap.setInfoWindowAdapter(new CustomWindowGoogleMap(TrackInMapsActivity.this.activity));

                    Marker placeMarker = goMap.addMarker(markerOptions);
                    // The tag ties the data model to this marker; it can be read back later with
                    // getTag.
                    placeMarker.setTag(data);
                    placeMarker.showInfoWindow();
                    // The camera first jumps to the target, then animates to zoom 16 on the same
                    // point.
                    goMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    goMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(16).build()));
                    goMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick(Marker marker) {
                            try {
                                // The interstitial settings are looked up by key, and the same key
                                // serves the gift icon and onResume.
                                AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_track_map");
                                // An exception thrown while looking up or displaying the ad, such
                                // as a null settings object, is caught below and shown as the
                                // "install Google Maps" toast.
                                AllInterstitialNewAd.getInstance().displayInterstitial(TrackInMapsActivity.this.activity, adsDataModelClass.getAccount_type(),
                                        adsDataModelClass.getId(), adsDataModelClass.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                                            @Override
                                            public void callbackCall(String message) {
                                                Log.e("is Suc==>", message);
                                                // Directions from the current position to the tracked location
                                                GetGpsLocation();
                                                // Coordinates are joined as plain doubles; without a
                                                // GPS fix the start stays at the last stored value,
                                                // e.g. saddr=0.0,0.0&daddr=23.0225,72.5714.
                                                String uri = "http://maps.google.com/maps?saddr=" + current_lat + "," + current_long + "&daddr=" + do_latitude + "," + do_long;
                                                // An ACTION_VIEW intent with an http URI opens in
                                                // whichever installed app handles such links, such
                                                // as a maps app or a browser.
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                                startActivity(intent);
                                            }
                                        }, true, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(TrackInMapsActivity.this.activity, getString(R.string.please_install_google_map), Toast.LENGTH_SHORT).show();
                            }


                        }
                    });
                }
            });
        }

    }


    private void initCompos() {
        relativel_Adview = (RelativeLayout) findViewById(R.id.relAdview);
        // The back image behaves like the system back button.
        findViewById(R.id.imagevBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        imges_Gifts = (ImageView) findViewById(R.id.imgGifts);
        ((AnimationDrawable) imges_Gifts.getBackground()).start();
        imges_Gifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click swaps in the blast animation, and the background is read again so that
                // the new drawable is the one started.
                imges_Gifts.setBackgroundResource(R.drawable.blast_anim);

                ((AnimationDrawable) imges_Gifts.getBackground()).start();

                // The 700 ms delay lets the blast animation play before the interstitial; the
                // Handler posts back to the main thread that created it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_track_map");
                        AllInterstitialNewAd.getInstance().displayInterstitial(TrackInMapsActivity.this.activity, adsDataModelClass.getAccount_type(), adsDataModelClass.getId(), adsDataModelClass.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String message) {
                                Log.e("is Suc==>", message);
                                // After the ad callback the icon goes back to the looping filling
                                // animation.
                                imges_Gifts.setBackgroundResource(R.drawable.animation_list_filling);
                                ((AnimationDrawable) imges_Gifts.getBackground()).start();

                            }
                        }, true, true);
                    }
                }, 700);


            }
        });
    }


    /**
     * This does nothing; each view in initCompos registers its own anonymous listener instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        // This runs on every resume, before super.onResume, using the same interstitial key as the
        // two display calls.
        AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_track_map");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(TrackInMapsActivity.this.activity, adsDataModelClass.getAccount_type(), adsDataModelClass.getId(), adsDataModelClass.getAccountNo(), true);

        super.onResume();
        // The banner is requested again on every resume.
        loadbanner();
    }


    private void loadbanner() {
        final AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetBanner("sd_banner_track_map");

        AllBannerAds.getInstance().BannerAds(TrackInMapsActivity.this.activity, adsDataModelClass.getAccount_type(),
                adsDataModelClass.getAddSize(), adsDataModelClass.getId(), new AllBannerAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(View view) {
                        if (relativel_Adview != null) {
                            // Old views are cleared first, so each successful load replaces the
                            // previous banner and repeated resumes do not stack banners.
                            relativel_Adview.removeAllViews();
                            relativel_Adview.addView(view);
                        }
                    }

                    @Override
                    public void callbackCallFail(String error) {
                        Log.e("Error banner", error);
                        if (relativel_Adview != null) {
                            // On failure any earlier banner is removed, leaving the container
                            // empty.
                            relativel_Adview.removeAllViews();
                        }
                    }

                    @Override
                    public void callbackCallClose() {

                    }
                }, adsDataModelClass.getAccountNo());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
