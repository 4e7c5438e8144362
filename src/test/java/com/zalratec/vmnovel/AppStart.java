package com.zalratec.vmnovel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.vmnovel.ui.activity.launch.LaunchAt;
import com.zalratec.vmnovel.ui.activity.launch.LaunchSupport;
import com.zalratec.vmnovel.utils.FunUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.AppBackend;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone's launcher does: the stand-in server with the settings pointed at it, XsApp,
 * and LaunchAt from the launcher intent; runs the main looper in step with the clock until the splash ends
 * and prints each screen reached, the ad shown and what the server answered. Run it with
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}; {@code -Dsplash=api} (or
 * apiNoFill, sdkError, none) picks the stand-in's other ad configurations. Its name keeps it out of the
 * plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        StandInServer server = LaunchSupport.start();
        System.out.println("stand-in server at " + server.url("/"));
        // Without -Dsplash, the server's default ad configuration is used.
        if (System.getProperty("splash") != null) {
            AppBackend.nextAdConfig(server, System.getProperty("splash"));
        }
        try {
            Intent intent = LaunchSupport.launcherIntent();
            System.out.println("launcher intent: " + intent);
            LaunchAt launch = LaunchSupport.launch(intent).get();
            System.out.println("screen: " + launch.getClass().getSimpleName());
            ViewGroup container = launch.findViewById(R.id.splash_container);
            String ad = "none (the plain countdown)";
            // A 30 s bound in real time stops a splash that never finishes.
            long end = System.currentTimeMillis() + 30000;
            while (!launch.isFinishing() && System.currentTimeMillis() < end) {
                // The looper clock and real time advance together by 16 ms, so the launch screen's
                // timer thread keeps pace with the looper.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                Thread.sleep(16);
                // This is checked on every frame, and the last kind of ad seen wins. The SDK
                // splash fills splash_container; the API splash uses iv_ad.
                if (container.getChildCount() > 0) {
                    ad = "the SDK splash (merchant 14, placement " + FunUtils.INSTANCE.getAdBean("1").getTag_id() + ")";
                } else if (launch.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE) {
                    ad = "the API splash image (merchant 6, " + FunUtils.INSTANCE.getAdBean("1").getTag_id() + ")";
                }
            }
            // The timer is cancelled so its thread does not outlive the run.
            launch.getTimer().cancel();
            System.out.println("ad shown: " + ad);
            // Robolectric hands the started intents back last first
            List<Intent> started = new ArrayList<>();
            Intent one;
            while ((one = shadowOf(launch).getNextStartedActivity()) != null) {
                // Inserting each intent at the front restores the order in which they were
                // started.
                started.add(0, one);
            }
            for (Intent next : started) {
                // An intent without a component is a request to Android, such as the permission
                // request, not one of the app's screens.
                if (next.getComponent() == null) {
                    System.out.println("asked Android: " + next.getAction());
                    continue;
                }
                // Each started screen is built and set up with its own intent; a class that cannot
                // be found ends the run with an exception.
                @SuppressWarnings("unchecked")
                Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next)
                        .setup().get();
                System.out.println("screen: " + screen.getClass().getSimpleName());
            }
            System.out.println(launch.isFinishing() ? "LaunchAt finished" : "LaunchAt still open after 30 s");

            System.out.println("requests the server answered:");
            for (String request : server.hits("/")) {
                System.out.println("  " + request);
            }
            System.out.println("what the app kept from the answers:");
            SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", 0);
            for (String key : new String[]{"app_interface_type", "app_pay_type", "ADS_GIFT_TIME_DIY_ZIP", "ADS_DOWNLOAD_VERSION",
                    "shucheng_cache_1", "classify_cache_0_2", "search_hots"}) {
                // Keys that were never written print as null.
                System.out.println("  " + key + " = " + sp.getAll().get(key));
            }
            System.out.println("  adConfig = " + RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.adConfig, 0).getAll());
        } finally {
            // The server is stopped even when a step above throws.
            server.stop();
        }
    }
}
