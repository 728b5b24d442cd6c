// Stand-in for the ads SDK's banner size (no ad network can run here).
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
