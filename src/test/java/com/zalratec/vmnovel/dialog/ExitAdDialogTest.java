/*
 * Checks ExitAdDialog on a plain host activity against a local test server. Without the fetched ad
 * configuration, the dialog shows a bundled image and requests no ad. After
 * AppTestSupport.fetchAdConfig, it loads an ad image, reports it to /lm/report and logs a SHOW to
 * /api/log/ad. A click then either opens WebsiteAt with the landing page or, for the download ad,
 * posts a notification whose intent views the file. showAd holds the wait that both ad tests
 * share.
 */
package com.zalratec.vmnovel.dialog;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.gg.ssp.SspTestSupport;
import com.zalratec.vmnovel.AppTestSupport;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exit dialog, with and without the exit slot in the ad configuration. */
@RunWith(RobolectricTestRunner.class)
public class ExitAdDialogTest {
    private StandInServer server;
    private Activity host;
    private ExitAdDialog dialog;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.start();
        host = AppTestSupport.host();
        dialog = new ExitAdDialog(host);
    }

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    private ImageView image() {
        return dialog.findViewById(R.id.iv_img);
    }

    /** Shows the dialog and waits until its ad is on screen and reported to the network and the backend. */
    private void showAd() {
        dialog.show();
        // The three conditions are awaited together because the image load and the two reports
        // finish on their own schedules.
        SspTestSupport.await(() -> image().getDrawable() != null && !server.hits("/lm/report").isEmpty()
                && server.lastBody("/api/log/ad") != null);
        // The ad image is stretched with FIT_XY, unlike the CENTER_INSIDE local image.
        assertEquals(ImageView.ScaleType.FIT_XY, image().getScaleType());
        assertTrue(server.lastBody("/api/log/ad").contains("type=SHOW"));
    }

    @Test
    public void withoutConfigItShowsTheLocalImageAndExitFinishesTheHost() {
        dialog.show();
        assertEquals("确定要退出vmnovel吗？", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, image().getScaleType());
        assertEquals(R.drawable.bg_splash_bottom, shadowOf(image().getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.tv_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
        // No path under /lm/ was hit, so the dialog without a configuration made no ad request.
        assertTrue(server.hits("/lm/").isEmpty());
    }

    @Test
    public void closeOnlyDismisses() {
        dialog.show();
        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing leaves the host running, unlike the exit control.
        assertFalse(host.isFinishing());
    }

    @Test
    public void exitAdIsShownReportedAndOpensItsPage() {
        AppTestSupport.fetchAdConfig();
        showAd();
        // The report query names the tag lm-1 with type=1.
        assertTrue(server.hits("/lm/report").get(0).contains("id=lm-1&type=1"));
        dialog.findViewById(R.id.rl_ad).performClick();
        Intent intent = AppTestSupport.nextStarted();
        assertEquals(WebsiteAt.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.url("/landing/page.html"), intent.getStringExtra(WebsiteAt.URL));
        assertEquals("限时免费读", intent.getStringExtra(WebsiteAt.TITLE));
        // The click log arrives after the jump, so it is awaited.
        SspTestSupport.await(() -> server.lastBody("/api/log/ad").contains("type=CLICK"));
    }

    @Test
    public void downloadAdIsOfferedThroughTheUpgradeNotification() {
        AppTestSupport.fetchAdConfig();
        // Replaces the pos_10024 entry in the adConfig preferences with the tag lm-exit-download,
        // so the ad loaded is the one served for that tag.
        SPUtils.getInstance("adConfig").put("pos_10024",
                "{\"position\":\"pos_10024\",\"sdk_id\":\"6\",\"tag_id\":\"lm-exit-download\",\"num\":1}");
        showAd();
        dialog.findViewById(R.id.rl_ad).performClick();
        // No activity starts for this ad; its click goes to a notification instead.
        assertNull(AppTestSupport.nextStarted());
        List<Notification> posted = shadowOf((NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        // The notification's content intent is unwrapped to the Intent it was built from.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(server.url("/files/app.apk"), open.getDataString());
    }
}
