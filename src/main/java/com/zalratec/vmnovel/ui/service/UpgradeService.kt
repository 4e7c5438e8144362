/*
 * Posts a notification that opens the given link through ACTION_VIEW when tapped and then clears
 * itself. Each call registers the upgrade channel and posts under the fixed id 1001. A new call
 * therefore replaces the notification already shown rather than adding a second one.
 */
package com.zalratec.vmnovel.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zalratec.vmnovel.R

/**
 * App downloads: a notification the user taps to open the download link.
 */
object UpgradeService {
    const val CHANNEL_ID = "upgrade"
    const val NOTIFICATION_ID = 1001

    fun showNotification(context: Context, url: String?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists keeps the one channel, so this can run before
        // every post.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_DEFAULT))
        val open = PendingIntent.getActivity(context, 0, Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(url)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}
