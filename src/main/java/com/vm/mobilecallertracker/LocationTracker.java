package com.vm.mobilecallertracker;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known location, from GPS or else from the network, into the static
 * latitude and longitude; canGetLocation says whether one was found.
 */
public class LocationTracker {
	public static double latitude;
	public static double longitude;
	private boolean canGetLocation;

	public LocationTracker(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		try {
			location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null)
				location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			// Without the location permission there is no location to give.
		}
		if (location != null) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			canGetLocation = true;
		}
	}

	public boolean canGetLocation() {
		return canGetLocation;
	}
}
