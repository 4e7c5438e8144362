package com.zalratec.vmnovel.ui.activity.launch;

import android.app.Application;
import android.content.Intent;

import com.gg.ssp.SspTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.AppBackend;
import standin.StandInServer;

/** The host's part for the app: the stand-in server with the settings pointed at it, and the launcher's start. */
public final class LaunchSupport {
    private LaunchSupport() {
    }

    /** Starts the server and points the SDK's and the app's host settings at it. */
    public static StandInServer start() throws Exception {
        // Reset first, so that the server address set below lands on fresh SDK singletons and not
        // on ones an earlier test configured.
        SspTestSupport.resetSingletons();
        StandInServer server = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        server.pointSdkAt(app);
        AppBackend.pointAppAt(app, server);
        return server;
    }

    /** The intent a launcher starts the app with: the manifest's MAIN/LAUNCHER activity. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no MAIN/LAUNCHER activity, and launch would then
        // throw a NullPointerException.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Creates, starts and resumes the activity the intent names, as Android does. */
    @SuppressWarnings("unchecked")
    public static ActivityController<LaunchAt> launch(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked. If the named activity does not extend LaunchAt, the failure only
        // shows later, where get() is used.
        return Robolectric.buildActivity((Class<LaunchAt>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }
}
