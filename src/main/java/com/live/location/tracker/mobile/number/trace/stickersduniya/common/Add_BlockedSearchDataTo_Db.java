/*
 * Holds one row. The no-argument and number-only constructors leave id at 0 until setId or the
 * two-argument constructor sets it.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.common;

import java.io.Serializable;

/**
 * One row of the blocked numbers table: the row id and the blocked number.
 */
public class Add_BlockedSearchDataTo_Db implements Serializable {

    /**
     * A primitive int, so an unset id reads 0, never null.
     */
    private int id;
    private String mobilenumber;

    public Add_BlockedSearchDataTo_Db() {
    }

    public Add_BlockedSearchDataTo_Db(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public Add_BlockedSearchDataTo_Db(int id, String mobilenumber) {
        this.id = id;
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
