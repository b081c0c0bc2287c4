/*
 * Holds at most one interstitial ad per instance for native code and forwards its SDK events to
 * native methods without any id. interstitial_init creates the interstitial and attaches the
 * listener, interstitial_load requests an ad with the request from setAdRequest, and
 * interstitial_show displays it. Load and show do nothing until init has run. Every method returns
 * 0, whether or not it acted.
 */
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.inmobi.androidsdk.IMAdInterstitial;
import com.inmobi.androidsdk.IMAdInterstitialListener;
import com.inmobi.androidsdk.IMAdRequest;

class IMInterstitialAdView {

	private static final String LCAT = IMInterstitialAdView.class.getSimpleName();
	private IMAdInterstitial iMAdInterstitial;
	/**
	 * Null until setAdRequest runs. Each interstitial_load reuses the same request.
	 */
	private IMAdRequest iMAdRequest;
	
	public void setAdRequest(IMAdRequest iMAdRequest) {
		this.iMAdRequest = iMAdRequest;
	}

	/**
	 * Events carry no identifier, since one instance holds only one interstitial.
	 */
	private IMAdInterstitialListener mIMAdInterstitialListener = new IMAdInterstitialListener() {

		@Override
		public void onShowAdScreen(IMAdInterstitial IMInterstitial) {
			Log.d(LCAT, "onShowAdScreen");
			IntScreenShown();
		}

		@Override
		public void onDismissAdScreen(IMAdInterstitial IMInterstitial) {
			Log.d(LCAT, "onDismissAdScreen");
			IntScreenDismissed();
		}

		@Override
		public void onAdRequestFailed(IMAdInterstitial IMInterstitial,
				IMAdRequest.ErrorCode errorCode) {
			String error = IMUtil.getErrorAsString(errorCode);
			Log.d(LCAT, "onAdRequestFailed with Error: " + error);
		         IntRequestFailed(error);
		}

		@Override
		public void onAdRequestLoaded(IMAdInterstitial IMInterstitial) {
			Log.d(LCAT, "onAdRequestLoaded");
			IntRequestCompleted();
		}

		@Override
		public void onLeaveApplication(IMAdInterstitial IMInterstitial) {
			Log.d(LCAT, "onLeaveApplication");
			IntLeaveApplication();
		}
	};

	public int interstitial_init(String imAppId) {
		Log.d(LCAT, "interstitial_init");
		// Calling init again discards the earlier interstitial and builds a new one with the given
		// app id.
		if (iMAdInterstitial != null) {
			iMAdInterstitial = null;
		}

		iMAdInterstitial = new IMAdInterstitial(LoaderActivity.m_Activity,
				imAppId);
		iMAdInterstitial.setImAdInterstitialListener(mIMAdInterstitialListener);
		return 0;
	}

	public int interstitial_load() {
		Log.d(LCAT, "interstitial_load");
		if (iMAdInterstitial != null) {
			iMAdInterstitial.loadNewAd(iMAdRequest);
		}
		return 0;
	}

	public int interstitial_show() {
		Log.d(LCAT, "interstitial_show");
		if (iMAdInterstitial != null) {
			iMAdInterstitial.show();
		}
		return 0;
	}

	/**
	 * Only drops the reference. Load and show then do nothing until interstitial_init runs again.
	 */
	public int interstitial_release() {
		Log.d(LCAT, "interstitial_release");
		if (iMAdInterstitial != null) {
			iMAdInterstitial = null;
		}
		return 0;
	}

	private native void IntScreenShown();

	private native void IntScreenDismissed();

	private native void IntRequestFailed(String error);

	private native void IntRequestCompleted();

	private native void IntLeaveApplication();
}
