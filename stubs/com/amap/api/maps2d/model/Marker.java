// Stand-in for AMap 2D map SDK's com.amap.api.maps2d.model.Marker: a marker AMap.addMarker placed.
package com.amap.api.maps2d.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        // No map is rendered here, so there is no info window to draw.
    }
}
