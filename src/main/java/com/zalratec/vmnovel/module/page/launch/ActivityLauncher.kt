/*
 * An activity that reads one boolean extra when it is created. open starts it with that flag under
 * the FLAG key, and onCreate reads the flag back into flag, which is false when the extra is
 * absent.
 */
package com.zalratec.vmnovel.module.page.launch

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The version page the settings' version row opens.
 */
class ActivityLauncher : Activity() {
    var flag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flag = intent.getBooleanExtra(FLAG, false)
    }

    companion object {
        const val FLAG = "flag"

        fun open(activity: Activity, flag: Boolean) {
            activity.startActivity(Intent(activity, ActivityLauncher::class.java).putExtra(FLAG, flag))
        }
    }
}
