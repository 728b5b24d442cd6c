// Stand-in for the ads SDK's banner (no ad network can run here): an empty container whose load finishes
// on the main thread after loadAd has returned and reports onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
