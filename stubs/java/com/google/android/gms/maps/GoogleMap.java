/* Stand-in for the Google Maps SDK's GoogleMap (its renderer is not to be had): no tiles are drawn;
 * the map keeps its camera and UI settings, and a marker's info window is the view the
 * InfoWindowAdapter gives, added into the map fragment's FrameLayout, where a click on it is reported
 * to the OnInfoWindowClickListener. */
package com.google.android.gms.maps;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final FrameLayout frame;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(0).build();
    private float minZoom = 0;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private View infoWindow;

    GoogleMap(FrameLayout frame) {
        this.frame = frame;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The camera zoom never goes below this. */
    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
        setCamera(camera);
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, this);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.applyTo(camera));
    }

    /** Nothing is drawn, so the camera goes straight to the end of the animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    private void setCamera(CameraPosition position) {
        camera = new CameraPosition.Builder().target(position.target).zoom(Math.max(position.zoom, minZoom)).build();
    }

    /**
     * Called by Marker.showInfoWindow: replaces the shown info window with the adapter's view for
     * this marker (getInfoWindow, else getInfoContents), centred in the map's FrameLayout. With no
     * view from an adapter, none is shown.
     */
    public void showInfoWindow(final Marker marker) {
        if (infoWindow != null) {
            frame.removeView(infoWindow);
            infoWindow = null;
        }
        if (infoWindowAdapter == null) {
            return;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view == null) {
            return;
        }
        // The listener is looked up at click time: callers may set it after showing the window.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoWindow = view;
    }
}
