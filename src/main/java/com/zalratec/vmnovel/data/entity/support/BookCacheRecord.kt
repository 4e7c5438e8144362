package com.zalratec.vmnovel.data.entity.support

/**
 * A book whose chapters are cached on disk; size is the cache folder's size as text, filled when
 * listed.
 */
class BookCacheRecord(var bookId: Int) {
    /**
     * Empty text until the record is listed; do not read it as zero bytes.
     */
    var size: String = ""
}
