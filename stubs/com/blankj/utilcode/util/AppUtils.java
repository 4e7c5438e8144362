// Stands in for AndroidUtilCode (com.blankj.utilcode.util): AppUtils.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {
    /** The app's versionName from its package info, "" when it cannot be read. */
    public static String getAppVersionName() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
