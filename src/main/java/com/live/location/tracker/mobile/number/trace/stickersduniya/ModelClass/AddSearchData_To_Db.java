package com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass;

import java.io.Serializable;

/**
 * One row of the search history table: the row id and the searched number.
 */
public class AddSearchData_To_Db implements Serializable {

    private int id;
    private String mobilenumber;

    public AddSearchData_To_Db() {
    }

    public AddSearchData_To_Db(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }
}
