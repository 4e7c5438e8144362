package com.gg.ssp.ggs.listener;

import android.view.View;

import com.gg.ssp.ggs.entity.SspError;

/**
 * Callbacks for a native express ad; the built view is handed out through onLoaded.
 */
public interface OnSspNativeExpressListener {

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
     * 广告加载成功
     *
     * @param view 广告视图，由调用方添加到界面
     */
    void onLoaded(View view);
}
