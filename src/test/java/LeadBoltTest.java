/*
 * Checks LeadBoltiApp and LeadBoltxApp against the LeadBolt controllers they create, reading the
 * controllers' log lines and the callbacks logged under Native. Mode 1 or 2 picks the app or audio
 * ad for LeadBoltiApp, and the notification or icon ad for LeadBoltxApp. Every load answers at
 * once, so no looper run is needed.
 */
import static org.junit.Assert.assertEquals;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeadBoltTest {

	private final LeadBoltiApp iApp = new LeadBoltiApp();
	private final LeadBoltxApp xApp = new LeadBoltxApp();

	@Before
	public void setUp() {
		Robolectric.buildActivity(LoaderActivity.class).setup();
	}

	private static List<String> log(String tag) {
		return InMobiAdsTest.log(tag);
	}

	@Test
	public void appAndAudioAdsReachTheController() {
		// Before any init, hide and destroy must not throw and must log nothing, since the
		// expected list starts with the first construction.
		iApp.hideAds();
		iApp.destroyAds();
		iApp.initLeadBoltiApp("pub", 1);
		iApp.loadAds();
		iApp.setAdsMargin(4);
		iApp.setOnProgressInterval(9);
		iApp.hideAds();
		iApp.destroyAds();
		// Calling init again in mode 2 builds a new controller through the audio constructor,
		// which is then loaded with loadAudioAd.
		iApp.initLeadBoltiApp("pub", 2);
		iApp.loadAds();
		assertEquals(List.of("new app ad pub", "loadAd", "setAdditionalDockingMargin 4",
				"setOnProgressInterval 9", "hideAd", "destroyAd", "new audio ad pub", "loadAudioAd"),
				log("iappad.AdController"));
	}

	@Test
	public void loadedEventsReachNativeSide() {
		iApp.initLeadBoltiApp("pub", 1);
		iApp.loadAds();
		iApp.initLeadBoltiApp("pub", 2);
		iApp.loadAds();
		assertEquals(List.of("adLoaded", "audioAdLoaded"), log("Native"));
	}

	@Test
	public void notificationAndIconAdsLoad() {
		xApp.initLeadBoltxApp("section", 1);
		xApp.loadxAppAds();
		xApp.initLeadBoltxApp("section", 2);
		xApp.loadxAppAds();
		assertEquals(List.of("new section", "loadNotification", "new section", "loadIcon"),
				log("xappad.AdController"));
	}

	@Test
	public void optinUsesSectionAndReachesNativeSide() {
		xApp.initLeadBoltxApp("section", 1);
		xApp.loadxAppOptin();
		// Index 1 is the line after construction, and it shows that the opt-in uses the section id
		// given at init.
		assertEquals("loadOptin section", log("xappad.AdController").get(1));
		assertEquals(List.of("onOptin"), log("Native"));
	}
}
