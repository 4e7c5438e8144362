package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.entity.support.BookMarkBean
import com.zalratec.vmnovel.db.store.BookMarkStore

object BookMarkManager {

    fun getBookMarks(bookId: Int?): List<BookMarkBean> {
        // The store's result is returned as it is; no filtering or ordering happens
        // here.
        return BookMarkStore.getBookMarks(bookId)
    }

    fun saveBookMark(bookMarkBean: BookMarkBean?) {
        BookMarkStore.save(bookMarkBean)
    }

    /**
     * Removes by book id, so every bookmark of that book goes, not a single one.
     */
    fun remove(bookId: Int) {
        BookMarkStore.remove(bookId)
    }

    /**
     * @param bookId
     * @param desc       书签内容
     * @return 是否存在对应书签
     */
    fun hasBookMark(bookId: Int?, desc: String?): Boolean {
        return BookMarkStore.hasBookMark(bookId, desc)
    }
}
