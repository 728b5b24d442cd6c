// Stand-in for the maps SDK's map controls (the renderer can't run here): nothing to switch.
package com.google.android.gms.maps;

public final class UiSettings {
	public void setZoomControlsEnabled(boolean enabled) {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
	}

	public void setCompassEnabled(boolean enabled) {
	}

	public void setRotateGesturesEnabled(boolean enabled) {
	}

	public void setZoomGesturesEnabled(boolean enabled) {
	}
}
