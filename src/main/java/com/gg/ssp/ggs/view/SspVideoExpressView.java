/*
 * Shows one ad inside a frame: load stores the listener and fetches an ad off the main thread
 * through AppRuntime, then the first bid is checked and rendered either as an image timed by a
 * CountDownTimer or as a video whose playback countdown drives the display. Both paths write
 * remaining seconds into the progress text and, when time runs out, turn that text into a skip
 * button through setSkipListenner. The rendered bid is kept in mBidsBean so touches reported by
 * SkipTouchListener through click become ad clicks. Setters change fields that are read later, and
 * onDestroy stops the request, player and timer.
 */
package com.gg.ssp.ggs.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.ssp.R;
import com.gg.ssp.config.EventReporter;
import com.gg.ssp.config.SspErrorFactory;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.download.AdRequester;
import com.gg.ssp.download.ImageLoader;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.listener.OnSspExpressVideoListener;
import com.gg.ssp.ggs.listener.SspSimpleCallback;
import com.gg.ssp.net.x.common.task.SspAsyncTask;
import com.gg.ssp.ui.view.DebounceClickListener;
import com.gg.ssp.ui.view.SspVideoView;
import com.gg.ssp.ui.widget.skip.SkipClickHandler;
import com.gg.ssp.ui.widget.skip.SkipTouchListener;
import com.gg.ssp.util.DensityUtils;
import com.gg.ssp.util.SspLogger;

import java.util.List;

/**
 * Implements SkipClickHandler so the SkipTouchListener installed after a bid is rendered can
 * report touch coordinates back through click.
 */
public class SspVideoExpressView extends FrameLayout implements SkipClickHandler {
    // 默认高度
    private static final int DEFAULT_HEIGHT_SIZE = DensityUtils.dpToPx(200f);
    /**
     * Found once in init; the video view and the image view are switched between VISIBLE and GONE
     * depending on which style the bid uses.
     */
    SspVideoView mSspVideoView;
    private ImageView mBodyImageView;
    /**
     * Shows remaining seconds during the countdown and is reused as the skip button once it ends.
     */
    TextView mProgressTView;
    private TextView mDescTView;

    /**
     * Set by load; every callback checks it for null first.
     */
    OnSspExpressVideoListener mListener;
    /**
     * Assigned only after a bid is rendered; click ignores touches while it is still null.
     */
    private SspEntity.BidsBean mBidsBean;
    /**
     * Held so onDestroy can cancel a request that has not finished.
     */
    private SspAsyncTask<SspEntity> mRectTask;

    /**
     * When false, seconds are not written to the progress text, but onTick, onTimerFinish and the
     * skip step still happen.
     */
    boolean isShowCountDown = true;
    // 倒计时时间
    private static final int DEFAULT_TIMER_PROGREE = 5000;
    /**
     * Countdown length in milliseconds; the video path may lower it to the player's duration on
     * its first countdown callback, and that lowered value stays.
     */
    long mCountDown = DEFAULT_TIMER_PROGREE;
    /**
     * When false, setSkipListenner still reports onTimerFinish but leaves the progress text
     * unchanged and without a click handler.
     */
    private boolean isShowSkip = true;
    private String mSkipButtonText;
    /**
     * Set to null in onFinish, so onDestroy does not cancel a timer that already ended.
     */
    CountDownTimer mCountDownTimer;
    // 是否能跳过阶段
    boolean isCanSkip;
    // 递减总时间
    int mVideoDuration;

    public SspVideoExpressView(@NonNull Context context) {
        this(context, null);
    }

