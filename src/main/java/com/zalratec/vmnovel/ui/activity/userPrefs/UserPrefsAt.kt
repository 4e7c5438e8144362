/*
 * An activity that only shows the at_user_prefs layout when it is created. start opens it from any
 * context with no extras, so the activity receives no state.
 */
package com.zalratec.vmnovel.ui.activity.userPrefs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalratec.vmnovel.R

/**
 * The picker of the reader's preference, opened while none is stored.
 */
class UserPrefsAt : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.at_user_prefs)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserPrefsAt::class.java))
        }
    }
}
