/* Stand-in for the InMobi SDK's settings: it logs the level it is given. */
package com.inmobi.androidsdk;

import android.util.Log;

public class IMSDKUtil {
	public static void setLogLevel(int logLevel) {
		Log.d("IMSDKUtil", "setLogLevel " + logLevel);
	}
}
