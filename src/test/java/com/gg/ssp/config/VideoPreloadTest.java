/*
 * Exercises VideoCacheManager's preload slot against the server started by SspTestSupport.initSdk.
 * A preload stores the ad and downloads its video. getPreloadEntity then returns null when the
 * cached video is cut short, when the video cache is turned off, or when the validity has run out.
 * A second test checks that play records are kept per creative id. Each test starts the SDK itself
 * and stores the server in the field so tearDown can stop it.
 */
package com.gg.ssp.config;

import com.gg.ssp.SspGG;
import com.gg.ssp.SspTestSupport;
import com.gg.ssp.ggs.entity.SspConfigurationBuilder;
import com.gg.ssp.ggs.entity.SspEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The video preload (saved, found, expired, deleted) and play records. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreloadTest {
    /**
     * Preload slot key the manager is queried with; SspAdScreenTest reads the same literal key.
     */
    private static final String KEY = "VIDEL_CACHE_FULL_KEY";
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    @Test
    public void preloadIsSavedWithItsVideoFoundAndDeletedOnceExpired() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        VideoCacheManager manager = VideoCacheManager.getInstance();
        manager.preloadVideo("full_video", KEY, false);
        // The preload completes after preloadVideo returns, so the test polls until the slot is
        // filled before reading it.
        SspTestSupport.await(() -> manager.getPreloadEntity(KEY, false) != null);
        SspEntity entity = manager.getPreloadEntity(KEY, false);
        assertEquals("cr-full", entity.getBids().get(0).getCrid());
        File video = new File(manager.getVideoCachePath(server.url("/files/video.mp4")));
        assertEquals(8192, video.length());
        // With true as the second argument, the same key finds nothing in this state.
        assertNull(manager.getPreloadEntity(KEY, true));

        // a partly downloaded video is not served; preloading again fetches it from the saved ad, without a new request
        new RandomAccessFile(video, "rw").setLength(100);
        // Shrinking the cached file from 8192 to 100 bytes leaves an incomplete copy, so the
        // lookup returns null.
        assertNull(manager.getPreloadEntity(KEY, false));
        manager.preloadVideo("full_video", KEY, false);
        SspTestSupport.await(() -> manager.getPreloadEntity(KEY, false) != null);
        // Two video downloads but one ad request: the refill reused the saved ad and fetched only
        // the video again.
        assertEquals(2, server.hits("/files/video.mp4").size());
        assertEquals(1, server.hits("/api/ad/v3/get").size());

        // Turning the video cache off makes the lookup return null even though the slot was just
        // refilled.
        SspGG.setSspConfiguration(new SspConfigurationBuilder().setVideoCache(false).build());
        assertNull(manager.getPreloadEntity(KEY, false));
        SspGG.setSspConfiguration(new SspConfigurationBuilder().build());
        // With a negative validity, the saved preload counts as expired, and both getPreloadEntity
        // and findVideoPreload return null.
        SspGG.getSspConfiguration().preloadVideoCacheValidity = -1;
        assertNull(manager.getPreloadEntity(KEY, false));
        assertNull(manager.findVideoPreload(KEY, false));
    }

    @Test
    public void playRecordsAreKeptByCreative() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        VideoCacheManager manager = VideoCacheManager.getInstance();
        assertFalse(manager.hasVideoRecord("cr-full"));
        manager.saveVideoRecord("cr-full");
        assertTrue(manager.hasVideoRecord("cr-full"));
        assertFalse(manager.hasVideoRecord("cr-reward"));
    }
}
