package com.live.location.tracker.mobile.number.trace.stickersduniya.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AddSearchData_To_Db;

import java.util.ArrayList;
import java.util.List;

/**
 * Searched numbers are kept in their own database file, apart from SQLiteBlockedDBHandler's, so
 * the two lists never mix.
 */
public class SQLiteDbHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "MobileNumberLocationTrackerDB";

    // Search value table name
    private static final String TABLE_SEARCH_VALUE = "SEARCH_VALUE_TBL";

    // Table column names
    private static final String KEY_ID = "id";

    //PHONE_NUMBER
    private static final String MOBILE_NUMBER = "mobilenumber";


    public SQLiteDbHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id INTEGER PRIMARY KEY becomes the rowid and is assigned on insert. mobilenumber is not
        // UNIQUE, so callers check isNewNumber before addSearchValue to avoid duplicates.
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
    public void addSearchValue(AddSearchData_To_Db searchdata) {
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
        // Matching is an exact text comparison, so differently formatted copies of one number are
        // treated as distinct.
        Cursor cur = db.rawQuery("SELECT " + MOBILE_NUMBER + " FROM " + TABLE_SEARCH_VALUE + " WHERE "+MOBILE_NUMBER+" =?",new String[] {phonenumber} );
        if (cur.getCount()<=0) {
            cur.close();
            return true;
        } else {
            cur.close();
            return false;
        }
    }

    /*  get search values from database. */
    public List getAllSearchValues() {
        // Untyped list holding AddSearchData_To_Db objects, with the same rows as getAll.
        List list = new ArrayList();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_SEARCH_VALUE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                AddSearchData_To_Db searchdata = new AddSearchData_To_Db();
                // SELECT * returns id first and mobilenumber second, following the table
                // definition.
                searchdata.setId(Integer.parseInt(cursor.getString(0)));
                searchdata.setMobilenumber(cursor.getString(1));
                list.add(searchdata);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return search values list
        return list;
    }



    // Updating single Search value
    public int updateSearchValue(AddSearchData_To_Db searchdata) {
        // Changes the mobilenumber of the row with this object's id. Returns the rows changed,
        // which is 0 when no row has that id.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MOBILE_NUMBER, searchdata.getMobilenumber());

        // updating row
        return db.update(TABLE_SEARCH_VALUE, values, KEY_ID + " = ?",
                new String[] { String.valueOf(searchdata.getId()) });
    }

    // Deleting single Search Value
    public void deleteSearchValue(AddSearchData_To_Db searchdata) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by id, so the object needs the id that was read from the database.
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

    public ArrayList<AddSearchData_To_Db> getAll() {
        ArrayList<AddSearchData_To_Db> arrayList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_SEARCH_VALUE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                AddSearchData_To_Db searchdata = new AddSearchData_To_Db();
                // parseInt works because column 0 is the INTEGER id.
                searchdata.setId(Integer.parseInt(cursor.getString(0)));
                searchdata.setMobilenumber(cursor.getString(1));
                arrayList.add(searchdata);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }
}
