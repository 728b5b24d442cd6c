// Stand-in for the maps SDK's map (the renderer can't run here): it draws nothing and keeps what it
// is given; a marker's info window is asked of the adapter later, on the main thread, and shown in
// the fragment's view.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
	public final List<Marker> markers = new ArrayList<Marker>();
	public CameraPosition cameraPosition;
	public InfoWindowAdapter infoWindowAdapter;
	private final UiSettings uiSettings = new UiSettings();
	private final SupportMapFragment fragment;

	GoogleMap(SupportMapFragment fragment) {
		this.fragment = fragment;
	}

	public void setMapType(int type) {
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void clear() {
		polylines.clear();
		markers.clear();
	}

	public void addPolyline(PolylineOptions options) {
		polylines.add(options);
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options.position);
		markers.add(marker);
		return marker;
	}

	public void animateCamera(CameraUpdate update) {
		cameraPosition = update.position;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	/** Called by Marker.showInfoWindow. */
	public void showInfoWindow(final Marker marker) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ViewGroup view = (ViewGroup) fragment.getView();
				view.removeAllViews();
				if (infoWindowAdapter != null)
					view.addView(infoWindowAdapter.getInfoWindow(marker));
			}
		});
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}
}
