/*
 * Runs the reward and full video formats end to end. Each load makes the SDK ask the host activity
 * to start a full-screen activity, and the screen helper builds it with Robolectric from that
 * recorded intent. The shared Calls recorder from SspHost collects listener callbacks by name so
 * their order can be asserted, and SspHost.videoPlays sets how long played videos last. The three
 * tests cover three endings: a reward video playing to its reward, a full video muted and skipped
 * and then served again from the refilled preload slot, and an unplayable video ending the
 * landscape screen with onError.
 */
package com.gg.ssp.ggs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gg.ssp.R;
import com.gg.ssp.SspHost;
import com.gg.ssp.SspTestSupport;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.ggs.listener.OnSspFullVideoListener;
import com.gg.ssp.ggs.listener.OnSspRewardVideoListener;
import com.gg.ssp.ggs.view.SspFullVideo;
import com.gg.ssp.ggs.view.SspRewardVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Arrays;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reward video and full video through the full-screen ad screen, and the preload cache. */
@RunWith(RobolectricTestRunner.class)
public class SspAdScreenTest {
    private StandInServer server;
    private Activity host;
    /**
     * JUnit creates a new test instance for each test, so recorded names never carry over between
     * tests.
     */
    private final SspHost.Calls calls = new SspHost.Calls();

    @Before
    public void setUp() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        host = SspHost.activity();
    }

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    /** The screen the SDK asked the host to start, started as Android would. */
    private SspPortraitActivity screen(Class<? extends SspPortraitActivity> type) {
        // Waits for the start request and checks that it targets the expected class. It then runs
        // the activity through create, start and resume with that same intent so the SDK's extras
        // reach it.
        SspTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void rewardVideoIsClickedPlaysToItsRewardAndCloses() {
        // A 3000 ms video, which the 3500 ms idle below plays to its end.
        SspHost.videoPlays(3000);
        new SspRewardVideo().load(host, "reward_video", calls.as(OnSspRewardVideoListener.class));
        SspPortraitActivity screen = screen(SspPortraitActivity.class);
        View close = screen.findViewById(R.id.ssp_ad_screen_close);
        // The close button stays hidden until the video completes.
        assertEquals(View.GONE, close.getVisibility());
        SspHost.tap(screen.findViewById(R.id.ssp_ad_screen_videoview));
        SspHost.idle(3500);
        // The tap is reported before completion, and completion reports onComplete and then
        // onReward.
        assertEquals(Arrays.asList("onClicked", "onComplete", "onReward"), calls.names);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(calls.has("onClose") && screen.isFinishing());
        SspTestSupport.await(() -> !server.hits("/track/video_over_play").isEmpty()
                && !server.hits("/track/video_close").isEmpty() && !server.hits("/track/click").isEmpty());
    }

    @Test
    public void fullVideoStartsMutesSkipsAndIsServedFromThePreloadNextTime() {
        // A 15000 ms video is still playing when close is pressed, which is reported as onSkip
        // followed by onClose.
        SspHost.videoPlays(15000);
        SspFullVideo full = new SspFullVideo();
        OnSspFullVideoListener listener = calls.as(OnSspFullVideoListener.class);
        full.load(host, "full_video", listener);
        SspPortraitActivity screen = screen(SspPortraitActivity.class);
        SspTestSupport.await(() -> calls.has("onStart"));
        screen.findViewById(R.id.ssp_ad_screen_mute).performClick();
        screen.findViewById(R.id.ssp_ad_screen_close).performClick();
        assertEquals(Arrays.asList("onStart", "onSkip", "onClose"), calls.names);
        SspTestSupport.await(() -> !server.hits("/track/video_mute").isEmpty() && !server.hits("/track/skip").isEmpty());

        // closing refilled the preload slot; the next load takes it without asking the server
        SspTestSupport.await(() -> VideoCacheManager.getInstance().getPreloadEntity("VIDEL_CACHE_FULL_KEY", false) != null);
        // Ad request count once the slot is refilled; loading from the slot must leave it
        // unchanged.
        int requests = server.hits("/api/ad/v3/get").size();
        full.load(host, "full_video", listener);
        screen = screen(SspPortraitActivity.class);
        assertEquals(requests, server.hits("/api/ad/v3/get").size());
        // Taking the preloaded ad empties the slot, and leaving the screen with back makes it fill
        // again.
        assertNull(VideoCacheManager.getInstance().getPreloadEntity("VIDEL_CACHE_FULL_KEY", false));
        screen.onBackPressed();
        SspTestSupport.await(() -> VideoCacheManager.getInstance().getPreloadEntity("VIDEL_CACHE_FULL_KEY", false) != null);
    }

    @Test
    public void aVideoThePlayerCannotOpenEndsTheLandscapeScreenWithOnError() {
        String video = server.url("/files/video.mp4");
        // ShadowMediaPlayer throws this IOException when a player is given the video url, so
        // playback cannot start.
        ShadowMediaPlayer.addException(DataSource.toDataSource(video), new IOException("unplayable"));
        // The trailing true selects the landscape screen, as the expected activity class below
        // shows.
        new SspFullVideo().load(host, "full_video_land", calls.as(OnSspFullVideoListener.class), true);
        SspPortraitActivity screen = screen(SspLandscapeActivity.class);
        SspTestSupport.await(() -> calls.has("onError"));
        assertTrue(screen.isFinishing());
    }
}
