/* Stand-in for the bundled runtime's log, switched on by LogController.setDebug. */
package com.gg.ssp.net.x.a.b;

import android.util.Log;

public final class f {
    private static boolean debug;

    private f() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void b(String msg, Throwable t) {
        if (debug) {
            Log.e("SspRuntime", msg, t);
        }
    }
}
