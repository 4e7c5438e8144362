/*
 * Drives AdManager2.download and AdRequester.startRedirect against routes on the test server. It
 * then reads what Robolectric records: shadow notifications, toasts and started activities. The
 * first test follows one notification, keyed by the absolute hash of the download url, through
 * four states: download start, a mid-download progress update, the tap-to-install state, and the
 * installer intent together with its tracking calls. The second test checks two redirects. One
 * whose request fails downloads nothing, and the next downloads the named target and puts the
 * click id into both tracking urls.
 */
package com.gg.ssp.download;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.gg.ssp.SspTestSupport;
import com.gg.ssp.config.SspConfigManager;
import com.gg.ssp.ggs.entity.SspEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An app download with its notifications, and a redirect whose download carries the click id. */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    @Test
    public void downloadShowsAndUpdatesItsNotificationAndEndsInTheInstallOne() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        // the apk comes in three parts far enough apart for the notification's progress to be updated in between
        server.route("/files/app.apk", ex -> {
            // Declares a 4096-byte body. The progress text reaches 50% once the first two
            // 1024-byte parts (2048 bytes) are in, and the 500 ms pauses hold each state long
            // enough for polling. The last part is sent without a pause.
            ex.sendResponseHeaders(200, 4096);
            OutputStream out = ex.getResponseBody();
            for (int part : new int[]{1024, 1024, 2048}) {
                out.write(new byte[part]);
                out.flush();
                try {
                    Thread.sleep(part == 2048 ? 0 : 500);
                } catch (InterruptedException e) {
                    // The interruption is rethrown as an IOException, the checked exception this
                    // handler lambda is allowed to throw.
                    throw new java.io.IOException(e);
                }
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        // the package manager's install permission outlives a test, so this one sets it
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        SspEntity.BidsBean bid = AdRequester.requestEntity("download").getBids().get(0);
        String url = bid.getNativeX().getLink().getUrl();
        AdManager2.getInstance().download(app, url, "Stand-in ad", bid);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification id is the absolute value of the url's hashCode, so the test can find
        // the notification without a handle on the downloader.
        int id = Math.abs(url.hashCode());
        SspTestSupport.await(() -> notifications.getNotification(id) != null);
        Notification shown = notifications.getNotification(id);
        assertEquals("Stand-in ad", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("开始下载：Stand-in ad", String.valueOf(shown.tickerText));
        // The starting notification carries the ad title, a ticker built from it and zero
        // progress, and a toast points the user to the notification bar.
        assertEquals(0, shown.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals("Stand-in ad 正在下载，可在通知栏查看进度", ShadowToast.getTextOfLatestToast());

        SspTestSupport.await(() -> "已下载 50%（2.0K）".equals(text(notifications.getNotification(id))));
        // The maximum progress is the full content length, 4096 bytes, not a percentage.
        assertEquals(4096, notifications.getNotification(id).extras.getInt(Notification.EXTRA_PROGRESS_MAX));

        SspTestSupport.await(() -> "下载完成，点击安装".equals(text(notifications.getNotification(id))));
        Notification install = notifications.getNotification(id);
        // The finished notification shows 100, cancels itself when tapped and carries a content
        // intent.
        assertEquals(100, install.extras.getInt(Notification.EXTRA_PROGRESS));
        assertTrue((install.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertNotNull(install.contentIntent);
        // The apk path is the SDK download directory plus the name getFileName derives from the
        // url. The installer activity gets it as a file uri with the apk MIME type.
        String apk = SspConfigManager.getDownloadDir() + "/" + AdManager2.getInstance().getFileName(url);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals("file://" + apk, installer.getDataString());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("Stand-in ad 下载完成，开始安装", ShadowToast.getTextOfLatestToast());
        SspTestSupport.await(() -> server.hits("/track/download_finish").size() == 1);
        // A direct download fills ts, st and et with numbers but leaves the ck placeholder
        // __CLICK_ID__ as it is.
        assertTrue(server.hits("/track/download_start").get(0).matches(".*\\?ts=\\d+&st=\\d+&et=\\d+&ck=__CLICK_ID__"));
    }

    @Test
    public void redirectDownloadsItsTargetWithTheClickId() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        Application app = RuntimeEnvironment.getApplication();
        SspEntity.BidsBean bid = AdRequester.requestEntity("redirect").getBids().get(0);
        // a failed redirect request downloads nothing; the next one downloads the target it names
        server.enqueue("/api/ad/redirect", 500, "{}");
        AdRequester.startRedirect(app, bid.getNativeX().getLink().getUrl(), "Stand-in ad", bid);
        AdRequester.startRedirect(app, bid.getNativeX().getLink().getUrl(), "Stand-in ad", bid);
        SspTestSupport.await(() -> server.hits("/track/download_finish").size() == 1);
        // Both redirect calls reach the server but the apk is fetched once. Both tracking urls end
        // with the click id the successful redirect supplied.
        assertEquals(2, server.hits("/api/ad/redirect").size());
        assertEquals(1, server.hits("/files/app.apk").size());
        assertTrue(server.hits("/track/download_start").get(0).endsWith("&ck=clk-0001"));
        assertTrue(server.hits("/track/download_finish").get(0).endsWith("&ck=clk-0001"));
    }

    /**
     * Returns the content text, or null while the notification does not exist yet, so await
     * conditions can be polled from the start.
     */
    private static String text(Notification notification) {
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
