/*
 * Checks SspGG.init against the test server: the init call, the hosts and video timeout it stores
 * in PreferenceStore, a second init call when the server answers a non-zero result, and
 * AdRequester's signed request with the right secret and a wrong one. Each test starts the SDK
 * with initSdk. tearDown drains its background work before stopping the server.
 */
package com.gg.ssp.config;

import com.gg.ssp.SspGG;
import com.gg.ssp.SspTestSupport;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.download.AdRequester;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Init and remote config, and the signed ad request. */
@RunWith(RobolectricTestRunner.class)
public class SspInitTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    @Test
    public void initFetchesConfigStoresHostsAndReportsDau() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        // The test waits for the init request's hit before reading the stored values, since those
        // come from its answer.
        SspTestSupport.await(() -> server.hits("/api/ad/init").size() == 1);
        PreferenceStore prefs = PreferenceStore.getInstance();
        assertEquals(server.url("/api/ad/v3/get"), prefs.getString("SP_SDK_HOST_KEY", null));
        assertEquals(server.url("/api/ad/report/app"), prefs.getString("SP_UPLOAD_INSTALL_HOST_KEY", null));
        assertEquals(5000, prefs.getInt("SP_VIDEO_TIMEOUT_BUFFER_KEY", 0));
        assertEquals(server.url("/api/ad/v3/get"), SspConfigManager.getSspHost());
        assertTrue(server.lastBody("/api/ad/init").contains("\"appId\":\"ssp-demo-app\""));
        SspGG.setDebugMode(true);
        assertTrue(SspConfigManager.isDebugMode());
    }

    @Test
    public void dauIsSentOnceMoreWhenTheServerAnswersNonZero() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        // The queued non-zero result makes the SDK call /api/ad/init again, so two hits are
        // awaited.
        server.enqueue("/api/ad/init", 200, "{\"result\":5}");
        SspTestSupport.await(() -> server.hits("/api/ad/init").size() == 2);
    }

    @Test
    public void signedAdRequestIsParsedIntoBids() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        SspEntity entity = AdRequester.requestEntity("banner");
        assertEquals(0, entity.getCode());
        assertFalse(entity.getBids().isEmpty());
        assertEquals("cr-banner", entity.getBids().get(0).getCrid());
    }

    @Test
    public void badSignatureGivesTheMappedMessage() throws Exception {
        // The server rejects the signature made with this secret; its code 8 comes back with the
        // mapped message checked below.
        server = SspTestSupport.initSdk("wrong-secret");
        SspEntity entity = AdRequester.requestEntity("banner");
        assertEquals(8, entity.getCode());
        assertEquals("签名（sig值）错误", entity.getMessage());
    }
}
