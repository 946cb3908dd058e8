/* Plain stand-in for the StartApp ad SDK (an outside ad service, not rebuilt): nothing is set up or fetched. */
package com.startapp.android.publish.b4a;

import anywheresoftware.b4a.BA;

public class StartAppSDKWrapper {
	public static void init(BA ba, String appId, boolean returnAds) {
	}
}
