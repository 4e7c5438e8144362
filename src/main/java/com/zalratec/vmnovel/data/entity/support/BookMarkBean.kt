package com.zalratec.vmnovel.data.entity.support

/**
 * A bookmark: the chapter and the text (desc) it marks.
 */
class BookMarkBean(var bookId: Int, var chapter: Int, var desc: String)
