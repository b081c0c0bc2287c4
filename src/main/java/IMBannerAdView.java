/*
 * Creates, places and controls banner ad views for native code, keying each one by an integer id
 * that is handed back to the caller. banner_init builds a full-screen frame whose left and top
 * padding set the banner's offset, adds that frame to the activity and stores the view in a static
 * map under the next id. The other banner_ methods look the id up and return 0 when it is found or
 * 1 when it is not. The map and id counter are static, so all instances share them and each
 * constructor call resets them. SDK events are mapped back to ids through the same map and
 * forwarded to native methods, while the request, refresh time and animation set here take effect
 * only at the next banner_load.
 */
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

class IMBannerAdView {

	
	private static final String LCAT = IMBannerAdView.class.getSimpleName();

	/**
	 * Next id to hand out. It starts at 1 so that 0 can mean banner_init created nothing, and it
	 * only grows until the constructor resets it, so released ids are not reused.
	 */
	private static int adViewCount;
	/**
	 * Registry from id to view, shared by all instances. The listener reads it through
	 * keyForValue, so a banner removed from it stops having its events forwarded.
	 */
	private static HashMap<Integer, IMAdView> imAdViewMap;
	/**
	 * Null until setAdRequest runs. The same object is passed to loadNewAd by every later
	 * banner_load until it is replaced.
	 */
	private IMAdRequest iMAdRequest;

	/* Refresh time */
	private int refreshTime;
	
	/* Animation type */
	private int animation;

	/**
	 * Replaces the static map and restarts ids at 1. InMobiAds.initialize releases the old holder
	 * before constructing a new one, so earlier banners are removed from the layout first.
	 */
	public IMBannerAdView() {
		imAdViewMap = new HashMap<Integer, IMAdView>();
		adViewCount = 1;
	}

	/**
	 * Removes every banner from the layout. After this the map is null, so no banner method may run
	 * until a new instance is constructed.
	 */
	public void release() {
		// Iterates over a copy of the keys because banner_release removes entries during the loop,
		// and changing the live key set while iterating it would throw
		// ConcurrentModificationException.
		for (Integer adId : new ArrayList<Integer>(imAdViewMap.keySet())) {
			banner_release(adId);
		}
		imAdViewMap.clear();
		imAdViewMap = null;
		adViewCount = 0;
	}

	public void setAdRequest(IMAdRequest iMAdRequest) {
		this.iMAdRequest = iMAdRequest;
	}

	public void setRefreshTime(int time) {
		this.refreshTime = time;
	}
	
	public void setAnimation(int animation) {
		this.animation = animation;
	}

	/* Get the key from the value */
	public static Integer keyForValue(IMAdView value) {
		// Linear scan over all banners. Returns null when the view is not registered or the map is
		// released.
		if (imAdViewMap == null) {
			return null;
		}
		Set<Integer> ks = imAdViewMap.keySet();
		for (Iterator<Integer> i = ks.iterator(); i.hasNext();) {
			Integer k = i.next();
			// Each id holds a distinct view, because banner_init constructs a new one per call, so
			// at most one key matches.
			if (imAdViewMap.get(k).equals(value)) {
				return k;
			}
		}
		return null;
	}

	/**
	 * Every callback turns its view into the banner id before calling into native code, and drops
	 * the event of a banner that is already released.
	 */
	private IMAdListener mIMAdListener = new IMAdListener() {
		@Override
		public void onShowAdScreen(IMAdView adView) {
			Integer adId = IMBannerAdView.keyForValue(adView);
			if (adId == null) {
				return;
			}
			Log.d(LCAT, "onShowAdScreen on Ad: "+ adId);
			AdScreenShown(adId);
		}

		@Override
		public void onDismissAdScreen(IMAdView adView) {
			Integer adId = IMBannerAdView.keyForValue(adView);
			if (adId == null) {
				return;
			}
			Log.d(LCAT, "OnDismissAdScreen on Ad: "+ adId);
			AdScreenDismissed(adId); 
          }

		@Override
		public void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode) {
			String error = IMUtil.getErrorAsString(errorCode);
			Integer adId = IMBannerAdView.keyForValue(adView);
			if (adId == null) {
				return;
			}
			Log.d(LCAT, "onAdRequestFailed with Error: "+ error + "On Ad: "+ adId) ;
			AdRequestFailed(adId, error);
         }


		@Override
		public void onAdRequestCompleted(IMAdView adView) {
			Integer adId = IMBannerAdView.keyForValue(adView);
			if (adId == null) {
				return;
			}
			Log.d(LCAT, "onAdRequestCompleted On Ad: "+ adId);	
			AdRequestCompleted(adId);
		}

