/* Plain stand-in for the StartApp ad SDK (an outside ad service, not rebuilt). */
package com.startapp.android.publish.b4a.splash;

import anywheresoftware.b4a.BA;

public class SplashConfigWrapper {
	public void initialize(BA ba) {
	}

	public void setAppName(BA ba, String name) {
	}
}
