package com.zalratec.vmnovel.data.entity

import java.io.Serializable

/**
 * A holder only, so lists refer to Books.Book; it has no fields of its own.
 */
class Books {
    /**
     * A book as the lists show it; flags are 1 for yes. Serializable so it can travel in an Intent.
     */
    class Book : Serializable {
        var book_id: Int = 0
        var author_name: String? = null
        /** 1 when the book is finished, otherwise serialising. */
        var book_is_action: Int = 0
        var is_recommend: Int = 0
        var has_new: Int = 0
        var pay_type: Int = 0
        var book_level: String? = null
        var chapter_new_name: String? = null
        var chapter_count: Int = 0
        /** Epoch seconds. */
        var update_time: Long = 0
    }
}
