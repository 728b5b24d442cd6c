// Stand-in for the ads SDK's interstitial (no ad network can run here): a load finishes on the main
// thread after loadAd has returned and reports onAdLoaded; show() displays nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
	}
}
