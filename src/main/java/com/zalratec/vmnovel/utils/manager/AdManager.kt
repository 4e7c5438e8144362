package com.zalratec.vmnovel.utils.manager

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.zalratec.vmnovel.PrefKeys
import com.zalratec.vmnovel.StoragePaths
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.AdConfigResp
import com.zalratec.vmnovel.data.entity.AdPostion
import com.zalratec.vmnovel.data.entity.ApiAdResp
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.ApiCallback
import com.zalratec.vmnovel.utils.FunUtils

/**
 * The ad configuration and the ad reports to the backend. Report types: 0 shown, 1 clicked,
 * 2 requested.
 */
object AdManager {

    /** Reports an ad of a merchant at a position; num is how many were asked for. */
    fun apiAdBack(adPosition: String, type: Int = 0, num: Int = 1, merchant: String) {
        // Unlike apiBack, no tag_id is sent; the keys are the backend's field names.
        report(mapOf("position" to adPosition, "sdk_id" to merchant, "type" to type, "num" to num))
    }

    /** Reports an ad of a configured position. */
    fun apiBack(adBean: AdBean, type: Int = 0) {
        report(mapOf("position" to adBean.position, "sdk_id" to adBean.sdk_id, "tag_id" to adBean.tag_id,
            "type" to type, "num" to 1))
    }

    private fun report(params: Map<String, Any?>) {
        // There is no onFinish override, so nothing here looks at the reply.
        BookApi.getInstance().adBack(params).subscribe(object : ApiCallback<BaseBean>() {
            override fun getClassType(): Class<BaseBean> = BaseBean::class.java
        })
    }

    /** The backend's own ads preloaded for the reading page (position "3") and a chapter's end ("9"). */
    var apiReadAd: AdBean? = null
    var apiReadEndAd: AdBean? = null

    /** Fetches the backend's own ad for the slot; calls back on the main thread with it, or null. */
    fun getApiAd(position: Int, sdkId: String, tagId: String, callback: (AdBean?) -> Unit) {
        BookApi.getInstance().getApiAd(position, sdkId, tagId).subscribe(object : ApiCallback<ApiAdResp>() {
            override fun getClassType(): Class<ApiAdResp> = ApiAdResp::class.java

            override fun onFinish(ok: Boolean, resp: ApiAdResp?, throwable: Throwable?) {
                // A transport error and a non-success code both yield null; ok and throwable are
                // not read.
                callback(if (FunUtils.isSuccess(resp?.code)) resp?.result else null)
            }
        })
    }

    fun preloadApiReadAd() {
        // The ad is replaced on every reply, so a failed fetch sets apiReadAd back to null and
        // drops an earlier ad.
        getApiAd(3, StoragePaths.codeSix, FunUtils.getAdMerchantCodeId(AdPostion.READ_CHAPTER_CENTER, StoragePaths.codeSix)) { apiReadAd = it }
    }

    fun preloadApiReadEndAd() {
        // As with apiReadAd, a failed fetch clears the previous end-of-chapter ad.
        getApiAd(9, StoragePaths.codeSix, FunUtils.getAdMerchantCodeId(AdPostion.READ_CHAPTER_END, StoragePaths.codeSix)) { apiReadEndAd = it }
    }

    /**
     * Fetches the ad configuration and stores it (saveAdConfig); calls back on the main thread with
     * whether it was stored.
     */
    fun apiGetAdConfig(callback: (Boolean) -> Unit) {
        BookApi.getInstance().getAdConfig().subscribe(object : ApiCallback<AdConfigResp>() {
            override fun getClassType(): Class<AdConfigResp> = AdConfigResp::class.java

            override fun onFinish(ok: Boolean, resp: AdConfigResp?, throwable: Throwable?) {
                val result = resp?.result
                // A success code with no result still counts as not stored.
                if (FunUtils.isSuccess(resp?.code) && result != null) {
                    saveAdConfig(result)
                    callback(true)
                } else {
                    callback(false)
                }
            }
        })
    }

    /**
     * Replaces the "adConfig" settings with the configuration: for each position P filled by
     * merchant M, "P" = the position's AdBean as JSON (the first one listed for P), "P-M" = its slot
     * id and "P-M-num" = its count; for each merchant, "app_id-M" and "key-M".
     */
    fun saveAdConfig(config: AdConfigResp.Result) {
        val sp = SPUtils.getInstance(PrefKeys.adConfig)
        // Clearing first drops merchants and positions the new configuration no longer lists. It
        // also makes contains below see only keys written by this call.
        sp.clear()
        config.merchants?.forEach {
            sp.put("app_id-" + it.sdk_id, it.app_id)
            sp.put("key-" + it.sdk_id, it.key)
        }
        config.ads?.forEach {
            if (!sp.contains(it.position)) {
                sp.put(it.position, Gson().toJson(it))
            }
            sp.put(it.position + "-" + it.sdk_id, it.tag_id)
            // A second entry for the same position and merchant overwrites the slot id and count
            // of the first.
            sp.put(it.position + "-" + it.sdk_id + "-num", it.num)
        }
    }
}
