/*
 * Ends a call whose number, read from the incoming-number extra, matches a stored blocked number.
 * Each broadcast opens a fresh database handler, fetches the blocked list and compares the number
 * with each entry ignoring case. On a match it reaches the hidden telephony service by reflection
 * and invokes endCall. Any exception, including one from a missing number extra, is caught and
 * printed, so onReceive returns normally.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Add_BlockedSearchDataTo_Db;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.SQLiteBlockedDBHandler;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class CallReceiver extends BroadcastReceiver {

    public ArrayList<Add_BlockedSearchDataTo_Db> addSearchDataToDbs;
    private SQLiteBlockedDBHandler dbHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        addSearchDataToDbs = new ArrayList<Add_BlockedSearchDataTo_Db>();
        dbHandler = new SQLiteBlockedDBHandler(context);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            addSearchDataToDbs = dbHandler.getAll();
            // Each pass calls getAll again for both the bound and the entry it compares. An empty
            // list skips the loop, and every matching entry triggers the reflective end-call steps
            // again.
            for (int i = 0; i < dbHandler.getAll().size(); i++) {
                if (incomingNumber.equalsIgnoreCase(dbHandler.getAll().get(i).getMobilenumber())) {
                    // End the call of a blocked number through the hidden ITelephony interface
                    Class c = Class.forName(telephonyManager.getClass().getName());
                    // getITelephony is not public on TelephonyManager, so it is fetched as a
                    // declared method and made accessible before the invoke.
                    Method m = c.getDeclaredMethod("getITelephony");
                    m.setAccessible(true);
                    ITelephony telephonyService = (ITelephony) m.invoke(telephonyManager);
                    // endCall is gone from ITelephony in SDK 35's jar, so it is looked up at run time.
                    telephonyService.getClass().getMethod("endCall").invoke(telephonyService);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
