/*
 * Stand-in for the bundled downloader: fetches a url over HttpURLConnection into a file, with the
 * callbacks on the main thread (started, progress, success with the file or error, finished).
 */
package com.gg.ssp.net.download;

import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.net.x.ex.DbException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    private static final Downloader instance = new Downloader();

    public static Downloader getInstance() {
        return instance;
    }

    /** label and watch are the real downloader's bookkeeping; cover replaces an existing file. */
    public void download(final String url, String label, final String savePath, final boolean cover,
                         boolean watch, final DownloadCallback callback) throws DbException {
        AppRuntime.runInBackground(() -> {
            AppRuntime.post(callback::onStarted);
            try {
                final File target = new File(savePath);
                if (cover || !target.exists()) {
                    fetch(url, target, callback);
                }
                AppRuntime.post(() -> {
                    callback.onSuccess(target);
                    callback.onFinished();
                });
            } catch (final Throwable t) {
                AppRuntime.post(() -> {
                    callback.onError(t);
                    callback.onFinished();
                });
            }
        });
    }

    private static void fetch(String url, File target, final DownloadCallback callback) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            final long total = conn.getContentLengthLong();
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long loaded = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    final long current = loaded;
                    AppRuntime.post(() -> callback.onProgress(current, total));
                }
            }
        } finally {
            conn.disconnect();
        }
    }
}
