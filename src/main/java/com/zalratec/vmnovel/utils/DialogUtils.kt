/*
 * Shows an InviteCodeBindDialog built from the context and the given code; nothing is returned or
 * kept.
 */
package com.zalratec.vmnovel.utils

import android.content.Context
import com.zalratec.vmnovel.dialog.InviteCodeBindDialog

object DialogUtils {

    /** Shows the code just bound. */
    fun showInviteSuccess(context: Context, code: String) {
        InviteCodeBindDialog(context, code).show()
    }
}
