// Stand-in for AMap 2D map SDK's com.amap.api.maps2d.AMapUtils: hands navigation over to the AMap app.
// No AMap app is installed here, so openAMapNavi always fails the way the SDK does without the app;
// the callers then call getLatestAMapApp, which opens the app's store page.
package com.amap.api.maps2d;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps2d.model.NaviPara;

public final class AMapUtils {

    private AMapUtils() {
    }

    public static void openAMapNavi(NaviPara naviPara, Context context) throws AMapException {
        throw new AMapException("AMap app is not installed");
    }

    public static void getLatestAMapApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.autonavi.minimap"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
