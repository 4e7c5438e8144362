package com.zalratec.vmnovel.data.api

import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.PrefKeys
import com.zalratec.vmnovel.data.entity.AdPostion
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.Http
import com.zalratec.vmnovel.net.callback.ApiCallback
import com.zalratec.vmnovel.utils.FunUtils

/**
 * The exit-ad network, on the host in settings (PrefKeys.hostAds). An ad is asked for with the slot
 * id (tag_id) the ad configuration gives its position.
 */
object LuomiApi {

    enum class AD(val position: String) {
        APP_EXIT(AdPostion.APP_EXIT)
    }

    /** Calls back on the main thread with the first ad for the slot, or null when none came. */
    fun getType(ad: AD, callback: (LmBean.AdsBean?) -> Unit) {
        // tag_id is null when the ad configuration has no bean for the position.
        Http.request("GET", host() + "/lm/ad", mapOf(
            "slot" to FunUtils.getAdBean(ad.position)?.tag_id,
            "app_id" to FunUtils.appID,
            "device_id" to BookApi.getDeviceId()
        )).subscribe(object : ApiCallback<LmBean>() {
            override fun getClassType(): Class<LmBean> = LmBean::class.java

            override fun onFinish(ok: Boolean, resp: LmBean?, throwable: Throwable?) {
                // A failure, an empty answer and an empty ad list all give null, so the caller
                // only has to check for null.
                callback(resp?.ads?.firstOrNull())
            }
        })
    }

    /** Tells the network an ad event (AdCallBack) happened to the ad. */
    fun lmAdCallBack(bean: LmBean.AdsBean, type: Int) {
        Http.request("GET", host() + "/lm/report", mapOf(
            "id" to bean.id,
            "type" to type,
            "device_id" to BookApi.getDeviceId()
        )).subscribe(object : ApiCallback<LmBean>() {
            override fun getClassType(): Class<LmBean> = LmBean::class.java
        })
    }

    /**
     * Read on every call, so a host changed in settings applies to the next request; empty when
     * unset.
     */
    private fun host() = SPUtils.getInstance().getString(PrefKeys.hostAds)
}
