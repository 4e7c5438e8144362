/*
 * Loads a reward video ad and opens it full screen in a landscape or portrait activity, passing
 * playback events on to OnSspRewardVideoListener. load validates its input and stores the ad id,
 * orientation, activity and listener. getAd then cancels any earlier task and starts a new one.
 * The background step first looks for a preloaded entity in VideoCacheManager under the reward
 * cache key for that orientation, and only requests one from the network when none is cached. The
 * success step applies the response checks and accepts styles "14" and "15". When a video closes,
 * the next one is preloaded so a later load can use the cache.
 */
package com.gg.ssp.ggs.view;

import android.app.Activity;

import com.gg.ssp.util.SspLogger;
import com.gg.ssp.config.SspErrorFactory;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ggs.SspLandscapeActivity;
import com.gg.ssp.ggs.SspPortraitActivity;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.entity.SspEntity.BidsBean;
import com.gg.ssp.ggs.entity.SspError;
import com.gg.ssp.ggs.listener.OnSspRewardVideoListener;
import com.gg.ssp.ggs.listener.SspSimpleCallback;
import com.gg.ssp.net.x.common.task.SspAsyncTask;

import java.util.List;

public class SspRewardVideo {
    OnSspRewardVideoListener mVideoListener;
    private SspAsyncTask<SspEntity> mRewardVideoTask;
    private Activity mActivity;
    /**
     * Kept so preloadVideo can request the next video after a close without another load call.
     */
    private String adId;
    /**
     * Shared by the background step, the cache lookups and the choice of activity, so it must be
     * set before getAd runs.
     */
    boolean isLandscape;

    /**
     * Passed into the opened activity, which reports close, completion, errors, reward and clicks
     * to the listener through these overrides.
     */
    private SspSimpleCallback sspSimpleCallback = new SspSimpleCallback() {

        @Override
        public void onVideoStart() {
            super.onVideoStart();

        }

        @Override
        public void onVideoClose() {
            super.onVideoClose();
            if (mVideoListener != null) {
                mVideoListener.onClose();
            }
            // Runs after the listener hears onClose, using the adId and orientation from the
            // latest load, and it still runs after onDestroy.
            preloadVideo();
        }

        @Override
        public void onVideoComplete() {
            super.onVideoComplete();
            if (mVideoListener != null) {
                mVideoListener.onComplete();
            }

        }

        @Override
        public void onVideoError(int code, String msg) {
            super.onVideoError(code, msg);
            if (mVideoListener != null) {
                mVideoListener.onError(new SspError(code, msg));
            }
        }

        @Override
        public void onVideoReward() {
            super.onVideoReward();
            if (mVideoListener != null) {
                mVideoListener.onReward();
            }
        }

        @Override
        public void onClicked() {
            super.onClicked();
            if (mVideoListener != null) {
                mVideoListener.onClicked();
            }
        }
    };

