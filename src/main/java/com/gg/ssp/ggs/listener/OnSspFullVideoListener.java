package com.gg.ssp.ggs.listener;

import com.gg.ssp.ggs.entity.SspError;

/**
 * Callbacks for a full-screen video ad; unlike the reward listener it reports skips and starts but
 * no reward.
 */
public interface OnSspFullVideoListener {

    /**
     * 广告被点击
     */
    void onClicked();

    /**
     * 广告关闭
     */
    void onClose();

    /**
     * 广告播放完成
     */
    void onComplete();

    /**
     * 广告加载出错
     *
     * @param error 广告错误
     * @see SspError
     */
    void onError(SspError error);

    /**
     * 广告跳过
     */
    void onSkip();

    /**
     * 广告开始播放
     */
    void onStart();

}
