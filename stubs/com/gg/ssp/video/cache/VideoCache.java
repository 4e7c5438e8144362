/*
 * Stand-in for the bundled video cache. A url whose file is complete in the cache folder plays from
 * that file; any other url plays from the network while it is copied into the folder, with progress
 * to the listeners registered for it. The folder keeps at most maxFileCount files, oldest dropped.
 */
package com.gg.ssp.video.cache;

import android.content.Context;
import android.os.Environment;

import com.gg.ssp.net.download.DownloadCallback;
import com.gg.ssp.net.download.Downloader;
import com.gg.ssp.net.x.callback.LoadException;
import com.gg.ssp.net.x.ex.DbException;
import com.gg.ssp.video.cache.file.DefaultNameGenerator;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoCache {
    private final File dir;
    private final int maxFileCount;
    private final Map<VideoEventListener, String> listeners = new ConcurrentHashMap<>();
    private final DefaultNameGenerator names = new DefaultNameGenerator();

    VideoCache(Context context, int maxFileCount) {
        File base = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(null) : null;
        this.dir = new File(base != null ? base : context.getCacheDir(), "ssp_video_cache");
        this.maxFileCount = maxFileCount;
    }

    public void registerListener(VideoEventListener listener, String url) {
        listeners.put(listener, url);
    }

    public void unregisterListener(VideoEventListener listener) {
        listeners.remove(listener);
    }

    public String getProxyUrl(final String url, long position) {
        final File file = new File(dir, names.generate(url));
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        final File part = new File(dir, file.getName() + ".download");
        try {
            Downloader.getInstance().download(url, file.getName(), part.getAbsolutePath(), true, false,
                    new DownloadCallback(null) {
                        @Override
                        public void onStarted() {
                        }

                        @Override
                        public void onProgress(long loaded, long all) {
                            report(file, url, all > 0 ? (int) (loaded * 100 / all) : 0);
                        }

                        @Override
                        public void onSuccess(File target) {
                            part.renameTo(file);
                            report(file, url, 100);
                            trim();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            part.delete();
                            for (Map.Entry<VideoEventListener, String> entry : listeners.entrySet()) {
                                if (url.equals(entry.getValue())) {
                                    entry.getKey().onException(throwable);
                                }
                            }
                        }

                        @Override
                        public void onCancelled(LoadException e) {
                        }

                        @Override
                        public void onFinished() {
                        }
                    });
        } catch (DbException e) {
            e.printStackTrace();
        }
        return url;
    }

    private void report(File file, String url, int percentage) {
        for (Map.Entry<VideoEventListener, String> entry : listeners.entrySet()) {
            if (url.equals(entry.getValue())) {
                entry.getKey().onDownloadProgress(file, url, percentage);
            }
        }
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files != null && files.length > maxFileCount) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            for (int i = 0; i < files.length - maxFileCount; i++) {
                files[i].delete();
            }
        }
    }
}
