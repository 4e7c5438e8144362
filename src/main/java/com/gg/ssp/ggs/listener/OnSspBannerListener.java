package com.gg.ssp.ggs.listener;

import com.gg.ssp.ggs.entity.SspError;

/**
 * Callbacks for a banner ad.
 */
public interface OnSspBannerListener {

    /**
     * 广告被点击
     */
    void onClicked();

    /**
     * 广告加载出错
     *
     * @param error 广告错误
     * @see SspError
     */
    void onError(SspError error);

    /**
     * Called when the ad has been received.
     */
    void onReceiv();
}
