/*
 * Loads one rectangle ad for an ad id and gives the caller either a ready view or an error through
 * the OnSspRectListener passed to load. load stores the listener and runs an SspAsyncTask on
 * AppRuntime. The task's background step fetches the entity, and its success step checks the
 * response and uses only the first bid. An image bid (style "7") becomes an SspRectBodyView whose
 * touches drive click, and a video bid (style "17") becomes an SspRectVideoView wired to the
 * shared video callback. onDestroy cancels the task and releases any video view.
 */
package com.gg.ssp.ggs.view;

import android.content.Context;

import com.gg.ssp.util.SspLogger;
import com.gg.ssp.config.SspErrorFactory;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.config.EventReporter;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.entity.SspEntity.BidsBean;
import com.gg.ssp.ggs.entity.SspEntity.BidsBean.NativeBean;
import com.gg.ssp.ggs.entity.SspError;
import com.gg.ssp.ggs.listener.OnSspRectListener;
import com.gg.ssp.ggs.listener.SspSimpleCallback;
import com.gg.ssp.net.x.common.task.SspAsyncTask;
import com.gg.ssp.ui.view.SspRectBodyView;
import com.gg.ssp.ui.view.SspRectVideoView;
import com.gg.ssp.ui.widget.skip.SkipClickHandler;
import com.gg.ssp.ui.widget.skip.SkipTouchListener;

import java.util.List;

public class SspRectGG implements SkipClickHandler {
    /**
     * Set by load and possibly null, so every callback null-checks it before use.
     */
    OnSspRectListener mListener;

    private Context mContext;
    /**
     * Assigned only after an image view has been handed out, so click does nothing until then and
     * never runs for a video ad.
     */
    private BidsBean mBidsBean;
    private SspRectVideoView mSspRectVideoView;
    private SspAsyncTask<SspEntity> mRectTask;

    /**
     * Only video errors reach the listener, wrapped as SspError with the player's code and
     * message; onVideoStart just defers to the base class.
     */
    private SspSimpleCallback mSspSimpleCallback = new SspSimpleCallback() {

        @Override
        public void onVideoStart() {
            super.onVideoStart();
        }

        @Override
        public void onVideoError(int code, String msg) {
            super.onVideoError(code, msg);
            if (mListener != null) {
                mListener.onError(new SspError(code, msg));
            }
        }
    };

    public SspRectGG(Context context) {
        mContext = context;
    }

