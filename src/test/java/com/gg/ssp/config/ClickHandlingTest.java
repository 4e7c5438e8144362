/*
 * Drives VideoCacheManager.handleClick over the test server's "landings" bids and checks, for each
 * bid, the activity it starts or the URL it fetches, plus the click tracker it reports. Each test
 * inits the SDK through SspTestSupport.initSdk, which also clears the SDK's singletons. tearDown
 * lets background work settle before stopping the server, so hits from one test don't reach the
 * next. The second test installs the store package and a browser resolver to steer which branch
 * handleClick takes.
 */
package com.gg.ssp.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.gg.ssp.SspTestSupport;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.ggs.entity.SspEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** handleClick for each landing type, and the click-tracker macros. */
@RunWith(RobolectricTestRunner.class)
public class ClickHandlingTest {
    /**
     * Set by each test; tearDown passes it to SspTestSupport.stop without a null check, so every
     * test here must start a server first.
     */
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        SspTestSupport.stop(server);
    }

    @Test
    public void eachLandingTypeDoesItsActionAndReportsTheClick() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        String page = server.url("/landing/page.html");
        // per bid of "landings" (types 0, 1, 2, 4, 5, 6, 21): the activity data started, or the path the server was asked for
        String[] effects = {"intent " + page, page, server.url("/files/app.apk"),
                "intent market://details?id=com.example.adapp", "intent adapp://open?from=ssp", "intent " + page,
                server.url("/api/ad/redirect?crid=cr-redirect")};
        // The effects array is indexed by bid position, so the server must return these seven bids
        // in this order; an eighth bid would index past the array.
        List<SspEntity.BidsBean> bids = AdRequester.requestEntity("landings").getBids();
        for (int i = 0; i < bids.size(); i++) {
            // The six strings are the width, the height and the down and up coordinates; the
            // tracker check below expects them as w, h, dx, dy, ux and uy.
            VideoCacheManager.getInstance().handleClick(activity, bids.get(i), "720", "1280", "10", "20", "11", "21");
            String effect = effects[i];
            if (effect.startsWith("intent ")) {
                // getNextStartedActivity removes the intent it returns, so each intent landing
                // must start exactly one activity or the next bid reads the wrong one.
                Intent started = shadow.getNextStartedActivity();
                assertEquals(effect.substring(7), started.getDataString());
            } else {
                // Cuts the server's base URL off to leave the path with its query; the hit lookup
                // is keyed on the part before the query.
                String path = effect.substring(server.url("").length());
                SspTestSupport.await(() -> server.hits(path.split("\\?")[0]).contains("GET " + path));
            }
            int clicks = i + 1;
            SspTestSupport.await(() -> server.hits("/track/click").size() == clicks);
        }
        // the deep link opened, so the installed check is reported; the redirect's target is downloaded
        SspTestSupport.await(() -> server.hits("/track/dp_check_installed").size() == 1
                && server.hits("/files/app.apk").size() == 2);
        for (String hit : server.hits("/track/click")) {
            // The backreference \1 requires ts, st and et to carry the same number, while the
            // origin and click-id macros stay unreplaced.
            assertTrue(hit, hit.matches("GET /track/click\\?ts=(\\d+)&st=\\1&et=\\1&w=720&h=1280&dx=10&dy=20&ux=11&uy=21"
                    + "&odx=__ORIGIN_DOWN_X__&ody=__ORIGIN_DOWN_Y__&oux=__ORIGIN_UP_X__&ouy=__ORIGIN_UP_Y__&ck=__CLICK_ID__"));
        }
    }

    @Test
    public void storeLinkGoesToTheStoreAppAndAMissingDeepLinkToItsBackup() throws Exception {
        server = SspTestSupport.initSdk(SspTestSupport.APP_SECRET);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SspEntity.BidsBean> bids = AdRequester.requestEntity("landings").getBids();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);
        // Index 3 is the bid whose landing is the market URL; with the store package installed,
        // the intent is aimed at that package.
        VideoCacheManager.getInstance().handleClick(activity, bids.get(3), "1", "1", "1", "1", "1", "1");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", market.getPackage());
        assertEquals("market://details?id=com.example.adapp", market.getDataString());

        // no app takes the deep link: its backup page opens in the browser and the uninstalled check is reported
        String page = server.url("/landing/page.html");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // With checkActivities on, starting an intent that no activity resolves fails, so the deep
        // link of bid 4 finds no app while the page the browser resolver covers still opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        VideoCacheManager.getInstance().handleClick(activity, bids.get(4), "1", "1", "1", "1", "1", "1");
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
        SspTestSupport.await(() -> server.hits("/track/dp_check_uninstall").size() == 1);
        assertTrue(server.hits("/track/dp_check_installed").isEmpty());
    }

}
