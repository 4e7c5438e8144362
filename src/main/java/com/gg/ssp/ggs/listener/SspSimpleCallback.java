package com.gg.ssp.ggs.listener;

/**
 * Video ad events with empty defaults, so a subclass overrides only the ones it needs.
 */
public class SspSimpleCallback {

    /**
     * None of these methods does anything, so an event the subclass does not override is simply
     * dropped.
     */
    public void onClicked() {
    }

    public void onVideoStart() {
    }

    public void onVideoComplete() {
    }

    public void onVideoError(int code, String msg) {
    }

    public void onVideoReward() {
    }

    public void onVideoSkip() {
    }

    public void onVideoClose() {
    }

    public void onVideoVolumeMute() {
    }

    public void onVideoVolumeUnMute() {
    }

    public void onVideoClickStart() {
    }

    public void onVideoPause() {
    }

    public void onVideoSize(int width, int height) {
    }

    public void onVideoCountdown(int seconds, String text) {
    }

    public void onVideoCompleteGone() {
    }
}