    private void getAd(final String adId) {
        // Cancelling the earlier task keeps its result from arriving after a newer load has
        // started.
        if (mRewardVideoTask != null) {
            mRewardVideoTask.cancel();
        }
        mRewardVideoTask = new SspAsyncTask<SspEntity>() {

            // Set in the background step and read in onSuccess. It belongs to each task instance,
            // so loads do not share it.
            private boolean isCacheVideo;

            @Override
            protected void onError(Throwable ex, boolean isCallbackError) {
                if (mVideoListener != null) {
                    mVideoListener.onError(SspErrorFactory.customError(ex.getMessage()));
                }
            }

            @Override
            protected SspEntity doBackground() {
                try {
                    // The key and orientation select the cache slot, and they must match the ones
                    // used by preloadVideo and deletePreload.
                    SspEntity preloadEntity = VideoCacheManager.getInstance().getPreloadEntity("VIDEL_CACHE_REWARD_KEY", isLandscape);
                    if (preloadEntity != null) {
                        // Only the cached path waits 300 ms before returning; a network request
                        // returns without this pause.
                        Thread.sleep(300);
                    }
                    if (preloadEntity == null) {
                        return AdRequester.requestEntity(adId, isLandscape);
                    }
                    isCacheVideo = true;
                    return preloadEntity;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onSuccess(SspEntity result) {
                if (result != null){
                    if (result.isSuccess()) {
                        List<BidsBean> bids = result.getBids();
                        if (bids == null) {
                            if (mVideoListener != null) {
                                mVideoListener.onError(SspErrorFactory.adRequestFailedError());
                            }
                            SspLogger.debug("rewardVideo request Failed");
                        } else if (bids.size() == 0) {
                            if (mVideoListener != null) {
                                mVideoListener.onError(SspErrorFactory.noAdFilledError());
                            }
                            SspLogger.debug("rewardVideo request ads size is 0");
                        } else {
                            BidsBean bidsBean = bids.get(0);
                            if (bidsBean != null) {

                                if (bidsBean.isDefaultad()) {
                                    if (mVideoListener != null) {
                                        mVideoListener.onError(SspErrorFactory.fallbackAdError());
                                    }
                                    return;
                                }

                                if ("sdk".equals(bidsBean.getSource())) {
                                    String alliance = bidsBean.getAlliance();
                                    if (alliance.startsWith("2")) {
                                        if (mVideoListener != null) {
                                            mVideoListener.onError(SspErrorFactory.promotionAdError());
                                        }
                                        SspLogger.debug("rewardVideo response GDT");
                                    } else if(alliance.startsWith("3")) {
                                        // 第三方sdk
                                        if (mVideoListener != null) {
                                            mVideoListener.onError(SspErrorFactory.thirdPartyAdError());
                                        }
                                        SspLogger.debug("rewardVideo response CSJ");
                                    }
                                } else {

                                    if (bidsBean.getNativeX() != null) {
                                        String styleid = bidsBean.getStyleid();
                                        // The orientation comes from isLandscape, not from the
                                        // style. For example, style "15" with isLandscape false
                                        // opens SspPortraitActivity.
                                        if ("14".equals(styleid)||"15".equals(styleid)) {
                                            setSspRewardVideo(bidsBean,isLandscape);
                                            // A cached entity is deleted only after it is opened,
                                            // so a cached entity rejected by the checks above
                                            // stays in the cache.
                                            if (isCacheVideo) {
                                                VideoCacheManager.getInstance().deletePreload("VIDEL_CACHE_REWARD_KEY",isLandscape);
                                            }
                                        } else {
                                            if (mVideoListener != null) {
                                                mVideoListener.onError(SspErrorFactory.styleTypeError());
                                            }
                                            SspLogger.debug("rewardVideo response other styleId");
                                        }
                                    } else {
                                         if (mVideoListener != null) {
                                             mVideoListener.onError(SspErrorFactory.invalidBidsError());
                                         }
                                        SspLogger.debug("rewardVideo response bids is null");
                                    }
                                }
                            } else {
                                 if (mVideoListener != null) {
                                     mVideoListener.onError(SspErrorFactory.invalidBidsError());
                                 }
                                SspLogger.debug("rewardVideo response bids is null");
                            }
                        }
                    } else {
                        if (mVideoListener != null) {
                            mVideoListener.onError(SspErrorFactory.createError(result.getCode(),result.getMessage()));
                        }
                    }
                } else {
                    if (mVideoListener != null) {
                        mVideoListener.onError(SspErrorFactory.adRequestFailedError());
                    }
                }
            }
        };
        AppRuntime.getInstance().execute(mRewardVideoTask);
    }

    final void preloadVideo() {
        VideoCacheManager.getInstance().preloadVideo(adId,"VIDEL_CACHE_REWARD_KEY",isLandscape);
    }

    /**
     * The parameter hides the field of the same name, and callers pass the field's value.
     */
    final void setSspRewardVideo(BidsBean bidsBean,boolean isLandscape) {
        if (isLandscape) {
            SspLandscapeActivity.openRewardAd(mActivity, sspSimpleCallback, bidsBean);
        } else {
            SspPortraitActivity.openRewardAd(mActivity, sspSimpleCallback, bidsBean);
        }
    }

    /**
     * Defaults to portrait.
     */
    public void load(Activity activity, String adId, OnSspRewardVideoListener listener) {
        load(activity, adId, listener,false);
    }

    /**
     * Only the task and the activity are cleared; the listener stays, so a later close callback
     * still reaches it.
     */
    public void onDestroy() {
        if (mRewardVideoTask != null) {
            mRewardVideoTask.cancel();
            mRewardVideoTask = null;
        }

        if (mActivity != null) {
            mActivity = null;
        }

    }

    public void load(Activity activity, String adId, OnSspRewardVideoListener listener, boolean isLandscape) {
        // A null activity or ad id reports adIdEmptyError and stores nothing. An empty ad id is
        // not rejected.
        if (activity == null || adId == null) {
           if (listener != null) {
                listener.onError(SspErrorFactory.adIdEmptyError());
           }
            SspLogger.debug("rewardVideo activity == null || adId == null");
            return;
        }
        // These fields are stored before getAd because the background step and later preloads read
        // them.
        this.adId = adId;
        this.isLandscape = isLandscape;
        mActivity = activity;
        mVideoListener = listener;
        getAd(adId);
    }
}
