/*
 * Logs at error level. debug writes under "Ssp_AD" only in debug mode, and error falls back to
 * that tag when the tag given is null or empty.
 */
package com.gg.ssp.util;

import android.text.TextUtils;
import android.util.Log;

import com.gg.ssp.config.SspConfigManager;

public class SspLogger {

    public static void debug(String msg) {

        if (SspConfigManager.isDebugMode()) {
            error("Ssp_AD", msg);
        }
    }


    public static void error(String tag, String msg) {
        Log.e(TextUtils.isEmpty(tag) ? "Ssp_AD" : tag, msg);
    }

}
