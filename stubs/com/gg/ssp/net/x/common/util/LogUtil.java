/* Stand-in for the bundled runtime's log, switched on by LogController.setDebug. */
package com.gg.ssp.net.x.common.util;

import android.util.Log;

public final class LogUtil {
    private static boolean debug;

    private LogUtil() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void e(String msg, Throwable t) {
        if (debug) {
            Log.e("SspRuntime", msg, t);
        }
    }
}
