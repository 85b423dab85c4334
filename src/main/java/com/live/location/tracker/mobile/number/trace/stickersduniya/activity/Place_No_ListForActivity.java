/*
 * Shows a searchable list of fixed place categories and, when one is tapped, opens the maps app to
 * search for that category near the device's coordinates. onCreate reads the coordinates once from
 * GPSTrackerr and fills placesListModelArrList. initData then wires the RecyclerView, the search
 * filter and the animated gift button around that same list. The adapter reports taps back through
 * the ClickItem interface, and the map intent is started only inside the interstitial's completion
 * callback, so opening the map waits for the ad flow to report back. onResume preloads the
 * interstitial under the "sd_int_places_list" key and reloads the header banner each time the
 * screen comes back to the foreground.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.PlacesListDataResponseModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.adapter.PlaceNumListAdapter;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.GPSTrackerr;

import java.util.ArrayList;

/**
 * Implements PlaceNumListAdapter.ClickItem so the adapter can hand taps to click; the link is made
 * in initData through PlacesInterface(this).
 */
public class Place_No_ListForActivity extends BaseScreenActivity implements PlaceNumListAdapter.ClickItem {

    private RecyclerView recyclev_PlacesList;
    /**
     * Both default to 0.0 and keep that value when GPS is off or no location can be obtained, in
     * which case click builds a URI such as "geo:0.0,0.0?q=cafe".
     */
    private Double do_latitude = 0.0, do_longitude = 0.0;
    private EditText et_Searches;
    private RelativeLayout relativel_Adview;
    private PlaceNumListAdapter placesNumListAdapter = null;
    /**
     * Single list instance shared by the category setup and the adapter; the adapter is built over
     * it and filtered by the search text.
     */
    private ArrayList<PlacesListDataResponseModel> placesListModelArrList = new ArrayList<>();
    private ImageView imge_Gifts;
    /**
     * Assigned at the start of onCreate, before the GPS tracker, adapter and ad calls receive it
     * as their context; it is null until then.
     */
    private Activity activity = null;
    private TextView txt_NoPlacesAvail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_no_list_fou);

        activity = Place_No_ListForActivity.this;

        // Coordinates are read only here, at creation, and are not refreshed in onResume.
        GPSTrackerr gpstracker = new GPSTrackerr(activity);
        if (gpstracker.isgpsenabled() && gpstracker.canGetLocation()) {
            do_longitude = gpstracker.getLongitude();
            do_latitude = gpstracker.getLatitude();
        }
        // The category list is filled before initData hands it to the adapter, so the first layout
        // already has all entries.
        AddPlace_DataListType();
        initData();
    }

    /**
     * Rebuilds the category list from scratch; clear() first keeps a repeated call from appending
     * a second copy of the whole set. Each entry passes three strings: a key, a display label and,
     * for nearly every entry, the same key again.
     */
    private void AddPlace_DataListType() {
        placesListModelArrList.clear();
        placesListModelArrList.add(new PlacesListDataResponseModel("parking", "Parking", "parking"));
        placesListModelArrList.add(new PlacesListDataResponseModel("car_wash", "Car wash", "car_wash"));
        placesListModelArrList.add(new PlacesListDataResponseModel("pet_store", "Pet store", "pet_store"));
        placesListModelArrList.add(new PlacesListDataResponseModel("casino", "Casino", "casino"));
        placesListModelArrList.add(new PlacesListDataResponseModel("pharmacy", "Pharmacy", "pharmacy"));
        placesListModelArrList.add(new PlacesListDataResponseModel("jewelry_store", "Jewelry store", "jewelry_store"));
        placesListModelArrList.add(new PlacesListDataResponseModel("airport", "Airport", "airport"));
        placesListModelArrList.add(new PlacesListDataResponseModel("amusement_park", "Amusement park", "amusement_park"));
        placesListModelArrList.add(new PlacesListDataResponseModel("aquarium", "Aquarium", "aquarium"));
        placesListModelArrList.add(new PlacesListDataResponseModel("library", "Library", "library"));
        placesListModelArrList.add(new PlacesListDataResponseModel("art_gallery", "Art gallery", "art_gallery"));
        placesListModelArrList.add(new PlacesListDataResponseModel("bicycle_store", "Bicycle store", "bicycle_store"));
        placesListModelArrList.add(new PlacesListDataResponseModel("mosque", "Mosque", "mosque"));
        placesListModelArrList.add(new PlacesListDataResponseModel("book_store", "Book store", "book_store"));
        placesListModelArrList.add(new PlacesListDataResponseModel("movie_rental", "Movie rental", "movie_rental"));
        placesListModelArrList.add(new PlacesListDataResponseModel("bowling_alley", "Bowling alley", "bowling_alley"));
        placesListModelArrList.add(new PlacesListDataResponseModel("movie_theater", "Movie theater", "movie_theater"));
        placesListModelArrList.add(new PlacesListDataResponseModel("bus_station", "Bus station", "bus_station"));
        placesListModelArrList.add(new PlacesListDataResponseModel("cafe", "Cafe", "cafe"));
        placesListModelArrList.add(new PlacesListDataResponseModel("museum", "Museum", "museum"));
        placesListModelArrList.add(new PlacesListDataResponseModel("night_club", "Night club", "night_club"));
        placesListModelArrList.add(new PlacesListDataResponseModel("car_dealer", "Car dealer", "car_dealer"));
        placesListModelArrList.add(new PlacesListDataResponseModel("atm", "Atm", "atm"));
        placesListModelArrList.add(new PlacesListDataResponseModel("local_government_office", "Local government office", "local_government_office"));
        placesListModelArrList.add(new PlacesListDataResponseModel("bakery", "Bakery", "bakery"));
        placesListModelArrList.add(new PlacesListDataResponseModel("locksmith", "Locksmith", "locksmith"));
        placesListModelArrList.add(new PlacesListDataResponseModel("bank", "Bank", "Bank"));
        placesListModelArrList.add(new PlacesListDataResponseModel("meal_delivery", "Meal delivery", "meal_delivery"));
        placesListModelArrList.add(new PlacesListDataResponseModel("beauty_salon", "Beauty salon", "beauty_salon"));
        placesListModelArrList.add(new PlacesListDataResponseModel("painter", "Painter", "painter"));
        placesListModelArrList.add(new PlacesListDataResponseModel("car_rental", "Car rental", "car_rental"));
        placesListModelArrList.add(new PlacesListDataResponseModel("park", "Park", "park"));
        placesListModelArrList.add(new PlacesListDataResponseModel("car_repair", "Car repair", "car_repair"));
        placesListModelArrList.add(new PlacesListDataResponseModel("city_hall", "City hall", "city_hall"));
        placesListModelArrList.add(new PlacesListDataResponseModel("police", "Police", "police"));
        placesListModelArrList.add(new PlacesListDataResponseModel("clothing_store", "Clothing store", "clothing_store"));
        placesListModelArrList.add(new PlacesListDataResponseModel("post_office", "Post office", "post_office"));
        placesListModelArrList.add(new PlacesListDataResponseModel("convenience_store", "Convenience store", "convenience_store"));
        placesListModelArrList.add(new PlacesListDataResponseModel("real_estate_agency", "Real estate agency", "real_estate_agency"));
        placesListModelArrList.add(new PlacesListDataResponseModel("courthouse", "Courthouse", "courthouse"));
        placesListModelArrList.add(new PlacesListDataResponseModel("restaurant", "Restaurant", "restaurant"));
        placesListModelArrList.add(new PlacesListDataResponseModel("dentist", "Dentist", "dentist"));
        placesListModelArrList.add(new PlacesListDataResponseModel("roofing_contractor", "Roofing contractor", "roofing_contractor"));
        placesListModelArrList.add(new PlacesListDataResponseModel("cemetery", "Cemetery", "cemetery"));
        placesListModelArrList.add(new PlacesListDataResponseModel("physiotherapist", "Physiotherapist", "physiotherapist"));
        placesListModelArrList.add(new PlacesListDataResponseModel("church", "Church", "church"));
        placesListModelArrList.add(new PlacesListDataResponseModel("plumber", "Plumber", "plumber"));
        placesListModelArrList.add(new PlacesListDataResponseModel("department_store", "Department store", "department_store"));
        placesListModelArrList.add(new PlacesListDataResponseModel("rv_park", "Rv park", "rv_park"));
        placesListModelArrList.add(new PlacesListDataResponseModel("doctor", "Doctor", "doctor"));
        placesListModelArrList.add(new PlacesListDataResponseModel("school", "School", "school"));
        placesListModelArrList.add(new PlacesListDataResponseModel("electrician", "Electrician", "electrician"));
        placesListModelArrList.add(new PlacesListDataResponseModel("shoe_store", "Shoe store", "shoe_store"));
        placesListModelArrList.add(new PlacesListDataResponseModel("electronics_store", "Electronics store", "electronics_store"));
        placesListModelArrList.add(new PlacesListDataResponseModel("shopping_mall", "Shopping mall", "shopping_mall"));
        placesListModelArrList.add(new PlacesListDataResponseModel("embassy", "Embassy", "embassy"));
        placesListModelArrList.add(new PlacesListDataResponseModel("spa", "Spa", "spa"));
        placesListModelArrList.add(new PlacesListDataResponseModel("fire_station", "Fire station", "fire_station"));
        placesListModelArrList.add(new PlacesListDataResponseModel("stadium", "Stadium", "stadium"));
        placesListModelArrList.add(new PlacesListDataResponseModel("furniture_store", "Furniture store", "furniture_store"));
        placesListModelArrList.add(new PlacesListDataResponseModel("subway_station", "Subway station", "subway_station"));
        placesListModelArrList.add(new PlacesListDataResponseModel("gas_station", "Gas station", "gas_station"));
        placesListModelArrList.add(new PlacesListDataResponseModel("hardware_store", "Hardware store", "hardware_store"));
        placesListModelArrList.add(new PlacesListDataResponseModel("train_station", "Train station", "train_station"));
        placesListModelArrList.add(new PlacesListDataResponseModel("hindu_temple", "Hindu temple", "hindu_temple"));
        placesListModelArrList.add(new PlacesListDataResponseModel("home_goods_store", "Home goods store", "home_goods_store"));
        placesListModelArrList.add(new PlacesListDataResponseModel("travel_agency", "Travel agency", "travel_agency"));
        placesListModelArrList.add(new PlacesListDataResponseModel("hospital", "Hospital", "hospital"));
        placesListModelArrList.add(new PlacesListDataResponseModel("veterinary_care", "Veterinary care", "veterinary_care"));
        placesListModelArrList.add(new PlacesListDataResponseModel("insurance_agency", "Insurance agency", "insurance_agency"));
        placesListModelArrList.add(new PlacesListDataResponseModel("zoo", "Zoo", "zoo"));
        placesListModelArrList.add(new PlacesListDataResponseModel("supermarket", "Supermarket", "supermarket"));
        placesListModelArrList.add(new PlacesListDataResponseModel("gym", "Gym", "gym"));
        placesListModelArrList.add(new PlacesListDataResponseModel("gas_station", "Gas station", "gas_station"));
        placesListModelArrList.add(new PlacesListDataResponseModel("hair_care", "Hair care", "hair_care"));
        placesListModelArrList.add(new PlacesListDataResponseModel("taxi_stand", "Taxi stand", "taxi_stand"));
    }

    private void initData() {
        et_Searches = findViewById(R.id.edit_Searches);
        relativel_Adview = findViewById(R.id.relAdview);

        recyclev_PlacesList = findViewById(R.id.revPlacesList);
        // Draws a divider between rows, matching the vertical LinearLayoutManager set just below.
        recyclev_PlacesList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclev_PlacesList.setLayoutManager(layoutManager);
        placesNumListAdapter = new PlaceNumListAdapter(activity, placesListModelArrList);
        // Without this registration, taps handled by the adapter would never reach click.
        placesNumListAdapter.PlacesInterface(this);
        findViewById(R.id.imagevBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclev_PlacesList.setAdapter(placesNumListAdapter);
        txt_NoPlacesAvail = (TextView) findViewById(R.id.txt_NoPlacesAvail);
        // The no-places label starts hidden when the screen opens.
        txt_NoPlacesAvail.setVisibility(View.GONE);
        et_Searches.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the entire current text on every change, not just the edited range, so
                // each keystroke or deletion re-filters from the full string.
                placesNumListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        imge_Gifts = findViewById(R.id.imge_Gifts);
        // The cast requires the layout to give this view an AnimationDrawable background; start()
        // begins the gift animation as soon as the screen is built.
        AnimationDrawable frameAnimation = (AnimationDrawable) imge_Gifts.getBackground();
        frameAnimation.start();
        imge_Gifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps in the blast animation first; the 700 ms delay below lets it play before
                // the interstitial is requested. The Handler is created on the main thread, so the
                // delayed runnable also runs there.
                imge_Gifts.setBackgroundResource(R.drawable.blast_anim);
                AnimationDrawable frameAnimation = (AnimationDrawable) imge_Gifts.getBackground();
                frameAnimation.start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_places_list");
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, adsDataModelClass.getAccount_type(), adsDataModelClass.getId(), adsDataModelClass.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String message) {
                                // setBackgroundResource replaces the drawable, and the new
                                // animation does not start by itself, so it is fetched and started
                                // again after the ad flow reports back.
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
    public void click(int position, String st_place_name) {

        // Uses the same interstitial key as the gift button and onResume. The map is opened only
        // from callbackCall, whatever message the ad call reports.
        AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_places_list");
        AllInterstitialNewAd.getInstance().displayInterstitial(activity, adsDataModelClass.getAccount_type(), adsDataModelClass.getId(), adsDataModelClass.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
            @Override
            public void callbackCall(String message) {
                try {
                    // Example: at latitude 12.5, longitude 77.6 with "cafe" tapped, the URI
                    // becomes "geo:12.5,77.6?q=cafe". The place name is appended as given, without
                    // encoding.
                    Uri gmmIntentUri = Uri.parse("geo:" + String.valueOf(do_latitude) + "," + String.valueOf(do_longitude) + "?q=" + st_place_name);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Restricts the intent to the Google Maps app package. If that app is not
                    // installed, startActivity throws ActivityNotFoundException, which is caught
                    // below and reported with a toast.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(activity, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
                }
            }
        }, true, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, before super.onResume, so an interstitial is requested again each
        // time the screen returns.
        AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_places_list");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, adsDataModelClass.getAccount_type(), adsDataModelClass.getId(), adsDataModelClass.getAccountNo(), true);
        super.onResume();
        // Reloads the banner on every resume, not only on first creation.
        loadbanner();
    }

    private void loadbanner() {
        AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetBanner("sd_banner_hdr_places_list");
        AllBannerAds.getInstance().BannerAds(activity, adsDataModelClass.getAccount_type(), adsDataModelClass.getAddSize(), adsDataModelClass.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View banneView) {
                // relativel_Adview is set in initData during onCreate, so the check matters only
                // if a callback arrives before that has run.
                if (relativel_Adview != null) {
                    // Clearing first means repeated resumes replace the banner instead of stacking
                    // several banners in the container.
                    relativel_Adview.removeAllViews();
                    relativel_Adview.addView(banneView);
                }
            }

            @Override
            public void callbackCallFail(String error) {
                Log.e("Error banner", error);
                if (relativel_Adview != null) {
                    // On failure the container is emptied, so a banner left over from an earlier
                    // resume is removed as well.
                    relativel_Adview.removeAllViews();
                }
            }

            // Closing the banner needs no handling; the container keeps whatever it currently
            // holds.
            @Override
            public void callbackCallClose() {
            }
        }, adsDataModelClass.getAccountNo());
    }
}
