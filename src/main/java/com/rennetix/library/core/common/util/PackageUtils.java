package com.rennetix.library.core.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * PackageUtils 应用包信息工具类
 */
public class PackageUtils {

    private PackageUtils() {
    }

    // versionCode of the calling application's own package
    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 fetch only basic package info, which includes versionCode.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
