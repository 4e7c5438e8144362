/*
 * Wraps a BaseVideoView with a cover image, a loading spinner, a download-progress ring and an
 * optional play button, and reports playback to an SspSimpleCallback and to tracking URLs. init()
 * and setPlaybackOptions() only take effect if they are called before play(). play() gets a proxy
 * url from the shared VideoCache and either starts playback or shows the play button. Player
 * events then drive the state flags: start hides the loading views, progress updates the countdown
 * and pauses or resumes by on-screen visibility, and completion shows the overlays and cover.
 * trackEvent turns those flags into placeholder values in the bid's tracking URLs.
 */
package com.gg.ssp.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.gg.ssp.R;
import com.gg.ssp.util.DensityUtils;
import com.gg.ssp.util.DeviceInfo;
import com.gg.ssp.util.SspLogger;
import com.gg.ssp.player.core.event.VideoErrorListener;
import com.gg.ssp.player.core.event.VideoPlayerListener;
import com.gg.ssp.config.EventReporter;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.download.ImageLoader;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.listener.SspSimpleCallback;
import com.gg.ssp.ui.widget.SspRoundProgressBar;
import com.gg.ssp.video.cache.VideoCache;
import com.gg.ssp.video.cache.VideoEventListener;
import com.gg.ssp.video.videoview.source.VideoDataSource;
import com.gg.ssp.video.videoview.widget.BaseVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SspVideoView extends FrameLayout implements VideoEventListener,VideoErrorListener,VideoPlayerListener{
    private BaseVideoView videoView;
    private ImageView coverImage;
    private ProgressBar loadingBar;
    private SspRoundProgressBar roundProgressBar;
    /**
     * True while the window is hidden during prepared playback; stops onWindowVisibilityChanged
     * from pausing or resuming twice, and stops checkVisibility from acting.
     */
    private boolean windowHidden = false;
    /**
     * Pauses in this play, capped at 2; sent as the type value of video_pause.
     */
    private int pauseCount;
    /**
     * Uncapped pause count; when the second pause happens, showFirstFrame becomes false.
     */
    private int pauseStep;
    /**
     * Playback position in whole seconds at the last pause; copied to replayTime on resume.
     */
    private int pausePosition;
    /**
     * Position in seconds from which playback was last resumed; used as the begin time in
     * tracking.
     */
    private int replayTime;
    /**
     * Set on the first pause and cleared only by resetState, so it means at least one pause in
     * this play.
     */
    private boolean isPaused;
    /**
     * Set by pausePlayback and cleared by resumePlayback; autoPause acts only while it is false
     * and autoResume only while it is true, so neither runs twice in a row.
     */
    private boolean isPausedByUser;
    private boolean isPrepared = false;
    /**
     * Set on completion and by release(); blocks progress handling and automatic pause and resume.
     */
    private boolean isCompleted = false;
    private boolean showFirstFrame = true;
    /**
     * Wall-clock millis of the first unmute since resetState; 0 means none yet.
     */
    private long unMuteTime;
    private List<View> overlayViews;
    /**
     * Wall-clock millis of the first mute since resetState; 0 means none yet.
     */
    private long muteTime;
    /**
     * Set by init(); without it, play() always starts playback at once.
     */
    private boolean initialized;
    /**
     * Once the loading views are hidden, later download progress no longer brings the ring back;
     * resetState does not clear it.
     */
    private boolean progressHidden;
    /**
     * When true, play() starts playback at once instead of showing the play button.
     */
    private boolean noAutoPlay;
    private boolean autoStart;
    private boolean mute;
    private ImageView playButton;
    private SspEntity.BidsBean bid;
    /**
     * Native mode skips cover loading and visibility checks, sends scene 2, and makes
     * PlayClickListener skip video_start.
     */
    boolean nativeAd;
    private boolean needRpParams;
     /**
      * Package-private so PlayClickListener can read it.
      */
     SspSimpleCallback callback;
    boolean manualPlay = false;
    /**
     * Event name to URL templates, built from the bid on the first trackEvent and reused
     * afterwards.
     */
    private Map<String, List<String>> trackingUrls;
    /**
     * Makes sure the bid's impression trackers are queued at most once per view, on the first
     * start event.
     */
    private boolean started;
    private String imageUrl;
    private VideoCache videoController;

    public SspVideoView(Context context) {
        this(context, null);
    }

    public SspVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SspVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
    /**
     * Children stack in this order: player, cover, centred spinner, then the hidden progress ring;
     * the play button is added later and sits on top.
     */
    private void initViews() {
        videoView = new BaseVideoView(getContext());
        LayoutParams videoParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        videoParams.gravity = Gravity.CENTER;
        addView(videoView, videoParams);

        coverImage = new ImageView(getContext());
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams coverParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        coverParams.gravity = Gravity.CENTER;
        addView(coverImage, coverParams);
        loadingBar = new ProgressBar(getContext());
        loadingBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.ssp_loading_anim));
        LayoutParams loadingParams = new LayoutParams(DensityUtils.dpToPx(35f), DensityUtils.dpToPx(15f));
        loadingParams.gravity = Gravity.CENTER;
        addView(loadingBar,loadingParams);
        roundProgressBar = new SspRoundProgressBar(getContext());
        roundProgressBar.setRoundWidth(DensityUtils.dpToPxF(3f));
        roundProgressBar.setMax(100);
        roundProgressBar.setVisibility(GONE);
        int playSize = DensityUtils.dpToPx(45f);
        LayoutParams progressParams = new LayoutParams(playSize, playSize);
        progressParams.gravity = Gravity.CENTER;
        addView(roundProgressBar,progressParams);
        videoView.setOnErrorEventListener(this);
        videoView.setOnPlayerEventListener(this);
    }
    /**
     * Hides the play button, sets the data source and starts the player; exceptions are printed
     * and swallowed.
     */
    final void playUrl(String uri){
        if(playButton != null && playButton.getVisibility() != GONE){
            playButton.setVisibility(GONE);
        }
        try {
            VideoDataSource ds = new VideoDataSource();
            ds.setUrl(uri);
            videoView.setDataSource(ds);
            // setMute(false, false) mutes without a callback or mute event, so a muted start is
            // not reported as a user action.
            if (mute) {
                setMute(false, false);
            }
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears the per-play counters and flags; isPausedByUser, windowHidden, replayTime,
     * progressHidden, started and trackingUrls are left as they are.
     */
    private void resetState() {
        pauseStep = 0;
        pauseCount = 0;
        isPrepared = false;
        isCompleted = false;
        showFirstFrame = true;
        manualPlay = false;
        isPaused = false;
        muteTime = 0;
        unMuteTime = 0;
    }

    /**
     * Added views are hidden on each play() and faded in on completion.
     */
    public void addOverlayView(View child) {
        if (overlayViews == null) {
            overlayViews = new ArrayList<>();
        }
        overlayViews.add(child);
    }

    public void init() {
        initialized = true;
        noAutoPlay = DeviceInfo.isLowEndDevice(getContext());
    }

    /**
     * autoStart plays at once on play() instead of waiting for the play button; mute starts
     * playback muted, without a mute event.
     */
    public void setPlaybackOptions(boolean autoStart, boolean mute) {
        this.autoStart = autoStart;
        this.mute = mute;
    }

    public void pauseIfVisible(){
        autoPause();
    }

    public void resumeIfVisible(){
        autoResume();
    }

    /**
     * Registers this view for download progress of url, passes currentPosition to getProxyUrl, and
     * plays the proxy url.
     */
    public void play(String url,long currentPosition){
        resetState();
        videoController = VideoCacheManager.getInstance().getVideoCache();
        videoController.registerListener(this, url);
        String videoUrl = videoController.getProxyUrl(url, currentPosition);
        playOrShowCover(videoUrl);
        loadImage();
        if(overlayViews != null){
            for(View view : overlayViews){
                view.setVisibility(GONE);
            }
        }
    }

    /**
     * When initialized with noAutoPlay or autoStart set, or when not initialized at all, playback
     * starts at once. Otherwise a full-size play button waits for a tap. The button is built only once and
     * then shown again, for the latest url, on each play.
     */
    private void playOrShowCover(final String url) {
        if (initialized) {
            if (noAutoPlay || autoStart) {
                playUrl(url);
            } else {
                if (playButton == null) {
                    LayoutParams params = new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    playButton = new ImageView(getContext());
                    playButton.setScaleType(ImageView.ScaleType.CENTER);
                    playButton.setBackgroundResource(R.drawable.ssp_shape_trans_gray_bg);
                    playButton.setImageResource(R.drawable.ssp_video_play);
                    addView(playButton, params);
                }
                // A new listener replaces the old one on each call, so a tap plays the url from
                // the latest play().
                playButton.setOnClickListener(new PlayClickListener(this,url));
                playButton.setVisibility(VISIBLE);
            }
        } else {
            playUrl(url);
        }
    }

    private int getPauseRepalyTime() {
        return replayTime;
    }
    @Override
    public void onException(Throwable e) {

    }
    @Override
    public void onPlayerEvent(int what, Bundle extra) {
        switch (what) {
            // playback started
            case -99015:
                isPrepared = true;
                hideLoadingViews();
                if(callback != null){
                    callback.onVideoStart();
                }
                if(!manualPlay){
                    trackEvent("video_start_auto");
                }
                break;
            // progress update
            case -99019:
                isPrepared = true;
                // Progress after completion must not change the countdown or restart playback
                // through the visibility check.
                if(isCompleted){
                    return;
                }
                int position = extra.getInt("int_arg1");
                int duration = extra.getInt("int_arg2");
                // Position and duration are in ms; remain is whole seconds, truncated: position
                // 12,500 of 30,000 gives 17.
                int remain = (duration - position) / 1000;
                if(callback != null){
                    callback.onVideoCountdown(position,String.valueOf(remain));
                }
                // Each progress tick re-checks on-screen visibility, so scrolling the view mostly
                // out of sight pauses it and scrolling it back resumes it.
                checkVisibility();
                break;
            // playback completed
            case -99016:
                showCompletion();
                hideLoadingViews();
                break;
        }
    }

    /**
     * Reports the error code with the bundle's string form, then stops the player.
     */
    @Override
    public void onPlayerError(int what, Bundle extra) {
        if(callback != null){
            callback.onVideoError(what,extra.toString());
        }
        if(videoView != null){
            videoView.stop();
        }
    }

    /**
     * Swaps the spinner for the percent ring (max 100) until hideLoadingViews sets progressHidden.
     */
    @Override
    public void onDownloadProgress(File file,String url,int percentage) {
        if(roundProgressBar != null){
            if(!progressHidden && roundProgressBar.getVisibility() != VISIBLE){
                roundProgressBar.setVisibility(VISIBLE);
            }
            if(loadingBar != null && loadingBar.getVisibility() != GONE){
                loadingBar.setVisibility(GONE);
            }
            roundProgressBar.setProgress(percentage);
        }
    }
    public void stopPlayback(){
        if(videoView != null){
            videoView.stopPlayback();
        }
    }
    private void hideLoadingViews() {
        progressHidden = true;
        if(loadingBar != null && loadingBar.getVisibility() != GONE){
            loadingBar.setVisibility(GONE);
        }
        if(roundProgressBar != null && roundProgressBar.getVisibility() != GONE){
            roundProgressBar.setVisibility(GONE);
        }
        if(coverImage != null && coverImage.getVisibility() != GONE){
            coverImage.setVisibility(GONE);
        }
    }

    /**
     * Mostly visible means at least 70% of the measured width and of the measured height are on
     * screen; a 400×300 view needs a visible rect of at least 280×210. A view that is not visible
     * at all also counts as not mostly visible.
     */
    protected boolean isNotMostlyVisible() {
        Rect viewRect = new Rect();
        boolean firstVisible = getGlobalVisibleRect(viewRect);
        boolean notMostlyVisible = true;
        if (firstVisible && viewRect.width() >= getMeasuredWidth() * 0.7
                && viewRect.height() >= getMeasuredHeight() * 0.7) {
            notMostlyVisible = false;
        }
        return notMostlyVisible;
    }
    /**
     * Fades in the overlays over 600 ms, shows the cover again with the image reloaded, and
     * reports completion and reward.
     */
    private void showCompletion() {
        if(overlayViews != null){
            for(View v:overlayViews){
                    v.setVisibility(VISIBLE);
                ObjectAnimator animator=  ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
                animator.setDuration(600);
                animator.start();
            }
        }
        if(callback != null){
            callback.onVideoCompleteGone();
        }
        if(coverImage != null){
            if (coverImage.getVisibility() != View.VISIBLE) {
                coverImage.setVisibility(View.VISIBLE);
                }
                loadImage();
            }
            // Set before the completion callbacks, so any pause or resume they trigger is ignored.
            isCompleted = true;
        if(callback != null){
            callback.onVideoComplete();
            callback.onVideoReward();
        }
        trackEvent("video_over_play");
    }
    /**
     * Native ads never load a cover image; an empty url is also skipped.
     */
    private void loadImage() {
        if (nativeAd) {
            return;
        }
        if(!TextUtils.isEmpty(imageUrl)){
            ImageLoader.load(imageUrl,coverImage);
        }
    }

    /**
     * True only when play() would show the play button; tracking sends it as behaviour 2,
     * otherwise 1.
     */
    public boolean isReadyToPlay(){
        return initialized && !noAutoPlay && !autoStart;
    }


    public void onSkip() {
        trackEvent("skip");
    }

    public void onClose() {
        trackEvent("video_close");
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Pauses when the window hides and resumes when it reappears, only between the player starting
     * and completion.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (isPrepared && !isCompleted) {
            if (visibility == VISIBLE) {
                if (windowHidden) {
                    windowHidden = false;
                    autoResume();
                }
            } else {
                if (!windowHidden) {
                    windowHidden = true;
                    autoPause();
                }
            }
        }
    }
    /**
     * Native ads and hidden windows are left alone; the pause and resume flags prevent repeated
     * calls on each tick.
     */
    private void checkVisibility() {
        if (!nativeAd && !windowHidden) {
            if (isNotMostlyVisible()) {
                autoPause();
            } else {
                autoResume();
            }
        }
    }
    private void autoPause() {
        if (isPrepared && !isCompleted) {
            if(!isPausedByUser){
                pausePlayback();
            }
        }
    }

    /**
     * Resumes only a pause made by pausePlayback, and only once the view is at least 70% on screen
     * again.
     */
    private void autoResume() {
        if (isPrepared && !isCompleted) {
            if(!isNotMostlyVisible()){
                if(isPausedByUser){
                    resumePlayback();
                }
            }
        }
    }

    /**
     * isPausedByUser is set even when the player is missing or already complete, which stops
     * autoPause from retrying.
     */
    private void pausePlayback() {
        isPausedByUser = true;
        if(videoView == null){
            return;
        }
        if(videoView.getState() == BaseVideoView.STATE_PLAYBACK_COMPLETE){
            return;
        }
        // A player not in a playback state cannot pause, so it is stopped; resumePlayback then
        // replays from the current position.
        if(videoView.isInPlaybackState()) {
            videoView.pause();
        } else{
            videoView.stop();
        }
        isPaused = true;
        pauseCount++;
        if (pauseCount >= 2) {
            pauseCount =2;
        }
        if(callback != null){
            callback.onVideoPause();
        }
        // The second pause ends the first-frame phase, so later pause events report the last
        // resume position as the begin time.
        if(pauseStep == 1){
            showFirstFrame = false;
        }
        pauseStep +=1;
        // Whole seconds, truncated: 12,800 ms gives 12.
        pausePosition = getCurDuration() / 1000;
        trackEvent("video_pause");
    }

    private void resumePlayback() {
        isPausedByUser = false;
        if(videoView == null){
            return;
        }
        if(videoView.getState() == BaseVideoView.STATE_PLAYBACK_COMPLETE){
            return;
        }
        if(videoView.isInPlaybackState()){
            videoView.resume();
        } else {
            // The position comes from getCurDuration, in ms.
            videoView.rePlay(getCurDuration());
        }
        // Playback paused at 12.8 s and then resumed gives replayTime 12.
        replayTime = pausePosition;
    }

    /**
     * Fills placeholders in the bid's URL templates for event and queues the result with
     * EventReporter; every exception is printed and none is thrown.
     */
    protected void trackEvent(String event){
        SspLogger.debug("===event===="+event);
        try {
            String scene = nativeAd ? "2":"1";
            // Player duration in seconds, replaced by the asset duration only on the call that
            // first builds trackingUrls.
            int duration = getDuration()/1000;
            try {
                if(trackingUrls == null && bid != null){
                    trackingUrls = VideoCacheManager.getTrackerMap(bid, needRpParams);
                    if(bid.getNativeX() != null){
                        duration = VideoCacheManager.getVideoDuration(bid.getNativeX().getAssets());
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            String playTime = "0";
            // End time in whole seconds; "0" when the position is 0 or unknown.
            if(getCurDuration() != 0){
                playTime = String.valueOf(getCurDuration()/1000);
            }
            if(trackingUrls != null && trackingUrls.size() >0){
                List<String> urlList = trackingUrls.get(event);
                List<String> eventUrlList = null;
                if(urlList != null && urlList.size() >0){
                    eventUrlList = new ArrayList<>();
                    for(String u : urlList){
                        String replace = u.replace("__VIDEO_TIME__", String.valueOf(duration)).replace("__SCENE__", scene)
                                .replace("__BEAVIOR__", isReadyToPlay() ? "2" : "1");
                        replace = replace.replace("__STATUS__", "0");
                        // Both start events report zero times, type 1 and first frame only, and
                        // queue the impression trackers the first time.
                        if("video_start_auto".equals(event) || "video_start".equals(event)){
                            replace = replace.replace("__BEGIN_TIME__", "0").replace("__END_TIME__", "0");
                            replace = replace.replace("__TYPE__", "1").replace("__PLAY_FIRST_FRAME__", "1")
                                    .replace("__PLAY_LAST_FRAME__", "0");
                            if(bid != null){
                                if(!started){
                                    started = true;
                                    SspEntity.BidsBean.NativeBean nativeBean = bid.getNativeX();
                                    if(nativeBean != null){
                                        List<String> list = nativeBean.getImptrackers();
                                        EventReporter.getInstance().addEvents(list);
                                    }
                                }
                            }
                        } else if("video_pause".equals(event)){
                            // With pauses at 10 s and at 20 s and a resume in between, the first
                            // reports begin 0, end 10 and type 1, and the second reports begin 10,
                            // end 20 and type 2.
                            String startTime = showFirstFrame ? "0" : String.valueOf(getPauseRepalyTime());
                            replace = replace.replace("__BEGIN_TIME__", startTime).replace("__END_TIME__", String.valueOf(playTime));
                            String playFirstFrame = showFirstFrame ? "1" : "0";
                            replace = replace.replace("__TYPE__", String.valueOf(getPauseCount())).replace("__PLAY_FIRST_FRAME__", playFirstFrame)
                                    .replace("__PLAY_LAST_FRAME__", (isCompleted() ? "1" : "0"));
                        } else if("video_over_play".equals(event)){
                            // After any pause, the begin time becomes the last resume position,
                            // the type 2 and the first frame 0.
                            String startTime = isPaused() ? String.valueOf(getPauseRepalyTime()):"0";
                            replace = replace.replace("__BEGIN_TIME__", startTime)
                                    .replace("__END_TIME__", String.valueOf(playTime));
                            String playFirstFrame = isPaused() ? "0":"1";
                            replace = replace.replace("__TYPE__", isPaused() ? "2":"1").replace("__PLAY_FIRST_FRAME__", playFirstFrame)
                                    .replace("__PLAY_LAST_FRAME__", "1");
                        } else if("video_close".equals(event)){
                            String startTime = isPaused() ? String.valueOf(getPauseRepalyTime()):"0";
                            replace = replace.replace("__BEGIN_TIME__", startTime)
                                    .replace("__END_TIME__", String.valueOf(playTime));
                            String playFirstFrame = isPaused() ? "0":"1";
                            replace = replace.replace("__TYPE__", isPaused() ? "2":"1").replace("__PLAY_FIRST_FRAME__", playFirstFrame)
                                    .replace("__PLAY_LAST_FRAME__", (isCompleted() ? "1":"0"));
                        } else if("video_mute".equals(event)){
                            String startTime = isPaused() ? String.valueOf(getPauseRepalyTime()):"0";
                            // The end time is always 0, and __STARTTIME__ carries the first mute
                            // time in epoch millis.
                            replace = replace.replace("__BEGIN_TIME__", startTime)
                                    .replace("__END_TIME__", String.valueOf(0));
                            replace = replace.replace("__STARTTIME__",String.valueOf(getMuteTime()));
                            String playFirstFrame = isPaused() ? "0":"1";
                            replace = replace.replace("__TYPE__", isPaused() ? "2":"1")
                                    .replace("__PLAY_FIRST_FRAME__", playFirstFrame)
                                    .replace("__PLAY_LAST_FRAME__", (isCompleted() ? "1":"0"));
                        } else if("video_unmute".equals(event)){
                            String startTime = isPaused() ? String.valueOf(getPauseRepalyTime()):"0";
                            replace = replace.replace("__BEGIN_TIME__", startTime)
                                    .replace("__END_TIME__", String.valueOf(0));
                            String playFirstFrame = isPaused() ? "0":"1";
                            replace = replace.replace("__TYPE__", isPaused() ? "2":"1")
                                    .replace("__PLAY_FIRST_FRAME__", playFirstFrame)
                                    .replace("__STARTTIME__",String.valueOf(getUnMuteTime()))
                                    .replace("__PLAY_LAST_FRAME__", (isCompleted() ? "1":"0"));
                        } else{
                            String playFirstFrame = isPaused() ? "0":"1";
                            replace = replace.replace("__TYPE__", isPaused() ? "2":"1")
                                    .replace("__PLAY_FIRST_FRAME__", playFirstFrame)
                                    .replace("__PLAY_LAST_FRAME__", (isCompleted() ? "1":"0"));
                        }
                        eventUrlList.add(replace);
                    }
                }
                // Nothing is queued when the event has no templates.
                if(!TextUtils.isEmpty(event) && eventUrlList != null && eventUrlList.size() >0){
                    EventReporter.getInstance().addEvents(eventUrlList);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSspSimpleCallback(SspSimpleCallback videoCallback){
        this.callback = videoCallback;
    }

    public void setBid(SspEntity.BidsBean bid, boolean nativeAd , boolean needRpParams){
        this.bid = bid;
        this.nativeAd = nativeAd;
        this.needRpParams = needRpParams;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isPaused() {
        return isPaused;
    }

    /**
     * Sets isCompleted first so no later pause, resume or progress handling runs, then destroys
     * the player and unregisters from the cache.
     */
    public void release(){
        isCompleted = true;
        if(videoView != null){
            videoView.destroy();
        }
        if(overlayViews != null){
            overlayViews.clear();
            overlayViews = null;
        }
        if(videoController != null){
            videoController.unregisterListener(this);
        }
    }

    public long getMuteTime() {
        return muteTime;
    }

    public int getPauseCount() {
        return pauseCount;
    }

    public long getUnMuteTime() {
        return unMuteTime;
    }

    /**
     * Always reports the change through the callback and tracking.
     */
    public void setVolume(boolean unMute){
        setMute(unMute, true);
    }

    /**
     * unMute true turns the volume on. Only the first mute and the first unmute of each play are
     * timed. With isSet, the callback and tracking fire, but only when a callback is set.
     */
    public void setMute(boolean unMute,boolean isSet){
        try {
            if(videoView != null){
                if (unMute) {
                    if(unMuteTime == 0){
                        unMuteTime = System.currentTimeMillis();
                    }
                    videoView.setVolume(1f,1f);
                    if(isSet){
                        if (callback != null) {
                            callback.onVideoVolumeUnMute();
                            trackEvent("video_unmute");
                        }
                    }
                } else {
                    if(muteTime == 0){
                        muteTime = System.currentTimeMillis();
                    }
                    videoView.setVolume(0f,0f);
                    if(isSet){
                        if (callback != null) {
                            callback.onVideoVolumeMute();
                            trackEvent("video_mute");
                        }
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the duration in ms, or 0 when there is no player or the call throws.
     */
    public int getDuration() {
        int duration = 0;
        try {
            if(videoView != null){
                duration = videoView.getDuration();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return duration;
    }

    public boolean isPlayingNow(){
        if(videoView != null){
            return videoView.isPlaying();
        }
        return false;
    }
    /**
     * Returns the current position in ms, or 0 when there is no player or the call throws.
     */
    public int getCurDuration(){
        int duration = 0;
        try {
            if(videoView != null){
                duration = videoView.getCurrentPosition();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return duration;
    }
}
