// Stand-in for AMap 2D map SDK's com.amap.api.maps2d.LocationSource: the app-supplied source of
// location fixes for the map's "my location" layer.
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
