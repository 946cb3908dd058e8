/* Plain stand-in for the HeyZap ad SDK (an outside ad service, not rebuilt): nothing is fetched or shown. */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
	public static void start(String publisherId, Activity activity) {
	}

	public static void startTestActivity(Activity activity) {
	}

	public interface OnStatusListener {
		void onShow(String tag);
		void onClick(String tag);
		void onHide(String tag);
		void onFailedToShow(String tag);
		void onAvailable(String tag);
		void onFailedToFetch(String tag);
		void onAudioStarted();
		void onAudioFinished();
	}

	public interface BannerListener {
		void onAdClicked(BannerAdView view);
		void onAdLoaded(BannerAdView view);
		void onAdError(BannerAdView view, BannerError error);
	}

	public static class BannerError {
	}
}
