package com.live.location.tracker.mobile.number.trace.stickersduniya.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AppsCenter;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.SubCategory;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.activity.ApplicationHubActivity;
import com.live.location.tracker.mobile.number.trace.stickersduniya.adapter.ChiledVerticalAdapter;
import com.live.location.tracker.mobile.number.trace.stickersduniya.adapter.SecondHorizAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One app center tab of the app hub, named by the "TITLE" argument. The center's first apps fill
 * a horizontal row and the rest a vertical list; a tap on an app not installed opens its store
 * link.
 */
public class FragmentApplicationCenter extends Fragment implements ChiledVerticalAdapter.ClickItem, SecondHorizAdapter.ClickItem {

	/**
	 * How many of the center's apps go in the horizontal row before the vertical list.
	 */
	private static final int HORIZONTAL_COUNT = 5;

	private RecyclerView rvHorizontal, rvVertical;

	private TextView tvCenterEmpty;

	private ArrayList<SubCategory> centerApps, horizontalApps, verticalApps;

	private SecondHorizAdapter horizAdapter;

	private ChiledVerticalAdapter verticalAdapter;

	public FragmentApplicationCenter() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_application_center, container, false);

		centerApps = new ArrayList<>();
		horizontalApps = new ArrayList<>();
		verticalApps = new ArrayList<>();
		rvHorizontal = rootView.findViewById(R.id.rv_HorizontalApps);
		rvVertical = rootView.findViewById(R.id.rv_VerticalApps);
		tvCenterEmpty = rootView.findViewById(R.id.txtv_CenterEmpty);

		rvHorizontal.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		rvHorizontal.setItemAnimator(new DefaultItemAnimator());
		rvVertical.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvVertical.setItemAnimator(new DefaultItemAnimator());
		rvVertical.setNestedScrollingEnabled(false);

		String title = getArguments().getString("TITLE");
		Log.e("Selected center", title);

		// The tab's center is the first one in the hub's list carrying the title's name.
		if (ApplicationHubActivity.al_appCenters != null) {
			for (AppsCenter appsCenter : ApplicationHubActivity.al_appCenters) {
				if (title.equals(appsCenter.getName())) {
					if (appsCenter.getSubCategory() != null) {
						centerApps.addAll(appsCenter.getSubCategory());
					}
					break;
				}
			}
		}

		if (centerApps.size() > 0) {
			tvCenterEmpty.setVisibility(View.GONE);
			for (int i = 0; i < centerApps.size(); i++) {
				if (i < HORIZONTAL_COUNT) {
					horizontalApps.add(centerApps.get(i));
				} else {
					verticalApps.add(centerApps.get(i));
				}
			}
			horizAdapter = new SecondHorizAdapter(getActivity(), horizontalApps);
			horizAdapter.RegisterInterface(this);
			rvHorizontal.setAdapter(horizAdapter);
			verticalAdapter = new ChiledVerticalAdapter(getActivity(), verticalApps);
			verticalAdapter.RegisterInterface(this);
			rvVertical.setAdapter(verticalAdapter);
			rvVertical.setVisibility(verticalApps.size() > 0 ? View.VISIBLE : View.GONE);
		} else {
			tvCenterEmpty.setVisibility(View.VISIBLE);
			rvHorizontal.setVisibility(View.GONE);
			rvVertical.setVisibility(View.GONE);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-runs on every resume so "Open" / "Download" follow apps added or removed while away.
		if (centerApps.size() > 0) {
			final List<PackageInfo> installedPackages = getActivity().getPackageManager().getInstalledPackages(0);
			for (int i = 0; i < centerApps.size(); i++) {
				String appLink = centerApps.get(i).getStr_appLink();
				boolean installed = false;
				for (int j = 0; j < installedPackages.size(); j++) {
					if (installedPackages.get(j).packageName.equals(appLink)) {
						installed = true;
						break;
					}
				}
				centerApps.get(i).setCheckInstallOrNot(installed);
			}
			horizAdapter.notifyDataSetChanged();
			verticalAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Both adapters hand over the full store link of a tapped app that is not installed.
	 */
	@Override
	public void click(String link) {
		redirectStore(link);
	}

	private void redirectStore(String storeUrl) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(storeUrl));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
