package com.gg.ssp.ggs.listener;

import com.gg.ssp.ggs.entity.SspError;

/**
 * Callbacks for an express video ad: countdown ticks, the end of the countdown, skip and finish.
 */
public interface OnSspExpressVideoListener {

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
     * 倒计时
     *
     * @param second 剩余秒数
     */
    void onTick(int second);

    /**
     * 倒计时结束，可以跳过
     */
    void onTimerFinish();

    /**
     * 广告跳过
     */
    void onSkip();

    /**
     * 广告播放完成
     */
    void onFinish();
}
