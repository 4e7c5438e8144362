package com.zalratec.vmnovel.data.entity

/** The book city page: its books, null when the backend has no page for the id. */
class BookCityResp : BaseBean() {
    /**
     * Null, not empty, when there is no page; check before iterating.
     */
    var result: List<Books.Book>? = null
}
