/*
 * Posts a LoginInOrOutEvent carrying the login state on the default RxBus.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.entity.LoginInOrOutEvent
import me.goldze.mvvmhabit.bus.RxBus

object EventManager {

    fun postLoginEvent(isLogin: Boolean) {
        RxBus.getDefault().post(LoginInOrOutEvent(isLogin))
    }
}
