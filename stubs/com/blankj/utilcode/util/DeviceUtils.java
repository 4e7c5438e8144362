// Stands in for AndroidUtilCode (com.blankj.utilcode.util): DeviceUtils.
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {
    public static String getModel() {
        // The library strips the spaces from the model; this stub keeps them.
        return Build.MODEL;
    }
}
