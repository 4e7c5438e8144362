/*
 * Holds one non-null CommentBean, which the sole constructor must assign because the property has
 * no initializer.
 */
package com.zalratec.vmnovel.data.entity

class CommentEvent {

    var comment: CommentBean

    constructor(comment: CommentBean) {
        this.comment = comment
    }
}
