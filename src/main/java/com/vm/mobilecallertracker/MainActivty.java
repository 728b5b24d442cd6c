/*
 * Entry screen that takes a 10-digit phone number and opens DataActivity with a lookup URL built
 * from it, while showing a banner ad and an interstitial ad. onCreate builds the shared AdRequest
 * before loadads uses it, and the interstitial listener calls showads as soon as the ad loads.
 * onPause, onDestroy and onBackPressed set mInterstitial to null, so a load that finishes after
 * the screen is left finds null in showads and shows nothing. A progress dialog covers the first
 * six seconds, and a number passed in the "fromnoti" extra pre-fills the field.
 */
package com.vm.mobilecallertracker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivty extends Activity {
	EditText mobile_field;
	ImageView iv_click_to_go_vote_room;
	ProgressDialog pDialog;
	/**
	 * Base URL that ends in the query key; the checked number is appended as is, so 9876543210
	 * becomes the base followed by 9876543210.
	 */
	String URLPHP = "http://api.example/new_b36/PushNotification/phone.php?number=";
	private String newValue;
	String from;
	private AdView adView;
	AdRequest adRequest;

	protected void onDestroy() {
		super.onDestroy();
		this.mInterstitial = null;
		Log.e("on destroy", "on null ");
	}

	protected void onPause() {
		super.onPause();
		this.mInterstitial = null;
		Log.e("on destroy", "on null ");
	}

	/**
	 * Null before loadads runs and after the screen is paused, destroyed or left with Back;
	 * showads checks for null before each use.
	 */
	private InterstitialAd mInterstitial = null;

	/**
	 * Passes adRequest to loadAd, so it must run after onCreate builds that request; each call
	 * replaces any earlier InterstitialAd with a new one.
	 */
	public void loadads() {
		this.mInterstitial = new InterstitialAd(this);

		mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		mInterstitial.loadAd(adRequest);
		mInterstitial.setAdListener(new ToastAdListener(this) {
			public void onAdLoaded() {
				super.onAdLoaded();

				Log.d(this.getClass().getName(), "add loaded!!!!");
				// Showing here makes the ad appear as soon as it finishes loading, and this is the
				// only caller of showads.
				MainActivty.this.showads();
			}

			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			public void onAdClosed() {
				Log.v("kiranhhhh", "add closed!!!!");
				super.onAdClosed();
			}
		});
	}

	public void showads() {
		try {
			Log.e("bhhhhhh", "showads");
			if (this.mInterstitial == null)
				return;
			// isLoaded keeps show from being called before loading completes, and any exception
			// thrown while showing is swallowed.
			if (this.mInterstitial.isLoaded()) {
				Log.e("bhhhhhh", "isLoaded");
				this.mInterstitial.show();
			} else {
				Log.e("Check Kiran", "Ad is not loaded,Again you are requesting");
			}
		} catch (Exception localException) {
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		this.mInterstitial = null;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_main);

		this.adView = new AdView(this);
		this.adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		this.adView.setAdSize(AdSize.SMART_BANNER);
		this.adView.setAdListener(new ToastAdListener(this));

		LinearLayout layout = findViewById(R.id.rootViewGroupTop);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		layout.addView(this.adView, params);

		this.adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("A7C5ED78B41E1B2AEC42F70F77D9592C").build();
		this.adView.loadAd(this.adRequest);
		// Runs only after adRequest is assigned above, because loadads hands that same request to
		// the interstitial.
		loadads();

		// Cancelable is false, so the user cannot dismiss the dialog; only the worker thread below
		// closes it.
		pDialog = ProgressDialog.show(MainActivty.this, "", "Please wait, Loading...", false, false);
		Thread d = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(6000L);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// cancel has to run on the UI thread, so the worker posts it back after sleeping
				// 6000 ms.
				MainActivty.this.runOnUiThread(new Runnable() {
					public void run() {
						if (MainActivty.this.pDialog != null)
							MainActivty.this.pDialog.cancel();
					}
				});
			}
		});
		d.start();

		mobile_field = findViewById(R.id.edt_mobile);

		iv_click_to_go_vote_room = findViewById(R.id.iv_click_to_go_vote_room);

		from = getIntent().getStringExtra("fromnoti");
		if (from != null && from.length() != 0) {
			// Keeps the characters from index 3 onward, so a 13-character extra leaves its last 10
			// for the field.
			from = from.substring(3, from.length());
			mobile_field.setText(from);
		}

		iv_click_to_go_vote_room.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				newValue = mobile_field.getText().toString().trim();
				String reg = "[0-9]+";
				// matches needs the whole trimmed text to be digits, and the length check then
				// requires exactly 10; 9876543210 passes, while 98765-43210 or a 9-digit value
				// shows the toast.
				if (newValue.matches(reg) && newValue.length() == 10) {

					String URL = URLPHP + newValue;

					Intent in = new Intent(getApplicationContext(), DataActivity.class);
					in.putExtra("KEY_URL", URL);
					in.putExtra("mynumber", newValue);
					startActivity(in);
				} else {
					Toast.makeText(MainActivty.this, "Please Enter 10 digit number", Toast.LENGTH_SHORT).show();
				}

			}

		});

	}

	public void searchonPlay(String name) {

		// To search particular application on Play Store
		try {
			// Tries the market scheme first; if starting that intent throws, for example when no
			// app handles it, the web URL for the same package id is opened instead.
			String url = "market://details?id=" + name;
			Intent i1 = new Intent("android.intent.action.VIEW");
			i1.setData(Uri.parse(url));
			startActivity(i1);
		} catch (Exception e) {
			String url = "https://play.google.com/store/apps/details?id=" + name;
			Intent i1 = new Intent("android.intent.action.VIEW");
			i1.setData(Uri.parse(url));
			startActivity(i1);
		}
	}

}
