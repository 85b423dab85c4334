/*
 * Feeds CallReceiver ringing broadcasts and judges from its System.err output whether it went on
 * to end the call. block() first stores numbers through the app's blocked-number database. ring()
 * swaps System.err for an in-memory buffer and restores it in finally, so stderr is back in place
 * even if onReceive throws. Empty output means the receiver took no visible action. endCallTried
 * recognises the trace left when the end-call step is reached.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Add_BlockedSearchDataTo_Db;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.SQLiteBlockedDBHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {

    /** Delivers a ringing broadcast and returns what the receiver printed on System.err. */
    static String ring(String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        // A null number leaves the incoming-number extra absent, which exercises the no-number
        // path.
        if (number != null) intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Auto-flush pushes each print into the buffer before toString reads it.
        System.setErr(new PrintStream(out, true));
        try {
            new CallReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    /** The end-call step fails on the host's telephony (no ITelephony service): its trace shows the step was reached. */
    static boolean endCallTried(String printed) {
        // Both parts are needed: the quoted method name that the JVM writes into a null-pointer
        // message, and a stack frame from onReceive. Together they show that the error came from
        // the receiver's own path.
        return printed.contains("\"Object.getClass()\"") && printed.contains("CallReceiver.onReceive");
    }

    static void block(String... numbers) {
        SQLiteBlockedDBHandler db = new SQLiteBlockedDBHandler(RuntimeEnvironment.getApplication());
        for (String n : numbers) db.addSearchValue(new Add_BlockedSearchDataTo_Db(n));
    }

    @Test
    public void blockedCallerReachesEndCallOthersAreLeftAlone() {
        // A blocked number reaches the end-call step, an unknown number prints nothing, and a call
        // with no number does not reach the step.
        block("+919876543210");
        assertTrue(endCallTried(ring("+919876543210")));
        assertEquals("", ring("+911234567890"));
        String noNumber = ring(null);
        assertFalse(endCallTried(noNumber));
    }

    @Test
    public void matchingIsExactTextApartFromCase() {
        // Each test starts with an empty database, so nothing is blocked yet and the ring prints
        // nothing.
        assertEquals("", ring("+919876543210"));
        block("+91abc", "+919876543210");
        // "+91abc" is stored, so "+91ABC" shows that letter case is ignored.
        assertTrue(endCallTried(ring("+91ABC")));
        // Missing country code, an inner space and one extra digit each fail to match, so no
        // normalisation or prefix matching takes place.
        assertEquals("", ring("9876543210"));
        assertEquals("", ring("+91 9876543210"));
        assertEquals("", ring("+9198765432100"));
    }
}
