/*
 * Shows a progress notification for each download id, then turns it into an install or retry
 * notification. showStart builds a NotificationCompat.Builder and stores it under the id as a
 * string. updateProgress, showInstall and showRetry look that builder up and do nothing unless
 * showStart ran first for the same id. The id is also the notification id, so each call replaces
 * the earlier notification, and it is the PendingIntent request code. One lazily created instance
 * holds the builder map.
 */
package com.gg.ssp.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.gg.ssp.R;
import com.gg.ssp.config.SspPackageReceiver;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ggs.entity.SspEntity;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class DownloadNotifier {

    private NotificationManager notificationManager;
    private Map<String, NotificationCompat.Builder> notificationBuilders;
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DownloadNotifier instance;

    private DownloadNotifier() {
        if (notificationManager == null) {
            // getSystemService may return null, so later methods either check the manager or run
            // inside a catch-all try.
            notificationManager = (NotificationManager) AppRuntime.getContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        }
    }

    public static DownloadNotifier getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier();
                }
            }
        }
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        // Checked at runtime as well, because @RequiresApi only informs lint and does not stop the
        // call on older systems.
        if (notificationManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // The id "ssp_channel" must equal the one passed to setChannelId in showStart. Creating it
        // again on each showStart does not add a second channel, because Android keeps one channel
        // per id.
        NotificationChannel channel = new NotificationChannel("ssp_channel", "ssp_channel_name", NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0});
        channel.setSound(null, null);
        //该渠道的通知在状态栏中可见，但没有提示音
        channel.setImportance(NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(channel);
    }

    public void cancel(int downloadId) {
        if (notificationManager != null) {
            notificationManager.cancel(downloadId);
        }
    }

    /**
     * Always builds a new builder and overwrites any stored one for this id. setOngoing keeps the
     * user from swiping the notification away while the download runs.
     */
    public void showStart(int downloadId, String downloadTitle, int max, int progress) {
        if (this.notificationBuilders == null) {
            this.notificationBuilders = new HashMap<>();
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppRuntime.getContext());
        builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(downloadTitle)
                .setWhen(System.currentTimeMillis()).setVibrate(null).setSound(null).setLights(0, 0, 0).setOngoing(true)
                .setTicker(DeviceInfo.getString(R.string.ssp_download_begin_txt) + downloadTitle).setProgress(100, 0, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
            builder.setChannelId("ssp_channel");
        }
        if (notificationManager != null) {
            notificationManager.notify(downloadId, builder.build());
        }
        if (this.notificationBuilders != null) {
            this.notificationBuilders.put(String.valueOf(downloadId), builder);
        }
    }

    public void updateProgress(int downloadId, int max, int progress) {
        NotificationCompat.Builder builder;
        // Returns silently when no builder is stored for this id.
        if (notificationManager == null || notificationBuilders == null || (builder = notificationBuilders.get(String.valueOf(downloadId))) == null) {
            return;
        }
        String progressStr = formatPercent(max, progress);
        builder.setProgress(max, progress, false);
        // Shows the percentage and the progress formatted as a byte size. For example, max 4194304
        // and progress 2097152 give "50%" and "2.0M".
        builder.setContentText(DeviceInfo.getString(R.string.ssp_download_progress_txt, progressStr, formatSize(progress)));
        notificationManager.notify(downloadId, builder.build());
    }

    /**
     * Marks the download complete. When DeviceInfo.createInstallIntent returns an intent, tapping
     * the notification launches it, and auto-cancel then removes the notification. Exceptions are
     * printed and swallowed.
     */
    public void showInstall(int downloadId, Context context, File apk) {
        try {
            NotificationCompat.Builder builder;
            if (notificationBuilders == null || (builder = notificationBuilders.get(String.valueOf(downloadId))) == null) {
                return;
            }
            builder.setSmallIcon(R.drawable.ssp_notify_icon);
            builder.setProgress(100, 100, false);
            builder.setContentText(DeviceInfo.getString(R.string.ssp_download_success_install_txt));
            Intent it = DeviceInfo.createInstallIntent(context, apk);
            if (it != null) {
                // Using downloadId as the request code keeps the pending intents of different
                // downloads apart. FLAG_UPDATE_CURRENT replaces the extras of an existing one.
                PendingIntent pendingIntent = PendingIntent.getActivity(AppRuntime.getContext(), downloadId, it, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pendingIntent);
            }
            builder.setAutoCancel(true);
            notificationManager.notify(downloadId, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showRetry(int downloadId, Context context, String url, String title, SspEntity.BidsBean bidsBean, int max, int progress) {
        try {
            NotificationCompat.Builder builder;
            if (notificationBuilders == null || (builder = notificationBuilders.get(String.valueOf(downloadId))) == null) {
                return;
            }
            builder.setSmallIcon(R.drawable.ssp_notify_icon);
            builder.setProgress(max, progress, false);
            builder.setContentText(DeviceInfo.getString(R.string.ssp_download_failed_retry_txt));
            //构建点击重试的广播
            Intent it = new Intent(context, SspPackageReceiver.class);
            // SspPackageReceiver gets this action string and the extras url, title and bidsBean
            // when the notification is tapped.
            it.setAction("NOTIFY_CLICK_RETRY_KEY");
            it.putExtra("url", url);
            it.putExtra("title", title);
            it.putExtra("bidsBean", bidsBean);
            // Because the request code is the same for a given download, a later retry replaces
            // the earlier extras instead of adding a second PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(AppRuntime.getContext(), downloadId, it, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            notificationManager.notify(downloadId, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses binary units, 1024 per step. The upper bounds are exclusive below G, so 1048576 prints
     * "1024.0K" and 1024 prints "1024B". String.format uses the default locale, so the decimal
     * mark may be a comma.
     */
    private static String formatSize(long size) {
        if (size >= 1073741824) {
            return String.format("%.1fG", (double) size / (1024 * 1024 * 1024));
        } else if (size > 1048576) {
            return String.format("%.1fM", (double) size / (1024 * 1024));
        } else if (size > 1024) {
            return String.format("%.1fK", (double) size / 1024);
        } else {
            return size + "B";
        }
    }

    /**
     * With contentLength 200 and currentLength 50, 5000.0 / 200.0 at scale 2 gives "25.00", which
     * is cut at the point to "25%". The cut happens after rounding, so 99.996 becomes "100.00" and
     * then "100%". Negative input, or progress above the total, returns "" with no percent sign.
     */
    private static String formatPercent(long contentLength, float currentLength) {
        String percent = "";
        if (contentLength < 0 || currentLength < 0 || contentLength < currentLength) {
            return percent;
        } else {
            double num = currentLength * 100.0d;
            double total = contentLength;
            try {
                // Concatenating a large double can give scientific form such as "2.097152E8",
                // which BigDecimal's string constructor accepts.
                BigDecimal decimal1 = new BigDecimal("" + num);
                BigDecimal decimal2 = new BigDecimal("" + total);
                // When both lengths are 0 the division throws ArithmeticException. It is caught,
                // and the method returns just "%".
                percent = decimal1.divide(decimal2, 2, BigDecimal.ROUND_HALF_UP).toString();
                if (percent.indexOf(".") > 0) {
                    percent = percent.substring(0, percent.indexOf("."));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return percent + "%";
        }
    }

}
