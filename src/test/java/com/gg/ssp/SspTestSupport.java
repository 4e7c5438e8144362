package com.gg.ssp;

import android.app.Application;
import android.os.Looper;

import com.gg.ssp.config.SspErrorFactory;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host app's part for SDK tests: the stand-in server, the SDK's settings pointed at it, SspGG.init,
 * and waiting for background work while the main looper runs.
 */
public final class SspTestSupport {
    public static final String APP_ID = "ssp-demo-app";
    public static final String APP_SECRET = "ssp-demo-secret";

    private SspTestSupport() {
    }

    /** Starts the server and inits the SDK against it as a host app does. */
    public static StandInServer initSdk(String secret) throws Exception {
        // Reset comes first, so nothing from the previous test reaches the new server or
        // application.
        resetSingletons();
        StandInServer server = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        server.pointSdkAt(app);
        SspGG.init(app, APP_ID, secret);
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Background results that post to the main thread reach the condition only when the
            // looper idles.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The pause gives background threads time to post.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // fail throws an AssertionError, so the caller never returns normally after a timeout.
        fail("condition not reached in time");
    }

    /** Lets the test's SDK work finish, its main-thread results included, then stops the server. */
    public static void stop(StandInServer server) throws Exception {
        quiesce();
        server.stop();
    }

    /**
     * Waits (ten seconds at most) for the SDK's background tasks and event sender, running the main
     * looper, so no late result of one test lands in the next.
     */
    private static void quiesce() throws Exception {
        // AppRuntime's private static pool is read only for its active count.
        Field poolField = Class.forName("com.gg.ssp.download.task.AppRuntime").getDeclaredField("pool");
        poolField.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) poolField.get(null);
        long end = System.currentTimeMillis() + 10000;
        do {
            // Waits for an empty task on that executor to run. Repeating it while the pool is busy
            // catches work queued by main-thread results.
            SspErrorFactory.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (pool.getActiveCount() > 0 && System.currentTimeMillis() < end);
        // A last idle delivers results posted by the final tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SDK's singletons outlive a test's application in Robolectric's class loader. */
    public static void resetSingletons() throws Exception {
        // Quiesce first, so no task still running uses a singleton as it is set to null.
        quiesce();
        String[][] fields = {
                {"com.gg.ssp.config.PreferenceStore", "instance"},
                {"com.gg.ssp.config.EventReporter", "instance"},
                {"com.gg.ssp.config.VideoCacheManager", "instance"},
                {"com.gg.ssp.download.AdManager2", "instance"},
                {"com.gg.ssp.util.DownloadNotifier", "instance"},
                {"com.gg.ssp.SspGG", "mSspConfiguration"},
        };
        for (String[] f : fields) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            // These are static fields, so a null receiver clears them and the next use builds them
            // for the new application.
            field.set(null, null);
        }
        Field dbs = Class.forName("com.gg.ssp.download.task.AppRuntime").getDeclaredField("dbs");
        dbs.setAccessible(true);
        ((java.util.Map<?, ?>) dbs.get(null)).clear();
    }
}
