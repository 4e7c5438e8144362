package com.zalratec.vmnovel.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.zalratec.vmnovel.XsApp

/**
 * The app's one database: cached books, bookmarks and reading progress.
 */
class AppDb(context: Context) : SQLiteOpenHelper(context, "vmnovel.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // Only ids are kept; the primary key keeps one row per book.
        db.execSQL("CREATE TABLE book_cache (book_id INTEGER PRIMARY KEY)")
        // The autoincrement id gives bookmarks their saving order; a book may have many rows.
        db.execSQL("CREATE TABLE book_mark (id INTEGER PRIMARY KEY AUTOINCREMENT, book_id INTEGER, chapter INTEGER, mark_desc TEXT)")
        // book_id is the key, so a book has at most one progress row.
        db.execSQL("CREATE TABLE read_schedule (book_id INTEGER PRIMARY KEY, chapter INTEGER, position INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        /** Opens the database for one piece of work; the caller closes it. */
        fun open(): SQLiteDatabase = AppDb(XsApp.getContext()).writableDatabase
    }
}
