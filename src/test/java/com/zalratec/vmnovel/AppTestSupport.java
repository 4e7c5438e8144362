package com.zalratec.vmnovel;

import android.app.Activity;
import android.content.Intent;

import com.gg.ssp.SspTestSupport;
import com.zalratec.vmnovel.utils.manager.AdManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import kotlin.Unit;
import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's side for tests: the stand-in server with the app's hosts pointed at it, the ad configuration, a host screen. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static StandInServer start() throws IOException {
        StandInServer server = StandInServer.start();
        // The app's hosts must point at the server before any request is made.
        standin.AppBackend.pointAppAt(RuntimeEnvironment.getApplication(), server);
        return server;
    }

    /** Fetches and stores the ad configuration as the launch screen does. */
    public static void fetchAdConfig() {
        // The one-element array lets the callback hand back its result; null means no answer has
        // arrived yet.
        Boolean[] stored = new Boolean[1];
        AdManager.INSTANCE.apiGetAdConfig(ok -> {
            stored[0] = ok;
            return Unit.INSTANCE;
        });
        SspTestSupport.await(() -> stored[0] != null);
        // The test fails if the fetch reports that it did not store the configuration.
        assertTrue(stored[0]);
    }

    /** A started, visible plain activity for dialogs and views to live in. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The next screen the app asked Android to start. */
    public static Intent nextStarted() {
        // Each call consumes one intent and returns null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
