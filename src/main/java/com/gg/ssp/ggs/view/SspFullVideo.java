/*
 * Loads a single full-screen video ad for an Activity and opens it in a landscape or portrait
 * player activity, reporting the outcome to an OnSspFullVideoListener. load checks its arguments
 * and stores the activity, listener, id and orientation in fields. getAd then runs an SspAsyncTask
 * on AppRuntime: doBackground takes a preloaded entity from VideoCacheManager or requests one
 * through AdRequester, and onSuccess checks the response step by step and reports failing checks
 * through onError. A bid that passes every check reaches setSspFullVideo. Player events return
 * through sspSimpleCallback, and closing the player starts a new preload under the same cache key
 * and orientation.
 */
package com.gg.ssp.ggs.view;

import android.app.Activity;

import com.gg.ssp.config.SspErrorFactory;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ggs.SspLandscapeActivity;
import com.gg.ssp.ggs.SspPortraitActivity;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.entity.SspError;
import com.gg.ssp.ggs.listener.OnSspFullVideoListener;
import com.gg.ssp.ggs.listener.SspSimpleCallback;
import com.gg.ssp.util.SspLogger;
import com.gg.ssp.net.x.common.task.SspAsyncTask;

import java.util.List;

public class SspFullVideo {

    /**
     * Package-visible and read only when a callback fires, by both the async task and
     * sspSimpleCallback, so events go to whichever listener the latest load stored.
     */
    OnSspFullVideoListener mListener;
    /**
     * Host passed to openFullAd when a bid is accepted; onDestroy sets it to null.
     */
    private Activity mActivity;
    /**
     * Kept so preloadVideo can fetch the next ad for the same id once the player closes.
     */
    private String adId;
    /**
     * Task from the most recent getAd; getAd cancels it before starting a new one, and onDestroy
     * cancels it too.
     */
    private SspAsyncTask<SspEntity> mFullVideoTask;
    /**
     * Selects both the player activity and the preload cache slot; false, meaning portrait, unless
     * a load passes true.
     */
    boolean isLandscape = false;

    /**
     * Portrait form: delegates with isLandscape set to false.
     */
    public void load(final Activity activity, final String adId,
                     OnSspFullVideoListener mListener) {
        load(activity, adId, mListener, false);
    }

    /**
     * Cancels the pending request and drops the Activity reference; a later load sets both again.
     */
    public void onDestroy() {
        if (mFullVideoTask != null) {
            mFullVideoTask.cancel();
            mFullVideoTask = null;
        }

        if (mActivity != null) {
            mActivity = null;
        }
    }

    public void load(final Activity activity, final String adId,
                     OnSspFullVideoListener mListener, boolean isLandscape) {

        // A null activity or id is reported as adIdEmptyError right away, and no task is started.
        if (activity == null || adId == null) {
            if (mListener != null) {
                mListener.onError(SspErrorFactory.adIdEmptyError());
            }
            SspLogger.debug("fullVideo activity == null || adId == null");
            return;
        }

        // These fields are set before getAd because the task reads mListener and isLandscape from
        // this object when its callbacks run, not from the arguments. A later load replaces them
        // and cancels any task still pending.
        this.adId = adId;
        this.isLandscape = isLandscape;
        this.mActivity = activity;
        this.mListener = mListener;
        getAd(adId);
    }

