// Stand-in for AMap search SDK's (old API) com.amap.api.services.poisearch.PoiItemDetail (the answer to a
// POI detail search, which the app never starts).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class PoiItemDetail extends PoiItem {

    public PoiItemDetail(String poiId, LatLonPoint latLonPoint, String title, String snippet,
                         String cityName, String adName, String adCode) {
        super(poiId, latLonPoint, title, snippet, cityName, adName, adCode);
    }
}
