/*
 * Reacts to one url's download lifecycle. On start it shows a toast and a progress notification,
 * and it redraws progress at most every 200 ms. A finished .apk is installed and its notification
 * is swapped for an install one, while an error shows a retry notification. The bid's tracker urls
 * are reported on start and finish through EventReporter. onFinished drops the callback from
 * AdManager2.downloadTasks, so a later request for the same url builds a new one.
 */
package com.gg.ssp.download;

import android.content.Context;

import com.gg.ssp.R;
import com.gg.ssp.config.EventReporter;
import com.gg.ssp.config.VideoCacheManager;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.net.download.DownloadCallback;
import com.gg.ssp.net.download.DownloadConfig;
import com.gg.ssp.net.x.callback.LoadException;
import com.gg.ssp.util.DeviceInfo;
import com.gg.ssp.util.DownloadNotifier;
import com.gg.ssp.util.ToastUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AppDownloadCallback extends DownloadCallback {

    /**
     * Zero means no notification or toast work. It is set only when a context is given, as the
     * absolute hash of the url.
     */
    private int notifyId;
    private Context context;
    private String url;
    private String appName;

    private SspEntity.BidsBean bean;
    /**
     * Tracker url lists keyed by event name, read under "download_start" and "download_finish";
     * null when no bid was given, which skips reporting.
     */
    private Map<String, List<String>> bidsParams;
    private long lastProgressTime;

    public AppDownloadCallback(DownloadConfig config, Context context, String url, String appName, SspEntity.BidsBean bean) {
        super(config);
        this.context = context;
        this.url = url;
        this.appName = appName;
        this.bean = bean;
        if (context != null) {
            this.notifyId = Math.abs(url.hashCode());
        }
        if (bean != null) {
            this.bidsParams = VideoCacheManager.getTrackerMap(bean, true);
        }
    }

    @Override
    public void onProgress(long loaded, long all) {
        try {
            // If onStarted ran at 0 ms, progress calls at 150 and 250 ms draw only the one at 250,
            // because each draw needs over 200 ms since the last.
            if (notifyId != 0 && (System.currentTimeMillis() - lastProgressTime > 200)) {
                DownloadNotifier.getInstance().updateProgress(notifyId, (int) all, (int) loaded);
                lastProgressTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStarted() {
        try {
            if (notifyId != 0) {
                ToastUtil.show(DeviceInfo.getString(R.string.ssp_download_file_notice_progress_txt, appName));
                // Seeds the throttle so the first progress update waits 200 ms after the start
                // notification.
                lastProgressTime = System.currentTimeMillis();
                DownloadNotifier.getInstance().showStart(notifyId, appName, 100, config.getTag());
            }
            if (bidsParams != null) {
                EventReporter.getInstance().addEvents(bidsParams.get("download_start"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled(LoadException e) {

    }

    @Override
    public void onFinished() {
        // The key is the trimmed url AdManager2 stored, which is the url this callback was built
        // with.
        AdManager2.getInstance().downloadTasks.remove(url);
    }

    @Override
    public void onSuccess(File target) {
        try {
            // Takes everything from the last dot, so "/x/a.apk" gives ".apk". A path with no dot
            // makes substring throw, and the catch then skips the rest of this method.
            String extensionName = target.getAbsolutePath().substring(target.getAbsolutePath().lastIndexOf("."), target.getAbsolutePath().length());//获取文件扩展名
            if (".apk".equalsIgnoreCase(extensionName) && context != null) {
                ToastUtil.show(DeviceInfo.getString(R.string.ssp_install_start_txt, appName));
                DeviceInfo.install(context, target, appName);
            }
            if (notifyId != 0) {
                // The progress notification is cancelled and its id reused for the install
                // notification.
                DownloadNotifier.getInstance().cancel(notifyId);
                DownloadNotifier.getInstance().showInstall(notifyId, context, target);
            }
            if (bidsParams != null) {
                EventReporter.getInstance().addEvents(bidsParams.get("download_finish"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            ToastUtil.show(R.string.ssp_download_faild_txt);
            if (notifyId != 0) {
                DownloadNotifier.getInstance().cancel(notifyId);
                DownloadNotifier.getInstance().showRetry(notifyId, context, this.url, appName, bean, 100, config.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
