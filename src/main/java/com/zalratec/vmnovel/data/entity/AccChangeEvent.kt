/*
 * Holds one string, headurl, which the only constructor requires.
 */
package com.zalratec.vmnovel.data.entity

class AccChangeEvent {

    /**
     * The custom getter and setter only read and write the backing field, so this behaves like a
     * plain mutable property, and the "" default is always replaced by the constructor.
     */
    var headurl: String = ""
        get() = field
        set(value) {
            field = value
        }

    constructor(headurl: String) {
        this.headurl = headurl
    }
}
