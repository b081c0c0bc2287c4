/*
 * Looks up an ad unit in a fixed table and scales its size by the screen density, leaving the
 * answer in three plain fields. The density is read from LoaderActivity.m_Activity, so that field
 * must be set before construction, or getResources() throws NullPointerException.
 */
import com.ideaworks3d.marmalade.LoaderActivity;
import com.inmobi.androidsdk.IMAdView;

/**
 * Size in pixels, at the screen's density, of an ad unit the SDK names. Any other unit gives
 * adUnit -1.
 */
class GetWidthHeight {

	private static final int[][] SIZES = {
			{ IMAdView.INMOBI_AD_UNIT_320X48, 320, 48 },
			{ IMAdView.INMOBI_AD_UNIT_300X250, 300, 250 },
			{ IMAdView.INMOBI_AD_UNIT_728X90, 728, 90 },
			{ IMAdView.INMOBI_AD_UNIT_468X60, 468, 60 },
			{ IMAdView.INMOBI_AD_UNIT_120X600, 120, 600 },
			{ IMAdView.INMOBI_AD_UNIT_320X50, 320, 50 } };

	/**
	 * Stays -1, with width and height left at 0, when no row matches.
	 */
	int adUnit = -1;
	int width;
	int height;

	GetWidthHeight(int adUnit) {
		float density = LoaderActivity.m_Activity.getResources().getDisplayMetrics().density;
		for (int[] size : SIZES) {
			if (size[0] == adUnit) {
				this.adUnit = adUnit;
				// Adding 0.5 before the cast rounds to the nearest pixel: at density 1.33, 320
				// gives 425.6, then 426.1, then 426, where a plain cast would give 425.
				width = (int) (size[1] * density + 0.5f);
				height = (int) (size[2] * density + 0.5f);
			}
		}
	}
}
