/*
 * Shows a single-image banner ad. load() stores the listener and ad id, and getAd() runs the
 * request in the background through AppRuntime. It then either reports an error or passes the
 * first bid to setSspBanner(), which loads the image and queues impression trackers once the image
 * arrives. The touch listener is given this view as its SkipClickHandler, and click() reports
 * clicks through VideoCacheManager. setRefresh() starts a Handler loop that repeats getAd() at the
 * clamped interval; onDestroy() cancels the pending request and clears the Handler. onMeasure
 * forces the height to width / 6.4.
 */
package com.gg.ssp.ggs.view;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gg.ssp.config.EventReporter;
import com.gg.ssp.config.SspErrorFactory;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.download.ImageLoader;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.listener.OnSspBannerListener;
import com.gg.ssp.ggs.listener.SspLoadImageListener;
import com.gg.ssp.net.x.common.task.SspAsyncTask;
import com.gg.ssp.ui.widget.skip.SkipClickHandler;
import com.gg.ssp.ui.widget.skip.SkipTouchListener;
import com.gg.ssp.util.SspLogger;

import java.util.List;

/**
 * Banner 广告视图
 */
public class SspBannerView extends FrameLayout implements SkipClickHandler {

    /**
     * Refresh interval in seconds. It stays 0 until setRefresh() accepts a nonzero value.
     */
    private int mRefresh;

    /**
     * Kept so that refreshAdRunnable can repeat the request without load() being called again.
     */
    String mAdId;

    OnSspBannerListener mListener;

    /**
     * Bid currently shown. click() ignores touches while it is still null, before the first banner
     * is set.
     */
    private SspEntity.BidsBean mBidsBean;

    /**
     * Created by setRefresh() only. It stays null if refresh is never enabled, which is why
     * onDestroy() checks it.
     */
    Handler mHandler;

    private SspAsyncTask<SspEntity> mBannerTask;

    public SspBannerView(Context context) {
        super(context);
        init();
    }

