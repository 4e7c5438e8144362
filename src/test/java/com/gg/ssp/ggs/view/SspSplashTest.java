/*
 * Covers SspSplash, which starts loading as soon as it is constructed into the host's container.
 * The image test follows one splash from load and impression through a click, whose tracking url
 * must carry the view's real size with its macros filled in. It then follows the countdown to
 * zero, which dismisses the splash once. The second test checks that skipping and then destroying
 * the splash still dismisses only once and empties the container. The third checks that a video
 * splash starts the portrait ad screen.
 */
package com.gg.ssp.ggs.view;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gg.ssp.R;
import com.gg.ssp.SspHost;
import com.gg.ssp.SspTestSupport;
import com.gg.ssp.ggs.SspPortraitActivity;
import com.gg.ssp.ggs.listener.OnSspSplashListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash: image with countdown, click and skip; video through the portrait ad screen. */
@RunWith(RobolectricTestRunner.class)
public class SspSplashTest {
    private StandInServer server;
    private Activity host;
    private FrameLayout container;
    private final SspHost.Calls calls = new SspHost.Calls();

    @Before
    public void setUp() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        host = SspHost.activity();
        container = SspHost.container(host);
    }

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    @Test
    public void imageSplashLoadsCountsDownRecordsAClickAndDismisses() {
        new SspSplash(host, container, "splash_image", calls.as(OnSspSplashListener.class));
        SspTestSupport.await(() -> calls.has("onLoad") && !server.hits("/track/imp").isEmpty());
        ImageView image = container.findViewById(R.id.view_ssp_splash_imgview);
        assertNotNull(image.getDrawable());

        SspHost.tap(image);
        assertTrue(calls.has("onClicked"));
        SspTestSupport.await(() -> !server.hits("/track/click").isEmpty());
        String click = server.hits("/track/click").get(0);
        // The click url must hold the image view's measured width and height, with no placeholder
        // such as __TIMESTAMP__ or __DOWN_X__ left in it.
        assertTrue(click, click.contains("&w=" + image.getWidth() + "&h=" + image.getHeight()));
        assertTrue(click, !click.contains("__TIMESTAMP__") && !click.contains("__DOWN_X__"));

        // At 3200 ms the countdown has ticked but not finished, and the skip label reads 2.
        SspHost.idle(3200);
        assertTrue(calls.names.toString(), calls.has("onTick") && !calls.has("onDismissed"));
        assertEquals("跳过 2", ((android.widget.TextView) container.findViewById(R.id.ssp_ad_skip_view)).getText().toString());
        // Another 3000 ms reaches tick 0, which dismisses the splash exactly once.
        SspHost.idle(3000);
        assertTrue(calls.names.contains("onTick:0"));
        assertEquals(1, calls.count("onDismissed"));
    }

    @Test
    public void skipDismissesOnceEvenAfterTheHostDestroysTheSplash() {
        SspSplash splash = new SspSplash(host, container, "splash_image", calls.as(OnSspSplashListener.class));
        SspTestSupport.await(() -> calls.has("onLoad"));
        SspHost.idle(1500);
        container.findViewById(R.id.ssp_ad_skip_view).performClick();
        // Destroying after the skip must not bring a second onDismissed, even though the 7000 ms
        // idle would let a pending countdown run out.
        splash.onDestroy();
        SspHost.idle(7000);
        assertEquals(1, calls.count("onDismissed"));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void videoSplashOpensThePortraitAdScreen() {
        new SspSplash(host, container, "splash_video", calls.as(OnSspSplashListener.class));
        SspTestSupport.await(() -> calls.has("onLoad"));
        assertEquals(SspPortraitActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
