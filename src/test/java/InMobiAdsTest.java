/*
 * Checks InMobiAds against the SDK classes it drives: the return code of each entry point, the
 * frames it adds to the activity's content view, the request text the SDK objects log, and the
 * callbacks logged under the tag Native. setUp builds a new activity and calls initialize() before
 * each test. Results are read from Robolectric's log capture. IMAdView answers only after
 * idleMainLooper(), while IMAdInterstitial answers inside its load. Requests in test mode succeed,
 * and all others fail with NO_FILL.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.View;
import android.view.ViewGroup;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InMobiAdsTest {

	private final InMobiAds ads = new InMobiAds();
	private ViewGroup content;

	@Before
	public void setUp() {
		// setup() runs onCreate, which sets LoaderActivity.m_Activity before initialize() and
		// before any lookup of a banner size.
		LoaderActivity activity = Robolectric.buildActivity(LoaderActivity.class).setup().get();
		content = activity.findViewById(android.R.id.content);
		ads.initialize();
	}

	static List<String> log(String tag) {
		// Keeps only the message text, in the order it was logged. LeadBoltTest uses this as well.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private void params(String gender, String dateOfBirth, int refreshTime, boolean testMode,
			boolean interstitial) {
		// Sets only gender, dateOfBirth, education 2, age 30, the refresh time, latitude 40.5 and
		// the two flags. The final flag chooses whether the interstitial's request or the banners'
		// request is set.
		ads.inmobi_params_set(gender, null, null, null, null, null, null, null, null, null, null,
				dateOfBirth, 0, 2, 0, 30, 0, 0, refreshTime, 40.5, 0, 0, testMode, interstitial);
	}

	private String lastLoad(String tag) {
		List<String> lines = log(tag);
		// Keeps only the loadNewAd lines and returns the newest one; with no such line, get throws
		// IndexOutOfBoundsException.
		lines.removeIf(line -> !line.startsWith("loadNewAd"));
		return lines.get(lines.size() - 1);
	}

	@Test
	public void wrappersFailWithoutHolders() {
		// After release(), banner_init returns 0, meaning no id, and the other calls return 1.
		// setLogLevel still returns 0, and no frame is added.
		ads.release();
		assertEquals(0, ads.inmobi_banner_init("app", 1, 0, 0));
		assertEquals(1, ads.inmobi_banner_load(1));
		assertEquals(1, ads.inmobi_banner_show(1));
		assertEquals(1, ads.inmobi_banner_hide(1));
		assertEquals(1, ads.inmobi_banner_move(1, 0, 0));
		assertEquals(1, ads.inmobi_banner_release(1));
		assertEquals(1, ads.inmobi_interstitial_init("app"));
		assertEquals(1, ads.inmobi_interstitial_load());
		assertEquals(1, ads.inmobi_interstitial_show());
		assertEquals(1, ads.inmobi_interstitial_release());
		assertEquals(0, ads.inmobi_setLogLevel(1));
		assertEquals(0, content.getChildCount());
	}

	@Test
	public void requestReachesOnlyTheHolderItIsSetFor() {
		ads.inmobi_interstitial_init("app");
		int adId = ads.inmobi_banner_init("app", 1, 0, 0);
		// "Male" is expected to map to MALE, and a day-month-year date is expected to be kept as
		// given.
		params("Male", "07-03-1990", 0, true, false);
		ads.inmobi_banner_load(adId);
		ads.inmobi_interstitial_load();
		String banner = lastLoad("IMAdView");
		assertTrue(banner, banner.contains("gender=MALE"));
		assertTrue(banner, banner.contains("dateOfBirth=07-03-1990, age=30, education=SOME_COLLEGE"));
		assertTrue(banner, banner.contains("currentLocation=40.5,0.0,0.0, testMode=true, tp=c_marmalade"));
		// The interstitial has no request yet, so it loads with null and IMAdInterstitial answers
		// NO_FILL.
		assertEquals("loadNewAd null", lastLoad("IMAdInterstitial"));

		params("f", "1990/03/07", 0, true, true);
		ads.inmobi_banner_load(adId);
		ads.inmobi_interstitial_load();
		// Setting the interstitial's parameters leaves the banner's request untouched, so the
		// banner logs the same text again.
		assertEquals(banner, lastLoad("IMAdView"));
		String interstitial = lastLoad("IMAdInterstitial");
		// The request map keeps insertion order, so age directly after gender shows that the date
		// "1990/03/07" was not set, while "f" still gave FEMALE.
		assertTrue(interstitial, interstitial.contains("{gender=FEMALE, age=30"));
	}

	@Test
	public void bannersLiveInTheirOwnFrames() {
		// Ids count up from 1. Unit 99 is not in GetWidthHeight's table, so it returns 0 and adds
		// no frame.
		assertEquals(1, ads.inmobi_banner_init("app", 1, 5, 6));
		assertEquals(2, ads.inmobi_banner_init("app", 2, 0, 0));
		assertEquals(0, ads.inmobi_banner_init("app", 99, 0, 0));
		assertEquals(2, content.getChildCount());
		ViewGroup frame = (ViewGroup) content.getChildAt(0);
		assertNotSame(frame, content.getChildAt(1));
		View banner = frame.getChildAt(0);
		float density = banner.getResources().getDisplayMetrics().density;
		// The width is 320 scaled and rounded the same way GetWidthHeight does it.
		assertEquals((int) (320 * density + 0.5f), banner.getLayoutParams().width);
		// The position is held as the frame's padding, so x = 5 becomes a left padding of 5.
		assertEquals(5, frame.getPaddingLeft());

		// A move changes only the padding, in raw pixels: 10,20 gives left 10 and top 20.
		assertEquals(0, ads.inmobi_banner_move(1, 10, 20));
		assertEquals(10, frame.getPaddingLeft());
		assertEquals(20, frame.getPaddingTop());
		assertEquals(0, ads.inmobi_banner_hide(1));
		// Hiding uses INVISIBLE, not GONE, and showing sets VISIBLE again.
		assertEquals(View.INVISIBLE, banner.getVisibility());
		assertEquals(0, ads.inmobi_banner_show(1));
		assertEquals(View.VISIBLE, banner.getVisibility());

		ads.inmobi_banner_load(1);
		params(null, null, 45, true, false);
		ads.inmobi_banner_load(2);
		List<String> calls = log("IMAdView");
		// With no parameters set, banner 1 is expected to refresh every 60 seconds; banner 2,
		// loaded after a refresh time of 45, uses 45. An animation value of 0 maps to
		// ANIMATION_OFF.
		assertTrue(calls.contains("setRefreshInterval 60"));
		assertTrue(calls.contains("setRefreshInterval 45"));
		assertTrue(calls.contains("setAnimationType ANIMATION_OFF"));

		// Release removes only that banner's frame. The id then fails, like ids that were never
		// issued such as 7, and a second release returns 1.
		assertEquals(0, ads.inmobi_banner_release(1));
		assertEquals(1, content.getChildCount());
		assertEquals(1, ads.inmobi_banner_load(1));
		assertEquals(1, ads.inmobi_banner_show(7));
		assertEquals(1, ads.inmobi_banner_hide(7));
		assertEquals(1, ads.inmobi_banner_move(7, 0, 0));
		assertEquals(1, ads.inmobi_banner_release(1));
	}

	@Test
	public void loadEventsReachNativeSide() {
		ads.inmobi_banner_init("app", 1, 0, 0);
		ads.inmobi_banner_init("app", 1, 0, 0);
		ads.inmobi_interstitial_init("app");
		// Banner and interstitial parameters are set separately: first without test mode, so both
		// loads fail, then with it, so both succeed.
		params(null, null, 0, false, false);
		params(null, null, 0, false, true);
		ads.inmobi_banner_load(2);
		// Without this, the banner's answer would come after the interstitial's synchronous one
		// and the expected order would break.
		idleMainLooper();
		ads.inmobi_interstitial_load();
		params(null, null, 0, true, false);
		params(null, null, 0, true, true);
		ads.inmobi_banner_load(1);
		idleMainLooper();
		ads.inmobi_interstitial_load();
		ads.inmobi_interstitial_show();
		// Banner events carry the id and interstitial events do not. IntScreenShown appears
		// because the last interstitial load succeeded.
		assertEquals(List.of("AdRequestFailed 2 No ad available", "IntRequestFailed No ad available",
				"AdRequestCompleted 1", "IntRequestCompleted", "IntScreenShown"), log("Native"));
	}

	@Test
	public void releasedBannersLeaveTheLayoutAndDropLateAnswers() {
		// Every load here is in test mode, so any answer that got through would be a success line.
		// The empty Native log at the end shows that releasing one banner, calling initialize()
		// again and calling release() all drop the answers still pending.
		params(null, null, 0, true, false);
		ads.inmobi_banner_init("app", 1, 0, 0);
		ads.inmobi_banner_load(1);
		ads.inmobi_banner_release(1);
		idleMainLooper();
		ads.inmobi_banner_init("app", 1, 0, 0);
		ads.inmobi_banner_load(2);
		ads.initialize();
		assertEquals(0, content.getChildCount());
		idleMainLooper();
		ads.inmobi_banner_init("app", 1, 0, 0);
		ads.inmobi_banner_load(1);
		ads.release();
		assertEquals(0, content.getChildCount());
		idleMainLooper();
		assertEquals(List.of(), log("Native"));
	}

	@Test
	public void releasedInterstitialDoesNothing() {
		params(null, null, 0, true, true);
		// The interstitial is released first, so load and show still return 0 but reach no SDK
		// call, and only the construction line is logged.
		assertEquals(0, ads.inmobi_interstitial_init("app"));
		assertEquals(0, ads.inmobi_interstitial_release());
		assertEquals(0, ads.inmobi_interstitial_load());
		assertEquals(0, ads.inmobi_interstitial_show());
		assertEquals(List.of("new app"), log("IMAdInterstitial"));
		assertFalse(log("Native").contains("IntScreenShown"));
	}

	@Test
	public void logLevelReachesSdk() {
		// The level reaches IMSDKUtil unchanged.
		assertEquals(0, ads.inmobi_setLogLevel(3));
		assertEquals(List.of("setLogLevel 3"), log("IMSDKUtil"));
	}
}
