/*
 * Keeps each book's reading progress, its chapter and position, as one row of read_schedule keyed
 * by book id. Each method opens the database through AppDb.open and closes it when its use block
 * ends. getByBookId returns null when the book has no saved progress, and delete drops that
 * progress.
 */
package com.zalratec.vmnovel.db.store

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.zalratec.vmnovel.db.AppDb
import com.zalratec.vmnovel.entity.support.ReadScheduleBean

object BookReadScheduleStore {

    fun getByBookId(bookId: Int?): ReadScheduleBean? {
        AppDb.open().use { db ->
            db.rawQuery("SELECT book_id, chapter, position FROM read_schedule WHERE book_id = ?",
                arrayOf(bookId.toString())).use {
                // Cursor columns follow the SELECT order: book_id, chapter, position.
                return if (it.moveToFirst()) ReadScheduleBean(it.getInt(0), it.getInt(1), it.getInt(2)) else null
            }
        }
    }

    /** Keeps one progress per book: a new save replaces the earlier one. */
    fun save(bean: ReadScheduleBean?) {
        if (bean == null) return
        AppDb.open().use { db ->
            db.insertWithOnConflict("read_schedule", null, ContentValues().apply {
                put("book_id", bean.bookId)
                put("chapter", bean.chapter)
                put("position", bean.position)
            }, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    fun delete(bookId: Int) {
        AppDb.open().use { db ->
            db.delete("read_schedule", "book_id = ?", arrayOf(bookId.toString()))
        }
    }
}
