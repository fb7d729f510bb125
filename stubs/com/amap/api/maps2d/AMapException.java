// Stand-in for AMap 2D map SDK's com.amap.api.maps2d.AMapException.
package com.amap.api.maps2d;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
