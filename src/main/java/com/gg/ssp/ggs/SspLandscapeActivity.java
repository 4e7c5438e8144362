/*
 * Reuses the portrait ad screen as a subclass: its two openers pass their own class to open, so
 * the same logic runs under this screen's orientation.
 */
package com.gg.ssp.ggs;

import android.app.Activity;

import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.listener.SspSimpleCallback;

/**
 * The full-screen video ad screen in landscape; the manifest sets its orientation.
 */
public class SspLandscapeActivity extends SspPortraitActivity {

    public static void openFullAd(Activity activity, SspSimpleCallback callback, SspEntity.BidsBean bid) {
        open(activity, SspLandscapeActivity.class, callback, bid, false);
    }

    /**
     * Passing true keeps the close control hidden until the video completes.
     */
    public static void openRewardAd(Activity activity, SspSimpleCallback callback, SspEntity.BidsBean bid) {
        open(activity, SspLandscapeActivity.class, callback, bid, true);
    }
}