		@Override
		public void onLeaveApplication(IMAdView adView) {
			Integer adId = IMBannerAdView.keyForValue(adView);
			if (adId == null) {
				return;
			}
			Log.d(LCAT, "onLeaveApplication on Ad: "+adId); 
			AdLeaveApplication(adId);
		}
	};

	/**
	 * Returns the new banner's id, or 0 when GetWidthHeight yields adUnit -1, in which case
	 * nothing is added to the layout. Example: on a fresh instance, the first two successful calls
	 * return 1 and 2.
	 */
	public int banner_init(String imAppId, int adUnit, int xPosition, int yPosition) {
		int adId = 0;
		Log.d(LCAT, "banner_init");

		GetWidthHeight widthHeight = new GetWidthHeight(adUnit);

		if (widthHeight.adUnit != -1) {

			// Each banner gets its own full-screen frame over the activity content. The view sits
			// at the frame's top-left corner, and the padding shifts it to the requested position.
			FrameLayout mainLayout = new FrameLayout(LoaderActivity.m_Activity);
			// Returns false so that this listener consumes no touch event.
			mainLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent m) {
					return false;
				}
			});
			FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
			mainLayout.setPadding(xPosition, yPosition, 0, 0);

			IMAdView imAd = new IMAdView(LoaderActivity.m_Activity,
					widthHeight.adUnit, imAppId);
			imAd.setIMAdListener(this.mIMAdListener);
			// -1 is passed at creation. banner_load later replaces it with refreshTime, or with
			// 60.
			imAd.setRefreshInterval(-1);
			LinearLayout.LayoutParams lp  = new LinearLayout.LayoutParams(widthHeight.width,widthHeight.height);

			mainLayout.addView(imAd,lp);
			LoaderActivity.m_Activity.addContentView(mainLayout, frameLayoutParams);

			// Stores the view under the current counter, returns that value and then advances the
			// counter.
			imAdViewMap.put(adViewCount, imAd);
			adId = adViewCount;
			adViewCount = adViewCount + 1;
		}
		return adId;
	}

	/**
	 * Applies the stored refresh time, animation and request, then asks the SDK for an ad. Returns
	 * 0 when the id exists and 1 otherwise.
	 */
	public int banner_load(int adId) {
		int c = 0;
		Log.d(LCAT, "banner_load");
		IMAdView imAdView;
		imAdView = imAdViewMap.get(adId);

		if (imAdView != null) {
			Log.d(LCAT, "Adview found");
			// A refresh time of 0, which is the value when setRefreshTime never ran, falls back to
			// 60. Example: setRefreshTime(30) gives 30, and no call gives 60.
			if (refreshTime != 0){
				imAdView.setRefreshInterval(refreshTime);
		    } else {
				imAdView.setRefreshInterval(60);
		    }
		    // IMUtil turns the stored int animation code into the SDK's animation type.
		    imAdView.setAnimationType(IMUtil.getAnimationAsAnimationType(animation));
			imAdView.loadNewAd(iMAdRequest);
		} else {
			Log.d(LCAT, "invalid AdId");
			c = 1;
		}

		return c;
	}
	
	public int banner_show(int adId) {
		int c = 0;
		Log.d(LCAT, "banner_show");
		IMAdView imAdView = imAdViewMap.get(adId);

		if (imAdView != null) {
			Log.d(LCAT, "view found");
			// Only visibility changes. The frame and the map entry stay, so show and hide can
			// alternate and the id stays valid.
			imAdView.setVisibility(View.VISIBLE);

		} else {
			Log.d(LCAT, "invalid AdId");
			c = 1;
		}
		return c;
	}

	public int banner_hide(int adId) {
		int c = 0;
		Log.d(LCAT, "banner_hide");
		IMAdView imAdView = imAdViewMap.get(adId);

		if (imAdView != null) {
			Log.d(LCAT, "Adview found");
			imAdView.setVisibility(View.INVISIBLE);

		} else {
			Log.d(LCAT, "invalid AdId");
			c = 1;
		}

		return c;
	}

	public int banner_move(int adId, int xPosition, int yPosition) {
		int c = 0;
		Log.d(LCAT, "banner_move");
		IMAdView imAdView = imAdViewMap.get(adId);

		if (imAdView != null) {
			Log.d(LCAT, "Adview found");
			// Moves the banner by resetting the parent frame's padding, the same way banner_init
			// set its first position. The cast relies on banner_init having placed the view in a
			// FrameLayout.
			FrameLayout v = (FrameLayout) imAdView.getParent();
			v.setPadding(xPosition, yPosition, 0, 0);

		} else {
			Log.d(LCAT, "invalid AdId");
			c = 1;
		}

		return c;
	}

	public int banner_release(int adId) {
		int c = 0;
		Log.d(LCAT, "banner_release");
		IMAdView imAdView = imAdViewMap.get(adId);
		FrameLayout tempLayout;
		ViewGroup vg;

		if (imAdView != null) {
			Log.d(LCAT, "view found");
			// Removes the view from its frame, then the frame from the activity content, then the
			// map entry. After this the id returns 1 from every banner_ method, and the listener
			// drops its events.
			tempLayout = (FrameLayout) imAdView.getParent();
			vg = (ViewGroup) tempLayout.getParent();
			tempLayout.removeView(imAdView);
			vg.removeView(tempLayout);
			imAdViewMap.remove(adId);

		} else {
			Log.d(LCAT, "invalid AdId");
			c = 1;
		}
		return c;
	}

	private native void AdScreenShown(int adId);

	private native void AdScreenDismissed(int adId);

	private native void AdRequestFailed(int adId, String error);

	private native void AdRequestCompleted(int adId);

	private native void AdLeaveApplication(int adId);
}
