/*
 * Gson data holder for one server response. It pairs the status fields (code, message, result,
 * server time) with lists of packages, ad ids, developer entries, app-center items and home items,
 * plus a nested AppsListDataModel. Every field carries @Expose and @SerializedName, so JSON keys
 * map to fields whatever the field names, and a Gson that requires @Expose still fills them. Keys
 * absent from the JSON leave their field null.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppAdListDataRes implements Serializable {

    /**
     * Fixed, so serialized copies still read back after compatible field changes. Changing the
     * value makes every earlier serialized form fail to load.
     */
    private static final long serialVersionUID = -8357791678632738379L;
    @Expose
    @SerializedName("package_data")
    private ArrayList<PackNameImageClass> package_data = null;
    @Expose
    @SerializedName("adid")
    private ArrayList<AdsDataModelClass> adid = null;
    @Expose
    @SerializedName("dev_data")
    private ArrayList<DevloModel> dev_data = null;
    @Expose
    @SerializedName("app_center")
    private ArrayList<AppsCenter> appCenter = null;
    @Expose
    @SerializedName("data")
    private AppsListDataModel data;
    @Expose
    @SerializedName("ResponseCode")
    private Integer responseCode;
    @Expose
    @SerializedName("ResponseMsg")
    private String responseMsg;
    @Expose
    @SerializedName("Result")
    private String result;
    @Expose
    @SerializedName("ServerTime")
    private String serverTime;
    @Expose
    @SerializedName("home")
    private ArrayList<Home> home = null;

    public AppsListDataModel getData() {
        return data;
    }

    public void setData(AppsListDataModel data) {
        this.data = data;
    }


    public Integer getResponseCode() {
        return responseCode;
    }


    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }


    public String getResponseMsg() {
        return responseMsg;
    }


    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }


    public String getResult() {
        return result;
    }


    public void setResult(String result) {
        this.result = result;
    }


    public String getServerTime() {
        return serverTime;
    }


    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }


    /**
     * Accessor names use camel case while the field keeps the JSON key's underscore spelling.
     */
    public ArrayList<PackNameImageClass> getPackageData() {
        return package_data;
    }


    public void setPackageData(ArrayList<PackNameImageClass> package_data) {
        this.package_data = package_data;
    }

    public ArrayList<AdsDataModelClass> getAdid() {
        return adid;
    }

    public void setAdid(ArrayList<AdsDataModelClass> adid) {
        this.adid = adid;
    }

    public ArrayList<DevloModel> getDev_data() {
        return dev_data;
    }

    public void setDev_data(ArrayList<DevloModel> dev_data) {
        this.dev_data = dev_data;
    }

    public ArrayList<Home> getHome() {
        return home;
    }

    public void setHome(ArrayList<Home> home) {
        this.home = home;
    }

    public ArrayList<AppsCenter> getAppCenter() {
        return appCenter;
    }

    public void setAppCenter(ArrayList<AppsCenter> appCenter) {
        this.appCenter = appCenter;
    }
}
