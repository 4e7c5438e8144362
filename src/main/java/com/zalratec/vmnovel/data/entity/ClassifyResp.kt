package com.zalratec.vmnovel.data.entity

/** A classify list (type 2 the rank) for a sex preference. */
class ClassifyResp : BaseBean() {
    /**
     * Null when the backend gives no list; treat that as empty.
     */
    var result: List<Books.Book>? = null
}
