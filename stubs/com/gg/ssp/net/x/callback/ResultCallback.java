/* Stand-in for the bundled runtime's load callback. */
package com.gg.ssp.net.x.callback;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Throwable throwable);

    void onLoading(long total, long current, boolean isDownloading);

    void onCancelled(LoadException e);

    void onFinished();

    void onStarted();

    void onWaiting();
}
