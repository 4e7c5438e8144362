package com.zalratec.vmnovel.entity.support

/**
 * How far a book has been read: the chapter and the position in it.
 */
class ReadScheduleBean(var bookId: Int, var chapter: Int, var position: Int)
