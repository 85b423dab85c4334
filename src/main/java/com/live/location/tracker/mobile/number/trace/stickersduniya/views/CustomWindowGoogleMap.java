/*
 * A Google Maps info-window adapter that replaces the whole window frame with
 * custom_maker_map_layout. The layout shows the marker's title in the txtv_Address view.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.views;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;

public class CustomWindowGoogleMap implements GoogleMap.InfoWindowAdapter {

	private Context context;

	/**
	 * The context must be an Activity, because getInfoWindow casts it to reach a layout inflater.
	 */
	public CustomWindowGoogleMap(Context ctx) {
		context = ctx;
	}

	@Override
	public View getInfoWindow(Marker marker) {

		// A new view is inflated for each request with no parent, so no layout params from a
		// container apply.
		View view = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_maker_map_layout, null);

		TextView tv_title = view.findViewById(R.id.txtv_Address);

		Log.d("textdata", marker.getTitle() + "  okkk ");
		tv_title.setText(marker.getTitle());

		return view;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// The map calls this only when getInfoWindow returns null, which never happens here.
		return null;
	}
}