    public SspVideoExpressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so the child views exist before any setter or load runs.
     */
    public SspVideoExpressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The request runs through AppRuntime; doBackground fetches, onSuccess validates the response,
     * and each failure branch reports its own SspErrorFactory error to the listener.
     */
    private void getAd(final String adId) {

        mRectTask = new SspAsyncTask<SspEntity>() {
            @Override
            protected void onError(Throwable e, boolean isCallbackError) {
                // Only the message of the thrown error is passed on, wrapped as a custom error.
                if (SspVideoExpressView.this.mListener != null) {
                    SspVideoExpressView.this.mListener.onError(SspErrorFactory.customError(e.getMessage()));
                }
            }

            @Override
            protected SspEntity doBackground() {
                // Exceptions are printed and turned into null, which onSuccess reports as
                // adRequestFailedError instead of reaching onError.
                try {
                    return AdRequester.requestEntity(adId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onSuccess(SspEntity sspEntity) {
                // Checks run in order: null entity, unsuccessful response, null bid list, empty
                // bid list, then only the first bid is used.
                if (sspEntity != null) {
                    if (sspEntity.isSuccess()) {
                        List<SspEntity.BidsBean> bidsBeans = sspEntity.getBids();
                        // A null list and an empty list are reported differently: request failed
                        // versus no ad filled.
                        if (bidsBeans == null) {
                            if (SspVideoExpressView.this.mListener != null) {
                                SspVideoExpressView.this.mListener.onError(SspErrorFactory.adRequestFailedError());
                            }
                            SspLogger.debug("Rect request Failed");
                            return;
                        }
                        if (bidsBeans.size() == 0) {
                            if (SspVideoExpressView.this.mListener != null) {
                                SspVideoExpressView.this.mListener.onError(SspErrorFactory.noAdFilledError());
                            }
                            SspLogger.debug("Rect request ads size is 0");
                            return;
                        }
                        SspEntity.BidsBean bid = bidsBeans.get(0);
                        if (bid != null) {
                            // A default ad is reported through onError and not rendered.
                            if (bid.isDefaultad()) {
                                if (SspVideoExpressView.this.mListener != null) {
                                    SspVideoExpressView.this.mListener.onError(SspErrorFactory.fallbackAdError());
                                }
                                return;
                            }
                            // Bids with source "sdk" are not rendered here; each of the two
                            // recognised alliance id prefixes maps to its own error.
                            if ("sdk".equals(bid.getSource())) {
                                String allianceid = bid.getAlliance();
                                if (allianceid.startsWith("2")) {
                                    if (SspVideoExpressView.this.mListener != null) {
                                        SspVideoExpressView.this.mListener.onError(SspErrorFactory.promotionAdError());
                                    }
                                    SspLogger.debug("Rect response GDT");
                                } else if (allianceid.startsWith("3")) {
                                    if (SspVideoExpressView.this.mListener != null) {
                                        SspVideoExpressView.this.mListener.onError(SspErrorFactory.thirdPartyAdError());
                                    }
                                    SspLogger.debug("Rect response CSJ");
                                }
                            } else {
                                // Other bids need native content; the style id then picks the
                                // renderer: "7" takes the image path, "17" the video path, and any
                                // other value is a style error.
                                SspEntity.BidsBean.NativeBean nativeBean = bid.getNativeX();
                                if (nativeBean != null) {
                                    String styleId = bid.getStyleid();
                                    if ("7".equals(styleId)) {
                                        // 图片样式
                                        setSspRectImageView(bid);
                                        SspLogger.debug("Rect response image success");
                                    } else if ("17".equals(styleId)) {
                                        // 视频样式
                                        setSspRectVideoView(bid);
                                        SspLogger.debug("Rect response video success");
                                    } else {
                                        if (SspVideoExpressView.this.mListener != null) {
                                            SspVideoExpressView.this.mListener.onError(SspErrorFactory.styleTypeError());
                                        }
                                        SspLogger.debug("Rect response other styleId");
                                    }
                                } else {
                                    if (SspVideoExpressView.this.mListener != null) {
                                        SspVideoExpressView.this.mListener.onError(SspErrorFactory.invalidBidsError());
                                    }
                                    SspLogger.debug("Rect response bids is null");
                                }
                            }
                        } else {
                            if (SspVideoExpressView.this.mListener != null) {
                                SspVideoExpressView.this.mListener.onError(SspErrorFactory.invalidBidsError());
                            }
                            SspLogger.debug("Rect response bids is null");
                        }
                    } else {
                        if (SspVideoExpressView.this.mListener != null) {
                            // The server's own code and message are forwarded unchanged.
                            SspVideoExpressView.this.mListener.onError(SspErrorFactory.createError(sspEntity.getCode(), sspEntity.getMessage()));
                        }
                    }
                } else {
                    if (SspVideoExpressView.this.mListener != null) {
                        SspVideoExpressView.this.mListener.onError(SspErrorFactory.adRequestFailedError());
                    }
                }
            }
        };
        // execute only schedules the task, so load returns before any listener callback arrives.
        AppRuntime.getInstance().execute(mRectTask);
    }

    /**
     * Inflating with this as the root attaches the layout's views as children, which is why
     * findViewById can find them right after.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ssp_source_expressvideo, this);
        mSspVideoView = (SspVideoView) findViewById(R.id.ssp_ad_express_videoview);
        mBodyImageView = (ImageView) findViewById(R.id.ssp_ad_express_bodyview);
        mProgressTView = (TextView) findViewById(R.id.ssp_ad_express_progress);
        mDescTView = (TextView) findViewById(R.id.ssp_ad_express_desc);
    }

    /**
     * Called when the countdown ends on either path; onTimerFinish is reported first, then the
     * progress text shows the custom skip text if non-empty, otherwise the ssp_skip_bt_txt string.
     */
    final void setSkipListenner() {
        if (mListener != null) {
            mListener.onTimerFinish();
        }
        if (isShowSkip && mProgressTView != null) {
            if (!TextUtils.isEmpty(mSkipButtonText)) {
                mProgressTView.setText(mSkipButtonText);
            } else {
                mProgressTView.setText(getContext().getString(R.string.ssp_skip_bt_txt));
            }

            if (mProgressTView.getVisibility() != View.VISIBLE) {
                mProgressTView.setVisibility(View.VISIBLE);
            }

            // Taps go through DebounceClickListener, and the listener hears onSkip only from
            // onNoDoubleClick.
            mProgressTView.setOnClickListener(new DebounceClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (SspVideoExpressView.this.mListener != null) {
                        SspVideoExpressView.this.mListener.onSkip();
                    }
                }
            });
        }

    }

    /**
     * Image path: the image view is shown, the video view hidden, and a CountDownTimer paces the
     * countdown.
     */
    final void setSspRectImageView(SspEntity.BidsBean bidsBean) {
        if (mBodyImageView != null) {
            if (mBodyImageView.getVisibility() != View.VISIBLE) {
                mBodyImageView.setVisibility(View.VISIBLE);
            }
        }

        if (mSspVideoView != null) {
            if (mSspVideoView.getVisibility() != View.GONE) {
                mSspVideoView.setVisibility(View.GONE);
            }
        }

        if (bidsBean != null) {
            SspEntity.BidsBean.NativeBean nativeBean = bidsBean.getNativeX();
            if (nativeBean != null) {
                List<SspEntity.BidsBean.NativeBean.AssetsBean> assetsBeans = nativeBean.getAssets();
                if (assetsBeans != null) {
                    if (mBodyImageView != null) {
                        // Both the image URL and the description are picked from the asset list by
                        // VideoCacheManager.
                        ImageLoader.load(VideoCacheManager.getAssetImageUrl(assetsBeans), mBodyImageView);
                    }
                    if (mDescTView != null) {
                        mDescTView.setText(VideoCacheManager.getAssetValue(assetsBeans));
                    }

                    // The timer starts only when assets exist; without them no countdown or skip
                    // button appears, while impressions below are still reported.
                    startTimer();
                }
                // Impression trackers are queued whenever native content exists, whether or not
                // assets were present.
                List<String> monitorUrls = nativeBean.getImptrackers();
                EventReporter.getInstance().addEvents(monitorUrls);
            }
        }
        // Stored before the touch listener is attached, so the first reported click already has a
        // bid to forward.
        mBidsBean = bidsBean;

        // Touches on the whole view go to SkipTouchListener, which calls back into click.
        setOnTouchListener(new SkipTouchListener(SspVideoExpressView.this));
    }

    /**
     * Video path: no CountDownTimer is used; the player's countdown callbacks drive the seconds
     * display and the skip step.
     */
    final void setSspRectVideoView(SspEntity.BidsBean bidsBean) {
        if (mSspVideoView != null) {
            if (mSspVideoView.getVisibility() != View.VISIBLE) {
                mSspVideoView.setVisibility(View.VISIBLE);
            }
        }

        if (mBodyImageView != null) {
            if (mBodyImageView.getVisibility() != View.GONE) {
                mBodyImageView.setVisibility(View.GONE);
            }
        }

        if (bidsBean != null) {
            SspEntity.BidsBean.NativeBean nativeBean = bidsBean.getNativeX();
            if (nativeBean != null) {
                List<SspEntity.BidsBean.NativeBean.AssetsBean> assetsBeans = nativeBean.getAssets();
                if (assetsBeans != null) {

                    if (mDescTView != null) {
                        mDescTView.setText(VideoCacheManager.getAssetValue(assetsBeans));
                    }
                    // Playback starts only when a video asset with a non-empty URL exists;
                    // otherwise the view stays visible with just the description.
                    SspEntity.BidsBean.NativeBean.AssetsBean.VideoBean videoBean = VideoCacheManager.getVideoBean(nativeBean.getAssets());
                    if (videoBean != null) {
                        String videoUrl = videoBean.getUrl();
                        long fileSize = videoBean.getSize();
                        if (!TextUtils.isEmpty(videoUrl)) {
                            // The asset image URL is handed to the player before playback is
                            // started.
                            mSspVideoView.setImageUrl(VideoCacheManager.getAssetImageUrl(assetsBeans));
                            // 视频播放控件设置数据源
                            mSspVideoView.play(videoUrl, 0);
                            mSspVideoView.setSspSimpleCallback(new SspSimpleCallback() {
                                @Override
                                public void onVideoComplete() {
                                    super.onVideoComplete();
                                    // 播放完成
                                    if (SspVideoExpressView.this.mListener != null) {
                                        // Completion reports onFinish directly; on this path
                                        // setSkipListenner is triggered only by the countdown
                                        // reaching zero.
                                        SspVideoExpressView.this.mListener.onFinish();
                                    }
                                }

                                @Override
                                public void onVideoCountdown(int countdown, String countdownStr) {
                                    super.onVideoCountdown(countdown, countdownStr);
                                    // 取出视频总时长+自定义时长作为递减时间
                                    if (SspVideoExpressView.this.mVideoDuration == 0) {
                                        // A value of 0 marks mVideoDuration as not yet computed;
                                        // on the first callback mCountDown is capped at the
                                        // player's getDuration.
                                        if (SspVideoExpressView.this.mCountDown > SspVideoExpressView.this.mSspVideoView.getDuration()) {
                                            SspVideoExpressView.this.mCountDown = SspVideoExpressView.this.mSspVideoView.getDuration();
                                        }
                                        // Example: mCountDown 5000 and a first countdown of 30000
                                        // give 5 + 30 = 35 seconds.
                                        SspVideoExpressView.this.mVideoDuration = (int) (SspVideoExpressView.this.mCountDown / 1000) + (countdown / 1000);
                                    }
                                    // Continuing the example, secondsLeft starts at 35 - 30 = 5
                                    // and reaches 0 once countdown/1000 reaches 35. Integer
                                    // division drops sub-second parts, so 30999 counts as 30.
                                    int secondsLeft = SspVideoExpressView.this.mVideoDuration - (countdown / 1000);
                                    if (secondsLeft > 0) {
                                        // Only the display depends on isShowCountDown; the skip
                                        // step below runs regardless.
                                        if (SspVideoExpressView.this.isShowCountDown && SspVideoExpressView.this.mProgressTView != null) {
                                            SspVideoExpressView.this.mProgressTView.setText(String.valueOf(secondsLeft));
                                            if (SspVideoExpressView.this.mProgressTView.getVisibility() != View.VISIBLE)
                                                SspVideoExpressView.this.mProgressTView.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // 设置跳过按钮，这里可能会走多次！因为onVideoCountdown回调频繁，所以这里做了处理
                                        if (SspVideoExpressView.this.isCanSkip)
                                            return;
                                        // The callback fires many times after secondsLeft drops to 0.
                                        // This flag makes setSkipListenner run only once, so
                                        // onTimerFinish and the click binding are not repeated.
                                        SspVideoExpressView.this.isCanSkip = true;
                                        SspVideoExpressView.this.setSkipListenner();
                                    }
                                }
                            });
                        }
                    }

                }
                List<String> monitorUrls = nativeBean.getImptrackers();
                EventReporter.getInstance().addEvents(monitorUrls);
            }
        }
        mBidsBean = bidsBean;

        setOnTouchListener(new SkipTouchListener(SspVideoExpressView.this));
    }

    /**
     * mCountDown is read once here, so setCountDown after the timer starts does not change it.
     */
    private void startTimer() {
        // The total is mCountDown plus one second at one-second ticks; with the default 5000 the
        // timer runs about 6000 ms.
        mCountDownTimer = new CountDownTimer(mCountDown + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Milliseconds are truncated to whole seconds, e.g. 5999 shows 5 and 999 shows 0.
                int time = (int) (millisUntilFinished / 1000);
                if (isShowCountDown && mProgressTView != null) {
                    mProgressTView.setText(String.valueOf(time));
                    if (mProgressTView.getVisibility() != View.VISIBLE) {
                        mProgressTView.setVisibility(View.VISIBLE);
                    }
                }
                if (mListener != null) {
                    // The listener gets every tick even when the countdown is hidden.
                    mListener.onTick(time);
                }
            }

            @Override
            public void onFinish() {
                if (mCountDownTimer != null) {
                    // Cleared before the skip step so onDestroy does not cancel a finished timer.
                    mCountDownTimer = null;
                }
                // Order on finish: onTimerFinish and the skip button from setSkipListenner, then
                // onFinish.
                setSkipListenner();
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void click(String width, String height, String downX, String downY, String upX, String upY) {
        if (this.mBidsBean != null) {
            VideoCacheManager.getInstance().handleClick(getContext(), this.mBidsBean, width, height, downX, downY, upX, upY);
            if (this.mListener != null) {
                this.mListener.onClicked();
            }
        }
    }

    /**
     * 获取并且显示广告
     */
    public void load(String adId, OnSspExpressVideoListener listener) {
        // The listener is stored before the request starts so every callback from the task can
        // reach it.
        mListener = listener;
        getAd(adId);
    }

    /**
     * 销毁VideoView时调用
     */
    public void onDestroy() {
        // Stops the pending request, releases the player and cancels a running timer; each step is
        // skipped when its object is null.
        if (mRectTask != null) {
            mRectTask.cancel();
        }
        if (mSspVideoView != null) {
            mSspVideoView.release();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Any height mode other than EXACTLY is replaced by 200dp exactly, e.g. wrap_content measures
     * as 200dp while a fixed 300dp stays 300dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度非精确值时使用默认高度
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                        MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                                : DEFAULT_HEIGHT_SIZE,
                        MeasureSpec.EXACTLY));
    }

    /**
     * Re-measures and lays out at the current size and position, so child changes take effect
     * without waiting for the parent.
     */
    public void reLayout() {
        int width = getWidth();
        int height = getHeight();
        // Before the first layout width and height are 0, so nothing happens then.
        if (width > 0 && height > 0) {
            int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            measure(widthSpec, heightSpec);
            layout(getLeft(), getTop(), getLeft() + getWidth(), getTop() + getHeight());
        }
    }

    @Override
    public void requestLayout() {
        // Each layout request from this view or a child also runs reLayout at once after the
        // normal request.
        super.requestLayout();
        reLayout();
    }

    /**
     * Takes seconds; a negative value is clamped to 0, and 0 keeps the previous value, so 3 sets
     * 3000 ms while 0 leaves the default 5000.
     */
    public void setCountDown(int second) {
        if (second < 0) {
            second = 0;
        }
        if (second != 0) {
            mCountDown = second * 1000;
        }
    }

    public void setCountDownVisible(boolean show) {
        // Read on every tick and countdown callback, so it can be changed while the countdown is
        // running.
        isShowCountDown = show;
    }

    public void setSkipText(String txt) {
        // Empty text is ignored and the previous label is kept.
        if (!TextUtils.isEmpty(txt)) {
            this.mSkipButtonText = txt;
        }
    }

    public void setSkipVisible(boolean show){
        // Read in setSkipListenner when the countdown ends.
        this.isShowSkip=show;
    }
}