    /**
     * 获取Banner广告
     *
     * @param adId 广告位Id
     */
    final void getAd(String adId) {
        // An earlier request still pending is cancelled, so onDestroy's cancel covers every request.
        if (mBannerTask != null) {
            mBannerTask.cancel();
        }
        mBannerTask = new SspAsyncTask<SspEntity>() {

            @Override
            protected void onError(Throwable throwable, boolean isCallbackError) {
                if (mListener != null) {
                    mListener.onError(SspErrorFactory.customError(throwable.getMessage()));
                }
            }

            @Override
            protected SspEntity doBackground() {
                try {
                    return AdRequester.requestEntity(adId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onSuccess(SspEntity sspEntity) {
                if (sspEntity != null) {
                    // Checks run in order: the entity's success flag, a null bid list, an empty
                    // list, then only the first bid.
                    if (sspEntity.isSuccess()) {
                        List<SspEntity.BidsBean> bidsBeanList = sspEntity.getBids();
                        if (bidsBeanList == null) {
                            if (mListener != null) {
                                mListener.onError(SspErrorFactory.adRequestFailedError());
                            }
                            SspLogger.debug("banner request Failed");
                        } else if (bidsBeanList.size() == 0) {
                            if (mListener != null) {
                                mListener.onError(SspErrorFactory.noAdFilledError());
                            }
                            SspLogger.debug("banner request ads size is 0");
                        } else {
                            SspEntity.BidsBean bidsBean = bidsBeanList.get(0);
                            if (bidsBean != null) {
                                // A default ad is reported as an error and not shown.
                                if (bidsBean.isDefaultad()) {
                                    if (mListener != null) {
                                        mListener.onError(SspErrorFactory.fallbackAdError());
                                    }
                                    return;
                                }
                                // Bids with source "sdk" are not drawn here. Alliance values
                                // starting with "2" and "3" map to two different errors.
                                if ("sdk".equals(bidsBean.getSource())) {
                                    String alliance = bidsBean.getAlliance();
                                    if (alliance.startsWith("2")) {
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.promotionAdError());
                                        }
                                        SspLogger.debug("banner response GDT");
                                    } else if (alliance.startsWith("3")) {
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.thirdPartyAdError());
                                        }
                                        SspLogger.debug("banner response CSJ");
                                    }
                                } else {
                                    // Any other bid is drawn only if it carries native content.
                                    if (bidsBean.getNativeX() != null) {
                                        setSspBanner(bidsBean);
                                    } else {
                                        if (mListener != null) {
                                            mListener.onError(SspErrorFactory.invalidBidsError());
                                        }
                                        SspLogger.debug("banner bids is null");
                                    }
                                }
                            } else {
                                if (mListener != null) {
                                    mListener.onError(SspErrorFactory.invalidBidsError());
                                }
                                SspLogger.debug("banner bids is null");
                            }
                        }
                    } else {
                        if (mListener != null) {
                            // The server's own code and message are passed on when the entity
                            // reports failure.
                            mListener.onError(SspErrorFactory.createError(sspEntity.getCode(), sspEntity.getMessage()));
                        }
                    }
                } else {
                    // This branch also catches the null that doBackground returns after an
                    // exception.
                    if (mListener != null) {
                        mListener.onError(SspErrorFactory.adRequestFailedError());
                    }
                }
            }
        };
        AppRuntime.getInstance().execute(mBannerTask);
    }

    final long getRefreshTime() {
        // Example: 45 s gives 45000 ms. The clamp to 120 keeps the product at or below 120000.
        return mRefresh * 1000;
    }

    private void init() {
        setOnTouchListener(new SkipTouchListener(this));
    }

    /**
     * Replaces the previous banner's ImageView with a new one, so refreshes keep one child.
     */
    final void setSspBanner(final SspEntity.BidsBean bidsBean) {
        this.mBidsBean = bidsBean;
        ImageView iv = new ImageView(getContext());
        // FIT_XY stretches the image to the box that onMeasure fixed, ignoring its aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        removeAllViews();
        addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        final SspEntity.BidsBean.NativeBean nativeX = bidsBean.getNativeX();
        // The image URL is taken from the native assets through VideoCacheManager.
        String imgUrl = VideoCacheManager.getAssetIconUrl(nativeX.getAssets());
        ImageLoader.load(imgUrl, iv, new SspLoadImageListener() {
            @Override
            public void onFailed() {
                if (mListener != null) {
                    mListener.onError(SspErrorFactory.imageLoadError());
                }
                SspLogger.debug("banner load image failed");
            }

            @Override
            public void onSuccess() {
                if (mListener != null) {
                    mListener.onReceiv();
                }
                // 曝光上报
                List<String> imptrackers = nativeX.getImptrackers();
                // Impressions are queued only after the image loads, so a failed image load
                // reports no impression.
                EventReporter.getInstance().addEvents(imptrackers);
                SspLogger.debug("banner load image success");
            }
        });
    }

    @Override
    public void click(String width, String height, String downX, String downY, String upX, String upY) {
        // Touches before any banner is set are ignored, and the listener is not told.
        if (mBidsBean != null) {
            VideoCacheManager videoCacheManager = VideoCacheManager.getInstance();
            // The view size and touch coordinates from the skip touch handler are passed through
            // for the click report.
            videoCacheManager.handleClick(getContext(), mBidsBean, width, height, downX, downY, upX, upY);
            if (mListener != null) {
                mListener.onClicked();
            }
        }
    }

    /**
     * 加载banner广告
     *
     * @param adId     广告位Id
     * @param listener 监听
     */
    public void load(String adId, OnSspBannerListener listener) {
        // Only null is rejected here; an empty id still goes to the request.
        if (adId == null) {
            if (listener != null) {
                listener.onError(SspErrorFactory.adIdEmptyError());
            }
            SspLogger.debug("banner adId is null");
            return;
        }
        // Each load replaces the listener, so only the latest one receives callbacks, including
        // those from refreshes.
        this.mListener = listener;
        mAdId = adId;

        getAd(adId);
    }

    public void onDestroy() {
        // Stops the in-flight request before clearing children, so no late result can set a new
        // banner afterwards.
        if (mBannerTask != null) {
            mBannerTask.cancel();
        }
        if (getChildCount() > 0) {
            removeAllViews();
        }
        if (mHandler != null) {
            // Passing null removes every pending callback, which ends the refresh loop.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1080 gives 1080 / 6.4 = 168.75, truncated to a height of 168,
        // measured EXACTLY.
        int height = (int) (width / 6.4f);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public void reLayout() {
        // Skipped until the view has both a positive width and a positive height.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Measures and lays out again at the current size and position right away, instead of
        // waiting for the next layout pass.
        this.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        this.layout(getLeft(), getTop(), getWidth() + getLeft(), getHeight() + getTop());
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Every layout request, including those from addView or removeAllViews, also triggers an
        // immediate reLayout().
        reLayout();
    }

    /**
     * 设置广告刷新时间
     *
     * @param interval 广告刷新时间，单位秒，默认不刷新，有效范围30~120
     */
    public void setRefresh(int interval) {
        // 0 leaves refresh off. A negative value is not rejected and is clamped to 30 below.
        if (interval == 0) {
            return;
        }
        // Example: 10 becomes 30, 200 becomes 120, and 45 stays 45.
        if (30 > interval) {
            interval = 30;
        } else if (interval > 120) {
            interval = 120;
        }
        this.mRefresh = interval;
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // A pending refresh is replaced, so repeated calls keep one refresh loop.
        mHandler.removeCallbacks(refreshAdRunnable);
        // The removal just above replaces a pending refresh, so calling this again restarts the
        // timer with the new interval.
        mHandler.postDelayed(refreshAdRunnable, getRefreshTime());
    }

    Runnable whRunnable = new Runnable() {
        @Override
        public void run() {
            // Requests layout again every 200 ms while both width and height are 0, and stops once
            // either is nonzero.
            if (getWidth() == 0 && getHeight() == 0) {
                SspBannerView.this.requestLayout();
                mHandler.postDelayed(whRunnable, 200);
            }
        }
    };

    Runnable refreshAdRunnable = new Runnable() {
        @Override
        public void run() {
            // getAd() cancels the previous request, then the runnable reschedules itself. The loop
            // continues until onDestroy() removes the Handler's callbacks.
            getAd(mAdId);
            mHandler.postDelayed(refreshAdRunnable, getRefreshTime());
        }
    };
}
