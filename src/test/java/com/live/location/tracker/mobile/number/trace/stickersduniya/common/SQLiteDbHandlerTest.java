/*
 * Takes the search-history table from empty through add, exact-match lookup, two listings and
 * delete by record.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.common;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AddSearchData_To_Db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SQLiteDbHandlerTest {

    @Test
    public void savesChecksListsAndDeletesSearchedNumbers() {
        SQLiteDbHandler db = new SQLiteDbHandler(RuntimeEnvironment.getApplication());
        assertTrue(db.isNewNumber("9810012345"));
        db.addSearchValue(new AddSearchData_To_Db("9810012345"));
        db.addSearchValue(new AddSearchData_To_Db("9414000001"));
        assertFalse(db.isNewNumber("9810012345"));
        // Matching is exact, so the same digits with +91 count as new.
        assertTrue(db.isNewNumber("+919810012345"));

        List<AddSearchData_To_Db> all = db.getAll();
        assertEquals(2, all.size());
        // getAll returns rows in insertion order.
        assertEquals("9810012345", all.get(0).getMobilenumber());
        assertEquals("9414000001", all.get(1).getMobilenumber());
        // getAllSearchValues sees the same two rows.
        assertEquals(2, db.getAllSearchValues().size());

        // The record passed in comes from getAll, and once it is deleted its number counts as new
        // again.
        db.deleteSearchValue(all.get(0));
        all = db.getAll();
        assertEquals(1, all.size());
        assertEquals("9414000001", all.get(0).getMobilenumber());
        assertTrue(db.isNewNumber("9810012345"));
    }
}
