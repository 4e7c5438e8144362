/*
 * An activity that start opens with a book id and a source text as extras under BOOK_ID and
 * FROM_SOURCE. onCreate reads them back into bookId and fromSource. A missing id reads as 0 and a
 * missing source as null.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * A book's detail page, opened by book id.
 */
class DetailAt : Activity() {
    var bookId = 0
    var fromSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookId = intent.getIntExtra(BOOK_ID, 0)
        fromSource = intent.getStringExtra(FROM_SOURCE)
    }

    companion object {
        const val BOOK_ID = "bookId"
        const val FROM_SOURCE = "fromSource"

        fun start(context: Context, bookId: Int, fromSource: String) {
            context.startActivity(Intent(context, DetailAt::class.java)
                .putExtra(BOOK_ID, bookId)
                .putExtra(FROM_SOURCE, fromSource))
        }
    }
}
