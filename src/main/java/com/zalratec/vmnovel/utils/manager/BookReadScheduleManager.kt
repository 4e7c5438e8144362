/*
 * Singleton that passes reading-progress lookups, saves and deletes for a book straight to
 * BookReadScheduleStore.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.db.store.BookReadScheduleStore
import com.zalratec.vmnovel.entity.support.ReadScheduleBean

import java.io.IOException

object BookReadScheduleManager {


    fun getByBookId(bookId: Int?): ReadScheduleBean? {
        return BookReadScheduleStore.getByBookId(bookId)
    }

    fun saveReadProgress(bookReadScheduleBean: ReadScheduleBean?) {
        BookReadScheduleStore.save(bookReadScheduleBean)
    }


    fun deleteCachedBook(bookId: Int) {
        try {
            // Only the progress record is removed, and an IOException is printed, so callers
            // cannot tell whether it succeeded.
            BookReadScheduleStore.delete(bookId)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
