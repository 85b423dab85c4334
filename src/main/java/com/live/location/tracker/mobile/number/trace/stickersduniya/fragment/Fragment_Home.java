/*
 * Builds the home screen from the shared static list ApplicationHubActivity.list_Home. A vertical
 * RecyclerView shows every section through HomepageAdapter. A ViewPager slider with a page
 * indicator shows the first section's entries that carry a banner image. onCreateView wires the
 * views and fills both, and the banner click reads sliderItems and the pager's current page to
 * build a store link that redirectStore opens. onResume walks every section again, sets each
 * entry's installed flag from the device's package list, then refreshes the list.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.SubCategory;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.activity.ApplicationHubActivity;
import com.live.location.tracker.mobile.number.trace.stickersduniya.adapter.HomepageAdapter;
import com.live.location.tracker.mobile.number.trace.stickersduniya.adapter.SlideingAdapter;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.pixelcan.inkpageindicator.InkPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Home extends Fragment {

	/**
	 * Set from getActivity() in onCreateView, so it is null until the view has been created.
	 */
	private Context context;

	private ViewPager vpSlider;

	private SlideingAdapter sliderAdapter;

	private RecyclerView rvHome;

	/**
	 * Holds the banner-bearing entries of the first section; position n here is page n of
	 * vpSlider, which the click handler relies on.
	 */
	private ArrayList<SubCategory> sliderItems;

	private HomepageAdapter homeAdapter;

	private LinearLayout llFragmentHome, llFirstBanner;

	private TextView tvHomeEmpty;

	private FrameLayout flMainViewPager;

	private InkPageIndicator inkPageIndicator;

	public Fragment_Home() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_home, container, false);

		context = getActivity();
		sliderItems = new ArrayList<>();
		vpSlider = rootView.findViewById(R.id.vpSlide);
		llFragmentHome = rootView.findViewById(R.id.ll_FragHome);
		tvHomeEmpty = rootView.findViewById(R.id.txtv_HomeEmpty);
		flMainViewPager = rootView.findViewById(R.id.flMainViewPager);
		inkPageIndicator = rootView.findViewById(R.id.ip_indicator);
		rvHome = rootView.findViewById(R.id.rvHome);
		llFirstBanner = rootView.findViewById(R.id.ll_FirstBanner);
		llFirstBanner.setOnClickListener(OnClick);

		rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvHome.setItemAnimator(new DefaultItemAnimator());
		rvHome.setHasFixedSize(true);

		// getArguments() must have been set when the fragment was created, since the "TITLE"
		// lookup is made on its result with no null check.
		Log.e("Selected first", getArguments().getString("TITLE"));

		// A null or empty list leaves the adapter unset and shows only the empty-state text.
		if (ApplicationHubActivity.list_Home != null && ApplicationHubActivity.list_Home.size() > 0) {
			tvHomeEmpty.setVisibility(View.GONE);
			homeAdapter = new HomepageAdapter(getActivity(), ApplicationHubActivity.list_Home);
			rvHome.setAdapter(homeAdapter);
			sliderItems.clear();
			// Only section 0 feeds the slider; the other sections appear only in the RecyclerView.
			if (ApplicationHubActivity.list_Home.get(0).getSubCategory().size() > 0) {
				// Only entries with a banner image go into the slider
				for (int i = 0; i < ApplicationHubActivity.list_Home.get(0).getSubCategory().size(); i++) {
					String slideImage = ApplicationHubActivity.list_Home.get(0).getSubCategory().get(i).getBannerimage();
					// Example: three entries whose banners are "a.png", "" and null give a slider
					// of one page.
					if ((slideImage != null) && !(slideImage.equalsIgnoreCase(""))) {
						sliderItems.add(ApplicationHubActivity.list_Home.get(0).getSubCategory().get(i));
					}
				}
				// When no entry has a banner, the whole slider frame is hidden rather than showing
				// an empty pager.
				if (sliderItems != null && sliderItems.size() > 0) {
					flMainViewPager.setVisibility(View.VISIBLE);
					sliderAdapter = new SlideingAdapter(context, sliderItems);
					vpSlider.setAdapter(sliderAdapter);
					// Bound after setAdapter so the pager already holds the slides when the
					// indicator attaches.
					inkPageIndicator.setViewPager(vpSlider);
				} else {
					flMainViewPager.setVisibility(View.GONE);
				}
			}
			homeAdapter.notifyDataSetChanged();
		} else {
			tvHomeEmpty.setVisibility(View.VISIBLE);
		}
		return rootView;
	}

	/**
	 * Opens the store link for the slide currently on screen. The index from getCurrentItem()
	 * lines up with sliderItems because the slider adapter was built from that same list. The link
	 * is PLAYSTORE_URL followed by the entry's str_appLink, or by com.bellenor.adsdemo when there is
	 * no slide.
	 */
	private View.OnClickListener OnClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			String link;
			if (sliderItems.size() > 0) {
				String str_appLink = sliderItems.get(vpSlider.getCurrentItem()).getStr_appLink();
				link = Constantts.PLAYSTORE_URL + str_appLink;
			} else {
				link = Constantts.PLAYSTORE_URL + "com.bellenor.adsdemo";
			}
			redirectStore(link);
		}
	};

	/**
	 * Fires a generic VIEW intent, so whatever handler claims the URL opens it; startActivity
	 * throws ActivityNotFoundException if no app can handle it.
	 */
	private void redirectStore(String storeUrl) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(storeUrl));
		// NEW_TASK starts the target outside this app's task stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (ApplicationHubActivity.list_Home != null && ApplicationHubActivity.list_Home.size() > 0) {
			tvHomeEmpty.setVisibility(View.GONE);
			// Every section's apps, not only the first one's, get their installed flag.
			for (int h = 0; h < ApplicationHubActivity.list_Home.size(); h++) {
			// Sections with a null or empty sub-category list are skipped.
			if ((ApplicationHubActivity.list_Home != null) && (ApplicationHubActivity.list_Home.get(h).getSubCategory() != null) && (ApplicationHubActivity.list_Home.get(h).getSubCategory().size() > 0)) {
				// Mark each listed app as installed or not
				for (int i = 0; i < ApplicationHubActivity.list_Home.get(h).getSubCategory().size(); ++i) {
					String appLink = ApplicationHubActivity.list_Home.get(h).getSubCategory().get(i).getStr_appLink();
					// Flag 0 asks for basic package info only, which is enough to compare package
					// names.
					final List<PackageInfo> installedPackages = getActivity().getPackageManager().getInstalledPackages(0);
					boolean installed = false;
					for (int j = 0; j < installedPackages.size(); j++) {
						// An exact, case-sensitive match of the entry's str_appLink against an
						// installed package name; for example, "com.example.app" matches only a
						// package with that same name.
						if (appLink.equals(installedPackages.get(j).packageName)) {
							installed = true;
							break;
						}
					}
					if (installed) {
						ApplicationHubActivity.list_Home.get(h).getSubCategory().get(i).setCheckInstallOrNot(true);
					} else {
						ApplicationHubActivity.list_Home.get(h).getSubCategory().get(i).setCheckInstallOrNot(false);
					}
					Log.e("AppLink", ApplicationHubActivity.list_Home.get(h).getSubCategory().get(i).getStr_appLink());
					// Redraws the list so the adapter can show the updated installed flags.
					homeAdapter.notifyDataSetChanged();
				}
			}
			}
		} else {
			// Same empty state as in onCreateView when the shared list is null or empty.
			tvHomeEmpty.setVisibility(View.VISIBLE);
		}
	}
}
