// Stand-in for the maps SDK's marker (the renderer can't run here).
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
	public final LatLng position;
	private final GoogleMap map;

	public Marker(GoogleMap map, LatLng position) {
		this.map = map;
		this.position = position;
	}

	public void showInfoWindow() {
		map.showInfoWindow(this);
	}
}
