package com.gg.ssp.ggs.listener;

import com.gg.ssp.ggs.entity.SspError;

/**
 * Callbacks for a splash ad.
 */
public interface OnSspSplashListener {

    /**
     * 广告加载成功
     */
    void onLoad();

    /**
     * 广告被点击
     */
    void onClicked();

    /**
     * 广告关闭（跳过或倒计时结束）
     */
    void onDismissed();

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
     * @param millisUntilFinished 剩余毫秒数
     */
    void onTick(long millisUntilFinished);
}
