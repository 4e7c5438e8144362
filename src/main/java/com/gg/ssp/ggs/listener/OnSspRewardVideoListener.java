package com.gg.ssp.ggs.listener;

import com.gg.ssp.ggs.entity.SspError;

/**
 * Callbacks for a rewarded video ad; onReward marks that the reward may be granted.
 */
public interface OnSspRewardVideoListener {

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
     * 广告播放完成，获取广告奖励
     */
    void onReward();
}
