/*
 * Starts app and file downloads for ad bids through one shared manager. downloadToPath trims the
 * url, reuses or creates one AppDownloadCallback per url in downloadTasks, derives a file name and
 * label, and hands the job to Downloader. The callback removes itself from the map when the
 * download finishes. When the bid has native assets with a data value, the bid is also kept in
 * bidsCache under that value, and getBean reads it back.
 */
package com.gg.ssp.download;

import android.content.Context;
import android.text.TextUtils;

import com.gg.ssp.config.SspConfigManager;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.net.download.Downloader;
import com.gg.ssp.net.x.ex.DbException;
import com.gg.ssp.video.cache.file.DefaultNameGenerator;
import com.gg.ssp.video.cache.file.NameGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载管理器
 */
public class AdManager2 {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AdManager2 instance;

    // a callback leaves when its download finishes (see AppDownloadCallback.onFinished)
    final Map<String, AppDownloadCallback> downloadTasks = new ConcurrentHashMap<>();
    private NameGenerator nameGenerator;

    /**
     * Keyed by the data value taken from a bid's native assets; stays null until the first bid
     * with such a value is downloaded.
     */
    private Map<String, SspEntity.BidsBean> bidsCache;

    public static AdManager2 getInstance() {
        if (instance == null) {
            synchronized (AdManager2.class) {
                if (instance == null) {
                    instance = new AdManager2();
                }
            }
        }
        return instance;
    }

    public String getFileName(String url) {
        if (nameGenerator == null) {
            nameGenerator = new DefaultNameGenerator();
        }
        return nameGenerator.generate(url);
    }

    /**
     * Returns null both before anything is cached and when the key has no entry.
     */
    public SspEntity.BidsBean getBean(String url) {
        return bidsCache != null ? bidsCache.get(url) : null;
    }

    public void download(Context context, String url, String appName, SspEntity.BidsBean bean) {
        downloadToPath(context, url, appName, null, bean);
    }

    public void downloadToPath(Context context, String url, String appName, String savePath, SspEntity.BidsBean bean) {
        try {
            String downloadUrl = url.trim();

            if (TextUtils.isEmpty(downloadUrl)) {
                return;
            }

            // A second request for a url still being downloaded reaches Downloader with the same
            // callback instead of a new one.
            AppDownloadCallback callback = downloadTasks.containsKey(downloadUrl) ? downloadTasks.get(downloadUrl) : null;

            if (callback == null) {
                callback = new AppDownloadCallback(null, context, downloadUrl, appName, bean);
                downloadTasks.put(downloadUrl, callback);
            }

            String fileName = getFileName(downloadUrl);
            String label = null;
            try {
                // The label is the name up to the first dot, so "abc.apk" gives "abc". A name
                // without a dot makes indexOf return -1 and substring throw, so label stays null
                // and the full name is used below.
                label = fileName.substring(0, fileName.indexOf("."));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(label)) {
                label = fileName;
            }
            // An empty savePath falls back to the configured download directory plus the generated
            // file name.
            String savePath2 = TextUtils.isEmpty(savePath) ? (SspConfigManager.getDownloadDir() + "/" + fileName) : savePath;
            boolean cover = true;
            boolean watch = false;
            Downloader.getInstance().download(downloadUrl, label, savePath2, cover, watch, callback);
            if (bean != null && bean.getNativeX() != null) {
                String dataValue = VideoCacheManager.getDataValue(bean.getNativeX().getAssets());
                if (!TextUtils.isEmpty(dataValue)) {
                    if (bidsCache == null) {
                        bidsCache = new HashMap<>();
                    }
                    bidsCache.put(dataValue, bean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
