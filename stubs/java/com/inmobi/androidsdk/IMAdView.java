/*
 * Stand-in for the InMobi SDK's banner view: a plain view that logs each call. There is no ad
 * network here, so a load answers later, on the main looper, a request in test mode with a
 * loaded ad and any other with NO_FILL.
 */
package com.inmobi.androidsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class IMAdView extends View {

	public static final int INMOBI_AD_UNIT_320X48 = 1;
	public static final int INMOBI_AD_UNIT_300X250 = 2;
	public static final int INMOBI_AD_UNIT_728X90 = 3;
	public static final int INMOBI_AD_UNIT_468X60 = 4;
	public static final int INMOBI_AD_UNIT_120X600 = 5;
	public static final int INMOBI_AD_UNIT_320X50 = 6;

	public enum AnimationType { ANIMATION_OFF, FADE, ROTATE_HORIZONTAL, ROTATE_VERTICAL }

	private static final String TAG = "IMAdView";

	private IMAdListener listener;

	public IMAdView(Context context, int adUnit, String appId) {
		super(context);
		Log.d(TAG, "new " + adUnit + " " + appId);
	}

	public void setIMAdListener(IMAdListener listener) {
		this.listener = listener;
	}

	public void setRefreshInterval(int seconds) {
		Log.d(TAG, "setRefreshInterval " + seconds);
	}

	public void setAnimationType(AnimationType type) {
		Log.d(TAG, "setAnimationType " + type);
	}

	public void loadNewAd(IMAdRequest request) {
		Log.d(TAG, "loadNewAd " + request);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (request != null && request.isTestMode()) {
				listener.onAdRequestCompleted(this);
			} else {
				listener.onAdRequestFailed(this, IMAdRequest.ErrorCode.NO_FILL);
			}
		});
	}
}
