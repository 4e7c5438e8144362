package com.zalratec.vmnovel.utils.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.gg.ssp.R;
import com.gg.ssp.SspHost;
import com.gg.ssp.SspTestSupport;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.ggs.SspPortraitActivity;
import com.gg.ssp.ui.view.SspRectBodyView;
import com.zalratec.vmnovel.AppTestSupport;
import com.zalratec.vmnovel.data.entity.TTSSPFeedEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.goldze.mvvmhabit.bus.RxBus;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's SDK ad manager, with the SDK inited from the app's ad configuration. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTTSSPTest {
    private static final AdManagerTTSSP ADS = AdManagerTTSSP.INSTANCE;
    private StandInServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        SspTestSupport.resetSingletons();
        // These caches and the banner field outlive a test, so they are emptied here; a view left
        // over from an earlier test would change the counts checked below.
        ADS.getReadFeed().clear();
        ADS.getReadFeedEnd().clear();
        ADS.setMSspBannerView(null);
        server = AppTestSupport.start();
        server.pointSdkAt(RuntimeEnvironment.getApplication());
        // The configuration has to be stored before init, which takes its merchant keys from it;
        // init's request body carries the configured appId.
        AppTestSupport.fetchAdConfig();
        ADS.init();
        host = SspHost.activity();
    }

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    @Test
    public void sdkIsInitedWithTheConfiguredMerchantKeys() {
        SspTestSupport.await(() -> !server.hits("/api/ad/init").isEmpty());
        assertTrue(server.lastBody("/api/ad/init").contains("\"appId\":\"ssp-demo-app\""));
        // After init, requesting the "banner" entity must answer code 0.
        assertEquals(0, AdRequester.requestEntity("banner").getCode());
    }

    @Test
    public void readFeedIsPreloadedAndHandedOutFromItsCache() {
        List<TTSSPFeedEvent> empty = new ArrayList<>();
        Disposable subscription = RxBus.getDefault().toObservable(TTSSPFeedEvent.class).subscribe(empty::add);
        // With an empty cache the first request hands out no view, and the manager posts a single
        // TTSSPFeedEvent for position "3".
        assertNull(ADS.getReadFeedAdView(host, "3"));
        assertFalse(ADS.hasFeedViewAd("3"));
        assertEquals(1, empty.size());
        assertEquals("3", empty.get(0).getAdPosition());

        // Preloading then fills the cache with one view; handing it out removes that view, and the
        // cache is refilled back to one.
        SspTestSupport.await(() -> ADS.getReadFeed().size() == 1);
        assertTrue(ADS.hasFeedViewAd("3"));
        View ad = ADS.getReadFeedAdView(host, "3");
        assertTrue(ad instanceof SspRectBodyView);
        assertFalse(ADS.getReadFeed().contains(ad));
        SspTestSupport.await(() -> ADS.getReadFeed().size() == 1 && server.hits("/api/ad/back").size() == 3);
        // Views served from the cache post no further feed event, so the count is still one.
        assertEquals(1, empty.size());
        subscription.dispose();
    }

    @Test
    public void shelfNativeExpressIsHandedToTheCallerAndReported() {
        FrameLayout container = SspHost.container(host);
        ADS.preShuJiaListFeed(host, view -> {
            container.addView(view);
            // The callback returns an int; the test has no use for it and returns 0.
            return 0;
        });
        SspTestSupport.await(() -> container.getChildCount() == 1 && server.lastBody("/api/ad/back") != null);
        assertEquals("Stand-in ad", ((TextView) container.findViewById(R.id.ssp_native_express_view_title)).getText().toString());
        String report = server.lastBody("/api/ad/back");
        // The report is a form-encoded body, and the test checks these three fields within it.
        assertTrue(report, report.contains("position=12&") && report.contains("tag_id=native&") && report.contains("type=2&"));
    }

    @Test
    public void bannerIsPutInItsContainerOnceReceived() {
        FrameLayout container = SspHost.container(host);
        // A placeholder child is added first, so the single child checked below shows that the
        // banner took the placeholder's place.
        container.addView(new View(host));
        // A one-slot array lets the lambda record its result; null means the callback has not run
        // yet.
        Boolean[] shown = new Boolean[1];
        ADS.loadBanner(container, "2", 60, ok -> {
            shown[0] = ok;
            return Unit.INSTANCE;
        });
        SspTestSupport.await(() -> shown[0] != null);
        assertTrue(shown[0]);
        assertEquals(1, container.getChildCount());
        assertSame(ADS.getMSspBannerView(), container.getChildAt(0));
    }

    @Test
    public void fullVideoGivesTheErrorCodeOrZeroWhenSkippedAndClosed() {
        List<Integer> codes = new ArrayList<>();
        Function1<Integer, Integer> result = code -> {
            codes.add(code);
            return 0;
        };
        // "no_fill" stored under this adConfig key makes the first load fail, and the callback
        // gets 103.
        SPUtils.getInstance("adConfig").put("19-14", "no_fill");
        ADS.laodFullVideo(host, result);
        SspTestSupport.await(() -> !codes.isEmpty());
        assertEquals(Arrays.asList(103), codes);

        SspHost.videoPlays(15000);
        SPUtils.getInstance("adConfig").put("19-14", "full_video");
        ADS.laodFullVideo(host, result);
        SspTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        SspPortraitActivity screen = Robolectric.buildActivity(SspPortraitActivity.class, intent).setup().get();
        SspTestSupport.await(() -> server.hits("/api/ad/back").size() == 3);
        screen.findViewById(R.id.ssp_ad_screen_close).performClick();
        // The second load, skipped and then closed, adds two zeros after the earlier error code.
        assertEquals(Arrays.asList(103, 0, 0), codes);
    }
}
