/*
 * Shows each non-fullscreen format inside a FrameLayout of a host activity and checks what it
 * renders, its click callbacks and the tracking requests the server receives. hits counts requests
 * to a path, and awaitHit polls until one arrives because tracking reaches the server after the
 * triggering call returns. The banner tests also check the refresh loop. A 10 second interval
 * behaves as 30 seconds, setting the same interval twice starts no second loop, and onDestroy
 * stops refreshing and clears the banner. The video tests use SspHost.videoPlays to give played
 * videos a length.
 */
package com.gg.ssp.ggs.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.ssp.R;
import com.gg.ssp.SspHost;
import com.gg.ssp.SspTestSupport;
import com.gg.ssp.ggs.listener.OnSspBannerListener;
import com.gg.ssp.ggs.listener.OnSspExpressVideoListener;
import com.gg.ssp.ggs.listener.OnSspInteractionListener;
import com.gg.ssp.ggs.listener.OnSspNativeExpressListener;
import com.gg.ssp.ggs.listener.OnSspRectListener;
import com.gg.ssp.ui.view.SspRectBodyView;
import com.gg.ssp.ui.view.SspRectVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Banner, interstitial, native express, rect and express video, as a host app shows them. */
@RunWith(RobolectricTestRunner.class)
public class SspFormatsTest {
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

    private int hits(String path) {
        return server.hits(path).size();
    }

    private void awaitHit(String path) {
        SspTestSupport.await(() -> hits(path) > 0);
    }

    /**
     * Casts the found view to ImageView, so the id must name an ImageView.
     */
    private static boolean hasImage(View view, int id) {
        return ((ImageView) view.findViewById(id)).getDrawable() != null;
    }

