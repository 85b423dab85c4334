package com.live.location.tracker.mobile.number.trace.stickersduniya.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Blocked numbers are kept in their own database file, so they stay apart from SQLiteDbHandler's
 * rows even though the table name and schema match.
 */
public class SQLiteBlockedDBHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION =1;

    // Database Name
    private static final String DATABASE_NAME = "MobileNumberLocationTrackerBlockedDB";

    // Search value table name
    private static final String TABLE_SEARCH_VALUE = "SEARCH_VALUE_TBL";

    // Table column names
    private static final String KEY_ID = "id";

    //PHONE_NUMBER
    private static final String MOBILE_NUMBER = "mobilenumber";


    public SQLiteBlockedDBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id INTEGER PRIMARY KEY becomes the rowid, so SQLite assigns it on insert. mobilenumber
        // has no UNIQUE constraint, so duplicates are kept out only when callers check
        // isNewNumber first.
        String CREATE_SEARCH_VALUE_TABLE = "CREATE TABLE " + TABLE_SEARCH_VALUE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + MOBILE_NUMBER + " TEXT"+")";
        db.execSQL(CREATE_SEARCH_VALUE_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SEARCH_VALUE);

        // Create tables again
        onCreate(db);
    }


    /*Adding new record to database.*/
    public void addSearchValue(Add_BlockedSearchDataTo_Db searchdata) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Only the number is written; the id is left to SQLite.
        values.put(MOBILE_NUMBER, searchdata.getMobilenumber());

        // Inserting Row
        db.insert(TABLE_SEARCH_VALUE, null, values);
        db.close(); // Closing database connection
    }

    // Returns true when the number is not stored yet
    public boolean isNewNumber(String phonenumber){
        SQLiteDatabase db = this.getReadableDatabase();
        // Matching is an exact text comparison, so the same number written with different spacing
        // or prefix counts as new.
        Cursor cur = db.rawQuery("SELECT " + MOBILE_NUMBER + " FROM " + TABLE_SEARCH_VALUE + " WHERE "+MOBILE_NUMBER+" =?",new String[] {phonenumber} );
        if (cur.getCount()<=0) {
            cur.close();
            return true;
        } else {
            cur.close();
            return false;
        }
    }

    /* Get a record from database by its mobile number */
    public Add_BlockedSearchDataTo_Db getSearchValue(String searchvalue) {
        SQLiteDatabase db = this.getReadableDatabase();

        // If several rows hold the same number, only the first is read. Callers must pass a stored
        // number, because with no match there is no row to read.
        Cursor cursor = db.query(TABLE_SEARCH_VALUE, new String[] {
                        KEY_ID,MOBILE_NUMBER}, MOBILE_NUMBER + "=?",
                new String[] { searchvalue }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // Column 0 is id and column 1 is mobilenumber, matching the projection order above.
        Add_BlockedSearchDataTo_Db searchdata = new Add_BlockedSearchDataTo_Db(Integer.parseInt(cursor
                .getString(0)), cursor.getString(1));
        cursor.close();
        // return searchdata
        return searchdata;
    }



    // Updating single Search value
    public int updateSearchValue(Add_BlockedSearchDataTo_Db searchdata) {
        // Changes the mobilenumber of the row with this object's id. Returns the number of rows
        // changed, which is 0 when the id is not stored.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MOBILE_NUMBER, searchdata.getMobilenumber());

        // updating row
        return db.update(TABLE_SEARCH_VALUE, values, KEY_ID + " = ?",
                new String[] { String.valueOf(searchdata.getId()) });
    }

    // Deleting single Search Value
    public void deleteSearchValue(Add_BlockedSearchDataTo_Db searchdata) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by id, so the object must carry an id read from the database.
        db.delete(TABLE_SEARCH_VALUE, KEY_ID + " = ?",
                new String[] { String.valueOf(searchdata.getId()) });
        db.close();
    }

    // Deleting All Search Value
    public void deleteAllSearchValues() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_SEARCH_VALUE, null,null);
        db.close();
    }

    // Getting Search Value Count
    public int getTotalSearchValuesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_SEARCH_VALUE;
        SQLiteDatabase db = this.getReadableDatabase();
        // The count is the number of rows returned by selecting them all.
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /* Get All Values */
    public ArrayList<Add_BlockedSearchDataTo_Db> getAll() {
        ArrayList<Add_BlockedSearchDataTo_Db> arrayList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_SEARCH_VALUE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Add_BlockedSearchDataTo_Db searchdata = new Add_BlockedSearchDataTo_Db();
                // SELECT * returns columns in CREATE TABLE order: id, then mobilenumber.
                searchdata.setId(Integer.parseInt(cursor.getString(0)));
                searchdata.setMobilenumber(cursor.getString(1));
                arrayList.add(searchdata);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }
    /**
     * Deletes every row holding this number, duplicates included, and returns how many were
     * removed. The argument is a phone number, not a row id.
     */
    public Integer deleteContact (String phonenumber)
    {

        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_SEARCH_VALUE,
                MOBILE_NUMBER+" = ? ",
                new String[] { phonenumber });
    }
}
