// Stand-in for AMap search SDK's (old API) com.amap.api.services.core.SuggestionCity: a city where a
// search limited to another city would have found places.
package com.amap.api.services.core;

public class SuggestionCity {

    private final String cityName;
    private final String cityCode;
    private final String adCode;

    public SuggestionCity(String cityName, String cityCode, String adCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    public String getCityName() {
        return cityName;
    }

    /** The telephone area code, e.g. 0510. */
    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
