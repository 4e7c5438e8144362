/*
 * Handles the outcome of an image load for an SspIInteractionDialog by updating that dialog's
 * views and notifying its listener. On failure it hides the loading view and reports an image-load
 * error. On success it hides the loading view, reveals the close view, signals receipt, and queues
 * the native bean's impression trackers with EventReporter. The other lifecycle callbacks do
 * nothing.
 */
package com.gg.ssp.ui.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.gg.ssp.config.EventReporter;
import com.gg.ssp.config.SspErrorFactory;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.net.x.callback.LoadException;
import com.gg.ssp.net.x.callback.ResultCallback;

import java.util.List;

 class InteractionImageCallback implements ResultCallback<Drawable> {
    final SspIInteractionDialog dialog;
    final SspEntity.BidsBean.NativeBean bean;

     InteractionImageCallback(SspIInteractionDialog dialog, SspEntity.BidsBean.NativeBean bean) {
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onCancelled(LoadException e) {

    }

    @Override
    public void onError(Throwable throwable) {
        if(dialog.loadingView != null){
            dialog.loadingView.setVisibility(View.GONE);
        }
        if(dialog.listener != null){
            dialog.listener.onError(SspErrorFactory.imageLoadError());
        }
    }

    @Override
    public void onSuccess(Drawable drawable) {
        if(dialog.loadingView != null){
            dialog.loadingView.setVisibility(View.GONE);
        }
        if(dialog.closeView != null){
            dialog.closeView.setVisibility(View.VISIBLE);
        }
        if(dialog.listener != null){
            dialog.listener.onReceiv();
        }
        // Impressions are queued only after the image has arrived; a null bean skips reporting,
        // but the dialog is still updated.
        if(bean != null){
            List<String> imptrackers = bean.getImptrackers();
            EventReporter.getInstance().addEvents(imptrackers);
        }
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {

    }

    @Override
    public void onWaiting() {

    }
}
