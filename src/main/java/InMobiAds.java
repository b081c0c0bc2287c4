/*
 * Provides the native-facing API for banner and interstitial ads, keeping one banner holder and
 * one interstitial holder in static fields. initialize must run first to create both holders.
 * inmobi_params_set then builds an ad request from the passed targeting values and hands it to one
 * of the holders, and the banner and interstitial calls delegate to the holders and pass their
 * results back. release removes all banners and drops both holders. Because the holders are
 * static, every instance of this class shares them.
 */
import android.location.Location;
import android.util.Log;

import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMSDKUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Entry points called from native code. Every wrapper except inmobi_setLogLevel returns 1 when
 * initialize has not run or release has run; inmobi_banner_init then returns the banner id 0.
 */
class InMobiAds {
	/**
	 * Null before initialize and after release, which the wrappers check before delegating.
	 */
	private static IMBannerAdView iMBannerAdView;
	private static IMInterstitialAdView iMInterstitialAdView;
	private static final String LCAT = InMobiAds.class.getSimpleName();

    /**
     * Calling this again releases and replaces both holders, which removes every existing banner.
     */
    public void initialize() {
    	Log.d(LCAT, "initialize");
    	// Releasing first removes every banner of the old holder from the layout before the new
    	// holder's constructor resets the static banner map.
    	release();
    	iMBannerAdView = new IMBannerAdView();
    	iMInterstitialAdView = new IMInterstitialAdView (); 
    }
    
    public void release() {
    	Log.d(LCAT, "release");
    	//remove and release ads
    	if(iMBannerAdView != null) { 
    		// Banner views have to be detached from the layout before the reference is dropped.
    		// The interstitial holder has no views to remove.
    		iMBannerAdView.release();
    		iMBannerAdView = null; 
    	} 
    	
    	if(iMInterstitialAdView != null) { 
    		iMInterstitialAdView = null; 
    	}   	
    }
    
