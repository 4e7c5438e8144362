package com.zalratec.vmnovel.utils.manager

import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.entity.RegisterResp

/**
 * The current user, kept in settings ("uid", "token").
 */
object UserManager {

    fun getUid(): String = SPUtils.getInstance().getString("uid")

    fun getToken(): String = SPUtils.getInstance().getString("token")

    /** Makes the login info the current user. */
    fun userLogin(loginInfo: RegisterResp.LoginInfo?) {
        // Null login info or null fields store empty strings rather than removing the keys.
        SPUtils.getInstance().put("uid", loginInfo?.uid ?: "")
        SPUtils.getInstance().put("token", loginInfo?.token ?: "")
    }
}
