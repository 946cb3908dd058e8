/* Plain stand-in for the StartApp ad SDK (an outside ad service, not rebuilt): no ad is loaded or shown, no listener is called. */
package com.startapp.android.publish.b4a;

import anywheresoftware.b4a.BA;
import com.startapp.android.publish.b4a.splash.SplashConfigWrapper;

public class StartAppAdWrapper {
	public static class AdModeTypeWrapper {
		public static final int REWARDED_VIDEO = 0;
	}

	public void initialize(BA ba) {
	}

	public void loadAdWithListener(BA ba, String eventName) {
	}

	public void loadAdWithAdMode(BA ba, int adMode) {
	}

	public void setVideoListener(BA ba, String eventName) {
	}

	public void showAdWithListener(BA ba, String eventName) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public static void showSplashWithSplashConfig(BA ba, boolean show, SplashConfigWrapper config) {
	}
}
