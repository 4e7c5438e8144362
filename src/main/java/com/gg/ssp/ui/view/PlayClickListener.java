/*
 * Plays a fixed url in an SspVideoView when the play button is tapped, and marks the start as
 * manual.
 */
package com.gg.ssp.ui.view;

import android.view.View;

 class PlayClickListener implements View.OnClickListener {
    final SspVideoView videoView;
    final String url;

     PlayClickListener(SspVideoView videoView, String url) {
        this.videoView = videoView;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Read by the start case of onPlayerEvent, which then skips the video_start_auto event.
        videoView.manualPlay = true;
        videoView.playUrl(url);
        if(videoView.callback != null){
            videoView.callback.onVideoClickStart();
        }
        if (!videoView.nativeAd) {
            videoView.trackEvent("video_start");
        }
    }

}
