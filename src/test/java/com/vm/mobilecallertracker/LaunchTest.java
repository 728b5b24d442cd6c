/*
 * Checks the launcher activity connnchk. Online, it starts MainActivty, finishes, and writes false
 * under "firstis" in the "X" preferences. Offline, it shows an internet dialog instead, unless
 * that flag is already true.
 */
package com.vm.mobilecallertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/**
	 * Within one test, preferences and the connectivity shadow carry over from one launch to the
	 * next, which the second part of the offline test relies on.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	private connnchk launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the manifest's launcher entry points anywhere other than connnchk.
		assertEquals(connnchk.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(connnchk.class, launcher).setup().get();
	}

	private void goOffline() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
	}

	@Test
	public void onlineOpensTheEntryScreenAndStoresTheFlag() {
		connnchk gate = launch();
		Intent next = shadowOf(gate).getNextStartedActivity();
		assertEquals(MainActivty.class.getName(), next.getComponent().getClassName());
		assertTrue(gate.isFinishing());
		// getBoolean defaults to true here, so this passes only if false was actually written, not
		// merely if the key is missing.
		assertFalse(app.getSharedPreferences("X", Context.MODE_PRIVATE).getBoolean("firstis", true));
	}

	@Test
	public void offlineAsksForInternetUnlessTheFlagIsSet() {
		goOffline();
		connnchk gate = launch();
		assertNull(shadowOf(gate).getNextStartedActivity());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Please connect to internet", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button click is delivered through the main looper, so idling is needed before finish
		// can be observed.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(gate.isFinishing());

		// commit writes synchronously, so the next launch reads true.
		app.getSharedPreferences("X", Context.MODE_PRIVATE).edit().putBoolean("firstis", true).commit();
		gate = launch();
		assertEquals(MainActivty.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
		assertTrue(gate.isFinishing());
		// assertSame shows that the second, offline launch opened no new dialog.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
