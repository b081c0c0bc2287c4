/*
 * Calls each entry point of InMobiAds, LeadBoltiApp and LeadBoltxApp once, in the order a game
 * would, and prints each integer result for a person to read; nothing is asserted. The activity is
 * built first, because its onCreate sets LoaderActivity.m_Activity, which code such as
 * GetWidthHeight reads.
 */
import com.ideaworks3d.marmalade.LoaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the host's part: the engine builds its activity, then the game's native code calls the
 * entry points. Prints each return value; the stand-ins' lines and the native side's show too.
 * Start it with: mvn -B test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	private static void print(String call, int result) {
		System.out.println(call + " -> " + result);
	}

	@Test
	public void run() {
		// Sends captured Android log lines to standard output, so the SDK calls and the Native
		// callbacks print between the results.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(LoaderActivity.class).setup();

		InMobiAds inMobi = new InMobiAds();
		inMobi.initialize();
		// The last flag chooses which request is set: false for the banners' request, true for the
		// interstitial's. Both calls use test mode, so the loads succeed.
		inMobi.inmobi_params_set("male", "login", "session", "10001", "212", "games", "New York",
				"NY", "US", "puzzle", "sports", "07-03-1990", 1, 2, 3, 30, 50000, 1, 30, 40.7,
				-74.0, 10, true, false);
		inMobi.inmobi_params_set(null, null, null, null, null, null, null, null, null, null, null,
				null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, true, true);
		// Unit 1 placed at 0,0. The returned id, 1 for the first banner, is passed to every later
		// banner call.
		int adId = inMobi.inmobi_banner_init("app-id", 1, 0, 0);
		print("inmobi_banner_init", adId);
		print("inmobi_banner_load", inMobi.inmobi_banner_load(adId));
		// IMAdView posts its answer to the main looper, so the banner's Native line prints only
		// once the looper runs here.
		ShadowLooper.idleMainLooper();
		print("inmobi_banner_show", inMobi.inmobi_banner_show(adId));
		print("inmobi_banner_move", inMobi.inmobi_banner_move(adId, 10, 20));
		print("inmobi_banner_hide", inMobi.inmobi_banner_hide(adId));
		print("inmobi_banner_release", inMobi.inmobi_banner_release(adId));
		print("inmobi_interstitial_init", inMobi.inmobi_interstitial_init("app-id"));
		print("inmobi_interstitial_load", inMobi.inmobi_interstitial_load());
		print("inmobi_interstitial_show", inMobi.inmobi_interstitial_show());
		print("inmobi_interstitial_release", inMobi.inmobi_interstitial_release());
		print("inmobi_setLogLevel", inMobi.inmobi_setLogLevel(2));
		inMobi.release();

		LeadBoltiApp iApp = new LeadBoltiApp();
		print("initLeadBoltiApp", iApp.initLeadBoltiApp("pub-id", iApp.ADS_APP));
		print("loadAds", iApp.loadAds());
		LeadBoltxApp xApp = new LeadBoltxApp();
		print("initLeadBoltxApp", xApp.initLeadBoltxApp("section-id", xApp.ADS_NOTIFICATION));
		print("loadxAppAds", xApp.loadxAppAds());
	}
}
