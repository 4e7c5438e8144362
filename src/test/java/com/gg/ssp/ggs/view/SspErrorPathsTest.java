/*
 * Runs every ad format through the same failing placement ids and checks that each case reports
 * exactly one onError with the expected code. Each format is a BiConsumer that starts a load for a
 * placement id with a given recorder. The formats sit in a LinkedHashMap, so they run in insertion
 * order. Cases that only some formats can hit are added per format name inside the loop.
 */
package com.gg.ssp.ggs.view;

import android.app.Activity;
import android.widget.FrameLayout;

import com.gg.ssp.SspHost;
import com.gg.ssp.SspTestSupport;
import com.gg.ssp.ggs.listener.OnSspBannerListener;
import com.gg.ssp.ggs.listener.OnSspExpressVideoListener;
import com.gg.ssp.ggs.listener.OnSspFullVideoListener;
import com.gg.ssp.ggs.listener.OnSspInteractionListener;
import com.gg.ssp.ggs.listener.OnSspNativeExpressListener;
import com.gg.ssp.ggs.listener.OnSspRectListener;
import com.gg.ssp.ggs.listener.OnSspRewardVideoListener;
import com.gg.ssp.ggs.listener.OnSspSplashListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The error paths every format shares, once for all: no fill, an "sdk" bid of alliance 2 and 3, a
 * default ad (reported and not shown), a bid without native content, an image bid without an image,
 * a style the format does not take, and a null id. Each gets its one error and no other callback.
 */
@RunWith(RobolectricTestRunner.class)
public class SspErrorPathsTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    @Test
    public void eachFormatReportsTheSharedErrors() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        Activity host = SspHost.activity();
        FrameLayout container = SspHost.container(host);
        // Splash starts loading in its constructor; every other format loads through an explicit
        // load call.
        Map<String, BiConsumer<String, SspHost.Calls>> formats = new LinkedHashMap<>();
        formats.put("splash", (id, c) -> new SspSplash(host, container, id, c.as(OnSspSplashListener.class)));
        formats.put("banner", (id, c) -> new SspBannerView(host).load(id, c.as(OnSspBannerListener.class)));
        formats.put("interstitial", (id, c) -> new SspInterstitial(host).load(id, c.as(OnSspInteractionListener.class)));
        formats.put("native", (id, c) -> new SspNativeExpress(host).load(id, c.as(OnSspNativeExpressListener.class)));
        formats.put("rect", (id, c) -> new SspRectGG(host).load(id, c.as(OnSspRectListener.class)));
        formats.put("express", (id, c) -> new SspVideoExpressView(host).load(id, c.as(OnSspExpressVideoListener.class)));
        formats.put("full", (id, c) -> new SspFullVideo().load(host, id, c.as(OnSspFullVideoListener.class)));
        formats.put("reward", (id, c) -> new SspRewardVideo().load(host, id, c.as(OnSspRewardVideoListener.class)));

        for (Map.Entry<String, BiConsumer<String, SspHost.Calls>> format : formats.entrySet()) {
            String name = format.getKey();
            expect(format.getValue(), name, "no_fill", 103);
            expect(format.getValue(), name, "sdk_alliance_2", 106);
            expect(format.getValue(), name, "sdk_alliance_3", 107);
            expect(format.getValue(), name, "default_ad", 104);
            expect(format.getValue(), name, "no_native", 105);
            // Only the two formats listed here get the missing-image case.
            if (Arrays.asList("splash", "interstitial").contains(name)) {
                expect(format.getValue(), name, "no_image", 109);
            }
            if (Arrays.asList("splash", "rect", "express", "full", "reward").contains(name)) {
                expect(format.getValue(), name, "wrong_style", 108);
            }
            if (Arrays.asList("splash", "banner", "full", "reward").contains(name)) {
                expect(format.getValue(), name, null, 101);
            }
        }
    }

    /**
     * A fresh recorder per case keeps one case's callbacks out of the next. Once onError arrives,
     * the whole callback list is compared as a string, so an extra callback or a different code
     * fails with the format name and placement as the message.
     */
    private static void expect(BiConsumer<String, SspHost.Calls> format, String name, String placement, int code) {
        SspHost.Calls calls = new SspHost.Calls();
        format.accept(placement, calls);
        SspTestSupport.await(() -> calls.has("onError"));
        assertEquals(name + " " + placement, "[onError:" + code + "]", calls.names.toString());
    }
}
