/*
 * Exercises ApplicationHubActivity against lists parsed from the server's configuration file.
 * fillHubLists copies the home sections and the app centers into Constantts' static lists and sets
 * the store prefix; this must happen before the activity is built, because setup reads them. The
 * first test installs one package and then checks the tabs, the Open/Download labels, the banner
 * slider and its indicator, and the store intents fired by taps. The second test blanks every
 * banner image and checks the fallback banner. The Constantts fields are static and outlive a
 * test, so each test refills them first.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AppAdListDataRes;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ServerRule;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A very tall screen lets the lists lay out every item as a child view. The getChildCount and
 * getChildAt checks depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ApplicationHubActivityTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /** The hub's lists as the splash stores them: the stand-in server's configuration, parsed by the app's model. */
    private static void fillHubLists() throws Exception {
        // An empty base leaves image addresses without a host, so no real image is fetched.
        AppAdListDataRes res = ServerRule.configuration("");
        Constantts.PLAYSTORE_URL = STORE;
        // Clearing first keeps a second test from doubling the static lists.
        Constantts.HomeApphubArrayList.clear();
        Constantts.HomeApphubArrayList.addAll(res.getHome());
        Constantts.AppCenterArrayList.clear();
        Constantts.AppCenterArrayList.addAll(res.getAppCenter());
    }

    private static String label(RecyclerView list, int position, int labelId) {
        return ((TextView) list.getChildAt(position).findViewById(labelId)).getText().toString();
    }

    @Test
    public void homeTabAndOneTabPerCenterShowOpenOrDownloadAndTapsOpenTheStore() throws Exception {
        fillHubLists();
        PackageInfo installed = new PackageInfo();
        // Marking this one package as installed makes its card read Open wherever it appears.
        installed.packageName = "com.example.stub.speedmeter";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        ApplicationHubActivity hub = Robolectric.buildActivity(ApplicationHubActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(hub);
        TabLayout tabs = hub.findViewById(R.id.tablMain);
        // Home plus one tab per app center in the configuration: Tools and Travel.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText());
        assertEquals("Tools", tabs.getTabAt(1).getText());
        assertEquals("Travel", tabs.getTabAt(2).getText());
        ViewPager pages = hub.findViewById(R.id.viewpMain);
        ApplicationHubActivity.ViewPagerAdapter adapter = (ApplicationHubActivity.ViewPagerAdapter) pages.getAdapter();

        // Home: one row per section, each with its app grid; the installed app says Open in every section.
        View home = adapter.getItem(0).getView();
        RecyclerView sections = home.findViewById(R.id.rvHome);
        // The configuration has two home sections. Top apps has four apps, and its second app is
        // the installed one.
        assertEquals(2, sections.getChildCount());
        assertEquals("Top apps", ((TextView) sections.getChildAt(0).findViewById(R.id.txtv_Title)).getText());
        RecyclerView topApps = sections.getChildAt(0).findViewById(R.id.rvHomeInside);
        assertEquals(4, topApps.getChildCount());
        assertEquals("Download", label(topApps, 0, R.id.tvDownload));
        assertEquals("Open", label(topApps, 1, R.id.tvDownload));
        RecyclerView tools = sections.getChildAt(1).findViewById(R.id.rvHomeInside);
        assertEquals("Open", label(tools, 0, R.id.tvDownload));
        assertEquals("Download", label(tools, 1, R.id.tvDownload));
        topApps.getChildAt(0).performClick();
        // A Download card opens the store prefix followed by the app's package name.
        assertEquals(STORE + "com.example.stub.compasspro", shadow.getNextStartedActivity().getDataString());
        // Open on an app without a launch screen (here: installed bare) starts nothing, and does not crash.
        topApps.getChildAt(1).performClick();
        // The package was installed without any activity, so Open finds no launch intent and no
        // activity is started.
        assertNull(shadow.getNextStartedActivity());

        // Banner slider: the apps with a banner image; the indicator has a dot per slide, a tap opens the slide shown.
        ViewPager slider = home.findViewById(R.id.vpSlide);
        assertEquals(View.VISIBLE, home.findViewById(R.id.flMainViewPager).getVisibility());
        // Only the two apps that have a banner image become slides.
        assertEquals(2, slider.getAdapter().getCount());
        View indicator = home.findViewById(R.id.ip_indicator);
        // Measures with a width limit and an unspecified height. With two slides the width must
        // equal 24 dp in pixels, for example 48 px at density 2.
        indicator.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        float density = hub.getResources().getDisplayMetrics().density;
        assertEquals((int) (24 * density), indicator.getMeasuredWidth());
        // Moves to the second slide, so the banner tap must open that slide's app rather than the
        // first one's.
        slider.setCurrentItem(1);
        home.findViewById(R.id.ll_FirstBanner).performClick();
        assertEquals(STORE + "com.example.stub.speedmeter", shadow.getNextStartedActivity().getDataString());

        // Each center tab lists that center's apps; a tap on one not installed opens its store page.
        tabs.getTabAt(2).select();
        // Selecting a tab changes the page through queued work, so the looper must run before the
        // current item reads 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.getCurrentItem());
        for (int tab = 1; tab <= 2; tab++) {
            RecyclerView row = adapter.getItem(tab).getView().findViewById(R.id.rv_HorizontalApps);
            // Tools lists three apps with the installed one second (Open). Travel lists two, and
            // its first is not installed (Download).
            assertEquals(tab == 1 ? 3 : 2, row.getAdapter().getItemCount());
            assertEquals(tab == 1 ? "Open" : "Download", label(row, tab == 1 ? 1 : 0, R.id.tvDownload));
            // The row's first cards are drawn side by side, each with its own height.
            assertTrue(row.getChildAt(0).getHeight() > 0);
            // The second card's right edge stays inside the row, so at least two cards fit side by
            // side.
            assertTrue(row.getChildAt(1).getRight() <= row.getWidth());
        }
        ((RecyclerView) adapter.getItem(1).getView().findViewById(R.id.rv_HorizontalApps)).getChildAt(1).performClick();
        // The installed card in Tools starts nothing, for the same reason as the Open card on the
        // home tab.
        assertNull(shadow.getNextStartedActivity());
        RecyclerView travel = adapter.getItem(2).getView().findViewById(R.id.rv_HorizontalApps);
        travel.getChildAt(1).performClick();
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + "com.example.stub.routefinder", store.getDataString());
        // Each tap started exactly one activity, so nothing further is queued.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void withNoBannerTheFirstBannerOpensTheDefaultStorePageAndKeepsTheStoreLink() throws Exception {
        fillHubLists();
        for (int i = 0; i < Constantts.HomeApphubArrayList.size(); i++) {
            for (int j = 0; j < Constantts.HomeApphubArrayList.get(i).getSubCategory().size(); j++) {
                // Blanking every banner image leaves the slider with no slides.
                Constantts.HomeApphubArrayList.get(i).getSubCategory().get(j).setBannerimage("");
            }
        }
        ApplicationHubActivity hub = Robolectric.buildActivity(ApplicationHubActivity.class).setup().get();
        View home = ((ApplicationHubActivity.ViewPagerAdapter) ((ViewPager) hub.findViewById(R.id.viewpMain)).getAdapter()).getItem(0).getView();
        // With no slides the slider's frame is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.flMainViewPager).getVisibility());
        home.findViewById(R.id.ll_FirstBanner).performClick();
        // The fallback opens the store prefix joined to a fixed package name.
        assertEquals(STORE + "com.bellenor.adsdemo", shadowOf(hub).getNextStartedActivity().getDataString());
        // The fallback tap leaves the static store prefix unchanged for later screens.
        assertEquals(STORE, Constantts.PLAYSTORE_URL);
    }
}
