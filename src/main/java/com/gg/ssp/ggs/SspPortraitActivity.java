/*
 * The opener's callback goes onto the VideoCacheManager singleton, not the Intent, so open must
 * run before the screen starts, and a later open replaces the callback for any screen still
 * showing. onCreate reads the bid and reward flag back from the Intent, wires the controls and
 * starts playback. Video events come back through videoCallback, taps on the video come through
 * SkipTouchListener into click, and the close path runs through onClick.
 */
package com.gg.ssp.ggs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.ssp.R;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.listener.SspSimpleCallback;
import com.gg.ssp.ui.view.SspVideoView;
import com.gg.ssp.ui.widget.skip.SkipClickHandler;
import com.gg.ssp.ui.widget.skip.SkipTouchListener;
import com.gg.ssp.ui.widget.status.StatusColor;

/**
 * The full-screen video ad screen. It plays the bid's video over the whole screen with a mute
 * control and a close control: for full ads a skip control shown from the start, for reward ads a
 * close control shown once the video completes. Its events reach the opener's callback through
 * VideoCacheManager's dispatchVideoEvent codes.
 */
public class SspPortraitActivity extends Activity implements View.OnClickListener, SkipClickHandler {
    /**
     * Keys shared by open and onCreate; onCreate reads the bid with getParcelableExtra, so the bid
     * must travel as a Parcelable.
     */
    private static final String EXTRA_BID = "ssp_bid";
    private static final String EXTRA_REWARD = "ssp_reward";

    private SspEntity.BidsBean bid;
    /**
     * For reward ads this keeps the close control hidden until completion and lets onVideoReward
     * dispatch 4.
     */
    private boolean reward;
    /**
     * Starts false on each creation, so the first mute tap sets it true and calls
     * setVolume(false).
     */
    private boolean muted;
    private SspVideoView videoView;
    private TextView closeView;
    private ImageView muteView;

    public static void openFullAd(Activity activity, SspSimpleCallback callback, SspEntity.BidsBean bid) {
        open(activity, SspPortraitActivity.class, callback, bid, false);
    }

    public static void openRewardAd(Activity activity, SspSimpleCallback callback, SspEntity.BidsBean bid) {
        open(activity, SspPortraitActivity.class, callback, bid, true);
    }

    /**
     * The callback is stored before startActivity so it is in place when the new screen dispatches
     * its first event.
     */
    static void open(Activity activity, Class<? extends SspPortraitActivity> screen, SspSimpleCallback callback,
                     SspEntity.BidsBean bid, boolean reward) {
        VideoCacheManager.getInstance().setCallback(callback);
        Intent intent = new Intent(activity, screen);
        intent.putExtra(EXTRA_BID, bid);
        intent.putExtra(EXTRA_REWARD, reward);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StatusColor.statusColor != 0) {
            getWindow().setStatusBarColor(StatusColor.statusColor);
        }
        setContentView(R.layout.ssp_activity_video_layout);
        // open always puts a bid under this key; the lines below use it without a null check, so
        // any other way of starting this screen must supply one too.
        bid = getIntent().getParcelableExtra(EXTRA_BID);
        reward = getIntent().getBooleanExtra(EXTRA_REWARD, false);
        videoView = findViewById(R.id.ssp_ad_screen_videoview);
        closeView = findViewById(R.id.ssp_ad_screen_close);
        muteView = findViewById(R.id.ssp_ad_screen_mute);
        // Full ads show the skip text from the start; reward ads keep the control gone until
        // onVideoComplete shows it with the close text.
        closeView.setText(reward ? R.string.ssp_close_txt : R.string.ssp_skip_bt_txt);
        closeView.setVisibility(reward ? View.GONE : View.VISIBLE);
        closeView.setOnClickListener(this);
        muteView.setOnClickListener(this);
        // The touch listener consumes every touch on the video, so taps on it arrive only as click
        // calls carrying the tap geometry.
        videoView.setOnTouchListener(new SkipTouchListener(this));
        videoView.setSspSimpleCallback(videoCallback);
        videoView.setBid(bid, false, false);
        SspEntity.BidsBean.NativeBean nativeBean = bid.getNativeX();
        SspEntity.BidsBean.NativeBean.AssetsBean.VideoBean video = VideoCacheManager.getVideoBean(nativeBean.getAssets());
        // With no video asset the screen dispatches 2 with code 0 and finishes before anything
        // plays; the return keeps play from running on a finishing screen.
        if (video == null) {
            VideoCacheManager.getInstance().dispatchVideoEvent(2, 0, "no video");
            finish();
            return;
        }
        videoView.setImageUrl(VideoCacheManager.getAssetImageUrl(nativeBean.getAssets()));
        videoView.play(video.getUrl(), 0);
    }

    /**
     * Turns video view events into dispatchVideoEvent codes: start sends 1, error 2, complete 3,
     * reward 4 (reward ads only), mute 7 and unmute 8; events not overridden here send nothing.
     */
    private final SspSimpleCallback videoCallback = new SspSimpleCallback() {
        @Override
        public void onVideoStart() {
            VideoCacheManager.getInstance().dispatchVideoEvent(1);
        }

        @Override
        public void onVideoError(int code, String msg) {
            VideoCacheManager.getInstance().dispatchVideoEvent(2, code, msg);
            finish();
        }

        @Override
        public void onVideoComplete() {
            // Completion switches the control to the close text for both kinds of ad, which also
            // lets back close a reward ad from here on.
            closeView.setText(R.string.ssp_close_txt);
            closeView.setVisibility(View.VISIBLE);
            VideoCacheManager.getInstance().dispatchVideoEvent(3);
        }

        @Override
        public void onVideoReward() {
            if (reward) {
                VideoCacheManager.getInstance().dispatchVideoEvent(4);
            }
        }

        @Override
        public void onVideoVolumeMute() {
            VideoCacheManager.getInstance().dispatchVideoEvent(7);
        }

        @Override
        public void onVideoVolumeUnMute() {
            VideoCacheManager.getInstance().dispatchVideoEvent(8);
        }
    };

    @Override
    public void onClick(View v) {
        // Mute toggles and returns; any other click here is the close control.
        if (v == muteView) {
            muted = !muted;
            muteView.setImageResource(muted ? android.R.drawable.ic_lock_silent_mode
                    : android.R.drawable.ic_lock_silent_mode_off);
            // setVolume takes whether sound is on, the inverse of muted.
            videoView.setVolume(!muted);
            return;
        }
        // Closing before completion counts as a skip, so it sends 6 and then 5; closing after
        // completion sends only 5.
        if (!videoView.isCompleted()) {
            videoView.onSkip();
            VideoCacheManager.getInstance().dispatchVideoEvent(6);
        }
        videoView.onClose();
        VideoCacheManager.getInstance().dispatchVideoEvent(5);
        finish();
    }

    @Override
    public void click(String width, String height, String downX, String downY, String upX, String upY) {
        // Hands the bid and the tap geometry to handleClick, then reports the click as 9.
        VideoCacheManager.getInstance().handleClick(this, bid, width, height, downX, downY, upX, upY);
        VideoCacheManager.getInstance().dispatchVideoEvent(9);
    }

    /**
     * Back works as the close control while it is shown.
     */
    @Override
    public void onBackPressed() {
        // Super is never called, so while the control is hidden back is ignored.
        if (closeView.getVisibility() == View.VISIBLE) {
            closeView.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after every creation, including the early finish in onCreate, since videoView is
        // assigned before that return.
        videoView.release();
    }
}