    /**
     * Each call builds a new task and stores it in mRectTask, so onDestroy can only cancel the
     * most recent request.
     */
    private void getAd(final String adId) {
        mRectTask = new SspAsyncTask<SspEntity>() {

            @Override
            protected void onError(Throwable ex, boolean isCallbackError) {
                if (mListener != null) {
                    mListener.onError(SspErrorFactory.customError(ex.getMessage()));
                }
            }

            @Override
            protected SspEntity doBackground() {
                // Any exception is swallowed and null is returned, which onSuccess reports as
                // adRequestFailedError rather than going through onError.
                try {
                    return AdRequester.requestEntity(adId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onSuccess(SspEntity result) {
                // Checks run in this order: null result means request failed, an unsuccessful
                // result forwards the server's code and message, null bids means request failed,
                // and an empty list means no fill.
                if (result != null){
                    if (result.isSuccess()) {
                        List<BidsBean> bids = result.getBids();
                        if (bids == null) {
                            if (mListener != null) {
                                mListener.onError(SspErrorFactory.adRequestFailedError());
                            }
                            SspLogger.debug("Rect request Failed");
                        } else if (bids.size() == 0) {
                            if (mListener != null) {
                                mListener.onError(SspErrorFactory.noAdFilledError());
                            }
                            SspLogger.debug("Rect request ads size is 0");
                        } else {
                            BidsBean bidsBean = bids.get(0);
                            if (bidsBean != null) {

                                // A default fallback bid is rejected before its source is checked,
                                // and the early return skips every later branch.
                                if (bidsBean.isDefaultad()) {
                                    if (mListener != null) {
                                        mListener.onError(SspErrorFactory.fallbackAdError());
                                    }
                                    return;
                                }

                                // For "sdk" bids the alliance prefix chooses the error: "2" gives
                                // promotionAdError and "3" gives thirdPartyAdError.
                                if ("sdk".equals(bidsBean.getSource())) {
                                    String alliance = bidsBean.getAlliance();
                                    if (alliance.startsWith("2")) {
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.promotionAdError());
                                        }
                                        SspLogger.debug("Rect response GDT");
                                    } else if (alliance.startsWith("3")){
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.thirdPartyAdError());
                                        }
                                        SspLogger.debug("Rect response CSJ");
                                    }

                                } else {
                                    // Bids from any other source need a native payload before
                                    // their style is examined.
                                    if (bidsBean.getNativeX() != null) {

                                        String styleid = bidsBean.getStyleid();

                                        // For example, styleid "17" goes to setSspRectVideoView,
                                        // and "9" reports styleTypeError.
                                        if ("7".equals(styleid)) {
                                            setSspRectImageView(bidsBean);
                                            SspLogger.debug("Rect response image success");
                                        } else if ("17".equals(styleid)) {
                                            setSspRectVideoView(bidsBean);
                                            SspLogger.debug("Rect response video success");
                                        } else {
                                            if (mListener != null) {
                                                mListener.onError(SspErrorFactory.styleTypeError());
                                            }
                                            SspLogger.debug("Rect response other styleId");
                                        }
                                    } else {
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.invalidBidsError());
                                        }
                                        SspLogger.debug("Rect response bids is null");
                                    }
                                }
                            } else {
                                if (mListener != null) {
                                    mListener.onError(SspErrorFactory.invalidBidsError());
                                }
                                SspLogger.debug("Rect response bids is null");
                            }
                        }
                    } else {
                        if (mListener != null) {
                            mListener.onError(SspErrorFactory.createError(result.getCode(),result.getMessage()));
                        }
                    }
                } else {
                    if (mListener != null) {
                        mListener.onError(SspErrorFactory.adRequestFailedError());
                    }
                }
            }
        };
        AppRuntime.getInstance().execute(mRectTask);
    }


    /**
     * Returns without calling the listener when the bid or its native payload is null. Otherwise
     * it hands the view over first, then queues impressions and arms click handling.
     */
    final void setSspRectImageView(final BidsBean bidsBean) {
        if (bidsBean == null) {
            return;
        }

        NativeBean nativeX = bidsBean.getNativeX();
        if (nativeX == null) {
            return;
        }
        SspRectBodyView bodyView = new SspRectBodyView(mContext);
        bodyView.setValue(bidsBean);
        if (mListener != null) {
            mListener.onLoaded(bodyView);
        }
        List<String> imptrackers = nativeX.getImptrackers();
        // Impression trackers are queued when the view is given to the listener, not when it
        // becomes visible.
        EventReporter.getInstance().addEvents(imptrackers);
        // Stored before the touch listener is attached so that click can find the bid.
        mBidsBean = bidsBean;
        // SkipTouchListener reports touches back to this object's click, which is the
        // SkipClickHandler.
        bodyView.setOnTouchListener(new SkipTouchListener(this));
    }

    /**
     * bind gives the view the bid and mSspSimpleCallback, so playback errors come back through
     * that callback. The view is kept so onDestroy can release it.
     */
    final void setSspRectVideoView(BidsBean bidsBean) {
        mSspRectVideoView = new SspRectVideoView(mContext);
        mSspRectVideoView.bind(bidsBean,mSspSimpleCallback);
        if (mListener != null) {
            mListener.onLoaded(mSspRectVideoView);
        }
    }


    @Override
    public void click(String width, String height, String downX, String downY, String upX, String upY) {
        if (mBidsBean != null) {
            VideoCacheManager.getInstance().handleClick(mContext,mBidsBean,width,height,downX,downY,upX,upY);
            if (mListener != null) {
                mListener.onClicked();
            }
        }
    }

    /**
     * The listener is replaced before the request starts, so all callbacks for this request go to
     * it. adId is not validated here.
     */
    public void load(String adId, OnSspRectListener listener) {
        mListener = listener;
        getAd(adId);
    }

    /**
     * Cancels a pending request and releases the video player. The listener is left in place.
     */
    public void onDestroy(){
        if (mRectTask != null) {
            mRectTask.cancel();
        }
        if (mSspRectVideoView != null) {
            mSspRectVideoView.release();
        }
    }
}
