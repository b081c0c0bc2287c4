/*
 * Stand-in for the InMobi SDK's ad request. There is no ad network here: the request keeps what
 * is set on it, and its text lists those values for the stand-ins' log lines.
 */
package com.inmobi.androidsdk;

import android.location.Location;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class IMAdRequest {

	public enum GenderType { NONE, MALE, FEMALE }

	public enum IMIDType { ID_LOGIN, ID_SESSION }

	public enum EducationType { HIGH_SCHOOL, SOME_COLLEGE, BACHELORS, MASTERS_OR_ABOVE }

	public enum EthnicityType { ASIAN, BLACK, HISPANIC, WHITE, OTHER }

	public enum ErrorCode { INVALID_REQUEST, NETWORK_ERROR, NO_FILL, INTERNAL_ERROR }

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	private boolean testMode;

	public boolean isTestMode() {
		return testMode;
	}

	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
		values.put("testMode", testMode);
	}

	public void setGender(GenderType gender) {
		values.put("gender", gender);
	}

	public void addIDType(IMIDType type, String id) {
		values.put(type.name(), id);
	}

	public void setPostalCode(String postalCode) {
		values.put("postalCode", postalCode);
	}

	public void setAreaCode(String areaCode) {
		values.put("areaCode", areaCode);
	}

	public void setKeywords(String keywords) {
		values.put("keywords", keywords);
	}

	public void setSearchString(String searchString) {
		values.put("searchString", searchString);
	}

	public void setInterests(String interests) {
		values.put("interests", interests);
	}

	public void setDateOfBirth(Date dateOfBirth) {
		values.put("dateOfBirth", String.format("%td-%<tm-%<tY", dateOfBirth));
	}

	public void setAge(int age) {
		values.put("age", age);
	}

	public void setIncome(int income) {
		values.put("income", income);
	}

	public void setEducation(EducationType education) {
		values.put("education", education);
	}

	public void setEthnicity(EthnicityType ethnicity) {
		values.put("ethnicity", ethnicity);
	}

	public void setDeviceIDMask(int mask) {
		values.put("deviceIDMask", mask);
	}

	public void setLocationWithCityStateCountry(String city, String state, String country) {
		values.put("location", city + "," + state + "," + country);
	}

	public void setCurrentLocation(Location location) {
		values.put("currentLocation", location.getLatitude() + "," + location.getLongitude()
				+ "," + location.getAccuracy());
	}

	public void setRequestParams(Map<String, String> params) {
		values.putAll(params);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
