/* Stand-in for the LeadBolt SDK's notification ad listener. */
package com.pad.android.listener;

public interface AdNotificationListener {
	void onAdNotificationPaused();

	void onAdNotificationResumed();
}
