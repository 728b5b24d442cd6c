/*
 * Drives DataActivity through Robolectric, passing the number to look up as the "mynumber" extra
 * and checking what the screen shows. lookUp builds a fresh, fully set-up activity on each call,
 * text reads a TextView by id, and assertFound checks the state, operator and service fields
 * together with the track button. The tests cover a found series, the same number with a "+91"
 * prefix, an unknown series, an offline lookup, and the track button's permission request followed
 * by the map intent.
 */
package com.vm.mobilecallertracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataActivityTest {

	private DataActivity lookUp(String number) {
		Intent intent = new Intent().putExtra("mynumber", number);
		// setup() runs the whole create-to-resume sequence, and the tests read the fields as soon
		// as it returns, so they rely on the screen being filled during that sequence.
		return Robolectric.buildActivity(DataActivity.class, intent).setup().get();
	}

	private String text(DataActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private void assertFound(DataActivity screen, String state, String operator, String service) {
		assertEquals(state, text(screen, R.id.txt_state));
		assertEquals(operator, text(screen, R.id.txt_provider));
		assertEquals(service, text(screen, R.id.txt_service));
		// A found series must show the track button, while an unknown series hides it with GONE.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.starttrack).getVisibility());
	}

	@Test
	public void numberShowsItsStateOperatorAndService() {
		DataActivity screen = lookUp("9848012345");
		assertEquals("9848012345", text(screen, R.id.txt_mobile_no));
		assertFound(screen, "Andhra Pradesh", "Idea", "GSM");
		// The prefixed form must give exactly the same result as the bare ten digits.
		assertFound(lookUp("+919848012345"), "Andhra Pradesh", "Idea", "GSM");
		assertFound(lookUp("9320012345"), "Mumbai", "Reliance", "CDMA");
	}

	@Test
	public void unknownSeriesIsNotFoundAndOfflineGetsTheToast() {
		DataActivity screen = lookUp("9000012345");
		assertEquals("Series not found", text(screen, R.id.txt_state));
		assertEquals(View.GONE, screen.findViewById(R.id.starttrack).getVisibility());

		Context app = RuntimeEnvironment.getApplication();
		// Only lookups made after this line run offline, so the lookup above still ran online.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		screen = lookUp("9848012345");
		assertEquals("Please Connect to the Internet", ShadowToast.getTextOfLatestToast());
		// Offline, the state field stays empty rather than showing "Series not found".
		assertEquals("", text(screen, R.id.txt_state));
	}

	@Test
	public void trackAsksForLocationThenOpensTheMap() {
		DataActivity screen = lookUp("9848012345");
		screen.findViewById(R.id.starttrack).performClick();
		ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
		// The same request code 2 must be passed back in both onRequestPermissionsResult calls
		// below.
		assertEquals(2, request.requestCode);
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

		// A denial only shows a toast, so the same screen can still take the grant that follows.
		screen.onRequestPermissionsResult(2, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
		assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());

		screen.onRequestPermissionsResult(2, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		Intent map = shadowOf(screen).getNextStartedActivity();
		assertEquals(Mapnew.class.getName(), map.getComponent().getClassName());
		// content is the number, a newline, then the operator and the state separated by a comma;
		// tocity repeats the state, and From is always "India".
		assertEquals("9848012345\nIdea, Andhra Pradesh", map.getStringExtra("content"));
		assertEquals("Andhra Pradesh", map.getStringExtra("tocity"));
		assertEquals("India", map.getStringExtra("From"));
		// These coordinates are sent as strings, and MapnewTest sends the same values.
		assertEquals("17.385044", map.getStringExtra("lati"));
		assertEquals("78.486671", map.getStringExtra("loni"));
	}
}