    /**
     * Builds a fresh request on each call, so values from an earlier call are not carried over,
     * and null strings and zero numbers count as unset. The request goes to the banner holder when
     * isInterstitialAd is false and to the interstitial holder otherwise, and only if that holder
     * exists.
     */
    public void inmobi_params_set(String gender,	
	String loginId,
	String sessionId,
	String postalCode,
	String areaCode,
	String keywords,
	String city,
	String state,
	String country,
	String searchString,
	String interests,
	String dateOfBirth,
	int animationType,
    int education,
	int ethnicity,
    int age,
	int income,
	int deviceIdMask,
	int refreshTime, 
	double latitude,
	double longitude,
	double gpsAccuracy,
	boolean testMode,
	boolean isInterstitialAd) {
    	
    	IMAdRequest adRequest;
		
		adRequest = new IMAdRequest();
	
		// Gender is set
		if(gender != null){
			// Accepts m, male, f or female in any letter case. Any other non-null value sets NONE.
			if(gender.equalsIgnoreCase("m") || gender.equalsIgnoreCase("male")) {
				adRequest.setGender(IMAdRequest.GenderType.MALE);
			} else if(gender.equalsIgnoreCase("f") || gender.equalsIgnoreCase("female")){
				adRequest.setGender(IMAdRequest.GenderType.FEMALE);
			} else {
				adRequest.setGender(IMAdRequest.GenderType.NONE);
			}
		}
		// ID LOGIN is set
		if(loginId != null){
			adRequest.addIDType(IMAdRequest.IMIDType.ID_LOGIN, loginId);
		}
		 // Session ID Set
		if(sessionId != null){
			adRequest.addIDType(IMAdRequest.IMIDType.ID_SESSION, sessionId);
		}
		// Postal Code is set
		if(postalCode != null){
			adRequest.setPostalCode(postalCode);
		}
		// Area Code is set
		if(areaCode != null){
			adRequest.setAreaCode(areaCode);
		}
		// Keywords is set
		if(keywords != null){
			adRequest.setKeywords(keywords);
		}
		// Search Keywords is set
		if(searchString != null){
			adRequest.setSearchString(searchString);
		}
		// Interests is set
		if(interests != null){
			adRequest.setInterests(interests);
		}
		// Date of birth is set
		if(dateOfBirth != null){
			// Expects day-month-year with dashes, such as 25-12-1990. On a parse error the stack
			// trace is printed and no date is set.
			Date date = null;
			DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
			try {
				date=formatter.parse(dateOfBirth);
				Log.d(LCAT, "DateOfBirth:"+date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (date != null) {
				adRequest.setDateOfBirth(date);
			}
			
		}
		// Zero means not given, so an age, income, education, ethnicity or device id mask of 0 is
		// never sent.
		if(age != 0){
			adRequest.setAge(age);
		}
		if(income != 0){
			adRequest.setIncome(income);
		}
		// enum set for Education Type
		if(education != 0){
			adRequest.setEducation(IMUtil.getEducationAsEducationType(education));
		}
		// enum set for Ethnicity Type
		if(ethnicity != 0){
			adRequest.setEthnicity(IMUtil.getEthnicityAsEthnicityType(ethnicity));
		}
		// enum set for deviceIdMask Type
		if(deviceIdMask != 0){
			adRequest.setDeviceIDMask(deviceIdMask);
		}
		// All location
		if(city != null && state != null && country != null){
			adRequest.setLocationWithCityStateCountry(city, state, country);
		}
		{
			// Each coordinate and the accuracy are applied only if non-zero, and the location is
			// attached if any of them was set. Example: latitude 12.5 with longitude 0 attaches a
			// location whose longitude stays 0.
			int flag = 0;
			Location loc = new Location((String) null);
			if(latitude != 0){
				loc.setLatitude(latitude);
				flag = 1;
			}
			if(longitude != 0){
				loc.setLongitude(longitude);
				flag = 1;
			}
			if(gpsAccuracy != 0){
				loc.setAccuracy((float)(gpsAccuracy));
				flag = 1;
			}
			if(flag == 1){
				adRequest.setCurrentLocation(loc);
			}
		}
		// Test mode is always set, since a boolean has no unset value.
		adRequest.setTestMode(testMode);
		//Setting the request params
		Map<String,String> map = new HashMap<String,String>();
		// A fixed request parameter is added to every request built here.
		map.put("tp", "c_marmalade");
		adRequest.setRequestParams(map);
		
        // Refresh time and animation apply only to banners, and they are ignored for
        // interstitials.
        if (isInterstitialAd == false) {
        	if(iMBannerAdView != null) {
        		iMBannerAdView.setRefreshTime(refreshTime);
        		iMBannerAdView.setAnimation(animationType);
        		iMBannerAdView.setAdRequest(adRequest); 
        	}
        } else {
        	if(iMInterstitialAdView != null) { 
        		iMInterstitialAdView.setAdRequest(adRequest); 
        	} 
    	}   
    }
    
    public int inmobi_banner_init(String imAppId, int adUnit, int positionX, int positionY) {
    	// With no holder, 0 is returned and no banner is created.
    	int adId = 0;
    	Log.d(LCAT, "inmobi_banner_init");
    	if(iMBannerAdView != null) {
    		adId  = iMBannerAdView.banner_init(imAppId,adUnit,positionX,positionY);
    	}
    	return adId;
    }
    
    public int inmobi_banner_load(int adId) {
    	// Starting at 1 makes a missing holder report the same code as an unknown banner id.
    	int c = 1;
    	Log.d(LCAT, "inmobi_banner_load");
    	if(iMBannerAdView != null) {
    		c = iMBannerAdView.banner_load(adId);
    	}
    	return c;
    }
    
    public int inmobi_banner_show(int adId) {
    	int c = 1;
    	Log.d(LCAT, "inmobi_banner_show:" + adId);
    	if(iMBannerAdView != null) {
    		c = iMBannerAdView.banner_show(adId);
    	}
    	return c;
    }

    public int inmobi_banner_hide(int adId) {
    	int c = 1;
    	Log.d(LCAT, "inmobi_banner_hide");
    	if(iMBannerAdView != null) {
    		c = iMBannerAdView.banner_hide(adId);
    	}
    	return c;
    }

    public int inmobi_banner_move(int adId,int positionX, int positionY) {
    	int c = 1;
    	Log.d(LCAT, "inmobi_banner_move");
    	if(iMBannerAdView != null) {
    		c = iMBannerAdView.banner_move(adId,positionX,positionY);
    	}
    	return c;
    }
    
    public int inmobi_banner_release(int adId) {
    	int c = 1;
    	Log.d(LCAT, "inmobi_banner_release");
    	if(iMBannerAdView != null) {
    		c = iMBannerAdView.banner_release(adId);
    	}
    	return c;
    }
    
    public int inmobi_interstitial_init(String imAppId) {
    	int c = 1;
    	Log.d(LCAT, "inmobi_interstitial_init");
    	if(iMInterstitialAdView != null) {
    		c = iMInterstitialAdView.interstitial_init(imAppId);
    	}
    	return c;
    }
    
    public int inmobi_interstitial_load() {
    	int c = 1;
    	Log.d(LCAT, "inmobi_interstitial_load");
    	if(iMInterstitialAdView != null) {
    		c = iMInterstitialAdView.interstitial_load();
    	}
    	return c;
    }
    
    public int inmobi_interstitial_show() {
    	int c = 1;
    	Log.d(LCAT, "inmobi_interstitial_show");
    	if(iMInterstitialAdView != null) {
    		c = iMInterstitialAdView.interstitial_show();
    	}
    	return c;
    }
    
    public int inmobi_interstitial_release() {
    	int c = 1;
    	Log.d(LCAT, "inmobi_interstitial_release");
    	if(iMInterstitialAdView != null) {
    		c = iMInterstitialAdView.interstitial_release();
    	}
    	return c;
    }
    
    /**
     * Works with or without initialize, since it calls the SDK utility directly.
     */
    public int inmobi_setLogLevel(int logLevel) {
    	Log.d(LCAT, "inmobi_setLogLevel");
    	IMSDKUtil.setLogLevel(logLevel);
    	return 0;
    }
}
