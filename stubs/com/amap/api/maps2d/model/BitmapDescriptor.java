// Stand-in for AMap 2D map SDK's com.amap.api.maps2d.model.BitmapDescriptor: a marker or location icon.
// Nothing is drawn here, so it only holds what it was made from.
package com.amap.api.maps2d.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
