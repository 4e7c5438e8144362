package com.zalratec.vmnovel.data.api

/**
 * Event types the exit-ad network is told about.
 */
object AdCallBack {
    /**
     * Sent as the type to LuomiApi.lmAdCallBack when an ad is shown.
     */
    const val AD_SHOW = 1
}
