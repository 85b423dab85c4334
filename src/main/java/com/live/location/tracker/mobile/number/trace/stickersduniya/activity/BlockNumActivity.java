/*
 * Manages a list of blocked phone numbers kept in SQLite through `SQLiteBlockedDBHandler`. On
 * create, it loads every stored row into `add_SearchDataToDbs` and shows them through
 * `BlockNumListAdapter`; tapping a row deletes it from both the database and the list. A number
 * can be typed or picked from contacts. Saving prefixes it with "+91", rejects it if already
 * stored, inserts it, copies the database file into app storage, and then a confirm dialog adds it
 * to the shown list. Interstitial ads stand in front of leaving the screen, handling a picked
 * contact and the gift icon, while a banner ad is loaded on every resume.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.adapter.BlockNumListAdapter;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Add_BlockedSearchDataTo_Db;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.SQLiteBlockedDBHandler;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class BlockNumActivity extends BaseScreenActivity {
    /**
     * Request code for the contact picker, matched again in `onActivityResult`.
     */
    private static final int Int_PICK_CONTACT = 12;
    Button btn_Done;
    ImageView iv_Back;
    private SQLiteBlockedDBHandler sqLiteBlockedDatabaseHandler;
    /**
     * Handed to the adapter. Every addition or removal made here is followed by a notify call so
     * the list view refreshes.
     */
    public ArrayList<Add_BlockedSearchDataTo_Db> add_SearchDataToDbs;
    EditText et_contact_number;
    private ImageView imge_Gifts;
    BlockNumListAdapter blockNumListAdapter;
    RecyclerView recyclev_BlockNumber;
    private Activity activity = null;
    private RelativeLayout rel_Adview;
    ImageView btn_From_contacts;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_number);
        add_SearchDataToDbs = new ArrayList<>();
        activity = this;
        sqLiteBlockedDatabaseHandler = new SQLiteBlockedDBHandler(this);
        initData();
        reqPermission();
        // The clear only empties the fresh list from the line above. The next line replaces the
        // reference with whatever `getAll` returns.
        add_SearchDataToDbs.clear();
        add_SearchDataToDbs = sqLiteBlockedDatabaseHandler.getAll();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclev_BlockNumber.setLayoutManager(linearLayoutManager);
        blockNumListAdapter = new BlockNumListAdapter(activity, add_SearchDataToDbs);
        recyclev_BlockNumber.setAdapter(blockNumListAdapter);
        blockNumListAdapter.setEventListener(new BlockNumListAdapter.EventListener() {
            @Override
            public void onItemViewClicked(int positionInModel) {
                // Deletes only when the database holds at least one row. The row is removed by its
                // mobile number string, and the same position is then removed from the in-memory
                // list.
                if (sqLiteBlockedDatabaseHandler.getAll() != null && sqLiteBlockedDatabaseHandler.getAll().size() > 0) {
                    sqLiteBlockedDatabaseHandler.deleteContact(add_SearchDataToDbs.get(positionInModel).getMobilenumber());
                    add_SearchDataToDbs.remove(positionInModel);
                    // Refreshes the rows from the removed position onward, then redraws the whole
                    // list.
                    blockNumListAdapter.notifyItemRangeChanged(positionInModel, add_SearchDataToDbs.size());
                    blockNumListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initData() {
        btn_Done = findViewById(R.id.btn_Done);
        imge_Gifts = findViewById(R.id.imge_Gifts);
        rel_Adview = findViewById(R.id.relativel_Adview);
        et_contact_number = findViewById(R.id.contact_num);
        btn_From_contacts = findViewById(R.id.from_contacts);
        recyclev_BlockNumber = findViewById(R.id.rv_BlockNum);
        iv_Back = findViewById(R.id.imagevBack);

        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((AnimationDrawable) imge_Gifts.getBackground()).start();

        imge_Gifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click swaps in the blast animation and shows the interstitial 700 ms later.
                // When the ad callback fires, the filling animation is restored.
                imge_Gifts.setBackgroundResource(R.drawable.blast_anim);
                ((AnimationDrawable) imge_Gifts.getBackground()).start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_block_number_ACC_ID");
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String message) {
                                Log.e("is Suc==>", message);
                                imge_Gifts.setBackgroundResource(R.drawable.animation_list_filling);
                                ((AnimationDrawable) imge_Gifts.getBackground()).start();
                            }
                        }, true, true);
                    }
                }, 700);
            }
        });
        btn_From_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only `READ_CONTACTS` is checked here. When it is missing, both contacts and
                // phone-state permissions are requested again.
                if (checkedPermissions()) {
                    getReadContactsFn();
                } else {
                    reqPermission();
                }
            }
        });

        btn_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `CheckMobileNoNullOrBlank` returning true means the trimmed input is unusable,
                // so an alert is shown instead of saving.
                if (Utils.CheckMobileNoNullOrBlank(et_contact_number.getText().toString().trim())) {
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.alert_enter_valid_mobile_no));
                } else {
                    Log.e("first__DataClick", "" + add_SearchDataToDbs.size());
                    AddValues_InData();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Passes the same ad key's details to `AllInterstitialNewAd` that the gift icon, back
        // press and contact result later use for `displayInterstitial`.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_block_number_ACC_ID");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), true);
        super.onResume();
        DisplayBottomSideBannerAds();
    }

    @Override
    public void onBackPressed() {
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_block_number_ACC_ID");
        // `super.onBackPressed` is never called. The screen closes only through `finish` inside
        // the ad callback.
        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
            @Override
            public void callbackCall(String message) {
                Log.e("is Suc==>", message);
                finish();
            }
        }, true, true);
    }

    private void reqPermission() {
        // Asks for both permissions with request code 1212 each time it runs, including from
        // `onCreate`.
        ActivityCompat.requestPermissions(BlockNumActivity.this, new String[]{Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE}, 1212);
    }

    private boolean checkedPermissions() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }

    /**
     * Opens the system contact picker. The second attempt catches `ActivityNotFoundException`, so
     * a missing picker is only logged.
     */
    private void getReadContactsFn() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, Int_PICK_CONTACT);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, Int_PICK_CONTACT);
            } catch (android.content.ActivityNotFoundException anf) {
                anf.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // The picked contact is handled inside the ad callback, which is why `resultCode` and
        // `resultData` are final. A cancelled pick or a null URI leaves the number field
        // unchanged.
        if (requestCode == Int_PICK_CONTACT) {
            AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_block_number_ACC_ID");
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                @Override
                public void callbackCall(String message) {
                    Log.e("is Suc==>", message);

                    if (resultCode == Activity.RESULT_OK) {
                        Uri contactData = resultData.getData();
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

    /**
     * `parseId` takes the numeric last path segment of the picked contact URI as the contact id.
     * The phone rows for that contact are queried, and only the first row's numbers are used.
     */
    public void retrieve_Contacts_Num(Context context, Uri contactUri) {
        long contactId = ContentUris.parseId(contactUri);
        Cursor pCur = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                null,
                null);

        // A null or empty cursor means the contact has no phone row. The cursor is closed, and the
        // field is left as it was.
        if (pCur == null || !pCur.moveToFirst()) {
            if (pCur != null) {
                pCur.close();
            }
            return;
        }

        String normalizedNumber = pCur.getString(0);
        String originalNumber = pCur.getString(1);
        Log.e("contactNum", "normalized number: " + normalizedNumber
                + ", original number: " + originalNumber
                + ", contact-id: " + contactId);
        pCur.close();
        if (!TextUtils.isEmpty(normalizedNumber)) {
            // Drops the first three characters of the normalized number, so "+919876543210"
            // becomes "9876543210". `AddValues_InData` later puts "+91" back in front.
            String contactNum = normalizedNumber.substring(3);
            et_contact_number.setText(contactNum);
        }
    }

    /**
     * Copies the named database file to "backupname.sqLiteBlockedDatabaseHandler" in
     * `getFilesDir`, overwriting any earlier copy. It does nothing if the files directory is not
     * writable or the source file is absent. Any exception is caught and ignored, so the caller
     * never sees a failure.
     */
    public void exported_Databse(String databaseName) {
        try {
            File filesDir = getFilesDir();
            File data = Environment.getDataDirectory();

            if (filesDir.canWrite()) {
                // `Environment.getDataDirectory` is "/data", so this resolves to
                // /data/data/<package>/databases/<name>. The repeated slashes collapse inside
                // `File`.
                String currentDBPath = "//data//" + getPackageName() + "//databases//" + databaseName;
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(filesDir, "backupname.sqLiteBlockedDatabaseHandler");

                if (currentDB.exists()) {
                    FileChannel src = null;
                    FileChannel dst = null;
                    try {
                        src = new FileInputStream(currentDB).getChannel();
                        dst = new FileOutputStream(backupDB).getChannel();
                        // Copies all `src.size()` bytes starting at position 0. The finally block
                        // closes both channels even if the transfer throws.
                        dst.transferFrom(src, 0, src.size());
                    } finally {
                        if (src != null)
                            src.close();
                        if (dst != null)
                            dst.close();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows a non-cancelable dialog. On OK, it adds the "+91"-prefixed number to the shown list
     * and clears the field. The database insert has already happened in `AddValues_InData`, so
     * this only updates the display. The add must read the field before it is cleared.
     */
    public void alert_With_Finish() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        alertDialog.setTitle(getResources().getString(R.string.app_name));
        alertDialog.setCancelable(false);
        alertDialog.setMessage(getResources().getString(R.string.mobile_no));
        alertDialog.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.cancel();
                    add_SearchDataToDbs.add(new Add_BlockedSearchDataTo_Db("+91" + et_contact_number.getText().toString()));
                    et_contact_number.setText("");
                    blockNumListAdapter.notifyDataSetChanged();
                }
            }
        }).show();
    }

    /**
     * On success, the ad view replaces anything in the container. On failure, the container is
     * emptied so no stale banner remains.
     */
    private void DisplayBottomSideBannerAds() {
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetBanner("sd_banner_block_number_ADS_ID");
        AllBannerAds.getInstance().BannerAds(activity, admc.getAccount_type(), admc.getAddSize(), admc.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                if (rel_Adview != null) {
                    rel_Adview.removeAllViews();
                    rel_Adview.addView(view);
                }
            }

            @Override
            public void callbackCallFail(String message) {
                Log.e("Error banner", message);
                if (rel_Adview != null) {
                    rel_Adview.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {
            }
        }, admc.getAccountNo());
    }

    /**
     * Builds the stored form by prefixing "+91", so "9876543210" becomes "+919876543210".
     * `isNewNumber` guards against duplicates: a new number is inserted, the database is backed up
     * and the confirm dialog is shown, while an existing one only triggers an alert.
     */
    private void AddValues_InData() {
        if (sqLiteBlockedDatabaseHandler.isNewNumber("+91" + et_contact_number.getText().toString())) {
            String phone = "+91" + et_contact_number.getText().toString();
            Add_BlockedSearchDataTo_Db blockedEntry = new Add_BlockedSearchDataTo_Db(phone);
            sqLiteBlockedDatabaseHandler.addSearchValue(blockedEntry);

            try {
                exported_Databse("MobileNumberLocationTrackerBlockedDB");
            } catch (Exception e) {
                e.printStackTrace();
            }
            alert_With_Finish();
        } else {
            Utils.showAlert(activity, getResources().getString(R.string.app_name), getString(R.string.this_mobile_no));
        }
    }
}
