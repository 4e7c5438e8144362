/*
 * Singleton with entry points for banner, feed and other views, each keyed by an ad position
 * string; every body is empty, so no call has any effect.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

object AdManagerGDT {


    /**
     * Neither refreshUnit (default 60) nor callback is used, so the callback is never invoked.
     */
    fun loadBanner(container: ViewGroup, adPosition: String, refreshUnit: Int = 60, callback: (Boolean) -> Unit) {}

    /** 预拉取 Feed */
    fun preloadFeed(context: Context, adPosition: String) {
    }

    /** Feed 是否有可用缓存 */

    fun hasFeedViewAd(adPosition: String):Boolean{
        // With no cache lookup, every position reports false.
        return false
    }

    private fun getUnifiedBannerLayoutParams(activity: Activity) {
    }

    fun getReadFeedAdView(context: Context, adPosition: String)
    {
    }

    fun getSJView(adPosition: String) {
    }
    fun getSCView(adPosition: String) {
    }

}
