package com.zalratec.vmnovel.utils

import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.ApiCallback

/** What happened to an ad. */
enum class LogType { GET, SHOW, CLICK }

/** Which network the ad came from; LM is the exit-ad network. */
enum class LogAdSource { LM }

/** The ad's form; INFO is an image with a link. */
enum class LogAdType { INFO }

/**
 * Uploads ad logs to the backend (BookApi.postAdLog).
 */
object LogUpUtils {

    /** status 1 when the ad was there, 0 when it was not; adSize is the ad's size class. */
    fun postAdInfoLog(type: LogType, position: String, source: LogAdSource, adType: LogAdType, adSize: Int = 0, status: Int = 0) {
        // Enums are sent by name, e.g. type "SHOW" and source "LM".
        BookApi.getInstance().postAdLog(mapOf(
            "type" to type.name,
            "position" to position,
            "source" to source.name,
            "ad_type" to adType.name,
            "ad_size" to adSize,
            "status" to status
        )).subscribe(object : ApiCallback<BaseBean>() {
            // The answer, success or failure, is ignored; only parsing is set up.
            override fun getClassType(): Class<BaseBean> = BaseBean::class.java
        })
    }
}
