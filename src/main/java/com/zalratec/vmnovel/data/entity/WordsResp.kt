package com.zalratec.vmnovel.data.entity

/** The hot search words. */
class WordsResp : BaseBean() {
    /**
     * Null when the backend sends no words; the list may also be empty.
     */
    var result: List<String>? = null
}
