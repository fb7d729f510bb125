// Stand-in for AMap 2D map SDK's com.amap.api.maps2d.MapView. The real view draws map tiles fetched from
// the vendor's servers with an API key; this one is an empty FrameLayout (child views such as a centre
// marker can still be added) that owns an AMap keeping markers and the camera. onSaveInstanceState and
// onCreate carry the camera across a re-creation.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public class MapView extends FrameLayout {

    private static final String KEY_CAMERA = "com.amap.api.maps2d.MapView.camera";

    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            double[] camera = savedInstanceState.getDoubleArray(KEY_CAMERA);
            if (camera != null) {
                map.setCamera(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]));
            }
        }
    }

    public void onResume() {
        // Nothing is rendered, so there is nothing to resume.
    }

    public void onPause() {
        // Nothing is rendered, so there is nothing to pause.
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        if (outState != null && camera != null && camera.target != null) {
            outState.putDoubleArray(KEY_CAMERA,
                    new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
        }
    }

    public void onDestroy() {
        map.destroy();
    }
}
