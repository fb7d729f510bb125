// Stand-in for AMap location SDK's (old API) com.amap.api.location.AMapLocation: a location fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(String provider) {
        super(provider);
    }
}
