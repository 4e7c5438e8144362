/* Stand-in for the bundled runtime's init: hands the application to AppRuntime and switches its log. */
package com.gg.ssp.core.common;

import android.app.Application;

import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.net.x.common.util.LogUtil;

public final class LogController {
    private LogController() {
    }

    public static void init(Application application) {
        AppRuntime.init(application);
    }

    public static void setDebug(boolean debug) {
        LogUtil.setDebug(debug);
    }
}
