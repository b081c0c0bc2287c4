/*
 * Converts integers into SDK enum constants by their position in values(), and turns an SDK error
 * code into a short message.
 */
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

/**
 * Maps the numbers native code passes onto the SDK's enums, in their order. Education and
 * ethnicity count from 1, since 0 means unset; animation counts from 0, no animation.
 */
class IMUtil {

	public static IMAdRequest.EducationType getEducationAsEducationType(int education) {
		// The index is education - 1, so 2 picks the second constant. An unset 0 gives index -1
		// and throws ArrayIndexOutOfBoundsException, so callers must filter it out first.
		return IMAdRequest.EducationType.values()[education - 1];
	}

	public static IMAdRequest.EthnicityType getEthnicityAsEthnicityType(int ethnicity) {
		return IMAdRequest.EthnicityType.values()[ethnicity - 1];
	}

	public static IMAdView.AnimationType getAnimationAsAnimationType(int animation) {
		// There is no offset here, so 0 picks the first constant.
		return IMAdView.AnimationType.values()[animation];
	}

	/* The text that goes to native code with a failed request */
	public static String getErrorAsString(IMAdRequest.ErrorCode errorCode) {
		// A null errorCode throws NullPointerException at the switch. Any code not listed, such as
		// INTERNAL_ERROR, falls to the default text.
		switch (errorCode) {
		case INVALID_REQUEST:
			return "Invalid request";
		case NETWORK_ERROR:
			return "Network error";
		case NO_FILL:
			return "No ad available";
		default:
			return "Internal error";
		}
	}
}
