/* Plain stand-in for the StartApp ad SDK (an outside ad service, not rebuilt): no banner is added. */
package com.startapp.android.publish.b4a.banner;

import anywheresoftware.b4a.BA;

public class BannerWrapper {
	public static void addBannerWithPosition(BA ba, String position) {
	}
}
