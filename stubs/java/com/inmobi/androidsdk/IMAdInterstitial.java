/*
 * Stand-in for the InMobi SDK's interstitial. It logs each call; a load answers a request in test
 * mode with a loaded ad and any other with NO_FILL, and show() on a loaded ad shows its screen.
 */
package com.inmobi.androidsdk;

import android.app.Activity;
import android.util.Log;

public class IMAdInterstitial {

	private static final String TAG = "IMAdInterstitial";

	private IMAdInterstitialListener listener;

	private boolean loaded;

	public IMAdInterstitial(Activity activity, String appId) {
		Log.d(TAG, "new " + appId);
	}

	public void setImAdInterstitialListener(IMAdInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadNewAd(IMAdRequest request) {
		Log.d(TAG, "loadNewAd " + request);
		loaded = request != null && request.isTestMode();
		if (loaded) {
			listener.onAdRequestLoaded(this);
		} else {
			listener.onAdRequestFailed(this, IMAdRequest.ErrorCode.NO_FILL);
		}
	}

	public void show() {
		Log.d(TAG, "show");
		if (loaded) {
			listener.onShowAdScreen(this);
		}
	}
}
