package com.zalratec.vmnovel.data.entity

/**
 * The app configuration the backend answers: the interface type ("0" the plain text reader), the pay
 * type (FunUtils.getAppPayType), and the zip of reward-video times with its version.
 */
class AppConfigResp : BaseBean() {
    var result: Result? = null

    class Result {
        var app_interface_type: String = ""
        var app_pay_type: Int = 0
        var ads_gift_time_diy_zip: String = ""
        /**
         * Goes with ads_gift_time_diy_zip; both are empty text until filled.
         */
        var ads_gift_time_diy_version: String = ""
    }
}
