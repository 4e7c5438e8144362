/*
 * Holds one read-only flag, isLogin, assigned once by the constructor and never changed.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 登录与退出
 */
class LoginInOrOutEvent {
    val isLogin: Boolean

    constructor(isLogin: Boolean) {
        this.isLogin = isLogin
    }

}
