// Stand-in for the maps SDK's line options (the renderer can't run here): the points, width and colour.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {
	public final List<LatLng> points = new ArrayList<LatLng>();
	public float width;
	public int color;

	public PolylineOptions add(LatLng... latLngs) {
		points.addAll(Arrays.asList(latLngs));
		return this;
	}

	public PolylineOptions width(float width) {
		this.width = width;
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}
}
