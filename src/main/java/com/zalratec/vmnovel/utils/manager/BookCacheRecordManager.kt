/*
 * Singleton that pairs the cache records in BookCacheStore with each book's directory from
 * FileUtils. Lookups and saves go straight to the store. Listing fills in each record's size from
 * its folder on disk. Deletion removes the record and then the folder.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.entity.support.BookCacheRecord
import com.zalratec.vmnovel.db.store.BookCacheStore
import com.zalratec.vmnovel.utils.FileUtils

import java.io.IOException

object BookCacheRecordManager {

    fun getByBookId(bookId: Int?): BookCacheRecord? {
        return BookCacheStore.getByBookId(bookId)
    }

    fun saveOrInsert(bookCacheRecord: BookCacheRecord?)  {
        BookCacheStore.save(bookCacheRecord)
    }

    fun getBookCacheInfos(): MutableList<BookCacheRecord> {
        val cacheInfos = BookCacheStore.getAll()

        // Each record's size is measured and formatted again on every call, so the cost grows with
        // the number of cached books.
        for (cacheInfo in cacheInfos) {
            //获取书籍的大小
            val bookCacheDir = FileUtils.getBookDir(cacheInfo.bookId)
            val formatFileSize = FileUtils.formatFileSizeToString(FileUtils.getFolderSize(bookCacheDir.absolutePath))
            cacheInfo.size = formatFileSize
        }

        return cacheInfos
    }

    fun deleteCachedBook(bookId: Int) {
        try {
            // The record is removed before the folder, and an IOException from either step is
            // printed rather than thrown to the caller.
            BookCacheStore.delete(bookId)
            FileUtils.deleteFileOrDirectory(FileUtils.getBookDir(bookId))
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}
