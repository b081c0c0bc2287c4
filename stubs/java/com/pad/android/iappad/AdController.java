/*
 * Stand-in for the LeadBolt SDK's in-app ad controller. There is no ad network here: each call
 * logs itself, and a load answers onAdLoaded of the listener it holds.
 */
package com.pad.android.iappad;

import android.content.Context;
import android.util.Log;

import com.pad.android.listener.AdAudioListener;
import com.pad.android.listener.AdListener;

public class AdController {

	private static final String TAG = "iappad.AdController";

	private AdListener listener;

	private AdAudioListener audioListener;

	public AdController(Context context, String pubId, AdListener listener) {
		Log.d(TAG, "new app ad " + pubId);
		this.listener = listener;
	}

	public AdController(Context context, String pubId, AdAudioListener audioListener) {
		Log.d(TAG, "new audio ad " + pubId);
		this.audioListener = audioListener;
	}

	public void loadAd() {
		Log.d(TAG, "loadAd");
		listener.onAdLoaded();
	}

	public void loadAudioAd() {
		Log.d(TAG, "loadAudioAd");
		audioListener.onAdLoaded();
	}

	public void hideAd() {
		Log.d(TAG, "hideAd");
	}

	public void destroyAd() {
		Log.d(TAG, "destroyAd");
	}

	public void setAdditionalDockingMargin(int margin) {
		Log.d(TAG, "setAdditionalDockingMargin " + margin);
	}

	public void setOnProgressInterval(int interval) {
		Log.d(TAG, "setOnProgressInterval " + interval);
	}
}
