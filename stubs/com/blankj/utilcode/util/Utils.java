// Stands in for AndroidUtilCode (com.blankj.utilcode.util): Utils, which keeps the application the utilities use.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    public static void init(Application app) {
        Utils.app = app;
    }

    public static Application getApp() {
        // This gives null before init, where the library looks up the application itself.
        return app;
    }
}
