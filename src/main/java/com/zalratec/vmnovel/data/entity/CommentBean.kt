package com.zalratec.vmnovel.data.entity

/**
 * A reader's comment on a book, carried by CommentEvent.
 */
class CommentBean
