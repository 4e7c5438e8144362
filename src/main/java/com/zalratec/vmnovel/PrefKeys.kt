/*
 * Gathers the string keys under which settings and app state are stored, so every caller refers to
 * the same names. Most are const values that the compiler inlines at each use. todayDate and
 * splashCountKey are computed once, when PrefKeys is first initialized, and only PrefKeys itself
 * can reassign the two chapter-count keys.
 */
package com.zalratec.vmnovel

import java.text.SimpleDateFormat
import java.util.Date

object PrefKeys {
    const val appInterfaceType: String = "app_interface_type"

    const val txtReadList: String = "TXT_READ_LIST"
    const val txtReadSelection: String = "TXT_READ_SELECTION"
    const val txtAllReadSelection: String = "TXT_ALL_READ_SELECTION"

    /**
     * 激励视频弹出时间zip
     */
    const val adsGiftTimeDiyZip: String = "ADS_GIFT_TIME_DIY_ZIP"

    /**
     * Formatted with the yyyy-MM-dd pattern in the default locale and time zone. It is evaluated
     * once at object initialization, so it keeps that day's value for the rest of the process.
     */
    val todayDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
    /**
     * Starts with todayDate, so this prefix gives a different key on each calendar day that
     * PrefKeys is initialized.
     */
    val splashCountKey: String = todayDate + "_splashShowCount_sdkid_"

    /**
     * 激励视频弹出时间version
     */
    const val adsGiftTimeDiyVersion: String = "ADS_GIFT_TIME_DIY_VERSION"

    const val adsDownloadVersion: String = "ADS_DOWNLOAD_VERSION"

    const val requestRuntimePermissions: String = "REQUESTRUNTIMEPERMISSIONS"
    const val bookChapterMd5: String = "bookChapterMd5"

    const val firstLaunch: String = "firstlaunch"
    const val readDailyRestDialog: String = "readDailyRestDialog"
    const val showMallDotOnce: String = "showMallDotOnce"
    const val appPushOpen: String = "appPushOpen"
    const val listenBook: String = "listenBook"
    const val inviteCode: String = "inviteCode"
    const val mainRecommendDialog: String = "mainRecommendDialog"
    const val adConfig: String = "adConfig"
    const val costChapters: String = "costChapters"
    const val hostMain: String = "host_main"
    const val hostStatic: String = "host_static"
    const val hostAds: String = "host_ads"
    const val hostStatistic: String = "host_statistic"
    const val urlBaiduAi: String = "url_baiduai"

    /**
     * 激励视频权益-时间
     */
    const val adsGiftTimeVideo: String = "ads_gift_time_video"

    /**
     * 激励视频权益-上限
     */
    const val adsGiftTimeVideoUp: String = "ads_gift_time_video_up"

    /**
     * 激励视频权益-章节
     */
    const val adsGiftChapterVideo: String = "ads_gift_chapter_video"

    /**
     * 激励视频未观看,获取之前观看的ad结束时间
     */
    const val rewardAdsTimer: String = "reward_ads_timer"

    /**
     * 激励视频必看，获取之前观看的ad结束时间
     */
    const val mustShowAdsTimer: String = "must_show_ads_timer"

    /**
     * 激励视频权益-版本是否查包处理
     */
    const val newVersionFl: String = "new_version_fl"

    const val shareUrl: String = "share_url"

    /**
     * The getter is public and the setter private. Nothing in PrefKeys reassigns it, so it keeps
     * this value.
     */
    var readChapterCountKey: String = "read_chapter_count"
        private set

    var newReadChapterCountKey: String = "newreadChapterCount"
        private set
}
