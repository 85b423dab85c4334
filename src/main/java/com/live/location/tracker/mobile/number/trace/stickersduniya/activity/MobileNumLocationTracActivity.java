/*
 * Looks up a mobile number through a remote API and shows the number, circle code and operator it
 * returns. From there it can open a map screen at the returned coordinates. A tap on the locate
 * button builds a JSON body, and getMobileNum_TrackerDataApi posts it. The reply fills the result
 * views, keeps lat/lon in fields, records a new number in the SQLite table and then copies the
 * database file. The contact button goes through the READ_CONTACTS permission, the system picker
 * and onActivityResult to fill the search box. Most actions run inside interstitial ad callbacks,
 * a banner reloads on every resume, and a smiley rating popup opens on entry when
 * SelectStartActivity.Clicked_Rate is 4.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.hsalf.smilerating.BaseRating;
import com.hsalf.smilerating.SmileRating;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AddSearchData_To_Db;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.DevloModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.GetMobileNumberTrackersResonseModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.apis.APIInterfaces;
import com.live.location.tracker.mobile.number.trace.stickersduniya.apis.ApiRequestests;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.SQLiteDbHandler;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.ShPrefrencesData;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MobileNumLocationTracActivity extends BaseScreenActivity implements View.OnClickListener {

    private static final String TAG = "FaceBook Advertis Ad";
    private EditText et_MobileNumSearch;
    private LinearLayout lil_SearchValueDetails;
    private ImageView img_ContactsOpenbtn, img_LocateButtonbtn, img_TrackOnMapBtn, imges_Gifts;
    private SQLiteDbHandler sqLiteDatabaseHandler;
    private Activity activity = null;
    private RelativeLayout rel_Adview;
    /**
     * Both start at 0.0 and are only overwritten by non-null coordinates from a reply;
     * GetCurLiveAddress treats a latitude of exactly 0 as "no location yet".
     */
    private double do_latitude = 0.00, do_longitude = 0.00;
    private TextView txt_MobileNumber, txt_State, txt_ServiceProvider;
    /**
     * Holds the body of the latest successful reply; the map button does nothing while it is still
     * null.
     */
    private GetMobileNumberTrackersResonseModel tracker_ResonseModel = null;
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int PICKup_CONTACT = 12;
    private PopupWindow PowRateApps;
    /**
     * Non-null only while the rating popup is open; every dismiss path sets it back to null, and
     * onBackPressed checks it.
     */
    private PopupWindow Popw_RateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number_location_trac);
        activity = this;
        sqLiteDatabaseHandler = new SQLiteDbHandler(this);
        initData();
        // Cycles the shared counter through 1 and 2: 0 becomes 1, 1 becomes 2, and 2 wraps back to
        // 1.
        if (Constantts.Count >= 2) {
            Constantts.Count = 1;
        } else {
            Constantts.Count = (Constantts.Count + 1);
        }
        // The flag is reset before the popup is scheduled, so the popup opens once per time
        // another screen sets it to 4.
        if(SelectStartActivity.Clicked_Rate==4){
            SelectStartActivity.Clicked_Rate=0;
            // The 150 ms delay lets the activity window attach first, because
            // PopupWindow.showAtLocation needs a window token, which is not yet present inside
            // onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DisplayRateDialogOpenBackPressedFromList();
                }
            }, 150);
        }
    }

    private void initData() {

        img_ContactsOpenbtn = (ImageView) findViewById(R.id.img_ContactsOpen);
        img_LocateButtonbtn = (ImageView) findViewById(R.id.img_LocateButton);
        img_TrackOnMapBtn = (ImageView) findViewById(R.id.img_TrackOnMapBtn);
        rel_Adview = (RelativeLayout) findViewById(R.id.relAdview);
        findViewById(R.id.imagevBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        lil_SearchValueDetails = (LinearLayout) findViewById(R.id.ll_SearchValueDetails);
        // Results stay hidden until a successful reply makes them visible.
        lil_SearchValueDetails.setVisibility(View.GONE);

        txt_MobileNumber = (TextView) findViewById(R.id.txt_MobileNum);
        txt_State = (TextView) findViewById(R.id.txtv_State);
        txt_ServiceProvider = (TextView) findViewById(R.id.txtv_ServiceProvider);

        et_MobileNumSearch = (EditText) findViewById(R.id.etMobileNumSearch);

        img_ContactsOpenbtn.setOnClickListener(this);
        img_LocateButtonbtn.setOnClickListener(this);
        img_TrackOnMapBtn.setOnClickListener(this);

        imges_Gifts = (ImageView) findViewById(R.id.imge_Gifts);
        // The cast needs the gift view's layout background to be an animation-list drawable.
        AnimationDrawable frameAnimation = (AnimationDrawable) imges_Gifts.getBackground();
        frameAnimation.start();
        imges_Gifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap swaps in the blast animation and waits 700 ms so it can play before the
                // interstitial is requested.
                imges_Gifts.setBackgroundResource(R.drawable.blast_anim);
                AnimationDrawable frameAnimation = (AnimationDrawable) imges_Gifts.getBackground();
                frameAnimation.start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_mobile_number_tracker");
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String data) {
                                Log.e("is Suc==>", data);
                                // Once the ad helper reports back, the idle filling animation is
                                // restored and restarted.
                                imges_Gifts.setBackgroundResource(R.drawable.animation_list_filling);
                                AnimationDrawable frameAnimation = (AnimationDrawable) imges_Gifts.getBackground();
                                frameAnimation.start();
                            }
                        }, true, true);
                    }
                }, 700);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The rating popup is created non-focusable, so Back reaches the activity; ignoring it
        // here keeps the user on the popup until No, Yes or a high smiley dismisses it.
        if (Popw_RateDialog != null && Popw_RateDialog.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Runs on every resume with the same interstitial key that displayInterstitial uses
        // elsewhere in this screen, before super.onResume and the banner load.
        final AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_mobile_number_tracker");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), true);
        super.onResume();
        loadbanner();
    }


    private void loadbanner() {
        // Fetches the banner ids stored for this key and passes them, with the size and account
        // number, to the banner helper.
        final AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetBanner("atl_bnr_main_Id");
        AllBannerAds.getInstance().BannerAds(activity, admc.getAccount_type(), admc.getAddSize(), admc.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                if (rel_Adview != null) {
                    // Old content is cleared before the new banner view is added, so repeated
                    // resumes never stack banners.
                    rel_Adview.removeAllViews();
                    rel_Adview.addView(view);
                }
            }

            @Override
            public void callbackCallFail(String error) {
                Log.e("Error banner", error);
                if (rel_Adview != null) {
                    // On failure the container is emptied, so a banner from an earlier resume does
                    // not linger.
                    rel_Adview.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {
            }
        }, admc.getAccountNo());
    }

    private boolean checkedPermissions() {
        // Checked against the application context; true only when READ_CONTACTS is already
        // granted.
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    private void reqPermission() {
        // Request code 1212 must match the case in onRequestPermissionsResult, which opens the
        // picker once access is granted.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_CONTACTS}, 1212
        );
    }

    public void getMobileNum_TrackerDataApi(JSONObject jsonObject) {
        // The progress dialog is closed in both onResponse and onFailure, so every outcome of the
        // call dismisses it.
        ShowProgressDialog(activity, getString(R.string.please_wait));
        Call<GetMobileNumberTrackersResonseModel> getMobileNum_Trackerapicall = null;
        final APIInterfaces createRequest = ApiRequestests.ApiClientGetMobileNumTracker().create(APIInterfaces.class);
        // The JSON object is sent as a raw application/json body; from onClick it looks like
        // {"mobile":"9876543210"}.
        getMobileNum_Trackerapicall = createRequest.getMobileNumTrackerApi(RequestBody.create(MediaType.parse("application/json"), String.valueOf(jsonObject)));
        getMobileNum_Trackerapicall.enqueue(new retrofit2.Callback<GetMobileNumberTrackersResonseModel>() {
            @Override
            public void onResponse(Call<GetMobileNumberTrackersResonseModel> call, Response<GetMobileNumberTrackersResonseModel> response) {
                hideProgressDialog();
                Utils.hideKeyBoard(img_LocateButtonbtn, activity);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The model is replaced by each successful reply, so the map button always
                        // uses the latest search.
                        tracker_ResonseModel = null;
                        tracker_ResonseModel = response.body();
                        lil_SearchValueDetails.setVisibility(View.VISIBLE);
                        // Each view and coordinate is updated only when its value is non-null, so
                        // a value missing from the reply keeps what an earlier search left there.
                        if (response.body().getMobile() != null) {
                            txt_MobileNumber.setText(response.body().getMobile());
                        }
                        if (response.body().getCircleCode() != null) {
                            txt_State.setText(response.body().getCircleCode());
                        }
                        if (response.body().getOperator() != null) {
                            txt_ServiceProvider.setText(response.body().getOperator());
                        }
                        if (response.body().getLat() != null) {
                            do_latitude = response.body().getLat();
                        }
                        if (response.body().getLon() != null) {
                            do_longitude = response.body().getLon();
                        }
                        // Runs after the views are filled; it reads the search box again rather
                        // than the number that was sent.
                        AddValues_DataBase();
                    }
                } else {
                    // Retrofit leaves body() null for non-2xx replies, so this alert appears for
                    // every unsuccessful HTTP status.
                    if (response.body() == null) {
                        Utils.showAlert(activity, "", getString(R.string.valid_mobile_number));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMobileNumberTrackersResonseModel> call, Throwable t) {
                hideProgressDialog();
                Utils.showAlert(activity, "", getString(R.string.something_went_wrong_try_agains));
            }
        });
    }

    private void AddValues_DataBase() {
        // Only numbers the handler reports as new are inserted, so repeated searches for the same
        // text add no duplicate rows.
        boolean isNewNumber = sqLiteDatabaseHandler.isNewNumber(et_MobileNumSearch.getText().toString());
        if (isNewNumber) {
            String Search_Value = et_MobileNumSearch.getText().toString();
            AddSearchData_To_Db addSearchData_to_db = new AddSearchData_To_Db(Search_Value);
            sqLiteDatabaseHandler.addSearchValue(addSearchData_to_db);
            try {
                // The backup copy is made only after an insert, and any exception from it is
                // caught so the lookup flow carries on.
                exported_Databse("MobileNumberLocationTrackerDB");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == img_LocateButtonbtn) {
            // The trimmed text is tested, so input of only spaces counts as blank and shows the
            // alert.
            if (Utils.CheckNullOrBlank(et_MobileNumSearch.getText().toString().trim())) {
                Utils.showAlert(activity, "", "Please Enter Valid Mobile Number");
            } else {
                if (Utils.isNetworkAvailable(activity, true, false)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("mobile", et_MobileNumSearch.getText().toString().trim());
                        // The request starts inside the try, so a JSONException from put skips the
                        // API call but still lets the interstitial below run.
                        getMobileNum_TrackerDataApi(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The interstitial is requested while the lookup is in flight, so the ad and
                    // the progress dialog can overlap.
                    final AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_mobile_number_tracker");
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String data) {
                            Log.e("is Suc==>", data);
                        }
                    }, true, true);
                }
            }

        } else if (v == img_ContactsOpenbtn) {
            // With permission the picker opens at once; without it, the request result decides in
            // onRequestPermissionsResult.
            if (checkedPermissions()) {
                getRead_Contacts_Fn();
            } else {
                reqPermission();
            }
        } else if (v == img_TrackOnMapBtn) {
            // Opening the map is deferred into the ad callback, so it happens only when the ad
            // helper calls back.
            final AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_mobile_number_tracker");
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                @Override
                public void callbackCall(String data) {
                    Log.e("is Suc==>", data);
                    if (tracker_ResonseModel != null) {
                        final Intent mIntent = new Intent(activity, TrackInMapsActivity.class);
                        // Coordinates are sent as strings; a null Double would become the text
                        // "null" here.
                        mIntent.putExtra("lat", "" + tracker_ResonseModel.getLat());
                        mIntent.putExtra("lng", "" + tracker_ResonseModel.getLon());
                        // The address lookup may wait on the network, so it runs on its own thread
                        // and the map opens from the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Filled on the worker thread before startActivity, so the map
                                // screen always receives the address extra, empty when no lookup
                                // succeeded.
                                mIntent.putExtra("address", GetCurLiveAddress());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(mIntent);
                                        Log.d("latlongaddresss", "" + tracker_ResonseModel.getLat() + tracker_ResonseModel.getLon() + mIntent.getStringExtra("address"));
                                    }
                                });
                            }
                        }).start();
                    }
                }
            }, true, true);
        }
    }

    private void getRead_Contacts_Fn() {
        // The outer catch covers exceptions other than ActivityNotFoundException and retries the
        // same pick intent once; a second ActivityNotFoundException is only logged.
        try {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, PICKup_CONTACT);

            } catch (android.content.ActivityNotFoundException anf) {
                anf.printStackTrace();
            }
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, PICKup_CONTACT);

            } catch (android.content.ActivityNotFoundException anf) {
                anf.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled here, and the chosen number is applied inside the ad
        // callback after the interstitial step.
        if (requestCode == PICKup_CONTACT) {
            final AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_mobile_number_tracker");
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                @Override
                public void callbackCall(String message) {
                    Log.e("is Suc==>", message);
                    // The result code is checked before data is read, so a cancelled pick with
                    // null data is never touched.
                    if (resultCode == RESULT_OK) {
                        //retrive contacts user
                        Uri contactData = data.getData();
                        if (contactData != null) {
                            try {
                                retrieve_Contacts_Num(activity, contactData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }, true, true);
        }
    }

    //Retrive Contacts
    public void retrieve_Contacts_Num(Context context, Uri uri) {
        // parseId takes the trailing numeric path segment of the picked contact URI as the contact
        // id.
        long contactId = ContentUris.parseId(uri);
        //query for everything phone number
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        // The id is a long parsed from the URI, so concatenating it gives a plain numeric
        // selection such as "contact_id = 42".
        String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId;

        Cursor cursor;
        cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selection, null, null);
        if (cursor != null) {
            // Only the first phone row is used; a contact with several numbers fills in whichever
            // row the provider returns first.
            if (cursor.moveToFirst()) {
                String normalizedNumber = cursor.getString(0);
                String originalNumber = cursor.getString(1);
                Log.e("contactNumber", "normalized number: " + normalizedNumber + ", original number: " + originalNumber + ", contact-id: " + contactId);

                // The cursor is closed on both the found and empty paths before any view work.
                cursor.close();
                if (!TextUtils.isEmpty(normalizedNumber)) {
                    // drop the three-character country prefix
                    normalizedNumber = normalizedNumber.substring(3);
                    et_MobileNumSearch.setText(normalizedNumber);
                }
            } else {
                cursor.close();
            }
        }
    }

    //copies the app database to the app's private files folder
    public void exported_Databse(String databaseName) {
        try {
            File filesDir = getFilesDir();
            // Environment.getDataDirectory() is /data, and java.io.File collapses the doubled
            // slashes, so the source becomes /data/data/<package>/databases/<name>.
            File data = Environment.getDataDirectory();
            FileChannel source = null;
            FileChannel destination = null;
            if (filesDir.canWrite()) {
                String currentDBPath = "//data//" + getPackageName() + "//databases//" + databaseName + "";
                // Written into the app's files directory under a fixed name, so each export
                // overwrites the previous copy.
                String backupDBPath = "backupname.sqLiteDatabaseHandler";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(filesDir, backupDBPath);
                // Nothing is copied when the database file does not exist yet.
                if (currentDB.exists()) {
                    try {
                        source = new FileInputStream(currentDB).getChannel();
                        destination = new FileOutputStream(backupDB).getChannel();
                        // Copies the whole file in one transfer, from position 0 through
                        // source.size().
                        destination.transferFrom(source, 0, source.size());
                    } finally {
                        // Both channels are closed in finally, so a failed transfer still releases
                        // the file handles.
                        if (source != null)
                            source.close();
                        if (destination != null)
                            destination.close();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    private String GetCurLiveAddress() {
        // The default 0.0 means no coordinates have arrived yet, so no geocoder lookup is made and
        // the map gets an empty address.
        if (do_latitude == 0d) {
            return "";
        } else {
            String strAdd = "";
            Geocoder geocoder = new Geocoder(MobileNumLocationTracActivity.this, Locale.getDefault());
            try {
                // Asks for at most one result and keeps only its first address line, and only when
                // that line is non-empty.
                List<Address> addresses = geocoder.getFromLocation(do_latitude, do_longitude, 1);
                if (addresses != null && addresses.size() > 0 && addresses.get(0).getAddressLine(0) != null && addresses.get(0).getAddressLine(0).length() > 0) {
                    StringBuilder strReturnedAddress = new StringBuilder("");
                    strReturnedAddress.append(addresses.get(0).getAddressLine(0));
                    strAdd = strReturnedAddress.toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return strAdd;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("requestCode----> ", "" + requestCode);
        switch (requestCode) {
            case 1212:
                // An empty grantResults array means the request was interrupted, and it is treated
                // as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getRead_Contacts_Fn();
                } else {
                    Toast.makeText(activity, "Permission denied to read contacts", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void DisplayRateDialogOpenBackPressedFromList() {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View cartViewRate = inflater.inflate(R.layout.dialog_rate_app_home_screen, (ViewGroup) findViewById(R.id.ll_view), false);
            Popw_RateDialog = new PopupWindow();
            Popw_RateDialog.setContentView(cartViewRate);
            Popw_RateDialog.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            Popw_RateDialog.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            // Non-focusable and not dismissed by outside touches, so only the handlers below close
            // it; Back is blocked in onBackPressed.
            Popw_RateDialog.setFocusable(false);
            Popw_RateDialog.setOutsideTouchable(false);
            Popw_RateDialog.setAnimationStyle(R.style.Pop_animations);
            Popw_RateDialog.showAtLocation(cartViewRate, Gravity.CENTER, 0, 0);

            final TextView txtNo = (TextView) cartViewRate.findViewById(R.id.txt_No);
            final TextView txtYes = (TextView) cartViewRate.findViewById(R.id.txt_Yes);
            final TextView txtRateMsg = (TextView) cartViewRate.findViewById(R.id.txt_RateMsg);
            final SmileRating ratingView = (SmileRating) cartViewRate.findViewById(R.id.rating_View);
            // The font asset is loaded on every popup display and applied to the smiley labels.
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/raleway_regular.ttf");
            ratingView.setTypeface(type);
            ratingView.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
                @SuppressLint("LongLogTag")
                @Override
                public void onSmileySelected(@BaseRating.Smiley int smiley, boolean reselected) {
                    // You can compare it with the SmileRating constants directly.
                    switch (smiley) {
                        // TERRIBLE and BAD only show a thank-you toast and leave the popup open.
                        case SmileRating.TERRIBLE:
                            Utils.ShowTost(getApplicationContext(), "Thanks for review");
                            break;
                        case SmileRating.BAD:
                            Utils.ShowTost(getApplicationContext(), "Thanks for review");
                            break;
                        case SmileRating.OKAY:
                            // OKAY, GOOD and GREAT each close the popup, clear the field and open
                            // the store page built from Constantts.PLAYSTORE_URL plus this package
                            // name.
                            if (Popw_RateDialog != null && Popw_RateDialog.isShowing()) {
                                Popw_RateDialog.dismiss();
                                Popw_RateDialog = null;
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constantts.PLAYSTORE_URL + getPackageName())));
                            }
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
                        default:
                            break;
                    }
                }
            });
            String txtMsgMore = ShPrefrencesData.getStringName(Constantts.RATE_TEXT_MESSAGE);
            // Falls back to the default rate message when the stored text is empty or equals the
            // developer_name string resource.
            if (txtMsgMore.equalsIgnoreCase(getString(R.string.developer_name)) || txtMsgMore.equalsIgnoreCase("")) {
                txtRateMsg.setText(getString(R.string.dialog_rate_message));
            } else {
                txtRateMsg.setText(txtMsgMore);
            }
            // No only closes the popup; setting the field to null lets Back work again.
            txtNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Popw_RateDialog != null && Popw_RateDialog.isShowing()) {
                        Popw_RateDialog.dismiss();
                        Popw_RateDialog = null;
                    }
                }
            });

            txtYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Popw_RateDialog != null && Popw_RateDialog.isShowing()) {
                        Popw_RateDialog.dismiss();
                        Popw_RateDialog = null;
                        ArrayList<DevloModel> developerNames = Constantts.GetDeveloperName();
                        if (developerNames.size() > 0) {
                            // Steps through the developer list in a ring: with three names,
                            // IndexMore 0 moves to 1 (name 1), then 2 (name 2, reset to -1), then
                            // 0 (name 0).
                            Constantts.IndexMore = Constantts.IndexMore + 1;
                            if (Constantts.IndexMore < developerNames.size()) {
                                Constantts.DEVELOPER_NAME = developerNames.get(Constantts.IndexMore).getDevName();
                                if (Constantts.IndexMore >= developerNames.size() - 1) {
                                    Constantts.IndexMore = -1;
                                }
                            } else {
                                // When the stepped index is already past the end, it restarts at 0
                                // and uses the first name.
                                Constantts.IndexMore = -1;
                                Constantts.IndexMore = Constantts.IndexMore + 1;
                                if (Constantts.IndexMore < developerNames.size()) {
                                    Constantts.DEVELOPER_NAME = developerNames.get(Constantts.IndexMore).getDevName();
                                }
                            }
                        }
                        // A name still equal to the literal placeholder "developer_name" is
                        // swapped for the string resource before the URL is built.
                        if (Constantts.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                            Constantts.DEVELOPER_NAME = getString(R.string.developer_name);
                        }
                        try {
                            // A missing handler for the view intent is caught and only logged, so
                            // the popup is already closed either way.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constantts.PLAYSTORE_DEVELOPER_URL + Constantts.DEVELOPER_NAME)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while building the popup is logged, and the activity continues without a
            // rating prompt.
            e.printStackTrace();
        }
    }
}
