package com.zalratec.vmnovel.ui.activity.baseReadMode

import android.app.Activity

/**
 * The plain text reader, the app's main screen for interface type "0".
 */
class TxtMainActivity : Activity()
