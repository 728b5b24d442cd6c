// Stand-in for the ads SDK's request (no ad network can run here).
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static final class Builder {
		public Builder addTestDevice(String id) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
