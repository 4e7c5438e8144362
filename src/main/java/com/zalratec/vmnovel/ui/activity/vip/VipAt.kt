/*
 * An activity with no code of its own except start, which opens it from a context without extras.
 */
package com.zalratec.vmnovel.ui.activity.vip

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The VIP purchase page.
 */
class VipAt : Activity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VipAt::class.java))
        }
    }
}
