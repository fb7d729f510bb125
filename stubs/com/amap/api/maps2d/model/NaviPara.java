// Stand-in for AMap 2D map SDK's com.amap.api.maps2d.model.NaviPara: the target handed to the AMap app
// by AMapUtils.openAMapNavi.
package com.amap.api.maps2d.model;

public final class NaviPara {

    private LatLng targetPoint;
    private int naviStyle;

    public NaviPara() {
    }

    public void setTargetPoint(LatLng targetPoint) {
        this.targetPoint = targetPoint;
    }

    public void setNaviStyle(int naviStyle) {
        this.naviStyle = naviStyle;
    }
}
