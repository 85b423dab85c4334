package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of "adid": the ad slot key, its type (Interstitial, Banner or Native), the network
 * account type ("0".."3"), the unit id, the account number and the banner size. The splash stores
 * each entry as Gson JSON, and AdsIdReturnOnDeviceStore reads it back with the same names.
 */
public class AdsDataModelClass implements Serializable {

    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("add_type")
    private String addType;
    @Expose
    @SerializedName("account_type")
    private String account_type;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("account_no")
    private String accountNo;
    @Expose
    @SerializedName("add_size")
    private String addSize;

    public String getKey() {
        return key;
    }

    public String getAddType() {
        return addType;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAddSize() {
        return addSize;
    }

    public void setAddSize(String addSize) {
        this.addSize = addSize;
    }
}
