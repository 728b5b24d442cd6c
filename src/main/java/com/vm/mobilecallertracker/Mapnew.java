/*
 * Map screen that draws a red line and markers between the device's current location and a
 * destination found by geocoding a place name, and shows the route in a custom info window. Init
 * does all the work; it reads coordinates, a place name and a label from the intent extras, uses
 * fixed coordinates when they are missing, then geocodes the place and computes a distance. State
 * lives in static fields shared by Init, both geocoding helpers and the info window adapter, and
 * getAddressFromName overwrites latLng1, which later becomes the camera target. A panel offering
 * location settings appears when no location is available or no address is found.
 */
package com.vm.mobilecallertracker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;
import java.util.Locale;

public class Mapnew extends FragmentActivity {

	GoogleMap googleMap;
	MarkerOptions markerOptions;
	MarkerOptions markerOptions1;
	MarkerOptions curmarkeroptions;
	public static int indval;
	public static double moblat;
	public static double moblong;
	public static String longit;
	/**
	 * Shared by every getAddressFromLocation call; each call overwrites it before returning it.
	 */
	static String result = null;
	public static LatLng latLng;
	public static String data;
	RelativeLayout settingsPanel;
	public static LatLng destlatlng;
	public static LatLng latLng1;
	public static double curlat;
	public static double curlong;
	Marker mrk;
	String toloc, fromloc;
	double distance;
	public static String statename;
	public static String lotit;
	/**
	 * Replaced with the application context in Init before getAddressFromLocation builds its
	 * Geocoder from it.
	 */
	Context c = getBaseContext();

	@Override
	protected void onResume() {
		super.onResume();
		// Init runs from both onCreate and onResume; it clears the map first, so the markers and
		// the polyline are drawn once.
		Init();
	}

	/**
	 * Returns the locality of the first geocoder match and falls back to its admin area when the
	 * locality is null. With no network, or on any exception, including get(0) on an empty list,
	 * it returns "Cannot get Address!".
	 */
	public String getAddressFromLocation(double latitude, double longitude) {
		Log.e("map in megtthhhh", "ssssssssssss");
		Geocoder geocoder = new Geocoder(c, Locale.getDefault());
		try {
			if (connnchk.isNetworkAvailable(this)) {

				List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
				Log.e("mohan", addresses.toString());
				if (addresses != null) {
					Address returnedAddress = addresses.get(0);
					Log.e("map in try if block", "ssssssssssss");
					result = returnedAddress.getLocality();

					if (result == null) {
						returnedAddress.getAddressLine(0).split(" ");
						result = returnedAddress.getAdminArea();
						Log.e("map in try if  if block", result);
					}

				} else {
					result = "No Address returned!";
					Log.e("map in else block", "ssssssssssss");
				}
			} else {

				result = "Cannot get Address!";
				Log.e("No internet conncetion", "Kiran");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "Cannot get Address!";
			Log.e("map in catch block", "ssssssssssss" + e);
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 1 together with requestCode 1 rebuilds the screen, by calling onCreate
		// again with an empty bundle, which sets the layout and reruns Init.
		if (resultCode == 1) {
			switch (requestCode) {
				case (1) : {
					Bundle b = new Bundle();
					onCreate(b);
					break;
				}
			}
		}
	}

	/**
	 * Great-circle distance by the spherical law of cosines. The central angle in degrees times 60
	 * gives nautical miles, and times 1.1515 gives statute miles, so one degree of arc comes to
	 * about 69.09 miles.
	 */
	private double distance(double lat1, double lon1, double lat2, double lon2) {
		double theta = lon1 - lon2;
		double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1))
				* Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
		dist = Math.acos(dist);
		dist = rad2deg(dist);
		dist = dist * 60 * 1.1515;
		return dist;
	}

	private double deg2rad(double deg) {
		return (deg * Math.PI / 180.0);
	}

	private double rad2deg(double rad) {
		return (rad * 180.0 / Math.PI);
	}

