/*
 * Loads one splash ad in the background and either draws it as an image inside the caller's
 * container or opens a full-screen video activity for it, reporting each outcome through the
 * listener. The constructor starts the request right away. The background step first asks the
 * video cache for a preloaded entity and falls back to a network request. The success step takes
 * the first bid and routes it by source and style id. An image ad inflates a layout, loads the
 * picture and, after a short delay, starts a five-second countdown that drives the skip view and
 * ends in a dismiss. onDestroy stops the timer, drops pending posts, cancels the task and clears
 * the container.
 */
package com.gg.ssp.ggs.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gg.ssp.R;
import com.gg.ssp.util.SspLogger;
import com.gg.ssp.config.EventReporter;
import com.gg.ssp.config.SspErrorFactory;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.download.ImageLoader;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ggs.SspPortraitActivity;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.entity.SspError;
import com.gg.ssp.ggs.listener.OnSspSplashListener;
import com.gg.ssp.ggs.listener.SspLoadImageListener;
import com.gg.ssp.ggs.listener.SspSimpleCallback;
import com.gg.ssp.net.x.common.task.SspAsyncTask;
import com.gg.ssp.ui.widget.skip.SkipClickHandler;
import com.gg.ssp.ui.widget.skip.SkipTouchListener;
import com.gg.ssp.ui.widget.skip.SspSkipView;

import java.util.List;

/**
 * 开屏广告
 */
public class SspSplash implements SkipClickHandler {

    /**
     * isLandscape ：用于区分横版和竖版
     */
    private static final boolean isLandscape = false;
    /**
     * Kept after construction so preloadVideo can queue the next cached video for the same id once
     * a video closes.
     */
    private String adId;
    private Activity activity;
    private ViewGroup viewGroup;
    /**
     * Created lazily and shared by the countdown start and the delayed dismiss, so onDestroy can
     * drop every pending post with one call.
     */
    Handler mHandler;
    OnSspSplashListener splashADListener;
    /**
     * 跳过区域View
     */
    private SspSkipView mSspSkipView;
    /**
     * 是否显示跳过按钮
     **/
    private boolean isShowSkip = true;
    /**
     * Set only on the image path; click returns early while it is null, so video ads and touches
     * before the image view exists are ignored here.
     */
    private SspEntity.BidsBean mBidsBean;
    /**
     * Held so onDestroy can cancel a request that is still running.
     */
    private SspAsyncTask<SspEntity> mSplashTask;
    private CountDownTimer mCountDownTimer;
    /**
     * Receives events from the full-screen video activity. Only click, close and error reach the
     * splash listener; skip, start and complete only call super. A close maps to onDismissed and
     * then starts preloading the next video into the same cache key that getAd reads.
     */
    private SspSimpleCallback sspSimpleCallback = new SspSimpleCallback() {
        @Override
        public void onClicked() {
            super.onClicked();
            if (splashADListener != null) splashADListener.onClicked();
        }

        @Override
        public void onVideoSkip() {
            super.onVideoSkip();
        }

        @Override
        public void onVideoStart() {
            super.onVideoStart();
        }

        @Override
        public void onVideoClose() {
            super.onVideoClose();
            if (splashADListener != null) splashADListener.onDismissed();
            preloadVideo();
        }

        @Override
        public void onVideoComplete() {
            super.onVideoComplete();
        }

        @Override
        public void onVideoError(int code, String msg) {
            super.onVideoError(code, msg);
            if (splashADListener != null) splashADListener.onError(new SspError(code, msg));
        }
    };

    /**
     * Shows the skip countdown by default.
     */
    public SspSplash(Activity activity, ViewGroup viewGroup, String adId, OnSspSplashListener splashADListener) {
        this(activity, viewGroup, adId, splashADListener, true);
    }

