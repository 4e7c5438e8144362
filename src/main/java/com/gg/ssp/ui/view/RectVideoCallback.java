/*
 * Relays playback events from an inner SspVideoView to the outer SspRectVideoView's own callback,
 * when one is set, after running the base SspSimpleCallback behaviour. Size events instead resize
 * the view's video FrameLayout to the reported width and height.
 */
package com.gg.ssp.ui.view;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gg.ssp.R;
import com.gg.ssp.ggs.listener.SspSimpleCallback;

 class RectVideoCallback extends SspSimpleCallback {
    final SspRectVideoView videoView;

     RectVideoCallback(SspRectVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoClickStart() {
        super.onVideoClickStart();
        if(videoView.callback != null){
            videoView.callback.onVideoClickStart();
        }
    }

    @Override
    public void onVideoComplete() {
        super.onVideoComplete();
        if(videoView.callback != null){
            videoView.callback.onVideoComplete();
        }
    }

    @Override
    public void onVideoError(int code, String msg) {
        super.onVideoError(code, msg);
        if(videoView.callback != null){
            videoView.callback.onVideoError(code, msg);
        }
    }

    /**
     * Pause goes to the base class only and is not forwarded to the outer callback.
     */
    @Override
    public void onVideoPause() {
        super.onVideoPause();
    }

    @Override
    public void onVideoSize(int width, int height) {
        super.onVideoSize(width, height);
        // Width and height are applied unchanged as pixel sizes, replacing any earlier layout
        // params of the video layout.
        FrameLayout videoLayout = (FrameLayout) videoView.findViewById(R.id.ssp_ad_rect_video_layout);
        LinearLayout.LayoutParams paramsAll = new LinearLayout.LayoutParams(width, height);
        videoLayout.setLayoutParams(paramsAll);
    }

    @Override
    public void onVideoStart() {
        super.onVideoStart();
        if(videoView.callback != null){
            videoView.callback.onVideoStart();
        }
    }
}
