package com.zalratec.vmnovel.utils

import android.app.Activity
import android.content.pm.PackageManager
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.PrefKeys

object PermissionUtil {

    /**
     * Asks Android for the permissions the app's manifest requests that it does not hold yet (the
     * system prompts for the runtime ones), keeps the PrefKeys.requestRuntimePermissions flag, then
     * calls back without waiting for the answer.
     */
    fun requestRuntimePermissions(activity: Activity, callback: () -> Unit) {
        val requested = activity.packageManager
            .getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        // requestedPermissions is null when the manifest requests none; orEmpty turns that into
        // nothing to ask for.
        val missing = requested.orEmpty().filter { activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) {
            activity.requestPermissions(missing.toTypedArray(), 1)
        }
        // The flag is stored and the callback runs before the user answers, whether or not
        // anything was granted.
        SPUtils.getInstance().put(PrefKeys.requestRuntimePermissions, true)
        callback()
    }
}
