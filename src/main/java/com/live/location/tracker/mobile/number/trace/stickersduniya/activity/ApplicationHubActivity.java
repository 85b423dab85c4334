/*
 * Builds a tabbed screen with a fixed "Home" page first, followed by one page for each named entry
 * copied from `Constantts.AppCenterArrayList`. `AppHubDataCall` adds each tab and its fragment in
 * the same order, so a tab's index always equals its page index in `ViewPagerAdapter`. Two
 * listeners keep the `TabLayout` and the `ViewPager` in step with each other. The copied data is
 * published through the public static lists `al_appCenters` and `list_Home`, which are recreated
 * on every `onCreate`.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AppsCenter;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.Home;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.live.location.tracker.mobile.number.trace.stickersduniya.fragment.FragmentApplicationCenter;
import com.live.location.tracker.mobile.number.trace.stickersduniya.fragment.Fragment_Home;

import java.util.ArrayList;
import java.util.List;

public class ApplicationHubActivity extends BaseScreenActivity  {
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Recreated in each `onCreate` and refilled in `AppHubDataCall`. Because it is static, its
     * contents outlive this activity instance.
     */
    public static ArrayList<AppsCenter> al_appCenters;
    private ImageView imgbtn_Back;
    private ViewPager viewp_Main;
    private TabLayout tabl_Main;
    private NestedScrollView nesteds_vMain;
    private Activity activity;
    /**
     * Filled from `Constantts.HomeApphubArrayList` when that list is non-null and non-empty.
     * Otherwise it stays empty.
     */
    public static ArrayList<Home> list_Home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_hub);
        activity = this;
        al_appCenters = new ArrayList<>();
        list_Home = new ArrayList<>();
        imgbtn_Back = findViewById(R.id.imagebtnBack);
        imgbtn_Back.setOnClickListener(OnClick);

        tabl_Main = findViewById(R.id.tablMain);
        viewp_Main = findViewById(R.id.viewpMain);
        nesteds_vMain = findViewById(R.id.nestedsvMain);
        // Stretches the scroll view's child to the viewport height, so the pager still gets full
        // height when a page's content is short.
        nesteds_vMain.setFillViewport(true);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        tabl_Main.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing the tab position straight through as the page index works only because
                // tabs and fragments are added in matching order.
                viewp_Main.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewp_Main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes back onto the tab strip. This relies on there being exactly one
                // tab per page.
                tabl_Main.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        AppHubDataCall();
    }

    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.imagebtnBack) {
                onBackPressed();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the tab strip and fills the adapter with Home at index 0 and then each entry with a
     * non-null name. An entry with a null name gets neither a tab nor a page, so indices stay
     * aligned. For example, names "A", null, "B" give tabs Home, A, B for pages 0, 1, 2.
     */
    public void AppHubDataCall() {
        tabl_Main.removeAllTabs();
        list_Home.clear();
        if(Constantts.HomeApphubArrayList!=null && Constantts.HomeApphubArrayList.size()>0)
        {
            list_Home.addAll(Constantts.HomeApphubArrayList);
        }
        tabl_Main.addTab(tabl_Main.newTab().setText("Home"));
        Bundle bundle = new Bundle();
        // Each fragment receives its tab text under the "TITLE" argument key.
        bundle.putString("TITLE", "Home");
        Fragment_Home fb_Home = new Fragment_Home();
        fb_Home.setArguments(bundle);
        viewPagerAdapter.addFragment(fb_Home, "Home");
        // The adapter is set again after adding a page so the pager picks up the new count.
        viewp_Main.setAdapter(viewPagerAdapter);

        Log.e("appCentersize",""+Constantts.AppCenterArrayList.size());
        al_appCenters.clear();

        if(Constantts.AppCenterArrayList!=null && Constantts.AppCenterArrayList.size()>0)
        {
            al_appCenters.addAll(Constantts.AppCenterArrayList);
            for(int i = 0; i < al_appCenters.size(); i++)
            {
                if (al_appCenters.get(i).getName() != null)
                {
                    tabl_Main.addTab(tabl_Main.newTab().setText(al_appCenters.get(i).getName()));
                    Bundle bundleadp = new Bundle();
                    bundleadp.putString("TITLE", al_appCenters.get(i).getName());

                    FragmentApplicationCenter fcAppCenter = new FragmentApplicationCenter();
                    fcAppCenter.setArguments(bundleadp);
                    viewPagerAdapter.addFragment(fcAppCenter, al_appCenters.get(i).getName());
                    viewp_Main.setAdapter(viewPagerAdapter);
                }
            }
        }
    }

    /**
     * Keeps two parallel lists, where index i holds page i's fragment and title. `getCount`,
     * `getItem` and `getPageTitle` all read by that same index.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragList = new ArrayList<>();
        private final List<String> mFragTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragList.get(position);
        }

        @Override
        public int getCount() {
            return mFragList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragList.add(fragment);
            mFragTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragTitleList.get(position);
        }
    }
}
