/*
 * An activity whose only work is to show the at_home layout when it is created.
 */
package com.zalratec.vmnovel.ui.activity.main

import android.app.Activity
import android.os.Bundle
import com.zalratec.vmnovel.R

/**
 * The home screen.
 */
class HomeAt : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.at_home)
    }
}
