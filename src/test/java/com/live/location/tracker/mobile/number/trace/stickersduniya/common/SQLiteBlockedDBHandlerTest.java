/*
 * Takes the blocked-number table from empty through add, lookup, listing and delete by number,
 * showing duplicates are stored and counted.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SQLiteBlockedDBHandlerTest {

    @Test
    public void addCheckDeleteByNumberAndGetAll() {
        SQLiteBlockedDBHandler db = new SQLiteBlockedDBHandler(RuntimeEnvironment.getApplication());
        assertTrue(db.getAll().isEmpty());
        assertTrue(db.isNewNumber("+919876543210"));

        // The same number is added twice and both rows are kept, so adding does not remove
        // duplicates.
        db.addSearchValue(new Add_BlockedSearchDataTo_Db("+919876543210"));
        db.addSearchValue(new Add_BlockedSearchDataTo_Db("+911234567890"));
        db.addSearchValue(new Add_BlockedSearchDataTo_Db("+919876543210"));
        assertFalse(db.isNewNumber("+919876543210"));
        // Lookup is by exact string, so the number without +91 still counts as new.
        assertTrue(db.isNewNumber("9876543210"));

        ArrayList<Add_BlockedSearchDataTo_Db> all = db.getAll();
        // getAll keeps insertion order, and the two copies of one number get different ids.
        assertEquals(3, all.size());
        assertEquals("+919876543210", all.get(0).getMobilenumber());
        assertEquals("+911234567890", all.get(1).getMobilenumber());
        assertTrue(all.get(0).getId() != all.get(2).getId());

        // deleteContact returns the number of rows removed: 2 for both copies, then 0 once none
        // remain.
        assertEquals(Integer.valueOf(2), db.deleteContact("+919876543210"));
        assertEquals(Integer.valueOf(0), db.deleteContact("+919876543210"));
        assertTrue(db.isNewNumber("+919876543210"));
        all = db.getAll();
        assertEquals(1, all.size());
        assertEquals("+911234567890", all.get(0).getMobilenumber());
    }
}
