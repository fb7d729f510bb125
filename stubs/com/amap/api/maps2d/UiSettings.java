// Stand-in for AMap 2D map SDK's com.amap.api.maps2d.UiSettings: the map's on-screen controls.
package com.amap.api.maps2d;

public final class UiSettings {

    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        // Stored only; no button appears.
        this.myLocationButtonEnabled = enabled;
    }
}
