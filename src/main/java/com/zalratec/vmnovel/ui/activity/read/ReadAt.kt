/*
 * An activity opened on a book. start puts the Book and a source text into the intent under BOOK
 * and FROM_SOURCE, and onCreate reads them back, with the book read as a serializable extra. book
 * or fromSource is null when the intent lacks it.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalratec.vmnovel.data.entity.Books.Book

/**
 * The reader, opened on a book.
 */
class ReadAt : Activity() {
    var book: Book? = null
    var fromSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        book = intent.getSerializableExtra(BOOK) as Book?
        fromSource = intent.getStringExtra(FROM_SOURCE)
    }

    companion object {
        const val BOOK = "book"
        const val FROM_SOURCE = "fromSource"

        fun start(context: Context, book: Book, fromSource: String) {
            context.startActivity(Intent(context, ReadAt::class.java)
                .putExtra(BOOK, book)
                .putExtra(FROM_SOURCE, fromSource))
        }
    }
}
