/*
 * Ad listener base class whose callbacks do nothing, so subclasses such as the interstitial
 * listener in MainActivty override only the events they need; it keeps the context passed to its
 * constructor.
 */
package com.vm.mobilecallertracker;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
	private Context mContext;

	public ToastAdListener(Context context) {
		this.mContext = context;
	}

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int error) {
		switch (error) {

			default :
				break;
		}
	}

	public void onAdOpened() {

	}

	public void onAdClosed() {

	}

	public void onAdLeftApplication() {

	}
}
