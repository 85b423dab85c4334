/*
 * Serves ad configuration records by key. SaveAdsId stores a JSON string in the preferences file
 * through ShPrefrencesData, and each getter reads that string back with Gson into an
 * AdsDataModelClass. When nothing is stored under the key, the read yields "" and the getter
 * builds a fallback record with account type "0", a fixed id and an empty account number. The four
 * getters differ only in their fallback id, whether they set a size, and their log labels.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.common;

import android.util.Log;

import com.google.gson.Gson;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AdsDataModelClass;

public class AdsIdReturnOnDeviceStore {

    /**
     * The value should be the JSON that the getters parse. It is written with apply, so the write
     * to disk finishes after this call returns.
     */
    public static void SaveAdsId(String key, String value){
        ShPrefrencesData.SETSAVEADSID(key, value);
    }

    public static AdsDataModelClass GetInterstitial(String key){

        Gson gson=new Gson();
        String res= ShPrefrencesData.GETSAVEADSID(key);
        // An empty string is the stored default for a missing key, so it selects the fallback
        // branch; any other text is parsed as JSON.
        if(!res.equalsIgnoreCase("")){
            AdsDataModelClass admc= gson.fromJson(res, AdsDataModelClass.class);
            Log.e("GetInt","Int AccountType  "+admc.getAccount_type());
            Log.e("GetInt","Int AdsId  "+admc.getId());
            Log.e("GetInt","Int AccountNo  "+admc.getAccountNo());
            return admc;
        }else {
            AdsDataModelClass admc=new AdsDataModelClass();
            admc.setAccount_type("0");
            admc.setId("ca-app-pub-3940256099942544/1033173712");
            admc.setAccountNo("");
            return admc;
        }
    }

    public static AdsDataModelClass GetBanner(String key){

        Gson gson=new Gson();
        String res= ShPrefrencesData.GETSAVEADSID(key);
        if(!res.equalsIgnoreCase("")){
            AdsDataModelClass admc= gson.fromJson(res, AdsDataModelClass.class);
            Log.e("GetInt","Banner AccountType  "+admc.getAccount_type());
            Log.e("GetInt","Banner AdsId  "+admc.getId());
            Log.e("GetInt","Banner Size  "+admc.getAddSize());
            Log.e("GetInt","Banner AccountNo  "+admc.getAccountNo());
            return admc;
        }else {
            AdsDataModelClass admc=new AdsDataModelClass();
            admc.setAccount_type("0");
            admc.setId("ca-app-pub-3940256099942544/6300978111");
            // Only the banner and native banner fallbacks set a size, both as "1"; the other two
            // leave it unset.
            admc.setAddSize("1");
            admc.setAccountNo("");
            return admc;
        }
    }

    public static AdsDataModelClass GetNativeAds(String key){

        Gson gson=new Gson();
        String res= ShPrefrencesData.GETSAVEADSID(key);
        if(!res.equalsIgnoreCase("")){
            AdsDataModelClass admc= gson.fromJson(res, AdsDataModelClass.class);
            Log.e("GetInt","Native AccountType  "+admc.getAccount_type());
            Log.e("GetInt","Native AdsId  "+admc.getId());
            Log.e("GetInt","Native AccountNo  "+admc.getAccountNo());
            return admc;
        }else {
            AdsDataModelClass admc=new AdsDataModelClass();
            admc.setAccount_type("0");
            admc.setId("IMG_16_9_LINK#YOUR_PLACEMENT_ID");
            admc.setAccountNo("");
            return admc;
        }
    }
    /**
     * Same flow as GetNativeAds, with its own fallback id plus a size. Its logs reuse the "Native"
     * label, so log lines from the two methods look alike.
     */
    public static AdsDataModelClass Getnativebanner(String key){

        Gson gson=new Gson();
        String res= ShPrefrencesData.GETSAVEADSID(key);
        if(!res.equalsIgnoreCase("")){
            AdsDataModelClass admc= gson.fromJson(res, AdsDataModelClass.class);
            Log.e("GetInt","Native AccountType  "+admc.getAccount_type());
            Log.e("GetInt","Native AdsId  "+admc.getId());
            Log.e("GetInt","Native AccountNo  "+admc.getAccountNo());
            return admc;
        }else {
            AdsDataModelClass admc=new AdsDataModelClass();
            admc.setAccount_type("0");
            admc.setId("YOUR_PLACEMENT_ID");
            admc.setAccountNo("");
            admc.setAddSize("1");
            return admc;
        }
    }
}
