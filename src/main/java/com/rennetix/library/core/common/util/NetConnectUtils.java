/*
 * Reports whether the active network is connected. It answers false when there is no connectivity
 * service or no active network.
 */
package com.rennetix.library.core.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * NetConnectUtils 网络连接工具类
 */
public class NetConnectUtils {

    private NetConnectUtils() {
    }

    // true when the active network is connected
    public static boolean isNetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
