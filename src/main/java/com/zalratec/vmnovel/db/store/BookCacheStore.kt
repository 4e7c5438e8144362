/*
 * Keeps the set of cached book ids in the book_cache table. Each call opens its own database
 * through AppDb.open, and the use blocks close it and the cursor when the call ends. save replaces
 * any row with the same id, so saving a book twice leaves one row. getAll returns the ids in
 * ascending order.
 */
package com.zalratec.vmnovel.db.store

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.zalratec.vmnovel.data.entity.support.BookCacheRecord
import com.zalratec.vmnovel.db.AppDb

object BookCacheStore {

    fun getByBookId(bookId: Int?): BookCacheRecord? {
        AppDb.open().use { db ->
            db.rawQuery("SELECT book_id FROM book_cache WHERE book_id = ?", arrayOf(bookId.toString())).use {
                return if (it.moveToFirst()) BookCacheRecord(it.getInt(0)) else null
            }
        }
    }

    fun save(record: BookCacheRecord?) {
        // A null record is ignored without opening the database.
        if (record == null) return
        AppDb.open().use { db ->
            db.insertWithOnConflict("book_cache", null, ContentValues().apply { put("book_id", record.bookId) },
                SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    fun getAll(): MutableList<BookCacheRecord> {
        val list = mutableListOf<BookCacheRecord>()
        AppDb.open().use { db ->
            db.rawQuery("SELECT book_id FROM book_cache ORDER BY book_id", null).use {
                while (it.moveToNext()) {
                    list.add(BookCacheRecord(it.getInt(0)))
                }
            }
        }
        return list
    }

    fun delete(bookId: Int) {
        AppDb.open().use { db ->
            db.delete("book_cache", "book_id = ?", arrayOf(bookId.toString()))
        }
    }
}
