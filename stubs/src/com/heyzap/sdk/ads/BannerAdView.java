/* Plain stand-in for the HeyZap ad SDK (an outside ad service, not rebuilt): an empty view that loads nothing. */
package com.heyzap.sdk.ads;

import android.content.Context;
import android.view.View;

public class BannerAdView extends View {
	public BannerAdView(Context context) {
		super(context);
	}

	public void load() {
	}

	public void destroy() {
	}

	public void setBannerListener(HeyzapAds.BannerListener listener) {
	}
}
