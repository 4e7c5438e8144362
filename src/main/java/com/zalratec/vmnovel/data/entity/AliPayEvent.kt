/*
 * Carries one payUrl string, set by the only constructor and mutable afterwards.
 */
package com.zalratec.vmnovel.data.entity

class AliPayEvent {

    var payUrl = ""

    constructor(payUrl: String) {
        this.payUrl = payUrl
    }
}
