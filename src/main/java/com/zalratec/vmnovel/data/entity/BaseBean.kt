package com.zalratec.vmnovel.data.entity

/**
 * The backend's answer envelope: code 200 is success (FunUtils.isSuccess), message the text to show
 * otherwise.
 */
open class BaseBean {
    /**
     * Zero by default, so an unfilled answer never counts as success (200).
     */
    var code: Int = 0
    var message: String? = null
}
