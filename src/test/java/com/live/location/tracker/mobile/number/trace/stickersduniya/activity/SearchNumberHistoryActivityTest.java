/*
 * Checks the number-lookup history list and the details screen it opens. The first test seeds two
 * numbers into the search database, checks both rows, taps the second, and builds the details
 * screen from the started intent. It then waits for the details panel and reads the looked-up
 * fields. The second test points server.url at a local server that answers 204 with no body and
 * checks that the panel stays hidden.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AddSearchData_To_Db;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ServerRule;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.SQLiteDbHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchNumberHistoryActivityTest {

    /**
     * Applied around each test; the first test sets no server itself, so its lookup is answered
     * through this rule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void tappedNumberOpensItsLookedUpDetails() throws Exception {
        SQLiteDbHandler db = new SQLiteDbHandler(RuntimeEnvironment.getApplication());
        db.addSearchValue(new AddSearchData_To_Db("9810012345"));
        db.addSearchValue(new AddSearchData_To_Db("9414000001"));

        SearchNumberHistoryActivity history = Robolectric.buildActivity(SearchNumberHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rev_SearchHistory);
        // With stored rows the empty-history message is hidden.
        assertEquals(View.GONE, history.findViewById(R.id.txt_NoSearchHistory).getVisibility());
        // Setup lays out both rows, so getChildCount sees two; row 1 holds the second number
        // added, showing the list keeps insertion order.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("9414000001", ((TextView) row.findViewById(R.id.txtv_PlaceName)).getText().toString());

        row.performClick();
        // The click may post its work to the main looper, so the looper is drained before the
        // started intent is read.
        shadowOf(history.getMainLooper()).idle();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(MobileNumberLocationTracDetailsActivity.class.getName(), next.getComponent().getClassName());

        // The details screen is built from the exact intent the history screen started, so it
        // receives the number extra as passed.
        MobileNumberLocationTracDetailsActivity details = Robolectric.buildActivity(MobileNumberLocationTracDetailsActivity.class, next).setup().get();
        ServerRule.idleUntil(() -> details.findViewById(R.id.ll_SearchValueDetails).getVisibility() == View.VISIBLE);
        // The number is shown with a +91 prefix, so 9414000001 becomes +919414000001; state and
        // provider come from the lookup answer.
        assertEquals("+919414000001", ((TextView) details.findViewById(R.id.txt_MobileNum)).getText().toString());
        assertEquals("Rajasthan", ((TextView) details.findViewById(R.id.txtv_State)).getText().toString());
        assertEquals("BSNL", ((TextView) details.findViewById(R.id.txtv_ServiceProvider)).getText().toString());
    }

    @Test
    public void emptySuccessfulAnswerKeepsTheDetailsHidden() throws Exception {
        // Port 0 lets the system choose a free port; the handler answers every path with 204 and
        // length -1, meaning no body.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", ex -> ex.sendResponseHeaders(204, -1));
        empty.start();
        // Points the lookup at this local server; the base URL ends in a slash.
        System.setProperty("server.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        MobileNumberLocationTracDetailsActivity details = Robolectric.buildActivity(MobileNumberLocationTracDetailsActivity.class,
                new Intent().putExtra("mobile_number", "9810012345")).setup().get();
        // Waits for the latest dialog to close, the sign the request is done, before the server is
        // stopped.
        ServerRule.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        empty.stop(0);
        // A successful but empty answer leaves the details panel GONE.
        assertEquals(View.GONE, details.findViewById(R.id.ll_SearchValueDetails).getVisibility());
    }
}
