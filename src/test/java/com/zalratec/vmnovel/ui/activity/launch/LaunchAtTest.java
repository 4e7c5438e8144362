/*
 * Launches LaunchAt against a local test server whose ad configuration each test picks with
 * AppBackend.nextAdConfig, then follows one splash path to the screen started next. The main
 * looper clock is moved with idle, while a real one-second timer thread drives the plain
 * countdown. Tests therefore mix real-time waits (await, sleep) with virtual time, and an
 * assertNull before each threshold paired with an assertEquals after it bounds when the jump
 * happens. next skips intents that have no component, and tearDown cancels the activity's timer
 * before stopping the server.
 */
package com.zalratec.vmnovel.ui.activity.launch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.gg.ssp.SspTestSupport;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.StoragePaths;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.ui.activity.baseReadMode.TxtMainActivity;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsAt;
import com.zalratec.vmnovel.utils.manager.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import standin.AppBackend;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * LaunchAt from the launcher intent against the stand-in server, through each splash path onto the
 * next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchAtTest {
    private StandInServer server;
    /**
     * Kept so that adClickHoldsTheJumpUntilResume can pause and resume the activity.
     */
    private ActivityController<LaunchAt> controller;
    private LaunchAt launch;

    @Before
    public void setUp() throws Exception {
        server = LaunchSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        if (launch != null) {
            // Cancelled because the timer runs on its own thread, outside the looper the test
            // controls; skipped when no launch happened.
            launch.getTimer().cancel();
        }
        SspTestSupport.stop(server);
    }

    private void launch(Intent intent) throws Exception {
        controller = LaunchSupport.launch(intent);
        launch = controller.get();
    }

    /** The next screen started, past Android's permission request (an intent without a component). */
    private String next() {
        Intent intent;
        do {
            intent = shadowOf(launch).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private <T extends View> T view(int id) {
        return launch.findViewById(id);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    /** Waits (real time, bounded) for the 1 s timer thread to start the plain countdown. */
    private void awaitTimerCountdown() throws InterruptedException {
        SspTestSupport.await(() -> view(R.id.ll_skip).getVisibility() == View.VISIBLE);
        // Gives the timer thread a moment past the tick that showed ll_skip before virtual time is
        // moved.
        Thread.sleep(50);
    }

    /** The API splash image shown with its countdown and skip control. */
    private ImageView awaitApiImage() {
        ImageView ad = view(R.id.iv_ad);
        SspTestSupport.await(() -> ad.getDrawable() != null && view(R.id.tv_skip).isShown());
        return ad;
    }

    @Test
    public void preloadsStoredAndNoAdCountsDownOntoHome() throws Exception {
        AppBackend.nextAdConfig(server, "none");
        launch(LaunchSupport.launcherIntent());
        SharedPreferences sp = prefs();
        // Waits for the preload to finish: both cache flags on XsApp, the hot searches, and the
        // download version v1.
        SspTestSupport.await(() -> XsApp.getInstance().getShuChengCacheReady() && XsApp.getInstance().getClassifyCacheReady()
                && sp.contains("search_hots") && "v1".equals(sp.getString("ADS_DOWNLOAD_VERSION", "")));
        // The stored text is the failure message, so a failed check prints what was cached.
        assertTrue(sp.getString("shucheng_cache_1", ""), sp.getString("shucheng_cache_1", "").contains("\"book_id\":101"));
        // The request's sex=0 and type=2 appear in the key classify_cache_0_2 checked next.
        assertTrue(server.hits("/api/book/classify").get(0), server.hits("/api/book/classify").get(0).contains("type=2&sex=0"));
        assertTrue(sp.getString("classify_cache_0_2", "").contains("\"book_id\":201"));
        assertTrue(sp.getString("search_hots", "").contains("斗罗"));
        assertEquals("1", sp.getString("app_interface_type", ""));
        assertEquals(2, sp.getInt("app_pay_type", 0));
        // The downloaded ads.zip is checked by its size, 512 bytes.
        assertEquals(512, new File(StoragePaths.adsZipPath, "ads.zip").length());
        assertEquals(1, sp.getInt("cate_sex", 0));

        awaitTimerCountdown();
        // With no ad, tv_skip stays gone.
        assertEquals(View.GONE, view(R.id.tv_skip).getVisibility());
        // The jump to HomeAt comes between 1400 and 1600 ms of looper time after the countdown
        // shows.
        idle(1400);
        assertNull(next());
        idle(200);
        assertEquals(HomeAt.class.getName(), next());
        assertTrue(launch.isFinishing());
        ProgressBar bar = view(R.id.progress_view);
        // A countdown that runs out leaves the bar full.
        assertEquals(bar.getMax(), bar.getProgress());
    }

    @Test
    public void aiquxsWithoutAPreferenceCountsDownOntoUserPrefs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the APP_ID meta-data to aiquxs before launch, which sends this launch to
        // UserPrefsAt.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("APP_ID", "aiquxs");
        AppBackend.nextAdConfig(server, "none");
        launch(LaunchSupport.launcherIntent());
        awaitTimerCountdown();
        idle(1600);
        assertEquals(UserPrefsAt.class.getName(), next());
        // No cate_sex is stored here, while the default launch stores 1.
        assertFalse(prefs().contains("cate_sex"));
    }

    @Test
    public void sdkSplashShownAndDismissedOntoHome() throws Exception {
        launch(LaunchSupport.launcherIntent());
        ViewGroup container = view(R.id.splash_container);
        SspTestSupport.await(() -> container.getChildCount() > 0
                && ((ImageView) container.findViewById(com.gg.ssp.R.id.view_ssp_splash_imgview)).getDrawable() != null);
        assertFalse(server.hits("/api/ad/init").isEmpty());
        // The launch asked for a permission.
        assertNotNull(shadowOf(launch).getLastRequestedPermission());
        // Waits for at least two reports to /api/ad/back.
        SspTestSupport.await(() -> server.hits("/api/ad/back").size() >= 2);
        // The SDK splash holds between 5000 and 6500 ms of looper time before the jump.
        idle(5000);
        assertNull(next());
        idle(1500);
        assertEquals(HomeAt.class.getName(), next());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void sdkSplashErrorGoesHome() throws Exception {
        AppBackend.nextAdConfig(server, "sdkError");
        launch(LaunchSupport.launcherIntent());
        // With sdkError the activity finishes by itself, so only finishing is awaited, and the
        // splash container stays empty.
        SspTestSupport.await(launch::isFinishing);
        assertEquals(HomeAt.class.getName(), next());
        assertEquals(0, ((ViewGroup) view(R.id.splash_container)).getChildCount());
    }

    @Test
    public void apiSplashImageShownForFiveSeconds() throws Exception {
        AppBackend.nextAdConfig(server, "api");
        launch(LaunchSupport.launcherIntent());
        ImageView ad = awaitApiImage();
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The ad request names the tag api-splash.
        assertTrue(server.hits("/api/ad/get").toString().contains("tag_id=api-splash"));
        // The two read ads are loaded as well as the splash.
        SspTestSupport.await(() -> AdManager.INSTANCE.getApiReadAd() != null && AdManager.INSTANCE.getApiReadEndAd() != null);
        // At 4900 ms the image is still up; by 5100 ms the jump has happened.
        idle(4900);
        assertNull(next());
        idle(200);
        assertEquals(HomeAt.class.getName(), next());
    }

    @Test
    public void aRepeatLaunchKeepsTheApiSplashImageForItsFiveSeconds() throws Exception {
        prefs().edit().putBoolean("REQUESTRUNTIMEPERMISSIONS", true).commit();
        AppBackend.nextAdConfig(server, "api");
        launch(LaunchSupport.launcherIntent());
        awaitApiImage();
        Thread.sleep(1100); // a tick of the 1 s timer, which counts down only when there is no ad
        idle(4900);
        assertNull(next());
        idle(200);
        assertEquals(HomeAt.class.getName(), next());
        // Only one screen was started, so the timer tick did not add a second jump.
        assertNull(next());
    }

    @Test
    public void apiSplashWithoutAdFallsBackToCountdown() throws Exception {
        AppBackend.nextAdConfig(server, "apiNoFill");
        launch(LaunchSupport.launcherIntent());
        SspTestSupport.await(() -> view(R.id.ll_skip).isShown());
        // The image stays gone when the API returns no ad.
        assertEquals(View.GONE, view(R.id.iv_ad).getVisibility());
        idle(1400);
        assertNull(next());
        idle(200);
        assertEquals(HomeAt.class.getName(), next());
    }

    @Test
    public void adClickHoldsTheJumpUntilResume() throws Exception {
        AppBackend.nextAdConfig(server, "api");
        launch(LaunchSupport.launcherIntent());
        awaitApiImage().performClick();
        // String.valueOf turns a missing body into "null", so the check cannot throw before the
        // click report arrives.
        SspTestSupport.await(() -> String.valueOf(server.lastBody("/api/ad/back")).contains("type=1"));
        // 8000 ms is past the five-second splash, yet there is no jump while the ad click is
        // pending.
        idle(8000);
        assertNull(next());
        assertFalse(launch.isFinishing());
        // Pausing and resuming releases the held jump at once.
        controller.pause().resume();
        assertEquals(HomeAt.class.getName(), next());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void skipEndsTheCountdownWithTheBarWhereItWas() throws Exception {
        AppBackend.nextAdConfig(server, "api");
        launch(LaunchSupport.launcherIntent());
        awaitApiImage();
        // One of the five seconds passes before skip, so the bar stays at a fifth of its max,
        // within 1; with a max of 100 that is about 20.
        idle(1000);
        view(R.id.tv_skip).performClick();
        idle(32);
        assertEquals(HomeAt.class.getName(), next());
        ProgressBar bar = view(R.id.progress_view);
        assertEquals(bar.getMax() / 5, bar.getProgress(), 1);
    }

    @Test
    public void interfaceTypeZeroOpensTheTextReader() throws Exception {
        // A queued answer for /api/app/config sets app_interface_type to 0 for this launch, where
        // the default answer stores 1.
        server.enqueue("/api/app/config", 200, "{\"code\":200,\"result\":{\"app_interface_type\":\"0\"}}");
        AppBackend.nextAdConfig(server, "none");
        launch(LaunchSupport.launcherIntent());
        awaitTimerCountdown();
        idle(1600);
        assertEquals(TxtMainActivity.class.getName(), next());
    }

    @Test
    public void backToForegroundOnlyFinishes() throws Exception {
        AppBackend.nextAdConfig(server, "none");
        // An intent carrying the push extra backToForeground, in place of the launcher intent.
        launch(new Intent(RuntimeEnvironment.getApplication(), LaunchAt.class)
                .putExtra(LaunchAt.Companion.getPUSH_EXTRAS_KEY(), "backToForeground"));
        awaitTimerCountdown();
        idle(1600);
        // The countdown ends with the activity finishing and no next screen.
        assertTrue(launch.isFinishing());
        assertNull(next());
    }
}
