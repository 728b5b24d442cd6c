// Stand-in for the maps SDK's marker options (the renderer can't run here).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	public LatLng position;

	public MarkerOptions position(LatLng latLng) {
		position = latLng;
		return this;
	}
}
