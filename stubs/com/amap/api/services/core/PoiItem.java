// Stand-in for AMap search SDK's (old API) com.amap.api.services.core.PoiItem: one place a POI search
// found. toString() is the place's name, as in the SDK.
package com.amap.api.services.core;

public class PoiItem {

    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String cityName;
    private final String adName;
    private final String adCode;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet,
                   String cityName, String adName, String adCode) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.adName = adName;
        this.adCode = adCode;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district name, e.g. 梁溪区. */
    public String getAdName() {
        return adName;
    }

    /** The district code, e.g. 320213. */
    public String getAdCode() {
        return adCode;
    }

    @Override
    public String toString() {
        return title;
    }
}
