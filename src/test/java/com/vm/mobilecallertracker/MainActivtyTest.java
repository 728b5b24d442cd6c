/*
 * Tests MainActivty, the entry screen. go types a number into edt_mobile, presses the go image and
 * returns the next started activity, or null if there is none. A valid number opens DataActivity
 * with the number and URL as extras, while short or empty input only shows a toast. searchonPlay
 * builds a market URI, and a "fromnoti" extra prefills the field.
 */
package com.vm.mobilecallertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivtyTest {

	private Intent go(MainActivty entry, String number) {
		((EditText) entry.findViewById(R.id.edt_mobile)).setText(number);
		entry.findViewById(R.id.iv_click_to_go_vote_room).performClick();
		return shadowOf(entry).getNextStartedActivity();
	}

	@Test
	public void tenDigitsOpenTheLookupAndOthersGetTheToast() {
		MainActivty entry = Robolectric.buildActivity(MainActivty.class).setup().get();
		// Setup must already show a ProgressDialog and place an AdView as the first child of
		// rootViewGroupTop.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertTrue(((LinearLayout) entry.findViewById(R.id.rootViewGroupTop)).getChildAt(0) instanceof AdView);

		// The input has 12 characters including its spaces but is accepted, so it is trimmed
		// before the ten-digit check.
		Intent lookup = go(entry, " 9848012345 ");
		assertEquals(DataActivity.class.getName(), lookup.getComponent().getClassName());
		assertEquals("9848012345", lookup.getStringExtra("mynumber"));
		// KEY_URL is URLPHP with the number appended, e.g. URLPHP + "9848012345".
		assertEquals(entry.URLPHP + "9848012345", lookup.getStringExtra("KEY_URL"));

		assertNull(go(entry, "984801234"));
		assertEquals("Please Enter 10 digit number", ShadowToast.getTextOfLatestToast());
		// Resetting proves that the empty-input toast is new, not the one left over from the
		// nine-digit attempt.
		ShadowToast.reset();
		assertNull(go(entry, ""));
		assertEquals("Please Enter 10 digit number", ShadowToast.getTextOfLatestToast());

		entry.searchonPlay("com.example.app");
		assertEquals("market://details?id=com.example.app", shadowOf(entry).getNextStartedActivity().getDataString());
	}

	@Test
	public void notificationNumberFillsTheField() {
		Intent intent = new Intent().putExtra("fromnoti", "+919848012345");
		MainActivty entry = Robolectric.buildActivity(MainActivty.class, intent).setup().get();
		// The 13-character "+919848012345" is reduced to its last ten digits.
		assertEquals("9848012345", ((EditText) entry.findViewById(R.id.edt_mobile)).getText().toString());
	}
}