    @Test
    public void bannerShowsItsImageTakesAClickAndRefreshesAtTheClampedInterval() {
        SspBannerView banner = new SspBannerView(host);
        container.addView(banner);
        banner.load("banner", calls.as(OnSspBannerListener.class));
        SspTestSupport.await(() -> calls.has("onReceiv"));
        // The loaded image is the banner's first child.
        assertTrue(((ImageView) banner.getChildAt(0)).getDrawable() != null);
        awaitHit("/track/imp");
        SspHost.tap(banner);
        assertTrue(calls.has("onClicked"));
        awaitHit("/track/click");

        int requests = hits("/api/ad/v3/get");
        // The 10 second request is raised to 30 seconds: nothing new is requested by 29000 ms, and
        // one request follows at 30000 ms.
        banner.setRefresh(10);
        SspHost.idle(29000);
        assertEquals(requests, hits("/api/ad/v3/get"));
        SspHost.idle(1000);
        SspTestSupport.await(() -> calls.count("onReceiv") == 2);
        assertEquals(requests + 1, hits("/api/ad/v3/get"));
        // After onDestroy, two more idle minutes bring no request, and the banner has no children
        // left.
        banner.onDestroy();
        SspHost.idle(120000);
        assertEquals(requests + 1, hits("/api/ad/v3/get"));
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void bannerRefreshSetTwiceRunsOneLoopAndKeepsOneImage() {
        SspBannerView banner = new SspBannerView(host);
        container.addView(banner);
        banner.load("banner", calls.as(OnSspBannerListener.class));
        SspTestSupport.await(() -> calls.has("onReceiv"));
        int requests = hits("/api/ad/v3/get");
        // Setting the interval twice must keep one loop: at 30000 ms exactly one new request is
        // made, and the new image replaces the old one, leaving a single child.
        banner.setRefresh(30);
        banner.setRefresh(30);
        SspHost.idle(30000);
        SspTestSupport.await(() -> calls.count("onReceiv") == 2);
        assertEquals(requests + 1, hits("/api/ad/v3/get"));
        assertEquals(1, banner.getChildCount());
        banner.onDestroy();
    }

    @Test
    public void interstitialPopupShowsItsImageTakesAClickAndCloses() {
        new SspInterstitial(host).load("interstitial", calls.as(OnSspInteractionListener.class));
        SspTestSupport.await(() -> calls.has("onReceiv"));
        // The interstitial is shown as a dialog, and ShadowDialog returns the most recent dialog
        // shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.ssp_insert_imageview);
        assertTrue(image.getDrawable() != null);
        awaitHit("/track/imp");
        SspHost.tap(image);
        assertTrue(calls.has("onClicked"));
        awaitHit("/track/click");
        View close = dialog.findViewById(R.id.ssp_insert_closeview);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nativeExpressViewHasIconTitleAndTextAndTakesAClick() {
        new SspNativeExpress(host).load("native", calls.as(OnSspNativeExpressListener.class));
        SspTestSupport.await(() -> calls.has("onLoaded"));
        // The listener hands over the built view, and the host must add it to its own layout.
        View view = calls.arg("onLoaded");
        container.addView(view);
        assertEquals("Stand-in ad", ((TextView) view.findViewById(R.id.ssp_native_express_view_title)).getText().toString());
        assertEquals("An ad from the stand-in SSP server",
                ((TextView) view.findViewById(R.id.ssp_native_express_view_desc)).getText().toString());
        // The icon arrives after onLoaded, so its image and the impression are polled together.
        SspTestSupport.await(() -> hasImage(view, R.id.ssp_native_express_view_icon) && hits("/track/imp") > 0);
        SspHost.tap(view);
        assertTrue(calls.has("onClicked"));
        awaitHit("/track/click");
    }

    @Test
    public void rectImageBodyShowsTitleTextAndImagesAndTakesAClick() {
        new SspRectGG(host).load("rect_image", calls.as(OnSspRectListener.class));
        SspTestSupport.await(() -> calls.has("onLoaded"));
        SspRectBodyView body = calls.arg("onLoaded");
        container.addView(body);
        assertEquals("Stand-in ad", ((TextView) body.findViewById(R.id.ad_rectangle_top_title)).getText().toString());
        assertEquals("An ad from the stand-in SSP server",
                ((TextView) body.findViewById(R.id.ad_rectangle_content_tv)).getText().toString());
        // The icon and the content image load separately; both must be set before the click.
        SspTestSupport.await(() -> hasImage(body, R.id.ad_rectangle_top_icon) && hasImage(body, R.id.ad_rectangle_content_image));
        SspHost.tap(body);
        assertTrue(calls.has("onClicked"));
        awaitHit("/track/click");
    }

    @Test
    public void rectVideoViewPlaysOnceItsPlayButtonIsTapped() {
        SspHost.videoPlays(15000);
        new SspRectGG(host).load("rect_video", calls.as(OnSspRectListener.class));
        SspTestSupport.await(() -> calls.has("onLoaded"));
        SspRectVideoView rect = calls.arg("onLoaded");
        container.addView(rect);
        assertEquals("Stand-in video ad", ((TextView) rect.findViewById(R.id.ad_rectangle_top_title)).getText().toString());
        ViewGroup video = rect.findViewById(R.id.ssp_ad_rect_videoview);
        // After two seconds without a tap no video_start is sent; tapping the video container's
        // last child, the play button, starts playback.
        SspHost.idle(2000);
        assertEquals(0, hits("/track/video_start"));
        video.getChildAt(video.getChildCount() - 1).performClick();
        SspTestSupport.await(() -> server.hits("/track/video_start").size() == 1);
        // The recorded request line starts with its method, so this checks the tracking call is a
        // GET.
        assertTrue(server.hits("/track/video_start").get(0).startsWith("GET /track/video_start?"));
    }

    @Test
    public void expressVideoCountsDownThenOffersSkipAndTakesAClick() {
        SspHost.videoPlays(15000);
        SspVideoExpressView view = new SspVideoExpressView(host);
        container.addView(view);
        // A 3 second countdown set before load. The label shows 3, then 2 after one second, and
        // after three seconds onTimerFinish fires and the label becomes the skip button.
        view.setCountDown(3);
        view.load("rect_video", calls.as(OnSspExpressVideoListener.class));
        TextView progress = view.findViewById(R.id.ssp_ad_express_progress);
        SspTestSupport.await(() -> "3".equals(progress.getText().toString()));
        SspHost.idle(1000);
        assertEquals("2", progress.getText().toString());
        SspHost.idle(2000);
        assertTrue(calls.has("onTimerFinish"));
        assertEquals("跳过", progress.getText().toString());
        // Tapping the label in its skip state reports onSkip.
        progress.performClick();
        assertTrue(calls.has("onSkip"));
        SspHost.tap(view);
        assertTrue(calls.has("onClicked"));
        awaitHit("/track/click");
    }
}
