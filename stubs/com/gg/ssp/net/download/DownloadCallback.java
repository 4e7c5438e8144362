/* Stand-in for the bundled downloader's callback; holds its config, a default one when given null. */
package com.gg.ssp.net.download;

import com.gg.ssp.net.x.callback.LoadException;

import java.io.File;

public abstract class DownloadCallback {
    protected final DownloadConfig config;

    public DownloadCallback(DownloadConfig config) {
        this.config = config == null ? new DownloadConfig() : config;
    }

    public abstract void onStarted();

    public abstract void onProgress(long loaded, long all);

    public abstract void onSuccess(File target);

    public abstract void onError(Throwable throwable);

    public abstract void onCancelled(LoadException e);

    public abstract void onFinished();
}
