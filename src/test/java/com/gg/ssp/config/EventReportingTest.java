/*
 * Exercises the SDK's reporting paths against the test server: EventReporter's retry queue, the
 * package broadcasts posted to the app report endpoint, BidsBean parceling, and the download
 * notification's retry and install tracking. Tests that talk to the server start it with
 * SspTestSupport.initSdk; the parcel test starts none, which is why tearDown checks for null.
 * Main-looper results are awaited with SspTestSupport.await, while background sends are awaited by
 * submitting an empty task to SspErrorFactory.executor and waiting on it.
 */
package com.gg.ssp.config;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import com.gg.ssp.SspTestSupport;
import com.gg.ssp.download.AdManager2;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.util.JsonUtils;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Collections;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Event reporting, install and uninstall reports, and the download retry broadcast. */
@RunWith(RobolectricTestRunner.class)
public class EventReportingTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            SspTestSupport.stop(server);
        }
    }

    @Test
    public void aFailedEventIsRequeuedAndDroppedOnceSent() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        EventReporter reporter = EventReporter.getInstance();
        String first = server.url("/track/first");
        String second = server.url("/track/second");
        // The first request to /track/first gets a 500, so the event stays pending with one retry
        // counted.
        server.enqueue("/track/first", 500, "{}");
        reporter.addEvent(first);
        // Waits for an empty task queued behind the send, so the assertions read the queue after
        // that send.
        SspErrorFactory.executor.submit(() -> { }).get();
        assertEquals(Collections.singletonList(first), new ArrayList<>(reporter.pendingEvents));
        assertEquals(1, (int) reporter.retryCounts.get(first));
        // each added event flushes the head once: the failed one goes again and is dropped when the server takes it
        reporter.addEvent(second);
        SspErrorFactory.executor.submit(() -> { }).get();
        // Two hits on /track/first: the failed try and the retry; the second event is only checked
        // as still pending.
        assertEquals(2, server.hits("/track/first").size());
        assertEquals(Collections.singletonList(second), new ArrayList<>(reporter.pendingEvents));
        // The retry count goes along with the event once the server takes it.
        assertTrue(reporter.retryCounts.isEmpty());
    }

    @Test
    public void packageBroadcastsReportTheInstallAndTheUninstall() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        Application app = RuntimeEnvironment.getApplication();
        String report = "/api/ad/report/app";
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.adapp")));
        SspTestSupport.await(() -> server.hits(report).size() == 1);
        // The body is matched as raw JSON text, so the key order and the empty string for the
        // other list both matter.
        assertTrue(server.lastBody(report).contains("\"install_app_list\":\"com.example.adapp\",\"uninstall_app_list\":\"\""));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.adapp")));
        SspTestSupport.await(() -> server.hits(report).size() == 2);
        assertTrue(server.lastBody(report).contains("\"install_app_list\":\"\",\"uninstall_app_list\":\"com.example.adapp\""));
    }

    @Test
    public void anUpdateIsReportedOnceAsAnInstall() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        Application app = RuntimeEnvironment.getApplication();
        String report = "/api/ad/report/app";
        // Each broadcast carries EXTRA_REPLACING, as an app update does: a removal, an addition
        // and a replacement.
        for (String action : new String[]{Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REPLACED}) {
            app.sendBroadcast(new Intent(action, Uri.parse("package:com.example.adapp")).putExtra(Intent.EXTRA_REPLACING, true));
        }
        SspTestSupport.await(() -> server.hits(report).size() == 1);
        // Draining the executor after the first report gives any second report time to be sent
        // before the count is checked as exactly one.
        SspErrorFactory.executor.submit(() -> { }).get();
        assertEquals(1, server.hits(report).size());
        assertTrue(server.lastBody(report).contains("\"install_app_list\":\"com.example.adapp\",\"uninstall_app_list\":\"\""));
    }

    @Test
    public void aBidKeepsItsClickAreaAndResponseTrackersThroughAParcel() throws Exception {
        // The JSON holds alliance_resp_url and a nested extinfo.clickarea, the two fields the
        // parcel round trip checks.
        SspEntity.BidsBean bid = JsonUtils.parseBidsBean(new JSONObject(
                "{\"impid\":\"1\",\"alliance_resp_url\":[\"http://t/resp\"],\"extinfo\":{\"clickarea\":{\"clickw\":\"50\"}}}"));
        Parcel parcel = Parcel.obtain();
        bid.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start.
        parcel.setDataPosition(0);
        SspEntity.BidsBean copy = SspEntity.BidsBean.CREATOR.createFromParcel(parcel);
        assertEquals(Collections.singletonList("http://t/resp"), copy.getAlliance_resp_url());
        assertEquals("50", copy.getExtinfo().getClickarea().getClickw());
    }

    @Test
    public void aFailedDownloadIsRetriedFromItsNotificationAndItsInstallTracked() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        Application app = RuntimeEnvironment.getApplication();
        SspEntity.BidsBean bid = AdRequester.requestEntity("download").getBids().get(0);
        // The first download of the apk gets a 500, which is what makes the notification show its
        // failure text.
        server.enqueue("/files/app.apk", 500, "{}");
        AdManager2.getInstance().download(app, bid.getNativeX().getLink().getUrl(), "Stand-in ad", bid);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        SspTestSupport.await(() -> notifications.size() == 1 && "下载失败，点击重试".equals(text(notifications)));
        // the tap sends NOTIFY_CLICK_RETRY_KEY to SspPackageReceiver, which downloads again (Robolectric hands an
        // explicit broadcast to every registered receiver of that class, the package one too, so it may come twice)
        notifications.getAllNotifications().get(0).contentIntent.send();
        SspTestSupport.await(() -> server.hits("/files/app.apk").size() > 1 && "下载完成，点击安装".equals(text(notifications)));
        // the downloaded app's install fires its bid's install tracker with the times filled in
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.adapp")));
        SspTestSupport.await(() -> server.hits("/track/install_finish").size() == 1);
        // ts, st and et are filled with digits while the click-id macro stays as it is.
        assertTrue(server.hits("/track/install_finish").get(0).matches(".*\\?ts=\\d+&st=\\d+&et=\\d+&ck=__CLICK_ID__"));
    }

    private static String text(ShadowNotificationManager notifications) {
        // String.valueOf turns a missing text into the string "null", so the comparisons fail
        // instead of throwing.
        return String.valueOf(notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
