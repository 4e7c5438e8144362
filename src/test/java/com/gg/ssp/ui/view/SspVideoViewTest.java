/*
 * Drives SspVideoView over Robolectric's shadow media player against a local test server, checking
 * the query each tracker request carries and the order of the callbacks. setUp starts the SDK on
 * that server and makes hosted videos play for 4000 ms. It records each shadow player as it is
 * created and fetches the splash_video bid and its video URL. videoView then attaches a view for
 * that bid whose callback appends each event name to events. Tests move the main looper clock with
 * SspHost.idle and read the first hit on a tracker path through hit, which waits for it.
 */
package com.gg.ssp.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.gg.ssp.SspHost;
import com.gg.ssp.SspTestSupport;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.listener.SspSimpleCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The video ad view: playback events as tracker URLs with their macros filled, pause and resume, mute. */
@RunWith(RobolectricTestRunner.class)
public class SspVideoViewTest {
    private StandInServer server;
    private FrameLayout container;
    private SspEntity.BidsBean bid;
    private String videoUrl;
    /**
     * Filled by the create listener in setUp, so players.get(0) is the first MediaPlayer the view
     * creates.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Names appended by the callback in videoView, in the order the view fires them.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        Activity host = SspHost.activity();
        container = SspHost.container(host);
        SspHost.videoPlays(4000);
        // Registered before any view exists so that the very first player is captured.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        bid = AdRequester.requestEntity("splash_video").getBids().get(0);
        videoUrl = VideoCacheManager.getVideoBean(bid.getNativeX().getAssets()).getUrl();
    }

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    private SspVideoView videoView() {
        SspVideoView view = new SspVideoView(container.getContext());
        container.addView(view);
        view.setBid(bid, false, false);
        view.setSspSimpleCallback(new SspSimpleCallback() {
            @Override
            public void onVideoStart() {
                events.add("start");
            }

            @Override
            public void onVideoPause() {
                events.add("pause");
            }

            @Override
            public void onVideoVolumeMute() {
                events.add("mute");
            }

            @Override
            public void onVideoComplete() {
                events.add("complete");
            }
        });
        return view;
    }

    /** The query of the first tracker hit for the event. */
    private String hit(String event) {
        // Tracker requests reach the server asynchronously, so this waits before reading; only the
        // first hit is returned, so repeats of an event go unchecked.
        SspTestSupport.await(() -> !server.hits("/track/" + event).isEmpty());
        String url = server.hits("/track/" + event).get(0);
        // Everything after the first '?' is the query; for a URL without '?' indexOf gives -1 and
        // the whole URL comes back.
        return url.substring(url.indexOf('?') + 1);
    }

    @Test
    public void playbackPauseResumeMuteAndCompletionAreTrackedWithTheirMacros() {
        SspVideoView view = videoView();
        view.play(videoUrl, 0);
        // idle(0) runs what is already queued on the main looper without moving the clock, which
        // is enough for playback to start.
        SspHost.idle(0);
        assertEquals("vt=15&sc=1&bh=1&s=0&b=0&e=0&t=1&ff=1&lf=0", hit("video_start_auto"));
        // The impression is only waited for, not inspected.
        SspTestSupport.await(() -> !server.hits("/track/imp").isEmpty());

        // Two seconds of play pass before the pause; the pause query then carries e=2, where the
        // start carried e=0.
        SspHost.idle(2000);
        view.pauseIfVisible();
        assertTrue(view.isPaused() && !view.isPlayingNow());
        assertEquals("vt=4&b=0&e=2&t=1&ff=1&lf=0", hit("video_pause"));
        // Three seconds pass while paused; the completion query later still carries e=4, not a
        // value that counts these seconds.
        SspHost.idle(3000);
        view.resumeIfVisible();
        assertTrue(view.isPlayingNow());

        // Passing false mutes: the player's left volume drops to 0 and the mute tracker fires.
        view.setVolume(false);
        assertEquals(0f, players.get(0).getLeftVolume(), 0f);
        // st is matched as any 13 digits, a millisecond timestamp that differs from run to run.
        assertTrue(hit("video_mute").matches("st=\\d{13}&b=2&e=0&t=2"));
        // 2000 ms played before the pause plus 2500 ms after resume passes the 4000 ms length, so
        // playback completes.
        SspHost.idle(2500);
        assertTrue(view.isCompleted());
        assertEquals("vt=4&b=2&e=4&t=2&ff=0&lf=1", hit("video_over_play"));
        // Only the four overridden callbacks append, so the resume leaves no entry.
        assertEquals("[start, pause, mute, complete]", events.toString());
    }

    @Test
    public void playbackOptionsStartAtOnceAndMuted() {
        SspVideoView view = videoView();
        view.init();
        // Set after init; with both options true, playback is running after idle(0) and the player
        // starts at volume 0, and the start query matches the first test's.
        view.setPlaybackOptions(true, true);
        view.play(videoUrl, 0);
        SspHost.idle(0);
        assertTrue(view.isPlayingNow());
        assertEquals(0f, players.get(0).getLeftVolume(), 0f);
        assertEquals("vt=15&sc=1&bh=1&s=0&b=0&e=0&t=1&ff=1&lf=0", hit("video_start_auto"));
    }

    @Test
    public void aSecondPlayShowsThePlayButtonForTheNewVideo() {
        SspVideoView view = videoView();
        view.init();
        view.play(videoUrl, 0);
        // The play button is taken as the view's last child.
        View button = view.getChildAt(view.getChildCount() - 1);
        button.performClick();
        // Appending a query gives a URL whose data source differs from the first.
        String next = videoUrl + "?next";
        view.play(next, 0);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The second click loads the new URL into the first player rather than a new one.
        assertEquals(DataSource.toDataSource(next), players.get(0).getDataSource());
    }
}
