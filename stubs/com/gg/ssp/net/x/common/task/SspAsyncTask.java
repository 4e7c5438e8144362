/* Stand-in for the bundled runtime's async task: work off the main thread, result on it. */
package com.gg.ssp.net.x.common.task;

import com.gg.ssp.download.task.AppRuntime;

public abstract class SspAsyncTask<T> {
    private volatile boolean cancelled;

    protected abstract T doBackground() throws Throwable;

    protected abstract void onSuccess(T result);

    protected abstract void onError(Throwable t, boolean isCallbackError);

    /** Runs doBackground on the calling thread and posts the result callback to the main thread. */
    public final void run() {
        try {
            final T result = doBackground();
            AppRuntime.post(() -> {
                if (!cancelled) {
                    onSuccess(result);
                }
            });
        } catch (final Throwable t) {
            AppRuntime.post(() -> {
                if (!cancelled) {
                    onError(t, false);
                }
            });
        }
    }

    /** Stops the callbacks; work already running finishes unseen. */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
