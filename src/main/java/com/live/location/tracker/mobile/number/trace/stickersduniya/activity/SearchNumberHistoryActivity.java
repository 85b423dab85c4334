/*
 * Shows the user's saved number-search history as a vertical list read from the local SQLite
 * handler, and shows a "no history" text instead when nothing is stored. onCreate builds the views
 * first and then loads the rows, because the loader toggles views that initComponents looks up.
 * Tapping a row reaches click through the adapter callback, which shows an interstitial and opens
 * the details screen with that row's number only from inside the ad callback. onResume requests
 * the interstitial, banner and native ads again each time the screen returns.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AddSearchData_To_Db;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.adapter.SearchNumberHistoryAdapter;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.AdsIdReturnOnDeviceStore;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.SQLiteDbHandler;

import java.util.ArrayList;

public class SearchNumberHistoryActivity extends BaseScreenActivity implements SearchNumberHistoryAdapter.ClickItem {

    private TextView txt_NoSearchHistory;
    private Activity activity = null;
    private SQLiteDbHandler databaseHandler;
    private RecyclerView rcview_SearchHistory;
    /**
     * Rows backing the adapter; click reads from this list by position, so it must stay the same
     * list the adapter was given.
     */
    private ArrayList<AddSearchData_To_Db> addSearchData_DbsArray = new ArrayList<>();
    /**
     * Created only when the history has rows; otherwise it stays null.
     */
    private SearchNumberHistoryAdapter Adapter = null;
    private RelativeLayout rel_Adview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);

        // Kept so anonymous listeners and ad callbacks can pass this activity as their context.
        activity = this;
        databaseHandler = new SQLiteDbHandler(SearchNumberHistoryActivity.this);
        // Must run before AddSearch_History, which changes the visibility of rcview_SearchHistory
        // and txt_NoSearchHistory.
        initComponents();
        AddSearch_History();
    }

    private void AddSearch_History() {

        addSearchData_DbsArray.clear();
        // Replaces the list with the handler's result; the cast expects getAllSearchValues to
        // return an ArrayList.
        addSearchData_DbsArray = (ArrayList<AddSearchData_To_Db>) databaseHandler.getAllSearchValues();

        Log.e("Country size", "" + addSearchData_DbsArray.size());

        // A null result and an empty result both hide the list and show the empty-history text;
        // only a non-empty result builds an adapter.
        if (addSearchData_DbsArray != null) {
            if (addSearchData_DbsArray.size() > 0) {
                rcview_SearchHistory.setVisibility(View.VISIBLE);
                txt_NoSearchHistory.setVisibility(View.GONE);

                Adapter = new SearchNumberHistoryAdapter(activity, addSearchData_DbsArray);
                // Registers this activity as the adapter's ClickItem, so a row tap calls
                // click(position).
                Adapter.PlacesInterface(SearchNumberHistoryActivity.this);
                rcview_SearchHistory.setAdapter(Adapter);
            } else {
                rcview_SearchHistory.setVisibility(View.GONE);
                txt_NoSearchHistory.setVisibility(View.VISIBLE);
            }

        } else {
            rcview_SearchHistory.setVisibility(View.GONE);
            txt_NoSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    private ImageView imge_Gifts;

    private void initComponents() {
        rel_Adview = (RelativeLayout) findViewById(R.id.relAdview);
        rcview_SearchHistory = (RecyclerView) findViewById(R.id.rev_SearchHistory);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rcview_SearchHistory.setLayoutManager(mLayoutManager);

        txt_NoSearchHistory = (TextView) findViewById(R.id.txt_NoSearchHistory);
        // Stays hidden until AddSearch_History decides which of the two views to show.
        txt_NoSearchHistory.setVisibility(View.GONE);

        findViewById(R.id.imagevBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        imge_Gifts = (ImageView) findViewById(R.id.imge_Gifts);
        // Expects the layout to give imge_Gifts an AnimationDrawable background; any other
        // drawable makes this cast throw.
        AnimationDrawable frameAnimation = (AnimationDrawable) imge_Gifts.getBackground();
        frameAnimation.start();
        // Plays the blast animation, then shows an interstitial and restores the filling animation
        imge_Gifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imge_Gifts.setBackgroundResource(R.drawable.blast_anim);
                AnimationDrawable frameAnimation = (AnimationDrawable) imge_Gifts.getBackground();
                frameAnimation.start();

                // Waits 700 ms after the blast frames start before asking for the interstitial, so
                // the blast frames run before the ad call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_search_history");
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String message) {
                                Log.e("is Suc==>", message);

                                // Runs from the ad callback, so the filling animation returns only
                                // after the interstitial flow reports back.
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
        // Uses the same key that the gift button and click later pass to displayInterstitial, so
        // all three work with one interstitial configuration.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_search_history");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), true);
        super.onResume();
        // Banner and native requests run after super.onResume, so they are repeated every time the
        // activity comes back to the foreground.
        loadbanner();
        loadnative();
    }

    private void loadnative() {

        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetNativeAds("sd_native_mobile_number_details");

        // The success, failure and close outcomes are only logged; this screen places no native
        // view from them.
        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity,
                admc.getAccount_type(), admc.getId(),
                new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(String message) {
                        Log.e("Devon Ads Exit Dlg==>", "" + message);

                    }

                    @Override
                    public void callbackCallFail(String message) {
                        Log.e("Devon Ads Exit Dlg==>", "" + message);
                    }

                    @Override
                    public void callbackCallClose() {
                        Log.e("Devon  Ads Exit Dlg ==>", "Close fb Yes");
                    }
                },admc.getAccountNo());
    }

    private void loadbanner() {
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetBanner("atl_bnr_main_Id");

        AllBannerAds.getInstance().BannerAds(activity, admc.getAccount_type(), admc.getAddSize(), admc.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View adView) {
                // The null check covers a callback that arrives while the container is not set;
                // removeAllViews keeps at most one banner in the container.
                if (rel_Adview != null) {
                    rel_Adview.removeAllViews();
                    rel_Adview.addView(adView);
                }
            }

            @Override
            public void callbackCallFail(String adError) {
                Log.e("Error banner", adError);
                // On failure the container is emptied, so a banner from an earlier resume is not
                // left showing.
                if (rel_Adview != null) {
                    rel_Adview.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {
            }
        },admc.getAccountNo());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void click(final int position) {

        // The interstitial comes first, and the details screen opens only from its callback.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("sd_int_search_history");
        AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccount_type(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
            @Override
            public void callbackCall(String message) {
                Log.e("is Suc==>", message);
                // position indexes addSearchData_DbsArray, the same list the adapter was built
                // from; for example, tapping the third row gives position 2 and sends the third
                // stored search's number under the "mobile_number" extra.
                startActivity(new Intent(activity, MobileNumberLocationTracDetailsActivity.class).putExtra("mobile_number", addSearchData_DbsArray.get(position).getMobilenumber()));
            }
        }, true, true);
    }

}