    /**
     * At most one request per instance stays pending, because an earlier task is cancelled before
     * the field is replaced.
     */
    private void getAd(final String adId) {
        if (mFullVideoTask != null) {
            mFullVideoTask.cancel();
        }
        mFullVideoTask = new SspAsyncTask<SspEntity>() {

            // Set in doBackground when the entity came from the preload cache; onSuccess reads it
            // to remove that cache entry after the player opens.
            private boolean isCacheVideo;

            @Override
            protected void onError(Throwable t, boolean isCallbackError) {
                if (mListener != null) {
                    mListener.onError(SspErrorFactory.customError(t.getMessage()));
                }
            }

            @Override
            protected SspEntity doBackground() {
                SspEntity entity = null;
                try {
                    // a preloaded entity is used first, otherwise the ad is requested
                    SspEntity preloadEntity = VideoCacheManager.getInstance().getPreloadEntity(
                            "VIDEL_CACHE_FULL_KEY", isLandscape);
                    if (preloadEntity != null) {
                        // Only the cached path pauses, for 300 ms, before it returns.
                        Thread.sleep(300);
                    }
                    if (preloadEntity == null) {
                        entity = AdRequester.requestEntity(adId);
                    } else {
                        entity = preloadEntity;
                        isCacheVideo = true;
                    }
                } catch (Exception e) {
                    // An exception leaves entity null, which onSuccess reports as
                    // adRequestFailedError.
                    e.printStackTrace();
                }
                return entity;
            }

            @Override
            protected void onSuccess(SspEntity entity) {
                if (entity != null) {
                    if (entity.isSuccess()) {
                        // Only the first bid is examined; any further bids are ignored.
                        List<SspEntity.BidsBean> ads = entity.getBids();
                        // A null list and an empty list give different errors:
                        // adRequestFailedError and noAdFilledError.
                        if (ads == null) {
                            if (mListener != null) {
                                mListener.onError(SspErrorFactory.adRequestFailedError());
                            }
                            SspLogger.debug("fullVideo request Failed");
                        } else if (ads.size() == 0) {
                            if (mListener != null) {
                                mListener.onError(SspErrorFactory.noAdFilledError());
                            }
                            SspLogger.debug("fullVideo request ads size is 0");
                        } else {
                            SspEntity.BidsBean adBean = ads.get(0);
                            if (adBean != null) {
                                // A default ad is reported as fallbackAdError and not opened.
                                if (adBean.isDefaultad()) {
                                    if (mListener != null) {
                                        mListener.onError(SspErrorFactory.fallbackAdError());
                                    }
                                    return;
                                }
                                String source = adBean.getSource();
                                // Bids whose source is "sdk" are never played here. An alliance
                                // starting with "2" yields promotionAdError, and one starting with
                                // "3" yields thirdPartyAdError.
                                if("sdk".equals(source)){
                                    String alliance = adBean.getAlliance();
                                    if (alliance.startsWith("2")){
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.promotionAdError());
                                        }
                                        SspLogger.debug("fullVideo response GDT");
                                    }else if (alliance.startsWith("3")){
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.thirdPartyAdError());
                                        }
                                        SspLogger.debug("fullVideo response CSJ");
                                    }
                                }else {
                                    // A bid from any other source must carry a native part before
                                    // its style is checked.
                                    if(adBean.getNativeX() != null){
                                        String styleid = adBean.getStyleid();
                                        // Only style ids "12" and "13" open the player. For
                                        // example, styleid "13" with isLandscape true opens
                                        // SspLandscapeActivity, while "7" yields styleTypeError.
                                        if ("12".equals(styleid) || "13".equals(styleid)) {
                                            setSspFullVideo(adBean, isLandscape);
                                            // The cache entry is deleted only on this path, so a
                                            // cached entity that fails any check stays in the
                                            // cache.
                                            if(isCacheVideo){
                                                VideoCacheManager.getInstance().deletePreload("VIDEL_CACHE_FULL_KEY", isLandscape);
                                            }
                                        }else{
                                            if (mListener != null) {
                                                mListener.onError(SspErrorFactory.styleTypeError());
                                            }
                                            SspLogger.debug("fullVideo response other styleId");
                                        }
                                    }else{
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.invalidBidsError());
                                        }
                                        SspLogger.debug("fullVideo bids is null");
                                    }
                                }
                            } else {
                                if (mListener != null) {
                                    mListener.onError(SspErrorFactory.invalidBidsError());
                                }
                                SspLogger.debug("fullVideo bids is null");
                            }
                        }
                    } else {
                        // The server answered but reported failure, so its own code and message
                        // are forwarded through createError.
                        if (mListener != null) {
                            mListener.onError(SspErrorFactory.createError(entity.getCode(), entity.getMessage()));
                        }
                    }
                } else {
                    if (mListener != null) {
                        mListener.onError(SspErrorFactory.adRequestFailedError());
                    }
                }
            }
        };

        AppRuntime.getInstance().execute(mFullVideoTask);
    }


    /**
     * Passed to the player activity by setSspFullVideo. Each override calls super first and then
     * maps the player event to the matching listener method.
     */
    private SspSimpleCallback sspSimpleCallback = new SspSimpleCallback() {
        @Override
        public void onVideoError(int code, String msg) {
            super.onVideoError(code, msg);
            if (mListener != null) {
                mListener.onError(new SspError(code, msg));
            }
        }

        @Override
        public void onVideoStart() {
            super.onVideoStart();
            if (mListener != null) {
                mListener.onStart();
            }
        }

        @Override
        public void onVideoSkip() {
            super.onVideoSkip();
            if (mListener != null) {
                mListener.onSkip();
            }
        }

        @Override
        public void onClicked() {
            super.onClicked();
            if (mListener != null) {
                mListener.onClicked();
            }
        }

        @Override
        public void onVideoComplete() {
            super.onVideoComplete();
            if (mListener != null) {
                mListener.onComplete();
            }
        }

        @Override
        public void onVideoClose() {
            super.onVideoClose();
            if (mListener != null) {
                mListener.onClose();
            }
            // After the listener hears onClose, the next ad for adId and the current orientation
            // is preloaded, so the next load's doBackground can take it from the cache.
            preloadVideo();
        }
    };

    final void preloadVideo() {
        VideoCacheManager.getInstance().preloadVideo(this.adId, "VIDEL_CACHE_FULL_KEY", isLandscape);
    }

    /**
     * Chooses the activity from its parameter; onSuccess passes the isLandscape field.
     */
    final void setSspFullVideo(final SspEntity.BidsBean adBean, final boolean isLandscape) {
        if (isLandscape) {
            SspLandscapeActivity.openFullAd(mActivity, sspSimpleCallback, adBean);
        } else {
            SspPortraitActivity.openFullAd(mActivity, sspSimpleCallback, adBean);
        }
    }

}
