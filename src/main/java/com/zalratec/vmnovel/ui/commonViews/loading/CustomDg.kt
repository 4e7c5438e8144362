package com.zalratec.vmnovel.ui.commonViews.loading

import android.app.Dialog
import android.content.Context

/**
 * The app's plain dialog.
 */
class CustomDg(context: Context) : Dialog(context)
