/*
 * Stores bookmarks in the book_mark table, one row per save. Each method opens the database
 * through AppDb.open, and the use blocks close it and the cursor when the method ends. save
 * inserts every non-null bean, so saving the same bookmark twice gives two rows. hasBookMark tells
 * whether the book already has a bookmark with the given description.
 */
package com.zalratec.vmnovel.db.store

import android.content.ContentValues
import com.zalratec.vmnovel.data.entity.support.BookMarkBean
import com.zalratec.vmnovel.db.AppDb

object BookMarkStore {

    /** The book's bookmarks in the order they were saved. */
    fun getBookMarks(bookId: Int?): List<BookMarkBean> {
        val list = mutableListOf<BookMarkBean>()
        AppDb.open().use { db ->
            db.rawQuery("SELECT book_id, chapter, mark_desc FROM book_mark WHERE book_id = ? ORDER BY id",
                arrayOf(bookId.toString())).use {
                while (it.moveToNext()) {
                    // Columns are read by index in the SELECT order: book_id, chapter, mark_desc.
                    list.add(BookMarkBean(it.getInt(0), it.getInt(1), it.getString(2)))
                }
            }
        }
        return list
    }

    fun save(bean: BookMarkBean?) {
        if (bean == null) return
        AppDb.open().use { db ->
            db.insert("book_mark", null, ContentValues().apply {
                put("book_id", bean.bookId)
                put("chapter", bean.chapter)
                put("mark_desc", bean.desc)
            })
        }
    }

    /** Removes all of the book's bookmarks. */
    fun remove(bookId: Int) {
        AppDb.open().use { db ->
            db.delete("book_mark", "book_id = ?", arrayOf(bookId.toString()))
        }
    }

    fun hasBookMark(bookId: Int?, desc: String?): Boolean {
        AppDb.open().use { db ->
            db.rawQuery("SELECT 1 FROM book_mark WHERE book_id = ? AND mark_desc = ?",
                arrayOf(bookId.toString(), desc)).use {
                return it.moveToFirst()
            }
        }
    }
}
