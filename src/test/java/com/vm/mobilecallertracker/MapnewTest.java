/*
 * Opens Mapnew with the extras that DataActivity sends for a 9848 number. The map from
 * SupportMapFragment keeps the polylines, markers and camera it is given, so the test reads those
 * instead of a rendered map. One test seeds a GPS fix and checks the red route, the camera and the
 * info window text. The other test runs offline and checks the toast, the panel, and the settings
 * intent.
 */
package com.vm.mobilecallertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapnewTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/** Opens the map as DataActivity does after the lookup of a 9848 number. */
	private Mapnew openMap() {
		Intent intent = new Intent().putExtra("content", "9848012345\nIdea, Andhra Pradesh").putExtra("loni", "78.486671")
				.putExtra("lati", "17.385044").putExtra("From", "India").putExtra("tocity", "Andhra Pradesh");
		Mapnew map = Robolectric.buildActivity(Mapnew.class, intent).setup().get();
		// Idling runs work posted to the main looper during setup, such as the info window that
		// GoogleMap.showInfoWindow posts, before the test reads the views.
		shadowOf(Looper.getMainLooper()).idle();
		return map;
	}

	@Test
	public void routeIsDrawnFromTheDeviceToTheState() {
		// With the permission granted and a GPS fix at 12.97/77.59 seeded, the screen has a device
		// position for the route.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(12.97);
		here.setLongitude(77.59);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		Mapnew screen = openMap();
		SupportMapFragment fragment = (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map);
		// getMap creates the map once and then always returns that same instance, so this is the
		// map the screen drew on.
		GoogleMap map = fragment.getMap();
		PolylineOptions line = map.polylines.get(0);
		assertEquals(Color.RED, line.color);
		assertEquals(5f, line.width, 0);
		// The geocoder finds nothing here, so the destination is the fixed Hyderabad point.
		assertEquals(17.385044, line.points.get(0).latitude, 1e-9);
		// The first point is the destination and the second is the device, whose longitude 77.59
		// comes from the seeded GPS fix.
		assertEquals(77.59, line.points.get(1).longitude, 1e-9);
		assertEquals(17.385044, map.cameraPosition.target.latitude, 1e-9);
		assertEquals(5f, map.cameraPosition.zoom, 0);
		// showInfoWindow removes every child before adding the adapter's view, so child 0 is the
		// info window.
		TextView info = (TextView) ((ViewGroup) fragment.getView()).getChildAt(0);
		// The text is content, then "Route:", the device address, a dash and tocity; "Cannot get
		// Address!" takes the place of the device address.
		assertEquals("9848012345\nIdea, Andhra Pradesh\nRoute:Cannot get Address!-Andhra Pradesh", info.getText().toString());
	}

	@Test
	public void withoutLocationThePanelOpensTheSettings() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		Mapnew screen = openMap();
		assertEquals("Internet is Required for Searching the Address Please Enable Intenet/Wifi Service",
				ShadowToast.getTextOfLatestToast());
		View panel = screen.findViewById(R.id.lay);
		assertEquals(View.VISIBLE, panel.getVisibility());
		screen.findViewById(R.id.canccc).performClick();
		// Cancel hides the panel with INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, panel.getVisibility());

		screen.findViewById(R.id.goto111).performClick();
		assertTrue(screen.isFinishing());
		// The settings button both finishes the map and opens the location source settings.
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
	}
}
