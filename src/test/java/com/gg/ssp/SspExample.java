package com.gg.ssp;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.gg.ssp.ggs.listener.OnSspBannerListener;
import com.gg.ssp.ggs.listener.OnSspExpressVideoListener;
import com.gg.ssp.ggs.listener.OnSspFullVideoListener;
import com.gg.ssp.ggs.listener.OnSspInteractionListener;
import com.gg.ssp.ggs.listener.OnSspNativeExpressListener;
import com.gg.ssp.ggs.listener.OnSspRectListener;
import com.gg.ssp.ggs.listener.OnSspRewardVideoListener;
import com.gg.ssp.ggs.listener.OnSspSplashListener;
import com.gg.ssp.ggs.view.SspBannerView;
import com.gg.ssp.ggs.view.SspFullVideo;
import com.gg.ssp.ggs.view.SspInterstitial;
import com.gg.ssp.ggs.view.SspNativeExpress;
import com.gg.ssp.ggs.view.SspRectGG;
import com.gg.ssp.ggs.view.SspRewardVideo;
import com.gg.ssp.ggs.view.SspSplash;
import com.gg.ssp.ggs.view.SspVideoExpressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK as another app uses it: starts the stand-in SSP server, inits the SDK against it, loads
 * each ad format once in a host activity and prints what each listener received. Run it with
 * {@code mvn -B test -Dtest=SspExample -Dsurefire.failIfNoSpecifiedTests=false}; its name keeps it
 * out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class SspExample {
    private Activity host;

    @Test
    public void run() throws Exception {
        // initSdk clears the SDK's singletons first, so a run starts without state left by another
        // test.
        StandInServer server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        System.out.println("stand-in SSP server at " + server.url("/"));
        try {
            host = SspHost.activity();
            FrameLayout container = SspHost.container(host);
            // the device's player can play the ad video
            SspHost.videoPlays(3000);

            // runMs is looper time given to the ad after it loads; 0 for formats that only need to
            // load.
            show("splash", 7000, c -> new SspSplash(host, container, "splash_image", c.as(OnSspSplashListener.class)));
            show("banner", 0, c -> {
                SspBannerView banner = new SspBannerView(host);
                container.addView(banner);
                banner.load("banner", c.as(OnSspBannerListener.class));
            });
            show("interstitial", 0, c -> new SspInterstitial(host).load("interstitial", c.as(OnSspInteractionListener.class)));
            show("native express", 0, c -> new SspNativeExpress(host).load("native", c.as(OnSspNativeExpressListener.class)));
            show("rect", 0, c -> new SspRectGG(host).load("rect_image", c.as(OnSspRectListener.class)));
            show("express video (image style)", 6500, c -> {
                SspVideoExpressView express = new SspVideoExpressView(host);
                container.addView(express);
                express.load("rect_image", c.as(OnSspExpressVideoListener.class));
            });
            // 3500 ms is longer than the 3000 ms video set above, so the video can reach its end.
            show("reward video", 3500, c -> new SspRewardVideo().load(host, "reward_video", c.as(OnSspRewardVideoListener.class)));
            show("full video", 3500, c -> new SspFullVideo().load(host, "full_video", c.as(OnSspFullVideoListener.class)));
        } finally {
            // The server is stopped even when a format throws or await fails.
            server.stop();
        }
    }

    /** Loads one format, lets it run for a while (starting the ad screen it asks for) and prints its listener's calls. */
    private void show(String format, long runMs, Consumer<SspHost.Calls> load) throws ClassNotFoundException {
        SspHost.Calls calls = new SspHost.Calls();
        load.accept(calls);
        // This returns once the listener has heard something or the ad has started its own screen.
        // If neither happens within ten seconds, await fails.
        SspTestSupport.await(() -> !calls.names.isEmpty() || shadowOf(host).peekNextStartedActivity() != null);
        // This consumes the intent, so the next format does not see this one's screen.
        Intent screen = shadowOf(host).getNextStartedActivity();
        Activity started = screen == null ? null : Robolectric.buildActivity(
                Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen).setup().get();
        SspHost.idle(runMs);
        if (started != null) {
            // Backing out ends the ad screen before the next format loads.
            started.onBackPressed();
        }
        System.out.println(format + ": " + calls.names);
    }
}
