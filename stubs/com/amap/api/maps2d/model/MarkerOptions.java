// Stand-in for AMap 2D map SDK's com.amap.api.maps2d.model.MarkerOptions: what AMap.addMarker places.
package com.amap.api.maps2d.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;
    private String snippet;
    /**
     * draggable and icon are stored but never read, since Marker copies only position, title and
     * snippet, unlike the SDK's marker.
     */
    private boolean draggable;
    private BitmapDescriptor icon;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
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
}
