/*
 * Wraps the SspGG ad SDK for the merchant code StoragePaths.codeFourteen, reading ad ids through
 * FunUtils and reporting ad events through AdManager. init must run before any load so the SDK has
 * its app id and key. Reader-page ads are loaded ahead into two in-memory queues:
 * getReadFeedAdView takes views from them and starts refills, and hasFeedViewAd posts a
 * TTSSPFeedEvent on RxBus when a queue is empty. Banner, bookshelf native express and full-screen
 * video loads report their results to the caller through callbacks. Only one banner view is held
 * at a time, and the old one is destroyed before the next is built.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.gg.ssp.SspGG
import com.gg.ssp.ggs.entity.SspConfigurationBuilder
import com.gg.ssp.ggs.entity.SspError
import com.gg.ssp.ggs.listener.OnSspBannerListener
import com.gg.ssp.ggs.listener.OnSspFullVideoListener
import com.gg.ssp.ggs.listener.OnSspNativeExpressListener
import com.gg.ssp.ggs.listener.OnSspRectListener
import com.gg.ssp.ggs.view.SspBannerView
import com.gg.ssp.ggs.view.SspFullVideo
import com.gg.ssp.ggs.view.SspNativeExpress
import com.gg.ssp.ggs.view.SspRectGG
import com.zalratec.vmnovel.StoragePaths
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdPostion
import com.zalratec.vmnovel.data.entity.TTSSPFeedEvent
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import me.goldze.mvvmhabit.bus.RxBus

object AdManagerTTSSP {

    fun init() {
        // The key and app id come from stored merchant config under codeFourteen and are passed to
        // SspGG.init; both are logged first.
        var key = FunUtils.getAdMerchantCodeId("key", StoragePaths.codeFourteen)
        var appid = FunUtils.getAdMerchantCodeId("app_id", StoragePaths.codeFourteen)
        MLog.e("key == $key ,appid == $appid")
        SspGG.init(XsApp.getInstance(), appid, key)
        SspGG.setDebugMode(false)
        SspGG.setSspConfiguration(SspConfigurationBuilder()
                .setGender("2")
                .setDeviceId("")
                .allowShowNotify(true)
                .setVideoCache(true)
                .setVideoCacheValidity(5)
                .build())
    }

    /**
     * Returns the oldest queued view for a reader position, or null when that queue is empty or
     * the position is neither reader position. preloadFeed runs first, so every call may start a
     * refill load even when a view is returned.
     */
    fun getReadFeedAdView(context: Activity, adPosition: String): View? {
        preloadFeed(context, adPosition)
        if (adPosition == AdPostion.READ_CHAPTER_CENTER) {
            if (readFeed.size > 0) {
                // The view is reported through AdManager's default arguments right before it
                // leaves the queue.
                AdManager.apiAdBack(adPosition, merchant = StoragePaths.codeFourteen)
                return readFeed.removeAt(0)
            }
        } else if (adPosition == AdPostion.READ_CHAPTER_END) {
            if (readFeedEnd.size > 0) {
                AdManager.apiAdBack(adPosition, merchant = StoragePaths.codeFourteen)
                return readFeedEnd.removeAt(0)
            }
        }
        return null
    }

    //阅读界面广告缓存
    var readFeed = mutableListOf<View>()
    /**
     * Chapter-end views go here; loaded views for any other position go to readFeed.
     */
    var readFeedEnd = mutableListOf<View>()

    //缓存阅读界面
    fun preloadFeed(context: Activity, adPosition: String) {
        if (adPosition == AdPostion.READ_CHAPTER_CENTER) {
            // A load is skipped only when the queue holds more than 5 views, so a queue holding 5
            // still starts another load.
            if (readFeed.size > 5) {
                return
            }
        } else if (adPosition == AdPostion.READ_CHAPTER_END) {
            if (readFeedEnd.size > 5) {
                return
            }
        }
        // The count is read from the adConfig preferences under the key
        // "<position>-<codeFourteen>-num"; a stored 0 stops loading for that position.
        if (SPUtils.getInstance("adConfig").getInt(adPosition + "-" + StoragePaths.codeFourteen + "-num") == 0) {
            return
        }
        // This is reported with arguments 2 and 5 before the load starts, so it is counted whether
        // or not the load succeeds.
        AdManager.apiAdBack(adPosition, 2, 5, StoragePaths.codeFourteen)
        val sspRectGG = SspRectGG(context)
        sspRectGG.load(FunUtils.getAdMerchantCodeId(adPosition,StoragePaths.codeFourteen), object : OnSspRectListener {
            override fun onClicked() {
                AdManager.apiAdBack(adPosition, 1, merchant = StoragePaths.codeFourteen)
            }

            // Errors are only logged. The queue stays as it was, so the next preloadFeed call
            // tries again.
            override fun onError(adError: SspError?) {

                MLog.e("==========>>>adPosition=" + adPosition + "   " + adError?.code + "-->" + adError?.msg + "  广告位id" + FunUtils.getAdMerchantCodeId(adPosition,StoragePaths.codeFourteen))
            }

            override fun onLoaded(view: View?) {
                // A null view is dropped and nothing is queued.
                if (view != null) {
                    if (adPosition == AdPostion.READ_CHAPTER_END) {
                        readFeedEnd.add(view)
                    } else {
                        readFeed.add(view)
                    }
                }
            }
        })
    }

    //是否有可用的阅读界面广告
    fun hasFeedViewAd(adPosition: String): Boolean {
        // Returns true only when the position's queue has a view. When it is empty, a
        // TTSSPFeedEvent is posted so a subscriber can react. Other positions return false without
        // posting.
        if (adPosition == AdPostion.READ_CHAPTER_CENTER) {
            if (readFeed.size == 0) {
                RxBus.getDefault().post(TTSSPFeedEvent(adPosition))
            }
            return if (readFeed.size == 0) false else true
        } else if (adPosition == AdPostion.READ_CHAPTER_END) {
            if (readFeedEnd.size == 0) {
                RxBus.getDefault().post(TTSSPFeedEvent(adPosition))
            }
            return if (readFeedEnd.size == 0) false else true
        }
        return false
    }

    /**
     * Loads one native express view for the bookshelf list and passes it to method; the Int that
     * method returns is ignored. Reports with 1 on click and with 2 on load, and both reports are
     * skipped when there is no ad bean.
     */
    fun preShuJiaListFeed(context: Activity, method: (v: View) -> Int) {
        val sspNativeExpress = SspNativeExpress(context)
        val adPositionId = FunUtils.getAdMerchantCodeId(AdPostion.SJ_LIST, StoragePaths.codeFourteen)
        val adBean = FunUtils.getAdBean(AdPostion.SJ_LIST)
        sspNativeExpress.load(adPositionId, object : OnSspNativeExpressListener {
            override fun onClicked() {
                if (adBean != null) {
                    AdManager.apiBack(adBean, 1)
                }
            }

            override fun onError(adError: SspError) {
                MLog.e(adError.msg)
                // On error the user sees a toast, and method is never called, so the caller gets
                // no view.
                Toast.makeText(context, "native express error =" + adError.msg, Toast.LENGTH_SHORT).show()
            }

            override fun onLoaded(view: View) {
                method(view)
                if (adBean != null) {
                    AdManager.apiBack(adBean, 2)
                }
                MLog.e("preShuJiaListFeed ")
            }
        })
    }

    var mSspBannerView: SspBannerView? = null

    /**
     * Each call destroys the previous banner and builds a new one. The container's context must be
     * an Activity, or the cast throws.
     */
    fun loadBanner(container: ViewGroup, adPosition: String, refreshUnit: Int = 60, callback: (Boolean) -> Unit) {
        MLog.e("==========>>>> TT banner id:" + FunUtils.getAdMerchantCodeId("app_id", StoragePaths.codeFourteen) + "-->" + FunUtils.getAdMerchantCodeId(adPosition, StoragePaths.codeFourteen))
        AdManager.apiAdBack(adPosition, 2, merchant = StoragePaths.codeFourteen)
        mSspBannerView?.onDestroy()
        val banner = SspBannerView(container.getContext() as Activity)
        mSspBannerView = banner
        // refreshUnit defaults to 60 and is passed to the SDK unchanged.
        mSspBannerView?.setRefresh(refreshUnit)
        mSspBannerView?.load(FunUtils.getAdMerchantCodeId(adPosition, StoragePaths.codeFourteen), object : OnSspBannerListener {
            override fun onClicked() {
                AdManager.apiAdBack(adPosition, 1, merchant = StoragePaths.codeFourteen)
            }

            override fun onError(adError: SspError?) {
                MLog.e("==========>>>" + "adPosition=" + adPosition + " -> " + adError?.msg)
                callback(false)
                // Destroys this call's banner, not a newer one that loadBanner put in the field since.
                banner.onDestroy()
            }

            // The banner is added to the container only here, after removing its old children, so
            // a failed banner never shows; the caller then gets true.
            override fun onReceiv() {
                container.removeAllViews()
                container.addView(banner)
                AdManager.apiAdBack(adPosition, merchant = StoragePaths.codeFourteen)
                callback(true)
            }
        })
    }


    /**
     * Plays a full-screen video. method gets 0 on close or skip and the SDK error code on error,
     * while onComplete does nothing. Reports with 2 before loading, with default arguments on
     * start and with 1 on click, each only when an ad bean exists.
     */
    fun laodFullVideo(context: Activity, method: (code: Int) -> Int) {
        val sspFullVideo = SspFullVideo()
        var adBean = FunUtils.getAdBean(AdPostion.ADS_GIFT_TIME_VIDEO)
        var adPositionId = FunUtils.getAdMerchantCodeId(AdPostion.ADS_GIFT_TIME_VIDEO,StoragePaths.codeFourteen)
        adBean?.let { AdManager.apiBack(it, 2) }
        sspFullVideo.load(context, adPositionId, object : OnSspFullVideoListener {
            override fun onComplete() {

            }

            override fun onClose() {
                method(0)
            }

            override fun onError(adError: SspError) {
                // The error code and message are shown as a toast before method is called with the
                // code.
                Toast.makeText(context, "全屏视频广告 =" + adError.code + "=" + adError.msg, Toast.LENGTH_SHORT).show()
                method(adError.code)
            }

            override fun onClicked() {
                adBean?.let { AdManager.apiBack(it, 1) }
            }

            override fun onStart() {
                adBean?.let { AdManager.apiBack(it) }
            }

            override fun onSkip() {
                method(0)
            }

        })
    }
}
