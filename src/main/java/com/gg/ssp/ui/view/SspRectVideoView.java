/*
 * Plays a rectangular native video ad with a title, a description, icons and an overlay for the
 * end of playback. The constructor inflates the layout and sets up the SspVideoView with
 * RectVideoCallback. bindWithOptions stores the bid and caller callback, fills the text and images
 * from the assets, and starts playback when a video URL exists. Touches anywhere on the view reach
 * click(), which forwards them to the shared click handler. The owner calls release() to free the
 * video view.
 */
package com.gg.ssp.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.ssp.R;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.ggs.listener.SspSimpleCallback;
import com.gg.ssp.download.ImageLoader;
import com.gg.ssp.ui.widget.skip.SkipClickHandler;
import com.gg.ssp.ui.widget.skip.SkipTouchListener;
import com.gg.ssp.util.DensityUtils;

public class SspRectVideoView extends FrameLayout implements SkipClickHandler {
    private ImageView topIcon;
    private TextView titleView;
    private TextView contentText;
    private SspVideoView videoView;
    private SspEntity.BidsBean bean;

    public SspRectVideoView(@NonNull Context context) {
        this(context, null);
    }

    public SspRectVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SspRectVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ssp_source_rectvideo, this);
        topIcon = (ImageView) findViewById(R.id.ad_rectangle_top_icon);
        titleView = (TextView) findViewById(R.id.ad_rectangle_top_title);
        contentText = (TextView) findViewById(R.id.ad_rectangle_content_tv);
        videoView = (SspVideoView) findViewById(R.id.ssp_ad_rect_videoview);
        // Starts with autoplay off, and bindWithOptions later sets the first flag to its autoStart
        // argument.
        videoView.setPlaybackOptions(false, false);
        videoView.setSspSimpleCallback(videoCallback);
        videoView.init();
        // The end-layout view is handed to the video view as an overlay, so the video view
        // controls when it is shown.
        videoView.addOverlayView(findViewById(R.id.ssp_ad_rect_video_lastlayout));
        // The whole frame, not just the video, turns touches into click() calls.
        setOnTouchListener(new SkipTouchListener(this));
    }
    SspSimpleCallback callback;

    /**
     * Binding without options never autostarts playback.
     */
    public void bind(SspEntity.BidsBean bean, SspSimpleCallback callback) {
        bindWithOptions(bean, callback, false);
    }


    /**
     * Field initializers run after super() and before initViews() in the three-argument
     * constructor, so this is non-null when initViews passes it to the video view.
     */
    private SspSimpleCallback videoCallback = new RectVideoCallback(this);

    public void bindWithOptions(SspEntity.BidsBean bean, SspSimpleCallback callback, boolean
            autoStart) {
        this.bean = bean;
        this.callback = callback;
        // The video view gets the bid and options before the null checks, so a null bid still
        // reaches it.
        videoView.setBid(bean, false, false);
        videoView.setPlaybackOptions(autoStart, false);
        // On an early return, the texts and images from an earlier bind stay on screen.
        if (bean == null) {
            return;
        }
        SspEntity.BidsBean.NativeBean nativeBean = bean.getNativeX();
        if (nativeBean == null) {
            return;
        }
        String title = VideoCacheManager.getAssetTitle(nativeBean.getAssets());
        titleView.setText(title);
        String value = VideoCacheManager.getAssetValue(nativeBean.getAssets());
        // The same asset value fills both the content text and the video description below.
        contentText.setText(value);

        TextView videoDescText = (TextView) findViewById(R.id.ssp_ad_rect_video_desc);
        videoDescText.setText(value);

        // One image URL is loaded twice, at 30dp for the top icon and at 50dp for the head image
        // in the end overlay.
        String imageUrl = VideoCacheManager.getAssetImageUrl(nativeBean.getAssets());
        ImageLoader.load(imageUrl, topIcon, DensityUtils.dpToPx(30.0F), null);
        ImageLoader.load(imageUrl, (ImageView) findViewById(R.id.ssp_ad_rect_video_headimg), DensityUtils.dpToPx(50.0F), null);

        SspEntity.BidsBean.NativeBean.AssetsBean.VideoBean videoBean = VideoCacheManager.getVideoBean(nativeBean.getAssets());
        // Without a video asset or with an empty URL, the texts and images are shown but nothing
        // plays.
        if (videoBean == null) {
            return;
        }

        String videoUrl = videoBean.getUrl();
        long size = videoBean.getSize();
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // The icon URL comes from a different asset lookup than the image URL used above.
        videoView.setImageUrl(VideoCacheManager.getAssetIconUrl(nativeBean.getAssets()));
        // Playback always starts from position 0.
        videoView.play(videoUrl, 0);

    }

    /**
     * Same forced measure and layout at the current size as in the body view. It is skipped while
     * width or height is zero.
     */
    public void remeasure() {
        if (getWidth() > 0 && getHeight() > 0) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getWidth() + getLeft(), getHeight() + getTop());
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        remeasure();
    }


    public void release() {
        // Only the video view is released, and the stored bid and callback stay set.
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void click(String width, String height, String downX, String downY, String upX, String upY) {
        if (bean != null) {
            VideoCacheManager.getInstance().handleClick(getContext(), bean, width, height, downX, downY, upX, upY);
        }
    }
}
