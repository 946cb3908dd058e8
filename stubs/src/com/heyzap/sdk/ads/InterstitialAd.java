/* Plain stand-in for the HeyZap ad SDK (an outside ad service, not rebuilt): no ad is ever available and no listener is called. */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {
	public static void fetch() {
	}

	public static boolean isAvailable() {
		return false;
	}

	public static void display(Activity activity) {
	}

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
	}
}