	@SuppressWarnings("deprecation")
	public void Init() {
		SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(
				R.id.map);

		settingsPanel = findViewById(R.id.lay);
		ImageView cancel = findViewById(R.id.canccc);
		ImageView gotoSettings = findViewById(R.id.goto111);
		settingsPanel.setVisibility(View.INVISIBLE);
		gotoSettings.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Mapnew.this.finish();

				Intent viewIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
				startActivity(viewIntent);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				settingsPanel.setVisibility(View.INVISIBLE);
			}
		});

		googleMap = supportMapFragment.getMap();
		googleMap.clear();
		googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		googleMap.getUiSettings().setZoomControlsEnabled(true);
		googleMap.getUiSettings().setMyLocationButtonEnabled(true);
		googleMap.getUiSettings().setCompassEnabled(true);
		googleMap.getUiSettings().setRotateGesturesEnabled(true);
		googleMap.getUiSettings().setZoomGesturesEnabled(true);
		SharedPreferences mapPrefs = getSharedPreferences("mapshared", MODE_PRIVATE);
		// Read from the "mapshared" preferences, defaulting to 0 when the key is absent.
		indval = mapPrefs.getInt("mapindval", 0);
		// Must be set before getAddressFromLocation runs below, because that method builds its
		// Geocoder from c.
		c = getApplicationContext();
		// Starts as "no"; when extras are present it takes the "tocity" value, which is null if
		// that key is absent, and null later selects the state-wide geocode query.
		statename = "no";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			data = extras.getString("content");

			longit = extras.getString("loni");
			lotit = extras.getString("lati");
			statename = extras.getString("tocity");
			Log.e("state name", "" + statename);
			Log.e("state name", longit + "\n" + lotit);
		}

		// Both coordinate strings must be non-empty to be parsed; otherwise the fixed fallback
		// point is used and the destination name becomes Hyderabad.
		if (longit != null && longit.length() != 0 && lotit != null && lotit.length() != 0) {
			latLng1 = new LatLng(Double.parseDouble(lotit), Double.parseDouble(longit));
			moblat = Double.parseDouble(lotit);
			moblong = Double.parseDouble(longit);
		} else {
			statename = "Hyderabad";
			latLng1 = new LatLng(17.385044, 78.486671);
			moblat = 17.385044;
			moblong = 78.486671;

		}
		LocationTracker gpsTracker = new LocationTracker(this);
		Log.e("Kiran", "get loc" + gpsTracker.canGetLocation());
		// Everything that needs the current position runs only when the tracker reports that it
		// can get a location; otherwise the settings panel is shown.
		if (gpsTracker.canGetLocation()) {

			try {

				double latitude = LocationTracker.latitude;
				double longitude = LocationTracker.longitude;

				if (statename != null) {
					// getAddressFromName also assigns latLng1, so the camera below centers on the
					// geocoded destination rather than on the coordinates from the extras; if
					// geocoding fails it returns the fixed fallback point.
					destlatlng = getAddressFromName(statename + ", India");
					Log.v("statename if", "" + destlatlng.toString());
				} else {
					destlatlng = getAddressFromName("ANDHRA PRADESH" + ",India");
					Log.v("statename else", "" + destlatlng.toString());
				}

				// Miles between the destination and the current position, kept in the distance
				// field.
				distance = distance(destlatlng.latitude, destlatlng.longitude, latitude, longitude);
				Log.e("Kiran", "latitude" + latitude + "\n" + longitude);

				fromloc = this.getAddressFromLocation(latitude, longitude);
				googleMap.addPolyline(new PolylineOptions().add(
						new LatLng(destlatlng.latitude, destlatlng.longitude), new LatLng(latitude, longitude)).width(
						5).color(Color.RED));

				markerOptions1 = new MarkerOptions();
				markerOptions1.position(destlatlng);
				googleMap.addMarker(markerOptions1);
				// The second addMarker call returns the Marker whose info window is opened, and
				// that window is drawn through the adapter set below.
				googleMap.addMarker(markerOptions1).showInfoWindow();

				curmarkeroptions = new MarkerOptions();
				curmarkeroptions.position(new LatLng(LocationTracker.latitude, LocationTracker.longitude));
				googleMap.addMarker(curmarkeroptions);

				// animate camera like zoom in
				CameraPosition cameraposition = new CameraPosition.Builder().target(latLng1).zoom(5).build();
				googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraposition));

				// Applies to every marker on the map; because getInfoWindow always returns a view,
				// getInfoContents is not consulted.
				googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
					// Custom info window showing the route
					@Override
					public View getInfoWindow(Marker marker) {
						View v = getLayoutInflater().inflate(R.layout.googleicon, null);
						TextView info = v.findViewById(R.id.info);

						// With an address the text reads like "label\nRoute:Locality-Hyderabad";
						// otherwise only the label shows and the settings panel is opened.
						if (fromloc != null && fromloc.length() != 0) {
							info.setText(data + "\nRoute:" + fromloc + "-" + Mapnew.statename);
						} else {
							info.setText(data);
							settingsPanel.setVisibility(View.VISIBLE);
						}

						return v;
					}

					// Defines the contents of the InfoWindow
					@Override
					public View getInfoContents(Marker marker) {
						return null;

					}
				});

			} catch (Exception e) {
				e.printStackTrace();

			}
		} else {
			settingsPanel.setVisibility(View.VISIBLE);
		}

		// Only shows a warning toast; the map drawing above has already run, and offline geocoding
		// has already fallen back to fixed values.
		if (!isConnectingToInternet()) {
			Toast.makeText(
					getApplicationContext(),
					"Internet is Required for Searching the Address Please Enable Intenet/Wifi Service",
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findlocation_main);
		Init();
	}

	// Checks whether any network is connected
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
		}
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Geocodes a place name to its first match. latLng1 is first reset to the fixed fallback
	 * point, so with no network, a null list or any exception the fallback is returned.
	 */
	public LatLng getAddressFromName(String address) {
		Log.e("map in megtthhhh", "ssssssssssss");
		Geocoder geocoder = new Geocoder(this, Locale.getDefault());
		try {
			latLng1 = new LatLng(17.385044, 78.486671);
			if (connnchk.isNetworkAvailable(this)) {
				List<Address> addresses = geocoder.getFromLocationName(address, 1);
				Log.e("Kiran getAddress", addresses.toString());
				if (addresses != null) {
					latLng1 = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());

				}
			} else {
				Log.e("Kiran name method", "ssssssssssss");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("map in catch block", "ssssssssssss" + e);
		}
		return latLng1;
	}

}
