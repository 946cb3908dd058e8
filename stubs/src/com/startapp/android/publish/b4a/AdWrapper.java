/* Plain stand-in for the StartApp ad SDK (an outside ad service, not rebuilt). */
package com.startapp.android.publish.b4a;

public class AdWrapper {
	public String getNotDisplayedReason() {
		return "";
	}

	public String getErrorMessage() {
		return "";
	}
}
