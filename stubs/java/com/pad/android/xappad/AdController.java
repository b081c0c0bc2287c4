/*
 * Stand-in for the LeadBolt SDK's notification and icon ad controller. There is no ad network
 * here: each call logs itself, and the opt-in is accepted at once.
 */
package com.pad.android.xappad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.pad.android.listener.AdNotificationListener;
import com.pad.android.listener.AdOptinListener;

public class AdController {

	private static final String TAG = "xappad.AdController";

	public AdController(Context context, String sectionId, AdNotificationListener listener) {
		Log.d(TAG, "new " + sectionId);
	}

	public void loadNotification() {
		Log.d(TAG, "loadNotification");
	}

	public void loadIcon() {
		Log.d(TAG, "loadIcon");
	}

	public void loadOptin(Activity activity, String sectionId, AdOptinListener listener) {
		Log.d(TAG, "loadOptin " + sectionId);
		listener.onAdOptin();
	}
}