    public SspSplash(Activity activity, ViewGroup viewGroup, String adId, OnSspSplashListener splashADListener, boolean isShowSkip) {
        // All three of activity, container and id are required; if any one is null, adIdEmptyError
        // is reported and no request starts. The listener itself may be null.
        if (activity != null && viewGroup != null && adId != null) {
            this.adId = adId;
            this.activity = activity;
            this.viewGroup = viewGroup;
            this.splashADListener = splashADListener;
            this.isShowSkip = isShowSkip;
            // The request starts inside the constructor, so every field it reads must already be
            // assigned above.
            getAd(adId);
        } else {
            if (splashADListener != null)
                splashADListener.onError(SspErrorFactory.adIdEmptyError());
            SspLogger.debug("SplashAD activity == null || viewGroup == null || adId == null");
        }
    }

    private void getAd(final String adId) {
        mSplashTask = new SspAsyncTask<SspEntity>() {

            // True when the entity came from the preload cache. A video-style result then deletes
            // that cache entry after launching the activity.
            private boolean isCacheVideo = false;


            @Override
            protected SspEntity doBackground() {
                try {
                    SspEntity sspEntity = VideoCacheManager.getInstance().getPreloadEntity("VIDEL_CACHE_OPEN_KEY", false);
                    // A cache hit still waits 300 ms on the background thread before returning.
                    if (sspEntity != null) Thread.sleep(300);
                    if (sspEntity == null) {
                        sspEntity = AdRequester.requestEntity(adId, false);
                    } else {
                        isCacheVideo = true;
                    }
                    return sspEntity;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception above is printed and null is returned, which onSuccess reports as
                // adRequestFailedError.
                return null;
            }

            @Override
            protected void onSuccess(SspEntity result) {
                // Error order: a null result gives adRequestFailedError; a failed result gives an
                // error built from the server code and message; null bids give
                // adRequestFailedError; an empty list gives noAdFilledError.
                if (result != null) {
                    if (result.isSuccess()) {
                        List<SspEntity.BidsBean> bids = result.getBids();
                        if (bids == null) {
                            if (splashADListener != null)
                                splashADListener.onError(SspErrorFactory.adRequestFailedError());
                            SspLogger.debug("SplashAD request Failed");
                        } else {
                            if (bids.size() == 0) {
                                if (splashADListener != null)
                                    splashADListener.onError(SspErrorFactory.noAdFilledError());
                                SspLogger.debug("SplashAD request ads size is 0");
                            } else {
                                // Only the first bid is considered; any further bids are not read.
                                SspEntity.BidsBean bidsBean = bids.get(0);
                                if (bidsBean != null) {
                                    // A default ad reports fallbackAdError and is not shown.
                                    if (bidsBean.isDefaultad()) {
                                        if (splashADListener != null)
                                            splashADListener.onError(SspErrorFactory.fallbackAdError());
                                        return;
                                    }
                                    // Bids whose source is "sdk" are never rendered. An alliance
                                    // starting with "2" or "3" reports its own error, and any
                                    // other prefix produces neither onLoad nor onError.
                                    if ("sdk".equals(bidsBean.getSource())) {
                                        //第三方广告
                                        String alliance = bidsBean.getAlliance();
                                        if (alliance.startsWith("2")) {
                                            if (splashADListener != null)
                                                splashADListener.onError(SspErrorFactory.promotionAdError());
                                            SspLogger.debug("SplashAD response GDT");
                                        } else if (alliance.startsWith("3")) {
                                            if (splashADListener != null)
                                                splashADListener.onError(SspErrorFactory.thirdPartyAdError());
                                            SspLogger.debug("SplashAD response CSJ");
                                        }
                                    } else {
                                        SspEntity.BidsBean.NativeBean nativeX = bidsBean.getNativeX();
                                        if (nativeX != null) {
                                            String styleid = bidsBean.getStyleid();
                                            // Style "1" is an image drawn in the container, "2" is
                                            // a video opened in its own activity, and any other
                                            // style reports styleTypeError.
                                            if ("1".equals(styleid)) {
                                                String imageUrl = VideoCacheManager.getAssetIconUrl(nativeX.getAssets());
                                                // An empty image URL is reported as imageLoadError.
                                                if (!TextUtils.isEmpty(imageUrl)) {
                                                    // onLoad fires before the view is built and before
                                                    // the picture arrives, so a later image failure can
                                                    // follow onLoad with onError.
                                                    if (splashADListener != null)
                                                        splashADListener.onLoad();
                                                    setSspSplash(bidsBean, imageUrl);
                                                    SspLogger.debug("SplashAD response image success");
                                                } else if (splashADListener != null) {
                                                    splashADListener.onError(SspErrorFactory.imageLoadError());
                                                }
                                            } else if ("2".equals(styleid)) {
                                                if (splashADListener != null)
                                                    splashADListener.onLoad();
                                                setSspSplashVideo(bidsBean);
                                                // The cached entry is deleted only for video
                                                // results; an image result from the cache leaves it
                                                // in place.
                                                if (isCacheVideo) {
                                                    VideoCacheManager.getInstance().deletePreload("VIDEL_CACHE_OPEN_KEY", false);
                                                }
                                            } else {
                                                if (splashADListener != null)
                                                    splashADListener.onError(SspErrorFactory.styleTypeError());
                                                SspLogger.debug("SplashAD response other styleId");
                                            }
                                        } else {
                                            if (splashADListener != null)
                                                splashADListener.onError(SspErrorFactory.invalidBidsError());
                                            SspLogger.debug("SplashAD response bids is null");
                                        }
                                    }
                                } else {
                                    if (splashADListener != null)
                                        splashADListener.onError(SspErrorFactory.invalidBidsError());
                                    SspLogger.debug("SplashAD response bids is null");
                                }
                            }
                        }
                    } else {
                        if (splashADListener != null)
                            splashADListener.onError(SspErrorFactory.createError(result.getCode(), result.getMessage()));
                    }
                } else {
                    if (splashADListener != null)
                        splashADListener.onError(SspErrorFactory.adRequestFailedError());
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean isCallbackError) {
                // Exceptions passed here are reported as customError carrying the throwable's
                // message.
                if (splashADListener != null)
                    splashADListener.onError(SspErrorFactory.customError(throwable.getMessage()));
            }
        };
        // The task runs on the shared AppRuntime executor; onDestroy cancels it through
        // mSplashTask.
        AppRuntime.getInstance().execute(mSplashTask);
    }

    /**
     * Converts milliseconds left into a whole-second label by rounding. For example, 4980 gives 5,
     * 600 gives 1, and 400 gives 0, which shows an empty label instead of a zero.
     */
    final void initSspSkip(long time) {
        int leftTime = Math.round(time / 1000f);
        if (leftTime == 0) {
            mSspSkipView.setTimerTick("");
        } else {
            mSspSkipView.setTimerTick(String.valueOf(leftTime));
        }
    }

    /**
     * Uses the same key that getAd reads, so a video closed now can serve a later splash from the
     * cache.
     */
    final void preloadVideo() {

        VideoCacheManager.getInstance().preloadVideo(adId, "VIDEL_CACHE_OPEN_KEY", false);
    }

    /**
     * Stores the bid before building any views, so touches on the image can already reach click.
     */
    final void setSspSplash(final SspEntity.BidsBean bids, String imageUrl) {
        if (bids == null) return;
        final SspEntity.BidsBean.NativeBean nativeX = bids.getNativeX();
        if (nativeX == null) return;
        this.mBidsBean = bids;

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The layout is inflated without a parent and added with MATCH_PARENT params so it fills
        // the container. viewGroup is null only after onDestroy, in which case the view is built
        // but not attached.
        View childView = View.inflate(activity, R.layout.ssp_view_splash_layout, null);
        if (viewGroup != null)
            viewGroup.addView(childView, lp);
        mSspSkipView = childView.findViewById(R.id.ssp_ad_skip_view);
        // The skip view receives the bid's ext info and the listener.
        mSspSkipView.setExtInfo(bids.getExtinfo(), splashADListener);
        ImageView imageView = childView.findViewById(R.id.view_ssp_splash_imgview);
        ImageLoader.load(imageUrl, imageView, new SspLoadImageListener() {
            @Override
            public void onFailed() {
                SspLogger.debug("SplashAD load image failed");
                if (splashADListener != null)
                    splashADListener.onError(SspErrorFactory.imageLoadError());

            }

            @Override
            public void onSuccess() {
                SspLogger.debug("SplashAD load image success");
                // The impression tracker list is handed to the event reporter only after the
                // picture loads, so a failed load gives imageLoadError and no impression report.
                List<String> impTrackers = nativeX.getImptrackers();
                EventReporter.getInstance().addEvents(impTrackers);
            }
        });
        // With the skip option off, no countdown starts, so this class never sends onTick or the
        // timed onDismissed for image ads.
        if (isShowSkip) {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // The countdown starts 100 ms after the view is added, posted on mHandler so onDestroy
            // can cancel it.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTimer();
                }
            }, 100);
        }
        // Touches on the image are routed to this object's click through the SkipClickHandler
        // interface.
        imageView.setOnTouchListener(new SkipTouchListener(this));

    }

    /**
     * Video ads leave the container untouched; their events come back through sspSimpleCallback.
     */
    final void setSspSplashVideo(
            final SspEntity.BidsBean bids
    ) {
        SspPortraitActivity.openFullAd(activity, sspSimpleCallback, bids);
    }

    final void setTimer() {
        // The skip view is made visible when the countdown begins.
        if (mSspSkipView.getVisibility() != View.VISIBLE) {
            mSspSkipView.setVisibility(View.VISIBLE);
        }
        // Counts 5000 ms in 1000 ms steps. Tick values land slightly below whole seconds, for
        // example 3995 ms, which initSspSkip rounds to 4. onFinish clears the label, reports a
        // tick of 0 and posts onDismissed one second later.
        mCountDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {
                initSspSkip(0);
                if (splashADListener != null) splashADListener.onTick(0);
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // The dismiss is posted on mHandler so onDestroy can still cancel it during that
                // final second.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (splashADListener != null) splashADListener.onDismissed();
                    }
                }, 1000);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                initSspSkip(millisUntilFinished);
                if (splashADListener != null) splashADListener.onTick(millisUntilFinished);
            }
        }.start();
    }

    /**
     * Reports the click to the listener, then forwards the bid, the view size and the touch
     * coordinates for click handling.
     */
    @Override
    public void click(String width, String height, String downX, String downY, String upX, String upY) {
        if (mBidsBean == null) return;
        if (splashADListener != null) splashADListener.onClicked();
        String reportDownX = downX;
        String reportDownY = downY;
        String reportUpX = upX;
        String reportUpY = upY;
        String extraDownX = null;
        String extraDownY = null;
        String extraUpX = null;
        String extraUpY = null;
        // When the skip view recorded a full touch, its coordinates go first and the passed ones follow
        if (mSspSkipView != null && mSspSkipView.hasDownPoint() && mSspSkipView.hasUpPoint()) {
            reportDownX = mSspSkipView.getDownX();
            reportDownY = mSspSkipView.getDownY();
            reportUpX = mSspSkipView.getUpX();
            reportUpY = mSspSkipView.getUpY();
            extraDownX = downX;
            extraDownY = downY;
            extraUpX = upX;
            extraUpY = upY;
        }
        // Recorded points are cleared after every click, so the next click cannot reuse them.
        if (mSspSkipView != null) mSspSkipView.resetTouch();
        // The extra coordinates stay null unless the skip view held a complete touch.
        VideoCacheManager.getInstance().handleClick(activity, mBidsBean, width, height, reportDownX, reportDownY, reportUpX, reportUpY, extraDownX, extraDownY, extraUpX, extraUpY);
    }

    /**
     * Cancels the countdown, pending dismiss posts and the request. It removes every child of the
     * container, including ones not added by this class.
     */
    public void onDestroy() {
        // The timer is cancelled before the handler is cleared, so its onFinish cannot run and
        // post a fresh dismiss afterwards.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mHandler != null) {
            // A null token removes every pending runnable and message on this handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mSplashTask != null) {
            mSplashTask.cancel();
            mSplashTask = null;
        }
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            // With viewGroup nulled, a later setSspSplash call skips addView.
            viewGroup = null;
        }
    }
}
