/*
 * An activity with no state of its own; start opens it from any context without extras.
 */
package com.zalratec.vmnovel.ui.activity.invitecode

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The invite page.
 */
class InviteCodeAt : Activity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteCodeAt::class.java))
        }
    }
}
