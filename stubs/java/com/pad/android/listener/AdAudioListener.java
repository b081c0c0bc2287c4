/* Stand-in for the LeadBolt SDK's audio ad listener. */
package com.pad.android.listener;

public interface AdAudioListener {
	void onAdClicked();

	void onAdClosed();

	void onAdFailed();

	void onAdFinished();

	void onAdLoaded();

	void onAdProgress();
}
