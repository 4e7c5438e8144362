/*
 * Forwards an image load result to an optional SspLoadImageListener, turning success into
 * onSuccess and error into onFailed; the other lifecycle events do nothing.
 */
package com.gg.ssp.download;

import android.graphics.drawable.Drawable;

import com.gg.ssp.ggs.listener.SspLoadImageListener;
import com.gg.ssp.net.x.callback.ResultCallback;
import com.gg.ssp.net.x.callback.LoadException;

 final class ImageLoadCallback implements ResultCallback<Drawable> {

    /**
     * May be null; both forwarding methods check it before calling.
     */
    final SspLoadImageListener listener;

    ImageLoadCallback(SspLoadImageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Drawable drawable) {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (listener != null) {
            listener.onFailed();
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
    }

    @Override
    public void onCancelled(LoadException e) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onWaiting() {
    }
}
