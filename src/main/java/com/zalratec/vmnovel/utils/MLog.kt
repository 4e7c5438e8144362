/*
 * Logs errors under the one tag vmnovel; a given tag goes in front of the message.
 */
package com.zalratec.vmnovel.utils

import android.util.Log

object MLog {
    private const val TAG = "vmnovel"

    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    fun e(tag: String?, msg: String?) {
        Log.e(TAG, "$tag $msg")
    }
}
